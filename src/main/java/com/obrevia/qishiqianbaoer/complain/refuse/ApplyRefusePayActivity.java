package com.obrevia.qishiqianbaoer.complain.refuse;

import android.content.Intent;
import android.net.Uri;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.complain.dialog.ComplainRedPacketDialog;
import com.obrevia.qishiqianbaoer.complain.dialog.RefundTipsDialog;
import com.obrevia.qishiqianbaoer.dialog.SelectDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.AgainRedPacketOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.request.RedPacketOrderReq;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketOrderParams;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.service.CommonService;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.ClickDelayedUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Refuse-pay claim: the platform that refused the loan, the reason, up to three screenshots of the
 * refusal and optionally one unused red packet. Opened with "MyRefundInfo" it resubmits that
 * rejected claim.
 */
@Route(path = "/qishiqianbaoer/apply/refusepay")
public class ApplyRefusePayActivity extends AppCompatActivity {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_select_platform)
    TextView tvSelectPlatform;
    @BindView(R.id.tv_refusal_reason)
    TextView etRefusalReason;
    @BindView(R.id.iv_refusal_one)
    ImageView ivRefusalOne;
    @BindView(R.id.iv_refusal_two)
    ImageView ivRefusalTwo;
    @BindView(R.id.iv_refusal_three)
    ImageView ivRefusalThree;
    @BindView(R.id.tv_select_red_envelope)
    TextView tvSelectRedEnvelope;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Autowired(name = "MyRefundInfo")
    public MyRefundInfoRes2 mMyRefundInfoRes;
    @Autowired(name = "btnDesc")
    public String btnDesc;

    private Unbinder unbinder;
    private RedPacketOrderParams params;
    /** Upload URLs of the three screenshot slots; "" = empty. */
    private final List<String> refuseImgs = new ArrayList<>(java.util.Arrays.asList("", "", ""));
    private int cropWhich = -1;
    private int redPacketId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_refuse_pay_activity);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarView(statusBar).statusBarDarkFont(true).init();
        if (mMyRefundInfoRes != null) {
            tvSelectPlatform.setText(mMyRefundInfoRes.getProductInfo());
            etRefusalReason.setText(mMyRefundInfoRes.getRefuseReason());
            redPacketId = mMyRefundInfoRes.getRedPacketId();
            if (redPacketId != 0) tvSelectRedEnvelope.setText(mMyRefundInfoRes.getRedPacketInfo());
            int slot = 0;
            for (MyRefundInfoRes2.FilesBean file : mMyRefundInfoRes.getFiles()) {
                if (slot < 3) onUploaded(slot++, file.getImg());
            }
        }
        JlhbHttpMethods.getInstance().getRedPacketOrderParams(new ProgressObserver<>((ObserverOnNextListener<BaseResponse<RedPacketOrderParams>>) response -> {
            if (response.getCode() == 200) {
                params = response.getData();
            } else {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }, this, false));
    }

    @OnClick({R.id.tv_select_platform, R.id.tv_refusal_reason, R.id.iv_refusal_one, R.id.iv_refusal_two, R.id.iv_refusal_three,
            R.id.tv_select_red_envelope, R.id.btn_submit, R.id.iv_return, R.id.textView4_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.textView4_2:
                new RefundTipsDialog(this).showDialog(null);
                break;
            case R.id.tv_select_platform:
                if (params != null) {
                    new SelectDialog<>(this, params.getProductList(), "选择拒绝平台")
                            .showBottomSelectDialog((v, info) -> { if (info != null) tvSelectPlatform.setText((String) info); });
                }
                break;
            case R.id.tv_refusal_reason:
                if (params != null) {
                    new SelectDialog<>(this, params.getReasonList(), "选择拒绝原因")
                            .showBottomSelectDialog((v, info) -> { if (info != null) etRefusalReason.setText((String) info); });
                }
                break;
            case R.id.iv_refusal_one:
            case R.id.iv_refusal_two:
            case R.id.iv_refusal_three:
                cropWhich = view.getId() == R.id.iv_refusal_one ? 0 : view.getId() == R.id.iv_refusal_two ? 1 : 2;
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setScaleType(CropImageView.ScaleType.CENTER_CROP)
                        .setRequestedSize(800, 800)
                        .start(this);
                break;
            case R.id.tv_select_red_envelope:
                if (params == null || params.getRedPacketId() == 0) {
                    Toast.makeText(this, "暂无可用红包", Toast.LENGTH_SHORT).show();
                } else {
                    new ComplainRedPacketDialog(this, params.getRedPacketAmount()).showDialog(new ComplainRedPacketDialog.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            redPacketId = params.getRedPacketId();
                            tvSelectRedEnvelope.setText(params.getRedPacketAmount() + "元红包");
                        }

                        @Override
                        public void onCancelClick(View v) {
                            redPacketId = 0;
                            tvSelectRedEnvelope.setText("");
                        }
                    });
                }
                break;
            case R.id.btn_submit:
                if (ClickDelayedUtil.noDoubleClick(view)) submit();
                break;
        }
    }

    private void submit() {
        List<String> imgs = new ArrayList<>();
        for (String img : refuseImgs) {
            if (!TextUtils.isEmpty(img)) imgs.add(img);
        }
        String tip = TextUtils.isEmpty(tvSelectPlatform.getText()) ? "请选择拒绝平台"
                : TextUtils.isEmpty(etRefusalReason.getText()) ? "请选择拒绝原因"
                : imgs.isEmpty() ? "请至少上传1张拒绝截图" : null;
        if (tip != null) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            return;
        }
        RedPacketOrderReq req = mMyRefundInfoRes == null ? new RedPacketOrderReq() : new AgainRedPacketOrderReq(mMyRefundInfoRes.getRefundId());
        req.setProductName(tvSelectPlatform.getText().toString());
        req.setRefuseReason(etRefusalReason.getText().toString());
        req.setRefuseImgs(imgs);
        req.setRedPacketId(redPacketId);
        ProgressObserver<BaseResponse<Integer>> observer = new ProgressObserver<>((ObserverOnNextListener<BaseResponse<Integer>>) response -> {
            if (response.getCode() == 200) {
                ARouter.getInstance()
                        .build("/qishiqianbaoer/submitSuccessful")
                        .withInt("type", 1)
                        .withString("btnDesc", btnDesc)
                        .withInt("refundId", response.getData())
                        .navigation();
                finish();
            }
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }, this, true);
        if (req instanceof AgainRedPacketOrderReq) {
            JlhbHttpMethods.getInstance().againSubmitRedPacketOrder(observer, (AgainRedPacketOrderReq) req);
        } else {
            JlhbHttpMethods.getInstance().submitRedPacketOrder(observer, req);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) return;
        if (resultCode == RESULT_OK) {
            upload(CropImage.getActivityResult(data).getUri(), cropWhich);
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Toast.makeText(this, getString(R.string.mine_add_pic_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /** Same upload path as the business complaint: the config's upload server, stored as domain + path. */
    private void upload(Uri uri, int slot) {
        if (ServiceConfig.Companion.getInstance().getUploadConfig() == null) return;
        String uploadServer = ServiceConfig.Companion.getInstance().getUploadConfig().getUploadServer();
        CommonService commonService = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://upload.example/")
                .build()
                .create(CommonService.class);
        File file = new File(uri.getPath());
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        commonService.upload(uploadServer, MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<>((ObserverOnNextListener<com.veldatec.creditmaster.retrofit.entity.response.base.BaseResponse<List<String>>>) response -> {
                    if ("SUCCESS".equals(response.getCodeEnum())) {
                        onUploaded(slot, ServiceConfig.Companion.getInstance().getUploadConfig().getDomain() + response.getData().get(0));
                    } else {
                        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, this, true, false));
    }

    private void onUploaded(int slot, String url) {
        refuseImgs.set(slot, url);
        ImageView[] views = {ivRefusalOne, ivRefusalTwo, ivRefusalThree};
        Glide.with(this).load(url).placeholder(R.drawable.ic_mine_upload2).into(views[slot]);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
