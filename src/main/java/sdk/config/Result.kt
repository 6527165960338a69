package sdk.config

sealed class Result<T> {
    data class Success<T>(val ad: T) : Result<T>()
    data class Failed<T>(val code: String = "", val error: String="") : Result<T>()
}
