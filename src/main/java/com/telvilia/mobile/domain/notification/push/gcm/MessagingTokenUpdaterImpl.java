/*
 * Keeps the Firebase messaging token in PushSharedPref and reports changes to the server. update()
 * asks Firebase for the token asynchronously; on a successful, non-null result,
 * onTokenTaskComplete feeds it to update(String). update(String) is also called directly when a
 * new token arrives through the messaging service. It ignores null or unchanged tokens; otherwise
 * it stores the new one and fires a request to the intro page.
 */
package com.telvilia.mobile.domain.notification.push.gcm;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater;
import com.telvilia.mobile.domain.notification.model.preference.PushSharedPref;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.monitoring.AmpReporter;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class MessagingTokenUpdaterImpl implements MessagingTokenUpdater {
    private static final String TAG = "MessagingTokenUpdaterImpl";

    private final NetworkUtilProvider networkUtilProvider;

    public MessagingTokenUpdaterImpl(final NetworkUtilProvider networkUtilProvider) {
        this.networkUtilProvider = networkUtilProvider;
    }

    private static void logException(final Exception e) {
        L.error(TAG, e);
    }

    private void onTokenTaskComplete(final Task<String> task) {
        // Failed tasks and null results are dropped here; failures were already logged by the
        // failure listener added in update().
        if (task.isSuccessful() && task.getResult() != null) {
            final String registrationId = task.getResult();
            update(registrationId);
        }
    }

    private void requestIntroPage() {
        final HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/main/intro.pang", null, false, false, null);
        // No callback is supplied and the result of execute() is not used.
        new RequestFactory().createRequest(httpRequestVO, null).execute();
    }

    @Override
    public void update() {
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnFailureListener(e -> logException(e))
                    .addOnCompleteListener(this::onTokenTaskComplete);
        } catch (NullPointerException | IllegalStateException e){
            L.error("firebase", "FirebaseMessaging", e);
            AmpReporter.INSTANCE.reportError("FirebaseMessagingUpdateException", e, null);
        }
    }

    @Override
    public void update(final String registrationId) {
        L.debug(TAG, "RegistrationId received");

        // NOTE GCM ID 발급받지 못한 경우
        if(registrationId == null) {
            return;
        }

        // 저장된 registrationId 값과 현재 받은 registrationId 값을 비교하여 갱신 할 필요가 있는 경우 아래 로직 실행
        if(registrationId.equals(PushSharedPref.getRegistrationId())) {
            return;
        }

        try {
            // 1. 토큰 갱신
            PushSharedPref.setRegistrationId(registrationId);

            // 2. 서버에 토큰 갱신을 전달 >> api 콜로 서버에 토큰 전달 (인트로 페이지)
            requestIntroPage();
        }catch (Exception e) {
            L.error(TAG, "Failed to complete token refresh", e);
        }
    }
}
