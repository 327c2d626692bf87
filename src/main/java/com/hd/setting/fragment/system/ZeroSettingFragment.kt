/*
 * Lets the user turn rounding of small change on or off and pick one of four numbered rules,
 * saving both choices through SpUtil. setupZeroSetting is the single path for the on/off state: it
 * swaps the button highlights and visibility of the rule area, saves the flag, and when turned on
 * fills the adapter with four rule items built by loadErasureRules. A tapped item goes to
 * selectRule, which moves the selected flag, maps the position to a rule number from 1 to 4 and
 * saves it. selectedRule and erasureRuleValues are the state shared by these steps, and
 * erasureRuleValues exists only after rounding has been turned on at least once.
 */
package com.hd.setting.fragment.system

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.setting.R
import com.hd.setting.adapter.ZeroErasureRuleAdapter
import com.hd.setting.bean.ZeroErasureRule
import com.hd.setting.databinding.FragmentZeroSettingBinding

class ZeroSettingFragment : TitleBaseFragment<FragmentZeroSettingBinding>(), View.OnClickListener {

    private lateinit var erasureRuleValues: ArrayList<ZeroErasureRule>
    private lateinit var erasureRuleTite: ArrayList<String>

    /**
     * Stays null until rounding is first turned on, then holds a rule number from 1 to 4 that
     * lines up with list index plus one.
     */
    private var selectedRule: Int? = null // 零头规则

    private val contentLayoutId = R.layout.fragment_zero_setting

    override fun setContentView(): Int = contentLayoutId

    override fun getTitle() = ResourceUtils.getString(R.string.zero_setting)

    private val ruleAdapter = ZeroErasureRuleAdapter()

    override fun init(
        viewDataBinding: FragmentZeroSettingBinding,
        savedInstanceState: Bundle?
    ) {
        // 获取是否开启零头设置
        val isTurnOnZeroSetting = SpUtil.get("isTurnOnZeroSetting", false) as Boolean
        // Also writes the flag back even though it was just read, and when it is on, the adapter
        // is filled before it is attached below.
        setupZeroSetting(isTurnOnZeroSetting) // 判断是否开启零头设置，如果开启了则加载零头展示页面

        initListener()

        val layoutManager = LinearLayoutManager(context)
        // Horizontal, so the four rule cards sit side by side in one row.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        viewDataBinding.erasureRuleRecycler.layoutManager = layoutManager
        viewDataBinding.erasureRuleRecycler.adapter = ruleAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.radio_not_erase -> { // 不抹零
                setupZeroSetting(false)
            }
            R.id.radio_erase -> { // 抹零
                setupZeroSetting(true)
            }
        }
    }

    /**
     * 设置零头
     * @param turnOn 是否开启零头
     */
    private fun setupZeroSetting(turnOn: Boolean) {
        viewDataBinding.radioNotErase.background = ResourceUtils.getDrawable(if (turnOn) R.drawable.radion_but_bg_not_focus else R.drawable.radion_but_bg_focus)
        viewDataBinding.notEraseImage.visibility = if (turnOn) View.GONE  else View.VISIBLE
        viewDataBinding.radioErase.background = ResourceUtils.getDrawable(if (turnOn)  R.drawable.radion_but_bg_focus else R.drawable.radion_but_bg_not_focus)
        viewDataBinding.eraseImage.visibility = if (turnOn) View.VISIBLE else View.GONE
        viewDataBinding.dividingLine.visibility = if (turnOn) View.VISIBLE else View.GONE// 分割线
        viewDataBinding.erasureRuleLayout.visibility = if (turnOn) View.VISIBLE else View.GONE  // 展示抹零规则
        // Saved on every call, so each tap on either button updates the stored flag at once.
        SpUtil.put(context, "isTurnOnZeroSetting", turnOn) // 保存是否抹零标记

        if (turnOn) {
            // 获取选中的零头规则
            if (selectedRule == null) {
                // Read from storage only the first time; after that the in-memory value, which
                // selectRule keeps equal to the stored one, is reused.
                selectedRule = SpUtil.get("zero_setting_rules", 1) as Int
            }

            // Rebuilt on every switch to on, so the selection shown always follows selectedRule,
            // for example rule 3 marks the item at index 2.
            loadErasureRules()
        }
    }

    private fun loadErasureRules() {
        erasureRuleTite = ArrayList()
        erasureRuleValues = ArrayList()

        // 抹零规则标题
        val rules = listOf(getString(R.string.rounding), getString(R.string.wipe_down_yuan), getString(R.string.round_the_corner), getString(R.string.wipe_down_the_corne))
        erasureRuleTite.addAll(rules)
        // 抹零规则示例
        erasureRuleValues.add(ZeroErasureRule(selectedRule == 1, erasureRuleTite[0], getString(R.string.rounding_example)))
        erasureRuleValues.add(ZeroErasureRule(selectedRule == 2, erasureRuleTite[1], getString(R.string.wipe_down_yuan_example)))
        erasureRuleValues.add(ZeroErasureRule(selectedRule == 3, erasureRuleTite[2], getString(R.string.round_the_corner_example)))
        erasureRuleValues.add(ZeroErasureRule(selectedRule == 4, erasureRuleTite[3], getString(R.string.wipe_down_corne_example)))

        // toMutableList copies only the list, so the adapter shares these same ZeroErasureRule
        // objects, and selectRule's flag changes reach the adapter without setting new data.
        ruleAdapter.setNewInstance(erasureRuleValues.toMutableList())// 展示抹零示例
    }

    private fun selectRule(position: Int) {
        // Exactly one item ends up selected, the one at the tapped position.
        erasureRuleValues.forEachIndexed { index, zeroErasureRule ->
            zeroErasureRule.currentlySelected = index == position
        }

        // 保存选中的规则
        selectedRule = when (position) {
            // Position maps to rule position plus one: position 2 saves rule 3, and any position
            // above 2, such as 5, falls into else and saves 4.
            0 -> 1
            1 -> 2
            2 -> 3
            else -> 4
        }
        SpUtil.put(context, "zero_setting_rules", selectedRule)
    }

    /**
     * 初始化事件
     */
    private fun initListener() {
        viewDataBinding.radioNotErase.throttleClickListener(this)
        viewDataBinding.radioErase.throttleClickListener(this)
        // Only taps on the child view with this id count as choosing a rule.
        ruleAdapter.addChildClickViewIds(R.id.const_rounding)
        ruleAdapter.setOnItemChildClickListener { _, _, position ->
            if (!ClickRateLimiter.isFastClick()) {
                // 选择规则
                selectRule(position)
                // A full refresh is needed because two items change at once: the one newly
                // selected and the one that lost its selection.
                ruleAdapter.notifyDataSetChanged()
            }
        }
    }
}
