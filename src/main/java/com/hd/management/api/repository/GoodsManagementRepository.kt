/*
 * Exposes the goods-management backend calls as suspend functions. Each function moves to
 * Dispatchers.IO, calls the matching method of a Retrofit service proxy built once per repository,
 * and passes that call to one of three shared await helpers, always with the argument true.
 * Because no return types are declared, the helper chosen sets each function's inferred return
 * type, so swapping helpers changes what callers receive. The repository keeps no state of its own
 * besides the proxy, and a lazily built shared instance sits in the companion object.
 */
package com.hd.management.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitBoolean
import com.quarovo.base.api.awaitResult
import com.quarovo.base.api.awaitStatusResult
import com.hd.management.api.GoodsManagementService
import com.hd.management.api.request.AddCashierCategoryGoodsDTO
import com.hd.management.api.request.AddGoodsDTO
import com.hd.management.api.request.BarcodeQueryDTO
import com.hd.management.api.request.BatchAddSaveDTO
import com.hd.management.api.request.CashierCategoryDTO
import com.hd.management.api.request.DeleteCashierCategoryGoodsDTO
import com.hd.management.api.request.EditGoodsCashierCategoryDTO
import com.hd.management.api.request.GuQingGoodsDTO
import com.hd.management.api.request.QueryCashierCategoryGoodsDTO
import com.hd.management.api.request.QueryGoodsDTO
import com.hd.management.api.request.SysConfigStoreStatesDTO
import com.hd.management.api.request.UpdateGoodsClassifySortDTO
import com.hd.management.api.request.UpdateGuQingGoodsStatusDTO
import com.hd.management.api.request.UpdateMenuGoodsDTO
import com.hd.management.api.request.UpdateMenuOrderDTO
import com.hd.management.api.response.QueryBaseGoods

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor stays public, so the companion's instance is shared only by callers that go
 * through it; each extra repository builds its own service proxy.
 */
class GoodsManagementRepository {

    /**
     * Retrofit's create builds a proxy from the service interface's annotations. The call runs
     * once, when the repository is constructed, reading BaseApplication.baseApi.retrofit at that
     * moment, and the proxy stays bound to that Retrofit object for the repository's lifetime.
     */
    private val goodsManagementService = BaseApplication.baseApi.retrofit.create(GoodsManagementService::class.java)

    // 查询商品分类
    suspend fun queryCategory(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        // withContext suspends the caller while this block runs on the IO dispatcher, then resumes
        // the caller with the helper's value, so no network work blocks the caller's own thread.
        // Every function below follows this same pattern.
        goodsManagementService.queryCategory(map).awaitResult(true)
    }

    // 校验分类名称
    suspend fun verificationCategoryName(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        // Uses awaitBoolean, as updateCategory and deleteCategory do, while the surrounding
        // queries use awaitResult, so callers of these three handle that helper's result type.
        goodsManagementService.verificationCategoryName(map).awaitBoolean(true)
    }

    // 更新分类
    suspend fun updateCategory(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.updateCategory(map).awaitBoolean(true)
    }

    // 删除分类
    suspend fun deleteCategory(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.deleteCategory(map).awaitBoolean(true)
    }

    // 删除分类时校验
    suspend fun verificationDeleteCategory(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        // This pre-delete check uses awaitResult, while the name check above uses awaitBoolean, so
        // the two checks are unwrapped by different helpers.
        goodsManagementService.verificationDeleteCategory(map).awaitResult(true)
    }

    // 查询商品数量统计
    suspend fun queryGoodsNum() = withContext(Dispatchers.IO) {
        // Takes no parameters and sends none, unlike the other queries, which all take a map or a
        // DTO.
        goodsManagementService.queryGoodsNum().awaitResult(true)
    }

    // 查询商品详情
    suspend fun queryGoodDetail(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.queryGoodDetail(map).awaitResult(true)
    }

    // 更新库存
    suspend fun updateInventory(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.updateInventory(map).awaitBoolean(true)
    }

    // 根据收银分类获取商品
    suspend fun queryGoodsByCashierCategory(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.queryGoodsByCashierCategory(map).awaitResult(true)
    }

    // 查询基础商品
    suspend fun queryBaseGoods(map: MutableMap<String, Int>) = withContext(Dispatchers.IO) {
        // The map is typed MutableMap<String, Int> and passed on unchanged, so callers must build
        // it with Int values only, unlike the Map<String, Any> parameters elsewhere.
        goodsManagementService.queryBaseGoods(map).awaitResult(true)
    }

    // 查询商品库
    suspend fun queryLibrary(map: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        // Unlike most queries here, this one goes through awaitStatusResult, and its map takes
        // String values only.
        goodsManagementService.queryLibrary(map).awaitStatusResult(true)
    }

    // 新增商品
    suspend fun addGoods(addGoodsDTO: AddGoodsDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.addGoods(addGoodsDTO).awaitBoolean(true)
    }

    // 编辑商品
    suspend fun editGoods(goods: QueryBaseGoods) = withContext(Dispatchers.IO) {
        // Takes the QueryBaseGoods response type as its body, so an object obtained from a goods
        // query can be edited and sent straight back.
        goodsManagementService.editGoods(goods).awaitBoolean(true)
    }

    // 编辑商品属性
    suspend fun updateGoodAttribute(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.updateGoodAttribute(map).awaitBoolean(true)
    }

    // 商品查询
    suspend fun queryGoods(dto: QueryGoodsDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.queryGoods(dto).awaitResult(true)
    }

    // 查询限制数量
    suspend fun queryLimitCount(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.queryLimitCount(map).awaitResult(true)
    }

    // 根据条码获取规格名称
    suspend fun queryBarcodeNorm(dto: BarcodeQueryDTO) = withContext(Dispatchers.IO) {
        // Both the barcode lookup and the batch save below use awaitStatusResult, so their results
        // come from the same helper.
        goodsManagementService.queryBarcodeNorm(dto).awaitStatusResult(true)
    }

    // 批量新增-保存
    suspend fun batchAddSave(dto: BatchAddSaveDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.batchAddSave(dto).awaitStatusResult(true)
    }

    // 收银分类查询
    suspend fun queryCashierCategory(map: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        goodsManagementService.queryCashierCategory(map).awaitResult(true)
    }

    // 添加收银分类
    suspend fun addCashierCategory(dto: CashierCategoryDTO) = withContext(Dispatchers.IO) {
        // Adding a cashier category uses awaitResult, while editing and deleting one with the same
        // DTO type use awaitBoolean, so the three calls return through different helpers.
        goodsManagementService.addCashierCategory(dto).awaitResult(true)
    }

    // 编辑收银分类
    suspend fun editCashierCategory(dto: CashierCategoryDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.editCashierCategory(dto).awaitBoolean(true)
    }

    // 删除收银分类
    suspend fun deleteCashierCategory(dto: CashierCategoryDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.deleteCashierCategory(dto).awaitBoolean(true)
    }

    // 查询收银分类商品
    suspend fun queryCashierCategoryGoods(dto:QueryCashierCategoryGoodsDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.queryCashierCategoryGoods(dto).awaitResult(true)
    }

    // 添加收银分类商品
    suspend fun addCashierCategoryGoods(dto:AddCashierCategoryGoodsDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.addCashierCategoryGoods(dto).awaitBoolean(true)
    }

    // 编辑商品收银分类
    suspend fun editGoodsCashierCategory(dto:EditGoodsCashierCategoryDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.editGoodsCashierCategory(dto).awaitBoolean(true)
    }

    // 删除收银分类商品
    suspend fun deleteCashierCategoryGoods(dto: DeleteCashierCategoryGoodsDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.deleteCashierCategoryGoods(dto).awaitBoolean(true)
    }

    // 沽清商品查询
    suspend fun queryGuQingGoods(dto: GuQingGoodsDTO) = withContext(Dispatchers.IO) {
        // The query and the status update for GuQing goods take different DTO types and use
        // different helpers, awaitResult and awaitStatusResult.
        goodsManagementService.queryGuQingGoods(dto).awaitResult(true)
    }

    // 沽清商品状态更新
    suspend fun updateGuQingGoodsStatus(dto: UpdateGuQingGoodsStatusDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.updateGuQingGoodsStatus(dto).awaitStatusResult(true)
    }

    // 查询同步门店开关
    suspend fun synchroStoreSwitch(dto: SysConfigStoreStatesDTO) = withContext(Dispatchers.IO) {
        // The same SysConfigStoreStatesDTO type is sent by this read, by the config-state read and
        // by the setter below. The two reads use awaitResult, while the setter uses
        // awaitStatusResult.
        goodsManagementService.synchroStoreSwitch(dto).awaitResult(true)
    }

    // 查询门店配置状态
    suspend fun sysConfigStoreStates(dto: SysConfigStoreStatesDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.sysConfigStoreStates(dto).awaitResult(true)
    }

    // 设置同步门店开关
    suspend fun setSynchroStoreSwitch(dto: SysConfigStoreStatesDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.setSynchroStoreSwitch(dto).awaitStatusResult(true)
    }

    // 查询恢复时间配置
    suspend fun queryRecoveryTime(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        // All three recovery-time calls take a plain map and use awaitStatusResult.
        goodsManagementService.queryRecoveryTime(map).awaitStatusResult(true)
    }

    // 更新恢复时间配置
    suspend fun updateRecoveryTime(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.updateRecoveryTime(map).awaitStatusResult(true)
    }

    // 查询恢复时间列表
    suspend fun queryRecoveryTimes(map: Map<String, Any>) = withContext(Dispatchers.IO) {
        goodsManagementService.queryRecoveryTimes(map).awaitStatusResult(true)
    }

    // 更新菜单商品
    suspend fun updateMenuGoods(dto: UpdateMenuGoodsDTO) = withContext(Dispatchers.IO) {
        // The menu and sort updates from here to the end each take their own DTO and all use
        // awaitStatusResult.
        goodsManagementService.updateMenuGoods(dto).awaitStatusResult(true)
    }

    // 修改商品分类排序
    suspend fun updateGoodsClassifySort(dto: UpdateGoodsClassifySortDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.updateGoodsClassifySort(dto).awaitStatusResult(true)
    }

    // 修改菜单顺序
    suspend fun updateMenuOrder(dto: UpdateMenuOrderDTO) = withContext(Dispatchers.IO) {
        goodsManagementService.updateMenuOrder(dto).awaitStatusResult(true)
    }

    companion object {
        /**
         * SYNCHRONIZED mode takes a lock on first access, so the constructor runs at most once
         * even if several threads read instance at the same time. Later reads return the stored
         * object without constructing again.
         */
        val instance: GoodsManagementRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoodsManagementRepository()
        }
    }
}
