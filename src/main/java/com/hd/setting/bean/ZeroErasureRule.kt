package com.hd.setting.bean

/* 功能描述：抹零规则
 *
 */
class ZeroErasureRule  (
    var currentlySelected: Boolean,//是否默认选中
    val zeroRuleTitle: String,//规则显示标题
    val zeroRuleContext: String//规则内容
     )
