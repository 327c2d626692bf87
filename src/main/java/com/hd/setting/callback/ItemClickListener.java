/*
 * Callback through which list adapters hand a tapped item to their owner.
 */
package com.hd.setting.callback;

/**
 * 列表项点击回调
 */
public interface ItemClickListener {
    void onItemClick(Object o);
}
