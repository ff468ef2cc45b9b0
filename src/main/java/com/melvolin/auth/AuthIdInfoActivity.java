/*
 * Drives a three-step identity check screen: scan the ID card front and back, then run a liveness
 * face check, and lets the user submit only once all three steps are marked done. On start it asks
 * the server for saved identity data and user info, masks the name and ID number, and loads any
 * stored images so earlier steps count as done. Each card scan goes through a license check, then
 * the card scan screen, then an OCR upload whose result fills the masked name and ID. The face
 * step needs camera and storage permission, uploads the saved portrait bytes for a token, runs
 * pre-detection and detection, and then posts the token to a verify endpoint. The three isAuth
 * flags, cardType and portraitimg are the state these steps share.
 */
package com.melvolin.auth;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.idcard.activity.IDCardDetectActivity;
import com.megvii.idcard.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.veldatec.creditmaster.framework.config.Env;
import com.veldatec.creditmaster.framework.model.UserInfo;
import com.veldatec.creditmaster.retrofit.Interceptor.HeaderInterceptor;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.IdentityRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.OrcRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.jlhb.service.JlhbService;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverListener;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 认证身份信息
 */
@Route(path = "/auth/id/info")
public class AuthIdInfoActivity extends AppCompatActivity implements DetectCallback, PreCallback {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and released by unbind in
     * onDestroy, so they must not be used before binding or after destruction.
     */
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_no)
    TextView tvIdNo;
    /**
     * These four face-status views are switched as a set by onDetectFinish and the verify
     * observer, so a new state must set all four.
     */
    @BindView(R.id.tv_face_auth_fail)
    TextView tvFaceAuthFail;
    @BindView(R.id.tv_re_start)
    TextView tvReStart;
    @BindView(R.id.tv_face_auth_success)
    TextView tvFaceAuthSuccess;
    @BindView(R.id.tv_face_auth_start)
    TextView tvFaceAuthStart;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Kept so onDestroy can release the view bindings.
     */
    private Unbinder unbinder;
    /**
     * A non-cancelable dialog shown while a license is fetched, during pre-detection and during
     * verify; it is shown and hidden only through the runOnUiThread helpers, so background threads
     * can use it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * megLiveManager 可以用来检测设备是否支持活体检测功能，初始化，开始检测等
     */
    private MegLiveManager megLiveManager;
    /**
     * Request code passed to requestPermissions for the storage permission.
     */
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 0x118; //储存权限code请求值
    /**
     * Request code passed to requestPermissions for the camera permission.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x117;
    // 保存检测的照片
    private byte[] portraitimg = null;
    /**
     * A new instance is created on each startGetLicense call, and getLicense reuses it on a
     * background thread, so getLicense must only run after startGetLicense has assigned it.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;
    /**
     * Set by the click handler before the scan screen opens, and read in onActivityResult to pick
     * which image view and flag the result fills.
     */
    private int cardType = 1;// 1 正面, 2 反面
    /**
     * Request code for the card scan screen; onActivityResult acts only on this code with
     * RESULT_OK.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 0x116;
    /**
     * These flags are set from server data in identity(), after scans in onActivityResult, and by
     * the verify response; the submit, back-card and face clicks check them in that order.
     */
    private boolean isAuthIdCardFront = false;//是否认证身份证正面
    private boolean isAuthIdCardBack = false;//是否认证身份证反面
    private boolean isAuthFace = false;//是否认证人脸


    /**
     * Order matters here: the layout must be set before ButterKnife binds views, and statusBar
     * must be bound before ImmersionBar uses it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_id_info_activity);
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();

        // initView also asks for camera permission, but at this point portraitimg is still null,
        // so even a granted chain ends in a beginDetect that does nothing.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 查询实名认证
        getUserInfo2();
        // Both requests run without waiting for each other and both write tvName and tvIdNo;
        // identity() only fills them if they are still empty, while getUserInfo2 overwrites them.
        identity();
    }

    //查询实名认证
    private void identity() {
        JlhbHttpMethods.getInstance().identity(
                new ProgressObserver<>(new ObserverListener<BaseResponse<IdentityRes>>() {
                    @Override
                    public void onNext(BaseResponse<IdentityRes> response) {
                        // Only a 200 code with non-null data changes the screen; onError and
                        // onComplete are empty, so a failure leaves the screen in its initial
                        // state.
                        if (response.getCode() == 200 && response.getData() != null) {
                            IdentityRes data = response.getData();
                            String realName = data.getRealName();
                            String idCard = data.getIdCard();
                            String idcardSideU = data.getIdcardSideU();
                            String idcardSideD = data.getIdcardSideD();
                            String imageBest = data.getImageBest();
                            // 显示姓名脱敏
                            if (!TextUtils.isEmpty(realName) && TextUtils.isEmpty(tvName.getText().toString())) {
                                // Masks everything after the first character, for example "Alice"
                                // gives substring "lice" and then "A**"; replace swaps every
                                // occurrence of that tail text, not just the one at the end.
                                String userRealName = realName.replace(realName.substring(1, realName.length()), "**");
                                tvName.setText(userRealName);
                            }
                            // 显示身份证脱敏
                            if (!TextUtils.isEmpty(idCard) && TextUtils.isEmpty(tvIdNo.getText().toString())) {
                                // Keeps the first 6 and last 4 characters, for example an
                                // 18-character "123456789012345678" has substring(6, 14)
                                // "78901234" and becomes "123456********5678"; a value shorter
                                // than 10 characters makes substring throw.
                                String userIdCard = idCard.replace(idCard.substring(6, idCard.length() - 4), "********");
                                tvIdNo.setText(userIdCard);
                            }

                            if (!TextUtils.isEmpty(idcardSideU)) {
                                // Stores the bytes returned by FileStreamUtilKt.getFileStream for
                                // the front-image URL into portraitimg on a separate thread;
                                // beginDetect later uploads whatever is there as the portrait.
                                new Thread(() -> {
                                    // 下载身份证正面图片
                                    portraitimg = FileStreamUtilKt.getFileStream(idcardSideU);
                                }).start();
                                Glide.with(AuthIdInfoActivity.this).load(idcardSideU).into(ivIdCardFront);

                                // Marks the front as done from server data, so submit and the back
                                // and face clicks do not need a new scan.
                                isAuthIdCardFront = true;
                            }
                            if (!TextUtils.isEmpty(idcardSideD)) {
                                // 显示身份证背面
                                Glide.with(AuthIdInfoActivity.this).load(idcardSideD).into(ivIdCardBack);
                                isAuthIdCardBack = true;
                            }
                            if (!TextUtils.isEmpty(imageBest)) {
                                Glide.with(AuthIdInfoActivity.this).load(imageBest).into(ivFace);
                                isAuthFace = true;
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onComplete() {

                    }
                }, this));
    }

    // 查询用户信息
    private void getUserInfo2() {
        // Skipped entirely when no user is logged in, leaving identity() as the only source for
        // the name and ID text.
        if (UserInfo.getInstance().isLogin()) {
            JlhbHttpMethods.getInstance().getUserInfo2(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<UserInfo>>) response -> {
                // On a 200 code, replaces the shared UserInfo singleton with the response data
                // before reading the real-name info from it.
                if (response.getCode() == 200) {
                    UserInfo data = (UserInfo) response.getData();
                    UserInfo.getInstance().setInstance(data);
                    if (UserInfo.getInstance().getRealAuthInfo() != null) {
                        // 显示姓名脱敏
                        String realName = UserInfo.getInstance().getRealAuthInfo().getRealName();
                        // Uses the same masking as identity(): the first name character is kept,
                        // and the ID keeps 6 leading and 4 trailing characters.
                        String userRealName = realName.replace(realName.substring(1, realName.length()), "**");
                        // 显示身份证脱敏
                        String idCard = UserInfo.getInstance().getRealAuthInfo().getIdCard();
                        String userIdCard = idCard.replace(idCard.substring(6, idCard.length() - 4), "********");
                        tvName.setText(userRealName);
                        tvIdNo.setText(userIdCard);
                    }
                }
            }, this, true));
        }

    }

    /**
     * 初始化入口
     */
    private void initView() {
        // 请求相机权限
        requestCameraPerm();
        //初始化megLiveManager
        initMegLiveManager();
        //初始化 progressDialog
        initProgressDialog();
    }

    /**
     * MegLiveManager is a singleton, so this only binds the shared instance to this activity's
     * package setting for later preDetect and startDetect calls.
     */
    private void initMegLiveManager() {
        //获取单例对象
        megLiveManager = MegLiveManager.getInstance();
        megLiveManager.setManifestPack(this, "com.melvolin.jinghuihuakaapp");
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while a license fetch or verify is
        // running.
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        // unbinder is set in onCreate; the null check covers the case where onCreate failed before
        // binding.
        if (unbinder != null) {
            unbinder.unbind();//终止绑定
        }
        super.onDestroy();
    }



    /**
     * A single handler for the back arrow, submit, both card images, the face image and the
     * re-start text.
     */
    @OnClick({R.id.iv_return, R.id.tv_re_start, R.id.btn_submit, R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_face})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.btn_submit) {
            // Checks front, then back, then face; the first missing step shows its toast and
            // stops. A complete submit sends nothing itself and only shows a toast and closes.
            if (!isAuthIdCardFront) {
                Toast.makeText(this, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isAuthIdCardBack) {
                Toast.makeText(this, "请上传身份证背面照", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isAuthFace) {
                Toast.makeText(this, "请进行人脸识别", Toast.LENGTH_SHORT).show();
                return;
            }
            // 提交
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else if (id == R.id.iv_id_card_front) {
            // Drops rapid repeat taps so the license check and scan screen are not started twice.
            if (!ClickDelayedUtil.noDoubleClick(view))
                return;
            // cardType must be set before initConfig and before the scan result returns, because
            // onActivityResult reads it to place the image.
            cardType = 1;
            // 配置参数
            initConfig(cardType);
            // 获取licence
            startGetLicense();
        } else if (id == R.id.iv_id_card_back) {
            // The back scan is refused until the front is marked done.
            if (!isAuthIdCardFront) {
                Toast.makeText(this, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ClickDelayedUtil.noDoubleClick(view))
                return;
            cardType = 2;
            // 配置参数
            initConfig(cardType);
            // 获取licence
            startGetLicense();
        } else if (id == R.id.iv_face || id == R.id.tv_re_start) {
            // The face check needs both card sides first; it then enters the permission chain,
            // which ends in beginDetect.
            if (!isAuthIdCardFront) {
                Toast.makeText(this, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isAuthIdCardBack) {
                Toast.makeText(this, "请上传身份证背面照", Toast.LENGTH_SHORT).show();
                return;
            }
            // 请求相机权限
            requestCameraPerm();
        }
    }

    //请求相机权限
    private void requestCameraPerm() {
        // From API 23, permissions are requested at runtime: if the camera is not granted it only
        // requests it and returns, and otherwise it moves on to the storage check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            //6.0以下成功直接开始检测即可
            beginDetect();
        }
    }

    //请求储存权限
    private void requestWriteExternalPerm() {
        // Same pattern for storage: if it is missing it only requests it, and if it is granted it
        // starts detection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                beginDetect();
            }
        } else {
            //6.0以下成功直接开始检测即可
            beginDetect();
        }
    }

    /**
     * Detection needs portrait bytes from the identity() download or the first scan result; with
     * none, nothing happens and no message is shown.
     */
    private void beginDetect() {
        if (portraitimg != null) {
            getBizToken(portraitimg);
        }
    }

    //获取bizToken
    private void getBizToken(byte[] portraitimg) {
        // 创建 OkHttpClient 并设置超时时间
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Each call builds a fresh client and Retrofit with a 5-second connect timeout and
        // HeaderInterceptor against Env.getDomain(); ocrIdCard and verify repeat the same setup.
        httpClient.connectTimeout(5, TimeUnit.SECONDS);
        httpClient.addInterceptor(new HeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Env.getDomain())
                .build();
        // 构建传进去的参数
        MultipartBody.Part image = MultipartBody.Part.createFormData(
                "images",
                "images.jpg",
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        portraitimg
                )
        );
        // The portrait bytes are sent as multipart part "images" to getBizToken.
        JlhbService jlhbService = retrofit.create(JlhbService.class);
        Observable<BaseResponse<String>> observable = jlhbService.getBizToken(image);

        // RxJava执行过程
        Observer<BaseResponse<String>> observer = new Observer<BaseResponse<String>>() {
            private Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                // Stored so each terminal callback can dispose the subscription after handling it.
                mDisposable = d;
            }

            @Override
            public void onNext(BaseResponse<String> bodyBaseResponse) {
                try {
                    // On a 200 code the data string is the token handed to preDetect, with this
                    // activity as the listener, so onPreStart and onPreFinish are called next.
                    if (bodyBaseResponse.getCode() == 200) {
                        String result_string = bodyBaseResponse.getData();
                        // 使用服务端返回的bizToken进行预检测
                        megLiveManager.preDetect(AuthIdInfoActivity.this, result_string, "en",
                                "https://api.megvii.com", AuthIdInfoActivity.this);
                    } else {
                        // Shows the server message for any other code.
                        Toast.makeText(AuthIdInfoActivity.this, bodyBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions thrown by preDetect are only logged, and the subscription is
                    // still disposed below.
                    e.printStackTrace();
                }
                mDisposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AuthIdInfoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                mDisposable.dispose();
            }

            @Override
            public void onComplete() {
                mDisposable.dispose();
            }
        };
        // The network call runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views and show toasts.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * brief 配置身份证扫描参数
     */
    private void initConfig(int nowCardDirectionState) {
        //设置竖屏扫描及证件面
        Configuration.setIsVertical(this, true);
        // 1 selects the front and 2 the back, as passed from the click handler; the scan screen
        // reads this Configuration.
        Configuration.setCardType(this, nowCardDirectionState);
    }

    /**
     * brief 扫描身份证获取licence
     */
    public void startGetLicense() {
        // Stays 0 if checkCachedLicense throws, which sends control to the network branch.
        long time = 0;

        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);

        try {
            // 获取授权文件最晚过期时间
            time = mIdCardLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 已有有效授权则直接进入扫描，否则联网获取授权
        if (time > 0) {
            // A cached license opens the scan screen directly, and the dialog is dismissed in case
            // it was showing.
            startActivityForResult(new Intent(this, IDCardDetectActivity.class), INTO_IDCARDSCAN_PAGE);
            progressDialogDismiss();
        } else {
            // With no valid license, the dialog is shown and the network fetch runs on a new
            // thread to keep it off the main thread; any throwable is only logged.
            showDialogDismiss();
            new Thread(() -> {
                try {
                    getLicense();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    /**
     * Runs on a background thread: it registers the license manager, fetches a license over the
     * network with this device's UUID context, then checks the cache again; only a positive time
     * opens the scan screen, on the UI thread.
     */
    private void getLicense() {
        Manager manager = new Manager(this);
        manager.registerLicenseManager(mIdCardLicenseManager);
        String uuid = Configuration.getUUID(this);
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(uuid));
        long time = mIdCardLicenseManager.checkCachedLicense();
        if (time > 0) {
            runOnUiThread(() -> {
                startActivityForResult(new Intent(this, IDCardDetectActivity.class), INTO_IDCARDSCAN_PAGE);
                progressDialogDismiss();
            });
        }
    }

    private void progressDialogDismiss() {
        // Posted to the UI thread so background threads can call it; the null check covers calls
        // made before initView.
        runOnUiThread(() -> {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
        });
    }

    private void showDialogDismiss() {
        // Shows the dialog on the UI thread, so pre-detection callbacks and the license thread can
        // call it.
        runOnUiThread(() -> {
            if (mProgressDialog != null)
                mProgressDialog.show();
        });
    }

    // 回调处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the card scan screen is handled, and data is then used
        // without a null check.
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {
            // Keeps the first portrait it gets, either downloaded by identity() or from an earlier
            // scan; later scans do not replace it.
            if (portraitimg == null) {
                portraitimg = data.getByteArrayExtra("portraitimg_bitmap");
            }
            byte[] idCardImg = data.getByteArrayExtra("idcardimg_bitmap");
            if (idCardImg != null) {
                // 展示图片
                Bitmap bmp = BitmapFactory.decodeByteArray(idCardImg, 0, idCardImg.length);
                // cardType decides whether the decoded bitmap goes to the front or the back view;
                // both sides are sent to OCR.
                if (cardType == 1) {
                    ivIdCardFront.setImageBitmap(bmp);
                    isAuthIdCardFront = true;
                    // ORC识别正面
                    ocrIdCard(idCardImg);

                } else if (cardType == 2) {
                    ivIdCardBack.setImageBitmap(bmp);
                    isAuthIdCardBack = true;
                    ocrIdCard(idCardImg);
                }
            }
        }
    }

    //身份证识别
    private void ocrIdCard(byte[] idCardImg) {
        // 创建 OkHttpClient 并设置超时时间
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(5, TimeUnit.SECONDS);
        httpClient.addInterceptor(new HeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Env.getDomain())
                .build();
        // 构建传进去的参数
        MultipartBody.Part image = MultipartBody.Part.createFormData(
                "file",
                "file.jpg",
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        idCardImg
                )
        );

        // The card image is sent as multipart part "file", and the raw body is parsed by hand
        // instead of through a converter.
        JlhbService jlhbService = retrofit.create(JlhbService.class);
        Observable<ResponseBody> observable = jlhbService.ocrIdCard(image);

        // RxJava执行过程
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            private Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (responseBody != null) {
                    try {
                        String string = responseBody.string();
                        if (!TextUtils.isEmpty(string)) {
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(string);
                            if (!"null".equals(jsonObject)) {
                                // Only a 200 code with a data object is mapped to OrcRes with Gson
                                // and shown masked, overwriting any earlier name and ID text.
                                if (jsonObject.optInt("code") == 200) {
                                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                                    if (dataJsonObject != null && !"null".equals(dataJsonObject)) {
                                        String data = dataJsonObject.toString();
                                        OrcRes orcRes = gson.fromJson(data, OrcRes.class);
                                        // 显示姓名脱敏
                                        String name = orcRes.getName();
                                        // Same masking as identity(); assumes the OCR name is
                                        // present and the ID has at least 10 characters.
                                        String userRealName = name.replace(name.substring(1, name.length()), "**");
                                        // 显示身份证脱敏
                                        String idcard = orcRes.getIdcard();
                                        String userIdCard = idcard.replace(idcard.substring(6, idcard.length() - 4), "********");
                                        tvName.setText(userRealName);
                                        tvIdNo.setText(userIdCard);
                                    }
                                }
                                // The server msg is shown for every parsed response, success or
                                // not.
                                Toast.makeText(AuthIdInfoActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        // Read and parse errors are only logged; the subscription is still
                        // disposed below.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mDisposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(AuthIdInfoActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                mDisposable.dispose();
            }

            @Override
            public void onComplete() {
                mDisposable.dispose();
            }
        };
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onDetectFinish(String token, int resultCode, String message, String imagePath) {
        // Result code 1000 passes the token on to verify, and code 6000 shows the fail and
        // re-start views; any other code leaves the screen unchanged.
        if (resultCode == 1000) {
            byte[] faceImage = imagePath.getBytes();
            verify(token, faceImage);
        } else if (resultCode == 6000) {

            tvFaceAuthStart.setVisibility(View.GONE);
            tvFaceAuthSuccess.setVisibility(View.GONE);
            tvFaceAuthFail.setVisibility(View.VISIBLE);
            tvReStart.setVisibility(View.VISIBLE);
        }
    }

    //    预处理回调
    @Override
    public void onPreStart() {
        // Pre-detection has begun, so the progress dialog is shown until onPreFinish.
        showDialogDismiss();
    }

    //    预处理回调
    @Override
    public void onPreFinish(String token, int resultCode, String errorMessage) {
        // The dialog is always dismissed here, but only result code 1000 goes on to start
        // detection.
        progressDialogDismiss();
        if (resultCode == 1000) {
            // 在预检测准备完成后，需要调用startDetect:
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        }

    }

    /**
     * 构建文本请求体
     */
    public RequestBody toRequestBody(String value) {
        // Wraps a plain string as a text/plain part; verify uses it for the token field.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    //动作活体认证
    private void verify(String verifyToken, byte[] image) {
        // Sends the detection token as a text part and the image bytes as part "file" to verify,
        // through the same client setup as the other uploads.
        showDialogDismiss(); // 显示进度调
        // 创建 OkHttpClient 并设置超时时间
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(5, TimeUnit.SECONDS);
        httpClient.addInterceptor(new HeaderInterceptor());
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Env.getDomain())
                .build();
        // 构建传进去的参数
        RequestBody bizToken = toRequestBody(verifyToken);
        MultipartBody.Part file = MultipartBody.Part.createFormData(
                "file",
                "file.jpg",
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        image
                )
        );
        JlhbService jlhbService = retrofit.create(JlhbService.class);
        Observable<BaseResponse> observable = jlhbService.verify(bizToken, file);

        // RxJava执行过程
        Observer<BaseResponse> observer = new Observer<BaseResponse>() {
            private Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is dismissed as soon as the request is subscribed, and again in
                // onNext and onError.
                progressDialogDismiss();
                mDisposable = d;
            }

            @Override
            public void onNext(BaseResponse bodyBaseResponse) {
                progressDialogDismiss();
                // On a 200 code, the face step is marked done, the returned data string is loaded
                // into ivFace as an image source, and only the success view stays visible;
                // re-start becomes INVISIBLE, so it keeps its layout space.
                if (bodyBaseResponse.getCode() == 200) {
                    isAuthFace = true;
                    String data = (String) bodyBaseResponse.getData();

                    // 显示人脸照片
                    Glide.with(AuthIdInfoActivity.this).load(data).into(ivFace);

                    tvFaceAuthStart.setVisibility(View.GONE);
                    tvFaceAuthSuccess.setVisibility(View.VISIBLE);
                    tvFaceAuthFail.setVisibility(View.GONE);
                    tvReStart.setVisibility(View.INVISIBLE);

                } else {
                    // Any other code shows the server message and the fail and re-start views, so
                    // tv_re_start can run the permission chain again.
                    Toast.makeText(AuthIdInfoActivity.this, bodyBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    tvFaceAuthStart.setVisibility(View.GONE);
                    tvFaceAuthSuccess.setVisibility(View.GONE);
                    tvFaceAuthFail.setVisibility(View.VISIBLE);
                    tvReStart.setVisibility(View.VISIBLE);
                }
                mDisposable.dispose();
            }

            @Override
            public void onError(Throwable e) {
                // A network error shows the same fail state without a toast.
                progressDialogDismiss();
                tvFaceAuthStart.setVisibility(View.GONE);
                tvFaceAuthSuccess.setVisibility(View.GONE);
                tvFaceAuthFail.setVisibility(View.VISIBLE);
                tvReStart.setVisibility(View.VISIBLE);
                mDisposable.dispose();
            }

            @Override
            public void onComplete() {
                mDisposable.dispose();
            }
        };
        // Same threading as the other uploads: the network call on io, the view updates on the
        // main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
