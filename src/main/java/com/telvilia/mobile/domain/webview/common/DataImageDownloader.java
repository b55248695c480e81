/*
 * Saves an image given as a base64 data URL (PNG, JPG or JPEG header) into Downloads as an
 * AsyncTask, then reports the outcome with a toast or a failure popup. saveImage is the entry
 * point: when the resolved activity implements the marker interface and storage counts as
 * writable, it first requests WRITE_EXTERNAL_STORAGE; otherwise it starts the task at once.
 * doInBackground writes through MediaStore on Android Q and above, and below that through a direct
 * file followed by a media-scan broadcast. Both paths find the InlinedImageType, skip its header
 * length and base64-decode the rest into the output in chunks.
 */
package com.telvilia.mobile.domain.webview.common;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Base64InputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangDetailActivityMarker;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataImageDownloader extends AsyncTask<Void, Void, Boolean> {

    private static final String LOG_TAG = "DataImageDownloader";

    /**
     * Used both for writing on the worker thread and for the toast or popup on the main thread
     * afterwards.
     */
    private Context context;
    /**
     * The full data URL including its header; it is decoded in place, never fetched.
     */
    private String url;

    public DataImageDownloader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    private static boolean isExternalStorageWritable() {
        // True when primary external storage is mounted or is not removable. It picks the folder
        // in createDownloadFile and decides whether saveImage requests permission first.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable();
    }

    /**
     * Builds schedule_<timestamp>.<extension> with a per-second timestamp; only the MediaStore
     * path uses it.
     */
    private static String createTimestampFileName(String extension) {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return "schedule_" + timestamp + "." + extension;
    }

    private static File createDownloadFile(String extension) {
        // Uses the public Downloads directory when storage counts as writable, and otherwise a
        // Downloads folder under the data directory.
        File root = isExternalStorageWritable()
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : new File(Environment.getDataDirectory(), Environment.DIRECTORY_DOWNLOADS);
        if (!root.exists()) {
            root.mkdir();
        }

        String simpleFileName = "schedule_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Tries the plain name, then suffixes " (1)" through " (99)", returning the first name
        // that does not exist yet, e.g. schedule_<timestamp> (1).png when the plain name is taken.
        // After 100 taken names it returns null.
        for (int index = 0; index < 100; index++) {
            String suffix = "";
            if (index > 0) {
                suffix = " (" + index + ")";
            }
            String fileName = simpleFileName + suffix + "." + extension;
            File file = new File(root, fileName);
            if (!file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * Pre-Q path: writes straight to a File, then broadcasts a media scan. It returns false on a
     * null URL, an unknown header or any logged exception.
     */
    public static boolean saveBase64ImageToFile(Context context, String url) {
        if (url == null) {
            L.error(LOG_TAG, "saveUrlImageToFile() ERROR: url is null");
            return false;
        }

        Base64InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // 파일 유형 확인
            com.telvilia.mobile.domain.webview.common.DataImageDownloader.InlinedImageType imageType = com.telvilia.mobile.domain.webview.common.DataImageDownloader.InlinedImageType.findBy(url);
            if (imageType == null) {
                L.error(LOG_TAG, "saveUrlImageToFile() ERROR: invalid format");
                return false;
            }

            // 파일 이름 설정
            File file = createDownloadFile(imageType.getExtension());
            L.debug(LOG_TAG, "saveUrlImageToFile() target file=", file);


            // 스트림데이터로 변환하여 파일에 저장
            InputStream is = new ByteArrayInputStream(url.getBytes());
            // Example: a PNG URL skips the 22 characters of "data:image/png;base64," so only the
            // payload reaches the decoder.
            is.skip(imageType.getHeaderLength());

            // Base64InputStream built with these two arguments decodes while reading, so the loop
            // writes raw image bytes.
            inputStream = new Base64InputStream(is, Base64.DEFAULT);
            fos = new FileOutputStream(file);

            byte[] buffer = new byte[512];

            int readBytes;
            while ((readBytes = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, readBytes);
            }

            // 이미지를 갤러리에 추가 처리
            scanMediaFile(context, file);
            return true;

        } catch (Exception e) {
            L.warn(LOG_TAG, e);
            return false;

        } finally {
            // Both streams are closed here on success and on failure; an IOException while closing
            // is only logged and does not change the returned value.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                L.warn(LOG_TAG, e);
            }
        }
    }

    /**
     * Q-and-above path: finds the type, builds a timestamped display name and hands off to
     * writeImageToMediaStore.
     */
    private static boolean saveImageWithMediaStore(Context context, String url) {
        InlinedImageType imageType = InlinedImageType.findBy(url);
        if (imageType == null) {
            L.error(LOG_TAG, "saveUrlImageToFile() ERROR: invalid format");
            return false;
        }

        // 파일 이름 설정
        String fileName = createTimestampFileName(imageType.getExtension());
        return writeImageToMediaStore(context, url, fileName, imageType.getHeaderLength());
    }

    private static boolean writeImageToMediaStore(Context context, String url, String fileName, int headerLength) {
        Base64InputStream inputStream = null;
        OutputStream os = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            // IS_PENDING 1 keeps the new Downloads entry hidden from other apps until it is
            // cleared after writing.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);

            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                L.error(LOG_TAG, "Failed to create file uri");
                return false;
            }

            os = contentResolver.openOutputStream(uri);
            if (os == null) {
                L.error(LOG_TAG, "Failed to open stream");
                // The inserted row is deleted when no stream can be opened, so no empty entry is
                // left behind.
                contentResolver.delete(uri, null, null);
                return false;
            }

            // 스트림데이터로 변환하여 파일에 저장
            InputStream is = new ByteArrayInputStream(url.getBytes());
            is.skip(headerLength);

            inputStream = new Base64InputStream(is, Base64.DEFAULT);
            byte[] buffer = new byte[8192];

            int readBytes;
            while ((readBytes = inputStream.read(buffer)) > 0) {
                os.write(buffer, 0, readBytes);
            }

            // Clearing drops the name, type and path, so the update only sets IS_PENDING back to
            // 0, which publishes the entry.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentResolver.update(uri, values, null, null);
            return true;
        } catch (Exception e) {
            L.warn(LOG_TAG, e);
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                L.warn(LOG_TAG, e);
            }
        }
    }

    /**
     * Asks the media scanner to index the written file so it appears in galleries; a null file is
     * ignored.
     */
    private static void scanMediaFile(Context context, File file) {
        if (file == null) {
            return;
        }

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Chooses the save path by SDK level. Any exception leaves result false, so onPostExecute
     * always receives a non-null value.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                result = saveImageWithMediaStore(context, url);
            } else {
                result = saveBase64ImageToFile(context, url);
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    /**
     * Runs on the main thread: true shows a success toast and false a one-button failure popup.
     * Errors while showing either are logged, not thrown.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        try {
            if (result) {
                ToastUtil.showResourceMessage(context, R.string.save_success, false);
            } else {
                TouchHookDispatcher.showDialog(Popup.with(context)
                        .setMessageResId(R.string.save_fail)
                        .setRightButton(DialogButtonInfo.createPrimaryTextButton(context.getString(R.string.str_identify), null))
                        .create());
            }
        } catch (Exception ex) {
            L.warn(LOG_TAG, ex);
        }
        super.onPostExecute(result);
    }

    /**
     * Uses the shared thread pool instead of AsyncTask's default serial executor, so several saves
     * can run at once.
     */
    private AsyncTask executeInBackground(Void... args) {
        return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
    }

    public static void saveImage(Activity activity, String url) {
        // The marker check uses the activity returned by findActivity, while the fallback branch
        // passes the original activity to the task.
        final Activity targetActivity = ActivityUtil.findActivity(activity);

        // On this branch the task starts only from the granted callback. Denial shows a toast,
        // never-ask-again opens the settings dialog, 100 is the request code, and the built
        // request is handed to the activity through setStoragePermission.
        if (targetActivity instanceof CoupangDetailActivityMarker && isExternalStorageWritable()) {
            ((CoupangDetailActivityMarker) targetActivity).setStoragePermission(
                    RuntimePermissions.with(targetActivity)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(new RuntimePermissions.Callback() {
                                @Override
                                public void call() {
                                    new com.telvilia.mobile.domain.webview.common.DataImageDownloader(targetActivity, url).executeInBackground();
                                }
                            })
                            .onDenied(new RuntimePermissions.Callback() {
                                @Override
                                public void call() {
                                    ToastUtil.showMessage(targetActivity, targetActivity.getString(R.string.permission_denied), false);
                                }
                            })
                            .onNeverAskAgain(new RuntimePermissions.Callback() {
                                @Override
                                public void call() {
                                    PermissionHelper.showSettingsDialog(targetActivity);
                                }
                            })
                            .request(100));
        } else {
            // Other activities, or storage that is not writable, start the save without any
            // permission request.
            new com.telvilia.mobile.domain.webview.common.DataImageDownloader(activity, url).executeInBackground();
        }
    }

    /**
     * Known data-URL headers, each paired with the extension used for the saved file. JPG and JPEG
     * have different headers (22 and 23 characters) but both save as jpg.
     */
    enum InlinedImageType {
        PNG("data:image/png;base64,", "png"),
        JPG("data:image/jpg;base64,", "jpg"),
        JPEG("data:image/jpeg;base64,", "jpg");

        /**
         * Returns the first type in declaration order whose header is a case-sensitive prefix of
         * the URL, or null when none matches.
         */
        @Nullable
        public static InlinedImageType findBy(@NonNull final String url) {
            for (InlinedImageType format : values()) {
                if (url.startsWith(format.header)) {
                    return format;
                }
            }
            return null;
        }

        @NonNull private final String header;
        @NonNull private final String extension;

        InlinedImageType(@NonNull final String header, @NonNull final String extension) {
            this.header = header;
            this.extension = extension;
        }

        @NonNull
        public String getExtension() {
            return extension;
        }

        /**
         * Number of characters to skip before the base64 payload starts.
         */
        public int getHeaderLength() {
            return header.length();
        }
    }
}
