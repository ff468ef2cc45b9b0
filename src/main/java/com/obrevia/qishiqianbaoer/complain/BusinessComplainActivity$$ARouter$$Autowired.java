/*
 * Fills the routed fields of BusinessComplainActivity from the intent that opened it. The
 * "MyRefundInfo" string extra is parsed into MyRefundInfoRes2 through ARouter's
 * SerializationService, and "btnDesc" is copied over as plain text.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessComplainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessComplainActivity substitute = (BusinessComplainActivity)target;
    // If no SerializationService is registered, mMyRefundInfoRes stays null, and the activity then
    // takes the new-complaint path in initData.
    if (null != serializationService) {
      substitute.mMyRefundInfoRes = (com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2) serializationService.parseObject(substitute.getIntent().getStringExtra("MyRefundInfo"), new TypeWrapper<com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mMyRefundInfoRes' in class 'BusinessComplainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

    // This field needs no service, and a missing extra leaves it null.
    substitute.btnDesc = substitute.getIntent().getStringExtra("btnDesc");
  }
}
