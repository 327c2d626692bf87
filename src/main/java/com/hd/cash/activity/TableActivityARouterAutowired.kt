/*
 * Fills TableActivity's initPage from the launching intent's boolean extra "initPage" when ARouter
 * injects the activity, keeping the field's current value if the extra is absent.
 */
package com.hd.cash.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TableActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TableActivity
    substitute.initPage = substitute.getIntent().getBooleanExtra("initPage",
    substitute.initPage)
  }
}
