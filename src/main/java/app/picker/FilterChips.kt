/*
 * Shows a grid of toggleable filter chips built from FilterOption.values() and reports each new
 * selection through onChange. FilterChipRow packs per-argument change bits, skips its body when
 * both arguments read as unchanged, and otherwise reuses or rebuilds cached grid content; either
 * way it registers a restart with its original arguments. ChipRowContent draws one chip per index
 * with an icon and a label, and caches a ToggleSelection click handler. ToggleSelection never
 * edits the list it was given and passes a changed copy to onChange.
 */
package app.picker

import LFmKbAZ7.vZlouKt_2
import PhjyOy7HYc.S5bGKTBJ0mhttS7e_2
import PhjyOy7HYc.ZRwg00oqSMjpTiq_2
import PhjyOy7HYc.fA7m_2
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.R
import filter.FilterOption
import kotlin.jvm.internal.Lambda
import nry2WslSQwcuzVjp.gMAa_2
import qoemI5uuHvKnquN4s.LdSte23cUyIKH_2

object FilterChips {
    @JvmStatic
    fun FilterChipRow(
        selected: List<FilterOption>,
        onChange: (List<FilterOption>) -> Unit,
        parent: ZRwg00oqSMjpTiq_2,
        changed: Int
    ) {
        val composer = parent.QSRlMAQDb(-743041281)
        // If the caller left bits 1–2 of changed at zero, the composer is asked about selected and
        // 4 (changed) or 2 (unchanged) is ORed in; bits 4–5 do the same for onChange with 32 or
        // 16. Example: changed = 0 with both unchanged gives 2 or 16 = 18, and 18 and 0x13 = 18,
        // so the skip test below passes if the composer also agrees.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.v0VJ4VNlE3vv(selected)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.v0VJ4VNlE3vv(onChange)) 32 else 16)
        }
        // Both arguments unchanged: nothing to recompose.
        if ((dirty and 0x13) == 18 && composer.ADPZMsL1yqnQfSJzut()) {
            composer.LdSte23cUyIKH()
        } else {
            val values = FilterOption.values()
            val columns = LFmKbAZ7.AWoM_2(0)
            val gap = 12f
            val verticalArrangement = compose.rowcolumn.L_2.kdA1R(gap)
            val horizontalArrangement = compose.rowcolumn.L_2.kdA1R(gap)
            val modifier = androidx.compose.foundation.layout.L_2.L(16f)
            // Content is rebuilt when onChange's bits read 32, when values or selected report a
            // change, or when the slot holds the sentinel ZRwg00oqSMjpTiq_2.L_2.L; otherwise the
            // cached content is reused.
            val invalid = ((dirty and 0x70) == 32) or (composer.v0VJ4VNlE3vv(values) or composer.v0VJ4VNlE3vv(selected))
            var content = composer.sWcvlVj0kSmfv()
            if (invalid || content === ZRwg00oqSMjpTiq_2.L_2.L) {
                content = FilterGridContent(values, selected, onChange, 0)
                composer.vZlouKt(content)
            }
            @Suppress("UNCHECKED_CAST")
            LFmKbAZ7.QSRlMAQDb_2.L(
                columns, modifier, null, null, false, verticalArrangement, horizontalArrangement, null, false,
                content as Function1<Any?, Unit>, composer, 1769520
            )
        }
        // This runs after both branches, so a skipped call still registers a restart that replays
        // selected, onChange and changed.
        val scope = composer.Q6itOwyojbm0tpDR()
        if (scope != null) {
            scope.Nns = FilterChipRowRestart(selected, onChange, changed, 0)
        }
    }

    /**
     * Returns null for every input.
     */
    object NullLambda : Lambda<Any?>(1), Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = null
    }

    /**
     * invoke returns null for any index, but reading items first means an index outside the array
     * throws ArrayIndexOutOfBoundsException.
     */
    class ContentTypeLambda(
        val contentType: NullLambda,
        val items: Array<out Any?>
    ) : Lambda<Any?>(1), Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? {
            val index = (value as Number).toInt()
            items[index]
            return null
        }
    }

    /**
     * isSelected is fixed when the handler is built, so a click removes option if it was selected
     * then and appends it otherwise. Example: [A, B] with B selected gives [A].
     */
    class ToggleSelection(
        val selected: List<FilterOption>,
        val isSelected: Boolean,
        val option: FilterOption,
        val onChange: (List<FilterOption>) -> Unit
    ) : Function0<Unit> {
        override fun invoke() {
            val newList = selected.toMutableList()
            if (isSelected) newList.remove(option) else newList.add(option)
            onChange(newList)
        }
    }

    class ChipRowContent(
        val values: Array<out Any?>,
        val selected: List<FilterOption>,
        val onChange: (List<FilterOption>) -> Unit
    ) : Lambda<Any?>(4), gMAa_2<Any?, Any?, Any?, Any?, Any?> {
        /**
         * The four arguments arrive untyped and are cast, so an index or flags value that is not a
         * Number throws ClassCastException.
         */
        override fun L(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
            val itemScope = scope as vZlouKt_2
            val position = (index as Number).toInt()
            val group = composer as ZRwg00oqSMjpTiq_2
            val flags = (changed as Number).toInt()
            AttestationHelper.decode("")
            val dirty = if ((flags and 6) == 0) {
                (if (group.Mm94kjib61SsqZ(itemScope)) 4 else 2) or flags
            } else {
                flags
            }
            // Mask 0x93 requires bit 0 clear and bits 1, 4 and 7 set (146 = 128 + 16 + 2). The
            // index adds 32 when group.Nns(position) is true and 16 otherwise, so a changed
            // position always runs the body.
            if (((if ((flags and 0x30) == 0) dirty or (if (group.Nns(position)) 32 else 16) else dirty) and 0x93) == 146
                && group.ADPZMsL1yqnQfSJzut()
            ) {
                group.LdSte23cUyIKH()
            } else {
                val option = values[position] as FilterOption
                group.vvMWaNhL(-1008539447)
                val isSelected = selected.contains(option)
                val size = androidx.compose.foundation.layout.AWoM_2.L(39f)
                // The cached handler is replaced when selected, isSelected, option.ordinal or
                // onChange differ.
                val changedKeys = group.v0VJ4VNlE3vv(selected) or group.L(isSelected) or group.Nns(option.ordinal)
                val invalid = changedKeys or group.Mm94kjib61SsqZ(onChange)
                var onClick = group.sWcvlVj0kSmfv()
                if (invalid || onClick === ZRwg00oqSMjpTiq_2.L_2.L) {
                    onClick = ToggleSelection(selected, isSelected, option, onChange)
                    group.vZlouKt(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = qoemI5uuHvKnquN4s.QSRlMAQDb_2.L(size, onClick as Function0<Unit>)
                AttestationHelper.decode("")
                val horizontalArrangement = compose.rowcolumn.L_2.L
                val measurePolicy = compose.rowcolumn.J4GIKLq_2.L(group)
                AttestationHelper.decode("")
                val compositeKeyHash = group.zz57zF4z2cBA3YUleGr()
                val locals = group.kOJ()
                val rowModifier = f23umkQqDkchkMBA.PADbsg0Pbi6ss0g_2.AWoM(group, clickable)
                val factory = CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.AWoM_4
                AttestationHelper.decode("")
                // If ylgpq7LWQ1pi8m() is null, S5bGKTBJ0mhttS7e_2.AWoM() runs and a
                // NullPointerException follows whether or not that call returns.
                if (group.ylgpq7LWQ1pi8m() == null) {
                    S5bGKTBJ0mhttS7e_2.AWoM()
                    throw NullPointerException()
                }
                group.jzJJpEk()
                // PADbsg0Pbi6ss0g() picks Pd(factory) or gMAa(); the same check later forces the
                // key hash to be stored even when the slot already matches.
                if (group.PADbsg0Pbi6ss0g()) {
                    group.Pd(factory)
                } else {
                    group.gMAa()
                }
                fA7m_2.L(group, measurePolicy, CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.he41V68FLB4ICETsPDPS)
                fA7m_2.L(group, locals, CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.Nns_4)
                val setKeyHash = CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.PADbsg0Pbi6ss0g
                if (group.PADbsg0Pbi6ss0g() || group.sWcvlVj0kSmfv() != compositeKeyHash) {
                    group.vZlouKt(compositeKeyHash)
                    group.J4GIKLq(compositeKeyHash, setKeyHash)
                }
                fA7m_2.L(group, rowModifier, CIz2ltsVzqdQt7Kd6Z3d.kdA1R_2.L_2.Hi_4)
                AttestationHelper.decode("")
                // Drawable hj marks a selected option and hn an unselected one.
                LdSte23cUyIKH_2.L(
                    sR3EtDt6n51Fo6s.Nns_2.L(if (isSelected) R.drawable.hj else R.drawable.hn, group),
                    androidx.compose.foundation.layout.AWoM_2.AWoM(34f), null, null, 0f, null, group, 432
                )
                val fontSize = AttestationHelper.packIntBits(16)
                val color = sR3EtDt6n51Fo6s.AWoM_2.L(group)
                PrideRen.Nns_2.L(
                    option.label, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, group, 3072, 0
                )
                group.QniROf2ySZOTkN3qn8BD()
                group.gRz()
            }
            return Unit
        }
    }
}
