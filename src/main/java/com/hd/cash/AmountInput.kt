/*
 * Builds the cash and price amount strings typed on a keypad, one key at a time. inputCash and
 * inputPrice copy the caller's current text into file-level state, append the key under a length
 * rule and a two-decimal rule, and store the result. The getters read that state back, and the
 * AmountInput object forwards the price path and validation.
 */
package com.hd.cash

import com.quarovo.base.utils.ToastUtils
import java.math.BigDecimal

/**
 * 检查小数点或数字合法性的辅助函数
 */
fun isInvalidNumber(numStr: String?, value: String): Boolean {
    // A dot is rejected when the text already has one, and a digit is rejected after a leading
    // zero with no dot, so "0" plus "5" gives true. Anything else must parse as a BigDecimal, so
    // "" plus "." gives "." and that is also true.
    val isDot = numStr == "."
    if (isDot) {
        if (value.contains(".")) return true
    } else {
        if (value.startsWith("0") && !value.contains(".")) return true
    }
    return try {
        BigDecimal(value + numStr).let { false }
    } catch (e: Exception) {
        true
    }
}

/**
 * 检查前导零或小数点规则的辅助函数
 */
fun isInvalidLeadingZeroOrDot(numStr: String?, value: String): Boolean {
    // Applies the same two rules as isInvalidNumber, without the parse check.
    return if (numStr == ".") {
        value.contains(".")
    } else {
        value.startsWith("0") && !value.contains(".")
    }
}

private var cashAmount = ""
private var priceAmount = ""

fun getCashAmount(): String {
    return cashAmount
}

fun getPriceAmount(): String {
    return priceAmount
}

fun getCashAmountText(): String {
    return cashAmount
}

fun getPriceAmountText(): String {
    return priceAmount
}

fun setCashAmount(value: String) {
    cashAmount = value
}

fun setPriceAmount(value: String) {
    priceAmount = value
}

fun setCashAmountField(value: String) {
    cashAmount = value
}

fun setPriceAmountField(value: String) {
    priceAmount = value
}

/**
 * 现金输入，返回是否遇到长度限制
 */
fun inputCash(numStr: String?, value: String): Boolean {
    cashAmount = value
    
    // At 5 characters the key is dropped and true is returned, and the text stays as it was passed
    // in.
    if (cashAmount.length >= 5) {
        setCashAmount(cashAmount)
        return true
    }
    
    // A dot typed into empty text becomes "0.".
    if (cashAmount == "" && numStr == ".") {
        cashAmount += "0."
    } else {
        if (cashAmount.contains(".")) {
            val index = cashAmount.indexOf(".", startIndex = 0, ignoreCase = true) + 1
            // index is the position just after the dot. With two decimals already typed, "1.23"
            // plus "5" stays "1.23", while "1.2" plus "5" becomes "1.25".
            if (cashAmount.length - index >= 2) {
                cashAmount = cashAmount.substring(0, index + 2)
            } else {
                cashAmount += numStr
            }
        } else {
            cashAmount += numStr
        }
    }

    setCashAmount(cashAmount)
    return false
}

/**
 * 价格输入，返回是否遇到长度限制
 */
fun inputPrice(numStr: String?, value: String): Boolean {
    priceAmount = value
    // A price can grow to 9 characters, and reaching 10 shows a toast and drops the key.
    if (priceAmount.length >= 10) {
        ToastUtils.show("金额超出限制")
        setPriceAmount(priceAmount)
        return true
    }
    
    if (priceAmount == "" && numStr == ".") {
        priceAmount += "0."
    } else {
        if (priceAmount.contains(".")) {
            val index = priceAmount.indexOf(".", startIndex = 0, ignoreCase = true) + 1
            if (priceAmount.length - index >= 2) {
                priceAmount = priceAmount.substring(0, index + 2)
            } else {
                priceAmount += numStr
            }
        } else {
            priceAmount += numStr
        }
    }
    setPriceAmount(priceAmount)
    return false
}

/**
 * The input helpers above, as their callers reach them.
 */
object AmountInput {
    fun isInvalidNumber(numStr: String?, value: String) = com.hd.cash.isInvalidNumber(numStr, value)

    fun inputPrice(numStr: String?, value: String) = com.hd.cash.inputPrice(numStr, value)

    val priceAmount: String get() = getPriceAmount()
}
