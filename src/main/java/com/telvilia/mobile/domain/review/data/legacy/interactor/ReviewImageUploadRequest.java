/*
 * Uploads one local file to the URL in a FileUploadInfoVO and reports the uploaded file path
 * through ReviewImageUploadCallBack. upload stores the path, upload info and callback in fields
 * and calls uploadFile. uploadFile builds an UploadHelper from the factory, attaches the file
 * under the info's parameter name, enables fixed-length streaming and starts the helper. Its
 * listener parses the JSON reply and reports either the first result's path or null. Progress is
 * shown before the start and hidden on error, response or cancel.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.review.data.file.UploadHelper;
import com.telvilia.mobile.domain.review.data.file.Uploader;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.ImageUploadResultVO;
import com.telvilia.mobile.domain.review.dto.JsonReviewImageUploadVO;
import com.telvilia.mobile.domain.review.util.UploadHelperFactory;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

import java.nio.charset.Charset;

public class ReviewImageUploadRequest {
    private final DeviceUser deviceUser;
    private final UploadHelperFactory uploadHelperFactory;
    /**
     * Package-private and overwritten by each upload call, so the listener always reports to the
     * callback set most recently.
     */
    ReviewImageUploadCallBack callback;
    private String filePath;
    private FileUploadInfoVO uploadInfo;

    public ReviewImageUploadRequest(final DeviceUser deviceUser, final UploadHelperFactory uploadHelperFactory) {
        this.deviceUser = deviceUser;
        this.uploadHelperFactory = uploadHelperFactory;
    }

    private void uploadFile() {
        // A null or empty path, missing upload info or an empty URL ends the call with no callback
        // at all, not even a progress update.
        if (!StringExtentionsKt.isNullOrEmpty(filePath)) {
            if (uploadInfo == null || StringExtentionsKt.isNullOrEmpty(uploadInfo.getUrl())) {
                return;
            }

            if (callback != null) {
                callback.onProgress(true);
            }
            UploadHelper uploader = uploadHelperFactory.create(uploadInfo.getUrl());
            uploader.addFile(uploadInfo.getParameterName(), filePath);
            uploader.setFixedLengthStreamingMode(true);
            uploader.setOnUploadListener(new Uploader.OnUploadListener() {
                @Override
                public void onProgress(long sentCount, long totalCount) {

                }

                @Override
                public void onError(Exception ex) {
                    // Progress is hidden before the failure is reported. The message is the
                    // exception's own message and may be null.
                    if (callback != null) {
                        callback.onProgress(false);
                        callback.onFail(ex.getMessage());
                    }
                }

                @Override
                public void onResponse(byte[] result) {
                    try {
                        // The reply bytes are decoded with the platform default charset before
                        // JSON parsing.
                        String resultStr = new String(result, Charset.defaultCharset());
                        JsonReviewImageUploadVO uploadVO = JsonUtil.fromJson(resultStr, JsonReviewImageUploadVO.class);

                        // The status must equal "SUCCESS" exactly. Any other status, or a body
                        // that parses to null, is reported as onSuccess(null) and not as onFail.
                        if (uploadVO != null && "SUCCESS".equals(uploadVO.getStatus())) {
                            JsonReviewImageUploadVO successResult = JsonUtil.fromJson(resultStr, JsonReviewImageUploadVO.class);

                            // Only the first result entry is used. A null list or a null first
                            // entry gives onSuccess(null). An empty list makes get(0) throw, which
                            // the catch below only logs.
                            if (successResult == null || successResult.getResult() == null || successResult.getResult().get(0) == null) {
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }

                                return;
                            }
                            if (callback != null) {
                                callback.onSuccess(successResult.getResult().get(0).getUploadedFilePath());
                            }
                        } else {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        }
                    } catch (Exception e) {
                        L.d(getClass().getSimpleName(), e);
                    } finally {
                        if (callback != null) {
                            callback.onProgress(false);
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onProgress(false);
                    }
                }
            });
            uploader.start();
        }
    }

    /**
     * Replaces all three fields before the upload starts, so each call starts a new upload right
     * away and redirects later replies to the new callback.
     */
    public void upload(final FileUploadInfoVO uploadInfo, final String filePath, final ReviewImageUploadCallBack callBack) {
        this.filePath = filePath;
        this.uploadInfo = uploadInfo;
        this.callback = callBack;

        uploadFile();
    }

    public interface ReviewImageUploadCallBack {
        void onSuccess(@Nullable String url);

        void onFail(@Nullable String msg);

        void onProgress(boolean show);
    }
}
