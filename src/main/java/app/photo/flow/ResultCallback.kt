package app.photo.flow

import androidx.lifecycle.Observer
import com.priratec.recovery.valuesper.ui.language.LanguageActivity
import model.TextTriple

/**
 * Observers of the screens' results; [kind] selects what is done with the value on [target]. Each
 * area adds the kinds its screens construct.
 */
class ResultCallback(val target: Any?, val kind: Int) : Observer<Any?>, (Any?) -> Unit {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            8 -> {
                // The language screen's texts in the language just picked.
                val texts = value as TextTriple? ?: return
                val binding = (target as LanguageActivity).binding
                binding.titleText.text = texts.first
                binding.headerText.text = texts.second
                binding.emptyText.text = texts.third
            }
            else -> throw IllegalArgumentException("ResultCallback kind $kind")
        }
    }
}
