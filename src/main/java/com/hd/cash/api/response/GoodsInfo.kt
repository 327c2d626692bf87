package com.hd.cash.api.response

data class GoodsInfo(
	val id: Long,//	开单商品id
	val type: Int,//	商品类型
	val goodsSkuCode:String? = null,//	商品编码
	var goodsId: String? = null,//	商品ID
	var goodsName: String? = null,//	商品名称
	val goodsSpec: String? = null,//	规格
	var attrNames: String? = null,//	商品规格名称
	var attrIds: String? = null,//	商品规格ID
	var goodsNum: String,//	销售数量
	val price: Long,//	商品单价
	val packPrice: Long,//	包装费
	val isDish: String? = null,//	是否加菜，0表示下单
	val isEmpty: Int = 0,//	是否为空库位
	var goodsDiscountAmount: Long = 0L,//	商品总的折扣金额
	var goodsErrorType: Int=0,//	商品错误类型
	var goodsStockNumber: String? = null,//	现场库存数量
	val failure: Int? = null,//	失败
	var goodsImages: String? = null,//	商品图片
	var status: Int = 0,//	拆零状态
	val Ids: List<Long>? = null,//	更新ID
	val remark: String? = null,//	备注
	val isDiscount: Int? = null,//	是否存在优惠规则
	val vipPrice: Long? = null,//	商品VIP售价
	var isShowHeadView: Boolean = false,//	是否显示头部视图
	var mustDish: Int? = null,//是否为必点菜，1表示必点菜
){
	/**
	 * 必点菜类型
	 */
	companion object {
		class MustDish{
			/**
			 * Values for mustDish: TYPE_NECESSARILY (1) marks a must-order dish, TYPE_DEFAULT (0)
			 * an ordinary one.
			 */
			companion object {
				const val TYPE_DEFAULT = 0 //默认
				const val TYPE_NECESSARILY = 1 //表示必点菜
			}
		}
	}

	/**
	 * Returns "下单" only when isDish is exactly "0"; any other value is appended after the "加菜"
	 * label.
	 */
	fun isDishes():String{
		return if (isDish!="0"){
			"加菜 $isDish"
		}else{
			"下单"
		}
	}

}
