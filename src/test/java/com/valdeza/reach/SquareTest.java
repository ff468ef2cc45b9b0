/*
 * Drives the Square tab of MainActivity and the screens it opens: the feed, a post's menu,
 * publishing and my posts. square() writes a session phone and opens MainActivity on tab position
 * 2. The tests then work the feed's recyclerView through row clicks, the latest popup window, the
 * latest dialog and synthetic touch drags. Some tests write rows straight into the local
 * database's square and uers tables before acting, so the screens read them as the app's own data.
 * Counts are checked against the 16 posts the feed is expected to start with.
 */
package com.valdeza.reach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.ui.activity.MainActivity;
import com.valdeza.reach.ui.activity.MyPostActivity;
import com.valdeza.reach.ui.activity.PublishActivity;
import com.yongrun.rongyidaapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** R19–R23: the Square feed, blocking and reporting a post, publishing a post, my posts. */
public class SquareTest extends ReachTest {

    /**
     * Position 2 is the tab that holds the Square feed.
     */
    private Activity square() {
        session("13912345678");
        return open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("position", 2));
    }

    /**
     * This counts the adapter's items, not the rows laid out on screen.
     */
    private static int posts(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Opens the menu of a post and presses one of its buttons. */
    private static void menu(Activity screen, String poster, int button) {
        // row() lays the feed out and finds the post by the name it shows; operate is that row's
        // menu button.
        click(row(screen.findViewById(R.id.recyclerView), R.id.name, poster).findViewById(R.id.operate));
        // The menu is a PopupWindow, so it is taken as the application's latest one rather than
        // found in the activity.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(button));
    }

    /**
     * Sends a down, a move and an up at x 100 over 100 ms of event time, then runs the main looper
     * so the pull's refresh can finish.
     */
    private static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    @Test
    public void feedShowsTheSeededPostsAndReloadsOnPull() {
        Activity square = square();
        // The first adapter position is expected to show 朱小姐.
        assertEquals(16, posts(square));
        assertEquals("朱小姐", ((TextView) ((RecyclerView) square.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        ContentValues post = new ContentValues();
        post.put("nick", "新用户");
        // A post inserted directly into the square table stays unseen until the feed reloads.
        DbOpenHelper.getInstance(app).getWritableDatabase().insert("square", null, post);
        // A drag from y 100 to 800 on the refresh layout triggers the pull-to-refresh reload.
        drag(square.findViewById(R.id.srl), 100, 800);
        // After the reload, the inserted post raises the count from 16 to 17.
        assertEquals(17, posts(square));
    }

    @Test
    public void blockedPosterDisappears() {
        Activity square = square();
        menu(square, "李经理", R.id.btn_shield);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Blocking takes effect only once the confirm dialog's positive button is pressed; the
        // poster's post then leaves the feed.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(15, posts(square));
    }

    @Test
    public void reportIsAcknowledged() {
        Activity square = square();
        menu(square, "李经理", R.id.btn_complaint);
        // The report dialog's button1 sends the report.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        assertEquals("我们已收到您的反馈\n请耐心等待我们的处理结果", toast());
        // A report removes nothing from the feed.
        assertEquals(16, posts(square));
    }

    @Test
    public void publishedPostIsListedUnderMyPosts() throws Exception {
        ContentValues user = new ContentValues();
        user.put("username", "13912345678");
        // Publishing needs a user row under the session phone in the uers table.
        DbOpenHelper.getInstance(app).getWritableDatabase().replace("uers", null, user);
        Activity square = square();
        click(square, R.id.btn_publish);
        PublishActivity publish = (PublishActivity) follow();
        // Checks run in this order: content first, then at least one image, then filling slots
        // from the left.
        click(publish, R.id.tv_publish);
        assertEquals("请填写发表内容", toast());
        type(publish, R.id.et, "今天签了两单");
        click(publish, R.id.tv_publish);
        assertEquals("请至少上传一张图片", toast());
        // Pressing the second slot before the first is refused.
        click(publish, R.id.iv_photo2);
        assertEquals("请从左边第一张开始依次上传", toast());
        click(publish, R.id.iv_photo1);
        // pickImage() runs the cropper that the first slot opened and hands its result back to the
        // publish screen.
        pickImage(publish, Uri.parse("content://media/external/images/9"));
        // A filled first slot shows its delete button.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.iv_del1).getVisibility());
        click(publish, R.id.tv_publish);
        assertEquals("发表成功，平台审核通过后可见", toast());
        // A successful publish closes the publish screen.
        assertTrue(publish.isFinishing());

        // tv_right on the Square tab opens my posts.
        click(square, R.id.tv_right);
        Activity mine = follow();
        assertTrue(mine instanceof MyPostActivity);
        View post = row(mine.findViewById(R.id.recyclerView), R.id.content, "今天签了两单");
        // The new post is listed under the session phone as the poster's name.
        assertEquals("13912345678", ((TextView) post.findViewById(R.id.name)).getText().toString());
    }
}
