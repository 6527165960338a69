/*
 * A measure policy that measures children once and sizes itself within the incoming constraints.
 * Orientation decides which minimum is passed on. The resulting width and height are clamped into
 * the constraint range. Placement is handed to a LanguageSettingsState built from this policy and
 * those sizes.
 */
package compose.rowcolumn

import CIz2ltsVzqdQt7Kd6Z3d.BPFMZ3UH4_2
import CIz2ltsVzqdQt7Kd6Z3d.rcoi3TymJ_2
import S5bGKTBJ0mhttS7e.AWoM_2
import yz3pWQ.GcRDs_2
import yz3pWQ.gRz_2
import yz3pWQ.jzJJpEk_2

internal class RowColumnMeasurePolicy : f23umkQqDkchkMBA.kdA1R_2.Hi_2, rcoi3TymJ_2 {
	@JvmField
	var arrangement: kotlin.jvm.internal.Lambda<*>? = null

	@JvmField
	var orientation: FailureDispatchTask? = null

	// Always throws.
	constructor() : super() {
		throw NullPointerException()
	}

	/**
	 * The usable constructor: the argument is ignored and nothing throws.
	 */
	@Suppress("UNUSED_PARAMETER")
	constructor(dummy: Int) : super()

	override fun Aw6loq(
		measureScope: BPFMZ3UH4_2,
		measurables: GcRDs_2,
		constraints: Long
	): jzJJpEk_2 {
		// With Vertical, the minimum comes from constraints; with Horizontal or a null orientation
		// it is 0. The cross value below mirrors this for Horizontal.
		val minMainAxisSize = if (orientation == FailureDispatchTask.Vertical) {
			AWoM_2.ylgpq7LWQ1pi8m(constraints)
		} else {
			0
		}

		val minCrossAxisSize = if (orientation == FailureDispatchTask.Horizontal) {
			AWoM_2.ADPZMsL1yqnQfSJzut(constraints)
		} else {
			0
		}

		val childMeasurables = measurables.Mm94kjib61SsqZ(
			CUFj98.Hi_2.Nns(
				minMainAxisSize,
				AWoM_2.QSRlMAQDb(constraints),
				minCrossAxisSize,
				AWoM_2.kdA1R(constraints),
			)
		)

		// Clamps the children's size into the constraint range; for example, 500 with a range of 0
		// to 300 becomes 300, and 100 with 150 to 300 becomes 150.
		val width =
			childMeasurables.L_5.coerceIn(AWoM_2.ylgpq7LWQ1pi8m(constraints), AWoM_2.QSRlMAQDb(constraints))
		val height =
			childMeasurables.iO7YrbIOSe3B.coerceIn(AWoM_2.ADPZMsL1yqnQfSJzut(constraints), AWoM_2.kdA1R(constraints))

		return gRz_2.Vb8RDY2Mc97(
			measureScope,
			width,
			height,
			LanguageSettingsState(this, width, childMeasurables, height, measureScope)
		)
	}
}
