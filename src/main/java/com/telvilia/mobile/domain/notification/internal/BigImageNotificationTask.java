/*
 * Downloads a push image off the main thread and hands the resulting Bitmap to a callback supplied
 * by the caller. start builds a task and runs it on the shared AsyncTask thread pool.
 * doInBackground fetches the payload's image URL through NotificationsUtil, and onPostExecute, on
 * the main thread, passes the context, payload, bitmap and request code to the callback.
 */
package com.telvilia.mobile.domain.notification.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO;

import java.util.concurrent.Executor;

public class BigImageNotificationTask extends AsyncTask<Void, Void, Bitmap> {

    private static final String logTag = BigImageNotificationTask.class.getName();
    private final PostExecuteInterface callback;
    private Context context;
    private CoupangPushVO pushVO;
    private int requestCode;

    private BigImageNotificationTask(Context context, CoupangPushVO pushVO, int requestCode, PostExecuteInterface callback) {
        this.context = context;
        this.pushVO = pushVO;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /**
     * Must be called on the main thread, as AsyncTask requires; several tasks may run at once
     * because the thread-pool executor is used.
     */
    public static void start(Context context, CoupangPushVO pushVO, PostExecuteInterface callback, int requestCode){
        new BigImageNotificationTask(context, pushVO, requestCode, callback).executeInBackground();
    }

    static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    private AsyncTask executeInBackground(Void... params) {
        executeOnExecutor(executor, params);
        return this;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return NotificationsUtil.downloadBitmap(pushVO.getPushImageUrl(), logTag);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // With a null context the callback is skipped and the bitmap dropped; the callback must
        // accept a null bitmap, as its parameter annotation allows.
        if (context != null) {
            callback.onPostExecute(context, pushVO, bitmap, requestCode);
        }
    }

    public interface PostExecuteInterface {
        void onPostExecute(@NonNull final Context context,
                           @Nullable CoupangPushVO pushVO,
                           @Nullable final Bitmap bitmap,
                           final int requestCode);
    }
}
