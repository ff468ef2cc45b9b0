package com.sydedex.kefu.ui;

import com.hyphenate.helpdesk.easeui.ui.BaseActivity;

/**
 * Base of the kefu module's own screens, on the helpdesk UI's base activity as ChatActivity is.
 */
public class DemoBaseActivity extends BaseActivity {
}
