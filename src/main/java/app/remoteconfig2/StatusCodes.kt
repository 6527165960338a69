/*
 * A fixed, read-only set of two integer codes, 16 and 32.
 */
package app.remoteconfig2

val statusCodes: Set<Int> = setOf(
    16,
    32
)
