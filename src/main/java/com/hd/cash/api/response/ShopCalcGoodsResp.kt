/*
 * Holds the result of a shop goods calculation in two optional nested parts: an order-level
 * breakdown of amounts, and a recognition result carrying customer, coupon and payment-privilege
 * data. Every property is a mutable var with a default, so a deserializer or caller can fill
 * fields one by one. Both parts stay null until set, so readers must null-check them.
 */
package com.hd.cash.api.response

class ShopCalcGoodsResp {
    var orderMarketingCampaignResVo: OrderMarketingCampaignResVo? = null
    var recognitionCodeResponse: RecognitionCodeResponse? = null

    /**
     * Each amount is a non-null Long starting at 0, so an absent value reads as zero, and nothing
     * here checks that orderAmount agrees with the other amounts.
     */
    class OrderMarketingCampaignResVo {
        var goodsAmount: Long = 0
        var firstDeductAmount: Long = 0
        var fullDeductAmount: Long = 0
        var memberPriceAmount: Long = 0
        var discountAmount: Long = 0
        var orderAmount: Long = 0
    }


    /**
     * The amounts default to 0, but dictAmount is a nullable Long, so only its absence can be told
     * apart from zero.
     */
    class RecognitionCodeResponse {
        var custId: String? = null
        var custName: String? = null
        var membershipNumber: String? = null
        var mobile: String? = null
        /**
         * discount and membershipDiscount are kept as Strings and are never parsed here.
         */
        var discount: String? = null
        var discountAmount: Long = 0
        var goodsDiscountAmount: Long = 0
        var bonus: String? = null
        var prepaidBalance: Long = 0
        var memberCouponNo: String? = null
        var transAmount: Long = 0
        var privilegeAmount: Long = 0
        var realAmount: Long = 0
        var payPrivilegeAmount: Long = 0
        var customerCouponId: String? = null
        var customDiscountAmount: Long = 0// 自定义会员价
        var dictAmount: Long? = null
        var membershipIdentityName: String? = null // 用户等级名称
        var membershipDiscount: String? = null // 用户等级折扣
        var payPrivilegeActivityId: String? = null
        var payPrivilegeActivityName: String? = null
        var couponCode: String? = null
        var couponTitle: String? = null
        var couponAmount: Long = 0
        var custCardId: String? = null
        /**
         * Nothing in this class interprets these result and error codes.
         */
        var resultCode: String? = null
        var errorCode: String? = null //  异常code
        var errorDesc: String? = null //  异常描述
        /**
         * The text is built by concatenation, so a null String field prints as the word null.
         * goodsDiscountAmount, bonus, dictAmount, custCardId and the result and error fields are
         * left out.
         */
        override fun toString(): String {
            return "RecognitionCodeResponse{" +
                    ", custId='" + custId + '\'' +
                    ", custName='" + custName + '\'' +
                    ", membershipNumber='" + membershipNumber + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", membershipIdentityName='" + membershipIdentityName + '\'' +
                    ", membershipDiscount='" + membershipDiscount + '\'' +
                    ", prepaidBalance=" + prepaidBalance +
                    ", memberCouponNo='" + memberCouponNo + '\'' +
                    ", transAmount=" + transAmount +
                    ", privilegeAmount=" + privilegeAmount +
                    ", realAmount=" + realAmount +
                    ", discount='" + discount + '\'' +
                    ", discountAmount=" + discountAmount +
                    ", customDiscountAmount=" + customDiscountAmount +
                    ", customerCouponId='" + customerCouponId + '\'' +
                    ", couponCode='$couponCode'" +
                    ", couponTitle='$couponTitle'" +
                    ", couponAmount=$couponAmount" +
                    ", payPrivilegeActivityId='$payPrivilegeActivityId'" +
                    ", payPrivilegeActivityName='$payPrivilegeActivityName'" +
                    ", payPrivilegeAmount=${payPrivilegeAmount}" +
                    '}'
        }
    }
}
