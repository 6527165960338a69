/*
 * Holds the keys and identifiers handed to the SDK start-up, with value equality over every
 * property. Ten values come in through the constructor and two are fixed in the class body. The
 * hand-written equals and hashCode walk the same twelve properties in the same order, so they stay
 * consistent.
 */
package sdk.config

import com.priratec.recovery.valuesper.R

/**
 * Not a data class: the hand-written equals, hashCode and toString below also take in the two body
 * properties, which generated ones would skip.
 */
class SdkInitData(
    val configAdKey: String,
    val configConversionKey: String,
    val appId: String,
    val appKey: String,
    val appKeySuffix: String,
    val topOnKey: String,
    val pangleAppId: String,
    val appsFlyerKey: String,
    val cmsAesKey: String,
    val cmsUrlConfig: String
) {
    /**
     * Fixed resource id, the same for every instance, so it never makes two instances differ in
     * equals.
     */
    val configResId:Int=R.xml.a
    /**
     * Always false here; like configResId it is set in the body rather than passed in.
     */
    val isTest=false

    /**
     * Equal only when all twelve properties match; the same reference returns true at once, and
     * anything not an SdkInitData gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkInitData) return false

        if (configResId != other.configResId) return false
        if (configAdKey != other.configAdKey) return false
        if (configConversionKey != other.configConversionKey) return false
        if (appId != other.appId) return false
        if (appKey != other.appKey) return false
        if (appKeySuffix != other.appKeySuffix) return false
        if (topOnKey != other.topOnKey) return false
        if (pangleAppId != other.pangleAppId) return false
        if (appsFlyerKey != other.appsFlyerKey) return false
        if (isTest != other.isTest) return false
        if (cmsAesKey != other.cmsAesKey) return false
        if (cmsUrlConfig != other.cmsUrlConfig) return false

        return true
    }

    /**
     * Folds properties in the order equals compares them, multiplying by 31 at each step, so equal
     * instances always hash alike. For example, after the first step the result is 31 *
     * configResId + configAdKey.hashCode(). Overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = configResId
        result = 31 * result + configAdKey.hashCode()
        result = 31 * result + configConversionKey.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + appKey.hashCode()
        result = 31 * result + appKeySuffix.hashCode()
        result = 31 * result + topOnKey.hashCode()
        result = 31 * result + pangleAppId.hashCode()
        result = 31 * result + appsFlyerKey.hashCode()
        result = 31 * result + isTest.hashCode()
        result = 31 * result + cmsAesKey.hashCode()
        result = 31 * result + cmsUrlConfig.hashCode()
        return result
    }

    /**
     * Lists the properties inside "SdkInitData(" and ")" in declaration order.
     */
    override fun toString(): String {

        return buildString {
            append("SdkInitData(")
            append("configResId=").append(configResId)
            append(", configAdKey=").append(configAdKey)
            append(", configConversionKey=").append(configConversionKey)
            append(", appId=").append(appId)
            append(", appKey=").append(appKey)
            append("")
                .append(appKeySuffix)
            append(", topOnKey=").append(topOnKey)
            append(", pangleAppId=").append(pangleAppId)
            append(", appFlyerKey=").append(appsFlyerKey)
            append(", isTest=").append(isTest)
            append(", cmsAesKey=").append(cmsAesKey)
            append(", cmsUrlConfig=").append(cmsUrlConfig)
            append(")")
        }
    }


}
