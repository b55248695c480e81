/*
 * Lets a WebView file-upload request pick an image from the device gallery once the runtime
 * storage-read permission is granted. The Builder binds the handler to a fragment and may replace
 * the two request codes. Each chooser call stores its ValueCallback and starts a
 * READ_EXTERNAL_STORAGE request through RuntimePermissions2, whose grant callback launches a pick
 * intent with the gallery code. The host must forward onRequestPermissionsResult and
 * onActivityResult here so the picked URI reaches the stored callback; a denial or a cancelled or
 * empty pick answers pending callbacks with null.
 */
package com.telvilia.mobile.commonui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;

public class WebViewGalleryChooserHandler implements WebViewGalleryChooser {
    public static class Builder {
        /**
         * Integer.MAX_VALUE marks a code as unset; build() forwards codes only when at least one
         * differs from it, otherwise the handler keeps its own defaults.
         */
        private int permissionCode = Integer.MAX_VALUE;
        private int galleryCode = Integer.MAX_VALUE;

        private Activity activity;
        private Fragment fragment;

        private Builder(Fragment f) {
            this.fragment = f;
        }

        /**
         * Creates a builder bound to the given fragment
         */
        public static Builder fromFragment(Fragment fragment) {
            return new Builder(fragment);
        }

        /**
         * Sets the permission and gallery request codes
         */
        public Builder setRequestCodes(int permissionCode, int galleryCode) {
            this.permissionCode = permissionCode;
            this.galleryCode = galleryCode;
            return this;
        }

        /**
         * Builds the handler for the bound fragment or activity
         */
        public WebViewGalleryChooser build() {
            WebViewGalleryChooser chooser;
            if (fragment != null) {
                chooser = new WebViewGalleryChooserHandler(fragment);
            } else if (activity != null) {
                chooser = new WebViewGalleryChooserHandler(activity);
            } else {
                throw new IllegalStateException("No bound a fragment or activity!!");
            }

            // Both codes are passed together, so setRequestCodes(10, 20) makes the handler request
            // permission with 10 and match gallery results against 20.
            if (permissionCode != Integer.MAX_VALUE || galleryCode != Integer.MAX_VALUE)
                chooser.onResult(permissionCode, galleryCode);

            return chooser;
        }
    }

    /**
     * Chosen once in the constructor and never replaced; it hides whether context lookups,
     * activity starts and permission calls go through a fragment or an activity.
     */
    private final RuntimePermissionExecutor executor;
    /**
     * The permission request in flight: set on every chooser call, used to route permission
     * results and cancellation, and dropped after a gallery result arrives.
     */
    private RuntimePermissions2 permissions;

    /**
     * Only one callback of each kind is pending at a time; the single-URI one is answered below
     * Lollipop and the array one from Lollipop on.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Defaults used until onResult replaces them; the permission code goes to request() and the
     * gallery code is compared in onActivityResult.
     */
    private int permissionRequestCode = 0x7DC2;
    private int galleryRequestCode = 0x81C2;

    /**
     * Shared between two permission callbacks and never reset by a new request, so a rationale
     * shown in one request affects the next never-ask-again callback.
     */
    private boolean rationaleShown = false;

    private WebViewGalleryChooserHandler(Activity a) {
        executor = new ActivityExecutor(a);
    }

    private WebViewGalleryChooserHandler(Fragment f) {
        executor = new FragmentExecutor(f);
    }

    @Override
    public void onResult(int permissionRequestCode, int galleryRequestCode) {
        this.permissionRequestCode = permissionRequestCode;
        this.galleryRequestCode = galleryRequestCode;
    }

    @Override
    public void setUploadCallback(ValueCallback<Uri> uploadMsg) {
        // An earlier upload still waiting is answered with null before being replaced, so the
        // WebView is not left with an unanswered request.
        if (this.fileCallback != null)
            this.fileCallback.onReceiveValue(null);
        this.fileCallback = uploadMsg;
        startPermissionRequest();
    }

    @Override
    public boolean showFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (this.filePathCallback != null)
            this.filePathCallback.onReceiveValue(null);
        this.filePathCallback = filePathCallback;
        startPermissionRequest();
        // Returns true on every call, since the chooser flow is started here whether or not
        // permission is later granted.
        return true;
    }

    /**
     * Cancels the pending file callbacks by answering them with null
     */
    public void cancelPendingCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results that arrive before any chooser call, or after a gallery result cleared the
        // request, are ignored.
        if (this.permissions != null) {
            this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == galleryRequestCode) {
            // A cancelled pick or a missing intent answers both pending callbacks with null; the
            // permission request is kept in that case.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                cancelPendingCallbacks();
                return;
            }

            // The API level decides which callback is answered: parseResult turns the result
            // intent into a URI array for the newer callback, and getData() supplies the single
            // URI for the older one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    filePathCallback = null;
                }
            } else {
                Uri data = intent.getData();
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(data);
                    fileCallback = null;
                }
            }
            // Ends the request, so a later cancelFileChooser does nothing until the next chooser
            // call.
            permissions = null;
        }
    }

    @Override
    public void cancelFileChooser() {
        if (permissions != null)
            permissions.cancel();
    }

    private void startPermissionRequest() {
        // Each call builds a fresh request with four new callbacks and replaces the previous one;
        // the callbacks read handler fields when they run, not when they are built.
        permissions = executor
                .getCaller()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(createGalleryCallback())
                .onDenied(createDeniedCallback())
                .onNeverAskAgain(createSettingsCallback())
                .onShowRationale(createRationaleCallback())
                .request(permissionRequestCode);
    }

    private RuntimePermissions2.Callback createRationaleCallback() {
        return new RuntimePermissions2.Callback() {
            @Override
            public void call() {
                Context context = executor.getContext();
                if (context != null) {
                    RuntimePermissionDialog.createRationaleDialog(context, permissions).show();
                }
                // Set even when no context exists and no dialog appeared, so the next
                // never-ask-again callback is still skipped.
                rationaleShown = true;
            }
        };
    }

    private RuntimePermissions2.Callback createSettingsCallback() {
        return new RuntimePermissions2.Callback() {
            @Override
            public void call() {
                // the rationale dialog was just shown, so skip the settings dialog once
                if (rationaleShown) {
                    rationaleShown = false;
                    return;
                }

                Context context = executor.getContext();
                if (context != null) {
                    RuntimePermissionDialog.createSettingsDialog(context, permissions).show();
                }
            }
        };
    }

    private RuntimePermissions2.Callback createDeniedCallback() {
        return new RuntimePermissions2.Callback() {
            @Override
            public void call() {
                Context context = executor.getContext();
                if (context != null) {
                    Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                }
                // The toast depends on a context, but pending callbacks are answered with null in
                // every case.
                cancelPendingCallbacks();
            }
        };
    }

    private RuntimePermissions2.Callback createGalleryCallback() {
        return new RuntimePermissions2.Callback() {
            @Override
            public void call() {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                Context context = executor.getContext();
                if (context != null) {
                    // When no app can handle the pick intent, only a toast is shown and no
                    // activity result will follow.
                    if (i.resolveActivity(context.getPackageManager()) == null) {
                        Toast.makeText(context, context.getString(R.string.device_non_gallery_support), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The result comes back through the host's onActivityResult, matched against
                    // galleryRequestCode as read at this moment; without a context nothing is
                    // started.
                    executor.startActivityForResult(i, galleryRequestCode);
                }
            }
        };
    }

    private interface RuntimePermissionExecutor {
        Context getContext();

        void startActivityForResult(Intent i, int requestCode);

        public RuntimePermissions2.Caller getCaller();
    }

    private static class ActivityExecutor implements RuntimePermissionExecutor {
        final Activity activity;

        ActivityExecutor(Activity a) {
            this.activity = a;
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public void startActivityForResult(Intent i, int requestCode) {
            activity.startActivityForResult(i, requestCode);
        }

        @Override
        public RuntimePermissions2.Caller getCaller() {
            return RuntimePermissions2.forActivity(activity);
        }
    }

    private static class FragmentExecutor implements RuntimePermissionExecutor {
        final Fragment fragment;

        FragmentExecutor(Fragment f) {
            this.fragment = f;
        }

        @Override
        public Context getContext() {
            // A detached fragment may return null from getContext(); getActivity() is the fallback
            // and may be null too, which every caller of this method checks.
            return fragment.getContext() != null ? fragment.getContext() : fragment.getActivity();
        }

        @Override
        public void startActivityForResult(Intent i, int requestCode) {
            fragment.startActivityForResult(i, requestCode);
        }

        @Override
        public RuntimePermissions2.Caller getCaller() {
            return RuntimePermissions2.forFragment(fragment);
        }
    }
}
