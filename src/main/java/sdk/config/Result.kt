/*
 * Outcome of an operation: a success value, or a failure code and message.
 */
package sdk.config

sealed class Result<T> {
    data class Success<T>(@JvmField val value: T) : Result<T>()
    data class Failure<T>(val code: String = "", val error: String="") : Result<T>()
}
