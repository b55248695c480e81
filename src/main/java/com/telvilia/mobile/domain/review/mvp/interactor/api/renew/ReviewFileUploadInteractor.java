/*
 * Fetches upload info from the review server and uploads review image files, reporting results to
 * a caller-supplied Callback. The info fetch goes through createRequest and sendRequest, and a
 * StatusInterceptor attached to that request keeps the shared status field current, so sendRequest
 * can drop a new fetch while one is loading. The file upload does not use the network, status or
 * request fields: it hands the files to a MultipartUploader that reports to the listener passed
 * in. HttpCallback turns network responses into onUploadStarted, onUploadSuccess, onUploadError
 * and onUploadCancelled calls, tagged with the request code it was built with.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.FileUploadRequestParam;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFileUploadInfoVO;
import com.telvilia.mobile.domain.review.uploader.MultipartUploader;
import com.telvilia.mobile.domain.review.uploader.Uploader;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ReviewFileUploadInteractor implements IReviewFileUploadInteractor {
    @NonNull
    private final CoupangNetwork network;
    @NonNull
    private final DeviceUser deviceUser;
    /**
     * Starts null and is written only by StatusInterceptor. It is LOADING from onStart until a
     * response, error or cancellation moves it to LOADED or INIT.
     */
    private Status status;
    /**
     * Holds only the latest request built by removeCallback, so cancel() reaches that one alone.
     */
    private IRequest<JsonReviewFileUploadInfoVO> request;
    /**
     * Must be set through addCallback before uploadFile is called, because uploadFile reports an
     * empty file list through this field.
     */
    @NonNull
    private Callback callback;
    private List<Interceptor> interceptors;

    public ReviewFileUploadInteractor(@NonNull final CoupangNetwork network,
                                      @NonNull final DeviceUser deviceUser) {
        this.network = network;
        this.deviceUser = deviceUser;
    }

    /**
     * A null status, INIT or LOADED lets the request run. During LOADING the call returns without
     * executing, and the callback gets no notification.
     */
    private void sendRequest(IRequest request, HttpResponseCallback callback) {
        if (status == Status.LOADING) {
            return;
        } else {
            request.execute(callback);
        }
    }

    @Override
    public void addCallback(@NonNull final Callback callback) {
        this.callback = callback;
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void removeCallback(final Callback callback) {
        // Builds a GET to the upload-info URL with no parameters and sends it with code 22. The
        // callback passed in receives the results, not the one stored by addCallback.
        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.FILE_UPLOAD_INFO);
        request = createRequest(url, null);
        sendRequest(request, new HttpCallback(22, callback));
    }

    @Override
    public void uploadFile(@NonNull final FileUploadRequestParam param, final Uploader.OnUploadListener onUploadListener) {
        // With a null or empty file list, nothing is uploaded and the stored callback gets
        // onUploadError with code -1.
        if (CollectionUtil.isEmpty(param.getFiles())) {
            callback.onUploadError("ImageFileList empty", -1);
            return;
        }

        final MultipartUploader uploader = new MultipartUploader(param.getTitle());
        if (CollectionUtil.isNotEmpty(param.getFiles())) {
            for (int i = 0; i < param.getFiles().size(); i++) {
                File file = param.getFiles().get(i);
                // Null entries are skipped, so a list holding only nulls still enqueues an
                // uploader with no files added.
                if (file == null) {
                    continue;
                }

                uploader.addFile(param.getContent(), file.getAbsolutePath());
            }
        }

        uploader.setFixedLengthStreaming(true);
        // The listener is attached before enqueue, so it is already in place when the queued
        // upload starts.
        uploader.setListener(onUploadListener);
        uploader.enqueue();
    }

    /**
     * StatusInterceptor is added first, then the user interceptor, then the interceptors list.
     * Default error handling is switched off here, while ReviewInfoInteractor passes true.
     */
    IRequest<JsonReviewFileUploadInfoVO> createRequest(String url, List<Map.Entry<String, String>> params) {
        return network
                .get(url, JsonReviewFileUploadInfoVO.class)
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
     * Non-static so that it can write the outer status field. createRequest makes a new instance
     * for each request.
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
     * Static, so it keeps no reference to the interactor. It echoes the code it was built with on
     * every callback, which lets one Callback tell requests apart.
     */
    static class HttpCallback extends HttpResponseCallback<JsonResponse> {

        private int code;
        private Callback callback;

        public HttpCallback(int code, @NonNull Callback callback) {
            this.code = code;
            this.callback = callback;
        }

        /**
         * Null-safe, so a payload without errorInfo counts as no error.
         */
        private boolean hasError(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
            return errorInfo != null && errorInfo.isHasError();
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onUploadError(error.getMessage(), this.code);
        }


        @Override
        public void onStart(HttpRequest httpRequest) {
            super.onStart(httpRequest);
            callback.onUploadStarted();
        }

        @Override
        public void onResponse(JsonResponse response) {
            // A successful response whose rdata is a JsonReviewErrorInfoVO still goes to
            // onUploadSuccess, with the error flag and message taken from it. For example,
            // errorInfo with hasError true and message "m" gives onUploadSuccess(data, 22, true,
            // "m"). Any other rdata gives (rdata, code, false, ""). A response that is not a
            // success gives onUploadError with its rMessage.
            if (response.isSuccess()) {
                if (response.getRdata() instanceof JsonReviewErrorInfoVO) {
                    JsonReviewErrorInfoVO data = (JsonReviewErrorInfoVO) response.getRdata();
                    boolean hasError = hasError(data.getErrorInfo());
                    String errorMessage = "";
                    if (hasError) {
                        errorMessage = data.getErrorInfo().getErrorMessage();
                    }

                    callback.onUploadSuccess(data, this.code, hasError, errorMessage);
                } else {
                    callback.onUploadSuccess(response.getRdata(), this.code, false, "");
                }
            } else {
                callback.onUploadError(response.getrMessage(), this.code);
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            callback.onUploadCancelled();
        }
    }
}
