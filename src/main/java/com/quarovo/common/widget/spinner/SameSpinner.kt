/*
 * Spinner that reports a selection even when the same position is set again. AdapterView reports
 * onItemSelected only for a changed selection, so without this a repeated setSelection would stay
 * silent.
 */
package com.quarovo.common.widget.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class SameSpinner: AppCompatSpinner {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, mode: Int) : super(context, mode)

    override fun setSelection(position: Int) {
        // The position is compared before super is called, since afterwards selectedItemPosition
        // would already equal it; the listener is called after super so it sees the applied state.
        if (position==selectedItemPosition){
            super.setSelection(position)
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        } else {
            super.setSelection(position)
        }
    }


    override fun setSelection(position: Int, animate: Boolean) {
        // Same rule as setSelection(position), with the animate flag passed through.
        if (position==selectedItemPosition){
            super.setSelection(position, animate)
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        } else {
            super.setSelection(position, animate)
        }
    }

}
