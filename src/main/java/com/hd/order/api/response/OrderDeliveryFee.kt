/*
 * Holds a delivery fee as text that callers can read but not set.
 */
package com.hd.order.api.response

class OrderDeliveryFee {

    var deliveryFee: String? = null
        private set
}
