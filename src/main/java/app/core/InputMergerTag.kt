/*
 * Holds a log tag prefixed through Logger for InputMerger, and a default index of 0.
 */
package app.core

import androidx.work.Logger

object InputMergerTag {
    private val TAG = Logger.tagWithPrefix("InputMerger")
    const val DEFAULT_INDEX = 0
}
