/*
 * Runs the runtime location permission flow for AuthBaseInfoActivity. LocationWithPermissionCheck
 * calls Location() when both permissions are already held. Otherwise it either passes a
 * PermissionRequest to the rationale hook or asks the system directly. The system's answer comes
 * back through the activity's onRequestPermissionsResult, which routes it to Location(),
 * onLocationNeverAskAgain() or onLocationPermissionDenied().
 */
package com.melvolin.auth;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AuthBaseInfoActivityPermissionsDispatcher {
  /**
   * Request code sent with every location request; onRequestPermissionsResult ignores any other
   * code.
   */
  private static final int REQUEST_LOCATION = 0;

  private static final String[] PERMISSION_LOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private AuthBaseInfoActivityPermissionsDispatcher() {
  }

  static void LocationWithPermissionCheck(AuthBaseInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
      target.Location();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
        target.showRationaleForLocation(new AuthBaseInfoActivityLocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(AuthBaseInfoActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATION:
      // Location() runs only when every entry in grantResults is a grant.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.Location();
      } else {
        // After a denial, no rationale flag means the system will not ask again, so the
        // never-ask-again hook runs instead of the denied one.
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

  private static final class AuthBaseInfoActivityLocationPermissionRequest implements PermissionRequest {
    /**
     * Weak reference, so a pending request does not keep a finished activity alive; proceed and
     * cancel do nothing once it is cleared.
     */
    private final WeakReference<AuthBaseInfoActivity> weakTarget;

    private AuthBaseInfoActivityLocationPermissionRequest(AuthBaseInfoActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      AuthBaseInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
    }

    @Override
    public void cancel() {
      AuthBaseInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.onLocationPermissionDenied();
    }
  }
}
