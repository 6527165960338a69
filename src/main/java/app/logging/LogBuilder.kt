package app.logging

/** The event parameters' line buffer under the name some screens build it by. */
typealias LogBuilder = LogBuffer
