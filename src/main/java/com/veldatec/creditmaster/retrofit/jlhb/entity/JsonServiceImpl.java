/*
 * Adapts Gson to ARouter's SerializationService, registered under the route path above. One Gson
 * is made in init and reused by the three conversion methods, and each method calls checkJson
 * first so that conversion still works if init never ran.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    private Gson mGson;

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }

    @Override
    public <T> T json2Object(String json, Class<T> clazz) {
        checkJson();
        return mGson.fromJson(json, clazz);
    }

    @Override
    public String object2Json(Object object) {
        checkJson();
        return mGson.toJson(object);
    }

    @Override
    public <T> T parseObject(String json, Type type) {
        checkJson();
        return mGson.fromJson(json, type);
    }

    /**
     * This method is public, so a caller can create the Gson early; a later init call replaces the
     * instance with a new one.
     */
    public void checkJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
    }
}
