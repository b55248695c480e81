/*
 * Contract for a runnable upload job. Callers configure it with a listener, headers, files and
 * streaming mode, then call start. When the job runs, onSetup prepares the request and onUpload
 * sends it, and getKey returns a non-null identifier for the job.
 */
package com.telvilia.mobile.domain.review.data.file;

import java.io.UnsupportedEncodingException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uploader helpers
 *
 */
public interface UploadHelper extends Runnable {

    void onSetup() throws UnsupportedEncodingException;
    void onUpload() throws Exception;
    void start();

    /************************************************************************
     * helper methods
     ************************************************************************/
    void setOnUploadListener(@Nullable Uploader.OnUploadListener listener);
    void setFixedLengthStreamingMode(boolean streamMode);
    void addHeader(@Nullable String key, @Nullable String value);
    void addFile(@Nullable String param, @Nullable String filename);
    void cancel();
    @NotNull
    String getKey();
}
