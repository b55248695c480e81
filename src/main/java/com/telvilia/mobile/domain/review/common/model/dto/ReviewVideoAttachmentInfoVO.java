/*
 * Describes one video attached to a posted review. It is filled from JSON and passed between
 * Android components as a Parcelable. The server's status text is kept raw in status.
 * getVideoProcessStatus matches that text against VideoProcessStatus without regard to case, and
 * getReviewVideoStatus maps the result onto ReviewVideoVO.ReviewVideoStatus, so posted videos and
 * videos being written share one set of states. Review lists key the item by its numeric id as
 * text. writeToParcel and the Parcel constructor must handle the fields in the same order and with
 * the same widths.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.google.gson.annotations.JsonAdapter;

public class ReviewVideoAttachmentInfoVO implements Parcelable, ReviewVO, DTO {

    @Keep
    public enum VideoProcessStatus {
        UPLOADING("UPLOADING"),
        VERIFYING("VERIFYING"),
        VERIFIED("VERIFIED");

        private String status;

        VideoProcessStatus(String status) {
            this.status = status;
        }

        String getStatus() {
            return status;
        }
    }

    private int ordering;
    private long id;
    private String videoUrl;
    private String videoThumbnailUrl;
    private String videoSmallThumbnailUrl;
    private long reviewId;
    private String caption;
    /**
     * Gson reads this field through DurationTypeAdapter instead of its default number handling.
     */
    @JsonAdapter(DurationTypeAdapter.class)
    private long duration;
    private String status;
    private int width;
    private int height;
    private ReviewContentVO productReview;
    private ReviewContentVO sellerReview;
    private boolean isBlind;
    /**
     * This class has no setter for it, so it is filled only by deserialisation or by the Parcel
     * constructor.
     */
    @Nullable
    private String viewerExtraParam;

    public ReviewVideoAttachmentInfoVO() {
    }

    public String getCaption() {
        return caption;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getKey() {
        // The key is the id written in decimal, so id 1024 gives "1024" and an unset id gives "0".
        return String.valueOf(id);
    }

    public int getOrdering() {
        return ordering;
    }

    public ReviewContentVO getProductReview() {
        return productReview;
    }

    public long getReviewId() {
        return reviewId;
    }

    /**
     * Works in two steps: the raw text becomes a VideoProcessStatus, which is then renamed to the
     * upload-side state, so "verifying" yields VALIDATING and "VERIFIED" yields VALIDATED. A null
     * or unrecognised status gives null, and NEW is never returned.
     */
    public ReviewVideoVO.ReviewVideoStatus getReviewVideoStatus() {
        final VideoProcessStatus status = this.getVideoProcessStatus();

        if (status == null) {
            return null;
        }

        switch (status) {
            case UPLOADING:
                return ReviewVideoVO.ReviewVideoStatus.UPLOADING;
            case VERIFYING:
                return ReviewVideoVO.ReviewVideoStatus.VALIDATING;
            case VERIFIED:
                return ReviewVideoVO.ReviewVideoStatus.VALIDATED;
            // The method would not compile without this branch, because a switch over an enum does
            // not count as covering every case for the required return.
            default:
                return null;
        }
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ATTACHED_VIDEO;
    }

    public ReviewContentVO getSellerReview() {
        return sellerReview;
    }

    public String getStatus() {
        return status;
    }

    public VideoProcessStatus getVideoProcessStatus() {
        // Scans the three constants in declaration order. equalsIgnoreCase returns false for a
        // null argument, so a null status falls through to null instead of throwing.
        for (VideoProcessStatus eachStatus : VideoProcessStatus.values()) {
            if (eachStatus.getStatus().equalsIgnoreCase(this.status)) {
                return eachStatus;
            }
        }

        return null;
    }

    public String getVideoSmallThumbnailUrl() {
        return videoSmallThumbnailUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Nullable
    public String getViewerExtraParam() {
        return viewerExtraParam;
    }

    public int getWidth() {
        return width;
    }

    public boolean isBlind() {
        return isBlind;
    }

    public void setBlind(boolean blind) {
        isBlind = blind;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public void setProductReview(ReviewContentVO productReview) {
        this.productReview = productReview;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setSellerReview(ReviewContentVO sellerReview) {
        this.sellerReview = sellerReview;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoSmallThumbnailUrl(String videoSmallThumbnailUrl) {
        this.videoSmallThumbnailUrl = videoSmallThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ordering);
        dest.writeLong(this.id);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoThumbnailUrl);
        dest.writeString(this.videoSmallThumbnailUrl);
        dest.writeLong(this.reviewId);
        dest.writeString(this.caption);
        dest.writeLong(this.duration);
        dest.writeString(this.status);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // writeParcelable records the class with each value and accepts null, so either nested
        // review may be absent.
        dest.writeParcelable(this.productReview, flags);
        dest.writeParcelable(this.sellerReview, flags);
        // The boolean is written as an int, 1 or 0, and any non-zero value is read back as true.
        dest.writeInt(this.isBlind ? 1 : 0);
        dest.writeString(this.viewerExtraParam);
    }

    protected ReviewVideoAttachmentInfoVO(Parcel in) {
        this.ordering = in.readInt();
        this.id = in.readLong();
        this.videoUrl = in.readString();
        this.videoThumbnailUrl = in.readString();
        this.videoSmallThumbnailUrl = in.readString();
        this.reviewId = in.readLong();
        this.caption = in.readString();
        this.duration = in.readLong();
        this.status = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        // The class loader of ReviewContentVO is passed so that the class name written by
        // writeParcelable can be resolved.
        this.productReview = in.readParcelable(ReviewContentVO.class.getClassLoader());
        this.sellerReview = in.readParcelable(ReviewContentVO.class.getClassLoader());
        this.isBlind = in.readInt() != 0;
        this.viewerExtraParam = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<ReviewVideoAttachmentInfoVO> CREATOR = new Creator<ReviewVideoAttachmentInfoVO>() {
        @Override
        public ReviewVideoAttachmentInfoVO createFromParcel(Parcel source) {
            return new ReviewVideoAttachmentInfoVO(source);
        }

        @Override
        public ReviewVideoAttachmentInfoVO[] newArray(int size) {
            return new ReviewVideoAttachmentInfoVO[size];
        }
    };
}
