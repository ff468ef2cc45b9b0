/*
 * Fills BusinessComplainInfoActivity.mMyRefundInfoRes from the launching intent. inject looks up a
 * SerializationService through ARouter, reads the "MyRefundInfo" string extra and parses it into a
 * MyRefundInfoRes2. Without that service it only logs an error and leaves the field unset. The
 * activity runs it through ARouter.getInstance().inject(this) in onCreate.
 */
package com.obrevia.qishiqianbaoer.complain;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;

public class BusinessComplainInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessComplainInfoActivity substitute = (BusinessComplainInfoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so parseObject knows
      // which class to build from the JSON-style string.
      substitute.mMyRefundInfoRes = (MyRefundInfoRes2) serializationService.parseObject(substitute.getIntent().getStringExtra("MyRefundInfo"), new TypeWrapper<MyRefundInfoRes2>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mMyRefundInfoRes' in class 'BusinessComplainInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
