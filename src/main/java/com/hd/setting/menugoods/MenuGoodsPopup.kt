/*
 * Builds a dimmed popup that lists menu goods grouped by category. Each group carries integer
 * selection flags, which the caller reads back through getGoods after the confirm callback. create
 * must run before show or dismiss, because it initialises easyPopup; views and listeners are wired
 * when the popup builds its content view. Tapping a group row records it as selectedPosition.
 * updateGroupSelection later recounts the selected goods of that group whenever the adapter's
 * callback fires.
 */
package com.hd.setting.menugoods

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarovo.base.utils.throttleClick as click
import com.hd.setting.R
import com.hd.setting.adapter.MenuGoodsChooseAdapter
import com.hd.setting.api.response.StallMenuGood
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

class MenuGoodsPopup(
    private val context: Context,
    private val onConfirm: (() -> Unit)?
) {
    private var showCallback: (() -> Unit)? = null
    private lateinit var easyPopup: EasyPopup
    private val menuAdapter: MenuGoodsChooseAdapter by lazy {
        MenuGoodsChooseAdapter { position -> updateGroupSelection(position) }
    }
    private lateinit var recyclerMenuGoods: RecyclerView

    /**
     * 初始化菜品点单弹窗
     */
    fun create(): MenuGoodsPopup {
        // Size is a share of the screen, and integer division truncates. On a 1920x1080 screen
        // this gives 1920*62/100 = 1190 wide and 1080*89/100 = 961 high.
        val point: IntArray = ScreenUtils.getScreenSize(context)
        val width = point[0] * 62 / 100
        val height = point[1] * 89 / 100
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.stall_menu_goods_item, width, height)
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setOnViewListener { contentView, popup -> onPopupCreated(contentView, popup) }
            .apply()
        return this
    }

    /**
     * 弹窗创建完成后的初始化
     */
    private fun onPopupCreated(contentView: View, popup: EasyPopup) {
        initViews(contentView, popup)
    }

    /**
     * 初始化所有视图和事件
     */
    private fun initViews(contentView: View, popup: EasyPopup) {
        // 初始化分类列表
        recyclerMenuGoods = contentView.findViewById<RecyclerView>(R.id.recycler_menu_goods)!!
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider_dddfe_line)
        drawable?.let { itemDecoration.setDrawable(it) }
        recyclerMenuGoods.layoutManager = LinearLayoutManager(recyclerMenuGoods.context)
        recyclerMenuGoods.addItemDecoration(itemDecoration)
        recyclerMenuGoods.adapter = menuAdapter
        menuAdapter.setEmptyView(R.layout.view_empty)
        // Only these two child views are routed to handleChildClick.
        menuAdapter.addChildClickViewIds(R.id.const_dishes_item, R.id.checkbox_item_menu_goods)
        menuAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleChildClick(adapter, view, position)
        }

        // 初始化按钮事件
        contentView.findViewById<AppCompatImageView>(R.id.img_close)!!.click {
            easyPopup.dismiss()
        }
        contentView.findViewById<AppCompatButton>(R.id.button_cancel)!!
            .setOnClickListener { onCancelClick(it) }
        contentView.findViewById<CheckBox>(R.id.checkbox_menu_goods)!!
            .setOnClickListener { onSelectAllClick(contentView, it) }
        contentView.findViewById<AppCompatButton>(R.id.button_confirm)!!.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * 处理子项点击事件
     */
    private fun handleChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.const_dishes_item -> {
                // Rows with no goods ignore taps. A flag of 1 becomes 0, and any other value (0 or
                // 2) becomes 1.
                if (!menuAdapter.data[position].menuGoods.isEmpty()) {
                    menuAdapter.data[position].currentlyIsSelected =
                        if (menuAdapter.data[position].currentlyIsSelected == 1) 0 else
                            1
                    // This is the group that updateGroupSelection recounts next.
                    menuAdapter.selectedPosition = position
                    menuAdapter.notifyItemRangeChanged(0, menuAdapter.data.size)
                }
            }

            R.id.checkbox_item_menu_goods -> {
                val checkbox = view.findViewById<CheckBox>(R.id.checkbox_item_menu_goods)!!
                val isChecked = checkbox.isChecked
                // The group's checkbox sets the group flag to 2 or 0 and zeroes its count, but
                // leaves the flags of its goods untouched.
                menuAdapter.data[position].isSelected =
                    if (isChecked) 2 else 0
                menuAdapter.data[position].selectNum = 0
                menuAdapter.notifyItemRangeChanged(0, menuAdapter.data.size)
            }
        }
    }

    // 点击取消按钮
    private fun onCancelClick(view: View) {
        easyPopup.dismiss()
    }

    /**
     * 全选分类操作
     */
    private fun onSelectAllClick(contentView: View, view: View) {
        val checkbox = contentView.findViewById<CheckBox>(R.id.checkbox_menu_goods)!!
        val isChecked = checkbox.isChecked
        // Header select-all rewrites only each group's isSelected; selectNum and the goods' own
        // flags are left as they are.
        for (data in menuAdapter.data) {
            data.isSelected =
                if (isChecked) 2 else 0
        }
        menuAdapter.notifyDataSetChanged()
    }

    private fun onConfirmClick(view: View) {
        // Only the callback runs; the popup stays open until dismissed.
        onConfirm?.invoke()
    }

    /**
     * groupIndex is unused; the group always comes from selectedPosition. Example: 2 of 3 goods
     * flagged 1 gives selectNum 2, isSelected 1 and currentlyIsSelected 2. 3 of 3 gives isSelected
     * 2. A group with no goods counts 0 == 0 and also gets 2.
     */
    private fun updateGroupSelection(groupIndex: Int) {
        // Guards against a position left over from a longer list after setGoods replaced the data.
        if (menuAdapter.selectedPosition >= menuAdapter.data.size) return
        var selectCount = 0
        for (menuGoods in menuAdapter.data[menuAdapter.selectedPosition].menuGoods) {
            if (menuGoods.isSelected == 1) {
                selectCount++
            }
        }
        menuAdapter.data[menuAdapter.selectedPosition].selectNum = if (selectCount > 0) selectCount else 0
        // Any count short of the full size, including zero, takes the else branch. The payload
        // string tells the adapter which part to rebind.
        if (selectCount == menuAdapter.data[menuAdapter.selectedPosition].menuGoods.size) {
            menuAdapter.data[menuAdapter.selectedPosition].isSelected =
                2
            menuAdapter.notifyItemChanged(menuAdapter.selectedPosition, "updateClassify")
        } else {
            menuAdapter.data[menuAdapter.selectedPosition].currentlyIsSelected =
                2
            menuAdapter.data[menuAdapter.selectedPosition].isSelected =
                1
            menuAdapter.notifyItemChanged(menuAdapter.selectedPosition, "updateChild")
        }
    }

    fun dismiss(){
        easyPopup.dismiss()
    }

    fun getGoods(): List<StallMenuGood> {
        // Returns the adapter's own list, so the flags reflect every edit made in the popup.
        return menuAdapter.data
    }

    /**
     * 显示弹窗
     */
    fun show(anchorView: View, callback: (() -> Unit)?) {
        // The popup is shown at the anchor with no offset, and the callback is invoked right after
        // showing.
        easyPopup.showAtAnchorView(anchorView, 0, 0)
        showCallback = callback
        showCallback?.invoke()
    }


    /**
     * 设置分类菜品数据
     */
    fun setGoods(goods: List<StallMenuGood>) {
        // Can be called before create, since menuAdapter is created lazily on first use.
        menuAdapter.setList(goods)
    }
}
