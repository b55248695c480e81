/*
 * Holds a reviewer profile object with a picked image Uri, file upload info, an upload key and a
 * modified flag, and extends ReviewModel rather than the list model. The setters are independent
 * of each other, so changing the image or upload values does not set modified; callers must set it
 * themselves.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import android.net.Uri;

import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewModel;

public class ReviewerProfileModel extends ReviewModel {
    private Uri imageUri;
    private ReviewerProfileVO profile;
    private FileUploadInfoVO fileUploadInfo;
    private String uploadKey;
    /**
     * Starts false and changes only through setModified.
     */
    private boolean modified = false;

    public FileUploadInfoVO getFileUploadInfo() {
        return fileUploadInfo;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public ReviewerProfileVO getProfile() {
        return profile;
    }

    public boolean isModified() {
        return modified;
    }

    public void setFileUploadInfo(FileUploadInfoVO fileUploadInfo) {
        this.fileUploadInfo = fileUploadInfo;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setProfile(ReviewerProfileVO profile) {
        this.profile = profile;
    }
}
