/*
 * Edits an order remark with a 50-character limit and manages reusable remark templates shown as
 * tags. onCreate inflates the layout, installs the input filters, seeds the field with the passed
 * remark and loads stored templates into flTemplate. Tapping a tag appends its text to the remark
 * through fillRemark. Add-template mode reveals an input whose text becomes a new tag, and leaving
 * that mode or confirming writes the tag list back to AppConfig as JSON. Confirm hands the remark
 * to callback and dismisses, while show and dismiss reset the scroll and edit-mode flags that the
 * layout listener and buttons read.
 */
package com.hd.cash.widget.dialog

import android.widget.EditText
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.GsonUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.bean.FlowItem
import com.hd.cash.R
import com.hd.cash.databinding.PopRemarkBinding
import me.jessyan.autosize.utils.ScreenUtils
import java.util.regex.Pattern

class RemarkDialog(context: Context, private val remarkStr: String, private val callback: (remark: String) -> Unit) : Dialog(context, R.style.MyDialog) {

    private val et_search by lazy { findViewById<EditText>(R.id.et_search)!! }
    private val et_remark by lazy { findViewById<EditText>(R.id.et_remark)!! }

    private lateinit var binding: PopRemarkBinding
    /**
     * True only while the add-template input is showing; the search button does nothing otherwise.
     */
    private var isAdding = false
    private val lengthFilter = InputFilter.LengthFilter(50)
    /**
     * Set by show so the first layout pass after opening skips the auto-scroll; the layout
     * listener clears it again.
     */
    private var suppressScroll = false
    /**
     * Rejects a whole insertion if it contains any listed ASCII punctuation: returning an empty
     * string drops it, and null keeps it as typed. Full-width characters such as the ； separator
     * are not in the class, so they pass.
     */
    private val symbolFilter = InputFilter { source, _, _, _, _, _ ->
        val symbolRegex = "[`~!@#$%^&*()_+=|{}:'\",\\[\\].<>/?~]"
        val symbolPattern = Pattern.compile(symbolRegex)
        val matcher = symbolPattern.matcher(source.toString())
        if (matcher.find()) "" else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_remark, null, false)
        setContentView(binding.root)

        // Length is checked before symbols, and TextView also runs these filters on setText, so
        // text written by fillRemark is held to 50 characters as well.
        binding.etRemark.filters = arrayOf(lengthFilter, symbolFilter)
        binding.etSearch.filters = arrayOf(lengthFilter, symbolFilter)

        // The initial remark is placed as is, without adding a separator.
        fillRemark(remarkStr, true)
        binding.searchBtn.setClickListener {
            if (!isAdding) return@setClickListener
            val search = et_search.text
            search?.let {
                if (search.isNotEmpty()) {
                    addFlowItem(search.toString())
                    et_search.setText("")
                }
            }
        }
        // Leaves edit mode and saves the templates before reporting, so tags added in this session
        // persist even if the done button was never pressed.
        binding.tvConfirm.setClickListener {
            confirmCancel()
            callback(if (et_remark.text.isNullOrEmpty()) "" else et_remark.text.toString())
            dismiss()
        }
        binding.tvCancel.setClickListener {
            dismiss()
        }
        binding.ivClose.setClickListener {
            dismiss()
        }
        binding.tvAddTemplate.setClickListener {
            isAdding = true
            setEditMode(isAdding)
        }
        binding.tvAddTemplateOver.setClickListener {
            confirmCancel()
        }
        binding.flTemplate.apply {
            setMaxLines(MAX_LINES)
            // Resize the template area and follow its growth with the scroll view
            addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                adjustListHeight(binding, binding.flTemplate.height)
                if (suppressScroll) {
                    suppressScroll = false
                    return@addOnLayoutChangeListener
                }
                // After 300 ms, scrolls by the current offset plus the growth of the bottom edge;
                // with scrollY 40 and bottom moving from 200 to 260 it scrolls by 100.
                postDelayed({
                    val lastY = binding.svTemplate.scrollY.plus(bottom - oldBottom)
                    binding.svTemplate.smoothScrollBy(0, lastY)
                }, 300)
            }

            // Tapping a tag outside delete mode appends its text to the remark; the second handler
            // only shows the limit toast.
            setListener({ isDelete, item ->
                if (!isDelete) fillRemark(item.text, false)
            }, {
                ToastUtils.show(ResourceUtils.getString(R.string.remak_str_limit_tips))
            })
        }

        binding.etRemark.addTextChangedListener(RemarkTextWatcher(binding))
        loadTemplates()
    }

    /**
     * Shared by the confirm and add-done buttons: exits edit mode and persists the current tags.
     */
    private fun confirmCancel() {
        isAdding = false
        setEditMode(false)
        saveTemplates()
    }

    private fun addFlowItem(text: String) {
        val info = FlowItem(text)
        binding.flTemplate.addItem(info)
    }

    /**
     * Clears the mode flags after closing, so a reused instance reopens in view mode.
     */
    override fun dismiss() {
        super.dismiss()
        suppressScroll = false
        isAdding = false
        setEditMode(false)
    }

    companion object {
        const val MAX_LINES = 5
    }

    private class RemarkTextWatcher(val binding: PopRemarkBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.tvRemarkCount.text = if (s.isNullOrEmpty()) "0/50" else s.length.toString() + "/50"
        }
    }

    /**
     * Caps the template scroll view once the tag area is taller than 300 px. Its height becomes
     * the screen height left after the other content, but no more than 320: a 1080 px screen with
     * 900 px of other content gives 180, and with 600 px it gives 320. Otherwise it wraps its
     * content.
     */
    private fun adjustListHeight(binding: PopRemarkBinding, maxHeightListView: Int) {
        val screenSize = ScreenUtils.getScreenSize(context)
        val totalHeight = totalContentHeight(binding)
        val layoutParams = binding.svTemplate.layoutParams
        if (maxHeightListView > 300) {
            val maxHeight = screenSize[1] - totalHeight
            layoutParams.height = if (maxHeight > 320) 320 else maxHeight
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.svTemplate.layoutParams = layoutParams
    }

    /**
     * Sums the measured heights plus vertical margins of the fixed views, then adds the scroll
     * view's own margins. It relies on the last measure pass, so views not yet measured count as
     * zero.
     */
    private fun totalContentHeight(binding: PopRemarkBinding): Int {
        var height = 0
        height += measureWithMargins(binding.tv)
        height += measureWithMargins(binding.tvName)
        height += measureWithMargins(binding.tvRemarkTitle)
        height += measureWithMargins(binding.etRemark)
        height += measureWithMargins(binding.line)
        height += measureWithMargins(binding.tvCancel)
        height += (binding.svTemplate.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        height += (binding.svTemplate.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        return height
    }

    private fun measureWithMargins(childView: View): Int {
        var height = childView.measuredHeight
        height += (childView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        height += (childView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        return height
    }

    /**
     * Add mode shows the input, the add button and the done button, and hides the add-template
     * link. Leaving it hides the done button with INVISIBLE, so it keeps its space, and removes
     * the input row with GONE. The mode is also passed on to flTemplate.
     */
    private fun setEditMode(isEditing: Boolean) {
        if (isEditing) {
            binding.etSearch.visibility = View.VISIBLE
            binding.searchBtn.visibility = View.VISIBLE
            binding.tvAddTemplateOver.visibility = View.VISIBLE
            binding.tvAddTemplate.visibility = View.GONE
        } else {
            binding.etSearch.visibility = View.GONE
            binding.searchBtn.visibility = View.GONE
            binding.tvAddTemplateOver.visibility = View.INVISIBLE
            binding.tvAddTemplate.visibility = View.VISIBLE
        }
        binding.flTemplate.setState(isEditing)
    }

    private var templateInfos: List<FlowItem>? = null

    /**
     * Read or parse errors are swallowed, leaving templateInfos null so the tag area keeps its
     * current data.
     */
    private fun loadTemplates() {
        try {
            val loadData = AppConfig.orderRemarkTemplate
            println("initData: AppRemarkTemplate$loadData")
            if (!loadData.isNullOrEmpty()) {
                templateInfos = GsonUtils.jsonToList(loadData, FlowItem::class.java)
            }
        } catch (_: Exception) {
        }
        templateInfos?.let {
            binding.flTemplate.setData(it)
        }
    }

    /**
     * An empty tag list is not written, so after every tag is deleted the previously stored JSON
     * stays and loads again next time.
     */
    private fun saveTemplates() {
        try {
            val templates = binding.flTemplate.getData()
            if (templates.isNotEmpty()) {
                val saveData = GsonUtils.getGson().toJson(templates)
                AppConfig.orderRemarkTemplate = saveData
                println("saveData: AppRemarkTemplate" + AppConfig.orderRemarkTemplate)
            }
        } catch (_: Exception) {
        }
    }

    // Appends a template tag to the remark, separated by full-width semicolons
    private fun fillRemark(templateTag: String, isDefault: Boolean) {
        // With isDefault false, an empty remark and tag A give A；, remark X gives X；A；, and remark
        // X； also gives X；A；. An empty tag sets the field to empty, whatever it held.
        val remarkTemplate = binding.etRemark.text
        val finalRemarkStr: String = if (!isDefault) {
            if (remarkTemplate.isNullOrEmpty() || templateTag.isEmpty()) {
                if (templateTag.isEmpty()) templateTag else "$templateTag；"
            } else {
                if (remarkTemplate.toString().endsWith("；")) "$remarkTemplate$templateTag；" else "$remarkTemplate；$templateTag；"
            }
        } else {
            templateTag
        }
        binding.etRemark.setText(finalRemarkStr)
        // The cursor moves to the end so further typing continues after the appended text.
        binding.etRemark.setSelection(binding.etRemark.length())
        binding.tvRemarkCount.text = if (binding.etRemark.text.isEmpty()) "0/50" else binding.etRemark.text.length.toString() + "/50"
    }

    override fun show() {
        super.show()
        // Set after super.show so the layout triggered by opening does not auto-scroll the
        // template list.
        suppressScroll = true
        window?.let {
            val wH = ScreenUtils.getScreenSize(it.context)
            val attributes = it.attributes
            // Width is half the screen width; height follows the content.
            attributes.width = wH[0] / 2
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }
    }
}
