/*
 * Immutable key of major, minor and a long revision, with uid, taskInterval and initInterval
 * holding copies of revision, major and minor. Equality compares the three primary fields,
 * revision first. The hash starts from Long.hashCode(revision) times 31, folds major in through
 * HashCombiner.combine and adds minor's hash.
 */
package app.core2;

import app.attest.CommonText;
import app.hashing.HashCombiner;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RevisionKey {
	public final int major;
	public final int minor;
	public final long revision;

	// The custom bidding rule as a LorlaTecRule row: uid (revision), taskInterval (major),
	// initInterval (minor).
	public final long uid;
	public final int taskInterval;
	public final int initInterval;

	/**
	 * Arguments come as major, minor, revision, so new RevisionKey(2, 5, 900L) gives taskInterval
	 * 2, initInterval 5 and uid 900.
	 */
	public RevisionKey(int major, int minor, long revision) {
		this.revision = revision;
		this.major = major;
		this.minor = minor;
		this.uid = revision;
		this.taskInterval = major;
		this.initInterval = minor;
	}

	@Override
	public final boolean equals(@Nullable Object o) {
		if (this == o) return true;
		if (!(o instanceof RevisionKey)) return false;
		RevisionKey other = (RevisionKey) o;
		if (revision != other.revision) return false;
		if (major != other.major) return false;
		if (minor != other.minor) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		int result = Long.hashCode(revision) * 31;
		result = HashCombiner.combine(major, result);
		return Integer.hashCode(minor) + result;
	}

	@Override
	@NotNull
	public final String toString() {
		// The text lists revision before major and minor, unlike the constructor's argument order.
		StringBuilder sb = new StringBuilder(CommonText.resolve(""));
		ParcelWriter.StringFormatter.appendLong(revision, "", sb);
		IntAppender.ListStringUtils.appendInt(sb, major, "");
		return ParcelWriter.StringFormatter.finish(sb, minor, ')');
	}
}
