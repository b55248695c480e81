/*
 * Checks runtime permissions for media access. When a permission is missing, it either asks the
 * system for it or, when the platform says a rationale should be shown, opens a dialog that leads
 * to the app's settings page. A false return means a request or dialog was started, so callers
 * wait for onRequestPermissionsResult with their request code. No such result arrives when the
 * dialog is shown instead. The image and video helpers pick the permission by SDK level. This
 * class keeps no state of its own; grants live in the platform.
 */
package com.telvilia.mobile.commonui.device.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.ListenerWrappers;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.device.SettingsIntentUtil;
import com.telvilia.mobile.commonui.widget.dialog.SingleMessageButtonAlertDialog;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 권한을 확인 후 요청한다.
 */
@Deprecated
public class PermissionHelper {

    /**
     * 사용자로부터 이미지 선택을 위한 저장공간 권한을 요청하고 이미 확보된 경우 true 를 리턴한다.
     */
    public static boolean requestImagePermissionForActivity(Activity activity, int requestCode) {
        // From Android 13 (TIRAMISU), reading images is covered by READ_MEDIA_IMAGES, while older
        // versions need READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkAndRequestPermissions(activity, requestCode, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            return checkAndRequestPermissions(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 사용자로부터 이미지 선택을 위한 저장공간 권한을 요청하고 이미 확보된 경우 true 를 리턴한다.
     */
    public static boolean requestImagePermissionForFragment(Fragment fragment, int requestCode) {
        // Routing through the Fragment means the request result is delivered to the Fragment's own
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkAndRequestFragmentPermission(fragment, requestCode, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            return checkAndRequestFragmentPermission(fragment, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 주어진 권한들을 확인하여 없는 권한을 요청하고 모두 확보된 경우 true 를 리턴한다.
     * 완료 후 onRequestPermissionsResult 의 requestCode 를 확인해야한다.
     * 거부 이력이 있는 권한이면 설정화면으로 사용자를 유도한다.
     */
    public static boolean checkAndRequestPermissions(final Activity activity, final int requestCode, final String... permissions) {
        // A null activity or a null permission array counts as granted, so the caller proceeds
        // without any prompt.
        if (activity == null || permissions == null) {
            return true;
        }
        // The loop stops at the first missing permission and handles only that one, and empty
        // strings are skipped. If both A and B are missing, only A is requested and false is
        // returned, so B is handled on a later call.
        for (String permission : permissions) {
            if (StringUtil.isNotEmpty(permission) && !hasPermission(activity, permission)) {
                // The platform returns true here after an earlier denial. In that case a dialog
                // pointing to settings replaces the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    PermissionHelper.showPermissionRationaleDialog(activity);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Fragment 에서 permission 을 확인하고 필요한 경우 requestPermissions 를 호출한다.
     * @param requestCode Fragment#requestPermissions 에 전달되는 요청 코드
     */
    private static boolean checkAndRequestFragmentPermission(Fragment fragment, int requestCode, String permission) {
        // A detached Fragment may have no context. hasPermission then reports the permission as
        // missing.
        Context context = fragment.getContext() != null ? fragment.getContext() : fragment.getActivity();
        if (!hasPermission(context, permission)) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                // 최초 요청 이후 재 거부한 경우
                PermissionHelper.showPermissionRationaleDialog(context);
            } else {
                fragment.requestPermissions(new String[]{permission}, requestCode);
            }
            return false;
        }
        return true;
    }

    /**
     * 동영상 등록을 위한 저장공간 권한을 요청하고 이미 확보된 경우 true를 리턴한다.
     */
    public static boolean requestVideoPermissionForActivity(Activity activity, int requestCode) {
        // Android 13 and later use READ_MEDIA_VIDEO for videos. Older versions fall back to
        // READ_EXTERNAL_STORAGE, as the image helpers do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return checkAndRequestPermissions(activity, requestCode, Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            return checkAndRequestPermissions(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * context 에 permission 이 허용되어 있는지 확인한다.
     */
    private static boolean hasPermission(Context context, String permission) {
        // A null context or an empty permission name counts as not granted.
        return context != null && !StringUtil.isEmpty(permission) && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a single-button dialog whose confirm button opens this app's details page in system
     * settings. The close button only dismisses it, and dismissal needs no further work.
     */
    public static void showPermissionRationaleDialog(@NonNull final Context context) {
        SingleMessageButtonAlertDialog dialog = new SingleMessageButtonAlertDialog(context);
        dialog.setDialogType(0);
        dialog.setMessage(context.getString(R.string.permission_intro_message));
        dialog.setButtonText(context.getString(R.string.go_to_permission_page));
        dialog.setOnDialogListener(new SingleMessageButtonAlertDialog.OnDialogListener() {
            @Override public void onConfirmButtonClick() {
                SettingsIntentUtil.openAppDetailsSettings(context, context.getPackageName());
            }

            @Override public void onCloseButtonClick() {
                dialog.dismiss();
            }

            @Override public void onDialogDismiss() {
            }
        });
        dialog.show();
    }

    /**
     * 앱 설정화면으로 이동하는 다이얼로그를 표출한다.
     */
    public static void showSettingsDialog(final Activity activity) {
        // Builds a platform AlertDialog whose positive button opens the app details settings
        // screen through a package URI, and whose negative button closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.permission_intro_message);
        builder.setPositiveButton(R.string.str_setting,
                ListenerWrappers.wrapDialogClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }));
        builder.setNegativeButton(R.string.str_close,
                ListenerWrappers.wrapDialogClick(new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }));
        // The dialog is built and shown from the builder by TouchHookDispatcher, not by calling
        // show on the builder.
        AlertDialog settingDialog = (AlertDialog) TouchHookDispatcher.showDialogFromBuilder(builder);
    }
}
