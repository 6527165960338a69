/*
 * Immutable value of six ints, each also exposed under a second switch name that the six-int
 * constructor sets to the same value. Equality and hashing read only the six primary fields, which
 * stays consistent because each alias is a copy of one of them. The no-argument and int
 * constructors both end in the six-int constructor with top set to 1 and every other field 0.
 */
package app.core2;

import app.attest.CommonText;
import app.hashing.HashCombiner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Insets {
	public final int top;
	public final int left;
	public final int bottom;
	public final int right;
	public final int start;
	public final int end;
	// The rule's switches under their names: app-open ads, custom bidding, and bidding per
	// format (interstitial, native, banner) and by estimate.
	public final int appOpenAdSwitch;
	public final int lorlaTecSwitch;
	public final int lorlaTecApiSwitch;
	public final int lorlaTecNativeSwitch;
	public final int lorlaTecBannerSwitch;
	public final int lorlaTecEstimateSwitch;

	/**
	 * Delegates through Insets(int), so a default Insets also has top and appOpenAdSwitch equal to
	 * 1.
	 */
	public Insets() {
		this(0);
	}

	/**
	 * The int argument is ignored: new Insets(5) and new Insets(0) both give top 1 and all other
	 * fields 0.
	 */
	public Insets(int i) {
        this(1, 0, 0, 0, 0, 0);
    }

	/**
	 * The only constructor that assigns fields; it pairs top, left, bottom, right, start and end
	 * with the six switches in that order.
	 */
	public Insets(int top, int left, int bottom, int right, int start, int end) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.start = start;
		this.end = end;
		this.appOpenAdSwitch = top;
		this.lorlaTecSwitch = left;
		this.lorlaTecApiSwitch = bottom;
		this.lorlaTecNativeSwitch = right;
		this.lorlaTecBannerSwitch = start;
		this.lorlaTecEstimateSwitch = end;
	}

	@Override
	public final boolean equals(@Nullable Object o) {
		if (this == o) return true;
		// The instanceof test also rejects null, so equals(null) returns false.
		if (!(o instanceof Insets)) return false;
		Insets other = (Insets) o;
		if (top != other.top) return false;
		if (left != other.left) return false;
		if (bottom != other.bottom) return false;
		if (right != other.right) return false;
		if (start != other.start) return false;
		if (end != other.end) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Starts from top times 31, folds left through start in through HashCombiner.combine, then
		// adds end's hash.
		int result = Integer.hashCode(top) * 31;
		result = HashCombiner.combine(left, result);
		result = HashCombiner.combine(bottom, result);
		result = HashCombiner.combine(right, result);
		result = HashCombiner.combine(start, result);
		return Integer.hashCode(end) + result;
	}

	@Override
	@NotNull
	public final String toString() {
		// Appends the fields in declaration order and hands end and the ')' closer to
		// StringFormatter.finish, which returns the finished text.
		StringBuilder sb = new StringBuilder(CommonText.resolve(""));
		IntAppender.ListStringUtils.appendInt(sb, top, "");
		IntAppender.ListStringUtils.appendInt(sb, left, "");
		IntAppender.ListStringUtils.appendInt(sb, bottom, "");
		IntAppender.ListStringUtils.appendInt(sb, right, "");
		IntAppender.ListStringUtils.appendInt(sb, start, "");
		return ParcelWriter.StringFormatter.finish(sb, end, ')');
	}
}
