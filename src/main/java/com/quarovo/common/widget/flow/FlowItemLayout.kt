/*
 * A single chip in a flow list. It inflates flow_item into a vertical LinearLayout, shows the
 * item's text, possibly shortened, shows or hides the delete icon, and sends throttled text clicks
 * to the listener with the item set by setData.
 */
package com.quarovo.common.widget.flow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.R
import com.quarovo.common.bean.FlowItem

class FlowItemLayout : LinearLayout {
    private var listener: OnItemClickListener? = null
    private var item: FlowItem? = null
    private var view: View? = null
    private var flowTextView: TextView? = null
    private var flowTextDel: ImageView? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)  {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,defStyleAttr,defStyleRes) {
        init(context, attrs)
    }

    /**
     * With a null context nothing is inflated, the views stay null, and setData later only stores
     * the item and listener.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        orientation = LinearLayout.VERTICAL
        context?.let {
            view = LayoutInflater.from(it).inflate(R.layout.flow_item, this, false)
            flowTextView = view?.findViewById(R.id.flow_text)
            flowTextDel = view?.findViewById(R.id.iv_del)
            flowTextView?.let {
                // The listener and item are read when the click happens, so setData may come after
                // init. A click before any setData passes null.
                it.throttleClick { listener?.onClick(item) }
            }
            addView(view)
        }
    }

    fun setData(item: FlowItem, listener: OnItemClickListener){
        this.item=item
        this.listener=listener
        // Only text longer than 28 characters is cut, to 26 characters plus "...": a 30-character
        // text becomes 29 characters, and a 28-character text stays whole.
        flowTextView?.text = if(item.text.length>28)item.text.substring(0,26)+"..." else  item.text
        // INVISIBLE keeps the icon's space, so the chip width does not change when delete mode
        // toggles.
        flowTextDel?.visibility = if(!item.show) View.INVISIBLE else View.VISIBLE
    }

    interface OnItemClickListener{
        fun onClick(item: FlowItem?)
    }
}
