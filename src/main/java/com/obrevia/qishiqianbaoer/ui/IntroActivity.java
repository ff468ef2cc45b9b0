/*
 * Shows a full-screen ViewPager of four images and, once the fourth page is selected, a next view
 * that opens the home route and closes this screen. On creation it also fetches the service
 * configuration and stores the raw response text in the ServiceConfig singleton, which
 * LoginActivity later reads to decide whether to show an image check. A back press only shows an
 * exit toast, and a second press within two seconds goes through to the default handling.
 */
package com.obrevia.qishiqianbaoer.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.adapter.IntroPagerAdapter;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.veldatec.creditmaster.utils.LaunchModeUtils;
import com.veldatec.creditmaster.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


@Route(path = "/qishiqianbaoer/intro")
public class IntroActivity extends Activity {

  /**
   * Returned by ButterKnife.bind in onCreate and released in onDestroy.
   */
  private Unbinder unbinder;

  @BindView(R.id.vp)
  ViewPager vp;
  @BindView(R.id.v_next)
  View nextV;
  /**
   * Time of the last back press that showed the exit toast; starting at 0 means the first press
   * always shows the toast.
   */
  private long lastTimeStamp = 0;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Must run before setContentView, because Android rejects window feature requests once content
    // has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.intro_activity);
    // Bound after setContentView so that vp and nextV can be found in the inflated layout.
    unbinder = ButterKnife.bind(this);
    initView();
    getServiceConfig();
    LaunchModeUtils.getInstance().markOpenApp(this);
  }

  private void initView() {
    // The order of this array is the page order, so index 3 is the last page checked in
    // onPageSelected.
    int[] ints = new int[]{
        R.drawable.intro_1,
        R.drawable.intro_2,
        R.drawable.intro_3,
        R.drawable.intro_4
    };
    List<View> list = new ArrayList<>();
    // A single LayoutParams instance is shared by all four image views.
    LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    for (int i = 0; i < ints.length; i++) {
      ImageView iv = new ImageView(this);
      iv.setBackgroundColor(getResources().getColor(R.color.ce0c277));
      iv.setLayoutParams(layoutParams);
      iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
      iv.setBackgroundColor(Color.parseColor("#FFFFFF"));
      iv.setImageResource(ints[i]);
      list.add(iv);
    }
    vp.setAdapter(new IntroPagerAdapter(list));

    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Visibility only changes when a page is selected, so the next view is shown on the fourth
        // page and hidden again if the user swipes back.
        if (position == 3)
          nextV.setVisibility(View.VISIBLE);
        else
          nextV.setVisibility(View.GONE);

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void getServiceConfig() {
    // A null body is skipped, and if reading the body throws IOException the stored config stays
    // as it was.
    JlhbHttpMethods.getInstance().getConfigInfo(new ProgressObserver<>(body -> {
      if (body != null) {
        try {
          ServiceConfig.Companion.getInstance().setInstance(body.string());
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }, this, false));
  }

  @Override
  protected void onDestroy() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  @OnClick({
      R.id.v_next
  })
  public void onClick(View view) {
    ARouter.getInstance().build("/main/home").navigation();
    // Finishing here means a back press from home does not return to the intro.
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
      long newTimeStamp = System.currentTimeMillis();
      // Example: a press at 10000 ms with lastTimeStamp 0 gives 10000 > 2000, so the toast shows
      // and the event is consumed; a press at 11500 ms gives 1500, so it falls through to super.
      if (newTimeStamp - lastTimeStamp > 2000) {
        ToastUtils.getInstance().show(this, getString(R.string.splash_exit) + getString(R.string.app_name));
        lastTimeStamp = newTimeStamp;
        return true;
      } else {
        return super.onKeyDown(keyCode, event);
      }
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
