/*
 * Lists two error codes; nothing here attaches behaviour or messages to them.
 */
package com.hd.cash.activity

enum class ErrorCode {
    ERR_NOT_AVAILABLE, ERR_EXPIRED
}
