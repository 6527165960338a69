/*
 * Maps a packed size to LdSte23cUyIKH_2.AWoM(0, r), where r is the measurer's result for the
 * size's low half; direction is ignored.
 */
package compose.rowcolumn

import CIz2ltsVzqdQt7Kd6Z3d.LdSte23cUyIKH_2
import S5bGKTBJ0mhttS7e.ADPZMsL1yqnQfSJzut_2
import S5bGKTBJ0mhttS7e.J4GIKLq_2
import S5bGKTBJ0mhttS7e.ZRwg00oqSMjpTiq_2

internal class SizeLambda(
	private val measurer: f23umkQqDkchkMBA.Hi_2.AWoM_2
) : (J4GIKLq_2, ZRwg00oqSMjpTiq_2) -> ADPZMsL1yqnQfSJzut_2 {
	override fun invoke(
		size: J4GIKLq_2,
		direction: ZRwg00oqSMjpTiq_2
	) = ADPZMsL1yqnQfSJzut_2(
		LdSte23cUyIKH_2.AWoM(
			0,
			// low 32 bits of the packed size
			measurer.L((size.L and 0xffffffffL).toInt())
		)
	)

}
