/*
 * Decodes a base64 data URL holding a PNG or JPEG image into a new file in a downloads folder and
 * tells the user whether it worked. download is the entry point. When the context is the marker
 * activity type and storage is usable, it first asks for write-storage permission and starts the
 * task only once that is granted; otherwise it starts the task directly. The task runs
 * saveBase64Image on a background thread, which picks a free file name, streams the decoded bytes
 * into it and broadcasts a media scan. onPostExecute then shows a toast on success or a popup on
 * failure.
 */
package com.telvilia.mobile.commonui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.util.Base64InputStream;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangDetailActivityMarker;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.cache.CacheUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataImageDownloader extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = DataImageDownloader.class.getSimpleName();

    /**
     * Used both for the file work in the background and for the toast or popup afterwards, so it
     * has to stay usable until the task finishes.
     */
    private Context context;
    /**
     * A full data URL that still carries its "data:image/...;base64," header, not a network
     * address.
     */
    private String imageUrl;

    public DataImageDownloader(final Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on the main thread through onPostExecute. A false result, including one produced by an
     * exception in saveImage, shows a dialog with a single confirm button. Any error raised while
     * showing either message is only logged.
     */
    protected void onSaveResult(Boolean result) {
        try {
            if (result) {
                ToastUtil.show(context, R.string.save_success, false);
            } else {
                Popup.with(context).message(R.string.save_fail)
                     .buttons(DialogButtonInfo.create(context.getString(R.string.str_identify), null)).build().show();
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
        super.onPostExecute(result);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return saveImage(params);
    }

    /**
     * Turns any exception thrown by saveBase64Image into false, so the task still hands a result
     * to onPostExecute.
     */
    protected Boolean saveImage(Void... params) {
        try {
            return saveBase64Image(context, imageUrl);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onSaveResult(result);
    }

    /**
     * Returns true when external storage is mounted. When it is not, the cache check decides, so
     * the result can be true even without mounted storage. download uses it to decide on the
     * permission prompt, and createTargetFile uses it to pick the folder.
     */
    private static boolean isStorageAvailable() {
        boolean availableExternalStorage = true;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 외부 저장장치가 마운트되지 않았으면 캐시 상태에 따라 판단한다.
            if (CacheUtil.isCacheUnavailable()) {
                availableExternalStorage = false;
            }
        }
        return availableExternalStorage;
    }

    public static void download(final Context context, final String imageUrl) {
        // Both conditions are needed for the permission prompt; a plain context, or storage judged
        // unavailable, skips the prompt and saves at once.
        if (context instanceof CoupangDetailActivityMarker && isStorageAvailable()) {
            CoupangDetailActivityMarker activity = (CoupangDetailActivityMarker) context;
            activity.requestPermission(RuntimePermissions.with((Activity) context)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new RuntimePermissions.Callback() {
                        @Override
                        public void run() {
                            new DataImageDownloader(context, imageUrl).executeTask();
                        }
                    })
                    .onDenied(new RuntimePermissions.Callback() {
                        @Override
                        public void run() {
                            // A plain denial only shows a short toast, while a permanent denial
                            // opens the settings guide instead.
                            ToastUtil.show(context, context.getString(R.string.permission_denied), false);
                        }
                    })
                    .onPermanentlyDenied(new RuntimePermissions.Callback() {
                        @Override
                        public void run() {
                            PermissionHelper.showSettingsGuide((Activity) context);
                        }
                    })
                    .build(100));
        } else {
            new DataImageDownloader(context, imageUrl).executeTask();
        }
    }

    /**
     * Picks the public downloads folder when storage is available, or else a downloads folder
     * under the data directory, and creates it if it is missing. It then tries up to 100 names
     * built from a timestamp in yyyyMMdd_HHmmss form. The first try is "schedule_<timestamp>.png",
     * then "schedule_<timestamp> (1).png", and so on up to " (99)". The first name not already on
     * disk is used. If all 100 exist, it returns null.
     */
    private static File createTargetFile(String extension) throws IOException {
        File folder;
        if (isStorageAvailable()) {
            folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            folder = new File(Environment.getDataDirectory(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!folder.exists()) {
            folder.mkdir();
        }

        File file = null;
        final int maxTryCount = 100;
        final String fileNamePrefix = "schedule_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        for (int i = 0; i < maxTryCount; i++) {
            String fileName = fileNamePrefix;
            if (i > 0) {
                fileName += " (" + i + ")";
            }
            fileName += "." + extension;
            File f = new File(folder, fileName);
            if (!f.exists()) {
                file = f;
                break;
            }
        }
        return file;
    }

    /**
     * A null file is ignored; otherwise the broadcast carries a file URI for the saved path.
     */
    private static void scanMediaFile(Context context, File file) {
        if (file == null) {
            return;
        }

        // Media Scanner에 Broadcast를 보내면 Gallery에 새로 만들어진 파일이 표시된다.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Returns the task itself after handing it to the executor.
     */
    private AsyncTask<Void, Void, Boolean> executeTask(Void... arg) {
        // 병렬 처리되도록 THREAD_POOL_EXECUTOR에서 실행한다.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, arg);
        return this;
    }

    /**
     * Matches the header by prefix to choose the extension and how many header characters to skip,
     * then decodes the rest. Example: "data:image/jpeg;base64,..." gives extension jpg and a skip
     * of 23, the length of that header; the png and jpg headers are both 22 characters. Any other
     * header, or a null url, returns false at once without creating a file. Exceptions are logged
     * and give false, including the one raised when createTargetFile returns null. Both streams
     * are closed in finally.
     */
    public static boolean saveBase64Image(final Context context, final String url) {
        boolean retVal = true;
        Base64InputStream input = null;
        FileOutputStream output = null;

        try {
            if (url != null) {
                String extension = "";
                int length = -1;
                if (url.startsWith("data:image/png;base64,")) {
                    extension = "png";
                    length = 22;
                } else if (url.startsWith("data:image/jpg;base64,")) {
                    extension = "jpg";
                    length = 22;
                } else if (url.startsWith("data:image/jpeg;base64,")) {
                    extension = "jpg";
                    length = 23;
                } else {
                    L.e(TAG, "saveUrlImageToFile() ERROR: invalid format");
                    return false;
                }

                File destFile = createTargetFile(extension);
                L.log(TAG, "saveUrlImageToFile() target file=", destFile);

                // The header and the base64 body are plain ASCII, so a skip counted in characters
                // equals the same number of bytes.
                ByteArrayInputStream baos = new ByteArrayInputStream(url.getBytes());
                baos.skip(length);

                // Decoding happens as the stream is read, so the decoded image is written in
                // 512-byte chunks and never built up as a single array.
                input = new Base64InputStream(baos, Base64.DEFAULT);
                output = new FileOutputStream(destFile);

                byte[] buffer = new byte[512];
                int readCount = -1;
                // read returns -1 at the end of the data; the > 0 test also stops on a zero-length
                // read.
                while ((readCount = input.read(buffer)) > 0) {
                    output.write(buffer, 0, readCount);
                }

                scanMediaFile(context, destFile);
            } else {
                L.e(TAG, "saveUrlImageToFile() ERROR: url is null");
                return false;
            }
        } catch (Exception e) {
            retVal = false;
            L.e(TAG, e);
        } finally {
            // Each stream is closed in its own try, so a failed close on one still lets the other
            // close.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    L.e(TAG, e);
                }
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                L.e(TAG, e);
            }
        }
        return retVal;
    }
}
