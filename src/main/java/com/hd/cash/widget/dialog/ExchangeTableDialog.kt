/*
 * Shows a dialog for choosing a table: the right list holds area menus, the left five-column grid
 * pages the tables of the selected menu, and tapping a table reports its id, area name and table
 * number through selectTable. Data comes from the host. callMenu asks it to reload menus, which
 * come back through updateMenuList, and callTablePage asks for one menu id's tables, which the
 * host submits to pagingAdapter. selectedIndex links the highlighted menu to the table request.
 * Both refresh views are finished by stopRefreshing when table pages update or a load fails.
 */
package com.hd.cash.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.recyclerview.adapter.PagerFooterAdapter
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.click
import com.hd.cash.R
import com.hd.cash.adapter.TableMenuListAdapter
import com.hd.cash.adapter.TablePagingAdapter
import com.hd.cash.api.response.TableMenu
import com.hd.cash.databinding.DialogExchangeTableBinding
import me.jessyan.autosize.utils.ScreenUtils

@SuppressLint("NotifyDataSetChanged")
class ExchangeTableDialog(
    context: Context,
    private var menuList: List<TableMenu>?,
    private var callMenu: () -> Unit,
    private var callTablePage: (Long) -> Unit,
    private var selectTable: (Long, String, String) -> Unit
) : Dialog(context, R.style.MyDialog) {

    private var binding: DialogExchangeTableBinding? = null
    /**
     * Index into menuAdapter of the highlighted menu; it survives menu reloads, so a refresh keeps
     * the same area while it is still in range.
     */
    private var selectedIndex: Int = 0

    val pagingAdapter by lazy {
        // The area name is read from the menu at selectedIndex at click time, not at load time; a
        // null id or text becomes 0L or "".
        val adapter = TablePagingAdapter { table ->
            selectTable(
                table.tableId ?: 0L,
                menuAdapter.getItem(selectedIndex).areaName ?: "",
                table.tableNo ?: ""
            )
        }
        //刷新状态监听
        adapter.addLoadStateListener { states ->
            when (states.refresh) {
                is LoadState.Loading -> {
                }
                is LoadState.NotLoading -> {
                }
                is LoadState.Error -> stopRefreshing()
            }
        }
        // leftTitle shows only while the grid is empty, and any page update also ends both refresh
        // animations.
        adapter.addOnPagesUpdatedListener {
            binding?.leftTitle?.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            //数据加载完成 需要调用完成动画
            stopRefreshing()
        }
        return@lazy adapter
    }

    private val menuAdapter by lazy { TableMenuListAdapter(false) }

    fun notifySelectedTable() {
        // An out-of-range index, such as after the menu list shrinks, resets to 0 and loads the
        // first menu's tables; a null id on the selected menu throws.
        if (menuAdapter.itemCount > selectedIndex) {
            callTablePage.invoke(menuAdapter.getItem(selectedIndex).id!!.toLong())
        } else {
            selectedIndex = 0
            if (menuAdapter.itemCount > 0) {
                callTablePage.invoke(menuAdapter.getItem(selectedIndex).id!!.toLong())
            }
        }
    }

    /**
     * An empty list leaves the current menus in place and only updates leftTitle. With isInitial
     * the table request is skipped, because show() makes it.
     */
    fun updateMenuList(list: List<TableMenu>, isInitial: Boolean = false) {
        if (list.isNotEmpty()) {
            menuAdapter.clearItems()
            menuAdapter.addItemList(list)
            if (!isInitial) {
                notifySelectedTable()
            }
            // Runs after notifySelectedTable, which may reset selectedIndex to 0, so the highlight
            // matches the menu whose tables were requested.
            menuAdapter.setSelectedPosition(selectedIndex)
        }
        binding?.leftTitle?.visibility = if (menuAdapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogExchangeTableBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_exchange_table,
            null,
            false
        )
        // Kept in a field so stopRefreshing, updateMenuList and the pages listener can reach the
        // views; before onCreate they only touch a null binding and do nothing.
        this.binding = binding
        setContentView(binding.root)
        binding.ivClose.click {
            dismiss()
        }
        // A vertical and a horizontal divider with the same drawable draw lines both between rows
        // and between columns of the grid.
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.table_divider)!!)
        val divideLine = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        divideLine.setDrawable(ContextCompat.getDrawable(context, R.drawable.table_divider)!!)
        binding.leftList.addItemDecoration(divider)
        binding.leftList.addItemDecoration(divideLine)
        binding.leftList.layoutManager = GridLayoutManager(context, 5)
        //下拉加载任然是尾部刷新
        binding.leftList.adapter = pagingAdapter.withLoadStateFooter(PagerFooterAdapter(pagingAdapter::retry))
        binding.rightList.layoutManager = LinearLayoutManager(context)
        binding.rightList.adapter = menuAdapter
        binding.leftRefresh.addOnRefreshListener {
            if (menuAdapter.getItems().isNotEmpty()) {
                // A rapid repeat is finished at once with no request, so the spinner does not stay
                // up.
                if (ClickRateLimiter.isRapidClick()) { stopRefreshing(); return@addOnRefreshListener }
                notifySelectedTable()
            } else {
                //防止出现特殊情况 导致没有菜单 然后一直显示加载中
                stopRefreshing()
            }
        }
        binding.leftRefresh.setHasMore(false)

        binding.rightRefresh.addOnRefreshListener {
            if (ClickRateLimiter.isRapidClick()) { stopRefreshing(); return@addOnRefreshListener }
            callMenu.invoke()
            // The spinner stops right after asking for menus and does not wait for updateMenuList.
            stopRefreshing()
        }
        binding.rightRefresh.setHasMore(false)

        menuAdapter.setOnAreaClickListener(object : TableMenuListAdapter.OnAreaClickListener {
            override fun onAreaClick(i: Int) {
                // Fast repeats are dropped. Otherwise the new area is highlighted, and autoRefresh
                // runs the leftRefresh listener, which loads that area's tables.
                if (ClickRateLimiter.isFastClick()) return
                selectedIndex = i
                menuAdapter.setSelectedPosition(i)
                menuAdapter.notifyDataSetChanged()
                binding.leftRefresh.autoRefresh()
            }

        })

        // Preloaded menus are shown without a table request; show() requests tables for them.
        menuList?.let {
            if (it.isNotEmpty()) {
                updateMenuList(it, true)
            }
        }
    }

    private fun stopRefreshing() {
        binding?.let {
            it.leftRefresh.finish()
            it.rightRefresh.finish()
        }
    }

    override fun show() {
        super.show()
        window?.let {
            val size = ScreenUtils.getScreenSize(it.context)
            val layoutParams = it.attributes
            // Four fifths of each screen side, e.g. a 1920×1080 screen gives a 1536×864 dialog.
            layoutParams.width = (size[0] * 4) / 5
            layoutParams.height = (size[1] * 4) / 5
            it.attributes = layoutParams
        }
        // Every show reloads the tables of the selected menu, or of the first one if the index is
        // out of range.
        notifySelectedTable()
    }
}
