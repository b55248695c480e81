/*
 * Sends the reviewer-profile requests (reset the profile image, update it, block a reviewer) as
 * GETs, all answering with JsonReviewerProfileVO. All three go through createRequest and
 * sendRequest, and each attaches a StatusInterceptor that keeps the shared status field current.
 * sendRequest then drops any new request while one is LOADING. Results reach the Callback stored
 * by setCallback through a ReviewerImageCallback, which tags each callback with 24, 23 or 21
 * depending on the request.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewerProfileVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewProfileInteractor implements IReviewerProfileInteractor {
    @NonNull
    private CoupangNetwork network;
    @NonNull
    private DeviceUser deviceUser;
    /**
     * Starts null and is written only by StatusInterceptor. Cancel and error set INIT, start sets
     * LOADING, and a response sets LOADED.
     */
    private Status status;
    /**
     * All three request methods share this field, so cancel() targets whichever request was built
     * last.
     */
    private IRequest<JsonReviewerProfileVO> request;
    /**
     * Read when each request is sent, so setCallback must come first. Each ReviewerImageCallback
     * keeps the callback it was given, so a later setCallback does not redirect a request already
     * sent.
     */
    @NonNull
    private Callback callback;
    private List<Interceptor> interceptors;

    public ReviewProfileInteractor(@NonNull final CoupangNetwork network,
                                   @NonNull final DeviceUser deviceUser) {
        this.network = network;
        this.deviceUser = deviceUser;
    }

    private void sendRequest(IRequest request, HttpResponseCallback callback) {
        // While a request is loading, the new one is not executed and no callback is told.
        if (status == Status.LOADING) {
            return;
        } else {
            request.execute(callback);
        }
    }

    /**
     * 프로필 이미지 초기화 요청
     *
     * @param token 토큰
     */
    @Override
    public void loadReviewerInfo(String token) {
        // Any held interceptors are emptied before the request is built, so only the status and
        // user interceptors take part.
        if (interceptors != null) {
            interceptors.clear();
        }

        // Entries are copied from a HashMap, so their order in the list follows the map's
        // iteration order, not the order of the put calls.
        final Map<String, String> params = new HashMap<>();
        params.put("token", token);
        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.PROFILE_IMAGE_RESET_URL);
        request = createRequest(url, paramList);

        sendRequest(request, new ReviewerImageCallback(24, this.callback));
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void setCallback(@NonNull final Callback callback) {
        this.callback = callback;
    }

    @Override
    public void updateReviewerProfile(final String token, final String uploadedFilePath, final boolean displayImagePrivate) {
        if (interceptors != null) {
            interceptors.clear();
        }

        final Map<String, String> params = new HashMap<>();
        params.put("uploadedFilePath", uploadedFilePath);
        params.put("token", token);
        // The boolean is sent as the text "true" or "false".
        params.put("displayImagePrivate", Boolean.toString(displayImagePrivate));
        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.PROFILE_IMAGE_UPLOAD_URL);
        request = createRequest(url, paramList);

        sendRequest(request, new ReviewerImageCallback(23, this.callback));
    }

    @Override
    public void blockReviewer(final String memberId) {
        final Map<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());

        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.REVIEWER_PROFILE);
        request = createRequest(url, paramList);

        sendRequest(request, new ReviewerImageCallback(21, this.callback));
    }

    /**
     * StatusInterceptor comes first in the chain, then the user interceptor, then the interceptors
     * list. Default error handling is off.
     */
    IRequest<JsonReviewerProfileVO> createRequest(String url, List<Map.Entry<String, String>> params) {
        return network
                .get(url, JsonReviewerProfileVO.class)
                .addInterceptor(new StatusInterceptor())
                .addInterceptor(deviceUser.getUserInterceptor())
                .addInterceptors(interceptors)
                .setParams(params)
                .setDefaultErrorHandling(false)
                .build();
    }

    private enum Status {
        INIT,
        LOADING,
        LOADED
    }

    /**
     * Non-static so it can update the outer status. A new instance is made for each request, so
     * status follows the most recently started request.
     */
    private class StatusInterceptor extends Interceptor {
        @Override
        public void onCancelled() {
            super.onCancelled();
            status = Status.INIT;
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            status = Status.INIT;
        }

        @Override
        public void onStart(HttpRequest httpRequest) {
            super.onStart(httpRequest);
            status = Status.LOADING;
        }

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            status = Status.LOADED;
        }
    }

    /**
     * Static, and holds the request code and the Callback given at construction. Every
     * notification carries that code.
     */
    static class ReviewerImageCallback extends HttpResponseCallback<JsonResponse> {

        private int code;
        private Callback callback;

        public ReviewerImageCallback(int code, @NonNull Callback callback) {
            this.code = code;
            this.callback = callback;
        }

        /**
         * A missing errorInfo counts as no error.
         */
        private boolean hasError(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
            return errorInfo != null && errorInfo.isHasError();
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onLoadError(error.getMessage(), this.code);
        }


        @Override
        public void onStart(HttpRequest httpRequest) {
            super.onStart(httpRequest);
            callback.onRequestStarted();
        }

        @Override
        public void onResponse(JsonResponse response) {
            // A success whose rdata is a JsonReviewErrorInfoVO gives onLoadSuccess with its error
            // flag and message. For example, hasError true and message "m" on the upload call
            // gives (data, 23, true, "m"). Other rdata gives (rdata, code, false, ""). A response
            // that is not a success gives onLoadError with rMessage.
            if (response.isSuccess()) {
                if (response.getRdata() instanceof JsonReviewErrorInfoVO) {
                    JsonReviewErrorInfoVO data = (JsonReviewErrorInfoVO) response.getRdata();
                    boolean hasError = hasError(data.getErrorInfo());
                    String errorMessage = "";
                    if (hasError) {
                        errorMessage = data.getErrorInfo().getErrorMessage();
                    }

                    callback.onLoadSuccess(data, this.code, hasError, errorMessage);
                } else {
                    callback.onLoadSuccess(response.getRdata(), this.code, false, "");
                }
            } else {
                callback.onLoadError(response.getrMessage(), this.code);
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            callback.onRequestCancelled();
        }
    }
}
