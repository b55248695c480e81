/*
 * Runs one runtime permission request from an activity through a chain of builders: with wraps the
 * activity in a Caller, createRequest makes a Request, its setters attach optional callbacks, and
 * start stores the request code and checks the permission at once. An already granted permission
 * fires the granted callback; otherwise either the rationale callback fires or the system dialog
 * is shown. The host has to pass its onRequestPermissionsResult on to the returned object, which
 * matches the request code and picks the granted or denied callback.
 */
package com.telvilia.mobile.foundation.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

@Deprecated
public class RuntimePermissions {
    public interface Callback {
        void call();
    }

    public static class Request {
        Caller caller;
        String permission;
        int requestCode;
        Callback deniedCallback;
        Callback rationaleCallback;
        Callback grantedCallback;

        private Request(Caller caller, String permission) {
            this.caller = caller;
            this.permission = permission;
        }

        public Request setGrantedCallback(Callback callback) {
            grantedCallback = callback;
            return this;
        }

        public Request setDeniedCallback(Callback callback) {
            deniedCallback = callback;
            return this;
        }

        public Request setRationaleCallback(Callback callback) {
            rationaleCallback = callback;
            return this;
        }

        /**
         * The code is stored before the check because both the system request and
         * onRequestPermissionsResult read it.
         */
        public RuntimePermissions start(int requestCode) {
            this.requestCode = requestCode;
            RuntimePermissions runtimePermissions = new RuntimePermissions(this);
            execute(runtimePermissions);
            return runtimePermissions;
        }
    }

    public static class Caller {
        Activity activity;
        Fragment fragment;

        Caller setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The activity wins when set; otherwise the fragment's context is used, which is null when
         * the fragment is detached.
         */
        Context getContext() {
            return hasActivity() ? activity.getApplicationContext() : fragment.getContext();
        }

        boolean hasActivity() {
            return activity != null;
        }

        public Request createRequest(String permission) {
            return new Request(this, permission);
        }
    }

    private Request request;

    public static Caller with(Activity activity) {
        return new Caller().setActivity(activity);
    }

    /**
     * Absent callbacks are skipped, so every callback on a Request is optional.
     */
    private static void notifyCallback(Callback callback) {
        if (callback != null) {
            callback.call();
        }
    }

    private RuntimePermissions(Request request) {
        this.request = request;
    }

    static void execute(RuntimePermissions requester) {
        requester.checkPermission();
    }

    private void checkPermission() {
        Context context = request.caller.getContext();

        // Without a context nothing is checked and no callback runs.
        if (context == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(context, request.permission) == PackageManager.PERMISSION_GRANTED) {
            if (request.grantedCallback != null) {
                request.grantedCallback.call();
            }
        } else if (request.caller.hasActivity()) {
            requestFromActivity(request.caller.activity, request);
        } else {
            requestFromFragment(request.caller.fragment, request);
        }
    }

    private static void requestFromActivity(Activity activity, Request request) {
        // When a rationale should be shown, only the rationale callback runs and no system request
        // is sent, so asking takes a new start call.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, request.permission)) {
            if (request.rationaleCallback != null) {
                notifyCallback(request.rationaleCallback);
            }
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{request.permission}, request.requestCode);
        }
    }

    private static void requestFromFragment(Fragment fragment, Request request) {
        if (fragment.shouldShowRequestPermissionRationale(request.permission)) {
            if (request.rationaleCallback != null) {
                notifyCallback(request.rationaleCallback);
            }
        } else {
            fragment.requestPermissions(new String[]{request.permission}, request.requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so requesters sharing one host each need
        // their own code.
        if (request.requestCode != requestCode) {
            return;
        }

        boolean granted = true;

        for (int grantResult : grantResults) {
            // A single denied entry makes the whole result denied.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                granted = false;
                break;
            }
        }

        if (granted) {
            notifyCallback(request.grantedCallback);
        } else {
            notifyCallback(request.deniedCallback);
        }
    }
}
