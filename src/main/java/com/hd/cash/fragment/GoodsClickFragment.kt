/*
 * Shows goods categories in a vertical list and the paged goods of the selected category in a
 * three-column grid, both fed by the activity-scoped CashViewModel. When categories arrive, the
 * first one is selected. Its id is stored in selectedId, and auto-refreshing the goods layout
 * sends a GoodsList event. The result arrives through goodsPagingFlow into the paging adapter.
 * Both refresh layouts are finished either right away when a refresh is skipped, or later when
 * loading errors or pages update. An empty selectedId means no category has been chosen yet, and
 * goods refreshes are skipped.
 */
package com.hd.cash.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.PagerFooterAdapter
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.repeatOnLifecycle
import com.quarovo.common.widget.BaseFragment
import com.hd.cash.R
import com.hd.cash.adapter.GoodsPagingListAdapter
import com.hd.cash.adapter.MenuListAdapter
import com.hd.cash.api.response.Records
import com.hd.cash.databinding.FragmentClickGoodsBinding
import com.hd.cash.viewmodel.CashViewModel
import com.hd.cash.viewmodel.GoodsEvent
import kotlinx.coroutines.flow.collectLatest

class GoodsClickFragment() : BaseFragment<FragmentClickGoodsBinding>() {

    private var selectedId = ""
    /**
     * Set only through the secondary constructor; with the no-arg constructor it stays null, and
     * taps on goods do nothing.
     */
    private var onRecordClick: ((Records) -> Unit)? = null

    constructor(block: (Records) -> Unit) : this() {
        this.onRecordClick = block
    }

    private val pagingAdapter by lazy {
        val pagingListAdapter = GoodsPagingListAdapter { _, item ->
            onRecordClick?.invoke(item)
        }
        val adapter = pagingListAdapter
        // Only refresh errors stop the spinners here; successful loads are finished by the
        // pages-updated listener below.
        adapter.addLoadStateListener { loadState ->
            when (val refreshState = loadState.refresh) {
                is LoadState.Loading, is LoadState.NotLoading -> {

                }
                is LoadState.Error -> finishLoading(viewDataBinding)

            }
        }

        adapter.addOnPagesUpdatedListener {
            // The empty-state text shows whenever the adapter holds zero items after an update.
            viewDataBinding.noDataIcon.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            val refreshLayout = viewDataBinding.refreshLayout
            // Spinners stop 800 ms after each page update, not at once.
            refreshLayout.postDelayed({
                finishLoading(viewDataBinding)

            }, 800L)

        }
        pagingListAdapter
    }

    /**
     * Both layouts are finished because either may have started the current load.
     */
    private fun finishLoading(binding: FragmentClickGoodsBinding) {
        binding.refreshLayoutMenu.finish()
        binding.refreshLayout.finish()
    }


    private val menuAdapter by lazy {
        MenuListAdapter()
    }

    private val viewModel by activityViewModels<CashViewModel>()

    private fun selectMenuItem(position: Int) {
        // selectedId must be set before autoRefresh, because the refresh listener reads it to
        // build the GoodsList event.
        selectedId = menuAdapter.getItem(position).id
        viewDataBinding.refreshLayout.autoRefresh()
    }


    override fun init(viewDataBinding: FragmentClickGoodsBinding, savedInstanceState: Bundle?) {

        // The inner call fills the goods or dishes word (chosen by retail mode) with an empty
        // argument, and that text is then placed into goods_nothing.
        viewDataBinding.noDataIcon.text = ResourceUtils.getFormattedString(
            R.string.goods_nothing, ResourceUtils.getFormattedString(
                if (AppConfig.isRetailMode()) {
                    R.string.goods
                } else {
                    R.string.dishes
                }, ""
            )
        )

        viewDataBinding.rvGoods.layoutManager = GridLayoutManager(requireContext(), 3)

        // The footer's retry action reloads the failed page through the paging adapter.
        viewDataBinding.rvGoods.adapter = pagingAdapter.withLoadStateFooter(PagerFooterAdapter { pagingAdapter.retry() })

        viewDataBinding.rvMenu.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.rvMenu.adapter = menuAdapter

        viewDataBinding.refreshLayout.addOnRefreshListener {
            // A refresh with no category yet, or a rapid repeat, only stops the spinner so it does
            // not stay stuck.
            if (selectedId.isNotEmpty() && !ClickRateLimiter.isRapidClick()) {
                viewModel.cashViewActionHandler(GoodsEvent.GoodsList(selectedId))
            } else {
                viewDataBinding.refreshLayout.finish()
            }
        }
        // Load-more is off on both layouts; further goods pages come from the paging adapter and
        // its footer.
        viewDataBinding.refreshLayoutMenu.setHasMore(false)
        viewDataBinding.refreshLayout.setHasMore(false)
        viewDataBinding.refreshLayoutMenu.addOnRefreshListener {
            if (!ClickRateLimiter.isRapidClick()) {
                viewModel.getGoodsCategory(true)
            } else viewDataBinding.refreshLayoutMenu.finish()
        }
        menuAdapter.setOnItemClickListener(object : MenuListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (ClickRateLimiter.isFastClick()) {
                    return
                }
                selectMenuItem(position)
            }

        })

        // A null or empty category list only stops the spinners and keeps the current menu items.
        // A non-empty list replaces them, selects index 0 and loads its goods.
        viewModel.categories.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                finishLoading(viewDataBinding)

            } else {
                menuAdapter.clearItems()
                menuAdapter.addItemList(it)
                menuAdapter.updateSelectedPosition(0)
                viewDataBinding.refreshLayoutMenu.finish()
                selectMenuItem(menuAdapter.selectedPosition)
            }
        }

        viewLifecycleOwner.apply {
            // collectLatest cancels an unfinished submitData when a newer PagingData is emitted.
            viewModel.goodsPagingFlow.repeatOnLifecycle(this) {
                collectLatest(pagingAdapter::submitData)
            }
        }
        // Runs after all observers and listeners are attached, so the first category result is
        // handled.
        viewModel.getGoodsCategory()

    }

    fun refreshCurrentCategory() {
        // Reloads goods for the category already selected, without touching the menu.
        selectMenuItem(menuAdapter.selectedPosition)
    }

    fun refreshGoods() {
        // Reloads the categories; when they arrive, the observer selects the first category again.
        viewDataBinding.refreshLayoutMenu.autoRefresh()
    }

    override fun setContentView() = R.layout.fragment_click_goods

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
