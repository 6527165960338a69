package adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filesharing.LanguageItem
import app.home.LanguageMode

/**
 * The backup category intro's list: the names of the files the user has chosen in that category
 * ([updateItems] takes the chosen files); a tap hands the name to [onItemClick].
 */
class RecoveryOptionAdapter(
    private val items: ArrayList<String?>,
    private val mode: LanguageMode,
    private val context: Context?,
) : RecyclerView.Adapter<RecoveryOptionAdapter.Holder>() {

    var onItemClick: (String?) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun updateItems(data: Any?) {
        items.clear()
        (data as? List<*>)?.forEach { items.add((it as? LanguageItem)?.title ?: it?.toString()) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val name = items[position]
        holder.text.text = name
        holder.text.setOnClickListener { onItemClick(name) }
    }

    override fun getItemCount(): Int = items.size
}
