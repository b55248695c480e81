/*
 * Computes a target video format that scales the source's shorter side to a configurable length,
 * keeping the aspect ratio, and never enlarges a source smaller than that length. The source
 * bitrate, when declared, is kept unless it exceeds the configured bitrate. Any output under 720
 * on either side is capped further at 500000. Sources whose shorter side is under 240 get null.
 * Audio output is produced only when both the audio bitrate and the channel count differ from the
 * -1 defaults.
 */
package com.telvilia.mobile.kvideo.transcoder

import android.media.MediaCodecInfo
import android.media.MediaFormat

import net.mivivex.androidtranscoder.format.MediaFormatStrategy

class KeepAspectRatioFormatStrategy : MediaFormatStrategy {

    private val shorterLength: Int
    private val videoBitrate: Int
    private val audioBitrate: Int
    private val audioChannels: Int
    private val frameRate: Int
    private val iFrameInterval: Int

    /**
     * Uses the companion defaults: shorter side 720, video bitrate 8,000,000, audio disabled.
     */
    constructor() {
        this.shorterLength = defaultShorterLength
        this.videoBitrate = defaultVideoBitrate
        this.audioBitrate = defaultAudioBitrate
        this.frameRate = defaultVideoBitrate
        this.audioChannels = defaultAudioChannels
        this.iFrameInterval = defaultIFrameInterval
    }

    /**
     * Only shorter side and video bitrate vary; audio stays disabled through the -1 defaults.
     */
    constructor(shorterLength: Int, videoBitrate: Int) {
        this.shorterLength = shorterLength
        this.videoBitrate = videoBitrate
        this.audioBitrate = defaultAudioBitrate
        this.frameRate = defaultVideoBitrate
        this.audioChannels = defaultAudioChannels
        this.iFrameInterval = defaultIFrameInterval
    }

    /**
     * Passing -1 for audioBitrate or audioChannels still disables audio, since
     * createAudioOutputFormat compares against those defaults.
     */
    constructor(
            shorterLength: Int,
            videoBitrate: Int,
            audioBitrate: Int,
            frameRate: Int,
            audioChannels: Int,
            iFrameInterval: Int) {
        this.shorterLength = shorterLength
        this.videoBitrate = videoBitrate
        this.audioBitrate = audioBitrate
        this.frameRate = frameRate
        this.audioChannels = audioChannels
        this.iFrameInterval = iFrameInterval
    }

    override fun createVideoOutputFormat(sourceFormat: MediaFormat): MediaFormat? {
        val videoWidth = sourceFormat.getInteger(MediaFormat.KEY_WIDTH)
        val videoHeight = sourceFormat.getInteger(MediaFormat.KEY_HEIGHT)
        // Starts from the source bitrate when the source declares one, otherwise from the
        // configured cap.
        var newVideoBitrate = if (sourceFormat.containsKey(MediaFormat.KEY_BIT_RATE))
            sourceFormat.getInteger(MediaFormat.KEY_BIT_RATE)
        else
            this.videoBitrate
        var reSizeWidth = videoWidth
        var reSizeHeight = videoHeight
        var miniWidth = videoWidth

        // shorterLength 할 화면 크기 비교해야 한다
        if (videoWidth >= videoHeight) {
            // 가로 동영상인 경우
            reSizeHeight = this.shorterLength
            // Landscape or square: height becomes shorterLength and miniWidth the source height.
            // Example with 720: 1920x1080 gives 1920*720/1080 = 1280, so 1280x720.
            reSizeWidth = videoWidth * reSizeHeight / videoHeight
            miniWidth = videoHeight
        } else {
            // 세로 동영상 인 경우
            reSizeWidth = this.shorterLength
            // Portrait: width becomes shorterLength, and miniWidth stays the source width, the
            // shorter side here.
            reSizeHeight = videoHeight * reSizeWidth / videoWidth
        }

        // Undoes upscaling by multiplying both sides by miniWidth/shorterLength, so the shorter
        // side ends at the source's own size. Example: 640x360 with 720 first gives 1280x720, then
        // 1280*360/720 = 640 and 720*360/720 = 360.
        if (miniWidth < this.shorterLength) {
            reSizeWidth = reSizeWidth * miniWidth / this.shorterLength
            reSizeHeight = reSizeHeight * miniWidth / this.shorterLength
        }

        // Keeps the bitrate at or below the configured value.
        if (newVideoBitrate > this.videoBitrate) {
            newVideoBitrate = this.videoBitrate
        }

        // 기본 크기보다 작은 해상도는 비트레이트를 500000 으로 제한
        if ((reSizeWidth < defaultShorterLength || reSizeHeight < defaultShorterLength) && newVideoBitrate > 500000) {
            // The check uses the 720 default, not the configured shorterLength, so a strategy
            // built with shorterLength 480 caps at 500000 whenever its bitrate is higher.
            newVideoBitrate = 500000
        }

        // 240p 미만의 동영상은 트랜스코딩 하지 않음 (Don't change anything (keep original))
        if (miniWidth < minShorterLength) return null

        // Reached only when the source's shorter side is at least 240; the surface color format
        // means the encoder takes its input from a Surface.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, reSizeWidth, reSizeHeight)
        format.setInteger(MediaFormat.KEY_BIT_RATE, newVideoBitrate)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, this.frameRate)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, this.iFrameInterval)
        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)

        return format
    }

    override fun createAudioOutputFormat(sourceFormat: MediaFormat): MediaFormat? {
        // Null unless both the audio bitrate and the channel count were set to something other
        // than -1.
        if (audioBitrate == defaultAudioBitrate || audioChannels == defaultAudioChannels) return null

        // The source sample rate is kept; getInteger throws if the source lacks KEY_SAMPLE_RATE.
        val format = MediaFormat.createAudioFormat(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                sourceFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                audioChannels)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, audioBitrate)

        return format
    }

    /**
     * -1 marks audio as not configured, and 240 is the smallest shorter side that still gets a
     * video format.
     */
    companion object {
        private val defaultShorterLength = 720 // 트랜스코딩 후 Height 최단 크기
        private val minShorterLength = 240
        private val defaultVideoBitrate = 8 * 1000 * 1000
        private val defaultAudioBitrate = -1
        private val defaultAudioChannels = -1 // audio channel
        private val defaultIFrameInterval = 3
    }
}
