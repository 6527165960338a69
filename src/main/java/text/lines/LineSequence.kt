/*
 * Turns a BufferedReader into a lazy sequence of its lines, reading one line ahead only when
 * asked. All iterators share one reader, so a line taken by one is not seen by another.
 */
package text.lines

import java.io.BufferedReader

internal class LineSequence(
    val reader: BufferedReader,
) : Sequence<String> {
    override fun iterator(): Iterator<String> =
        LineIterator()

    private inner class LineIterator : Iterator<String> {
        private var nextLine: String? = null
        private var eof: Boolean = false

        override fun hasNext(): Boolean {
            // Once readLine returns null, eof stops any further read, and a cached line is kept
            // until next takes it.
            if (this.nextLine == null && !this.eof) {
                this.nextLine = reader.readLine()
                if (nextLine == null) {
                    this.eof = true
                }
            }
            return this.nextLine != null
        }

        override fun next(): String {
            if (!this.hasNext()) {
                throw NoSuchElementException()
            } else {
                val nextLine = this.nextLine
                this.nextLine = null
                return nextLine!!
            }
        }
    }
}
