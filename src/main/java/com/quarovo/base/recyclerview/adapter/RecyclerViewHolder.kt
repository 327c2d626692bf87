package com.quarovo.base.recyclerview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder for an inflated item view; only code in this module can construct it.
 */
class RecyclerViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
