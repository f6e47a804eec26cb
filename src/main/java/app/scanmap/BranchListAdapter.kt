/*
 * Binds a list of branches to rows inflated from filial_item, each showing the short address, an
 * optional distance, an open-status note and a divider. The caller replaces items and then
 * notifies the adapter. Each row click goes to CompanyItemClickListener with the row position and
 * the branch.
 */
package app.scanmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.company.Filial as Branch
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.CompanyMapActivity

class BranchListAdapter(private val activity: CompanyMapActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced as a whole by the loader, which then calls notifyDataSetChanged; the adapter never
     * edits this list itself.
     */
    var items: List<Branch> = listOf()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.filial_item, viewGroup, false)
        return CompanyViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val v = (viewHolder as CompanyViewHolder)
        val addressDistance = v.addressDistance
        val openStatus = v.openStatus
        val filial = items[i]
        val context = activity.activity
        // The listener captures the position at bind time, so it reflects the order of items when
        // the row was last bound.
        viewHolder.root.setOnClickListener(CompanyItemClickListener(activity, i, filial))
        viewHolder.addressName.text = filial.addressShort
        val distance = filial.distanceNote
        // Visibility is set in both branches because recycled holders keep whatever state an
        // earlier branch left on them.
        if (distance == null) {
            addressDistance.visibility = View.GONE
        } else {
            addressDistance.visibility = View.VISIBLE
            addressDistance.text = distance
        }
        val open = filial.openNote
        if (open == null) {
            openStatus.visibility = View.GONE
        } else {
            openStatus.text = open
            // Green while the branch is open, red otherwise
            openStatus.setTextColor(
                if (filial.isOpen == true) ContextCompat.getColor(
                    context, R.color.md_green_700
                ) else ContextCompat.getColor(context, R.color.md_red_900)
            )
            openStatus.visibility = View.VISIBLE
        }
        // Only the last row hides its divider, e.g. with 3 items the row at i = 2 has none.
        viewHolder.divider.visibility = if (i == items.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
