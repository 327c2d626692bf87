/*
 * Immutable result holding success, back and edit flags together.
 */
package com.hd.management.bean

class EditGoodsState(val isSuccess: Boolean, val isBack: Boolean, val isEdit: Boolean)
