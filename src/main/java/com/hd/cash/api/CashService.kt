/*
 * Declares the Retrofit endpoints the cashier app calls: goods, categories and specs, the table
 * shopping cart, tables and their records, orders and payment, VIP and discount lookups, store
 * messages and login user info. Every method is a POST, and each one except getUserInfo sends a
 * DTO or a map as its request body. Each returns an unexecuted Call, so no request goes out until
 * the caller runs execute or enqueue. Most replies are wrapped in BaseResponse, but
 * getQueryTableIsOpen decodes straight into QueryTableIsOpen and reuses CloseTableDTO as its body.
 */
package com.hd.cash.api

import com.example.printlibrary.bean.InvoicesInfo
import com.quarovo.base.api.response.BaseResponse
import com.quarovo.common.bean.InvoicesInfoDTO
import com.quarovo.common.bean.OrderMessage
import com.hd.cash.api.request.AddDishesDTO
import com.hd.cash.api.request.CategoryDTO
import com.hd.cash.api.request.CheckVIPDTO
import com.hd.cash.api.request.CloseTableDTO
import com.hd.cash.api.request.DeleteDishesDTO
import com.hd.cash.api.request.DiscountDTO
import com.hd.cash.api.request.ExchangeTableDTO
import com.hd.cash.api.request.GetDishesDTO
import com.hd.cash.api.request.GetGoodsDTO
import com.hd.cash.api.request.GetTableDTO
import com.hd.cash.api.request.NumberPlate
import com.hd.cash.api.request.OpenTableDTO
import com.hd.cash.api.request.OrderStatusDTO
import com.hd.cash.api.request.PayOrderDTO
import com.hd.cash.api.request.PreVerifyDTO
import com.hd.cash.api.request.PrintSettlementDTO
import com.hd.cash.api.request.QueryEssentialGoodsDTO
import com.hd.cash.api.request.RefundWithoutCodeDTO
import com.hd.cash.api.request.ReprintShoppingListDTO
import com.hd.cash.api.request.ScanGoodsDTO
import com.hd.cash.api.request.SearchGoodsDTO
import com.hd.cash.api.request.ShopCalcGoodsReq
import com.hd.cash.api.request.StockCategoryDTO
import com.hd.cash.api.request.StockGoodsDTO
import com.hd.cash.api.request.UpdateDiscountDTO
import com.hd.cash.api.request.UpdateTablePriceDTO
import com.hd.cash.api.response.BaseVipInfo
import com.hd.cash.api.response.CategoryInfo
import com.hd.cash.api.response.CheckVIPResult
import com.hd.cash.api.response.DetailVipInfo
import com.hd.cash.api.response.DishResp
import com.hd.cash.api.response.EssentialGoodsResult
import com.hd.cash.api.response.GoodsListInfo
import com.hd.cash.api.response.GoodsSearchResult
import com.hd.cash.api.response.GoodsSpec
import com.hd.cash.api.response.GoodsSpecAttr
import com.hd.cash.api.response.GoodsSpecPrice
import com.hd.cash.api.response.GuideInfoResp
import com.hd.cash.api.response.MsgResult
import com.hd.cash.api.response.NumberPlateInfo
import com.hd.cash.api.response.PreVerifyResult
import com.hd.cash.api.response.QueryTableIsOpen
import com.hd.cash.api.response.ShopCalcGoodsResp
import com.hd.cash.api.response.StockCategory
import com.hd.cash.api.response.Storage
import com.hd.cash.api.response.TableDishes
import com.hd.cash.api.response.TableMenu
import com.hd.cash.api.response.TablePage
import com.hd.cash.api.response.UserInfo
import com.hd.cash.api.response.VipInfo
import com.hd.cash.bean.Shopping

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CashService {
    //获取所有菜品分类
    @POST("api/merchantapi/goods/store_menu/v1/list")
    fun getGoodsCategory(@Body dto: CategoryDTO): Call<BaseResponse<List<CategoryInfo>>>

    //商品列表接口
    @POST("api/merchantapi/goods/store_menu_goods/v1/cus_page")
    open fun getGoodsList(@Body dto: GetGoodsDTO): Call<BaseResponse<GoodsListInfo>>

    //获取商品规格
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/v1/query_goods_spec")
    fun getGoodsSpec(@Body params: Map<String, Any>): Call<BaseResponse<GoodsSpec>>

    //获取商品规格属性(具体规格下规格属性)
    @POST("api/merchantapi/goods/store_menu_goods/v1/query_spec_attr")
    fun getGoodsSpecAttr(@Body params: Map<String, String>): Call<BaseResponse<GoodsSpecAttr>>

    //获取商品价格（规格属性选择结果）
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/v1/query_price_by_spec")
    fun getGoodsSpecPrice(@Body params: Map<String, Any>): Call<BaseResponse<GoodsSpecPrice>>

    //扫码解析商品
    @POST("api/merchantapi/goods/v1/query")
    fun getGoodsByScan(@Body dto: ScanGoodsDTO): Call<BaseResponse<Shopping>>

    //搜索商品
    @POST("api/merchantapi/goods/v1/query_goods_list_4_app")
    fun searchGoods(@Body dto: SearchGoodsDTO): Call<BaseResponse<GoodsSearchResult>>

    //添加菜品
    @POST("api/merchantapi/order/shop_card/v1/shop_add_goods")
    fun addDishes(@Body dto: AddDishesDTO): Call<BaseResponse<DishResp>>

    //删除菜品
    @POST("api/merchantapi/order/shop_card/v1/shop_del_goods")
    fun deleteDishes(@Body dto: DeleteDishesDTO): Call<BaseResponse<DishResp>>

    //获取购物车列表
    @POST("api/merchantapi/order/shop_card/v1/shop_list_goods")
    fun getTablesDishesList(@Body dto: GetDishesDTO): Call<BaseResponse<TableDishes>>

    //分页查询导购员
    @JvmSuppressWildcards
    @POST("api/merchantapi/merchant/shopping_guide/v1/page")
    fun getGuideInfo(@Body params: Map<String, Any>): Call<BaseResponse<GuideInfoResp>>

    //查询发票二维码
    @JvmSuppressWildcards
    @POST("erp/marketingServer/v1/invoiceQrcode.json")
    fun getInvoicesInfo(@Body params: InvoicesInfoDTO): Call<BaseResponse<InvoicesInfo>>

    //查询订单状态
    @POST("api/merchantapi/order/v1/query_order_status")
    fun getOrderStatus(@Body dto: OrderStatusDTO): Call<BaseResponse<MutableList<OrderMessage>>>

    //获取订单支付状态
    @JvmSuppressWildcards
    @POST("api/merchantapi/order/trade/v1/quary_status")
    fun getPayStatus(@Body params: Map<String, Any>): Call<BaseResponse<Any>>

    //下单，购物车结算
    @POST("api/merchantapi/order/v1/erp/combine_pay_order")
    fun payOrder(@Body dto: PayOrderDTO): Call<BaseResponse<Any>>

    //获取购物车实时价格信息
    @POST("api/merchantapi/order/shop_card/v1/shop_calc_goods")
    fun shopCalcGoods(@Body dto: ShopCalcGoodsReq): Call<BaseResponse<ShopCalcGoodsResp>>

    //更新购物车商品
    @POST("api/merchantapi/order/shop_card/v1/shop_update_goods")
    fun updateDishesDiscount(@Body dto: UpdateDiscountDTO): Call<BaseResponse<Any>>

    //无码退款
    @POST("api/merchantapi/order/generate/v1/save")
    fun refundWithoutCode(@Body dto: RefundWithoutCodeDTO): Call<BaseResponse<Any>>

    //获取桌台区域列表
    @JvmSuppressWildcards
    @POST("api/merchantapi/merchant/store_table_area/v1/list")
    fun getTableArea(@Body params: Map<String, Any>): Call<BaseResponse<List<TableMenu>>>

    //获取桌台列表
    @POST("api/merchantapi/merchant/store_table/v1/open_table_page")
    fun getTableList(@Body dto: GetTableDTO): Call<BaseResponse<TablePage>>

    //打开桌台
    @POST("api/merchantapi/merchant/store_table_record/v1/open_table")
    fun openTable(@Body dto: OpenTableDTO): Call<BaseResponse<String>>

    /**
     * 店铺号牌查询接口
     */
    @POST("api/merchantapi/merchant/mc_cash_config/v1/query")
    fun queryNumberPlateIsOpen(@Body dto: NumberPlate): Call<BaseResponse<NumberPlateInfo>>

    //关闭桌台
    @POST("api/merchantapi/merchant/store_table_record/v1/close_table")
    fun setCloseTable(@Body dto: CloseTableDTO): Call<BaseResponse<String>>

    //修改桌位费
    @POST("api/merchantapi/merchant/store_table_record/v1/update_mount")
    fun updateTablePrice(@Body dto: UpdateTablePriceDTO): Call<BaseResponse<Any>>

    //重打购物小票
    @POST("api/merchantapi/order/shop_card/v1/reprint_shopping_list")
    fun reprintShoppingList(@Body dto: ReprintShoppingListDTO): Call<BaseResponse<Any>>

    //查询必选商品
    @POST("api/merchantapi/merchant/store_table_record/v1/query_must_goods")
    fun queryEssentialGoods(@Body dto: QueryEssentialGoodsDTO): Call<BaseResponse<MutableList<EssentialGoodsResult>>>

    //移桌
    @POST("api/merchantapi/merchant/store_table_record/v1/change_table")
    fun exchangeTable(@Body dto: ExchangeTableDTO): Call<BaseResponse<Any>>

    //预结算
    @POST("api/merchantapi/order/v1/check_order_goods")
    fun preVerify(@Body dto: PreVerifyDTO): Call<BaseResponse<PreVerifyResult>>

    //查询当前桌台是否已开启
    @POST("api/merchantapi/merchant/store_table_record/v1/query_table_is_open")
    fun getQueryTableIsOpen(@Body dto: CloseTableDTO): Call<QueryTableIsOpen>

    //打印结算单
    @POST("api/merchantapi/order/shop_card/v1/print_settlement")
    fun printSettlement(@Body dto: PrintSettlementDTO): Call<BaseResponse<DishResp>>

    //获取组品分类
    @POST("api/merchantapi/goods/item/v1/list")
    fun getStockCategory(@Body dto: StockCategoryDTO): Call<BaseResponse<StockCategory>>

    //获取组品列表
    @POST("api/merchantapi/goods/v1/list/store_no")
    fun getStockGoods(@Body dto: StockGoodsDTO): Call<BaseResponse<Storage>>

    //折扣方案查询
    @Headers("urlType:hezi")
    @POST("erp/prepaidServer/v1/queryPrivilegeByCode.json")
    fun getDiscountInfo(@Body dto: DiscountDTO): Call<BaseResponse<VipInfo>>

    //核验
    @Headers("urlType:hezi")
    @POST("erp/goodamcht-mcht-manager/mcht/v1/mcht_query_buy_record")
    fun checkVIPService(@Body dto: CheckVIPDTO): Call<BaseResponse<List<CheckVIPResult>>>

    //会员信息查询
    @Headers("urlType:hezi")
    @JvmSuppressWildcards
    @POST("erp/customerServer/v1/memberDetail.json")
    fun getVipInfo(@Body params: Map<String, Any>): Call<BaseResponse<BaseVipInfo>>

    //会员详细信息查询
    @Headers("urlType:hezi")
    @JvmSuppressWildcards
    @POST("erp/customerServer/v1/memberInfo.json")
    fun getVipDetailInfo(@Body params: Map<String, Any>): Call<BaseResponse<DetailVipInfo>>

    //消息模块接口
    @POST("api/merchantapi/merchant/store_message/v1/get_not_read_num")
    fun getMsgCount(@Body dto: Map<String, String>): Call<BaseResponse<MsgResult.MsgCountBean>>

    /**
     * Marks all store messages read. Like readMsg and getMsgInfo, it takes its fields as a plain
     * string map, so key names and value formats are not checked at compile time. It gets back the
     * same MsgResult type as those two, not the MsgCountBean that getMsgCount returns.
     */
    @POST("api/merchantapi/merchant/store_message/v1/read_all")
    fun readAllMsg(@Body dto: Map<String, String>): Call<BaseResponse<MsgResult>>

    /**
     * Marks one message read. The string map in the body picks which message, so a missing or
     * misspelled key is only discovered from the server reply. Numeric identifiers have to be
     * passed as strings because the map's values are String.
     */
    @POST("api/merchantapi/merchant/store_message/v1/read")
    fun readMsg(@Body dto: Map<String, String>): Call<BaseResponse<MsgResult>>

    @POST("api/merchantapi/merchant/store_message/v1/list")
    fun getMsgInfo(@Body dto: Map<String, String>): Call<BaseResponse<MsgResult>>

    //获取登录用户信息
    @Headers("urlType:hezi")
    @POST("erp/authorizer/v1/logininfo.json")
    fun getUserInfo(): Call<BaseResponse<UserInfo>>
}
