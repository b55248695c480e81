/*
 * Describes one review video by combining server attachment data (ids, URLs, duration, status,
 * size) with local editing state (source, edited, encoded and thumbnail files, trim points,
 * orientation). It is built empty for Gson or copied from a ReviewVideoAttachmentInfoVO, then
 * filled through setters as the video is edited and uploaded. getReviewVideoStatus maps the
 * free-form status string onto ReviewVideoStatus, getReviewId and getAttachmentId fill missing ids
 * lazily, and the delete methods remove temporary files from disk. Every field crosses an Android
 * Parcel in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.DurationTypeAdapter;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.annotations.JsonAdapter;

import java.io.File;

public class ReviewVideoInfoVO implements Parcelable, ReviewVO, DTO {

    /**
     * App-side states that getReviewVideoStatus derives from the status string; NEW also covers a
     * status that is null or matches no VideoProcessStatus.
     */
    public enum ReviewVideoStatus {
        NEW,
        UPLOADING,
        VALIDATING,
        VALIDATED
    }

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
            return this.status;
        }
    }

    private String id;
    private String reviewId;
    private String attachmentId;
    private String videoUrl;
    private String videoThumbnailUrl;
    private String videoSmallThumbnailUrl;
    /**
     * Gson reads and writes this field through DurationTypeAdapter instead of its default long
     * handling.
     */
    @JsonAdapter(DurationTypeAdapter.class)
    private long duration;
    private String status;
    private int width;
    private int height;
    private String uploadedFilePath;
    private String encodedFilePath;             //local file 중 인코딩된 영상
    private String localFileName;
    private File videoThumbnail; //로컬 video thumbnail
    private File localFile; //로컬 video 원본 파일
    private long startTimeUs = -1;
    //-1 이면 시작점부터
    private long endTimeUs = -1;
    //-1 이면 끝까지
    private boolean isPortrait;
    private File editedFile;
    private File encodedFile;
    private String thumbnailUrl;
    private ReviewContentVO productReview;

    public ReviewVideoInfoVO() {
        //for GSON
    }

    /**
     * Copies the server ids, URLs, duration, status and size. Both ids pass through
     * String.valueOf, and attachmentId, the local files and the trim points keep their defaults;
     * both trim points stay -1.
     */
    public ReviewVideoInfoVO(ReviewVideoAttachmentInfoVO vo) {
        setId(String.valueOf(vo.getId()));
        setReviewId(String.valueOf(vo.getReviewId()));
        setVideoUrl(vo.getVideoUrl());
        setVideoThumbnailUrl(vo.getVideoThumbnailUrl());
        setVideoSmallThumbnailUrl(vo.getVideoSmallThumbnailUrl());
        setDuration(vo.getDuration());
        setStatus(vo.getStatus());
        setWidth(vo.getWidth());
        setHeight(vo.getHeight());
    }

    @Override
    public String getKey() {
        return this.id;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.REVIEW_WRITE_VIDEO;
    }

    public String getEncodedFilePath() {
        return encodedFilePath;
    }

    public void setEncodedFilePath(String encodedFilePath) {
        this.encodedFilePath = encodedFilePath;
    }

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public String getReviewId() {
        // Fills reviewId lazily: when StringUtil.o holds for the stored value and productReview is
        // set, productReview's review id goes through String.valueOf and is stored in the field.
        // This getter can therefore change state.
        if (StringUtil.o(this.reviewId)) {
            if (null != this.productReview) {
                this.reviewId = String.valueOf(this.productReview.getReviewId());
            }
        }
        return this.reviewId;
    }

    public void setReviewId(final String reviewId) {
        this.reviewId = reviewId;
    }

    public String getAttachmentId() {
        // Falls back to id: when StringUtil.o holds for attachmentId and StringUtil.t holds for
        // id, id is copied into attachmentId and kept there. A getter call can therefore change
        // what writeToParcel later writes.
        if (StringUtil.o(this.attachmentId) && StringUtil.t(this.id)) {
            this.attachmentId = this.id;
        }
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public void setPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public String getUploadedFilePath() {
        return uploadedFilePath;
    }

    public void setUploadedFilePath(String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(final String url) {
        this.videoUrl = url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public void setEndTimeUs(long endTimeUs) {
        this.endTimeUs = endTimeUs;
    }

    public long getStartTimeUs() {
        return this.startTimeUs;
    }

    public long getEndTimeUs() {
        return this.endTimeUs;
    }

    public void setVideoThumbnail(File thumbnail) {
        this.videoThumbnail = thumbnail;
    }

    public File getVideoThumbnail() {
        return videoThumbnail;
    }

    // origin local file
    public File getLocalFile() {
        return localFile;
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setVideoThumbnailUrl(final String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public String getVideoThumbnailUrl() { return videoThumbnailUrl; }

    public void setVideoSmallThumbnailUrl(final String videoSmallThumbnailUrl) {
        this.videoSmallThumbnailUrl = videoSmallThumbnailUrl;
    }

    public String getVideoSmallThumbnailUrl() { return videoSmallThumbnailUrl; }

    public void setEncodedFile(File encodedFile) {
        this.encodedFile = encodedFile;
    }

    public void setEditedFile(File editedFile) {
        this.editedFile = editedFile;
    }

    public File getEncodedFile() {
        return this.encodedFile;
    }

    public File getEditedFile() {
        return this.editedFile;
    }

    /**
     * 기존 편집파일을 삭제하고, 새로운 편집파일 설정
     */
    public void replaceEditFile(File file) {
        // The result of File.delete is ignored, so if the old file cannot be removed it stays on
        // disk while the reference is still replaced.
        if (getEditedFile() != null && getEditedFile().exists()) {
            getEditedFile().delete();
        }
        setEditedFile(file);
    }

    public void deleteTempEncodedFile() {
        // Removes the file from disk but keeps the reference, so getEncodedFile still returns it.
        // A second call does nothing because exists() is then false.
        if (getEncodedFile() != null && getEncodedFile().exists()) {
            getEncodedFile().delete();
        }
    }

    /**
     * The guard below compares the edited and local files with File.equals, which compares their
     * paths.
     */
    public void deleteTempEditedFile() {
        if (getEditedFile() != null && getEditedFile().exists()) {
            //local file과 동일한 경우에는 무시
            if (!getEditedFile().equals(getLocalFile())) {
                getEditedFile().delete();
            }
        }
    }

    /**
     * Runs the edited, encoded and thumbnail deletions in that order. Each checks only its own
     * file, so a null or missing file does not stop the others, and the references are left in
     * place.
     */
    public void deleteTempFile() {
        deleteTempEditedFile();
        deleteTempEncodedFile();
        deleteTempThumbnailFile();
    }

    public void deleteTempThumbnailFile() {
        if (getVideoThumbnail() != null && getVideoThumbnail().exists()) {
            getVideoThumbnail().delete();
        }
    }

    private VideoProcessStatus getVideoProcessStatus() {
        // Compares each constant's string with the field ignoring case. A null status never
        // matches, so this returns null for null and for any unknown text.
        for (VideoProcessStatus videoProcessStatus : VideoProcessStatus.values()) {
            if (videoProcessStatus.getStatus().equalsIgnoreCase(status)) {
                return videoProcessStatus;
            }
        }
        return null;
    }

    public ReviewVideoStatus getReviewVideoStatus() {
        // Example: status "Verifying" matches VERIFYING and yields VALIDATING, while null or
        // "FAILED" finds no match and yields NEW. Any exception during the lookup also ends in the
        // NEW below.
        try {
            VideoProcessStatus videoProcessStatus = getVideoProcessStatus();
            if (videoProcessStatus == null) {
                return ReviewVideoStatus.NEW;
            } else {
                switch (videoProcessStatus) {
                    case UPLOADING:
                        return ReviewVideoStatus.UPLOADING;
                    case VERIFYING:
                        return ReviewVideoStatus.VALIDATING;
                    case VERIFIED:
                        return ReviewVideoStatus.VALIDATED;
                }
            }
        } catch (Exception e) {
            //default return
        }
        return ReviewVideoStatus.NEW;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.reviewId);
        dest.writeString(this.attachmentId);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoThumbnailUrl);
        dest.writeString(this.videoSmallThumbnailUrl);
        dest.writeLong(this.duration);
        dest.writeString(this.status);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.uploadedFilePath);
        dest.writeString(this.encodedFilePath);
        dest.writeString(this.localFileName);
        // File objects go through Java serialization, which carries the path and not the file
        // contents; null is written and read back as null.
        dest.writeSerializable(this.videoThumbnail);
        dest.writeSerializable(this.localFile);
        dest.writeLong(this.startTimeUs);
        dest.writeLong(this.endTimeUs);
        // The orientation flag is written as one byte, 1 for portrait, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isPortrait ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.editedFile);
        dest.writeSerializable(this.encodedFile);
        dest.writeString(this.thumbnailUrl);
        dest.writeParcelable(this.productReview, flags);
    }

    /**
     * Private, so parcel data becomes an object only through CREATOR.
     */
    private ReviewVideoInfoVO(Parcel in) {
        this.id = in.readString();
        this.reviewId = in.readString();
        this.attachmentId = in.readString();
        this.videoUrl = in.readString();
        this.videoThumbnailUrl = in.readString();
        this.videoSmallThumbnailUrl = in.readString();
        this.duration = in.readLong();
        this.status = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.uploadedFilePath = in.readString();
        this.encodedFilePath = in.readString();
        this.localFileName = in.readString();
        this.videoThumbnail = (File) in.readSerializable();
        this.localFile = (File) in.readSerializable();
        this.startTimeUs = in.readLong();
        this.endTimeUs = in.readLong();
        this.isPortrait = in.readByte() != 0;
        this.editedFile = (File) in.readSerializable();
        this.encodedFile = (File) in.readSerializable();
        this.thumbnailUrl = in.readString();
        // Once productReview is restored, getReviewId can again fill a missing reviewId from it.
        this.productReview = in.readParcelable(ReviewContentVO.class.getClassLoader());
    }

    public static final Creator<ReviewVideoInfoVO> CREATOR = new Creator<ReviewVideoInfoVO>() {
        @Override
        public ReviewVideoInfoVO createFromParcel(Parcel source) {
            return new ReviewVideoInfoVO(source);
        }

        @Override
        public ReviewVideoInfoVO[] newArray(int size) {
            return new ReviewVideoInfoVO[size];
        }
    };
}
