/*
 * Holds the row views of one company list item. Each is looked up by id once, when the holder is
 * created, so binding reuses them without further lookups.
 */
package app.scanmap

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.R

class CompanyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root: LinearLayout = itemView.findViewById(R.id.v_root)
    val addressName: TextView = itemView.findViewById(R.id.v_address_name)
    val addressDistance: TextView = itemView.findViewById(R.id.v_address_distance)
    val openStatus: TextView = itemView.findViewById(R.id.v_open_wrapper)
    val divider: LinearLayout = itemView.findViewById(R.id.v_divider)
}
