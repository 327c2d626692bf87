/*
 * ARouter provider contract whose one method, update, takes no input and returns nothing.
 */
package com.quarovo.base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 档口信息provider
 */
public interface IStallInfoProvider extends IProvider {

    void update();

}
