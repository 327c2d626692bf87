package com.hd.cash.activity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.gson.reflect.TypeToken
import com.quarovo.base.api.response.PayConfig
import com.hd.cash.adapter.DiscountInfoAdapter
import com.hd.cash.bean.GoodsSkuList

/**
 * ARouter assigns the fields below using the named keys. Reading a lateinit one before injection
 * throws.
 */
class AccountsActivity {
    /**
     * Postcard block that adds initPage=true. InitPageAltBlock does exactly the same.
     */
    private object InitPageBlock : Function1<Postcard, Unit> {
        fun putInitPage(it: Postcard) {
            it.withBoolean("initPage", true);
        }

        override fun invoke(p1: Postcard) {
            putInitPage(p1);
        }
    }

    private object InitPageAltBlock : Function1<Postcard, Unit> {
        fun putInitPageAlt(it: Postcard) {
            it.withBoolean("initPage", true);
        }

        override fun invoke(p1: Postcard) {
            putInitPageAlt(p1);
        }
    }

    // 开单总价
    
    @Autowired(name = "Price")
    @JvmField
    var price: Long = 0

    // 单品优惠金额
    @Autowired(name = "SingleDiscountPrice")
    @JvmField
    var singleDiscountPrice: Long = 0

    // 开单商品信息列表
    @Autowired(name = "SkuList")
    lateinit var skuListJson: String

    // 桌位记录ID
    @Autowired(name = "TableRecordId")
    lateinit var tableRecordId: String

    // 开单桌位号
    @Autowired(name = "tableNo")
    lateinit var tableNo: String

    // 开单订单号
    @Autowired(name = "OrderNo")
    lateinit var orderNo: String

    // 是否需要后厨打印
    @Autowired(name = "NeedKitchenPrint")
    @JvmField
    var needKitchenPrint: Boolean = false

    // 开单用餐人数
    @Autowired(name = "PeopleNum")
    lateinit var peopleNum: String

    // 开单所在桌位区域名称
    @Autowired(name = "TableAreaName")
    lateinit var tableAreaName: String

    // 开单号牌
    @Autowired(name = "PlateNum")
    lateinit var plateNum: String
    
    // 用餐方式
    @Autowired(name = "DineWay")
    lateinit var dineWay: String

    /**
     * Fallback payment config labelled cash payment, built fresh on each invocation.
     */
    private object DefaultPayConfig : Function0<PayConfig> {
        private fun getDefaultPayConfig(): PayConfig {
            return PayConfig("11", "0", "现金支付", "1", "1", "0");
        }

        override operator fun invoke(): PayConfig {
            return getDefaultPayConfig();
        }
    }

    /**
     * Lazy without locking, so the first read must come from one thread only.
     */
    private val discountInfoAdapter: DiscountInfoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DiscountInfoAdapter()
    };

    /**
     * Subclassing TypeToken keeps the List<GoodsSkuList> element type at runtime so Gson can build
     * typed items.
     */
    class GoodsSkuListTypeToken : TypeToken<List<GoodsSkuList>>()

    class GoodsSkuListTypeToken2 : TypeToken<List<GoodsSkuList>>()
}
