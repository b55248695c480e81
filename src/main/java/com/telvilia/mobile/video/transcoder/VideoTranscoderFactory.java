/*
 * Returns a new VideoTranscoderImpl from each createTranscoder call.
 */
package com.telvilia.mobile.video.transcoder;

public final class VideoTranscoderFactory {

    public final VideoTranscoder createTranscoder() {
        return new VideoTranscoderImpl();
    }
}
