/*
 * Video attachment of a review. It implements ReviewVO, giving a string key and the ATTACHED_VIDEO
 * view type, and it is also Parcelable. When Gson reads or writes it, duration passes through
 * DurationTypeAdapter. The parcel constructor and writeToParcel pass all eleven fields in the same
 * order.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.google.gson.annotations.JsonAdapter;

public class ReviewAttachedVideoVO implements ReviewVO, Parcelable, DTO {

    private int ordering;

    /**
     * Gson reads and writes this field through DurationTypeAdapter instead of its default long
     * handling.
     */
    @JsonAdapter(DurationTypeAdapter.class)
    private long duration;
    private long id;
    private long reviewId;
    private String attachmentType;
    private String uploadedFilePath;
    private String videoUrl;
    private String videoThumbnailUrl;
    private String caption;
    private int width;
    private int height;

    /**
     * Leaves every field at its default, 0 or null.
     */
    public ReviewAttachedVideoVO() {}

    /**
     * Builds a minimal video with only the review id and the two URLs. The id stays 0, so getKey
     * returns "0" for every instance made this way until setId is called.
     */
    public ReviewAttachedVideoVO(long reviewId, String videoUrl, String videoThumbnailUrl) {
        this.reviewId = reviewId;
        this.videoUrl = videoUrl;
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    /**
     * Reads ordering, duration, id, reviewId, the five strings, width and height, in that order.
     * This order must match writeToParcel.
     */
    protected ReviewAttachedVideoVO(Parcel in) {
        ordering = in.readInt();
        duration = in.readLong();
        id = in.readLong();
        reviewId = in.readLong();
        attachmentType = in.readString();
        uploadedFilePath = in.readString();
        videoUrl = in.readString();
        videoThumbnailUrl = in.readString();
        caption = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ReviewAttachedVideoVO> CREATOR = new Creator<ReviewAttachedVideoVO>() {
        @Override
        public ReviewAttachedVideoVO createFromParcel(Parcel in) {
            return new ReviewAttachedVideoVO(in);
        }

        @Override
        public ReviewAttachedVideoVO[] newArray(int size) {
            return new ReviewAttachedVideoVO[size];
        }
    };

    public String getAttachmentType() { return attachmentType; }

    public String getCaption() { return caption; }

    public long getDuration() { return duration; }

    public int getHeight() { return height; }

    public long getId() { return id; }

    /**
     * The key is the decimal text of the id; for example, id 1024 gives "1024". Two videos with
     * the same id share a key.
     */
    @Override
    public String getKey() { return String.valueOf(id); }

    public int getOrdering() { return ordering; }

    public long getReviewId() { return reviewId; }

    /**
     * The same for every instance, whatever the attachmentType.
     */
    @Override
    public ReviewViewType getReviewViewType() { return ReviewViewType.ATTACHED_VIDEO; }

    public String getUploadedFilePath() { return uploadedFilePath; }

    public String getVideoThumbnailUrl() { return videoThumbnailUrl; }

    public String getVideoUrl() { return videoUrl; }

    public int getWidth() { return width; }

    public void setAttachmentType(String attachmentType) { this.attachmentType = attachmentType; }

    public void setCaption(String caption) { this.caption = caption; }

    /**
     * Unlike the other setters, this one returns this so calls can be chained, for example new
     * ReviewAttachedVideoVO(r, url, thumb).setDuration(30).
     */
    public ReviewAttachedVideoVO setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setHeight(int height) { this.height = height; }

    public void setId(long id) { this.id = id; }

    public void setOrdering(int ordering) { this.ordering = ordering; }

    public void setReviewId(long reviewId) { this.reviewId = reviewId; }

    public void setUploadedFilePath(String uploadedFilePath) { this.uploadedFilePath = uploadedFilePath; }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) { this.videoThumbnailUrl = videoThumbnailUrl; }

    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

    public void setWidth(int width) { this.width = width; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order mirrors the parcel constructor. Any new int, long or string field must be
     * added at the matching position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordering);
        dest.writeLong(duration);
        dest.writeLong(id);
        dest.writeLong(reviewId);
        dest.writeString(attachmentType);
        dest.writeString(uploadedFilePath);
        dest.writeString(videoUrl);
        dest.writeString(videoThumbnailUrl);
        dest.writeString(caption);
        dest.writeInt(width);
        dest.writeInt(height);
    }

}
