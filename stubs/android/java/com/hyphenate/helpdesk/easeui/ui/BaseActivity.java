// Stand-in for the Hyphenate/Easemob helpdesk UI kit (easeui): base of the chat screens.
package com.hyphenate.helpdesk.easeui.ui;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
