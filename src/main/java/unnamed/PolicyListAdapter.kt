/*
 * Rows are bare TextViews in the given color. Each position shows the string at that index of the
 * public items list, and the row count is the list's size.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The terms dialog's policies, one text row each. */
class PolicyListAdapter(private val itemTextColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context)
        row.setTextColor(itemTextColor)
        row.setPadding(0, 8, 0, 8)
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]
    }

    override fun getItemCount() = items.size
}
