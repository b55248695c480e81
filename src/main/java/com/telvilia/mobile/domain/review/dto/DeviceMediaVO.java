/*
 * Represents one image or video on the device: its content Uri, bucket, id, and for videos a
 * duration and path, plus a selected flag and selection index. equals and hashCode cover every
 * field, including the mutable selection state, so an instance's hash changes whenever
 * setSelected, setSelectedIndex or any other setter runs. An instance put into a HashSet or used
 * as a map key is then no longer found.
 */
package com.telvilia.mobile.domain.review.dto;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Objects;

public class DeviceMediaVO implements VO {
    private Uri imageUri;
    private long bucketId;
    private String bucketName;
    private long id;
    /**
     * Defaults to 0 and stays 0 for images unless set.
     */
    private int videoDuration = 0;
    private boolean isSelected = false;
    /**
     * The constructor overwrites this, so the VIDEO default is never seen through getMediaType.
     */
    private MediaType mediaType = MediaType.VIDEO;
    /**
     * Starts at -1 and stays there until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    @Nullable
    private String videoPath;

    /**
     * Sets only the type, id and Uri; the bucket id, bucket name and video path stay 0 or null
     * until their setters run.
     */
    public DeviceMediaVO(MediaType mediaType, long id, Uri imageUri) {
        this.mediaType = mediaType;
        this.id = id;
        this.imageUri = imageUri;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a DeviceMediaVO, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeviceMediaVO deviceMediaVO = (DeviceMediaVO) o;
        // Checks the primitive fields first and the object fields through Objects.equals, which
        // treats two nulls as equal. The two sides must match on all nine fields.
        return this.id == deviceMediaVO.id
                && this.bucketId == deviceMediaVO.bucketId
                && this.videoDuration == deviceMediaVO.videoDuration
                && this.isSelected == deviceMediaVO.isSelected
                && this.selectedIndex == deviceMediaVO.selectedIndex
                && Objects.equals(this.imageUri, deviceMediaVO.imageUri)
                && Objects.equals(this.bucketName, deviceMediaVO.bucketName)
                && Objects.equals(this.videoPath, deviceMediaVO.videoPath)
                && this.mediaType == deviceMediaVO.mediaType;
    }

    public long getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public long getId() {
        return id;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    @Nullable
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects always get equal
        // hashes. The valueOf calls only box the primitives for Objects.hash.
        return Objects.hash(this.imageUri, this.bucketName, Integer.valueOf(this.videoDuration), Long.valueOf(this.id), Long.valueOf(this.bucketId), Boolean.valueOf(this.isSelected), this.mediaType, Integer.valueOf(this.selectedIndex), this.videoPath);
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoPath(@Nullable String videoPath) {
        this.videoPath = videoPath;
    }
}
