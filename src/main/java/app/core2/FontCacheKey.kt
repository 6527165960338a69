/*
 * Builds string cache keys from a value object whose eleven constructor fields define equality,
 * plus two mutable fields (parentKey, alias) that equals and hashCode ignore. The key strings come
 * from localeOrDefault and fullKey, and both read parentKey. So two equal keys can yield different
 * strings, and parentKey must be set before any key string is built. Example: family "f", locale
 * "en", authority "a", no parent gives cacheKeyWithLocale "f_en_a". With a parent whose title is
 * "t" and author is "u", it gives "f_t_a_u_en". Several getters and properties expose the same
 * fields under other names.
 */
package app.core2

import app.attest.CommonText

class FontCacheKey(
    @JvmField val timestamp: Long,
    @JvmField val family: String,
    @JvmField val weight: Int,
    @JvmField val locale: String,
    @JvmField val authority: String,
    @JvmField val query: String,
    @JvmField val italic: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val variant: Int,
    @JvmField val suffix: String?
) {

    /**
     * Fixes timestamp at 0, so a key built here equals only keys whose timestamp is also 0.
     */
    constructor(
        family: String,
        weight: Int,
        locale: String,
        authority: String,
        query: String,
        italic: Int,
        width: Int,
        height: Int,
        variant: Int,
        suffix: String?
    ) : this(
        timestamp = 0,
        family = family,
        weight = weight,
        locale = locale,
        authority = authority,
        query = query,
        italic = italic,
        width = width,
        height = height,
        variant = variant,
        suffix = suffix
    )

    /**
     * Not part of equality or hashing, yet it changes localeOrDefault, fullKey and every string
     * built from them.
     */
    @JvmField var parentKey: ImageRecord? = null
    @JvmField var alias: String? = null

    /** The ad unit's id at its network (a won bid's placement id when there is one). */
    fun getUnitId(): String = localeOrDefault()

    /**
     * Returns the same value as getUnitId, as do the three methods below.
     */
    fun adUnitId(): String = localeOrDefault()

    fun getAdUnitId(): String = localeOrDefault()

    fun placementId(): String = localeOrDefault()

    fun getSlotId(): String = localeOrDefault()

    /** The unit's model (its ad format). */
    val format: String get() = query

    /** 1 when loaded ads of this placement are kept in the pool for reuse. */
    val cacheMode: Int get() = width

    /** The pool slot of the placement's loaded ads (its category). */
    val slot: Int get() = weight

    /** The won custom bid this unit loads, if any. */
    val preserveSources: ImageRecord? get() = parentKey

    /** The network the unit belongs to. */
    val registryId: String get() = authority

    /**
     * With a parent, joins authority, the parent's author and the raw locale, not the parent's
     * title. Without one, returns authority alone, e.g. "a".
     */
    fun fullKey(): String {
        return parentKey?.let { p ->
            "${authority}_${p.author}_$locale"
        } ?: run { authority }
    }

    /**
     * Joins family, the effective locale and fullKey with underscores. With a parent the locale
     * slot holds the title while fullKey still ends in the raw locale, e.g. "f_t_a_u_en".
     */
    fun cacheKeyWithLocale(): String {
        return "$family" + "_" + "${this.localeOrDefault()}" + "_" + "${this.fullKey()}"
    }

    /**
     * Falls back to locale when parentKey is null, and also when the title lookup yields null.
     */
    fun localeOrDefault(): String {
        return parentKey?.let { it.title } ?: locale
    }

    /**
     * The parameter shadows the suffix field, so the field is not used here. For example, "s" with
     * no parent gives "s_en_a".
     */
    fun withSuffix(suffix: String): String {
        return "${suffix}_${this.localeOrDefault()}_${this.fullKey()}"
    }

    /**
     * Compares only the eleven constructor fields, keeping it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontCacheKey) return false

        if (timestamp != other.timestamp) return false
        if (family != other.family) return false
        if (weight != other.weight) return false
        if (locale != other.locale) return false
        if (authority != other.authority) return false
        if (query != other.query) return false
        if (italic != other.italic) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (variant != other.variant) return false
        if (suffix != other.suffix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + family.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + authority.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + italic.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + variant.hashCode()
        // Kotlin's nullable hashCode returns 0 for a null suffix, so a null suffix does not throw
        // here.
        result = 31 * result + suffix.hashCode()
        return result
    }

    /**
     * Starts with whatever CommonText.resolve returns, then family and the effective locale, and
     * leaves out fullKey.
     */
    fun baseKey(): String {
        return buildString {
            append(CommonText.resolve(""))
            append(family)
            append('_')
            append(localeOrDefault())
        }
    }

    /**
     * The separators are empty, so adjacent values run together with no delimiter before the
     * closing ')'.
     */
    override fun toString(): String {
        return buildString {
            append(CommonText.resolve(""))
            append(timestamp).append("")
            append(family).append("")
            append(weight).append("")
            append(locale).append("")
            append(authority).append("")
            append(query).append("")
            append(italic).append("")
            append(width).append("")
            append(height).append("")
            append(variant).append("")
            append(suffix).append(')')
        }
    }
}
