/*
 * Holds the data a reviewer profile view uses: the profile object, a name, four counters, an
 * editable flag, an upload URL with upload info, and a web event id. Every reference field starts
 * null and editable starts false. Each setter only stores its argument, with no checks, so callers
 * must fill the fields before reading them.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;

import org.jetbrains.annotations.Nullable;

/**
 * {@link ReviewModel} for reviewer profile.
 */
public class ReviewerProfileModel extends ReviewModel {
    @Nullable
    private ReviewerProfileVO profile;
    /**
     * The counters are boxed Long, so null is a separate value from zero, and unboxing a null one
     * into a long throws NullPointerException.
     */
    @Nullable
    private Long reviewCount;
    @Nullable
    private Long photoCount;
    @Nullable
    private Long helpfulCount;
    @Nullable
    private Long followerCount;
    @Nullable
    private String name;
    /**
     * Defaults to false, so a profile stays read-only unless setEditable(true) is called.
     */
    private boolean editable = false;

    @Nullable
    private String uploadUrl;
    @Nullable
    private IWebEventId webEventId;
    private FileUploadInfoVO uploadInfo;

    @Nullable
    public FileUploadInfoVO getUploadInfo() {
        return uploadInfo;
    }

    @Nullable
    public String getUploadUrl() {
        return uploadUrl;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public Long getHelpfulCount() {
        return helpfulCount;
    }

    @Nullable
    public Long getPhotoCount() {
        return photoCount;
    }

    @Nullable
    public Long getReviewCount() {
        return reviewCount;
    }

    @Nullable
    public ReviewerProfileVO getProfile() {
        return profile;
    }

    @Nullable
    public Long getFollowerCount() {
        return followerCount;
    }

    @Nullable
    public IWebEventId getWebEventId() {
        return webEventId;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Accepts null as well; the parameter is just not annotated.
     */
    public void setUploadInfo(FileUploadInfoVO uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setHelpfulCount(@Nullable Long helpfulCount) {
        this.helpfulCount = helpfulCount;
    }

    public void setPhotoCount(@Nullable Long count) {
        photoCount = count;
    }

    public void setReviewCount(@Nullable Long count) {
        reviewCount = count;
    }

    public void setProfile(@Nullable ReviewerProfileVO profileVO) {
        profile = profileVO;
    }

    public void setFollowerCount(@Nullable Long count) {
        followerCount = count;
    }

    public void setWebEventId(@Nullable IWebEventId eventId) {
        webEventId = eventId;
    }
}
