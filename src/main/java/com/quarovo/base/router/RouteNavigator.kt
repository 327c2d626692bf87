/*
 * Wraps ARouter navigation so every route built here uses the page_action_in and page_action_out
 * transition animations. init must run before the other methods, since they all go through
 * ARouter.getInstance(). buildPostcard only returns the Postcard, while the navigate methods start
 * navigation themselves, and navigateWith and navigateAndFinish let a callback add extras first.
 */
package com.quarovo.base.router

import android.app.Activity
import android.app.Application

import android.support.v4.app.ActivityOptionsCompat

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.quarovo.base.R

object RouteNavigator {
  /**
   * 构建 [Postcard]
   */
  fun buildPostcard(path: String, compat: ActivityOptionsCompat? = null): Postcard =
    ARouter.getInstance()
      .build(path)
      .withOptionsCompat(compat)
      .withTransition(R.anim.page_action_in, R.anim.page_action_out)

  /**
   * 初始化阿里路由
   *
   * @param application Application
   */
  fun init(application: Application) {
    ARouter.init(application)
  }

  /**
   * 注入参数
   * @param any Any
   */
  fun injectInstance(any: Any) {
    ARouter.getInstance().inject(any)
  }

  /**
   * 跳转到页面并销毁原来的页面
   * @param activity Activity
   * @param path String
   * @param call (Postcard) -> Unit
   */
  fun navigateAndFinish(activity: Activity, path: String, call: (Postcard) -> Unit) {
    try {
      val postcard = ARouter.getInstance()
        .build(path)
        .withTransition(R.anim.page_action_in, R.anim.page_action_out)
      call(postcard)
      postcard.navigation()
      // Finishing is posted on the decor view to run 200 ms after navigation is requested, and if
      // any earlier step throws, the activity is not finished.
      activity.window.decorView.postDelayed({ activity.finish() }, 200L)
    } catch (e: Exception) {
    }
  }

  /**
   * 跳转到页面
   * @param path String
   */
  fun navigate(path: String) {
    // Unlike navigateWith, exceptions here are not caught and reach the caller.
    ARouter.getInstance()
      .build(path)
      .withTransition(R.anim.page_action_in, R.anim.page_action_out)
      .navigation()
  }

  /**
   * 跳转到页面
   * @param path String
   */
  fun navigateWith(path: String, call: (Postcard) -> Unit) {
    // Exceptions from building, the callback or navigation are caught and dropped.
    try {
      val postcard = ARouter.getInstance()
        .build(path)
        .withTransition(R.anim.page_action_in, R.anim.page_action_out)
      call(postcard)
      postcard.navigation()
    } catch (e: Exception) {
    }
  }
}
