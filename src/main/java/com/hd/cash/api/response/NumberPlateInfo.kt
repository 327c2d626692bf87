/*
 * Immutable value holding two required integers, numberFunc and peopleNumLimit, compared by value.
 */
package com.hd.cash.api.response

data class NumberPlateInfo (
    val numberFunc: Int,
    val peopleNumLimit: Int
)
