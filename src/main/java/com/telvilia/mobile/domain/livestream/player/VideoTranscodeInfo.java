/*
 * Video format names FLV, HLS and REPLAY_MP4 for picking a stream type, plus a name for the cover
 * template.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class VideoTranscodeInfo {

    @NotNull
    public static final VideoTranscodeInfo INSTANCE = new VideoTranscodeInfo();

    private VideoTranscodeInfo() {
    }

    @NotNull
    public static final String VIDEO_TYPE_FLV = "FLV";
    @NotNull
    public static final String VIDEO_TYPE_HLS = "HLS";
    // replay mp4
    @NotNull
    public static final String VIDEO_TYPE_REPLAY_MP4 = "REPLAY_MP4";

    /**
     * Names a cover template rather than a video type, so it is not one of the VIDEO_TYPE_ values.
     */
    @NotNull
    public static final String COVER_TEMPLATE_NAME = "cover";
}
