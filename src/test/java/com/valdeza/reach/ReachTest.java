package com.valdeza.reach;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.db.DemoDBManager;
import com.valdeza.reach.util.UIHelper;
import com.yongrun.rongyidaapp.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the reach front's tests: each test starts on an empty local database and runs the screens as the app
 * opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ReachTest {
    protected Application app;

    @Before
    public void emptyDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The helper and the manager are process singletons; drop those an earlier test left behind.
        DbOpenHelper.getInstance(app).closeDB();
        Field manager = DemoDBManager.class.getDeclaredField("dbMgr");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /** Opens a fragment screen the way UIHelper.showIsatCommonActivity does. */
    protected Activity host(Class<?> fragment, Bundle bundle) {
        return open(com.valdeza.reach.ui.activity.ISatCommonActivity.class,
                UIHelper.getIsatCommonActivity(app, fragment.getName(), bundle));
    }

    /** The next screen the app asked for, or null. */
    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the next screen the app asked for. */
    @SuppressWarnings("unchecked")
    protected Activity follow() throws Exception {
        Intent intent = next();
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The laid-out row of a list whose text view textId shows text. */
    protected static View row(View list, int textId, String text) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, also of ToastUtils' own toast view. */
    protected static String toast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        TextView own = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_msg);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static void session(String phone) {
        MMKV.defaultMMKV().encode("phone", phone);
    }

    /** A certified user: a company row of the phone and an ID card, as the certification screens save them. */
    protected void certify(String phone) {
        ContentValues company = new ContentValues();
        company.put("companyname", "测试科技有限公司");
        company.put("nick", phone);
        DbOpenHelper.getInstance(app).getWritableDatabase().replace("certification", null, company);
        MMKV.defaultMMKV().encode("EASE_ID_CARD_INFO", "{\"name\":\"李四\",\"idNo\":\"330102199202020022\",\"urls\":[\"content://media/1\",\"content://media/2\"]}");
    }

    /** Picks an image through the cropper that the screen has just opened and hands its result back. */
    protected static void pickImage(Activity screen, Uri image) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        Intent chooser = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        shadowOf(screen).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }
}
