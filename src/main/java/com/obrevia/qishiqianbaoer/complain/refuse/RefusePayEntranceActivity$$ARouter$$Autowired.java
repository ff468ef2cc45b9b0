/*
 * Copies the launching intent's "btnDesc" string extra into RefusePayEntranceActivity.btnDesc when
 * ARouter injects into that activity. The target is cast without a check, so it must be that
 * activity type.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefusePayEntranceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefusePayEntranceActivity substitute = (RefusePayEntranceActivity)target;
    substitute.btnDesc = substitute.getIntent().getStringExtra("btnDesc");
  }
}
