/*
 * Wraps each cash-register call of CashService in a suspend function that switches to
 * Dispatchers.IO and then turns the Retrofit call into a result through one of the shared await
 * helpers. Callers use one lazily built instance, which holds the Retrofit proxy. Calls fall into
 * groups by how the reply is unwrapped: awaitResult, awaitStatusResult, awaitBoolean, or a raw
 * blocking execute. Callers must handle each group's return type. No method keeps state between
 * calls apart from the proxy, so the methods can be called in any order.
 */
package com.hd.cash.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitBoolean
import com.quarovo.base.api.awaitResult
import com.quarovo.base.api.awaitStatusResult
import com.quarovo.common.bean.InvoicesInfoDTO
import com.hd.cash.api.CashService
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Most methods have no declared return type, so each public signature comes from the await helper
 * the method ends with. Swapping a helper therefore changes what every caller receives.
 */
class CashRepository {

    companion object {

        /**
         * Built on first access under a lock, so callers racing on that first access get the same
         * object. The constructor reads BaseApplication.baseApi, so that must be ready before
         * sInstance is first touched.
         */
        val sInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CashRepository()
        }
    }

    /**
     * Retrofit builds this proxy once per repository instance. Each CashService method returns a
     * call object, and the methods below unwrap it into a result.
     */
    private val mService =
        BaseApplication.baseApi.retrofit.create(CashService::class.java)

    /**
     * 桌碼餐加單
     * @param dto            [AddDishesDTO]
     */
    suspend fun addDishes(
        dto: AddDishesDTO
    ) = withContext(Dispatchers.IO) {
        // Only addDishes passes false to its await helper; every other call in this class passes
        // true. A change to how that flag is handled affects this call apart from the rest.
        mService.addDishes(dto).awaitStatusResult(false)
    }

    /**
     * 校驗vip
     * @param dto            [CheckVIPDTO]
     */
    suspend fun checkUserVipService(
        dto: CheckVIPDTO
    ) = withContext(Dispatchers.IO) {
        // The repository method name differs from the service method checkVIPService, so search
        // for both names when tracing this call.
        mService.checkVIPService(dto)
            .awaitResult(true)
    }

    /**
     * 桌碼餐刪單
     * @param dto            [DeleteDishesDTO]
     */
    suspend fun deleteDishes(
        dto: DeleteDishesDTO
    ) = withContext(Dispatchers.IO) {
        mService.deleteDishes(dto).awaitStatusResult(true)
    }

    /**
     * 點餐台換桌
     * @param dto               [ExchangeTableDTO]
     */
    suspend fun exchangeTable(
        dto: ExchangeTableDTO
    ) = withContext(Dispatchers.IO) {
        mService.exchangeTable(dto).awaitStatusResult(true)
    }

    /**
     * 獲取VIP折扣信息
     * @param dto             [DiscountDTO]
     */
    suspend fun getDiscountInfo(
        dto: DiscountDTO
    ) = withContext(Dispatchers.IO) {
        mService.getDiscountInfo(dto).awaitResult(true)
    }

    /**
     * 按條碼購買商品
     */
    suspend fun getGoodsByScan(
        dto: ScanGoodsDTO
    ) = withContext(Dispatchers.IO) {
        mService.getGoodsByScan(dto).awaitStatusResult(true)
    }

    /**
     * 獲取商品分類
     * @param dto           [CategoryDTO]
     */
    suspend fun getGoodsCategory(
        dto: CategoryDTO
    ) = withContext(Dispatchers.IO) {
        mService.getGoodsCategory(dto).awaitResult(true)
    }

    /**
     * 分類獲取商品列表
     */
    suspend fun getGoodsList(
        dto: GetGoodsDTO
    ) = withContext(Dispatchers.IO) {
        mService.getGoodsList(dto).awaitResult(true)
    }

    /**
     * 直接搜索獲取商品規格參數
     */
    suspend fun getGoodsSpec(
        params: Map<String, Any>
    ) = withContext(Dispatchers.IO) {
        // Parameters go as a raw map, so keys and value types are not checked at compile time.
        // This call and getGoodsSpecPrice accept Any values, while getGoodsSpecAttr accepts String
        // values only.
        mService.getGoodsSpec(params).awaitResult(true)
    }

    /**
     * 直接搜索獲取商品規格屬性
     */
    suspend fun getGoodsSpecAttr(
        params: Map<String, String>
    ) = withContext(Dispatchers.IO) {
        mService.getGoodsSpecAttr(params).awaitResult(true)
    }

    /**
     * 按規格種類獲取商品規格價格
     */
    suspend fun getGoodsSpecPrice(
        params: Map<String, Any>
    ) = withContext(Dispatchers.IO) {
        mService.getGoodsSpecPrice(params).awaitResult(true)
    }

    /**
     * POS用戶與訪客切換提示信息
     */
    suspend fun getGuideInfo(
        params: Map<String, Any>
    ) = withContext(Dispatchers.IO) {
        mService.getGuideInfo(params).awaitResult(true)
    }

    /**
     * 獲取發票列表
     */
    suspend fun getInvoicesInfo(
        dto: InvoicesInfoDTO
    ) = withContext(Dispatchers.IO) {
        // Takes InvoicesInfoDTO from the common bean package rather than this module's request
        // package, so changes to that shared type reach this call too.
        mService.getInvoicesInfo(dto).awaitStatusResult(true)
    }

    /**
     * 修改未查看消息狀態
     *
     * @param params Map<String, String>
     */
    suspend fun getMsgCount(
        params: Map<String, String>
    ) = withContext(Dispatchers.IO) {
        mService.getMsgCount(params).awaitResult(true)
    }

    /**
     * 獲取消息列表
     * @param params            Map<String, String>
     */
    suspend fun getMsgInfo(
        params: Map<String, String>
    ) = withContext(Dispatchers.IO) {
        mService.getMsgInfo(params).awaitResult(true)
    }

    /**
     * 獲取訂單狀態
     */
    suspend fun getOrderStatus(
        dto: OrderStatusDTO
    ) = withContext(Dispatchers.IO) {
        mService.getOrderStatus(dto).awaitResult(true)
    }

    /**
     * 獲取訂單支付狀態
     */
    suspend fun getPayStatus(
        params: Map<String, Any>
    ) = withContext(Dispatchers.IO) {
        // Unwraps with awaitStatusResult rather than awaitResult, so the caller gets that helper's
        // result type, not the one returned by the other lookups.
        mService.getPayStatus(params).awaitStatusResult(true)
    }

    /**
     * 獲取桌號是否開啟、是否有未支付訂單、關閉餐桌時是否需要密碼
     */
    suspend fun getQueryTableIsOpen(
        dto: CloseTableDTO
    ) = withContext(Dispatchers.IO) {
        // Unlike the other methods, this runs Retrofit's blocking execute() and returns the raw
        // Response, so the caller must check isSuccessful and read the body itself. Running it
        // inside withContext(Dispatchers.IO) keeps the blocking network read off the caller's
        // thread. Failures thrown by execute(), such as an IOException, propagate out of this
        // suspend call.
        mService.getQueryTableIsOpen(dto).execute()
    }

    /**
     * 獲取商品分類
     */
    suspend fun getStockCategory(
        dto: StockCategoryDTO
    ) = withContext(Dispatchers.IO) {
        mService.getStockCategory(dto).awaitResult(true)
    }

    /**
     * 獲取商品列表
     */
    suspend fun getStockGoods(
        dto: StockGoodsDTO
    ) = withContext(Dispatchers.IO) {
        mService.getStockGoods(dto).awaitResult(true)
    }

    /**
     * 獲取點餐台、零售台的數據
     */
    suspend fun getTableArea(
        params: Map<String, Any>
    ) = withContext(Dispatchers.IO) {
        mService.getTableArea(params).awaitResult(true)
    }

    /**
     * 根據搜索狀態獲取桌號或所有桌號
     */
    suspend fun getTableList(
        dto: GetTableDTO
    ) = withContext(Dispatchers.IO) {
        mService.getTableList(dto).awaitResult(true)
    }

    /**
     * 獲取桌碼餐列表數據
     */
    suspend fun getTablesDishesList(
        dto: GetDishesDTO
    ) = withContext(Dispatchers.IO) {
        mService.getTablesDishesList(dto).awaitResult(true)
    }

    /**
     * 獲取用戶信息
     */
    suspend fun getUserInfo() = withContext(Dispatchers.IO) {
        // Takes no arguments and sends none, so whatever identifies the user must come from the
        // shared Retrofit setup behind baseApi.
        mService.getUserInfo().awaitResult(true)
    }

    /**
     * 獲取VIP詳情信息
     */
    suspend fun getVipDetailInfo(params: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.getVipDetailInfo(params).awaitResult(true)
        }

    /**
     * 獲取VIP信息
     */
    suspend fun getVipInfo(params: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.getVipInfo(params).awaitResult(true)
        }

    /**
     * 打開桌號
     */
    suspend fun openTable(dto: OpenTableDTO) =
        withContext(Dispatchers.IO) {
            mService.openTable(dto).awaitResult(true)
        }

    /**
     * 提交訂單，對接收款服務
     */
    suspend fun payOrder(dto: PayOrderDTO) =
        withContext(Dispatchers.IO) {
            // Submits the order through awaitStatusResult, the same helper used by the delete,
            // exchange, close, refund and table-price calls. A change to that helper alters every
            // one of them together.
            mService.payOrder(dto).awaitStatusResult(true)
        }

    /**
     * pos預核销
     */

    suspend fun preVerify(dto: PreVerifyDTO) =
        withContext(Dispatchers.IO) {
            mService.preVerify(dto).awaitResult(true)
        }

    /**
     * 打印結算單
     */
    suspend fun printSettlement(dto: PrintSettlementDTO) =
        withContext(Dispatchers.IO) {
            mService.printSettlement(dto).awaitResult(true)
        }

    /**
     * 查詢加購的套餐
     */
    suspend fun queryEssentialGoods(dto: QueryEssentialGoodsDTO) =
        withContext(Dispatchers.IO) {
            mService.queryEssentialGoods(dto).awaitResult(true)
        }

    /**
     * Checks a number plate through the same awaitResult(true) path as the other lookups, so its
     * return type follows that helper.
     */
    suspend fun queryNumberPlateIsOpen(dto: NumberPlate) =
        withContext(Dispatchers.IO) {
            mService.queryNumberPlateIsOpen(dto).awaitResult(true)
        }

    /**
     * 標記所有消息為已讀
     *
     * @param params Map<String, String>
     */
    suspend fun readAllMsg(params: Map<String, String>) =
        withContext(Dispatchers.IO) {
            mService.readAllMsg(params).awaitResult(true)
        }

    /**
     * 標記消息為已讀
     *
     * @param params Map<String, String>
     */
    suspend fun readMsg(params: Map<String, String>) =
        withContext(Dispatchers.IO) {
            mService.readMsg(params).awaitResult(true)
        }

    /**
     * 免单退款
     */
    suspend fun refundWithoutCode(dto: RefundWithoutCodeDTO) =
        withContext(Dispatchers.IO) {
            mService.refundWithoutCode(dto).awaitStatusResult(true)
        }

    /**
     *
     * 重新打印出單
     */
    suspend fun reprintShoppingList(dto: ReprintShoppingListDTO) =
        withContext(Dispatchers.IO) {
            mService.reprintShoppingList(dto).awaitResult(true)
        }

    /**
     * 搜索商品
     */
    suspend fun searchGoods(dto: SearchGoodsDTO) =
        withContext(Dispatchers.IO) {
            mService.searchGoods(dto).awaitResult(true)
        }

    /**
     * 輸入密碼關閉桌碼餐
     */
    suspend fun setCloseTable(dto: CloseTableDTO) =
        withContext(Dispatchers.IO) {
            // Reuses the CloseTableDTO that getQueryTableIsOpen also sends. A field change to that
            // DTO therefore affects both the pre-close query and the close itself.
            mService.setCloseTable(dto).awaitStatusResult(true)
        }


    /**
     * 購買商品獲取費用
     */
    suspend fun shopCalcGoods(req: ShopCalcGoodsReq) =
        withContext(Dispatchers.IO) {
            // The request type here is named Req rather than DTO, but it is passed to the service
            // the same way as the other request bodies.
            mService.shopCalcGoods(req).awaitResult(true)
        }

    /**
     * 更改桌碼餐價格
     */
    suspend fun updateDishesDiscount(dto: UpdateDiscountDTO): Boolean =
        withContext(Dispatchers.IO) {
            // This is the only method with a declared return type. awaitBoolean must yield a
            // Boolean, so callers get a plain flag instead of a wrapped result.
            mService.updateDishesDiscount(dto).awaitBoolean(true)
        }

    /**
     * 更改桌碼餐價格
     */
    suspend fun updateTablePrice(dto: UpdateTablePriceDTO) =
        withContext(Dispatchers.IO) {
            // This method and updateDishesDiscount carry the same doc line but call different
            // endpoints with different DTOs. This one returns whatever awaitStatusResult yields,
            // not a Boolean.
            mService.updateTablePrice(dto).awaitStatusResult(true)
        }
}
