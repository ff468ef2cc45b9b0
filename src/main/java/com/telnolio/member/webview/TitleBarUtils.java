/*
 * Applies a server-described style to an activity's status bar, title text, back icon, bar
 * background and right-hand button. The bean's sections are handled in a fixed order: status bar,
 * title, bar, then right button. When a section is present but its view argument is null, the
 * method returns, so every later section is skipped too. Each color string goes through
 * Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
 */
package com.telnolio.member.webview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.webview.R;

public class TitleBarUtils {

    public static void initTitleBar(
            Activity activity,
            ImageView webview_back_iv,
            TitleBarBean titleBarBean,
            View titlebar,
            TextView title,
            TextView titlebtn,
            ImageView righttbmark // 竞争力分析器的那个标志
    ) {
        if (titleBarBean.getStatusbar() != null) {
            // A finishing activity stops all styling here, not only the status bar step.
            if (activity.isFinishing()) return;
            ImmersionBar.with(activity)
                    .statusBarDarkFont(titleBarBean.getStatusbar().isDrakmodel())
                    .init();
        }
        if (titleBarBean.getTitle() != null) {
            // Returning here also skips the bar background and right button sections.
            if (title == null)
                return;
            if (!TextUtils.isEmpty(titleBarBean.getTitle().getTextcolor())) {
                title.setTextColor(Color.parseColor(titleBarBean.getTitle().getTextcolor()));

                // 返回按钮颜色更新
                if (webview_back_iv != null) {
                    // The back arrow is tinted with the same color as the title text so the two
                    // stay matched. Wrapping lets setTint work on older platform drawables too.
                    Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.webview_btn_return);
                    Drawable tint = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(tint, Color.parseColor(titleBarBean.getTitle().getTextcolor()));
                    webview_back_iv.setImageDrawable(tint);
                }
            }
        }

        if (titleBarBean.getTitlebar() != null) {
            if (titlebar == null)
                return;
            // The second color is read only when the first is set. With both colors the bar gets a
            // two-stop left-to-right gradient; otherwise it gets a solid fill.
            if (!TextUtils.isEmpty(titleBarBean.getTitlebar().getColor())) {

                if (!TextUtils.isEmpty(titleBarBean.getTitlebar().getColor1())) {
                    int[] colorList = {
                            Color.parseColor(titleBarBean.getTitlebar().getColor()),
                            Color.parseColor(titleBarBean.getTitlebar().getColor1())
                    };
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColors(colorList);
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    titlebar.setBackground(gradientDrawable);
                } else {
                    titlebar.setBackgroundColor(Color.parseColor(titleBarBean.getTitlebar().getColor()));
                }

            }
        }

        if (titleBarBean.getRighttitle() != null) {
            if (titlebtn == null)
                return;
            if (!TextUtils.isEmpty(titleBarBean.getRighttitle().getText())) {
                titlebtn.setText(titleBarBean.getRighttitle().getText());
                if (!TextUtils.isEmpty(titleBarBean.getRighttitle().getTextcolor()))
                    titlebtn.setTextColor(Color.parseColor(titleBarBean.getRighttitle().getTextcolor()));
                if (righttbmark!=null){
                    // 这里只对竞争力分析器做特殊判断
                    if (!TextUtils.isEmpty(titleBarBean.getRighttitle().getText()) && "竞争力分析器".equals(titleBarBean.getRighttitle().getText())){
                        righttbmark.setVisibility(View.VISIBLE);
                    }else {
                        righttbmark.setVisibility(View.GONE);
                    }
                }
                titlebtn.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(titleBarBean.getRighttitle().getUrl())) {
                    // The route receives the bean's url prefixed with "/#", so "/a" becomes
                    // "/#/a". The bean is read again at click time. With an empty url no listener
                    // is set here.
                    titlebtn.setOnClickListener(view -> ARouter.getInstance().build("/web/common").withString("url", "/#" + titleBarBean.getRighttitle().getUrl()).navigation());
                }
            } else {
                // Empty right-title text hides both the button and its mark.
                titlebtn.setVisibility(View.GONE);
                if (righttbmark!=null)
                    righttbmark.setVisibility(View.GONE);
            }
        }
    }
}
