/*
 * Shows a horizontal list of code rows, capped at inputMax, which usually ends with one empty row
 * for the next code. Codes arrive either from the adapter, which writes typed text into an entry
 * and calls inputComplete, or from addInputCode. Both paths check values already present and
 * report repeats through OnCodeInputListener.inputRepeat. A row's delete button removes it, and a
 * fresh empty row is added when there is room. codeInputs is the list handed to the adapter with
 * setNewInstance, so each change to it must be followed by a matching notify call.
 */
package com.quarovo.common.widget.codeinput

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.common.R

class CodeInputView : RelativeLayout, CodeInputAdapter.OnInputStateListener {

    private val codeInputs = mutableListOf<InputEntity>()
    /**
     * Used when the XML attribute is absent.
     */
    private val defaultMax = 8
    private lateinit var recyclerView: RecyclerView
    private lateinit var codeInputAdapter: CodeInputAdapter
    private var inputMax = defaultMax
    private var onCodeInputListener: OnCodeInputListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)


    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With null attrs, from the one-argument constructor, the attribute is missing and
        // inputMax falls back to the default of 8.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeInputView)
        inputMax = typedArray.getInteger(R.styleable.CodeInputView_inputMax, defaultMax)
        typedArray.recycle()

        codeInputAdapter = CodeInputAdapter()
        codeInputAdapter.setOnInputStateListener(this)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView = RecyclerView(context)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        recyclerView.layoutParams = layoutParams
        recyclerView.adapter = codeInputAdapter
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.HORIZONTAL)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.code_input_divider)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Seeds one empty entry so there is a row to type in.
        codeInputs.add(InputEntity())
        codeInputAdapter.setNewInstance(codeInputs)
        addView(recyclerView)
        codeInputAdapter.addChildClickViewIds(R.id.delete)
        codeInputAdapter.setOnItemChildClickListener { adapter, _, position ->
            removeInputCode(position)
        }
    }

    /**
     * Fills the last row if it is still not complete; otherwise it appends the code while below
     * inputMax. When the list is full, the code is dropped and only the last row is redrawn: with
     * inputMax 2 and complete entries [A, B], inputCode(C) just refreshes B.
     */
    private fun inputCode(code: InputEntity) {

        if (codeInputs.last().inputType == InputEntity.INPUT_TYPE_NOT_COMPLETE) {
            codeInputs.last().value = code.value
        } else {
            if (codeInputs.size < inputMax) {
                codeInputs.add(code)
                codeInputAdapter.notifyItemInserted(codeInputs.size - 1)
                return
            }

        }
        codeInputAdapter.notifyItemChanged(codeInputs.size - 1)
    }

    /**
     * Adds a row only when there is room and no row is still not complete, so this path never
     * creates a second empty row.
     */
    private fun inputEmpty() {
        if (codeInputs.size < inputMax && !isExistEmpty()) {
            codeInputs.add(InputEntity())
            codeInputAdapter.notifyItemInserted(codeInputs.size - 1)
        }
    }

    private fun isExistEmpty(): Boolean {
        var isExist = false
        codeInputs.forEach {
            if (it.inputType == InputEntity.INPUT_TYPE_NOT_COMPLETE) {
                isExist = true
            }
        }
        return isExist
    }

    /**
     * removeAt also shrinks codeInputs, since it is the adapter's data list, so the checks below
     * see the new size; removing the only entry leaves the list empty, and it then gets a fresh
     * empty row.
     */
    private fun removeInputCode(position: Int) {
        codeInputAdapter.removeAt(position)
        if (codeInputs.size < 1) {
            inputEmpty()
        } else {
            if (codeInputs.size < inputMax && codeInputs.last().inputType == InputEntity.INPUT_TYPE_COMPLETE) {
                inputEmpty()
            }
        }
    }

    /**
     * Duplicates are found by value through InputEntity.equals; a new code fills or follows the
     * last row, then an empty row is added if there is room.
     */
    fun addInputCode(code: String) {
        val inputEntity = InputEntity(code)
        if (!codeInputs.contains(inputEntity)) {
            inputCode(inputEntity)
            inputEmpty()
        } else {
            onCodeInputListener?.inputRepeat()
        }
    }

    /**
     * Adds each unseen code in order and reports a repeat only when no code was added, which
     * includes an empty array; for ["A", "A"] on an empty list, the first A is added and the
     * second skipped, so nothing is reported.
     */
    fun addInputCode(code: Array<String>) {
        var isRepeat = true
        code.forEach {
            val inputEntity = InputEntity(it)
            if (!codeInputs.contains(inputEntity)) {
                isRepeat = false
                inputCode(inputEntity)
            }
        }
        inputEmpty()
        if (isRepeat) {
            onCodeInputListener?.inputRepeat()
        }

    }

    /**
     * Reads the text shown in the first row's field, which is set only once that row has been
     * bound; before that the !! throws.
     */
    fun getFirstInputCode(): String {
        return codeInputs.first().view!!.text.toString()
    }

    /**
     * Returns the stored value rather than the shown text; it is null while the first row is not
     * complete.
     */
    fun getFirstInputValues(): String? {
        return codeInputs.first().value
    }

    /**
     * Collects the shown text of every bound row, skipping blank ones, so text typed but not yet
     * confirmed is included too.
     */
    fun getInputCode(): List<String> {
        val codeStrings = mutableListOf<String>()
        codeInputs.forEach {
            val view = it.view
            if (view != null && !TextUtils.isEmpty(view.text.toString())) {
                codeStrings.add(view.text.toString())
            }
        }
        return codeStrings
    }

    /**
     * Empty rows are counted too.
     */
    fun getInputCodeSize(): Int {
        return codeInputs.size
    }


    /**
     * Compares the last entry by value with every entry. A count of two or more means a repeat,
     * and since repeatPosition keeps the last matching index, the last entry is the one cleared:
     * [A, B, A] gives count 2 and position 2, so the third row is emptied and redrawn.
     */
    override fun inputComplete() {
        val inputEntity = codeInputs.last()
        var repeatCount = 0
        var repeatPosition = 0
        codeInputs.forEachIndexed { index, t ->
            if (inputEntity == t) {
                repeatPosition = index
                ++repeatCount
            }
        }
        if (repeatCount >= 2) {
            onCodeInputListener?.inputRepeat()
            codeInputs[repeatPosition].value = null
            codeInputAdapter.notifyItemChanged(repeatPosition)
        } else {
            // Otherwise an empty row is appended while below inputMax, and the whole list is
            // redrawn so the completed row switches to its locked look.
            if (codeInputs.size < inputMax) {
                codeInputs.add(InputEntity())
            }
            codeInputAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Installs a new adapter instead of reusing the old one, so the listener and the delete-button
     * handling are registered again; codeInputs is cleared and reseeded with one empty entry
     * before being handed over.
     */
    fun reset() {
        codeInputAdapter = CodeInputAdapter()
        codeInputAdapter.setOnInputStateListener(this)
        recyclerView.adapter = codeInputAdapter
        codeInputs.clear()
        codeInputs.add(InputEntity())
        codeInputAdapter.setNewInstance(codeInputs)
        codeInputAdapter.addChildClickViewIds(R.id.delete)
        codeInputAdapter.setOnItemChildClickListener { adapter, _, position ->
            removeInputCode(position)
        }

    }

    /**
     * Affects only later additions; rows already past a lowered max are kept.
     */
    fun setInputMax(max: Int) {
        this.inputMax = max
    }

    fun setOnCodeInputListener(onCodeInputListener: OnCodeInputListener) {
        this.onCodeInputListener = onCodeInputListener
    }

    interface OnCodeInputListener {
        fun inputRepeat()
    }
}
