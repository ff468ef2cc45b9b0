package com.veldatec.creditmaster.retrofit.service;

import com.veldatec.creditmaster.retrofit.entity.response.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * File upload. url is the absolute upload_config uploadServer, so the base URL of the Retrofit
 * that creates this service is never used.
 */
public interface CommonService {

    @Multipart
    @POST
    Observable<BaseResponse<List<String>>> upload(@Url String url, @Part MultipartBody.Part file);
}
