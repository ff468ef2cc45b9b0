/*
 * Copies the "btnDesc" intent extra into RefusePayRecordsActivity.btnDesc when the activity calls
 * ARouter's inject, and looks up ARouter's SerializationService.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefusePayRecordsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefusePayRecordsActivity substitute = (RefusePayRecordsActivity)target;
    // getStringExtra yields null when the caller passed no "btnDesc" extra.
    substitute.btnDesc = substitute.getIntent().getStringExtra("btnDesc");
  }
}
