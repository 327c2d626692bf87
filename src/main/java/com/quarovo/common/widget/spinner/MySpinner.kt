/*
 * Shows the chosen text with an arrow at the right and, when tapped, opens a SpinnerDropDown popup
 * for this view. init reads the XML attributes, builds the popup and the child views, and
 * registers this view as the popup's listener. The popup's onSelect calls come back here, set the
 * shown text and go on to the OnSpinnerListener. onMeasure sizes the popup from this view's width
 * on every pass. Call setOnSpinnerListener before setSpinnerData, because a default selection is
 * reported while the data loads.
 */
package com.quarovo.common.widget.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quarovo.common.R
import com.quarovo.common.widget.spinner.drow.SpinnerDropDown

/**
 * 自定义下拉框
 */
class MySpinner : RelativeLayout, SpinnerDropDown.OnSpinnerDropDownListener {

    private var decorationSpace: Float = 0f//分割线的高度
    private var hint: String? = null //提示文字
    private var textSize = 18f//字体大小
    private var maxPopupHeight = 0f//下拉框最大高度
    /**
     * Passed to the dropdown with each setSpinnerData; when true the first row is selected and
     * reported as soon as data is loaded.
     */
    private var isDefaultSelect = true//是否默认选中
    private lateinit var arrow: ImageView
    private lateinit var textView: TextView
    private lateinit var spinnerDialog: SpinnerDropDown
    private var onSpinnerListener: OnSpinnerListener? = null
    private val textViewLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    private val arrowLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    /**
     * Half the dropdown margin, with 0.5 added before the later toInt rounds it: a 9px margin
     * gives 5.0, so 5px.
     */
    private val offsetX: Float = resources.getDimension(R.dimen.spinner_drop_down_margin) / 2 + 0.5f

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        init(attrs)
    }

    /**
     * Attributes are read first because decorationSpace and maxPopupHeight are needed to build the
     * popup. Without an AttributeSet decorationSpace stays 0, while an XML tag that lacks the
     * attribute gets 1.
     */
    private fun init(set: AttributeSet?) {
        //获取自定义属性的值
        set?.let {
            val typedArray = context.obtainStyledAttributes(set, R.styleable.MySpinner)
            isDefaultSelect = typedArray.getBoolean(R.styleable.MySpinner_isDefaultSelect, isDefaultSelect)
            hint = typedArray.getString(R.styleable.MySpinner_hint)
            decorationSpace = typedArray.getDimension(R.styleable.MySpinner_decorationSpace, 1f)
            // The dimension arrives in pixels and is divided by scaledDensity so textView gets sp;
            // at scaledDensity 2 a 36px value gives 18, and with no attribute the default stays
            // 18.
            textSize = typedArray.getDimension(R.styleable.MySpinner_textSize, textSize * resources.displayMetrics.scaledDensity) / resources.displayMetrics.scaledDensity
            maxPopupHeight = typedArray.getDimension(R.styleable.MySpinner_maxPopupHeight, 0f)
            typedArray.recycle()
        }
        // Only decorationSpace is passed, so the dropdown rows keep SpinnerDropDown's own text
        // size default.
        spinnerDialog = SpinnerDropDown(context, decorationSpace)

        // Zero, the default when the attribute is missing, means no cap is passed to the popup.
        if (maxPopupHeight > 0f) {
            spinnerDialog.setMaxHeight(maxPopupHeight.toInt())
        }
        spinnerDialog.viewDataBinding
        // Registered before any data is set, so the default-selection callback from setSpinnerData
        // reaches onSelect.
        spinnerDialog.setOnSpinnerDropDownListener(this)

        textView = TextView(context)
        textView.textSize = textSize //字体大小
        textView.setTextColor(context.resources.getColor(R.color.spinner_text_color))
        val textMargin = context.resources.getDimension(R.dimen.spinner_drop_down_text_padding_top).toInt()
        val textPadding = context.resources.getDimension(R.dimen.spinner_drop_down_text_padding_start).toInt()
        // The horizontal padding uses the same dimension as the dropdown divider's side insets.
        textView.setPadding(textPadding, textMargin, textPadding, textMargin)

        arrow = ImageView(context)
        arrow.setImageResource(R.mipmap.spinner_arrow)
        arrowLayoutParams.addRule(ALIGN_PARENT_RIGHT)
        arrowLayoutParams.addRule(CENTER_VERTICAL)
        // Raw pixels, not scaled by density.
        arrowLayoutParams.rightMargin = 5


        addView(textView, textViewLayoutParams)
        addView(arrow, arrowLayoutParams)
        // The whole view, not only the arrow, opens the popup, and this view is passed as its
        // anchor.
        setOnClickListener {
            spinnerDialog.showPopupWindow(this)
        }

        // The hint shows while the text is empty, including after a reset that clears the
        // selection and sends an empty string.
        hint?.let {
            textView.hint = hint
        }
    }

    /**
     * Called by the dropdown on a tap, on a default selection in setSpinnerData, or on reset;
     * after a reset without a default, position is -1 and text is empty.
     */
    override fun onSelect(text: String, position: Int) {
        textView.text = text
        onSpinnerListener?.onSelect(text, position)
    }

    /**
     * 重置
     */
    fun reset() {
        // The text changes through the onSelect callback the dropdown fires; if the selection is
        // already in its reset state, nothing happens.
        spinnerDialog.reset()
    }

    /**
     * 设置监听
     */
    fun setOnSpinnerListener(listener: OnSpinnerListener) {
        this.onSpinnerListener = listener
    }

    /**
     * 设置选中
     */
    fun setSelect(pos: Int,text:String) {
        // Sets the text directly and does not notify onSpinnerListener. The dropdown also stops
        // treating row 0 as the default, so a later reset clears the selection instead of going
        // back to the first row.
        textView.text = text
        spinnerDialog.setSelectPos(pos)
    }

    /**
     * 设置数据
     */
    fun setSpinnerData(data: Array<String>) {
        // Replaces all rows; with isDefaultSelect the first row is reported through onSelect
        // before this returns, and an empty array leaves nothing selected.
        spinnerDialog.setSpinnerData(data, isDefaultSelect)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredWidth is read after super.onMeasure, so it holds this pass's width. With 300px
        // and offsetX 5 the popup is 295px wide and shifted 5px left.
        spinnerDialog.setWidth(measuredWidth - offsetX.toInt())
        spinnerDialog.setOffsetX(-offsetX.toInt())
    }

    /**
     * 获取选中下的文字
     */
    fun getSelectItem(): String? {
        // Reads the dropdown's flags, so this is null when nothing is selected, for example after
        // a reset without a default.
        return spinnerDialog.getSelectItem()
    }

    interface OnSpinnerListener {
        fun onSelect(text: String, position: Int)
    }
}
