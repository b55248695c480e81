/*
 * Turns an image picked for live chat into a JSON string for the web page. toJsonResult reads the
 * Uri's bytes through the ContentResolver and Base64-encodes them, resolves a MIME type, and takes
 * the file name from the path ImageUtils resolves. It writes these under success, type, name and
 * imageDataUrl, and any piece that comes back empty sets success to false and is written as an
 * empty string. deleteTempFile removes the file behind a non-content Uri, and the public constants
 * give request codes, status words and an extra key for callers.
 */
package com.telvilia.mobile.domain.webview.common;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveChatImageUtil {
    public static final int LIVECHAT_REQUEST_CODE_PICK_FROM_GALLERY = 10001;
    public static final int LIVECHAT_REQUEST_CODE_TAKE_PICTURE= 10002;
    public static final String LIVECHAT_IMAGE_PROCESS_STATUS_READY = "ready";
    public static final String LIVECHAT_IMAGE_PROCESS_STATUS_ERROR = "error";
    public static final String LIVECHAT_IMAGE_PROCESS_STATUS_CANCELLED = "cancelled";
    public static final String IMAGE_URI = "image_uri";
    private static final String logTag="LiveChatImageUtil";

    /**
     * Returns null instead of throwing when the stream cannot be opened; NO_WRAP keeps the Base64
     * text on one line with no newline characters.
     */
    private static String readUriAsBase64(Context c, Uri uri) {
        String result = null;
        InputStream inputStream = null;

        try {
            inputStream = c.getContentResolver().openInputStream(uri);
            result = Base64.encodeToString(readAllBytes(inputStream), Base64.NO_WRAP);
        } catch (IOException e) {
            L.d(logTag,e);
        } finally {
            // Closing in finally releases the stream whether or not encoding worked; a failing
            // close is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    L.d(logTag,new Object[]{e});
                }
            }
        }
        return result;
    }

    /**
     * Prefers the type the ContentResolver reports; when that is empty it falls back to the
     * extension in the Uri string, e.g. a Uri ending in .png maps through MimeTypeMap to
     * image/png. Can return null when neither source knows the type.
     */
    private static String getMimeType(Context c, Uri uri) {
        String mimeType = c.getContentResolver().getType(uri);

        if(StringUtil.isEmpty(mimeType)) {
            String filename = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (filename != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename);
            }
        }
        return mimeType;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; an IOException is logged and
     * null is returned.
     */
    private static byte[] readAllBytes(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        byte[] result = null;
        try {
            for (int len; (len = inputStream.read(buf)) != -1; )
                outputStream.write(buf, 0, len);
            result = outputStream.toByteArray();
            outputStream.close();
        } catch (IOException e) {
            L.d(logTag,e);
        }
        return result;
    }

    public static void deleteTempFile(Context c, Uri uri){
        if(uri==null) {
            return;
        }
        // Content Uris are left untouched; only other schemes are resolved to a file path and
        // deleted, and any failure there is only logged.
        if(StringUtil.isEqual(uri.getScheme(), "content")) {
            return;
        }

        try {
            String path = ImageUtils.getRealPathFromUri(c, uri);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }catch (Exception e){
            L.d(logTag,new Object[]{e});
        }
    }

    public static String toJsonResult(Context c, Uri uri){
        JSONObject result = new JSONObject();
        // imageDataUrl holds bare Base64 text with no data: prefix.
        String imageDataUrl=readUriAsBase64(c,uri);
        boolean success=true;
        String mimeType=getMimeType(c,uri);
        String path=ImageUtils.getRealPathFromUri(c, uri);
        String filename=new File(path).getName();

        // Example: if the type lookup returns null but the bytes and name are fine, the JSON has
        // success false, type as an empty string, and the real name and data.
        if(StringUtil.isEmpty(imageDataUrl)) {
            success=false;
            imageDataUrl="";
        }

        if(StringUtil.isEmpty(mimeType)) {
            success=false;
            mimeType="";
        }

        if(StringUtil.isEmpty(filename)) {
            success=false;
            filename="";
        }

        try {
            result.put("success", success);
            result.put("type", mimeType);
            result.put("name", filename);
            result.put("imageDataUrl", imageDataUrl);
        }catch (JSONException e){
            L.d(logTag,new Object[]{e});
        }
        return result.toString();
    }
}
