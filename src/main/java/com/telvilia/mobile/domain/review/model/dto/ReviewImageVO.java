/*
 * Describes one image attached to a review, which may come from a local Uri, a remote URL or a
 * server attachment record. It carries the ids and paths needed to send the image back with a
 * review. ReviewEvaluationWriteVO keeps a list of these, parcels them through CREATOR, and reads
 * their uploaded path and id when it builds caption parameters. Equality depends only on imageUri,
 * and getKey returns the uploaded path.
 */
package com.telvilia.mobile.domain.review.model.dto;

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
     * Stays Integer.MIN_VALUE, widened to long, until setId, the attachment constructor or a
     * parcel supplies a value. ReviewEvaluationWriteVO sends this field as attachmentTemplateId.
     */
    private long id = Integer.MIN_VALUE;
    private String uploadedFilePath;
    private Uri imageUri;
    private String imageUrl;
    private String fileName;
    private String imgSrcOrigin;
    private String imgSrcThumbnail;
    private String caption;

    public ReviewImageVO() {

    }

    /**
     * Copies id, uploaded path, both image sources, caption and Uri from the attachment record,
     * while imageUrl and fileName stay null. The argument must not be null, because it is
     * dereferenced immediately.
     */
    public ReviewImageVO(final ReviewAttachmentInfoVO reviewAttachmentInfoVO) {
        setId(reviewAttachmentInfoVO.getId());
        setUploadedFilePath(reviewAttachmentInfoVO.getUploadedFilePath());
        setImgSrcOrigin(reviewAttachmentInfoVO.getImgSrcOrigin());
        setImgSrcThumbnail(reviewAttachmentInfoVO.getImgSrcThumbnail());
        setCaption(reviewAttachmentInfoVO.getCaption());
        setImageUri(reviewAttachmentInfoVO.getImageUri());
    }

    /**
     * With a literal null argument, this constructor and the Uri constructor are ambiguous to the
     * compiler, so callers need a cast to choose one.
     */
    public ReviewImageVO(@Nullable final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ReviewImageVO(@Nullable final Uri imageUri) {
        this.imageUri = imageUri;
    }

    public ReviewImageVO(@Nullable final String imageUrl, @Nullable final Uri imageUri) {
        this.imageUrl = imageUrl;
        this.imageUri = imageUri;
    }

    @Nullable
    public String getCaption() {
        return caption;
    }

    @Nullable
    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public Uri getImageUri() {
        return imageUri;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public String getImgSrcOrigin() {
        return imgSrcOrigin;
    }

    @Nullable
    public String getImgSrcThumbnail() {
        return imgSrcThumbnail;
    }

    /**
     * The key is the uploaded path, so an image made from only a URL or a Uri has a null key until
     * setUploadedFilePath is called.
     */
    @Override
    public String getKey() {
        return uploadedFilePath;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.CAPTION_IMAGE;
    }

    @Nullable
    public String getUploadedFilePath() {
        return uploadedFilePath;
    }

    /**
     * Two distinct objects are equal only when this one has a non-null imageUri equal to the
     * other's. Every other field is ignored, and an image without a Uri equals only itself.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (imageUri != null && o instanceof ReviewImageVO) {
            return imageUri.equals(((ReviewImageVO) o).getImageUri());
        }
        return false;
    }

    /**
     * For example, a null Uri and a null URL give 0, and a Uri with hash h and a null URL give 31
     * * h.
     */
    @Override
    public int hashCode() {
        int result = imageUri != null ? imageUri.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public void setFileName(@Nullable final String fileName) {
        this.fileName = fileName;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setImageUri(final Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgSrcOrigin(final String imgSrcOrigin) {
        this.imgSrcOrigin = imgSrcOrigin;
    }

    public void setImgSrcThumbnail(final String imgSrcThumbnail) {
        this.imgSrcThumbnail = imgSrcThumbnail;
    }

    public void setUploadedFilePath(final String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }

    public static final Creator<ReviewImageVO> CREATOR = new Creator<ReviewImageVO>() {
        @Override
        public ReviewImageVO createFromParcel(Parcel source) {
            return new ReviewImageVO(source);
        }

        @Override
        public ReviewImageVO[] newArray(int size) {
            return new ReviewImageVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the protected Parcel constructor. The Uri goes through
     * writeParcelable, which also handles a null Uri.
     */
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

    /**
     * Used by CREATOR. Reads fields in the same order writeToParcel writes them, and reads the Uri
     * with Uri's class loader.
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

}
