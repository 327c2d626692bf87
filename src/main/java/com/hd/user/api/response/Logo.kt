package com.hd.user.api.response

//商户logo
data class Logo(var logoUrl: String? = null)
