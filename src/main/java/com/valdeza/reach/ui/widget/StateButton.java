package com.valdeza.reach.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button with rounded colour backgrounds for its states: the normal colour outlined in a
 * darker shade, that darker shade while pressed, and grey while disabled. The normal colour is the colour background the layout
 * gives, or the one set with setNormalBackgroundColor.
 */
public class StateButton extends AppCompatButton {
    private final GradientDrawable normal = new GradientDrawable();
    private final GradientDrawable pressed = new GradientDrawable();
    private final GradientDrawable unable = new GradientDrawable();
    private final StateListDrawable states = new StateListDrawable();

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = 4 * getResources().getDisplayMetrics().density;
        normal.setCornerRadius(radius);
        pressed.setCornerRadius(radius);
        unable.setCornerRadius(radius);
        unable.setColor(Color.parseColor("#CCCCCC"));
        states.addState(new int[]{-android.R.attr.state_enabled}, unable);
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal);
        Drawable background = getBackground();
        setNormalBackgroundColor(background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor() : Color.parseColor("#FF6A3D"));
    }

    /**
     * Also brings the state backgrounds back after another background was set.
     */
    public void setNormalBackgroundColor(int color) {
        normal.setColor(color);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        int darker = Color.HSVToColor(Color.alpha(color), hsv);
        normal.setStroke(Math.round(getResources().getDisplayMetrics().density), darker);
        pressed.setColor(darker);
        setBackground(states);
    }
}
