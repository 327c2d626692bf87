/*
 * Declares the goods-management HTTP API as a Retrofit interface: each method maps to one POST
 * endpoint whose relative path resolves against the base URL of the Retrofit instance that creates
 * it. The argument is serialized as the request body by that instance's converter. Every method
 * returns an unexecuted Call wrapping BaseResponse of a payload type, so nothing is sent until the
 * caller runs execute or enqueue, and each Call can run only once. Writes mostly carry Unit or
 * String payloads, while queries return typed response classes.
 */
package com.hd.management.api

import com.quarovo.base.api.response.BaseResponse
import com.quarovo.base.api.response.QueryCategoryResp
import com.hd.management.api.request.AddCashierCategoryGoodsDTO
import com.hd.management.api.request.AddGoodsDTO
import com.hd.management.api.request.BarcodeQueryDTO
import com.hd.management.api.request.BatchAddSaveDTO
import com.hd.management.api.request.CashierCategoryDTO
import com.hd.management.api.request.DeleteCashierCategoryGoodsDTO
import com.hd.management.api.request.EditGoodsCashierCategoryDTO
import com.hd.management.api.request.GoodsByCashierCategoryResp
import com.hd.management.api.request.GuQingGoodsDTO
import com.hd.management.api.request.QueryCashierCategoryGoodsDTO
import com.hd.management.api.request.QueryGoodsDTO
import com.hd.management.api.request.QueryGoodsNumDTO
import com.hd.management.api.request.SysConfigStoreStatesDTO
import com.hd.management.api.request.UpdateGoodsClassifySortDTO
import com.hd.management.api.request.UpdateGuQingGoodsStatusDTO
import com.hd.management.api.request.UpdateMenuGoodsDTO
import com.hd.management.api.request.UpdateMenuOrderDTO
import com.hd.management.api.response.GoodDetailResp
import com.hd.management.api.response.GoodsNumResp
import com.hd.management.api.response.GuQingGoodsResp
import com.hd.management.api.response.LimitCountResp
import com.hd.management.api.response.QueryBaseGoods
import com.hd.management.api.response.QueryCashierCategoryGoodsResp
import com.hd.management.api.response.QueryCashierCategoryResp
import com.hd.management.api.response.QueryGoodsResp
import com.hd.management.api.response.QueryLibraryResp
import com.hd.management.api.response.RecoveryTimeConfig
import com.hd.management.api.response.SysConfigStoreStatesResp
import com.hd.management.api.response.UpdateInventoryResp
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GoodsManagementService {

    /**
     * 新增商品
     */
    @POST("api/merchantapi/goods/base/v1/save")
    fun addGoods(@Body params: AddGoodsDTO): Call<BaseResponse<Unit>>

    /**
     * 编辑商品信息
     */
    @POST("api/merchantapi/goods/base/v1/update")
    fun editGoods(@Body params: QueryBaseGoods): Call<BaseResponse<Unit>>

    /**
     * 更新商品基础属性
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/v1/update")
    fun updateGoodAttribute(@Body params: Map<String, Any>): Call<BaseResponse<Unit>>

    /**
     * 分页查询商品
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/v1/page")
    fun queryGoods(@Body params: QueryGoodsDTO): Call<BaseResponse<QueryGoodsResp>>

    /**
     * 修改商品库存
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/base/v1/update_inventory")
    fun updateInventory(@Body params: Map<String, Any>): Call<BaseResponse<UpdateInventoryResp>>

    /**
     * 条码查询后商品库
     */
    @POST("api/merchantapi/goods/batch/v1/query_norm")
    fun queryBarcodeNorm(@Body dto: BarcodeQueryDTO): Call<BaseResponse<Any>>

    /**
     * 新增商品分类
     */
    @POST("api/merchantapi/goods/item/v1/save_and_update")
    @JvmSuppressWildcards
    fun updateCategory(@Body params: Map<String, Any>): Call<BaseResponse<Unit>>

    /**
     * 查询商品分类
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/item/v1/list")
    fun queryCategory(@Body params: Map<String, Any>): Call<BaseResponse<QueryCategoryResp>>

    /**
     * 校验分类名称
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/item/v1/verification")
    fun verificationCategoryName(@Body params: Map<String, Any>): Call<BaseResponse<Unit>>

    /**
     * 删除商品分类
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/item/v1/delete")
    fun deleteCategory(@Body params: Map<String, Any>): Call<BaseResponse<Unit>>

    /**
     * 校验商品分类是否能删除
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/item/v1/delete_verification")
    fun verificationDeleteCategory(@Body params: Map<String, Any>): Call<BaseResponse<String>>

    /**
     * 批量新增商品
     */
    @POST("api/merchantapi/goods/batch/v1/save")
    fun batchAddSave(@Body dto: BatchAddSaveDTO): Call<BaseResponse<List<String>>>

    /**
     * 新增收银分类
     */
    @POST("api/merchantapi/goods/store_menu/v1/save")
    fun addCashierCategory(@Body params: CashierCategoryDTO): Call<BaseResponse<Int>>

    /**
     * 编辑收银分类
     */
    @POST("api/merchantapi/goods/store_menu/v1/update")
    fun editCashierCategory(@Body params: CashierCategoryDTO): Call<BaseResponse<Unit>>

    /**
     * 删除收银分类
     */
    @POST("api/merchantapi/goods/store_menu/v2/delete")
    fun deleteCashierCategory(@Body params: CashierCategoryDTO): Call<BaseResponse<Unit>>


    /**
     * 查询商品收银分类
     */
    @POST("api/merchantapi/goods/store_menu/v1/list")
    fun queryCashierCategory(@Body params: Map<String, String>): Call<BaseResponse<List<QueryCashierCategoryResp>>>

    /**
     * 根据收银分类标签查询商品信息
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/store_menu_goods/v1/listByGoods")
    fun queryGoodsByCashierCategory(@Body params: Map<String, Any>): Call<BaseResponse<List<GoodsByCashierCategoryResp>>>

    /**
     * 查询管库标准库
     */
    @POST("api/merchantapi/goods/norm/v2/query")
    fun queryLibrary(@Body params: Map<String, String>): Call<BaseResponse<QueryLibraryResp>>

    /**
     * 分页查询收银分类标签商品
     */
    @POST("api/merchantapi/goods/store_menu_goods/v1/page")
    fun queryCashierCategoryGoods(@Body params: QueryCashierCategoryGoodsDTO): Call<BaseResponse<QueryCashierCategoryGoodsResp>>

    /**
     * 同步门店收银分类
     */
    @POST("api/merchantapi/goods/store_item_config/v1/get_sychro_item_config")
    fun synchroStoreSwitch(@Body params: SysConfigStoreStatesDTO): Call<BaseResponse<SysConfigStoreStatesResp>>

    /**
     * 同步门店收银分类状态
     */
    @POST("api/merchantapi/goods/store_item_config/v1/synchro_item_switch")
    fun setSynchroStoreSwitch(@Body params: SysConfigStoreStatesDTO): Call<BaseResponse<String>>

    /**
     * 根据门店id查询收银分类状态
     */
    @POST("api/merchantapi/goods/store_item_config/v1/get_sychro_item_config_by_store_no")
    fun sysConfigStoreStates(@Body params: SysConfigStoreStatesDTO): Call<BaseResponse<List<SysConfigStoreStatesResp>>>

    /**
     * 编辑商品标签
     */
    @POST("api/merchantapi/goods/store_menu_goods/v1/updateByGoodsCode")
    fun editGoodsCashierCategory(@Body params: EditGoodsCashierCategoryDTO): Call<BaseResponse<Unit>>

    /**
     * 新增商品标签
     */
    @POST("api/merchantapi/goods/store_menu_goods/v1/save")
    fun addCashierCategoryGoods(@Body params: AddCashierCategoryGoodsDTO): Call<BaseResponse<Unit>>

    /**
     * 根据商品code清除商品标签
     */
    @POST("api/merchantapi/goods/store_menu_goods/v2/delete")
    fun deleteCashierCategoryGoods(@Body params: DeleteCashierCategoryGoodsDTO): Call<BaseResponse<Unit>>

    /**
     * 更新商品收银分类顺序
     */
    @POST("api/merchantapi/goods/store_menu/v1/update_menu_order")
    fun updateMenuOrder(@Body params: UpdateMenuOrderDTO): Call<BaseResponse<String>>

    /**
     * 更新商品显示状态
     */
    @POST("api/merchantapi/goods/store_menu_goods/v1/update")
    fun updateMenuGoods(@Body params: UpdateMenuGoodsDTO): Call<BaseResponse<String>>

    /**
     * 查询商品限购
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/batch/v1/query_limit_count")
    fun queryLimitCount(@Body params: Map<String, Any>): Call<BaseResponse<LimitCountResp>>

    /**
     * 修改商品分类排序
     */
    @POST("api/merchantapi/goods/item/v1/update_sort")
    fun updateGoodsClassifySort(@Body params: UpdateGoodsClassifySortDTO): Call<BaseResponse<String>>

    /**
     * 清除商品界面记录各种商品数量
     */
    @POST("api/merchantapi/goods/v1/queryGoodsNum")
    fun queryGoodsNum(@Body params: QueryGoodsNumDTO = QueryGoodsNumDTO()): Call<BaseResponse<GoodsNumResp>>

    /**
     * 清除商品，分页查询
     */
    @POST("api/merchantapi/goods/v1/query_goods_for_clear")
    fun queryGuQingGoods(@Body params: GuQingGoodsDTO): Call<BaseResponse<GuQingGoodsResp>>

    /**
     * 修改清除商品处理状态
     */
    @POST("api/merchantapi/goods/v1/update_goods_clear_status")
    fun updateGuQingGoodsStatus(@Body params: UpdateGuQingGoodsStatusDTO): Call<BaseResponse<String>>

    /**
     * 查询商品属性
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/v1/query")
    fun queryGoodDetail(@Body params: Map<String, Any>): Call<BaseResponse<GoodDetailResp>>

    /**
     * 查询商品基础属性
     */
    @POST("api/merchantapi/goods/base/v1/query_goods")
    fun queryBaseGoods(@Body params: Map<String, Int>): Call<BaseResponse<QueryBaseGoods>>

    /**
     * 查询可售配置
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/restore_time_config/v1/query_one")
    fun queryRecoveryTime(@Body params: Map<String, Any>): Call<BaseResponse<RecoveryTimeConfig>>

    /**
     * 查询商品恢复时间
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/restore_time_config/v1/query_restore_times")
    fun queryRecoveryTimes(@Body params: Map<String, Any>): Call<BaseResponse<List<String>>>

    /**
     * 编辑可售配置
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/restore_time_config/v1/save_or_update")
    fun updateRecoveryTime(@Body params: Map<String, Any>): Call<BaseResponse<Any>>
}
