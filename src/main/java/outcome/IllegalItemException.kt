package outcome

/** Thrown where an exhaustive `when` meets a value it does not know (the code of the branch is given). */
class IllegalItemException(@JvmField val kind: Int) : NoWhenBranchMatchedException()
