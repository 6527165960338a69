/*
 * Holds a log tag prefixed through HomeViewModel for WorkerFactory, and a default index of 0.
 */
package app.core

object WorkerFactoryTag {
    private val TAG = HomeViewModel.tagWithPrefix("WorkerFactory")
    const val DEFAULT_INDEX = 0
}
