/*
 * Process-wide table of operator permissions keyed by OpFunction key. The grant methods fill it,
 * hasPermission reads it, and runWithPermission either runs a block or shows a no-permission
 * dialog. clearPermissions empties it, which denies everything until grants are written again.
 */
package com.quarovo.common

import android.content.Context
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.common.widget.dialog.CommonDialog

object UserPermissionManager {
    //key: 权限的id，value 为 1 时表示有权限
    private val grantedMap: MutableMap<String, String> = mutableMapOf()
    private const val GRANTED: String = "1"
    private fun showNoPermissionDialog(context: Context) {
        CommonDialog(
            context,
            ResourceUtils.getString(R.string.oper_permission),
            ResourceUtils.getString(R.string.oper_permission_no_grant),
            ResourceUtils.getString(R.string.i_know),
            true
        ).show()
    }

    fun runWithPermission(
        context: Context,
        opFunc: OpFunction,
        block: () -> Unit
    ) {
        // The block runs on the caller's thread only when the permission is granted; otherwise
        // nothing runs and the dialog opens with the given context.
        val permission = hasPermission(opFunc)
        LogUtil.logVerbose("UserPermissionManager: ${opFunc.funName}  Permission:$permission")
        if (permission) {
            block.invoke()
        } else {
            showNoPermissionDialog(context)
        }
    }

    fun clearPermissions() {
        grantedMap.clear()
    }


    fun hasPermission(opFunc: OpFunction): Boolean {
        // Only the exact string "1" grants. A missing key, "0", "true" or any other value denies,
        // e.g. grantPermission(GIFT, "true") still leaves hasPermission(GIFT) false.
        return grantedMap.containsKey(opFunc.key) && GRANTED == grantedMap[opFunc.key]
    }

    fun grantPermission(opFunc: OpFunction, permission: String) {
        // Stores the value as given, so writing anything but "1" revokes the permission.
        grantedMap[opFunc.key] = permission
    }

    fun grantPermissionByCode(code: String) {
        // The raw code becomes the key, so it grants an OpFunction only when the code equals that
        // function's key, e.g. "discount".
        grantedMap[code] = GRANTED
    }
}
