/*
 * Carries one review attachment (ids, ordering, server image and video paths, caption, local image
 * Uri, media type and a blind flag) as a mutable bean that can also pass between Android
 * components as a Parcelable. Callers fill it through setters and read it through getters.
 * writeToParcel and the Parcel constructor, which CREATOR calls, must visit the fields in the same
 * order so that the object is rebuilt intact.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.foundation.dto.DTO;

public class ReviewAttachmentInfoVO implements Parcelable, DTO {

    /**
     * Has no setter, so it stays 0 unless the Parcel constructor reads another value.
     */
    private int ordering;
    private long id;
    private String uploadedFilePath;
    private String imgSrcOrigin;
    private String imgSrcThumbnail;
    private String videoSrcOrigin;
    @Nullable
    private TagVO overlayTag;
    private String caption;
    private Uri imageUri;
    /**
     * Defaults to IMAGE, so an object made with the no-argument constructor has a media type
     * before setMediaType is called.
     */
    private MediaType mediaType = MediaType.IMAGE;
    private boolean isBlind;
    private long reviewId;

    public ReviewAttachmentInfoVO() {
    }

    public String getCaption() {
        return caption;
    }

    public long getId() {
        return id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getImgSrcOrigin() {
        return imgSrcOrigin;
    }

    public String getImgSrcThumbnail() {
        return imgSrcThumbnail;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getOrdering() {
        return ordering;
    }

    @Nullable
    public TagVO getOverlayTag() {
        return overlayTag;
    }

    public long getReviewId() {
        return reviewId;
    }

    public String getUploadedFilePath() {
        return uploadedFilePath;
    }

    public String getVideoSrcOrigin() {
        return videoSrcOrigin;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setImgSrcOrigin(String imgSrcOrigin) {
        this.imgSrcOrigin = imgSrcOrigin;
    }

    public void setImgSrcThumbnail(String imgSrcThumbnail) {
        this.imgSrcThumbnail = imgSrcThumbnail;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setOverlayTag(@Nullable TagVO overlayTag) {
        this.overlayTag = overlayTag;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setUploadedFilePath(String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }

    public void setVideoSrcOrigin(String videoSrcOrigin) {
        this.videoSrcOrigin = videoSrcOrigin;
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: ordering, id, uploaded path,
        // origin and thumbnail image sources, video source, caption, Uri, media type, blind flag,
        // then review id. Adding or moving a write without the same change below shifts every
        // later read onto the wrong field.
        dest.writeInt(this.ordering);
        dest.writeLong(this.id);
        dest.writeString(this.uploadedFilePath);
        dest.writeString(this.imgSrcOrigin);
        dest.writeString(this.imgSrcThumbnail);
        dest.writeString(this.videoSrcOrigin);
        dest.writeString(this.caption);
        dest.writeParcelable(this.imageUri, flags);
        // The enum goes through Java serialization, and the constructor casts the result back to
        // MediaType.
        dest.writeSerializable(this.mediaType);
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(this.isBlind ? 1 : 0);
        dest.writeLong(this.reviewId);
    }

    /**
     * CREATOR uses this to rebuild an instance, reading each value in the exact sequence that
     * writeToParcel wrote it.
     */
    protected ReviewAttachmentInfoVO(Parcel in) {
        this.ordering = in.readInt();
        this.id = in.readLong();
        this.uploadedFilePath = in.readString();
        this.imgSrcOrigin = in.readString();
        this.imgSrcThumbnail = in.readString();
        this.videoSrcOrigin = in.readString();
        this.caption = in.readString();
        // Passing Uri's class loader lets the framework create the concrete Uri subclass that was
        // written.
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.mediaType = (MediaType) in.readSerializable();
        // Any non-zero int counts as true, which matches the 1/0 encoding used when writing.
        this.isBlind = in.readInt() != 0;
        this.reviewId = in.readLong();
    }

    /**
     * Android reads this static field to recreate instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<ReviewAttachmentInfoVO> CREATOR = new Creator<ReviewAttachmentInfoVO>() {
        @Override
        public ReviewAttachmentInfoVO createFromParcel(Parcel source) {
            return new ReviewAttachmentInfoVO(source);
        }

        @Override
        public ReviewAttachmentInfoVO[] newArray(int size) {
            return new ReviewAttachmentInfoVO[size];
        }
    };
}
