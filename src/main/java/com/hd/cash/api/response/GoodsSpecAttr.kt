/*
 * Holds the attribute and spec lists; private setters make both read-only outside this class.
 */
package com.hd.cash.api.response

class GoodsSpecAttr {
    var goodsAttList: List<GoodsAttList>? = null
        private set
    var goodsSpecAttList: List<GoodsSpecAttList>? = null
        private set
}
