/*
 * Immutable triple of width, height and depth, with cd, number and interval assigned copies of
 * them in that order. Equality checks only the three primary fields. Hashing starts at width times
 * 31, folds height in through HashCombiner.combine and adds depth's hash.
 */
package app.core2;

import app.attest.CommonText;
import app.hashing.HashCombiner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Size3 {
	public final int width;
	public final int height;
	public final int depth;
	// The frequency rule under its names: cool-down minutes, requests allowed, window minutes.
	public final int cd;
	public final int number;
	public final int interval;

	/**
	 * Argument order decides the rule: new Size3(5, 3, 60) gives cd 5, number 3 and interval 60.
	 */
	public Size3(int width, int height, int depth) {
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.cd = width;
		this.number = height;
		this.interval = depth;
	}

	@Override
	public final boolean equals(@Nullable Object o) {
		if (this == o) return true;
		if (!(o instanceof Size3)) return false;
		Size3 other = (Size3) o;
		if (width != other.width) return false;
		if (height != other.height) return false;
		if (depth != other.depth) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int result = Integer.hashCode(width) * 31;
		result = HashCombiner.combine(height, result);
		return Integer.hashCode(depth) + result;
	}

	@Override
	@NotNull
	public final String toString() {
		StringBuilder sb = new StringBuilder(CommonText.resolve(""));
		IntAppender.ListStringUtils.appendInt(sb, width, "");
		IntAppender.ListStringUtils.appendInt(sb, height, "");
		return ParcelWriter.StringFormatter.finish(sb, depth, ')');
	}
}
