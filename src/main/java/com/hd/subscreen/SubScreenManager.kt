/*
 * Runs the customer-facing secondary display. On request it picks the live-video route's
 * presentation display and asks for the overlay-window permission. Once that is granted, it
 * registers itself with the shop data manager and the advert manager, then builds and shows a
 * ShoppingPresentation with the current adverts. From then on, the DataListener and AdvertListener
 * callbacks pass goods, customer, shop and advert changes on to the presentation. While there is
 * no presentation, every call is skipped through `?.`. A single instance comes from getInstance,
 * and the Application passed to initialize backs AppContext.
 */
package com.hd.subscreen

import android.Manifest
import android.app.Application
import android.content.Context
import android.media.MediaRouter
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.hd.subscreen.bean.Advert
import com.hd.subscreen.bean.CustomerInfo
import com.hd.subscreen.bean.Goods
import com.hd.subscreen.bean.GoodsList
import com.hd.subscreen.bean.ScreenAdvert
import com.hd.subscreen.bean.ShopInfo
import com.hd.subscreen.manager.AdvertListener
import com.hd.subscreen.manager.AdvertManager
import com.hd.subscreen.manager.DataListener
import com.hd.subscreen.manager.ShopDataManager
import com.hd.subscreen.presentation.ShoppingPresentation
import com.hd.subscreen.util.AdvertResolver
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

//双屏驱动信息管理
class SubScreenManager : DataListener, AdvertListener {

    private var mediaRouter: MediaRouter? = null

    /**
     * Stays null until permission is granted and the selected route has a presentation display.
     */
    private var presentation: ShoppingPresentation? = null

    /**
     * The last goods total from showGoods, which hideDiscount puts back after a discount is
     * removed.
     */
    private var total: String? = null

    // 双屏模式是否已经初始化完成
    private var isShown: Boolean = false
    // 双屏显示的数据管理实例
    private val displayState: ShopDataManager = ShopDataManager()
    // 副屏广告数据管理实例
    private val dataSource: AdvertManager = AdvertManager()

    /**
     * A null num or total leaves the previously shown value on screen, and a null total also
     * leaves the cached total unchanged.
     */
    override fun showGoods(data: GoodsList) {
        // A null goods list is passed on to setGoods as null.
        val goods: MutableList<Goods>? = data.goods?.toMutableList()
        presentation?.setGoods(goods)

        data.num?.let {
            presentation?.setGoodsNum(it)
        }

        data.total?.let {
            presentation?.setGoodsTotal(it)
            total = it
        }
    }

    override fun clearGoods() {
        presentation?.clearGoods()
        total = null
    }

    override fun showCustomerInfo(customerInfo: CustomerInfo) {
        presentation?.setCustomerInfo(customerInfo)
        presentation?.setDiscount(customerInfo.discountMoney, customerInfo.originalMoney)
        // The discounted amount replaces the shown total, but the cached total is left as it was,
        // so hideDiscount can restore it.
        presentation?.setGoodsTotal(customerInfo.actualMoney)
    }

    override fun clearCustomer() {
        presentation?.setCustomerInfo(null)
    }

    override fun showShopInfo(shopInfo: ShopInfo) {
        presentation?.setShopType(shopInfo.shopType)
        presentation?.setShopName(shopInfo.shopName)
        presentation?.setShopLogo(shopInfo.shopLogo)
    }

    /**
     * Puts back the total cached from showGoods; after clearGoods this is null.
     */
    override fun hideDiscount() {
        presentation?.setCustomerInfo(null)
        presentation?.hideDiscount()
        presentation?.setGoodsTotal(this.total)
    }

    /**
     * Goes through filterAdverts so the banner always gets at least one advert.
     */
    override fun onAdvertChanged(screenAdvert: ScreenAdvert) {
        presentation?.setAdverts(filterAdverts(screenAdvert.adverts))
        presentation?.setBannerLoopTime(screenAdvert.interval)
    }

    companion object {
        private var instance: SubScreenManager? = null
        lateinit var application: Application

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): SubScreenManager {
            if (instance == null) {
                instance = SubScreenManager()
            }
            return instance!!
        }
        /**
         * Reading application before initialize throws UninitializedPropertyAccessException; check
         * this first.
         */
        val isInitialized: Boolean get() = this::application.isInitialized
    }

    /**
     * The application context for the display's storage and images; adverts are kept only once
     * initialize() has given it.
     */
    object AppContext {
        fun get(): Context = application

        fun isAdvertCacheEnabled(): Boolean = isInitialized
    }

    /**
     * Clears goods, then the customer, then the discount, by going through the data manager rather
     * than the presentation.
     */
    fun resetState() {
        displayState.clearGoods()
        displayState.clearCustomer()
        displayState.hideDiscount()
    }

    /**
     * The presentation reference is kept. Clearing isShown lets the next showPresentation build a
     * new one.
     */
    fun dismissPresentation() {
        this.presentation?.dismiss()
        isShown = false
    }

    /**
     * Keeps only adverts whose state equals 2, in input order. For example, states [1, 2, 3] keep
     * only the second advert. If nothing matches, including for an empty list, a single default
     * image advert at position 0 with state 2 is returned, so the result is never empty.
     */
    fun filterAdverts(adverts: List<Advert>): List<Advert> {
        val result: MutableList<Advert> = mutableListOf()
        for (advert in adverts) {
            if (advert.state == 2) {
                result.add(advert)
            }
        }
        if (result.size <= 0) {
            val defaultAdvert = Advert()
            val resourceToUri = AdvertResolver.resourceToUri(R.mipmap.default_advert)
            defaultAdvert.uri = resourceToUri
            defaultAdvert.position = 0
            defaultAdvert.state = 2
            result.add(defaultAdvert)
        }
        return result
    }

    fun getDataSource(): AdvertManager? = dataSource

    fun getDisplayState(): ShopDataManager = displayState

    /**
     * Must run before AppContext.get is used.
     */
    fun initialize(application: Application) {
        SubScreenManager.application = application
    }

    /**
     * Does nothing while isShown is true. The permission result arrives through the callback, so
     * the route is read before the request is made.
     */
    fun showPresentation(activity: AppCompatActivity) {
        if (!isShown) {
            mediaRouter =
                activity.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
            // On a device with no secondary display, presentationDisplay is null and presentation
            // stays null.
            val routeInfo = mediaRouter?.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO)
            val permissionList = Manifest.permission.SYSTEM_ALERT_WINDOW
            //判断权限
            XXPermissions.with(activity)
                .permission(permissionList)
                .request(object : OnPermission {
                    override fun hasPermission(
                        granted: MutableList<String>, all: Boolean
                    ) {
                        // Listeners are registered only after permission is granted, on each such
                        // grant.
                        displayState.setDataListener(this@SubScreenManager)
                        dataSource.setAdvertListener(this@SubScreenManager)
                        presentation = routeInfo?.presentationDisplay?.let {
                            ShoppingPresentation(
                                activity.applicationContext, it
                            )
                        }
                        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY. Older
                        // versions use TYPE_SYSTEM_ALERT. From API 30 a presentation's window takes
                        // the type of the window context it was built on, and another type is refused.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            presentation?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                        } else {
                            presentation?.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                        }
                        try {
                            // show throws InvalidDisplayException if the display is gone. The
                            // catch then dismisses it and leaves isShown false, so a later call
                            // tries again.
                            presentation?.show()
                            // Pushes the current adverts right after showing, instead of waiting
                            // for the next onAdvertChanged.
                            val advert: ScreenAdvert = dataSource.getAdvert()
                            presentation?.setAdverts(filterAdverts(advert.adverts))
                            presentation?.setBannerLoopTime(advert.interval)
                            isShown = true
                        } catch (ex: WindowManager.InvalidDisplayException) {
                            presentation?.dismiss()
                            isShown = false
                        }
                    }

                    override fun noPermission(
                        denied: MutableList<String>, never: Boolean
                    ) {
                        // Nothing is registered or shown, and the next showPresentation asks for
                        // permission again.
                        isShown = false
                    }
                })
        }
    }

}
