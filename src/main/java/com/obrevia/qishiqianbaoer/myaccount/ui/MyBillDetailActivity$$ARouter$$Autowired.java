/*
 * Sets MyBillDetailActivity's id from the launching intent's "id" int extra, keeping the field's
 * current value as the default when the extra is absent. It also looks up ARouter's
 * SerializationService before casting the target.
 */
package com.obrevia.qishiqianbaoer.myaccount.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyBillDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyBillDetailActivity substitute = (MyBillDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
