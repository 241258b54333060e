/*
 * Binds drawer rows from a list of icon and title pairs, marking one fixed position as
 * highlighted. That position is given once at construction, so changing which row is highlighted
 * needs a new adapter.
 */
package com.privorix.supervpn.vpn.free.master.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privorix.supervpn.vpn.free.master.R
import com.privorix.supervpn.vpn.free.master.databinding.RowNavDrawerBinding

/**
 * Drawer rows; the row at [highlightPos] gets a blue background and white title.
 */
class NavigationRVAdapter(
    private val items: ArrayList<NavigationItemModel>,
    private val highlightPos: Int
) : RecyclerView.Adapter<NavigationRVAdapter.NavigationItemViewHolder>() {

    class NavigationItemViewHolder(val binding: RowNavDrawerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationItemViewHolder =
        NavigationItemViewHolder(
            RowNavDrawerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        // A position outside the list, such as -1, highlights no row.
        val highlighted = position == highlightPos
        holder.binding.navigationIcon.setImageResource(item.icon)
        holder.binding.navigationTitle.text = item.title
        // Both the highlighted and normal colors are set on every bind, so a recycled row that was
        // highlighted does not keep the blue background.
        holder.binding.root.setBackgroundColor(
            if (highlighted) ContextCompat.getColor(context, R.color.colorBlue) else Color.TRANSPARENT
        )
        // The title color follows the same test as the background.
        holder.binding.navigationTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (highlighted) R.color.colorWhite else R.color.primaryTextColor
            )
        )
    }
}
