/*
 * Base for hosts that show a snackbar after a login screen returns a successful result. An account
 * switch shows a message naming the account, and adding a new account shows a fixed message.
 * Subclasses supply the container, the account name and the context, and they may override the
 * anchor view and the snackbar position.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.units.SnackBar;

public abstract class DefaultEasyLoginDialogController implements EasyLoginDialogController {

    @Override
    public void onResult(int requestCode, @org.jetbrains.annotations.Nullable Intent intent) {
        // The parameter is compared with Activity.RESULT_OK, so any other value, such as a cancel,
        // shows nothing.
        if (requestCode != Activity.RESULT_OK) return;

        ViewGroup container = getContainerView();
        // Without a container there is no view to attach a snackbar to, so both messages are
        // skipped.
        if (container == null) return;

        // The switch extra is checked first, so if both extras are true only the switch message
        // appears. A null intent, or one with neither extra set, shows nothing.
        if (intent != null && intent.getBooleanExtra("easyLoginSwitch", false)) {
            String accountName = getAccountName();
            // The switch message formats the account name into its string, so a null name skips
            // it.
            if (accountName == null) return;

            SnackBar.Companion.obtain(
                    container,
                    getAnchorView(),
                    0,
                    getSnackBarLocation(),
                    null,
                    false)
                .withText(getHostContext().getString(R.string.member_easy_login_switch_success, accountName))
                .show();
        } else if (intent != null && intent.getBooleanExtra("easyLoginAddNew", false)) {
            // This message is a fixed string resource, so no account name is needed.
            SnackBar.Companion.obtain(
                    container,
                    getAnchorView(),
                    0,
                    getSnackBarLocation(),
                    null,
                    false)
                .withTextRes(R.string.member_easy_login_add_account_success)
                .show();
        }
    }

    /** 호스트 프래그먼트/액티비티의 최상위 컨테이너 뷰. null이면 SnackBar 표시 안 함. */
    protected abstract ViewGroup getContainerView();

    /** 스낵바 앵커 뷰. */
    protected View getAnchorView() {
        // The default passes no anchor. Override this to anchor the snackbar to a view.
        return null;
    }

    /** SnackBar 위치 (기본 BOTTOM). */
    protected SnackBar.Location getSnackBarLocation() {
        return SnackBar.Location.BOTTOM;
    }

    /** 스위치 성공 시 표시할 계정 이름. null이면 스넥바 표시 안 함. */
    protected abstract String getAccountName();

    /** Context 제공. */
    protected abstract Context getHostContext();
}
