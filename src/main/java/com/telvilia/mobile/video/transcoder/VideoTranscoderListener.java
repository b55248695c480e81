/*
 * Receives transcode outcomes: cancellation, failure with an optional exception, completion, and
 * progress as a double.
 */
package com.telvilia.mobile.video.transcoder;

import org.jetbrains.annotations.Nullable;

public interface VideoTranscoderListener {
    void onTranscodeCanceled();

    void onTranscodeFailed(@Nullable Exception exception);

    void onTranscodeCompleted();

    void onTranscodeProgress(double progress);
}
