/*
 * Holds a log tag prefixed through Logger for WorkerFactory, and a default index of 0.
 */
package app.core

import androidx.work.Logger

object WorkerFactoryTag {
    private val TAG = Logger.tagWithPrefix("WorkerFactory")
    const val DEFAULT_INDEX = 0
}
