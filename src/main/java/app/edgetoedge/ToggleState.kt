package app.edgetoedge

import strings.CommonText

internal class ToggleState(val enabled: Boolean = true, val limit: Int? = null, val active: Boolean = true) {
    override fun toString(): String {
        return CommonText.decode("") + enabled + CommonText.decode("") + limit + CommonText.decode("") + active + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleState) return false
        if (enabled != other.enabled) return false
        if (limit != other.limit) return false
        if (active != other.active) return false
        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = result * 31 + (limit?.hashCode() ?: 0)
        result = result * 31 + active.hashCode()
        return result
    }

    companion object {
        /** The index a screen's first page starts at. */
        const val INITIAL_INDEX = 0
    }
}
