/*
 * Routes the activity's location permission flow: LocationWithPermissionCheck calls Location() at
 * once when both permissions are held, and otherwise either passes a request object to the
 * rationale method or asks the system directly. The system's answer comes back through the
 * activity into onRequestPermissionsResult, is matched by REQUEST_LOCATION and is sent on to the
 * granted, denied or never-ask-again method.
 */
package com.melvolin.auth;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AuthProfessionInfoActivityPermissionsDispatcher {

	private static final int REQUEST_LOCATION = 1;

	private static final String[] PERMISSION_LOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

	private AuthProfessionInfoActivityPermissionsDispatcher() {
	}

	static void LocationWithPermissionCheck(AuthProfessionInfoActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
			target.Location();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
				target.showRationaleForLocation(new AuthProfessionInfoActivityLocationPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
			}
		}
	}

	static void onRequestPermissionsResult(AuthProfessionInfoActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_LOCATION:
			// Every result must be granted; after a refusal, a false rationale flag means the user
			// chose not to be asked again.
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.Location();
			} else {
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
					target.onLocationNeverAskAgain();
				} else {
					target.onLocationPermissionDenied();
				}
			}
			break;
		default:
			break;
		}
	}

	private static final class AuthProfessionInfoActivityLocationPermissionRequest implements PermissionRequest {

		/**
		 * Held weakly so a pending request does not keep a finished activity alive; once the
		 * activity is collected, both calls do nothing.
		 */
		private final WeakReference<AuthProfessionInfoActivity> weakTarget;

		private AuthProfessionInfoActivityLocationPermissionRequest(AuthProfessionInfoActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			AuthProfessionInfoActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
		}

		@Override
		public void cancel() {
			AuthProfessionInfoActivity target = weakTarget.get();
			if (target == null) return;
			target.onLocationPermissionDenied();
		}
	}
}
