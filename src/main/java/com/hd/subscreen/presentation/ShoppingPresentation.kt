package com.hd.subscreen.presentation

import android.annotation.SuppressLint
import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hd.subscreen.R
import com.hd.subscreen.SubScreenManager
import com.hd.subscreen.adapter.AdvertAdapter
import com.hd.subscreen.adapter.ShoppingAdapter
import com.hd.subscreen.bean.Advert
import com.hd.subscreen.bean.CustomerInfo
import com.hd.subscreen.bean.Goods
import com.hd.subscreen.constant.Constants.DISH_LABEL
import com.hd.subscreen.constant.Constants.GOODS_LABEL
import com.hd.subscreen.constant.Constants.TYPE_DISH
import com.hd.subscreen.util.DensityUtil
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * Customer-facing shopping screen on a secondary display; every setter needs onCreate to have run,
 * because the views are lateinit.
 */
class ShoppingPresentation(context: Context, display: Display) : Presentation(context, display) {
    private val shoppingAdapter = ShoppingAdapter()

    private lateinit var discountLayout: ConstraintLayout
    private lateinit var goodsInfoLayout: ConstraintLayout
    private lateinit var vipInfoLayout: ConstraintLayout

    private lateinit var numText: TextView

    private lateinit var totalText: TextView
    private lateinit var originalTotalText: TextView
    private lateinit var discountTitle: TextView
    private lateinit var discountText: TextView

    private lateinit var shopTypeText: TextView
    private lateinit var shopNameText: TextView
    private lateinit var shopLogo: ImageView
    private lateinit var shopWelcomeText: TextView

    private lateinit var banner: Banner<*, *>
    private lateinit var customerDiscountText: TextView
    private lateinit var customerNameText: TextView
    private lateinit var customerTypeText: TextView

    /**
     * Kept so setGoodsNum picks dish or goods wording after setShopType.
     */
    private var shopType : String? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @SuppressLint("UseCompatLoadingForDrawables", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.presentation_shopping)
        val recyclerView = findViewById<RecyclerView>(R.id.shopping_recycler)!!
        numText = findViewById<TextView>(R.id.num)!!
        totalText = findViewById<TextView>(R.id.total)!!
        shopNameText = findViewById<TextView>(R.id.shop_name)!!
        shopWelcomeText = findViewById<TextView>(R.id.shop_welcome)!!
        customerNameText = findViewById<TextView>(R.id.tv_vip_name)!!
        customerTypeText = findViewById<TextView>(R.id.tv_vip_type)!!
        customerDiscountText = findViewById<TextView>(R.id.tv_vip_discount)!!
        banner = findViewById<Banner<*, *>>(R.id.banner)!!
        shopLogo = findViewById(R.id.shop_logo)!!
        discountLayout = findViewById<ConstraintLayout>(R.id.discount_layout)!!
        goodsInfoLayout = findViewById<ConstraintLayout>(R.id.goods_info)!!
        vipInfoLayout = findViewById<ConstraintLayout>(R.id.cl_vip_info)!!
        discountText = findViewById<TextView>(R.id.discount)!!
        originalTotalText = findViewById<TextView>(R.id.original_total)!!
        discountTitle = findViewById<TextView>(R.id.discount_title)!!
        shopTypeText = findViewById<TextView>(R.id.tv_title_name)!!
        // Goods label until setShopType is called.
        shopTypeText.text = GOODS_LABEL
        // 设置指示器
        banner.setIndicator(CircleIndicator(context))
        //创建默认的线性LayoutManager
        recyclerView.layoutManager = LinearLayoutManager(context)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Custom drawable replaces the default divider between goods rows.
        itemDecoration.setDrawable(context.resources.getDrawable(R.drawable.goods_divider_v))
        recyclerView.addItemDecoration(itemDecoration)
        //设置Adapter
        recyclerView.adapter = shoppingAdapter
    }


    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    fun hideShopLogo(){
        shopLogo.visibility = View.GONE
    }

    /**
     * Each call builds a new adapter and restarts the carousel.
     */
    fun setAdverts(advertList: List<Advert>) {
        // the banner field is star-projected, so the adapter needs the concrete type
        (banner as Banner<Advert, AdvertAdapter>).setAdapter(AdvertAdapter(advertList.toMutableList()))
        banner.start()
    }


    @SuppressLint("SetTextI18n")
    fun setCustomerInfo(customerInfo: CustomerInfo?){
        // A blank name counts as no customer; INVISIBLE keeps the layout's space, unlike GONE.
        if (customerInfo != null && !TextUtils.isEmpty(customerInfo.name)) {
            vipInfoLayout.visibility = View.VISIBLE
            customerNameText.text = customerInfo.name
            customerTypeText.text = customerInfo.customerType
            // Discount is shown as given plus a percent sign, e.g. "95" becomes "95%".
            customerDiscountText.text = customerInfo.discount + "%"
        } else {
            vipInfoLayout.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDiscount(discount: String?, originalTotal: String?){
        if (TextUtils.isEmpty(discount) || TextUtils.isEmpty(originalTotal)) {
            discountLayout.visibility = View.VISIBLE
        } else {
            discountLayout.visibility = View.VISIBLE
            // Prices get a ¥ prefix, e.g. "12.50" becomes "¥12.50".
            originalTotalText.text = "¥" + originalTotal
            discountText.text = "¥" + discount
        }
    }

    /**
     * Stops, changes the interval, then restarts, so the carousel always ends up running.
     */
    fun setBannerLoopTime(time: Long){
        banner.stop()
        banner.setLoopTime(time)
        banner.start()
    }

    fun clearGoods(){
        // Rows, section, count and total are cleared together so no stale figures remain.
        goodsInfoLayout.visibility = View.GONE
        shoppingAdapter.setNewInstance(null)
        numText?.text = ""
        totalText?.text = ""
    }

    /**
     * A null URL shows the bundled placeholder; the logo becomes visible again even after
     * hideShopLogo.
     */
    fun setShopLogo(avatar: String?){
        shopLogo.visibility = View.VISIBLE
        val requestBuilder = Glide.with(shopLogo)
            .load(avatar)
            .placeholder(R.mipmap.shop_logo)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dp2px(SubScreenManager.AppContext.get(), 40f))))
        requestBuilder.into(shopLogo)
    }
    fun hideDiscount() {
        discountLayout.visibility = View.GONE
    }

    fun setShopName(shopName : String?) {
        // An empty name keeps the previous name text and only hides the welcome line.
        if (!TextUtils.isEmpty(shopName)) {
            shopNameText.text = shopName
            shopWelcomeText.visibility = View.VISIBLE
        } else {
            shopWelcomeText.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun setShopType(type : String?) {
        shopType = type
        // Any value other than TYPE_DISH, including null, uses the goods labels.
        val isDish = type == TYPE_DISH
        if (isDish) {
            shopTypeText.text = DISH_LABEL + "名称"
            discountTitle.text = DISH_LABEL + "优惠"
        } else {
            shopTypeText.text = GOODS_LABEL + "名称"
            discountTitle.text = GOODS_LABEL + "优惠"
        }
    }

    fun setGoods(goods: MutableList<Goods>?){
        // Null clears the section; an empty list still shows it with no rows.
        if (goods != null) {
            goodsInfoLayout.visibility = View.VISIBLE
            shoppingAdapter.setNewInstance(goods)
        } else {
            clearGoods()
        }
    }


    @SuppressLint("SetTextI18n")
    fun setGoodsNum(num : String){
        // Uses goods wording unless setShopType set TYPE_DISH earlier; e.g. num "3" gives "共3件商品".
        val isDish = shopType == TYPE_DISH
        if (isDish) {
            numText.text =  "共" + num + "件$DISH_LABEL"
        } else {
            numText.text = "共" + num + "件$GOODS_LABEL"
        }
    }

    @SuppressLint("SetTextI18n")
    fun setGoodsTotal(total: String?){
        // A null or empty total clears the text rather than showing a bare ¥.
        if (TextUtils.isEmpty(total)) {
            totalText?.text = ""
        } else {
            totalText?.text = "¥" + total
        }
    }
}
