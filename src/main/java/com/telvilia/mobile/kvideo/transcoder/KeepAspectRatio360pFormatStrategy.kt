/*
 * Builds transcoder output formats that scale video so its shorter side becomes 360 pixels while
 * keeping the aspect ratio. When the source's shorter side is already 360 or less, the video
 * method returns null, which the code's own comment treats as keeping the original. The audio
 * method builds an AAC format only when both an audio bitrate and a channel count were supplied;
 * with the -1 defaults it returns null. Both methods read dimensions or sample rate from the
 * source format, so those keys must be present.
 */
package com.telvilia.mobile.kvideo.transcoder

import android.media.MediaCodecInfo
import android.media.MediaFormat

import net.mivivex.androidtranscoder.format.MediaFormatStrategy

class KeepAspectRatio360pFormatStrategy @JvmOverloads constructor(
        private val videoBitrate: Int = 8 * 1000 * 1000,
        private val audioBitrate: Int = -1,
        private val frameRate: Int = 8 * 1000 * 1000,
        private val audioChannels: Int = -1,
        private val iFrameInterval: Int = 3) : MediaFormatStrategy {

    override fun createVideoOutputFormat(inputFormat: MediaFormat): MediaFormat? {
        val videoWidth = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
        val videoHeight = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)

        val outWidth: Int
        val outHeight: Int

        var miniWidth = videoWidth

        // Landscape or square: height is the shorter side. Example: 1920x1080 gives outHeight 360
        // and outWidth 1920*360/1080 = 640.
        if (videoWidth >= videoHeight) {
            miniWidth = videoHeight
            // outHeight is fit for 360
            outHeight = 360
            outWidth = videoWidth * outHeight / videoHeight
        } else {
            // Portrait: width is the shorter side, and miniWidth keeps its initial videoWidth.
            // Example: 1080x1920 gives 360x640.
            outWidth = 360
            outHeight = videoHeight * outWidth / videoWidth
        }

        // 360P 이하인 경우 트랜스코딩 하지 않음 : Don't change anything(keep original)
        if (miniWidth <= 360) return null

        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight)
        format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval)
        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)

        return format
    }

    override fun createAudioOutputFormat(inputFormat: MediaFormat): MediaFormat? {
        // -1 in either parameter means not set, so no audio format is produced.
        if (audioBitrate == -1 || audioChannels == -1) return null

        // The source sample rate is kept; only channels, profile and bitrate change.
        val format = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                audioChannels)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, audioBitrate)
        return format
    }

    companion object
}
