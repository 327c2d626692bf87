package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' old callback (not served): granted and denied permissions. */
public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
