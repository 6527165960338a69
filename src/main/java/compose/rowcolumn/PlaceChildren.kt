/*
 * A placement callback that places one placeable, choosing he41V68FLB4ICETsPDPS when
 * measureState.reversed is true and Nns otherwise, both fed spacing and crossSpacing converted
 * through density.jEH8P.
 */
package compose.rowcolumn

import CIz2ltsVzqdQt7Kd6Z3d.BPFMZ3UH4_2
import yz3pWQ.up4SODoQ_2

internal class PlaceChildren(
	private val measureState: AttributionData,
	private val placeable: up4SODoQ_2,
	private val density: BPFMZ3UH4_2
) : (up4SODoQ_2.L_2) -> Unit {
	override fun invoke(placement: up4SODoQ_2.L_2) {
		if (measureState.reversed) {
			up4SODoQ_2.L_2.he41V68FLB4ICETsPDPS(
				placement,
				placeable,
				density.jEH8P(measureState.spacing),
				density.jEH8P(measureState.crossSpacing),
			)
		} else {
			up4SODoQ_2.L_2.Nns(
				placement,
				placeable,
				density.jEH8P(measureState.spacing),
				density.jEH8P(measureState.crossSpacing),
			)
		}
	}
}
