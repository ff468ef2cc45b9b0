/*
 * Restores RefusePayInfoActivity.mMyRefundInfoRes from the intent's "MyRefundInfo" string extra,
 * parsed as a MyRefundInfoRes2 by the SerializationService registered with ARouter.
 */
package com.obrevia.qishiqianbaoer.complain.refuse;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;

public class RefusePayInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefusePayInfoActivity substitute = (RefusePayInfoActivity)target;
    // With no serialization service registered, the field is left untouched and only an error is
    // logged, so the activity later reads whatever the field already held.
    if (null != serializationService) {
      // The TypeWrapper subclass passes the full target type to parseObject; a missing extra hands
      // null to the parser.
      substitute.mMyRefundInfoRes = serializationService.parseObject(substitute.getIntent().getStringExtra("MyRefundInfo"), new TypeWrapper<MyRefundInfoRes2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mMyRefundInfoRes' in class 'RefusePayInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
