/*
 * Fills AddMailAddressActivity.address by parsing the launching intent's "Address" string extra
 * into an Address with ARouter's SerializationService. If no such service is registered, the field
 * is left as it was and only an error is logged. The activity runs this by calling
 * ARouter.getInstance().inject(this).
 */
package com.obrevia.qishiqianbaoer.mine.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.Address;

public class AddMailAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddMailAddressActivity substitute = (AddMailAddressActivity)target;
    if (null != serializationService) {
      substitute.address = serializationService.parseObject(substitute.getIntent().getStringExtra("Address"), new TypeWrapper<Address>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'address' in class 'AddMailAddressActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
