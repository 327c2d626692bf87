package com.hd.subscreen.bean

/**
 * @Description 顾客信息
 */
class CustomerInfo(
    var name: String? = null,
    var headImg: String? = null,
    var discountMoney: String? = null,
    var customerType: String? = null,
    var discount: String? = null,
    var actualMoney: String? = null,
    var originalMoney: String? = null
)
