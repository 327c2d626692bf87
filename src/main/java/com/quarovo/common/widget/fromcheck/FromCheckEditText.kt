/*
 * An EditText that takes part in FromCheckConstraintLayout validation and is configured from XML
 * attributes or the setters. When checking is on, submit() fails on empty text or on text that
 * does not fully match the configured regex. failureTips() then returns the empty-text or the
 * mismatch message, depending on which case the last submit() hit.
 */
package com.quarovo.common.widget.fromcheck

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.quarovo.common.R

class FromCheckEditText : AppCompatEditText, FromCheckContent {
    private var failureTips //校验失败提示
            : String? = null
    private var emptyTips //非空信息
            : String? = null
    private var isCheck //不需要校验为false
            = false
    private var checkRegex //校验正则
            : String? = null
    /**
     * Set by submit() so that failureTips() can tell an empty-field failure from a regex failure;
     * it keeps its value until the next submit().
     */
    private var isEmpty //是否是空
            = false

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.FromCheckEditText
        )
        failureTips = array.getString(R.styleable.FromCheckEditText_failureTips)
        emptyTips = array.getString(R.styleable.FromCheckEditText_emptyTips)
        // isCheck defaults to false, so a field without this attribute passes submit() whatever
        // its text.
        isCheck = array.getBoolean(R.styleable.FromCheckEditText_isCheck, false)
        checkRegex = array.getString(R.styleable.FromCheckEditText_checkRegex)
        array.recycle()
    }

    override fun failureTips(): String? {
        return if (isEmpty) emptyTips else failureTips
    }

    override fun reset() {
        setText(null)
    }

    fun setCheckRegex(checkRegex: String) {
        this.checkRegex = checkRegex
    }

    fun setEmptyTips(tips: String) {
        this.emptyTips = tips
    }

    fun setFailureTips(tips: String) {
        this.failureTips = tips
    }

    fun setIsCheck(isCheck: Boolean) {
        this.isCheck = isCheck
    }

    override fun submit(): Boolean {
        if (!isCheck) {
            return true
        }
        if (text.toString().isEmpty()) {
            isEmpty = true
            return false
        }
        // With checking on but no regex set, any non-empty text passes.
        if (checkRegex == null || checkRegex!!.isEmpty()) {
            return true
        }
        isEmpty = false
        // matches needs the whole text to match: with regex \d{3}, "123" passes and "1234" fails.
        return text.toString().matches(Regex(checkRegex!!))
    }
}
