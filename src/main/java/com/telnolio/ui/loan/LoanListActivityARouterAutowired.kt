/*
 * Fills LoanListActivity's type from the launching intent's "type" int extra. When the extra is
 * absent, the field keeps its current value, 1 by default. ARouter's inject call in onCreate runs
 * this.
 */
package com.telnolio.ui.loan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoanListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LoanListActivity
        target.type = target.intent.getIntExtra("type", target.type)
    }
}
