/*
 * Binds each key string to a TextView in the given item layout and reports taps to an optional
 * KeyboardListener. The "back" entry shows an icon and calls onBackInput; every other key passes
 * its text to onKeyInput.
 */
package com.quarovo.common.widget.keyboard

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.R

class KeyboardAdapter(
    context: Context, keyList: List<String>,val layoutId: Int= R.layout.item_keybord
) : RecyclerView.Adapter<KeyboardAdapter.KeyboardViewHolder>() {

    interface KeyboardListener {
        fun onKeyInput(key: String)
        fun onBackInput()
    }

    private var mKeyboardListener: KeyboardListener? = null
    private val mContext: Context = context
    /**
     * Held by reference, so in-place changes made by ErpKeyboard appear after a data-set change
     * notice.
     */
    private val mKeyList: List<String> = keyList

    class KeyboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Any layoutId used must contain a TextView with id tv_key, or the non-null assertion
         * throws.
         */
        val tvKey: TextView = itemView.findViewById<TextView>(R.id.tv_key)!!
    }

    override fun getItemCount(): Int {
        return mKeyList.size
    }

    fun setKeyboardListener(listener: KeyboardListener) {
        mKeyboardListener = listener
    }

    override fun onBindViewHolder(holder: KeyboardViewHolder, position: Int) {
        if (mKeyList[position] != "back") {
            holder.tvKey.text = mKeyList[position]
        } else {
            // The "back" key shows an icon instead of text
            val imageSpan=  if(layoutId==R.layout.item_keybord) ImageSpan(mContext, R.mipmap.icon_jian_pan)  else{
                ImageSpan(mContext, R.mipmap.ic_delete)
            }
            // The span covers the single placeholder character, range 0 to 1, so only the icon is
            // drawn.
            val spannableString=SpannableString("B")
            spannableString.setSpan(imageSpan,0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.tvKey.text = spannableString
        }
        // Taps go through throttleClick with a 50 ms threshold; with no listener set they are
        // ignored.
        holder.itemView.throttleClick(thresholdMillis = 50){
            if (mKeyList[position] != "back") {
                mKeyboardListener?.onKeyInput(mKeyList[position])
            } else {
                mKeyboardListener?.onBackInput()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyboardViewHolder {

        val view =
            LayoutInflater.from(mContext).inflate(layoutId, parent, false)
        return KeyboardViewHolder(view)
    }
}
