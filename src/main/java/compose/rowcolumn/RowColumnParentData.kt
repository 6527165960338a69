/*
 * Value holder whose weight is always 0f and fill always true. Equality and hashing use only those
 * two, so any two instances compare equal with the same hash. toString also reports two fields as
 * null.
 */
package compose.rowcolumn

import app.hashing.BitHashUtil

internal class RowColumnParentData {
	val weight: Float = 0f
	val fill: Boolean = true

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RowColumnParentData) return false

		if (weight.compareTo(other.weight) != 0) return false
		if (fill != other.fill) return false
		// crossAxisAlignment and flowLayoutData are always null
		if (null != null) return false
		if (null != null) return false
		return true
	}

	override fun hashCode(): Int {
		// The weight hash is multiplied by 31 before BitHashUtil.combineHash mixes in fill with
		// 961.
		val result = weight.hashCode() * 31
		return BitHashUtil.combineHash(fill, result, 961)
	}

	override fun toString(): String {
		return "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=null, flowLayoutData=null)"
	}
}
