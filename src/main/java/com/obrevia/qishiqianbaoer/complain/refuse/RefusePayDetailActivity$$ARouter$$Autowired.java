/*
 * Fills the detail activity's refundId and btnDesc fields from its launch intent extras when
 * ARouter injects it.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefusePayDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefusePayDetailActivity substitute = (RefusePayDetailActivity)target;
    // A missing refundId extra keeps the field's current value, and a missing btnDesc yields null.
    substitute.refundId = substitute.getIntent().getIntExtra("refundId", substitute.refundId);
    substitute.btnDesc = substitute.getIntent().getStringExtra("btnDesc");
  }
}
