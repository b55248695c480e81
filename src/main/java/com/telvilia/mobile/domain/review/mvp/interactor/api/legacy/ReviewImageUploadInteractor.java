/*
 * Uploads one image file through ReviewImageUploadRequest and relays its progress, success and
 * failure to the caller's callback. The instance acts as the request's callback, forwards each
 * event, and deletes the local file once the upload succeeds or fails. file and callBack are
 * single fields set by upload, so one instance should serve one upload at a time.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.File;

public class ReviewImageUploadInteractor implements ReviewNetworkRequests.ReviewImageUploadRequest.ReviewImageUploadCallBack {

    private ReviewNetworkRequests.ReviewImageUploadRequest uploadRequest;
    private File file;

    public interface ReviewImageUploadCallBack {
        void onUploaded(String uploadedUrl);
        void onProgressChanged(boolean isLoading);
        void onUploadFailed(String errMsg);
    }

    private ReviewImageUploadCallBack callBack;

    public ReviewImageUploadInteractor() {
        uploadRequest = new ReviewNetworkRequests.ReviewImageUploadRequest();
    }

    public void upload(FileUploadInfoVO fileUploadParam, File file, @NonNull ReviewImageUploadCallBack callBack) {
        // Returns without any callback when the path is empty, so the caller gets no progress or
        // result.
        if (StringUtil.isEmpty(file.getAbsolutePath())) {
            return;
        }
        this.file = file;
        this.callBack = callBack;
        uploadRequest.startUpload(fileUploadParam, file.getAbsolutePath(), this);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        callBack.onProgressChanged(isLoading);
    }

    @Override
    public void onUploaded(String uploadedUrl) {
        // The file is deleted only after the caller's callback returns, so the callback may still
        // read it but must not keep it for later use.
        callBack.onUploaded(uploadedUrl);
        deleteFile();
    }

    @Override
    public void onFail(String errMsg) {
        callBack.onUploadFailed(errMsg);
        deleteFile();
    }

    private void deleteFile() {
        try {
            // Deletion errors are only logged at debug level and never reach the caller.
            file.delete();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }
}
