/*
 * Shows two check boxes that are kept opposite to each other. On confirm it passes the dineIn flag
 * to callback and dismisses; close and cancel dismiss without calling it. dineIn follows
 * packCheckBox's checked state and stays false until a box changes. show() widens the window to
 * 30% of the screen width.
 */
package com.hd.cash.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quarovo.base.utils.click
import com.hd.cash.R
import com.hd.cash.databinding.DialogDiningTypeBinding
import me.jessyan.autosize.utils.ScreenUtils

class DiningTypeDialog(context: Context, private val callback: (Boolean) -> Unit) :
    Dialog(context, R.style.MyDialog) {

    private var binding: DialogDiningTypeBinding? = null
    private var dineIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = DataBindingUtil.inflate<DialogDiningTypeBinding>(
            LayoutInflater.from(context), R.layout.dialog_dining_type, null, false
        )
        setContentView(inflate.root)
        // The opposite box is set in turn; a CompoundButton does not notify when set to the state
        // it already has, so the two listeners stop after one round.
        inflate.diningCheckBox.setOnCheckedChangeListener { _, isChecked ->
            dineIn = !isChecked
            inflate.packCheckBox.isChecked = dineIn
        }
        inflate.packCheckBox.setOnCheckedChangeListener { _, isChecked ->
            dineIn = isChecked
            inflate.diningCheckBox.isChecked = !dineIn
        }
        inflate.ivClose.click { dismiss() }
        inflate.tvCancel.click { dismiss() }
        inflate.tvConfirm.click {
            callback(dineIn)
            dismiss()
        }
        binding = inflate
    }

    override fun show() {
        super.show()
        window?.let {
            val screenSize = ScreenUtils.getScreenSize(it.context)
            val layoutParams = it.attributes
            // On a 1920-pixel-wide screen this gives 1920 * 3 / 10 = 576 pixels.
            layoutParams.width = screenSize[0] * 3 / 10
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
    }
}
