package sdk.state

/** Decides whether a state's new value is the same as its old one (Compose's SnapshotMutationPolicy). */
interface EqualityPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}
