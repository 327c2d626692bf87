/*
 * Reports a store's open state, its merchant and store numbers, and a type code.
 */
package com.hd.management.api.response

data class SysConfigStoreStatesResp(val isOpen: Int, val mchtNo: String, val storeNo: String, val type: Int) {
    override fun toString(): String {
        return "SysConfigStoreStatesResp(isOpen=$isOpen, mchtNo=$mchtNo, storeNo=$storeNo, type=$type)"
    }
}
