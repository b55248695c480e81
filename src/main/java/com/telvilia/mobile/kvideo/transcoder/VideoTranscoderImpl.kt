/*
 * Implements VideoTranscoder by passing the paths, a trim window and a
 * KeepAspectRatioFormatStrategy built from TranscodeSettings to a call on MediaTranscoder,
 * returning the Future that call gives back. A private adapter forwards MediaTranscoder's listener
 * calls to the optional VideoTranscoderListener. An IOException while starting goes to the
 * listener's onFailure, and null is returned.
 */
package com.telvilia.mobile.kvideo.transcoder

import com.telvilia.mobile.video.transcoder.TranscodeSettings
import com.telvilia.mobile.video.transcoder.VideoTranscoder
import com.telvilia.mobile.video.transcoder.VideoTranscoderListener

import java.io.IOException
import java.util.concurrent.Future

import net.mivivex.androidtranscoder.MediaTranscoder
import net.mivivex.androidtranscoder.engine.MediaTrimTime

class VideoTranscoderImpl : VideoTranscoder {
    /**
     * 동영상 트랜스코딩
     * @param inPath        // 풀 경로
     * @param outPath       // 풀 경로
     * @param listener      // 진행 사항, 완료, 취소, 오류를 받는다. 시작 실패 시 오류를 받고 null 을 돌려준다.
     */
    override fun transcode(
        inPath: String,
        outPath: String,
        startPositionUs: Long,
        endPositionUs: Long,
        transcodeSettings: TranscodeSettings,
        listener: VideoTranscoderListener?
    ): Future<Void>? {
        // Only IOException is caught; any other exception reaches the caller without the listener
        // hearing of it.
        return try {
            // All six settings are passed through unchanged, so -1 audio values there disable
            // audio output in the strategy.
            MediaTranscoder.c().d(
                inPath,
                outPath,
                KeepAspectRatioFormatStrategy(
                    transcodeSettings.shorterLength,
                    transcodeSettings.videoBitrate,
                    transcodeSettings.audioBitrate,
                    transcodeSettings.frameRate,
                    transcodeSettings.audioChannels,
                    transcodeSettings.iFrameInterval
                ),
                MediaTrimTime(startPositionUs, endPositionUs),
                MediaTranscoderListenerAdapter(listener)
            )
        } catch (e: IOException) {
            listener?.onFailure(e)
            null
        }
    }

    /**
     * a, b, c and d forward to onComplete, onCancel, onFailure and onProgress in that order, and
     * do nothing when the listener is null.
     */
    private class MediaTranscoderListenerAdapter(private val listener: VideoTranscoderListener?) : MediaTranscoder.Listener {

        override fun a() {
            listener?.onComplete()
        }

        override fun b() {
            listener?.onCancel()
        }

        override fun c(exception: Exception?) {
            listener?.onFailure(exception)
        }

        override fun d(progress: Double) {
            listener?.onProgress(progress)
        }

    }

}
