/*
 * Represents one captioned image or video entry of a review, which can be built from a local Uri,
 * a remote URL string, or a Uri with a caption. It reports CAPTION_IMAGE as its view type and uses
 * the uploaded file path as its key for the ReviewVO contract. Equality rests only on the local
 * imageUri. writeToParcel and the Parcel constructor share one field order, so they must change
 * together.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;

public class ReviewCaptionImageVO implements ReviewVO, Parcelable {
    private long id;
    private long reviewId;
    @Nullable
    private String uploadedFilePath;
    @Nullable
    private Uri imageUri;
    @Nullable
    private String imageUrl;
    @Nullable
    private String caption;
    @Nullable
    private String fileName;
    /**
     * Defaults to IMAGE, so instances built by any of the plain constructors start as images until
     * setMediaType is called.
     */
    private MediaType mediaType = MediaType.IMAGE;
    private boolean isBlind;
    @Nullable
    private String videoUrl;

    /**
     * Two different instances are equal only if they are the same class and this one has a
     * non-null imageUri equal to the other's. For example, two objects both built from the URL
     * string "a" compare false because neither has an imageUri.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (imageUri == null) return false;
        if (!(o instanceof ReviewCaptionImageVO)) return false;
        ReviewCaptionImageVO vo = (ReviewCaptionImageVO) o;
        return imageUri.equals(vo.getImageUri());
    }

    @Override
    public int hashCode() {
        // Combines the imageUri and imageUrl hashes with the usual multiplier 31, counting a null
        // field as 0, so an instance with both fields null hashes to 0.
        int result = imageUri != null ? imageUri.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    public ReviewCaptionImageVO() {
    }

    /**
     * This overload differs from the String one only by parameter type, so a bare null argument
     * needs a cast to choose between them.
     */
    public ReviewCaptionImageVO(@Nullable Uri imageUri) {
        this.imageUri = imageUri;
    }

    public ReviewCaptionImageVO(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ReviewCaptionImageVO(@Nullable Uri imageUri, @Nullable String caption) {
        this.imageUri = imageUri;
        this.caption = caption;
    }

    @Nullable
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

    @Nullable
    @Override
    public String getKey() {
        // The key is the uploaded file path, which stays null until setUploadedFilePath is called.
        return uploadedFilePath;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public long getReviewId() {
        return reviewId;
    }

    @NonNull
    @Override
    public ReviewViewType getReviewViewType() {
        // The result is fixed and does not depend on mediaType.
        return ReviewViewType.CAPTION_IMAGE;
    }

    @Nullable
    public String getUploadedFilePath() {
        return uploadedFilePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isBlind() {
        return isBlind;
    }

    public void setBlind(boolean blind) {
        isBlind = blind;
    }

    public void setCaption(@NonNull String caption) {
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

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setUploadedFilePath(String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Fields are written in this order: id, reviewId, uploaded path, Uri, URL, caption, file
        // name, media type, blind flag. The Parcel constructor reads them in the same order, so
        // both methods must change together.
        dest.writeLong(this.id);
        dest.writeLong(this.reviewId);
        dest.writeString(this.uploadedFilePath);
        dest.writeParcelable(this.imageUri, flags);
        dest.writeString(this.imageUrl);
        dest.writeString(this.caption);
        dest.writeString(this.fileName);
        dest.writeSerializable(this.mediaType);
        // The blind flag is encoded as 1 for true and 0 for false.
        dest.writeInt(this.isBlind ? 1 : 0);
    }

    /**
     * Reads each value in the exact sequence that writeToParcel wrote it, and CREATOR calls it to
     * rebuild the object.
     */
    protected ReviewCaptionImageVO(@NonNull Parcel in) {
        this.id = in.readLong();
        this.reviewId = in.readLong();
        this.uploadedFilePath = in.readString();
        // Uri's class loader lets the concrete Uri subclass be recreated.
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.imageUrl = in.readString();
        this.caption = in.readString();
        this.fileName = in.readString();
        this.mediaType = (MediaType) in.readSerializable();
        this.isBlind = in.readInt() != 0;
    }

    /**
     * Android looks up this field to create instances from a Parcel and to allocate typed arrays
     * of them.
     */
    public static final Creator<ReviewCaptionImageVO> CREATOR = new Creator<ReviewCaptionImageVO>() {
        @NonNull
        @Override
        public ReviewCaptionImageVO createFromParcel(@NonNull Parcel source) {
            return new ReviewCaptionImageVO(source);
        }

        @Override
        public ReviewCaptionImageVO[] newArray(int size) {
            return new ReviewCaptionImageVO[size];
        }
    };
}
