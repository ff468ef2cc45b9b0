/*
 * Checks the rules that the screen tests rest on, apart from any screen. The phone check must
 * accept only eleven-digit numbers whose second digit is 3 to 9. The captcha must draw a visible
 * image and pick a new code on each draw. The order tables must keep one row per saved order and
 * hand back today's orders with the user's phone.
 */
package com.valdeza.reach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.valdeza.reach.db.DbOpenHelper;
import com.valdeza.reach.db.DemoDBManager;
import com.valdeza.reach.model.HomeInfoModel;
import com.valdeza.reach.util.CodeUtils;
import com.valdeza.reach.util.PhoneUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The rules the jobs rest on: the phone check, the image captcha and the local order tables. */
public class RulesTest extends ReachTest {

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        // Both ends of the second-digit range pass.
        assertTrue(PhoneUtils.isMobile("13800000000"));
        assertTrue(PhoneUtils.isMobile("19912345678"));
        // Null and empty input, a 12 prefix, ten and twelve digits, and a letter must each be
        // refused.
        for (String wrong : new String[]{null, "", "12345678901", "1380000000", "138000000001", "1380000000a"}) {
            assertFalse(wrong, PhoneUtils.isMobile(wrong));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captchaDrawsANewRandomCode() {
        Bitmap first = CodeUtils.getInstance().createBitmap();
        String code = CodeUtils.getInstance().getCode();
        // The code is four characters from digits 2–9 and letters, leaving out 0, 1, I, O and l.
        assertTrue(code, code.matches("[2-9A-HJ-NP-Za-km-z]{4}"));
        int inked = 0;
        for (int x = 0; x < first.getWidth(); x++) {
            for (int y = 0; y < first.getHeight(); y++) {
                // Any pixel that is not pure white counts as ink.
                inked += first.getPixel(x, y) == Color.WHITE ? 0 : 1;
            }
        }
        // More than 300 inked pixels means the code was actually drawn, not just a blank bitmap.
        assertTrue(inked > 300);
        CodeUtils.getInstance().createBitmap();
        // Drawing again must change getCode(), so the code is chosen anew on each createBitmap.
        assertNotEquals(code, CodeUtils.getInstance().getCode());
    }

    @Test
    public void orderTablesKeepTheirRows() {
        DemoDBManager manager = DemoDBManager.getInstance(app);
        HomeInfoModel order = new HomeInfoModel();
        order.setName("王先生");
        order.setState("1");
        order.setAvator(7);
        order.setPhone("13800000001");
        manager.saveOrderList(Arrays.asList(order));
        order.setState("2");
        // Saving the same order a second time must replace the row, not add one.
        manager.saveOrderList(Arrays.asList(order));
        List<HomeInfoModel> orders = manager.getOrderList();
        assertEquals(1, orders.size());
        assertEquals("2", orders.get(0).getState());
        // The avator value survives the second save along with the new state.
        assertEquals(7, orders.get(0).getAvator());

        ContentValues today = new ContentValues();
        today.put("name", "王先生");
        today.put("username", "13912345678");
        DbOpenHelper.getInstance(app).getWritableDatabase().replace("todayorder", null, today);
        // The username column written straight into todayorder comes back as getUserphone().
        assertEquals("13912345678", manager.getTodayList().get(0).getUserphone());
    }
}
