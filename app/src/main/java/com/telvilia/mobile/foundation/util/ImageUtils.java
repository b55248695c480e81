/*
 * Loads an image from a URI, rotates it upright using its EXIF orientation, scales it to a target
 * width and saves it as a JPEG temp file in the external cache; it also recolors drawables.
 * saveScaledImage chains loadOrientedBitmap, scaleBitmap and saveBitmapAsFile. Each step returns
 * null on failure or on null input, so a failure anywhere ends as a null file rather than an
 * exception.
 */
package com.telvilia.mobile.foundation.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {
    private static final String logTag = ImageUtils.class.getSimpleName();

    /**
     * createBitmap sizes the result to the rotated bounds, so 90 or 270 degrees swaps width and
     * height, e.g. 4000x3000 becomes 3000x4000; filtering is enabled.
     */
    private static Bitmap rotateBitmap(Bitmap source, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return rotatedBitmap;
    }

    /**
     * createTempFile appends a unique number to the "JPEG_<timestamp>_" prefix plus ".jpg", so
     * calls within the same second still get distinct files. The ImageCache folder is created on
     * first use, and I/O errors go to the caller.
     */
    public static File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imageDir = new File(context.getExternalCacheDir(), "ImageCache");

        if (!imageDir.exists()) {
            imageDir.mkdir();
        }

        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                imageDir      /* directory */
        );
        return imageFile;
    }

    public static Bitmap loadOrientedBitmap(Context context, Uri uri) {
        if (uri.getAuthority() == null) {
            return null;
        }
        if (context == null) {
            return null;
        }

        InputStream in = null;
        try {
            if (null == context.getContentResolver()) {
                return null;
            }
            in = context.getContentResolver().openInputStream(uri);
            // EXIF is read from the resolved file path, not from the stream, so when no path
            // resolves the image is decoded unrotated. If decodeStream returns null, rotateBitmap
            // throws and the catch turns that into a null result.
            int rotate = getExifRotation(getRealPathFromUri(context, uri));
            return rotateBitmap(BitmapFactory.decodeStream(in), rotate);
        } catch (Exception e) {
            L.d(logTag, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    L.d(logTag, e);
                }
            }
        }
    }

    private static File saveBitmapAsFile(Context context, Bitmap bitmap) {

        if (null == bitmap) {
            return null;
        }

        File savedFile = saveBitmapToJpeg(context, bitmap);
        if (null == savedFile) {
            return null;
        }

        return savedFile;
    }

    public static File saveScaledImage(Context context, Uri imgFileUri, int dstWidth) {
        File savedFile = null;

        Bitmap bitmap = null;
        bitmap = loadOrientedBitmap(context, imgFileUri);
        bitmap = scaleBitmap(bitmap, dstWidth);
        savedFile = saveBitmapAsFile(context, bitmap);

        return savedFile;
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null)
            return null;

        if (uri.toString().startsWith("file://")) {
            return uri.toString().substring(7);
        }

        Cursor cursor = null;
        String result = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex("_data");
                result = cursor.getString(index);
            }
        } catch (Exception e) {
            L.d(logTag, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns clockwise degrees for rotateBitmap. A missing tag reads as normal. An unreadable
     * file leaves -1, which hits default. Flips and other orientations also give 0, so only 90,
     * 180 and 270 rotations are corrected.
     */
    private static int getExifRotation(String filePath) {

        if(StringUtil.isEmpty(filePath)) {
            return 0;
        }

        int exifOrientation = -1;
        int rotate = 0;
        try {
            ExifInterface ei = new ExifInterface(filePath);
            exifOrientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            L.d(logTag, e);
        }

        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;

            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                rotate = 0;
                break;
        }

        return rotate;
    }

    /**
     * The limit is 64 / 2 MiB = 33,554,432 bytes; a maximum heap at or below it counts as low.
     */
    private static boolean isLowMemory()
    {
        // small value to prevent OOM
        if( Runtime.getRuntime().maxMemory() <= (64L / 2 * 1024 * 1024) )
        {
            return true;
        }

        return false;
    }

    public static Bitmap scaleBitmap(Bitmap bm, int newW) {
        if (null == bm) {
            return null;
        }

        int w = bm.getWidth();
        int h = bm.getHeight();

        if (isLowMemory()) {
            newW = newW / 2;
        }

        // Height keeps the source aspect ratio: 4000x3000 scaled to width 1080 gives 1080 * 0.75 =
        // 810. On a low-memory heap the width is halved first, giving 540x405.
        int newH = (int)(newW * ((float)h / (float)w));

        try {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, newW, newH, true);
            return resizedBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes at JPEG quality 100. On any exception the partly written file is deleted and null is
     * returned. The finally block closes the stream on both paths, including after the return
     * inside try.
     */
    public static File saveBitmapToJpeg(Context context, Bitmap bitmap) {

        File imageFile = null;
        FileOutputStream fos = null;
        try {
            imageFile = createImageFile(context);
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return imageFile;
        } catch (Exception e) {
            L.d(logTag, e);
            if (null != imageFile) {
                imageFile.delete();
                imageFile = null;
            }
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    L.d(logTag, e);
                }
            }
        }

        return imageFile;
    }

    /**
     * The color is parsed from bgColor, with defaultColor as fallback, and set on a
     * ShapeDrawable's paint, a GradientDrawable or a ColorDrawable; any other type, or null, is
     * left as is.
     */
    public static void setDrawableColor(Drawable bgDrawable, String bgColor, String defaultColor) {
        if(bgDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable)bgDrawable).getPaint().setColor(ColorUtilKt.parseColorOrDefault(bgColor,defaultColor));
        } else if(bgDrawable instanceof GradientDrawable) {
            ((GradientDrawable)bgDrawable).setColor(ColorUtilKt.parseColorOrDefault(bgColor,defaultColor));
        } else if(bgDrawable instanceof ColorDrawable) {
            ((ColorDrawable)bgDrawable).setColor(ColorUtilKt.parseColorOrDefault(bgColor,defaultColor));
        }
    }
}
