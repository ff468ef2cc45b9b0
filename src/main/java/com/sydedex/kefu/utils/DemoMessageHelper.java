package com.sydedex.kefu.utils;

import android.content.Context;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.sydedex.kefu.R;
import com.veldatec.creditmaster.framework.model.UserInfo;

/**
 * Builds the helpdesk contents the chat attaches: the visitor's card from the logged-in user, and
 * the order (selections 1, 2) and track (selections 3, 4) cards titled with the example texts.
 */
public class DemoMessageHelper {

    public static VisitorInfo createVisitorInfo() {
        UserInfo user = UserInfo.getInstance();
        return ContentFactory.createVisitorInfo(null).name(user.getNickname()).nickName(user.getNickname())
                .phone(user.getUsername());
    }

    public static OrderInfo createOrderInfo(Context context, int selection) {
        String text = context.getString(selection == 1 ? R.string.em_example1_text : R.string.em_example2_text);
        return ContentFactory.createOrderInfo(null).title(text).orderTitle(text).desc(text);
    }

    public static VisitorTrack createVisitorTrack(Context context, int selection) {
        String text = context.getString(selection == 3 ? R.string.em_example3_text : R.string.em_example4_text);
        return ContentFactory.createVisitorTrack(null).title(text).desc(text);
    }
}
