package app.analytics3;

import format.ToStringHelper;
import hashing.IntHash;
import text.Strings;
import textutil.BuilderAppender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Width and height, plus a long value that defaults to 0.
 */
public final class LayoutSpec {
    public final long reserved;
    public final int width;
    public final int height;

    /** The row id of the CmsConfig row (the DAO's adapter binds it as {@code extra}): {@link #reserved}. */
    public final long extra;

    public LayoutSpec() {
        this(0, 0, 7);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LayoutSpec)) {
            return false;
        }
        LayoutSpec other = (LayoutSpec) o;
        long otherReserved = other.reserved;
        if (reserved != otherReserved) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(reserved) * 31;
        int combined = IntHash.combine(width, result);
        return Integer.hashCode(height) + combined;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder(Strings.resolve(""));
        ToStringHelper.appendLong(reserved, "", builder);
        BuilderAppender.appendInt(builder, width, "");
        return ToStringHelper.appendIntAndClose(builder, height, ')');
    }

    public LayoutSpec(int width, int height, long reserved) {
        this.reserved = reserved;
        this.width = width;
        this.height = height;
        this.extra = reserved;
    }

    /** Bit 2 of {@code defaults} selects width 120, bit 4 selects height 30; reserved is always 0. */
    public LayoutSpec(int width, int height, int defaults) {
        this((defaults & 2) != 0 ? 120 : width, (defaults & 4) != 0 ? 30 : height, 0L);
    }
}
