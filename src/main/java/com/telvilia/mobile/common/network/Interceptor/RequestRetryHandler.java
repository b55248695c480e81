/*
 * Retry handler that builds one of two dialogs, depending on whether the failure carried a server
 * message. Without a message, the dialog offers retry, which asks the response content to prepare
 * and resend the request, or close, which finishes the activity. With a message, it shows that
 * text under the app name, and any button finishes the activity.
 */
package com.telvilia.mobile.common.network.Interceptor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.telvilia.mobile.common.network.step.IResponseContent;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;

public class RequestRetryHandler extends BaseRequestRetryHandler {
    private IResponseContent responseContent;
    private DialogWrapper dialogWrapper;
    private ResourceWrapper resourceWrapper;

    @Override
    protected Dialog createDialog(String rMessage) {
        final Activity activity = getActivity();

        if (activity == null) {
            return null;
        }

        if (rMessage == null) {
            return dialogWrapper.createDialog(activity, null, resourceWrapper.getLanguage(), resourceWrapper.getUserAgent(), null,
                    resourceWrapper.getCurrencyCode(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == dialog.BUTTON_POSITIVE) {
                                responseContent.prepareRetry();
                                responseContent.retryRequest();
                                // clearDialog is called here as well as by the base dismiss
                                // listener, so the next failure can show a dialog again.
                                clearDialog();
                            } else if (which == dialog.BUTTON_NEGATIVE) {
                                getActivity().finish();
                                clearDialog();
                            }
                        }
                    });
        } else {
            return dialogWrapper.createDialog(activity, null, rMessage, resourceWrapper.getAppName(), null,
                    null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                            clearDialog();
                        }
                    });
        }
    }

    protected RequestRetryHandler() {
        // The base class is given a null activity, so the weak reference it builds yields null
        // from getActivity.
        super(null);
    }

}
