/*
 * Wraps a nullable list of guide records.
 */
package com.hd.cash.api.response

data class GuideInfoResp(
    val records: List<Guide>?
) {
    /**
     * Guide is an inner class, so creating one needs an enclosing GuideInfoResp instance.
     */
    inner class Guide(
        val name: String,
        val mobile: String?,
        val commissionRate: Int?,
        val id: Long,
        val createUser: String?,
        val updateUser: String?,
        val status: Int?
    )
}
