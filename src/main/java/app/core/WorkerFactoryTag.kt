/*
 * Holds a log tag prefixed through HomeViewModel for WorkerFactory, and a default index of 0.
 */
package app.core

import androidx.work.Logger as HomeViewModel

object WorkerFactoryTag {
    private val TAG = HomeViewModel.tagWithPrefix("WorkerFactory")
    const val DEFAULT_INDEX = 0
}
