/*
 * Holds a ByteBuffer window given by the public offset and size fields, and reads shorts relative
 * to that offset.
 */
package app.buffer;

import Pritatra.RangeUtils;

import java.nio.ByteBuffer;

public class BinaryReader {
	public ByteBuffer buffer;

	public int offset;

	public int version;

	public int size;

	public BinaryReader() {
		// make sure the shared default instance exists
		if (RangeUtils.instance == null) {
			RangeUtils.instance = new RangeUtils();
		}
	}

	/**
	 * Any index at or past size returns 0 without touching the buffer. Only the upper bound is
	 * checked.
	 */
	public final int readShort(int index) {
		if (index < this.size) {
			return this.buffer.getShort(this.offset + index);
		}
		return 0;
	}
}
