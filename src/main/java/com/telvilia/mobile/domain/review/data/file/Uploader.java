/*
 * Base for upload jobs. It collects headers, form fields and files as key/value Pairs, then runs
 * on UploaderQueue's executor, where it calls the subclass's onSetup and onUpload in that order.
 * Listener events are posted to the main looper through one shared Handler, so OnUploadListener
 * methods run on the UI thread whatever thread does the upload. Cancellation is a flag, which run
 * checks after the upload returns.
 */
package com.telvilia.mobile.domain.review.data.file;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Uploader implements UploadHelper {

    protected static final Charset asciiCharset = Charset.forName("US-ASCII");
    protected static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Static and bound to the main looper, so every notify method delivers on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    protected HttpConnector connector;
    protected String url;
    protected String key;
    protected boolean fixedLengthStreaming;

    protected boolean cancelled;
    protected List headers;
    protected List formFields;
    protected List files;
    protected String userAgent;
    protected OnUploadListener listener;
    protected Charset charset;

    public Uploader(String url, String userAgent) {
        charset = utf8Charset;
        headers = new ArrayList();
        formFields = new ArrayList();
        files =  new ArrayList();
        this.url = url;
        this.userAgent = userAgent;
    }

    protected void notifyCancel() {
        if(listener != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    listener.onCancel();
                }
            });
        }
    }

    /**
     * Skips a null or empty name and any path that is missing or a directory. Accepted files are
     * stored as (param, File) pairs.
     */
    public void addFile(String param, String filename) {
        if(filename != null && !"".equals(filename)) {
            File f = new File(filename);
            if(f.exists() && !f.isDirectory()) {
                files.add(new Pair(param, f));
            }
        }
    }

    public void addHeader(String key, String value) {
        headers.add(new Pair(key, value));
    }

    protected void notifyError(final Exception error) {
        if(listener != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    listener.onError(error);
                }
            });
        }
    }

    protected void notifyProgress(final long currentLength, final long fullLength) {
        if(listener != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    listener.onProgress(currentLength, fullLength);
                }
            });
        }
    }

    public void cancel() {
        cancelled = true;
    }

    protected void notifyResponse(final byte[] data) {
        if(listener != null) {
            mainHandler.post(new Runnable() {
                public void run() {
                    listener.onResponse(data);
                }
            });
        }
    }

    /**
     * Created on the first call and reused on later ones; UploaderQueue uses this value to index
     * the job.
     */
    @NotNull
    public String getKey() {
        if(TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString();
        }
        return key;
    }

    /**
     * Any exception from setup or upload is reported through onError. A set cancelled flag then
     * also triggers onCancel, so a cancelled job that threw reports both.
     */
    public void run() {
        try {
            onSetup();
            onUpload();
        } catch (Exception e) {
            notifyError(e);
        }
        if(cancelled) {
            notifyCancel();
        }
    }

    public void setFixedLengthStreamingMode(boolean bFixed) {
        fixedLengthStreaming = bFixed;
    }

    public void setOnUploadListener(OnUploadListener l) {
        listener = l;
    }

    /**
     * Hands this job to the shared queue, and run then executes on a pool thread.
     */
    public void start() {
        UploaderQueue.getInstance().enqueue(this);
    }

    public interface OnUploadListener {
        void onCancel();
        void onError(Exception exception);
        void onProgress(long currentLength, long fullLength);
        void onResponse(byte[] result);
    }

}
