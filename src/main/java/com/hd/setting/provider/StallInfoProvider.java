/*
 * Registers a provider under the ARouter path "/setting/Stall" whose update call goes straight to
 * PrintHelper.saveStallsForPrinters.
 */
package com.hd.setting.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quarovo.base.IStallInfoProvider;
import com.quarovo.common.print.PrintHelper;

/**
 * 刷新档口信息
 */
@Route(path = "/setting/Stall")
public class StallInfoProvider implements IStallInfoProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void update() {
        // A static call that uses nothing from init or its context.
        PrintHelper.saveStallsForPrinters();
    }
}
