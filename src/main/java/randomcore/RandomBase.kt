package randomcore

import kotlin.random.Random

/** A kotlin Random over a java.util.Random (the standard library's platform random base). */
abstract class RandomBase : Random() {
    abstract fun getRandom(): java.util.Random

    open fun nextInt2(from: Int, until: Int): Int = from + getRandom().nextInt(until - from)

    override fun nextInt(from: Int, until: Int): Int = nextInt2(from, until)

    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else getRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(): Int = getRandom().nextInt()
}
