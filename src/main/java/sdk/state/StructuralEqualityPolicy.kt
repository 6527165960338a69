package sdk.state

object StructuralEqualityPolicy : EqualityPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b

    override fun toString(): String = "StructuralEqualityPolicy"

    /**
     * Works on each three-bit group of [flags]: the middle bit becomes the OR of the
     * group's two upper bits and the top bit their AND; the lowest bit of each group
     * and the two highest bits of the word are kept as they are.
     */
    @JvmStatic
    fun mergeFlagBits(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
    }
}
