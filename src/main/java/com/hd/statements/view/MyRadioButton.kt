/*
 * A horizontal row of tappable text labels that acts as a single-choice group, built from a string
 * array by setChoice. Each label's tag is its own string, and the selection is found by comparing
 * tags with selectItem, so two equal strings would highlight together. A selection change restyles
 * every label and reports the string and index through onSelect2, while clearSelection reports an
 * empty string with index -1. The listener must be set before setChoice or initSelection, or their
 * first-item callback has no one to reach.
 */
package com.hd.statements.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quarovo.base.utils.dp2px
import com.quarovo.base.utils.throttleClickListener
import com.hd.statements.R

class MyRadioButton : LinearLayout, View.OnClickListener {


    /**save selected item*/
    private var selectItem: String = ""

    /**providing the item*/
    private var choices: Array<String>? = null

    /**saving radiobuttons*/
    private var radioButtons = ArrayList<TextView>()


    /**normal text color*/
    private val normalTextColor = Color.parseColor("#3B3D3F")

    /**selected text color*/
    private val selectedTextColor = Color.parseColor("#FF8200")

    /**vertical padding*/
    private val ver_padding = dp2px(8f)

    /**horizontal padding*/
    private val hori_padding = dp2px(20f)

    /**our listener instance*/
    private var onSelectListener: OnSelectListener? = null

    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initLayout()
    }

    /**
     * init
     * */
    private fun initLayout() {
        orientation = HORIZONTAL//horizontally layout
       // The divider_10dp drawable is drawn only between labels, not before the first one or after
       // the last.
       showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.resources.getDrawable(R.drawable.divider_10dp)
    }

     /**
      * Styles every label as unselected and empties selectItem, so the next tap on any label
      * counts as a change, even on the one chosen before.
      */
     fun clearSelection(){
        for (i in radioButtons.indices) {
            radioButtons[i].setBackgroundResource(R.drawable.radion_but_bg_not_focus)
            radioButtons[i].setTextColor(normalTextColor)
        }
        selectItem = ""
        // An empty string with index -1 tells the listener that nothing is selected.
        onSelectListener?.onSelect2("",-1)
    }
    /**
     * Highlights the first item and notifies the listener, then clears the stored selection
     */
    fun initSelection() {
        for (i in radioButtons.indices) {
            if(i ==0){
                // On an empty row the loop body never runs and the listener is not called.
                // Otherwise the listener hears about the first label before its style changes.
                selectItem=radioButtons[0].tag as String
                onSelectListener?.onSelect2(selectItem, i)
                radioButtons[i].setBackgroundResource(R.drawable.radion_but_bg_focus)
                radioButtons[i].setTextColor(selectedTextColor)
            }else{
                radioButtons[i].setBackgroundResource(R.drawable.radion_but_bg_not_focus)
                radioButtons[i].setTextColor(normalTextColor)
            }
        }
        // Because selectItem is emptied here, a later tap on the highlighted first label still
        // passes the check in onClick and fires onSelect2 again.
        selectItem = ""
    }

    override fun onClick(v: View?) {
        // A tap on the label that is already selected changes nothing and sends no callback.
        if (selectItem != v?.tag as String) {
            selectItem = v?.tag as String
            for (i in radioButtons.indices) {
                // Tags are compared by string content, and the listener is called inside the loop
                // with the index of each matching label.
                if (radioButtons[i].tag == selectItem) {
                    onSelectListener?.onSelect2(selectItem, i)
                    radioButtons[i].setBackgroundResource(R.drawable.radion_but_bg_focus)
                    radioButtons[i].setTextColor(selectedTextColor)
                } else {
                    radioButtons[i].setBackgroundResource(R.drawable.radion_but_bg_not_focus)
                    radioButtons[i].setTextColor(normalTextColor)
                }
            }
        }
    }

    /**
     * 外部设置控件属性
     * */
    fun setChoice(data: Array<String>) {
        choices = data
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Removes only the labels this view created, so calling setChoice again replaces the row
        // instead of adding to it.
        radioButtons.forEach { removeView(it) }
        radioButtons.clear()

        for (i in data.indices) {
            val btn = TextView(context)
            btn.text = data[i]
            btn.tag = data[i]
            btn.setPadding(hori_padding, ver_padding, hori_padding, ver_padding)
            btn.textSize = 18f
            // Every label sends its clicks to this view's onClick.
            btn.throttleClickListener(this)
            if (i == 0) {
                // The first entry is selected by default and reported before the other labels
                // exist. An empty array leaves selectItem unchanged and reports nothing.
                onSelectListener?.onSelect2(data[i], i)
                selectItem = data[i]
                btn.setTextColor(selectedTextColor)
                btn.setBackgroundResource(R.drawable.radion_but_bg_focus)
            } else {
                btn.setTextColor(normalTextColor)
                btn.setBackgroundResource(R.drawable.radion_but_bg_not_focus)
            }

            // radioButtons keeps the order of data, so its index is the same one passed to
            // onSelect2.
            radioButtons.add(btn)
            addView(btn, params)
        }
    }

    /**
     * @return selectItem
     */
    fun getSelectItem():String{
        return selectItem
    }
    /**
     * @param onSelectListener
     */
    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.onSelectListener = onSelectListener
    }

    /**
     * Index is -1 only when the call comes from clearSelection. Every other caller passes the
     * position of a label.
     */
    interface OnSelectListener {
        fun onSelect2(it: String, index: Int)
    }
}
