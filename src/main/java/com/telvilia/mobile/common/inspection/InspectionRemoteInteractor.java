/*
 * Fetches an inspection notice over HTTP and hands its title, notice text and closing flag to a
 * dialog callback. request builds a request for /notice/inspection.pang with the device user's
 * cookies and a progress handler tied to the activity, then stores it in a field and runs it.
 * cancel stops that stored request. The nested callback turns the parsed JsonInspectionVO into one
 * showDialog call. start does nothing, so request is the only method that starts network work.
 */
package com.telvilia.mobile.common.inspection;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.inspection.dto.JsonInspectionVO;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class InspectionRemoteInteractor implements InspectionInteractor {
    private final Activity activity;
    private final DeviceUser deviceUser;
    private final ResourceWrapper resources;

    /**
     * Most recent request. request reuses this slot and cancel acts on it, so only one inspection
     * call is tracked at a time.
     */
    private IRequest request;

    public InspectionRemoteInteractor(@NonNull Activity activity, @NonNull DeviceUser deviceUser, @NonNull ResourceWrapper resources) {
        this.activity = activity;
        this.deviceUser = deviceUser;
        this.resources = resources;
    }

    @Override
    public void start() {
        // no-op
    }

    @Override
    public void request(@NonNull final InspectionDialogCallback callback) {
        final HttpRequestVO requestVO = NetworkUtil.createHttpRequestVO("/notice/inspection.pang", null);
        requestVO.setResponseClass(JsonBase.class);

        // A new request starts only when none exists or the previous one has finished. A call made
        // while one is in flight is dropped, and its callback is never used.
        if (request == null || request.isFinished()) {
            request = newRequestBuilder()
                    .setProgressHandler(new NetworkProgressHandler<>(activity, resources.getBaseUrl(), false))
                    .setCookies(deviceUser.getCookies())
                    .build()
                    .create(requestVO, new InspectionTaskHttpCallback(callback));
            // The request is stored before it runs, so a later cancel call can find it.
            request.execute();
        }
    }

    /**
     * Kept as an overridable package-private method so a subclass can supply a different builder.
     */
    RequestFactory.Builder newRequestBuilder() {
        return new RequestFactory.Builder();
    }

    @Override
    public void cancel() {
        // Does nothing before the first request; after that it cancels whichever request was last
        // stored, even if that request has already finished.
        if (request != null) {
            request.cancel();
        }
    }

    @VisibleForTesting
    static class InspectionTaskHttpCallback extends HttpResponseCallback<JsonInspectionVO> {
        private InspectionDialogCallback callback;

        public InspectionTaskHttpCallback(InspectionDialogCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonInspectionVO response) {
            // The response's closing flag is passed as the dialog's unselectable argument.
            callback.showDialog(response.getTitle(), response.getNotice(), response.isClosingFlag());
        }
    }
}
