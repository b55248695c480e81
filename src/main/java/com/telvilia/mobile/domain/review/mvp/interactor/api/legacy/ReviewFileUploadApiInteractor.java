/*
 * Uploads local files as one multipart request and fetches upload settings. upload bypasses the
 * request steps of ReviewApiInteractor and reports only through the listener it is given, while
 * requestUploadInfo goes through the shared steps under request type 22.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.FileUploadRequestParam;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.uploader.MultipartUploader;
import com.telvilia.mobile.domain.review.uploader.Uploader;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.File;

public class ReviewFileUploadApiInteractor extends ReviewApiInteractor {


    public ReviewFileUploadApiInteractor(Context context) {
        super(context);
    }


    public void upload(@NonNull FileUploadRequestParam param, Uploader.OnUploadListener uploadListener) {
        // An empty file list returns at once without notifying the listener.
        if (CollectionUtil.isEmpty(param.getFiles())) {
            return;
        }
        Uploader uploader = new MultipartUploader(param.getTitle());
        if (CollectionUtil.isNotEmpty(param.getFiles())) {
            for (int i = 0; i < param.getFiles().size(); i++) {
                File file = param.getFiles().get(i);
                // Null entries are skipped; each remaining file is added by its absolute path,
                // with the param's content value as the first argument.
                if (file != null) {
                    uploader.addFile(param.getContent(), file.getAbsolutePath());
                }
            }
        }
        uploader.setFixedLengthStreaming(true);
        uploader.setListener(uploadListener);
        uploader.enqueue();
    }

    public void requestUploadInfo() {
        executeSteps(new ReviewNetworkRequests.FileUploadInfoRequestSteps(this),
                22);
    }


}
