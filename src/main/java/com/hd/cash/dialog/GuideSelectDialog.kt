/*
 * A centred popup for picking one entry from a list and searching for entries. The constructor
 * inflates and binds the layout, then init connects the adapter, the empty view, the buttons and
 * keyboard search. A search only passes the typed text to the GuideSelectListener, and new results
 * come in through setGuideList. Tapping a row moves the highlight and selectedPosition, and submit
 * reports the item at that position, if the list still has one there, before closing.
 */
package com.hd.cash.dialog

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClickListener
import com.hd.cash.R
import com.hd.cash.databinding.DialogGuideSelectBinding
import razerdp.basepopup.BasePopupWindow

class GuideSelectDialog(context: Context) :
    BasePopupWindow(context), OnItemClickListener, View.OnClickListener, TextView.OnEditorActionListener {
    //数据源
    private lateinit var guideSelectAdapter: GuideSelectAdapter
    private lateinit var dataBinding: DialogGuideSelectBinding
    /**
     * Mirrors the adapter's own selection. It starts at 0 and is not reset when setGuideList
     * replaces the list.
     */
    private var selectedPosition = 0 //选中的下标

    private fun init() {
        popupGravity = Gravity.CENTER

        guideSelectAdapter = GuideSelectAdapter()
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = guideSelectAdapter

        // Starts with no data, so the empty view set below shows until a list arrives.
        guideSelectAdapter.setList(null)

        val viewEmpty = LayoutInflater.from(context).inflate(R.layout.view_empty, dataBinding.recyclerView, false)
        viewEmpty.findViewById<TextView>(R.id.text_empty_des)!!.text = ResourceUtils.getString(R.string.no_shopping_guide)
        guideSelectAdapter.setEmptyView(viewEmpty)

        guideSelectAdapter.setOnItemClickListener(this)

        dataBinding.cancel.throttleClickListener(this)
        dataBinding.close.throttleClickListener(this)
        dataBinding.submit.throttleClickListener(this)
        dataBinding.search.throttleClickListener(this)

        dataBinding.inputEdit.setOnEditorActionListener(this)
    }

    fun setGuideList(list: List<GuideSelectData>?){
        guideSelectAdapter.setList(list)
        // Replaces the empty view built in init with a new view_empty and sets its text again.
        guideSelectAdapter.setEmptyView(R.layout.view_empty)
        guideSelectAdapter.emptyLayout?.findViewById<TextView>(R.id.text_empty_des)?.text = ResourceUtils.getString(R.string.no_shopping_guide)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close, R.id.cancel ->  dismiss()
            R.id.submit -> {
                // Covers an empty list or one shorter than the last tapped index; in that case
                // submit closes the popup without a callback.
                if (guideSelectAdapter.data.size > selectedPosition) {
                    listener?.onItemSelected(guideSelectAdapter.getItem(selectedPosition))
                }
                dismiss()
            }
            R.id.search ->  {
                KeyboardUtils.hideSoftInput(dataBinding.inputEdit)
                // The dialog does not filter the list itself; the query is only passed on.
                listener?.onSearch(dataBinding.inputEdit.text.toString())
            }
        }
    }

    private fun onCreateContentView(): View {
        // dataBinding must be assigned before init runs, because init reads its views.
        dataBinding = DataBindingUtil.bind<DialogGuideSelectBinding>(createPopupById(R.layout.dialog_guide_select))!!
        init()
        return dataBinding.root
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears the search text so the next showing starts empty; the list and the selection are
        // kept.
        dataBinding.inputEdit.setText(null)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(dataBinding.inputEdit)
            listener?.onSearch(dataBinding.inputEdit.text.toString())
        }
        // Returning false leaves the editor's default handling of the action in place, even after
        // a search.
        return false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps that ClickRateLimiter treats as too fast are dropped, so both selection indices
        // stay unchanged.
        if (ClickRateLimiter.isFastClick()) return
        guideSelectAdapter.selectPosition(position)
        selectedPosition = position
    }

    private var listener: GuideSelectListener? = null
    fun setOnGuideSelectListener(onGuideSelectListener: GuideSelectListener){
        listener = onGuideSelectListener
    }

    init {
        // Builds the content once during construction, so every lateinit field is set by the time
        // the constructor returns.
        setContentView(onCreateContentView())
    }
}
