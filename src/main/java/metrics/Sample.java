/*
 * Holds a count, mean, variance and mutable total, with value equality and hashing over all four
 * fields.
 */
package metrics;

import strings.StringDecoder;

import IntAppender.ListStringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Sample {
    public final double mean;
    public final double variance;
    public final int count;
    /**
     * total is the only non-final field, and equals and hashCode include it, so changing it alters
     * equality and the hash.
     */
    public double total;

    public Sample(int count, double mean, double variance, double total) {
        this.count = count;
        this.mean = mean;
        this.variance = variance;
        this.total = total;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sample)) {
            return false;
        }
        Sample sample = (Sample) o;
        if (this.count != sample.count) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.mean, sample.mean) != 0) {
            return false;
        }
        return Double.compare(this.variance, sample.variance) == 0 && Double.compare(this.total, sample.total) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds count, mean, variance and total in that order, multiplying the running hash by 31
        // before each next field.
        int iHashCode = Integer.hashCode(this.count) * 31;
        return Double.hashCode(this.total) + ((Double.hashCode(this.variance) + ((Double.hashCode(this.mean) + iHashCode) * 31)) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // Appends count, mean, variance and total after decoded labels, then closes with ')'.
        StringBuilder sb2 = new StringBuilder(StringDecoder.decode(""));
        ListStringUtils.append(sb2, this.count, "");
        sb2.append(this.mean);
        sb2.append(StringDecoder.decode(""));
        sb2.append(this.variance);
        sb2.append(StringDecoder.decode(""));
        sb2.append(this.total);
        sb2.append(')');
        return sb2.toString();
    }
}
