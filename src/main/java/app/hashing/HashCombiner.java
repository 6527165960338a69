package app.hashing;

/** One step of a generated hashCode: folds the next field into the running result. */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(int value, int result) {
        return (result + Integer.hashCode(value)) * 31;
    }
}
