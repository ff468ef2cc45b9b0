/*
 * Builds intents for two screen families and starts them: the common activity, or its resize
 * variant, carrying a "type" string and an optional "bundle" extra, and MainActivity carrying
 * "reLogin" and "position". Short overloads fill in defaults (null bundle, false flags, position
 * -1) and delegate to the fullest form, which alone builds the intent. It also turns an event's
 * throwable into a message for display.
 */
package com.valdeza.reach.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdeza.reach.event.BaseEvent;
import com.valdeza.reach.ui.activity.ISatCommonActivity;
import com.valdeza.reach.ui.activity.ISatResizeCommonActivity;
import com.valdeza.reach.ui.activity.MainActivity;
import com.yongrun.rongyidaapp.R;

public class UIHelper {

	public static void showIsatCommonActivity(Context context, String type) {

		// Passes a null bundle, which then gets false for both closeAllActivitys and resize.
		showIsatCommonActivity(context, type, null);
	}

	public static void showIsatCommonActivity(Context context, String type, boolean resize) {

		showIsatCommonActivity(context, type, null, false, resize);
	}

	public static void showIsatCommonActivity(Context context, String type, Bundle data) {

		showIsatCommonActivity(context, type, data, false, false);
	}

	public static void showIsatCommonActivity(Context context, String type, Bundle data, boolean closeAllActivitys) {

		showIsatCommonActivity(context, type, data, closeAllActivitys, false);
	}

	/**
	 * Starts ISatCommonActivity, or ISatResizeCommonActivity when resize is set, with the given type and bundle.
	 */
	public static void showIsatCommonActivity(Context context, String type, Bundle data, boolean closeAllActivitys,
			boolean resize) {

		Intent intent = new Intent(context, resize ? ISatResizeCommonActivity.class : ISatCommonActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("bundle", data);
		if (closeAllActivitys) {
			// NEW_TASK with CLEAR_TASK clears the existing task so the started activity becomes
			// its root; these flags are only added when closeAllActivitys is set.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}

		context.startActivity(intent);
	}

	/**
	 * Needs an Activity because the result is delivered to that activity's onActivityResult with
	 * requestCode; this form always opens the non-resize activity.
	 */
	public static void showIsatCommonActivity(Activity context, String type, Bundle data, int requestCode) {

		Intent intent = new Intent(context, ISatCommonActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("bundle", data);

		context.startActivityForResult(intent, requestCode);
	}

	public static Intent getIsatCommonActivity(Context context, String type) {

		return getIsatCommonActivity(context, type, null);
	}

	public static Intent getIsatCommonActivity(Context context, String type, Bundle data) {

		return getIsatCommonActivity(context, type, data, false);
	}

	/**
	 * Returns the intent unstarted so the caller can add flags or launch it another way; the extra
	 * keys match showIsatCommonActivity, so the target reads both the same way.
	 */
	public static Intent getIsatCommonActivity(Context context, String type, Bundle data, boolean resize) {

		Intent intent;
		if (resize) {
			intent = new Intent(context, ISatResizeCommonActivity.class);
		} else {
			intent = new Intent(context, ISatCommonActivity.class);
		}
		intent.putExtra("type", type);
		intent.putExtra("bundle", data);

		return intent;
	}

	public static void showMain(Context context) {

		showMain(context, false, -1);
	}

	public static void showMain(Context context, int position) {

		showMain(context, false, position);
	}

	public static void showMain(Context context, boolean reLogin) {

		showMain(context, reLogin, -1);
	}

	public static void showMain(Context context, boolean reLogin, int position) {

		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("reLogin", reLogin);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	public static String getErrorMsg(Context context, BaseEvent event) {

		// Starts from the network error string and replaces it only when the throwable is a
		// CustomException with a non-null message; any other throwable, or none, keeps the network
		// text.
		String error = context.getString(R.string.error_network);

		final Throwable throwable = event.throwable;
		if (throwable != null && throwable instanceof CustomException) {
			CustomException customException = (CustomException) throwable;

			String msg = customException.message;

			if (msg != null) {
				error = msg;
			}
		}

		return error;
	}

}
