package hashing;

/** One step of a generated hashCode: folds the next int field into the running result. */
public final class IntHash {
    private IntHash() {
    }

    public static int combine(int value, int result) {
        return (result + Integer.hashCode(value)) * 31;
    }
}
