/*
 * Runs the file-chooser flow for a web view. onShowFileChooser or openFileChooser answers any
 * pending callback of its kind with null, stores the new one and calls openChooser, which requests
 * media-read permissions through RuntimePermissions. The granted callback starts an
 * ACTION_GET_CONTENT picker, and onActivityResult, matched by galleryRequestCode, hands the parsed
 * Uris to the array callback. A cancel, missing data or denial calls resetUploadPath so the page
 * gets null. The host must forward onResume, onRequestPermissionsResult and onActivityResult here,
 * and instances come only from Builder.
 */
package com.telvilia.mobile.domain.webview.common;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.permission.RuntimePermissions;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WebViewGalleryChooserHandler implements WebViewGalleryChooser {

    /**
     * Defaults kept unless Builder sets request codes; onActivityResult reacts only to
     * galleryRequestCode, while permissionRequestCode is handed to RuntimePermissions.
     */
    private int permissionRequestCode = 32194;
    private int galleryRequestCode = 33218;

    /**
     * The live permission request from openChooser, kept so onResume and
     * onRequestPermissionsResult can forward to it; cleared after a successful pick.
     */
    private RuntimePermissions permissions;
    private final RuntimePermissionExecutor executor;

    /**
     * Pending page callbacks, one per chooser API; a callback is set to null after it receives a
     * value so it is not answered twice.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbackArray;

    /**
     * Set when the never-ask-again dialog is shown and cleared the next time the rationale dialog
     * is shown.
     */
    private boolean settingsDialogShown = false;

    /**
     * Sets the request codes for the permission request and the gallery picker.
     *
     * @param permissionRequestCode int
     * @param galleryRequestCode    int
     */
    @Override
    public void setRequestCode(final int permissionRequestCode, final int galleryRequestCode) {
        this.permissionRequestCode = permissionRequestCode;
        this.galleryRequestCode = galleryRequestCode;
    }

    @Override
    public void onResume() {
        if (permissions != null) {
            permissions.onResume();
        }
    }

    private void launchGalleryPicker(String[] acceptTypes) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        final Context context = executor.getContext();
        // With no context nothing is started and the pending callback is left as it is.
        if (context != null) {
            try {
                executor.startActivityForResult(intent, galleryRequestCode);
            } catch (ActivityNotFoundException e)  {
                Toast.makeText(context, context.getString(com.telvilia.mobile.commonui.R.string.device_non_gallery_support), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showPermissionDenied() {
        final Context context = executor.getContext();
        if (context != null) {
            // A duration of 1 equals Toast.LENGTH_LONG; resetUploadPath then answers the page with
            // null so its callback is not left waiting.
            Toast.makeText(context, context.getString(com.telvilia.mobile.commonui.R.string.permission_denied), 1).show();
        }
        resetUploadPath();
    }

    private void showRationaleDialog() {
        if (settingsDialogShown) {
            settingsDialogShown = false;
        }

        final Context context = executor.getContext();
        if (context != null) {
            TouchHookDispatcher.showDialog(RuntimePermissionDialog.createIntroDialog(context, permissions));
        }
    }

    private void showSettingsDialog() {
        final Context context = executor.getContext();
        if (context != null) {
            TouchHookDispatcher.showDialog(RuntimePermissionDialog.createIdentifyDialog(context, permissions));
        }
        settingsDialogShown = true;
    }

    /**
     * These four methods adapt the private show and launch methods to RuntimePermissions.Callback.
     */
    private RuntimePermissions.Callback deniedCallback() { return this::showPermissionDenied; }

    private RuntimePermissions.Callback rationaleCallback() {
        return this::showRationaleDialog;
    }

    private RuntimePermissions.Callback settingsCallback() {
        return this::showSettingsDialog;
    }

    // Call launchGalleryPicker!
    private RuntimePermissions.Callback grantedCallback(String[] acceptTypes) {
        // Captures acceptTypes so the picker uses the types of the request that asked for
        // permission.
        return () -> launchGalleryPicker(acceptTypes);
    }

    private void openChooser(String[] acceptTypes) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("acceptTypes", Arrays.toString(acceptTypes));
        // Reports the call and its accept types through UnusedChecking before any permission work
        // starts.
        UnusedChecking.logCheckingUnused(
                "MSV-848/com.telvilia.mobile.domain.webview.common.WebViewGalleryChooserHandler/openChooser",
                "",
                "",
                attributes
        );

        // API 33 and above use the granular READ_MEDIA_IMAGES and READ_MEDIA_VIDEO permissions,
        // older versions READ_EXTERNAL_STORAGE; e.g. on API 34 both media permissions are
        // requested together.
        final String[] internalPermissions = (Build.VERSION.SDK_INT >= 33) ?
                new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        // Each call replaces the stored request, so results forwarded later reach only the newest
        // one.
        permissions = executor.getCaller()
                .withPermissions(internalPermissions)
                .onGranted(grantedCallback(acceptTypes))
                .onDenied(deniedCallback())
                .onShowRationale(rationaleCallback())
                .onNeverAskAgain(settingsCallback())
                .request(permissionRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == galleryRequestCode) {
            // FileChooserParams.parseResult turns the result code and intent into the Uri array
            // the WebView expects.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Processing the image chosen by user
                if (uploadCallbackArray != null) {
                    uploadCallbackArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    uploadCallbackArray = null;
                }

                // Once a pick is delivered the request is dropped, so later onResume and
                // permission results do nothing.
                permissions = null;
            } else {
                // A cancelled pick or a null intent answers both pending callbacks with null.
                resetUploadPath();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int permissionRequestCode, final String[] permissions, final int[] result) {
        if (this.permissions != null) {
            this.permissions.onResult(permissionRequestCode, permissions, result);
        }
    }

    /**
     * java script에 정의된 input 태그의 onChange이벤트 후킹 처리<br>
     *
     * @param uploadMsg   ValueCallback
     * @param acceptTypes accepted types
     * @return dummy
     */
    @Override
    public boolean onShowFileChooser(@Nullable final ValueCallback<Uri[]> uploadMsg, @Nullable String[] acceptTypes) {
        UnusedChecking.logKey("MSV-848/com.telvilia.mobile.domain.webview.common.WebViewGalleryChooserHandler/onShowFileChooser");

        // 이전 요청 취소
        if (uploadCallbackArray != null)
            uploadCallbackArray.onReceiveValue(null);

        // Any earlier array callback was already answered with null above, so overwriting it drops
        // nothing still waiting.
        this.uploadCallbackArray = uploadMsg;
        openChooser(acceptTypes);
        // Returning true tells the WebView the chooser is handled and the callback will be called.
        return true;
    }

    /**
     * WebView gallery button onClick 이벤트 후킹 처리<br>
     *
     * @param uploadMsg   ValueCallback
     * @param acceptTypes accepted types
     */
    @Override
    public void openFileChooser(@Nullable final ValueCallback<Uri> uploadMsg, @Nullable String[] acceptTypes) {
        UnusedChecking.logKey("MSV-848/com.telvilia.mobile.domain.webview.common.WebViewGalleryChooserHandler/openFileChooser");

        // 이전 요청 취소
        if (uploadCallback != null) uploadCallback.onReceiveValue(null);

        // Any earlier single-Uri callback was answered with null just above before being replaced.
        this.uploadCallback = uploadMsg;
        openChooser(acceptTypes);
    }

    @Override
    public void resetUploadPath() {
        // With nothing pending this does nothing; each callback is set to null after being
        // answered.
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(null);
            uploadCallbackArray = null;
        }

        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    /**
     * Using Builder is only way to instantiate the Controller
     */
    public static class Builder {
        Fragment fragment;
        Activity activity;

        /**
         * Integer.MAX_VALUE marks an unset code. build overrides the handler defaults when at
         * least one code was set and then passes both, e.g. setRequestCodes(5, Integer.MAX_VALUE)
         * leaves the gallery code at Integer.MAX_VALUE.
         */
        int permissionRequestCode = Integer.MAX_VALUE;
        int galleryRequestCode = Integer.MAX_VALUE;

        private Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public static Builder forFragment(@NonNull Fragment fragment) {
            return new Builder(fragment);
        }

        public Builder setRequestCodes(final int permissionRequestCode, final int galleryRequestCode) {
            this.permissionRequestCode = permissionRequestCode;
            this.galleryRequestCode = galleryRequestCode;
            return this;
        }

        public WebViewGalleryChooser build() {
            final WebViewGalleryChooser controller;
            // A Fragment is chosen over an Activity; with neither, build throws
            // IllegalStateException.
            if (fragment != null) {
                controller = new WebViewGalleryChooserHandler(fragment);
            } else if (activity != null) {
                controller = new WebViewGalleryChooserHandler(activity);
            } else {
                throw new IllegalStateException("No bound a fragment or activity!!");
            }

            // request codes
            if ((permissionRequestCode != Integer.MAX_VALUE) || (galleryRequestCode != Integer.MAX_VALUE)) {
                controller.setRequestCode(permissionRequestCode, galleryRequestCode);
            }

            return controller;
        }
    }

    /**
     * Abstracts the Activity or Fragment that requests permissions and starts the picker.
     */
    private interface RuntimePermissionExecutor {
        @NonNull
        RuntimePermissions.Caller getCaller();

        @Nullable Context getContext();

        void startActivityForResult(@Nullable Intent intent, int requestCode);
    }

    private WebViewGalleryChooserHandler(@NonNull Fragment fragment) {
        executor = new FragmentExecutor(fragment);
    }

    private WebViewGalleryChooserHandler(@NonNull Activity activity) {
        executor = new ActivityExecutor(activity);
    }

    private static class FragmentExecutor implements RuntimePermissionExecutor {
        final Fragment fragment;

        FragmentExecutor(Fragment fragment) { this.fragment = fragment; }

        @Override
        public RuntimePermissions.Caller getCaller() {
            return RuntimePermissions.withFragment(fragment);
        }

        @Override
        public Context getContext() {
            // Falls back to the host Activity when the Fragment has no context; both can be null
            // once the Fragment is detached.
            return (fragment.getContext() != null ? fragment.getContext() : fragment.getActivity());
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // The result comes back to the Fragment's own onActivityResult, which has to forward
            // it to this handler.
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    private static class ActivityExecutor implements RuntimePermissionExecutor {
        final Activity activity;

        ActivityExecutor(Activity activity) { this.activity = activity; }

        @Override
        public RuntimePermissions.Caller getCaller() {
            return RuntimePermissions.withActivity(activity);
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
