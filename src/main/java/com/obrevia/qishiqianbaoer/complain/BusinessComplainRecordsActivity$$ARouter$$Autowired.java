/*
 * Copies the launching intent's "btnDesc" string extra into
 * BusinessComplainRecordsActivity.btnDesc, reading it directly with getStringExtra and no parsing
 * step.
 */
package com.obrevia.qishiqianbaoer.complain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessComplainRecordsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessComplainRecordsActivity substitute = (BusinessComplainRecordsActivity)target;
    // If the intent lacks the extra, the field becomes null.
    substitute.btnDesc = substitute.getIntent().getStringExtra("btnDesc");
  }
}
