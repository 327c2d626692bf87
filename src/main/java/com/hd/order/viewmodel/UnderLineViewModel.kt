package com.hd.order.viewmodel

/**
 * 线下订单
 */
class UnderLineViewModel : BaseOrderViewModel()
