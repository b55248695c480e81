/*
 * Reads a picked or captured image from a URI and packs it into a JSON string, and deletes
 * temporary image files. buildImageResult gathers three things from the URI: the base64 content
 * through the content resolver, a MIME type from the resolver or the file extension, and a file
 * name from the resolved path. deleteTempImage ignores content-scheme URIs and deletes the file
 * behind any other URI. The status strings and request codes are shared constants for callers.
 */
package com.telvilia.mobile.commonui.web;

import android.content.ContentResolver;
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
    private static final String TAG = LiveChatImageUtil.class.getSimpleName();

    public static final String IMAGE_URI = "image_uri";

    public static final String LIVECHAT_IMAGE_PROCESS_STATUS_READY = "ready";
    public static final String LIVECHAT_IMAGE_PROCESS_STATUS_CANCELLED = "cancelled";
    public static final String LIVECHAT_IMAGE_PROCESS_STATUS_ERROR = "error";
    /**
     * The two request codes have distinct values, so a result handler can tell which image request
     * returned.
     */
    public static final int LIVECHAT_REQUEST_CODE_PICK_FROM_GALLERY = 10001;
    public static final int LIVECHAT_REQUEST_CODE_TAKE_PICTURE = 10002;

    /**
     * uri의 이미지를 Base64로 인코딩해 읽고 type, name과 함께 JSON 문자열로 반환한다.
     * 데이터, type, name 중 하나라도 비어 있으면 success='false'로 설정한다.
     */
    public static String buildImageResult(Context context, Uri uri) {
        boolean success = true;
        String imageDataUrl = readImageAsBase64(context, uri);
        if (StringUtil.isEmpty(imageDataUrl)) {
            success = false;
            imageDataUrl = "";
        }
        String type = getMimeType(context, uri);
        if (StringUtil.isEmpty(type)) {
            success = false;
            type = "";
        }
        // The name is the last segment of the resolved path. An empty name marks the result as
        // failed, but the image data is still included.
        String path = ImageUtils.getPath(context, uri);
        String name = new File(path).getName();
        if (StringUtil.isEmpty(name)) {
            success = false;
            name = "";
        }
        // Example output:
        // {"success":true,"type":"image/jpeg","name":"photo.jpg","imageDataUrl":"<base64>"}.
        // imageDataUrl holds only the base64 body, with no data: header. A failed result still
        // carries every key, with empty strings for the missing parts.
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            json.put("type", type);
            json.put("name", name);
            json.put("imageDataUrl", imageDataUrl);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        return json.toString();
    }

    /**
     * uri가 가리키는 이미지 파일을 삭제한다. content 스킴의 uri는 삭제하지 않는다.
     */
    public static void deleteTempImage(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        if (StringUtil.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
            return; // delete only external temp image files
        }
        // Failures in path resolution or deletion are only logged, so the caller gets no sign of
        // whether the file was removed.
        try {
            String path = ImageUtils.getPath(context, uri);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            L.e(TAG, e);
        }
    }

    /**
     * Asks the content resolver first, which answers for content URIs. When that gives nothing,
     * the extension in the URI string is mapped instead; for example, a URI ending in photo.jpg
     * yields image/jpeg. It can return null, which buildImageResult treats as empty.
     */
    private static String getMimeType(Context context, Uri uri) {
        String mime = context.getContentResolver().getType(uri);
        if (StringUtil.isEmpty(mime)) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (ext != null) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            }
        }
        return mime;
    }

    /**
     * Copies the stream into memory in 1024-byte chunks and returns all of its bytes, or null if a
     * read fails. The caller closes the input stream.
     */
    private static byte[] readStream(InputStream is) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] byteBuffer = new byte[1024];
        byte[] byteData = null;
        int nLength = 0;
        try {
            while ((nLength = is.read(byteBuffer)) != -1) {
                baos.write(byteBuffer, 0, nLength);
            }
            byteData = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
            L.e(TAG, e);
        }

        return byteData;
    }

    /**
     * InputStream으로부터의 데이터를 읽어 Base64 인코딩된 String으로 변환해 반환한다.
     */
    private static String readImageAsBase64(Context context, Uri uri) {
        String base64 = null;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // NO_WRAP keeps the base64 text on one line with no newlines, so it fits into the JSON
            // string as a single value.
            base64 = Base64.encodeToString(readStream(is), Base64.NO_WRAP);
        } catch (IOException e) {
            L.e(TAG, e);
        } finally {
            // The stream is closed whether or not reading succeeded. A null result makes
            // buildImageResult mark success false.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    L.e(TAG, e);
                }
            }
        }
        return base64;
    }
}
