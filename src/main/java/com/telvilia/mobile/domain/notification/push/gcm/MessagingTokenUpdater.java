/*
 * Keeps the stored Firebase messaging token in step with the one Firebase reports. updateToken
 * saves a non-null token that differs from the registration id in PushSharedPref, then sends a
 * request to /main/intro.pang. deleteToken asynchronously fetches the current instance id and
 * passes its token to updateToken; it makes no deletion call itself.
 */
package com.telvilia.mobile.domain.notification.push.gcm;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.notification.common.module.IMessagingTokenUpdater;
import com.telvilia.mobile.domain.notification.model.preference.PushSharedPref;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

public class MessagingTokenUpdater implements IMessagingTokenUpdater {

    private static final String LOG_TAG = "MessagingTokenUpdater";

    private void requestMainIntro() {
        // The request is built with null and false arguments, and the outcome of execute() is not
        // read here.
        HttpRequestVO httpRequestVO = NetworkUtil.createHttpRequest("/main/intro.pang", null, false, false, null);
        new RequestFactory().create(httpRequestVO, null).execute();
    }

    @Override
    public void deleteToken() {
        // Both listeners are attached to the same Task. On failure the error is logged, and
        // onComplete still runs but skips the update because the task did not succeed.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        L.error(LOG_TAG, e);
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // Only a successful task with a non-null result reaches updateToken; a
                        // null token inside that result is filtered there.
                        if (task.isSuccessful() && task.getResult() != null) {
                            String token = task.getResult().getToken();
                            updateToken(token);
                        }
                    }
                });
    }

    @Override
    public void updateToken(String token) {

        L.debug(LOG_TAG, "RegistrationId = " + token);

        // A null token is ignored, and storage is left untouched.
        if (token == null) {
            return;
        }

        // When the token matches the stored one, nothing is saved and no request is sent, so
        // repeated refreshes with an unchanged token do nothing.
        if (token.equals(PushSharedPref.getRegistrationId())) {
            return;
        }

        try {
            // The token is saved before the request is made. If requestMainIntro throws, the catch
            // logs the error and the new token stays stored, so a later call with the same token
            // returns early without sending the request again.
            PushSharedPref.setRegistrationId(token);

            requestMainIntro();
        } catch (Exception e) {
            L.error(LOG_TAG, "Failed to complete token refresh", e);
        }
    }
}
