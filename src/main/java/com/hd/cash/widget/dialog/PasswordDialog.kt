/*
 * Collects a six-digit numeric password through a keypad inside the dialog and hands the finished
 * string to block. Key presses arrive through the KeyboardListener callbacks. These fill or clear
 * the six PasswordBean slots in passwords and redraw each box's mask and highlight. Once the last
 * slot is filled, the dialog locks out further digits and calls block with the digits in slot
 * order; a back press unlocks it. viewSet wipes the slots and the lock, so show and showError each
 * start a fresh entry.
 */
package com.hd.cash.widget.dialog

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.click
import com.quarovo.base.utils.dp2px
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.quarovo.common.widget.keyboard.KeyboardDecorationSameSpan
import com.hd.cash.R
import com.hd.cash.bean.PasswordBean
import com.hd.cash.databinding.DialogPasswordAuthBinding

class PasswordDialog(context: Context, private val block: (String) -> Unit) : Dialog(context, R.style.MyDialog), KeyboardAdapter.KeyboardListener {

    private lateinit var binding: DialogPasswordAuthBinding
    /**
     * There are six slots, one per digit box. A slot counts as filled when its password is
     * non-empty, and the filled slots always form a prefix of the list.
     */
    private val passwords = mutableListOf<PasswordBean>()
    /**
     * Set once all six digits are in, so that further key presses cannot change the submitted
     * value while the caller handles it.
     */
    private var isLock = false

    override fun show() {
        super.show()
        // Dialog.show runs onCreate on first display, so binding is ready here. Every show clears
        // any digits left from an earlier attempt.
        viewSet(binding)
    }

    fun showError(errorStr: String) {
        binding.passErrorText.text = errorStr
        // Keeps the new error text but empties all six boxes so the user can retype.
        viewSet(binding)
    }

    private fun viewSet(binding: DialogPasswordAuthBinding) {
        isLock = false
        passwords.clear()
        passwords.add(PasswordBean(binding.tv0, ""))
        passwords.add(PasswordBean(binding.tv1, ""))
        passwords.add(PasswordBean(binding.tv2, ""))
        passwords.add(PasswordBean(binding.tv3, ""))
        passwords.add(PasswordBean(binding.tv4, ""))
        passwords.add(PasswordBean(binding.tv5, ""))

        passwords.forEach {
            it.view.text = ""
            // Every box gets the normal background here; a box is only highlighted once updateKey
            // runs after a key press.
            it.view.setBackgroundDrawable(it.view.context.resources.getDrawable(R.drawable.bg_pass_normal))
        }
    }

    //转化List<password> bean成String
    private fun toStr(data: MutableList<PasswordBean>): String {
        // Joins the digits in slot order, e.g. slots holding 1,2,3,4,5,6 give "123456".
        val sb = StringBuffer()
        data.forEach {
            sb.append(it.password)
        }
        return sb.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_password_auth, null, false)
        setContentView(binding.root)
        // Touching outside cancels the dialog only while the Android monkey test tool is driving
        // the UI.
        setCanceledOnTouchOutside(ActivityManager.isUserAMonkey())
        setDialogView()
    }

    private fun setDialogView() {
        val binding = binding
        viewSet(binding)

        // Twelve keys in three columns make a 4x3 pad. The empty entry at index 9 is a blank key,
        // which onKeyInput does not store.
        binding.keyboard.setKeyList(arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "back"))
        binding.keyboard.initKeyboard(this, R.layout.item_board_keybord, 3, KeyboardDecorationSameSpan(3, dp2px(0f), dp2px(0f)))

        binding.ivClose.click {
            dismiss()
        }

        binding.tvForgetPass.click {
            ToastUtils.show("请前往示例管家APP-我的-设置-商户管理密码设置进行操作")
        }
    }

    override fun onBackInput() {
        isLock = false
        // Deleting clears both the lock and the error, so a completed entry can be corrected and
        // submitted again.
        binding.passErrorText.text = ""
        updateKey("")
    }

    override fun onKeyInput(key: String) {
        if (isLock) return
        if (key.isNotEmpty())
            updateKey(key)

        // Checked after every key, so the sixth digit triggers submission at once. E.g. after
        // 1,2,3,4,5,6, block receives "123456" once, and later keys are ignored until a back press
        // or a reset.
        if (passwords.last().password.isNotEmpty()) { //已经填写满了密码
            isLock = true
            block(toStr(passwords))
        }
    }

    private fun updateKey(key: String) {
        try {
            if (key.isEmpty()) {
                //删除
                passwords.last { it.password.isNotEmpty() }.let {
                    it.password = ""
                    it.view.text = if (it.password.isEmpty()) "" else "*"
                    it.view.setBackgroundDrawable(it.view.context.resources.getDrawable(if (it.password.isEmpty()) R.drawable.bg_pass_select else R.drawable.bg_pass_normal))
                }
            } else {
                passwords.first { it.password.isEmpty() }.let {
                    it.password = key
                    it.view.text = if (it.password.isEmpty()) "" else "*"
                    it.view.setBackgroundDrawable(it.view.context.resources.getDrawable(if (it.password.isEmpty()) R.drawable.bg_pass_select else R.drawable.bg_pass_normal))
                }
            }
        } catch (e: Exception) {
            //没有可删除或可填写的位置时忽略
        } finally {
            //高亮下一个待输入位置
            try {
                // The finally block sets the final look whatever branch ran above. Every box goes
                // back to normal, then the first empty box is highlighted as the next input
                // position; no box is highlighted when all six are filled.
                passwords.forEach {
                    it.view.setBackgroundDrawable(context.resources.getDrawable(R.drawable.bg_pass_normal))
                }
                passwords.firstOrNull { it.password.isEmpty() }?.let {
                    it.view.text = ""
                    it.view.setBackgroundDrawable(it.view.context.resources.getDrawable(R.drawable.bg_pass_select))
                }
            } catch (e: Exception) {
            }
        }
    }
}
