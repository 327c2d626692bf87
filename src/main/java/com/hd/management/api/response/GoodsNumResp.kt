/*
 * Immutable pair of counts, single and compose, compared by value.
 */
package com.hd.management.api.response

data class GoodsNumResp(val single: Int, val compose: Int)
