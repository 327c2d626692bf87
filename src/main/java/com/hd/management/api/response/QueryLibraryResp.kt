/*
 * Describes one goods library entry, in which every field is optional and defaults to null.
 */
package com.hd.management.api.response

class QueryLibraryResp(val goodsBarCode: String? = null, val goodsName: String? = null, val goodsSpecs: String? = null,
                       val engName: String? = null, val goodsImgUrl: String? = null, val sPrice: Long? = null)
