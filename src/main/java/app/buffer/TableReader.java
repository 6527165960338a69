/*
 * Adds nothing to BinaryReader. It is a separate type with the same fields and reads.
 */
package app.buffer;

public final class TableReader extends BinaryReader {
}
