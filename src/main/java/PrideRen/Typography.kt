/*
 * Builds one fixed set of thirteen text styles, from h1 down to overline, and compares them by
 * value. Each style starts as a copy of TypographyDefaults.defaultTextStyle with its own weight,
 * size, line height and letter spacing. It is then passed through
 * TypographyDefaults.withDefaultFontFamily together with FontDefaults.defaultFamily. All values
 * are fixed in the no-argument constructor, so every instance is built from the same inputs.
 * equals, hashCode and toString each walk the same thirteen fields in declaration order.
 */
package PrideRen

import font.AttributionPrefs
import font.FontDefaults
import font.LanguageSaveAction

import text.IncludedHeaderBinding

import app.attest.AttestationHelper

class Typography {
    /**
     * Each of these read-only fields is assigned exactly once, at the end of the constructor,
     * after all thirteen local styles have been built.
     */
    val h1: IncludedHeaderBinding
    val h2: IncludedHeaderBinding
    val h3: IncludedHeaderBinding
    val h4: IncludedHeaderBinding
    val h5: IncludedHeaderBinding
    val h6: IncludedHeaderBinding
    val subtitle1: IncludedHeaderBinding
    val subtitle2: IncludedHeaderBinding
    val body1: IncludedHeaderBinding
    val body2: IncludedHeaderBinding
    val button: IncludedHeaderBinding
    val caption: IncludedHeaderBinding
    val overline: IncludedHeaderBinding

    /**
     * This is the only constructor and it takes no arguments, so styles cannot be customised per
     * instance; changing a style means editing the numbers below.
     */
    constructor() {
        // The family is read once and shared by all thirteen withDefaultFontFamily calls, so every
        // style gets the same family.
        val defaultFontFamily: AttributionPrefs = FontDefaults.defaultFamily
        val defaultTextStyle = TypographyDefaults.defaultTextStyle
        // copy keeps every other property of the default style and overrides only these four. For
        // h1 that is Light weight, size 96, line height 112 and letter spacing -1.5, which is the
        // only spacing below -0.5.
        val h1Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Light,
            fontSize = AttestationHelper.intToSp(96),
            lineHeight = AttestationHelper.intToSp(112),
            letterSpacing = AttestationHelper.doubleToSp(-1.5)
        )
        val h2Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Light,
            fontSize = AttestationHelper.intToSp(60),
            lineHeight = AttestationHelper.intToSp(72),
            letterSpacing = AttestationHelper.doubleToSp(-0.5)
        )
        // h3 and h5 pass their zero letter spacing through intToSp, while every other style uses
        // doubleToSp because its spacing has a fraction.
        val h3Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(48),
            lineHeight = AttestationHelper.intToSp(56),
            letterSpacing = AttestationHelper.intToSp(0)
        )
        val h4Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(34),
            lineHeight = AttestationHelper.intToSp(36),
            letterSpacing = AttestationHelper.doubleToSp(0.25)
        )
        // h5 is the one style whose line height equals its font size, both 24; every other style
        // has a larger line height.
        val h5Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(24),
            lineHeight = AttestationHelper.intToSp(24),
            letterSpacing = AttestationHelper.intToSp(0)
        )
        // Medium weight is used only by h6, subtitle2 and button, and Light only by h1 and h2;
        // every other style is Normal.
        val h6Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Medium,
            fontSize = AttestationHelper.intToSp(20),
            lineHeight = AttestationHelper.intToSp(24),
            letterSpacing = AttestationHelper.doubleToSp(0.15)
        )
        val subtitle1Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(16),
            lineHeight = AttestationHelper.intToSp(24),
            letterSpacing = AttestationHelper.doubleToSp(0.15)
        )
        val subtitle2Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Medium,
            fontSize = AttestationHelper.intToSp(14),
            lineHeight = AttestationHelper.intToSp(24),
            letterSpacing = AttestationHelper.doubleToSp(0.1)
        )
        // body1 matches subtitle1 in weight, size 16 and line height 24, and differs only in
        // letter spacing, 0.5 against 0.15.
        val body1Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(16),
            lineHeight = AttestationHelper.intToSp(24),
            letterSpacing = AttestationHelper.doubleToSp(0.5)
        )
        val body2Style = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(14),
            lineHeight = AttestationHelper.intToSp(20),
            letterSpacing = AttestationHelper.doubleToSp(0.25)
        )
        val buttonStyle = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Medium,
            fontSize = AttestationHelper.intToSp(14),
            lineHeight = AttestationHelper.intToSp(16),
            letterSpacing = AttestationHelper.doubleToSp(1.25)
        )
        val captionStyle = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(12),
            lineHeight = AttestationHelper.intToSp(16),
            letterSpacing = AttestationHelper.doubleToSp(0.4)
        )
        val overlineStyle = defaultTextStyle.copy(
            fontWeight = LanguageSaveAction.Normal,
            fontSize = AttestationHelper.intToSp(10),
            lineHeight = AttestationHelper.intToSp(16),
            letterSpacing = AttestationHelper.doubleToSp(1.5)
        )
        // Every style falls back to the default font family
        h1 = TypographyDefaults.withDefaultFontFamily(h1Style, defaultFontFamily)
        h2 = TypographyDefaults.withDefaultFontFamily(h2Style, defaultFontFamily)
        h3 = TypographyDefaults.withDefaultFontFamily(h3Style, defaultFontFamily)
        h4 = TypographyDefaults.withDefaultFontFamily(h4Style, defaultFontFamily)
        h5 = TypographyDefaults.withDefaultFontFamily(h5Style, defaultFontFamily)
        h6 = TypographyDefaults.withDefaultFontFamily(h6Style, defaultFontFamily)
        subtitle1 = TypographyDefaults.withDefaultFontFamily(subtitle1Style, defaultFontFamily)
        subtitle2 = TypographyDefaults.withDefaultFontFamily(subtitle2Style, defaultFontFamily)
        body1 = TypographyDefaults.withDefaultFontFamily(body1Style, defaultFontFamily)
        body2 = TypographyDefaults.withDefaultFontFamily(body2Style, defaultFontFamily)
        button = TypographyDefaults.withDefaultFontFamily(buttonStyle, defaultFontFamily)
        caption = TypographyDefaults.withDefaultFontFamily(captionStyle, defaultFontFamily)
        overline = TypographyDefaults.withDefaultFontFamily(overlineStyle, defaultFontFamily)
    }

    /**
     * An identity check comes first, then a type check, then a field-by-field comparison that
     * returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false
        if (h1 != other.h1) return false
        if (h2 != other.h2) return false
        if (h3 != other.h3) return false
        if (h4 != other.h4) return false
        if (h5 != other.h5) return false
        if (h6 != other.h6) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (body1 != other.body1) return false
        if (body2 != other.body2) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (overline != other.overline) return false
        return true
    }

    /**
     * The hash folds the fields in the same order as equals, multiplying by 31 at each step. Int
     * overflow simply wraps, which is harmless for a hash. Any field added to the class must be
     * added here, in equals and in toString together, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = h1.hashCode()
        result = (31 * result) + h2.hashCode()
        result = (31 * result) + h3.hashCode()
        result = (31 * result) + h4.hashCode()
        result = (31 * result) + h5.hashCode()
        result = (31 * result) + h6.hashCode()
        result = (31 * result) + subtitle1.hashCode()
        result = (31 * result) + subtitle2.hashCode()
        result = (31 * result) + body1.hashCode()
        result = (31 * result) + body2.hashCode()
        result = (31 * result) + button.hashCode()
        result = (31 * result) + caption.hashCode()
        result = (31 * result) + overline.hashCode()
        return result
    }

    /**
     * Each field is printed through its own toString, so the output is only as detailed as
     * IncludedHeaderBinding makes it.
     */
    override fun toString(): String {
        return "Typography(h1=$h1, h2=$h2, h3=$h3, h4=$h4, h5=$h5, h6=$h6, " +
                "subtitle1=$subtitle1, subtitle2=$subtitle2, body1=$body1, body2=$body2, " +
                "button=$button, caption=$caption, overline=$overline)"
    }
}
