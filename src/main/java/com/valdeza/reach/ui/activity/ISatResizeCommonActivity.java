package com.valdeza.reach.ui.activity;

/**
 * ISatCommonActivity for forms with text fields: its manifest entry makes the window resize
 * (adjustResize) when the soft keyboard opens.
 */
public class ISatResizeCommonActivity extends ISatCommonActivity {
}
