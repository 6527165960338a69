/*
 * Backs RandomBase with ThreadLocalRandom, so each calling thread draws from its own generator
 * instead of a shared one.
 */
package app.random

import randomcore.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class PlatformRandom constructor(): RandomBase() {
    override fun nextInt2(from: Int, until: Int): Int {
        // from is inclusive and until exclusive; from >= until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until)
    }
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
