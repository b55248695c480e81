/*
 * Tracks a video the user attaches while writing a review, from the local file through trimming,
 * temporary edited and encoded files and a thumbnail, up to the upload and the ids the server
 * returns. Its progress is kept in status, which newInstance sets at creation. The object owns its
 * temporary files: deleteTempFile removes the edited, encoded and thumbnail files, but keeps the
 * edited file when it has the same path as localFile. As a Parcelable it writes the File fields
 * and the status enum as Serializable, so writer and reader must keep one field order.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.google.gson.annotations.JsonAdapter;

import java.io.File;

public class ReviewVideoVO implements ReviewVO, DTO, Parcelable {

    /**
     * ReviewVideoAttachmentInfoVO maps server states onto UPLOADING, VALIDATING and VALIDATED, and
     * that mapping never produces NEW.
     */
    public enum ReviewVideoStatus {
        NEW, UPLOADING, VALIDATING, VALIDATED,
    }

    /**
     * This id is the item's key, returned by getKey.
     */
    private String id;

    /*서버에 영상 등록 성공한 후 발급받은 리뷰 id.*/
    private String reviewId;

    /*비디오 attachId */
    private long attachmentId;

    /*서버에 업로드된 URL .*/
    private String uploadedFilePath;
    private String videoUrl;
    private String encodedFilePath;

    /*로컬 영상 파일명.*/
    private String localFileName;

    private File videoThumbnail;

    private File localFile;
    /*Time in microseconds. trim 시작 시간 */
    private long startTimeUs = -1;
    /*Time in microseconds. trim 종료 시간 */
    private long endTimeUs = -1;

    /**
     * As in ReviewVideoAttachmentInfoVO, Gson reads duration through DurationTypeAdapter.
     */
    @JsonAdapter(DurationTypeAdapter.class)
    private long duration;

    private boolean isPortrait;

    /** 임시 편집중인 영상 파일 */
    private File editedFile;

    /* 임시 인코딩중인 파일 */
    private File encodedFile;

    private String thumbnailUrl;

    private ReviewVideoStatus status;

    private boolean isBlind;

    public ReviewVideoVO() {
    }

    /**
     * Only status is set. Every other field keeps its default, including trim bounds of -1.
     */
    public static ReviewVideoVO newInstance(ReviewVideoStatus status) {
        final ReviewVideoVO videoVO = new ReviewVideoVO();
        videoVO.setStatus(status);
        return videoVO;
    }

    /**
     * File.equals compares paths, so when editedFile and localFile name the same file, that file
     * is kept; otherwise an existing edited file is removed. The result of delete is ignored, so a
     * failed deletion goes unnoticed.
     */
    public void deleteTempEditedFile() {
        if (this.getEditedFile() != null && this.getEditedFile().exists() &&
                !this.getEditedFile().equals(this.getLocalFile())) {
            this.getEditedFile().delete();
        }
    }

    public void deleteTempEncodedFile() {
        if (this.getEncodedFile() != null && this.getEncodedFile().exists()) {
            this.getEncodedFile().delete();
        }
    }

    /**
     * Each step checks its own field for null and for existence, so this can run at any stage of
     * editing, and repeated calls do nothing once the files are gone.
     */
    public void deleteTempFile() {
        deleteTempEditedFile();
        deleteTempEncodedFile();
        deleteTempThumbnailFile();
    }

    /**
     * Unlike the edited file, the thumbnail is deleted without comparing it with localFile.
     */
    public void deleteTempThumbnailFile() {
        if (this.getVideoThumbnail() != null && this.getVideoThumbnail().exists()) {
            this.getVideoThumbnail().delete();
        }
    }

    public long getAttachmentId() {
        return attachmentId;
    }

    /**
     * 영상 길이
     */
    public long getDuration() {
        return duration;
    }

    public File getEditedFile() {
        return editedFile;
    }

    public File getEncodedFile() {
        return encodedFile;
    }

    public String getEncodedFilePath() {
        return encodedFilePath;
    }

    public long getEndTimeUs() {
        return endTimeUs;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getKey() {
        return id;
    }

    public File getLocalFile() {
        return localFile;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public String getReviewId() {
        return reviewId;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.REVIEW_WRITE_VIDEO;
    }

    public long getStartTimeUs() {
        return startTimeUs;
    }

    public ReviewVideoStatus getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUploadedFilePath() {
        return uploadedFilePath;
    }

    public File getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isBlind() {
        return isBlind;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * Removes the previous edited file from disk if it exists, then stores the new one. Passing
     * null deletes the old file and clears the field.
     */
    public void replaceEditFile(File file) {
        if ((this.editedFile != null) && this.editedFile.exists()) {
            this.editedFile.delete();
        }
        this.editedFile = file;
    }

    public void setAttachmentId(long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setBlind(boolean blind) {
        isBlind = blind;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Plain assignment: unlike replaceEditFile, this leaves the previous edited file on disk.
     */
    public void setEditedFile(File editedFile) {
        this.editedFile = editedFile;
    }

    public void setEncodedFile(File encodedFile) {
        this.encodedFile = encodedFile;
    }

    public void setEncodedFilePath(String encodedFilePath) {
        this.encodedFilePath = encodedFilePath;
    }

    public void setEndTimeUs(long endTimeUs) {
        this.endTimeUs = endTimeUs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public void setStatus(ReviewVideoStatus status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUploadedFilePath(String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }

    public void setVideoThumbnail(File videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.reviewId);
        dest.writeLong(this.attachmentId);
        dest.writeString(this.uploadedFilePath);
        dest.writeString(this.videoUrl);
        dest.writeString(this.encodedFilePath);
        dest.writeString(this.localFileName);
        dest.writeSerializable(this.videoThumbnail);
        dest.writeSerializable(this.localFile);
        dest.writeLong(this.startTimeUs);
        dest.writeLong(this.endTimeUs);
        dest.writeLong(this.duration);
        // isPortrait is written as a byte and isBlind as an int, and the constructor reads each
        // one back with the same width.
        dest.writeByte((byte) (isPortrait ? 1 : 0));
        dest.writeSerializable(this.editedFile);
        dest.writeSerializable(this.encodedFile);
        dest.writeString(this.thumbnailUrl);
        dest.writeSerializable(this.status);
        dest.writeInt(this.isBlind ? 1 : 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Each readSerializable result
     * is cast back to File or ReviewVideoStatus, and a value written as null comes back as null.
     */
    public ReviewVideoVO(Parcel in) {
        this.id = in.readString();
        this.reviewId = in.readString();
        this.attachmentId = in.readLong();
        this.uploadedFilePath = in.readString();
        this.videoUrl = in.readString();
        this.encodedFilePath = in.readString();
        this.localFileName = in.readString();
        this.videoThumbnail = (File) in.readSerializable();
        this.localFile = (File) in.readSerializable();
        this.startTimeUs = in.readLong();
        this.endTimeUs = in.readLong();
        this.duration = in.readLong();
        this.isPortrait = in.readByte() != 0;
        this.editedFile = (File) in.readSerializable();
        this.encodedFile = (File) in.readSerializable();
        this.thumbnailUrl = in.readString();
        this.status = (ReviewVideoStatus) in.readSerializable();
        this.isBlind = in.readInt() != 0;
    }

    /**
     * CREATOR rebuilds instances and arrays for Android's Parcelable machinery.
     */
    public static final Creator<ReviewVideoVO> CREATOR = new Creator<ReviewVideoVO>() {
        @Override
        public ReviewVideoVO createFromParcel(Parcel source) {
            return new ReviewVideoVO(source);
        }

        @Override
        public ReviewVideoVO[] newArray(int size) {
            return new ReviewVideoVO[size];
        }
    };
}
