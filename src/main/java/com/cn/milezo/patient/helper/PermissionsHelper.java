/*
 * Requests a set of Android runtime permissions through Dexter and records whether all of them
 * were granted. Creating an instance builds a composite listener and starts the check at once. The
 * listener writes the outcome to a shared static flag and, if any permission is denied, shows a
 * long Snackbar on the given root view with a button that opens app settings. The request answers
 * asynchronously, so callers should read isAllPermissions only after the report arrives.
 */
package com.cn.milezo.patient.helper;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.view.ViewGroup;

import com.cn.milezo.patient.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import java.util.List;

import org.jaltafen.utils.log.D;

public class PermissionsHelper {
    /**
     * Kept so that a later denial can build a new helper asking for the same permissions.
     */
    private final String[] permiss;
    private Activity activity;
    private CompositeMultiplePermissionsListener allPermissionsListener;
    private ViewGroup rootView;
    private PermissionToken token;
    /**
     * Static, so every instance shares it and it holds only the most recent report's outcome; it
     * stays false until the first report arrives.
     */
    public static boolean isAllPermissions=false;

    /**
     * The new instance is not returned, so callers learn the result only through isAllPermissions.
     */
    public static void creater(Activity activity, ViewGroup rootView, String... permiss) {
        new PermissionsHelper(activity, rootView, permiss);
    }

    private PermissionsHelper(Activity activity, ViewGroup rootView, String... permiss) {
        this.rootView = rootView;
        this.activity = activity;
        this.permiss = permiss;
        // Must run before the Dexter builder because it assigns allPermissionsListener, which
        // would otherwise still be null when passed to withListener.
        requesPermissionst();
        Dexter.withActivity(activity)
                .withPermissions(permiss)
                .withListener(allPermissionsListener)
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                    }
                })
                .check();
    }


    public void requesPermissionst() {
        MultiplePermissionsListener feedbackViewMultiplePermissionListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                for (PermissionGrantedResponse response : report.getGrantedPermissionResponses()) {
                    showPermissionGranted(response.getPermissionName());
                }
                for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
                    showPermissionDenied(response.getPermissionName(), response.isPermanentlyDenied());
                }

                // Overwrites whatever the per-permission loops set; for example, two granted and
                // one denied gives false.
                isAllPermissions = report.areAllPermissionsGranted();
            }

            private void showPermissionDenied(String permissionName, boolean permanentlyDenied) {
                    isAllPermissions= false;

            }

            private void showPermissionGranted(String permissionName) {
             }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Stored on the outer instance so the pending request's token can still be reached
                // after this callback returns.
                PermissionsHelper.this.token = token;
                showPermissionRationale(token);
            }

        };
        // Both listeners receive every report: the first updates the flag, and the second shows
        // the Snackbar when at least one permission was denied.
        allPermissionsListener = new CompositeMultiplePermissionsListener(feedbackViewMultiplePermissionListener,
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(rootView, R.string.all_permissions_denied_feedback)
                        .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                        .withDuration(Snackbar.LENGTH_LONG)
                        .build());
    }

    public void showPermissionRationale(PermissionToken token) {
        this.token = token;
    }

    public void showPermissionGranted(String permission) {
        D.show("showPermissionGranted");
      }

    public void showPermissionDenied(String permission, boolean isPermanentlyDenied) {
        // Builds a new helper with the same activity, root view and permissions, which starts a
        // new Dexter check for all of them.
        new PermissionsHelper(activity, rootView, permiss);
     }

}
