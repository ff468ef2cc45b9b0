/*
 * Copies the "refundId" and "btnDesc" extras from the launching Intent into a
 * BusinessComplainDetailActivity whenever ARouter injection runs for it.
 */
package com.obrevia.qishiqianbaoer.complain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessComplainDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessComplainDetailActivity substitute = (BusinessComplainDetailActivity)target;
    // A missing "refundId" extra keeps the field's current value, 0 unless set earlier, while a
    // missing "btnDesc" sets the field to null.
    substitute.refundId = substitute.getIntent().getIntExtra("refundId", substitute.refundId);
    substitute.btnDesc = substitute.getIntent().getStringExtra("btnDesc");
    
  }
}
