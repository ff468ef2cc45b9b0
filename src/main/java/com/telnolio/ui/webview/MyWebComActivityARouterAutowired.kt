/*
 * Fills MyWebComActivity's url and isLoan from the extras of the intent that launched it, when
 * inject runs.
 */
package com.telnolio.ui.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired：注入
 */
class `MyWebComActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: MyWebComActivity = `object` as MyWebComActivity
        // A missing "url" extra gives an empty string, never null.
        substitute.url = substitute.getIntent().getStringExtra("url") ?: ""

        // A missing "isLoan" extra leaves the field's current value in place.
        substitute.isLoan = substitute.getIntent().getBooleanExtra("isLoan", substitute.isLoan)
    }
}
