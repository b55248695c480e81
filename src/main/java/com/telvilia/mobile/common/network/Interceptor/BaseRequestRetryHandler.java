/*
 * Network interceptor that shows one error dialog when a request fails, either through a transport
 * error or through a result that is not a successful JsonResponse. Both onError and onResponse
 * lead into showDialog, which asks the subclass's createDialog for the dialog, attaches a dismiss
 * listener and shows it. The dialog field acts as a single-popup latch: while it is non-null,
 * further failures are ignored, and it is reset only through clearDialog, which the dismiss
 * listener calls. The activity is held through a WeakReference, so createDialog implementations
 * must handle getActivity returning null.
 */
package com.telvilia.mobile.common.network.Interceptor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.lang.ref.WeakReference;

/**
 * Notice :
 *          - 일반적으로 팝업이 하나 만 뜨지만, 여러 루틴에 따라 같은 화면을 요청하는 케이스에서는 2~3개의 팝업이 동시에 생성될 수 있습니다.
 *          - 이 핸들러는 최초 팝업 이후에 dialog dismiss 까지 다른 팝업은 노출되지 않습니다.
 *
 */
public abstract class BaseRequestRetryHandler extends Interceptor {
    private WeakReference<Activity> activityRef;
    private Dialog dialog;

    public BaseRequestRetryHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * rCode 가 RET4003, RET4004, RET4005 인 경우 팝업을 띄우지 않는다.
     */
    private boolean isRetryableResponse(Object response) {
        // Returns true only for a JsonResponse whose rCode is exactly one of the three listed
        // codes; null or empty codes and any other response type give false, so those still get a
        // dialog.
        boolean isRetry = false;
        if (response instanceof JsonResponse) {
            String rCode = ((JsonResponse) response).getrCode();
            if (StringUtil.isNotEmpty(rCode)) {
                isRetry = "RET4003".equals(rCode) || "RET4004".equals(rCode) || "RET4005".equals(rCode);
            }
        }

        return isRetry;
    }

    @Override
    public void onError(final HttpNetworkError message) {
        showDialog(null);
    }

    @Nullable
    protected Activity getActivity() {
        return activityRef.get();
    }

    protected void clearDialog() {
        dialog = null;
    }

    protected boolean isUnsuccessful(Object response) {
        // A response that is not a JsonResponse, including null, counts as a failure; a
        // JsonResponse fails when its isSuccess is false.
        return !(response instanceof JsonResponse) || !((JsonResponse) response).isSuccess();
    }

    protected void showDialog(Object response) {
        // Skips when a dialog is already showing or the code is one of the excluded ones; the null
        // response passed from onError always passes the second check.
        if (dialog == null && !isRetryableResponse(response)) {
            try {
                String rMessage = null;

                if (response instanceof JsonResponse) {
                    rMessage = ((JsonResponse) response).getrMessage();
                }

                // createDialog may return null, for example when the activity is gone; the field
                // then stays null, so a later failure can try again.
                dialog = createDialog(rMessage);

                if (dialog != null) {
                    dialog.setOnDismissListener(dismissListener);
                    dialog.show();
                }
            } catch (Exception e) {
                L.d(getClass().getSimpleName(), "jsonResponse error:" + e.getMessage());
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        if (isUnsuccessful(response)) {
            showDialog(response);
        }
    }

    protected abstract Dialog createDialog(String rMessage);

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            clearDialog();
        }
    };
}
