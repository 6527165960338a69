/*
 * Five levels, S, A, B, C and then UNKNOWN, in ordinal order.
 */
package CaldeVia;

public enum ProbeLevel {
    S,
    A,
    B,
    C,
    UNKNOWN
}
