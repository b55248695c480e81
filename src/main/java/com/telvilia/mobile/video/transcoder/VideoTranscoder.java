/*
 * Declares asynchronous transcoding of the part of an input video between startTimeMs and
 * endTimeMs into an output path, using the given settings and reporting through an optional
 * listener.
 */
package com.telvilia.mobile.video.transcoder;

import java.io.FileDescriptor;
import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoTranscoder {

    /**
     * The two overloads differ only in the input, a file descriptor or a file path; the returned
     * Future is declared nullable, so callers must check it before waiting or cancelling.
     */
    @Nullable
    Future<Void> transcodeVideoAsync(@NotNull FileDescriptor inputFileDescriptor, @NotNull String outputVideoFilePath, long startTimeMs, long endTimeMs, @NotNull TranscodeSettings transcodeSettings, @Nullable VideoTranscoderListener videoTranscoderListener);

    @Nullable
    Future<Void> transcodeVideoAsync(@NotNull String inputVideoFilePath, @NotNull String outputVideoFilePath, long startTimeMs, long endTimeMs, @NotNull TranscodeSettings transcodeSettings, @Nullable VideoTranscoderListener videoTranscoderListener);
}
