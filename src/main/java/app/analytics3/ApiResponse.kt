package app.analytics3

/** The server reply under the name BaseRequestClient uses. */
typealias ApiResponse = TaggedRecord
