/*
 * Copies the "whichfrom" int extra from the activity's launching intent into whichFrom when
 * ARouter injects the activity.
 */
package com.obrevia.qishiqianbaoer.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifiedActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifiedActivity substitute = (VerifiedActivity)target;
    // The field's current value is the default, so an absent extra leaves it at 0 unless it was
    // already set.
    substitute.whichFrom = substitute.getIntent().getIntExtra("whichfrom", substitute.whichFrom);
  }
}
