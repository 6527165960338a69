/*
 * Builds one row for the picker. The invoked method unpacks a scope, an index, a composer and a
 * changed-flag integer from its four untyped arguments, then reads the item at that index from
 * values. It then either takes the skip path or emits a row holding a 34-unit icon followed by the
 * item's text. The icon is drawable hj when the item is already in list and hn otherwise. The
 * row's tap action copies list, toggles the item in the copy and passes the copy on, so list
 * itself is never changed. ForChoices repeats the same sequence for Choice items, with an inline
 * toggle lambda and the choice's label as its text.
 */
package app.picker

import LFmKbAZ7.vZlouKt_2
import PhjyOy7HYc.S5bGKTBJ0mhttS7e_2
import PhjyOy7HYc.ZRwg00oqSMjpTiq_2
import PhjyOy7HYc.fA7m_2
import com.priratec.recovery.valuesper.R
import model.Choice
import model.SelectionItem
import nry2WslSQwcuzVjp.gMAa_2
import qoemI5uuHvKnquN4s.LdSte23cUyIKH_2
import kotlin.jvm.internal.Lambda

/**
 * Content of the row for the item at the given index of [values]: an icon that shows
 * whether the item is in [list], followed by the item's text. Tapping the row runs a
 * [ToggleItemAction].
 */
class ItemRowContent(
    val values: Array<Any?>,
    val list: List<SelectionItem>,
    val onSelectionChanged: (List<SelectionItem>) -> Unit
) : gMAa_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive as Any?; o1 and o3 must be Numbers and o and o2 the exact types cast below,
     * or a ClassCastException is thrown before anything is emitted.
     */
    override fun L(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val itemScope = o as vZlouKt_2
        val index = (o1 as Number).toInt()
        val composer = o2 as ZRwg00oqSMjpTiq_2
        val changed = (o3 as Number).toInt()
        CN.Nns_2.Hi("")
        // Bits 2 and 4 of changed describe itemScope; when both are clear the check on itemScope
        // decides between 4 and 2, otherwise the caller's bits are kept as given.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.Mm94kjib61SsqZ(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits (16 or 32) are folded in only for this test and are not stored in dirty.
        // The row is skipped only when the masked flags equal exactly 146 and ADPZMsL1yqnQfSJzut
        // returns true. For example, changed = 128 with both checks false gives 128 or 2 or 16 =
        // 146, while changed = 0 lacks bit 128 and so never skips.
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.Nns(index)) 32 else 16) else dirty) and 0x93) == 146
            && composer.ADPZMsL1yqnQfSJzut()
        ) {
            composer.LdSte23cUyIKH()
        } else {
            // The cast throws a ClassCastException if values holds anything but a SelectionItem at
            // this index, and an index outside values throws before any node is emitted.
            val probe = values[index] as SelectionItem
            composer.vvMWaNhL(594097092)
            // contains drives both the icon choice and the direction of the toggle, so within one
            // call the icon and the tap behaviour agree.
            val contains = list.contains(probe)
            val rowModifier = androidx.compose.foundation.layout.AWoM_2.L(39f)
            // Kotlin's or on Booleans does not short-circuit, so every check runs on every pass,
            // even after an earlier one has returned true.
            val invalid = composer.v0VJ4VNlE3vv(list) or composer.L(contains) or composer.Nns(probe.ordinal)
            val invalidAction = invalid or composer.Mm94kjib61SsqZ(onSelectionChanged)
            var action = composer.sWcvlVj0kSmfv()
            // A new ToggleItemAction is built when any check reported true or when sWcvlVj0kSmfv
            // returned ZRwg00oqSMjpTiq_2.L_2.L; otherwise the value read back is used. The action
            // captures contains, so one built while the item was absent would keep adding the item
            // after it had been added.
            if (invalidAction || action === ZRwg00oqSMjpTiq_2.L_2.L) {
                action = ToggleItemAction(list, contains, probe, onSelectionChanged)
                composer.vZlouKt(action)
            }
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = qoemI5uuHvKnquN4s.QSRlMAQDb_2.L(rowModifier, action as Function0<Unit>)
            CN.Nns_2.Hi("")
            val arrangement = compose.rowcolumn.L_2.L
            val measurePolicy = compose.rowcolumn.J4GIKLq_2.L(composer)
            CN.Nns_2.Hi("")
            val compositeKeyHash = composer.zz57zF4z2cBA3YUleGr()
            val localMap = composer.kOJ()
            val materializedModifier = f23umkQqDkchkMBA.PADbsg0Pbi6ss0g_2.AWoM(composer, clickableModifier)
            val nodeFactory = CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.AWoM_4
            CN.Nns_2.Hi("")
            // When ylgpq7LWQ1pi8m() returns null, S5bGKTBJ0mhttS7e_2.AWoM() is called and a
            // NullPointerException ends the call, so no part of the row is emitted.
            if (composer.ylgpq7LWQ1pi8m() == null) {
                S5bGKTBJ0mhttS7e_2.AWoM()
                throw NullPointerException()
            }
            composer.jzJJpEk()
            // The node factory is passed to Pd only when PADbsg0Pbi6ss0g() is true; otherwise
            // gMAa() is called and nodeFactory goes unused.
            if (composer.PADbsg0Pbi6ss0g()) {
                composer.Pd(nodeFactory)
            } else {
                composer.gMAa()
            }
            // The measure policy, the local map and, further down, the materialized modifier are
            // each handed to fA7m_2.L, each with a different kdA1R_2.L_2 member as its target.
            fA7m_2.L(composer, measurePolicy, CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.he41V68FLB4ICETsPDPS)
            fA7m_2.L(composer, localMap, CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.Nns_4)
            val setCompositeKeyHash = CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.PADbsg0Pbi6ss0g
            // The key hash is written again only when PADbsg0Pbi6ss0g() is true or the value read
            // back differs, so an unchanged hash on a later pass causes no write.
            if (composer.PADbsg0Pbi6ss0g() || composer.sWcvlVj0kSmfv() != compositeKeyHash) {
                composer.vZlouKt(compositeKeyHash)
                composer.J4GIKLq(compositeKeyHash, setCompositeKeyHash)
            }
            fA7m_2.L(composer, materializedModifier, CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.Hi_4)
            CN.Nns_2.Hi("")
            // The icon is emitted first and the text second, so they appear in that order after
            // the opening calls above.
            LdSte23cUyIKH_2.L(
                sR3EtDt6n51Fo6s.Nns_2.L(if (contains) R.drawable.hj else R.drawable.hn, composer),
                androidx.compose.foundation.layout.AWoM_2.AWoM(34f),
                null,
                null,
                0.0f,
                null,
                composer,
                432
            )
            val fontSize = CN.Nns_2.QSRlMAQDb(16)
            val colorSig = sR3EtDt6n51Fo6s.AWoM_2.L(composer)
            // The row's text is the item's rotationAnimY value, drawn at size 16 in the color read
            // just above.
            PrideRen.Nns_2.L(
                probe.rotationAnimY,
                null,
                colorSig,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0
            )
            // These two calls come after both children, matching the opening sequence that starts
            // with jzJJpEk.
            composer.QniROf2ySZOTkN3qn8BD()
            composer.gRz()
        }
        // Unit is returned on both the skip path and the emit path.
        return Unit
    }

    /** The same row for [Choice] items of the item picker: a check icon followed by the choice's label. */
    class ForChoices(
        private val items: Array<Any?>,
        private val list: List<Choice>,
        private val function: Function1<List<Choice>, Unit>
    ) : Lambda<Any>(4),
        gMAa_2<Any?, Any?, Any?, Any?, Any> {
        /**
         * Follows the same steps as the SelectionItem row, but dirty is updated in place for both
         * bit groups. The skip mask is 147 (0x93), so changed = 128 with both checks false again
         * gives 146 and allows the skip.
         */
        override fun L(
            p1: Any?,
            p2: Any?,
            p3: Any?,
            p4: Any?
        ): Any {
            val scope: vZlouKt_2 = p1 as vZlouKt_2
            val index: Int = (p2 as Number).toInt()
            val composer: ZRwg00oqSMjpTiq_2 = p3 as ZRwg00oqSMjpTiq_2
            val changed: Int = (p4 as Number).toInt()
            CN.Nns_2.Hi("")
            var dirty: Int = changed
            if (changed and 6 == 0) {
                dirty = dirty or (if (composer.Mm94kjib61SsqZ(scope)) 4 else 2)
            }
            if (changed and 48 == 0) {
                dirty = dirty or (if (composer.Nns(index)) 32 else 16)
            }
            if (dirty and 147 == 146 && composer.ADPZMsL1yqnQfSJzut()) {
                composer.LdSte23cUyIKH()
            } else {
                val item: Choice = items[index] as Choice
                composer.vvMWaNhL(1738890922)
                val checked: Boolean = list.contains(item)
                val modifier = androidx.compose.foundation.layout.AWoM_2.L(39)
                // As in the SelectionItem row, the ordinal check ties the stored lambda to one
                // choice, and the checked check keeps its add-or-remove direction current.
                var invalid = composer.v0VJ4VNlE3vv(list) or composer.L(checked) or composer.Nns(item.ordinal)
                invalid = invalid or composer.Mm94kjib61SsqZ(function)
                var remembered = composer.sWcvlVj0kSmfv()
                if (invalid || remembered === ZRwg00oqSMjpTiq_2.L_2.L) {
                    // Tapping a cell adds the choice when it is missing and removes it otherwise
                    remembered = object : Function0<Any> {
                        override fun invoke(): Any {
                            // The toggle works on a fresh copy, so list is never modified; remove
                            // drops only the first matching entry.
                            val newList: MutableList<Choice> = list.toMutableList()
                            if (checked) newList.remove(item)
                            else newList.add(item)
                            // function is called on every tap, with a list one entry longer or
                            // shorter than list.
                            function.invoke(newList)
                            return Unit
                        }
                    }
                    composer.vZlouKt(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val button = qoemI5uuHvKnquN4s.QSRlMAQDb_2.L(
                    modifier,
                    remembered as Function0<Unit>
                )
                CN.Nns_2.Hi("")
                val arrangement = compose.rowcolumn.L_2.L
                val measurePolicy = compose.rowcolumn.J4GIKLq_2.L(composer)
                CN.Nns_2.Hi("")
                val compositeKeyHash: Int = composer.zz57zF4z2cBA3YUleGr()
                val compositionLocalMap = composer.kOJ()
                val rowModifier = f23umkQqDkchkMBA.PADbsg0Pbi6ss0g_2.AWoM(composer, button)
                val nodeFactory = CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.AWoM_4
                CN.Nns_2.Hi("")
                if (composer.ylgpq7LWQ1pi8m() == null) {
                    S5bGKTBJ0mhttS7e_2.AWoM()
                    throw NullPointerException()
                }
                composer.jzJJpEk()
                if (composer.PADbsg0Pbi6ss0g()) {
                    composer.Pd(nodeFactory)
                } else {
                    composer.gMAa()
                }
                fA7m_2.L(
                    composer,
                    measurePolicy,
                    CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.he41V68FLB4ICETsPDPS
                )
                fA7m_2.L(
                    composer,
                    compositionLocalMap,
                    CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.Nns_4
                )
                val setCompositeKeyHash = CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.PADbsg0Pbi6ss0g
                if (composer.PADbsg0Pbi6ss0g() || composer.sWcvlVj0kSmfv() != compositeKeyHash) {
                    composer.vZlouKt(compositeKeyHash)
                    composer.J4GIKLq(compositeKeyHash, setCompositeKeyHash)
                }
                fA7m_2.L(
                    composer,
                    rowModifier,
                    CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.Hi_4
                )
                CN.Nns_2.Hi("")
                // checked picks drawable hj when the choice is in list and hn otherwise, the same
                // rule as the SelectionItem row.
                LdSte23cUyIKH_2.L(
                    sR3EtDt6n51Fo6s.Nns_2.L(
                        if (checked) com.priratec.recovery.valuesper.R.drawable.hj else com.priratec.recovery.valuesper.R.drawable.hn,
                        composer
                    ),
                    androidx.compose.foundation.layout.AWoM_2.AWoM(34),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432
                )
                val fontSize: Long = CN.Nns_2.QSRlMAQDb(16)
                val color: Long = sR3EtDt6n51Fo6s.AWoM_2.L(composer)
                // The choice's label is the row text, at font size 16.
                PrideRen.Nns_2.L(
                    item.label,
                    null,
                    color,
                    fontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0
                )
                composer.QniROf2ySZOTkN3qn8BD()
                composer.gRz()
            }
            return Unit
        }
    }
}
