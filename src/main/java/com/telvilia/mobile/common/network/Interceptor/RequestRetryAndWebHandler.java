/*
 * Retry handler whose dialog offers three choices: retry through the supplied click listener, open
 * the mobile web server address in a viewer and close the screen, or just close the screen. Beyond
 * the base failure check, it also validates the payload of a successful JsonResponse with an
 * optional DataListener. It shows the same dialog when the data is rejected or when validation
 * throws.
 */
package com.telvilia.mobile.common.network.Interceptor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.foundation.util.L;

public class RequestRetryAndWebHandler extends BaseRequestRetryHandler {
    private final DataListener dataListener;
    private final View.OnClickListener retryListener;

    public RequestRetryAndWebHandler(Activity activity, @Nullable View.OnClickListener retryListener, @Nullable DataListener dataListener) {
        super(activity);
        this.retryListener = retryListener;
        this.dataListener = dataListener;
    }

    @Override
    protected Dialog createDialog(String rMessage) {
        final Activity activity = getActivity();

        if (activity == null) {
            return null;
        }

        // The dialog and resource wrappers are looked up in the module registry on each call; the
        // dialog gets the language, user agent, device id and currency code, and rMessage is not
        // passed to it.
        DialogWrapper dialogWrapper = ModuleManager.get(CommonModule.DIALOG_WRAPPER);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);

        return dialogWrapper.createDialog(activity, null, resourceWrapper.getLanguage(), resourceWrapper.getUserAgent(), resourceWrapper.getDeviceId(),
                resourceWrapper.getCurrencyCode(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button does nothing when no retry listener was given; the
                        // listener receives a null view.
                        if (which == dialog.BUTTON_POSITIVE && retryListener != null) {
                            retryListener.onClick(null);
                        } else if (which == dialog.BUTTON_NEUTRAL) {
                            try {
                                Uri uri = Uri.parse(NetworkSharedPref.getMobileWebServer());

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                activity.startActivity(intent);
                            } catch (Exception ignore) {
                            } finally {
                                // The activity finishes whether or not the URL parsed and a viewer
                                // started, because any exception from those steps is swallowed.
                                activity.finish();
                            }
                        } else if (which == dialog.BUTTON_NEGATIVE) {
                            activity.finish();
                        }
                    }
                });
    }

    @Override
    public void onResponse(Object response) {
        // Base handling runs first, so an unsuccessful response gets its dialog there and the data
        // check below is skipped for it.
        super.onResponse(response);

        try {
            if (!isUnsuccessful(response) && response instanceof JsonResponse) {
                if (dataListener != null && !dataListener.isValid(((JsonResponse) response).getRdata())) {
                    showDialog(response);
                }
            }
        } catch (Exception ignore) {
            L.d(getClass().getSimpleName(), "rdata is invalid:" + ignore.getMessage());
            showDialog(response);
        }
    }

    public interface DataListener<OBJECT> {
        boolean isValid(OBJECT data);
    }
}
