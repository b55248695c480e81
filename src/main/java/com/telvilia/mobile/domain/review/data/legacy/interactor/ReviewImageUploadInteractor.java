/*
 * Wraps ReviewImageUploadRequest for one image file. uploadImage stores the file and the caller's
 * callback, then starts the upload with this object as the request callback. Each request callback
 * is forwarded to the caller's matching method, and after a success or failure report the local
 * file is deleted.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.File;

public class ReviewImageUploadInteractor implements ReviewImageUploadRequest.ReviewImageUploadCallBack {
    private final ReviewImageUploadRequest request;
    /**
     * Both fields are replaced on every uploadImage call. A second call before the first finishes
     * therefore reports the first result to the newer callback and deletes the newer file.
     */
    private ReviewImageUploadCallBack callback;
    private File imageFile;

    public ReviewImageUploadInteractor(final ReviewImageUploadRequest request) {
        this.request = request;
    }

    /**
     * The result of delete is ignored, and any exception is logged and swallowed.
     */
    private void deleteImageFile() {
        try {
            imageFile.delete();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    public void uploadImage(final FileUploadInfoVO uploadInfoVO, final File imageFile, final ReviewImageUploadCallBack callBack) {
        // An empty absolute path returns without any callback and without changing the stored
        // state.
        if (StringUtil.isEmpty(imageFile.getAbsolutePath())) {
            return;
        }

        this.imageFile = imageFile;
        this.callback = callBack;
        request.upload(uploadInfoVO, imageFile.getAbsolutePath(), this);
    }

    @Override
    public void onSuccess(String urls) {
        callback.onImageUploadSuccess(urls);
        deleteImageFile();
    }

    @Override
    public void onFail(String msg) {
        // A failure also deletes the file, so a retry needs a new copy of the image.
        callback.onImageUploadFail(msg);
        deleteImageFile();
    }

    @Override
    public void onProgress(boolean show) {
        callback.onImageUploadProgress(show);
    }

    public interface ReviewImageUploadCallBack {
        void onImageUploadSuccess(String urls);

        void onImageUploadFail(String msg);

        void onImageUploadProgress(boolean show);
    }
}
