/*
 * Plain holder for one media entry of the product detail view. It carries detail and thumbnail
 * strings, a video flag with its video detail, logging data and a size, plus two playback flags
 * that a view can set while showing the media. The getters and setters only read and write fields;
 * nothing is validated or derived.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

public class SdpMediaVO implements VO {
    @Nullable
    private String detail;
    @Nullable
    private String option;
    private boolean isVideo;
    /**
     * Has no nullability annotation and is written through setLoggingVO rather than a setter named
     * after the field.
     */
    private LoggingVO logging;
    @Nullable
    private String thumbnail;
    @Nullable
    private String videoDetail;
    /**
     * Both playback flags start false and change only through their setters.
     */
    private boolean isFirstFrameReady = false;
    // 수동으로 pause 했는지 여부
    private boolean isManualPause = false;
    /**
     * Width and height stay 0 until their setters are called.
     */
    private int width;
    private int height;

    @Nullable
    public String getDetail() {
        return detail;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public String getThumbnail() {
        return thumbnail;
    }

    @Nullable
    public String getVideoDetail() {
        return videoDetail;
    }

    public boolean isFirstFrameReady() {
        return isFirstFrameReady;
    }

    public boolean isManualPause() {
        return isManualPause;
    }

    public void setDetail(@Nullable String detail) {
        this.detail = detail;
    }

    public void setFirstFrameReady(boolean firstFrameReady) {
        isFirstFrameReady = firstFrameReady;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsVideo(boolean video) {
        isVideo = video;
    }

    public void setLoggingVO(LoggingVO loggingVO) {
        this.logging = loggingVO;
    }

    public void setManualPause(boolean manualPause) {
        isManualPause = manualPause;
    }

    public void setOption(@Nullable String option) {
        this.option = option;
    }

    public void setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideoDetail(@Nullable String videoDetail) {
        this.videoDetail = videoDetail;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
