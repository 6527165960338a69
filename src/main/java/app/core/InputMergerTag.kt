/*
 * Holds a log tag prefixed through HomeViewModel for InputMerger, and a default index of 0.
 */
package app.core

import androidx.work.Logger as HomeViewModel

object InputMergerTag {
    private val TAG = HomeViewModel.tagWithPrefix("InputMerger")
    const val DEFAULT_INDEX = 0
}
