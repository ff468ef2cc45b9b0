/*
 * Fills fields of ApplyRefusePayActivity from its launch Intent. The string extra "MyRefundInfo"
 * is parsed into a MyRefundInfoRes2 through the router's SerializationService, and "btnDesc" is
 * copied as it is. Must run after the activity has its Intent.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyRefusePayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyRefusePayActivity substitute = (ApplyRefusePayActivity)target;
    // Without a registered SerializationService, the object field is left unchanged and only an
    // error is logged; btnDesc is still set.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type available to the parser.
      substitute.mMyRefundInfoRes = serializationService.parseObject(substitute.getIntent().getStringExtra("MyRefundInfo"), new TypeWrapper<com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mMyRefundInfoRes' in class 'ApplyRefusePayActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.btnDesc = substitute.getIntent().getStringExtra("btnDesc");
  }
}
