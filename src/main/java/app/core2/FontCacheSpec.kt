/*
 * Holds six immutable values and exposes each again under a column-style name that is copied at
 * construction. Equality, hashing and toString use only the six constructor fields. Because the
 * copies come from vals, they always match their sources and need no separate comparison.
 */
package app.core2

import app.attest.CommonText

/**
 * Parameter order is weight, italic, timestamp, family, locale, authority, which differs from
 * FontCacheKey, so positional calls must follow this order.
 */
class FontCacheSpec(
    @JvmField val weight: Int,
    @JvmField val italic: Int,
    @JvmField val timestamp: Long,
    @JvmField val family: String,
    @JvmField val locale: String,
    @JvmField val authority: String
) {
    // A custom bidding row of LorlaTecData under its column names: uid, adSource, num, adId, model,
    // validTime (the DAO's adapter and lookup use these).
    @JvmField val uid: Long = timestamp
    /**
     * Each copy is read once from a val during construction, so it can never drift from its source
     * field.
     */
    @JvmField val adSource: String = family
    @JvmField val num: Int = weight
    @JvmField val adId: String = locale
    @JvmField val model: String = authority
    /**
     * validTime is the italic value under another name.
     */
    @JvmField val validTime: Int = italic


    /**
     * Checks the six constructor fields and skips the copies, since those are derived.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontCacheSpec) return false

        if (timestamp != other.timestamp) return false
        if (family != other.family) return false
        if (weight != other.weight) return false
        if (locale != other.locale) return false
        if (authority != other.authority) return false
        if (italic != other.italic) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + authority.hashCode()
        result = 31 * result + italic.hashCode()
        return result
    }

    /**
     * Values are appended with empty separators and end with ')', the same format as FontCacheKey.
     */
    override fun toString(): String {
        return buildString {
            append(CommonText.resolve(""))
            append(timestamp).append("")
            append(family).append("")
            append(weight).append("")
            append(locale).append("")
            append(authority).append("")
            append(italic).append(')')
        }
    }
}
