package com.hd.cash.api.response

/**
 * @Description 菜品分类
 */
data class CategoryInfo(
    val id: String,
    val menuName: String?="",
)
