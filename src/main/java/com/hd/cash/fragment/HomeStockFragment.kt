/*
 * Only inflates fragment_home_stock; init sets up nothing and onDestroyView just calls the parent,
 * so all content comes from the layout.
 */
package com.hd.cash.fragment

import android.os.Bundle
import com.quarovo.common.widget.BaseFragment
import com.hd.cash.R
import com.hd.cash.databinding.FragmentHomeStockBinding

class HomeStockFragment : BaseFragment<FragmentHomeStockBinding>() {

	override fun setContentView() = R.layout.fragment_home_stock

	override fun init(viewDataBinding: FragmentHomeStockBinding, savedInstanceState: Bundle?) {
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}


}
