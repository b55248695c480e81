/*
 * Base for uploads that run on UploaderQueue's worker threads. Callers add headers, files and a
 * listener, then call enqueue(). The worker invokes run(), which calls the subclass's prepare()
 * and then send(). Subclasses report progress, data, errors and cancellation through the notify
 * methods, which post to the main thread. cancel() only sets a flag, which the subclass's send
 * loop reads.
 */
package com.telvilia.mobile.domain.review.uploader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class Uploader implements Runnable {
    protected static final Charset asciiCharset = Charset.forName("US-ASCII");
    protected static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Bound to the main looper, so every listener callback runs on the main thread in the order it
     * was posted, whichever thread reports it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    protected String uploadId;
    /**
     * Used for part headers and field values. Boundaries always use asciiCharset.
     */
    protected Charset charset = utf8Charset;
    protected String httpMethod;
    protected String url;

    protected HttpConnector connector;

    protected boolean canceled;
    /**
     * Defaults to false, which selects chunked streaming in MultipartUploader.
     */
    protected boolean fixedLengthStreaming;

    protected List<Pair<String, String>> headers = new ArrayList<>();
    protected List<Pair<String, String>> formFields = new ArrayList<>();
    protected List<Pair<String, File>> files = new ArrayList<>();

    protected OnUploadListener listener;

    public interface OnUploadListener {
        void onProgress(long progress, long total);
        void onData(byte[] data);
        void onError(Exception ex);
        void onCancel();
    }

    public Uploader(String httpMethod, String url) {
        this.httpMethod = httpMethod;
        this.url = url;
    }

    public abstract void prepare() throws UnsupportedEncodingException;
    public abstract void send() throws Exception;

    /**
     * Silently skips a null or empty path, a path that does not exist, and a directory. The caller
     * gets no signal that the file was dropped.
     */
    public void addFile(String name, String value) {
        if (value == null || "".equals(value))
            return;

        File file = new File(value);
        if (file.exists() && !file.isDirectory()) {
            files.add(new Pair<String, File>(name, file));
        }
    }

    public void addHeader(String name, String value) {
        headers.add(new Pair<String, String>(name, value));
    }

    public void cancel() {
        canceled = true;
    }

    /**
     * Created lazily on first call and then reused, so the id stays stable for the queue map key.
     */
    public String getUploadId() {
        if (TextUtils.isEmpty(uploadId)) {
            uploadId = UUID.randomUUID().toString();
        }
        return uploadId;
    }

    /**
     * Each notify method reads listener at call time. When it is null, the event is dropped rather
     * than queued.
     */
    protected void notifyCancel() {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
        }
    }

    protected void notifyError(final Exception e) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e);
                }
            });
        }
    }

    protected void notifyProgress(final long progress, final long total) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(progress, total);
                }
            });
        }
    }

    protected void notifyData(final byte[] data) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onData(data);
                }
            });
        }
    }

    /**
     * Must be set before send() runs, since send() reads it once when opening the connection.
     */
    public void setFixedLengthStreaming(boolean fixedLengthStreaming) {
        this.fixedLengthStreaming = fixedLengthStreaming;
    }

    public void setListener(OnUploadListener listener) {
        this.listener = listener;
    }

    public void enqueue() {
        UploaderQueue.getInstance().enqueue(this);
    }

    /**
     * An exception from prepare or send is forwarded to onError. A canceled upload that also threw
     * therefore gets onError followed by onCancel.
     */
    public void run() {
        try {
            prepare();
            send();
        } catch (Exception e) {
            notifyError(e);
        }

        if (canceled)
            notifyCancel();
    }
}
