/*
 * Describes one review image that can be identified by a local content Uri, a server id, or both,
 * and can also carry its upload path, URLs, file name and caption. Equality prefers the Uri and
 * falls back to the id, while the hash prefers the id and falls back to the Uri. The class can be
 * written to and rebuilt from an Android Parcel, so the write order in writeToParcel and the read
 * order in the Parcel constructor must stay identical. It can also be built from a
 * ReviewAttachmentInfoVO.
 */
package com.telvilia.mobile.domain.review.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class ReviewImageVO implements ReviewVO, Parcelable, DTO {
    /**
     * Integer.MIN_VALUE stored in a long serves as the unset marker, so a real id of that value
     * could not be told apart from an unset one. equals and hashCode both test for this exact
     * value.
     */
    private long id = Integer.MIN_VALUE;
    private String uploadedFilePath;
    private Uri imageUri;
    private String imageUrl;
    private String fileName;
    private String imgSrcOrigin;
    private String imgSrcThumbnail;
    private String caption;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReviewImageVO that = (ReviewImageVO) o;

        if(imageUri != null && that.imageUri != null) {
            return imageUri.equals(that.imageUri);
        }

        if(id != Integer.MIN_VALUE && that.id != Integer.MIN_VALUE){
            return id == that.id;
        }

        return false;
    }

    public String getCaption() {
        return caption;
    }

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgSrcOrigin() {
        return imgSrcOrigin;
    }

    public String getImgSrcThumbnail() {
        return imgSrcThumbnail;
    }

    @Override
    public String getKey() {
        return this.uploadedFilePath;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.CAPTION_IMAGE;
    }

    public String getUploadedFilePath() {
        return uploadedFilePath;
    }

    @Override
    public int hashCode() {
        if(id != Integer.MIN_VALUE){
            return Long.valueOf(id).hashCode();
        } else if(imageUri != null){
            return imageUri.hashCode();
        } else {
            return 0;
        }
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgSrcOrigin(String imgSrcOrigin) {
        this.imgSrcOrigin = imgSrcOrigin;
    }

    public void setImgSrcThumbnail(String imgSrcThumbnail) {
        this.imgSrcThumbnail = imgSrcThumbnail;
    }

    public void setUploadedFilePath(String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.uploadedFilePath);
        dest.writeParcelable(this.imageUri, flags);
        dest.writeString(this.imageUrl);
        dest.writeString(this.fileName);
        dest.writeString(this.imgSrcOrigin);
        dest.writeString(this.imgSrcThumbnail);
        dest.writeString(this.caption);
    }

    public ReviewImageVO(){}

    public ReviewImageVO(@Nullable String imageUrl, @Nullable Uri imageUri){
        this.imageUrl = imageUrl;
        this.imageUri = imageUri;
    }

    public ReviewImageVO(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public ReviewImageVO(Uri imageUri){
        this.imageUri = imageUri;
    }

    /**
     * Copies the id, upload path, image sources, caption and Uri from the attachment. imageUrl and
     * fileName are not copied and stay null.
     */
    public ReviewImageVO(ReviewAttachmentInfoVO image){
        setId(image.getId());
        setUploadedFilePath(image.getUploadedFilePath());
        setImgSrcOrigin(image.getImgSrcOrigin());
        setImgSrcThumbnail(image.getImgSrcThumbnail());
        setCaption(image.getCaption());
        setImageUri(image.getImageUri());
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The Uri is read with Uri's class
     * loader so that it can be unparcelled.
     */
    protected ReviewImageVO(Parcel in) {
        this.id = in.readLong();
        this.uploadedFilePath = in.readString();
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.imageUrl = in.readString();
        this.fileName = in.readString();
        this.imgSrcOrigin = in.readString();
        this.imgSrcThumbnail = in.readString();
        this.caption = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ReviewImageVO> CREATOR = new Parcelable.Creator<ReviewImageVO>() {
        @Override
        public ReviewImageVO createFromParcel(Parcel source) {
            return new ReviewImageVO(source);
        }

        @Override
        public ReviewImageVO[] newArray(int size) {
            return new ReviewImageVO[size];
        }
    };
}
