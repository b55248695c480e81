/*
 * Runs one runtime-permission request through callbacks. Callers chain with, request, the setOn
 * callbacks and start(requestCode), which returns the instance the host must keep. start posts a
 * check to the main thread: a full grant leads to onGranted, a due rationale to onRationale, and
 * otherwise the system dialog opens. The host forwards onRequestPermissionsResult and onResume,
 * which route the answer to a callback or rerun the check when the grant state changed.
 */
package com.telvilia.mobile.foundation.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class RuntimePermissions2 {
    /**
     * Posting to the main looper defers the check, so start returns before any startRequest
     * callback runs.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Request request;
    /**
     * Grant state seen by the last startRequest check; onResume compares it with a fresh check.
     */
    private boolean permissionsGranted = false;
    private boolean grantedOnResume = false;
    /**
     * Set by startRequest and retryRequest, and cleared by every invokeCallback; isRequesting
     * reports it.
     */
    private boolean inProgress = false;
    /**
     * Set by a matching result, so the onResume that follows the system dialog does not restart
     * the request.
     */
    private boolean resultReceived = false;

    /**
     * inProgress is cleared before the callback runs, so a callback sees isRequesting as false and
     * may retry. A null callback still clears the flag.
     */
    private static void invokeCallback(RuntimePermissions2 rp, Callback callback) {
        rp.inProgress = false;
        if (callback != null) callback.call();
    }

    private void handleActivityResult(Activity activity, String[] permissions, int[] grantResults) {
        // After a denial, a rationale still being offered, or rationaleShown, means onDenied.
        // Otherwise the system will not show the dialog again, so onNeverAskAgain.
        if (PermissionUtil.shouldShowRationale(activity, request.permissions) || request.rationaleShown) {
            invokeCallback(this, request.onDenied);
        } else {
            invokeCallback(this, request.onNeverAskAgain);
        }
    }

    private void handleFragmentResult(Fragment fragment, String[] permissions, int[] grantResults) {
        if (PermissionUtil.shouldShowRationaleFromFragment(fragment, request.permissions) || request.rationaleShown) {
            invokeCallback(this, request.onDenied);
        } else {
            invokeCallback(this, request.onNeverAskAgain);
        }
    }

    private void startRequest() {
        final Context context = request.caller.getContext();
        if (context == null) return;

        inProgress = true;
        resultReceived = false;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted task runs, not when start was called.
                permissionsGranted = PermissionUtil.hasAllPermissions(context, request.permissions);
                if (permissionsGranted) {
                    invokeCallback(RuntimePermissions2.this, request.onGranted);
                } else if (request.caller.hasActivity()) {
                    // The rationale check applies on the first attempt only; retryRequest passes
                    // false.
                    requestFromActivity(request.caller.activity, request, true, RuntimePermissions2.this);
                } else {
                    requestFromFragment(request.caller.fragment, request, true, RuntimePermissions2.this);
                }
            }
        });
    }

    private static void requestFromActivity(Activity activity, Request request, boolean checkRationale, RuntimePermissions2 rp) {
        // When a rationale is due, no dialog opens here; retryRequest later requests without this
        // check.
        if (checkRationale && PermissionUtil.shouldShowRationale(activity, request.permissions)) {
            invokeCallback(rp, request.onRationale);
        } else {
            PermissionUtil.requestPermissions(activity, request.permissions, request.requestCode);
        }
    }

    private static void requestFromFragment(Fragment fragment, Request request, boolean checkRationale, RuntimePermissions2 rp) {
        if (checkRationale && PermissionUtil.shouldShowRationaleFromFragment(fragment, request.permissions)) {
            invokeCallback(rp, request.onRationale);
        } else {
            PermissionUtil.requestPermissionsFromFragment(fragment, request.permissions, request.requestCode);
        }
    }

    public static Caller with(Activity activity) {
        return new Caller().setActivity(activity);
    }

    public static Caller with(Fragment fragment) {
        return new Caller().setFragment(fragment);
    }

    /**
     * Reports onDenied directly and clears inProgress, without asking the system.
     */
    public void denyRequest() {
        invokeCallback(this, request.onDenied);
    }

    public boolean isRequesting() {
        return inProgress;
    }

    public void openAppSettings() {
        Context context = request.caller.getContext();

        if (context == null) return;

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));

        // For activity callers the context is the application context, and starting an activity
        // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying another request code are ignored.
        if (request.requestCode != requestCode) return;

        resultReceived = true;
        // Empty results from an interrupted request fail allGranted and fall through to the denied
        // or never-ask branches.
        if (PermissionUtil.allGranted(grantResults)) {
            invokeCallback(this, request.onGranted);
        } else if (request.caller.hasActivity()) {
            handleActivityResult(request.caller.activity, permissions, grantResults);
        } else {
            handleFragmentResult(request.caller.fragment, permissions, grantResults);
        }
    }

    /**
     * Example: the user grants the permission in app settings and returns. permissionsGranted is
     * false and the fresh check is true, so startRequest reaches onGranted. Returning from the
     * system dialog instead finds resultReceived set and only clears it.
     */
    public void onResume() {
        Context context = request.caller.getContext();
        if (context == null) return;

        grantedOnResume = PermissionUtil.hasAllPermissions(context, request.permissions);
        if(resultReceived) {
            resultReceived = false;
            return;
        }

        if(this.permissionsGranted != grantedOnResume) {
            startRequest();
        }
    }

    /**
     * Unlike startRequest, this skips the rationale check and does not reset resultReceived.
     */
    public void retryRequest() {
        if(request.caller.getContext() == null) return;

        inProgress = true;
        if(request.caller.hasActivity()) {
            requestFromActivity(request.caller.activity, request, false, this);
        }else{
            requestFromFragment(request.caller.fragment, request, false, this);
        }
    }

    private RuntimePermissions2() {
    }

    private RuntimePermissions2(Request request) {
        this.request = request;
    }

    public static class Caller {
        Activity activity;
        Fragment fragment;

        Caller setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        Caller setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        Context getContext() {
            // Activity callers yield the application context. Fragment callers yield the
            // fragment's context, which is null while the fragment is detached, and that stops any
            // request.
            return hasActivity() ? activity.getApplicationContext() : fragment.getContext();
        }

        boolean hasActivity() {
            return activity != null;
        }

        public Request request(String... permissions) {
            return new Request(this, permissions);
        }
    }

    public static class Request {
        String[] permissions;
        int requestCode;
        Caller caller;
        boolean rationaleShown;

        Callback onGranted;
        Callback onDenied;
        Callback onRationale;
        Callback onNeverAskAgain;

        /**
         * The host must keep the returned instance to forward results and resume events.
         */
        public RuntimePermissions2 start(int requestCode) {
            this.requestCode = requestCode;
            RuntimePermissions2 requester = new RuntimePermissions2(this);
            requester.startRequest();
            return requester;
        }

        private Request(Caller caller, String... permissions) {
            this.caller = caller;
            this.permissions = permissions;
            this.rationaleShown = false;
        }

        public Request setOnDenied(Callback onDenied) {
            this.onDenied = onDenied;
            return this;
        }

        public Request setOnGranted(Callback onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        public Request setOnNeverAskAgain(Callback onNeverAskAgain) {
            this.onNeverAskAgain = onNeverAskAgain;
            return this;
        }

        public Request setOnRationale(Callback onRationale) {
            this.onRationale = onRationale;
            return this;
        }
    }

    public interface Callback {
        void call();
    }
}
