/*
 * Draws a padded, evenly spaced lazy grid with one tappable row per option and keeps no selection
 * state of its own. The caller owns the current choice, passes it in as selected, and must update
 * it from onSelect before a tap visibly moves the highlight.
 */
package ui.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.priratec.recovery.valuesper.R
import options.OptionType

/**
 * Grid of every [OptionType] value. Each cell shows a selected / unselected
 * glyph next to the option's label; tapping a cell reports that option
 * through [onSelect].
 */
object OptionGroup {

    @Composable
    fun Render(
        selected: OptionType,
        onSelect: (OptionType) -> Unit,
    ) {
        // Enum values() returns a new array on each call, so every recomposition rebuilds the
        // list; grid order follows declaration order.
        val options = OptionType.values()
        LazyVerticalGrid(
            columns = LFmKbAZ7.AWoM_2(0),
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No key is given, so cells are tracked by position.
            items(options) { option ->
                val isSelected = option == selected
                // The whole row, icon and label together, is the tap target; tapping the already
                // selected option still calls onSelect.
                Row(
                    modifier = Modifier
                        .height(39.dp)
                        .clickable { onSelect(option) },
                ) {
                    // The drawable is picked from isSelected; a null contentDescription leaves the
                    // label text to describe the row to accessibility services.
                    Image(
                        painter = painterResource(
                            id = if (isSelected) R.drawable.hj else R.drawable.hn,
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(34.dp),
                    )
                    Text(
                        text = option.label,
                        color = sR3EtDt6n51Fo6s.AWoM_2.L(),
                        fontSize = 16.sp,
                    )
                }
            }
        }
    }
}
