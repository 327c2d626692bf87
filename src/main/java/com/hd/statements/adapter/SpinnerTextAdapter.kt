/*
 * Feeds a spinner from a list of strings. Each entry is drawn as a newly inflated text row, both
 * in the closed spinner and in its drop-down. Both view methods read the entry through getItem.
 */
package com.hd.statements.adapter

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.hd.statements.R

class SpinnerTextAdapter(context: Context, listData: ArrayList<String>) : SpinnerAdapter {

    var context = context

    /**
     * The list is kept by reference, and getCount and getItem read it on every call. Because the
     * observer methods do nothing, later changes to it are never announced to the spinner.
     */
    private var listData = listData

    override fun getCount(): Int {
        return listData.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call and convertView is ignored. Inflating with a null
        // parent means the layout params on the row's root are not applied.
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_spinner, null, false)
        view.findViewById<TextView>(R.id.text)!!.text = getItem(position).toString()
        return view
    }

    override fun getItem(position: Int): Any {
        // A position outside the list throws from the ArrayList.
        return listData.get(position)
    }

    override fun getItemId(position: Int): Long {
        // Each id is the position itself, and hasStableIds declares those ids stable.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.adapter_spinner, null, false)
        view.findViewById<TextView>(R.id.text)!!.text = getItem(position).toString()
        return view
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isEmpty(): Boolean {
        return false
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {

    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {

    }
}
