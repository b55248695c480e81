/*
 * Starts the system gallery picker or the camera from either an Activity or a Fragment, first
 * resolving a Context from that caller. For a camera capture it creates a timestamped temporary
 * JPEG under the external cache directory and passes it to the camera as a FileProvider output
 * URI. It then returns the file, so the caller can read it when the activity result with the same
 * request code arrives. Any caller that is neither an Activity nor a Fragment raises
 * IllegalArgumentException.
 */
package com.telvilia.mobile.commonui.device;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.commonui.R;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraIntentUtil {
    public static final String TAG = "CameraIntentUtil";

    public static void pickImageFromGallery(Object from, int requestCode) {
        Intent pickImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Context context;
        if (from instanceof Activity) {
            context = (Activity) from;
        } else if (from instanceof Fragment) {
            // A Fragment falls back to getActivity when getContext is null. If both are null, the
            // check below returns without launching anything.
            context = ((Fragment) from).getContext() != null ? ((Fragment) from).getContext() : ((Fragment) from).getActivity();
        } else {
            throw new IllegalArgumentException();
        }

        if (context == null) {
            return;
        }
        try {
            // The launch goes through the original object, so the result is delivered to that
            // Activity's or Fragment's onActivityResult with requestCode.
            if (from instanceof Activity) {
                ((Activity) from).startActivityForResult(pickImage, requestCode);
            } else {
                ((Fragment) from).startActivityForResult(pickImage, requestCode);
            }
        } catch (ActivityNotFoundException ae) {
            // When no installed app handles ACTION_PICK, a short toast is shown and nothing is
            // returned to the caller.
            Toast.makeText(context, context.getString(R.string.device_non_gallery_support), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a file URI for the file the camera will write into. When capture did not start, it
     * returns the empty Uri parsed below instead of null, so callers must test for that empty
     * result.
     */
    public static Uri captureImageUri(Object from, int requestCode, String imageUploadPath) {
        File capturedImage = startCameraCapture(from, requestCode, imageUploadPath);
        if (capturedImage != null) {
            return Uri.fromFile(capturedImage);
        }
        return Uri.parse("");
    }

    private static File createImageFile(Context context, String imageUploadPath) throws IOException {
        // File names take the form JPEG_yyyyMMdd_HHmmss_, then a random part added by
        // createTempFile, then .jpg. Two captures in the same second therefore still get distinct
        // files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = new File(context.getExternalCacheDir(), imageUploadPath);
        // mkdir creates only the last path segment and its result is ignored. If the directory
        // still does not exist, createTempFile throws IOException, which startCameraCapture turns
        // into a null result.
        if (!storageDir.exists()) storageDir.mkdir();

        return File.createTempFile(imageFileName, /* prefix */ ".jpg",         /* suffix */ storageDir      /* directory */);
    }

    /**
     * Returns the empty temporary file once the camera activity has been launched. It returns null
     * on a missing context, a file creation failure, a missing camera app or any other exception
     * during launch.
     */
    private static File startCameraCapture(Object from, int requestCode, String imageUploadPath) {
        Intent captureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Context context;
        if (from instanceof Activity) {
            context = (Activity) from;
        } else if (from instanceof Fragment) {
            context = ((Fragment) from).getContext() != null ? ((Fragment) from).getContext() : ((Fragment) from).getActivity();
        } else {
            throw new IllegalArgumentException();
        }

        if (context == null) {
            return null;
        }

        File imageFile;
        try {
            imageFile = createImageFile(context, imageUploadPath);
        } catch (IOException e) {
            return null;
        }

        // The FileProvider authority comes from the app constants, reached through a Hilt entry
        // point on the application context.
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(), CommonModuleEntryPoint.class);
        String fileProviderId = commonModuleEntryPoint.getAppConstants().getFileProviderId();
        try {
            // EXTRA_OUTPUT makes the camera write the full image into this content URI. The file
            // created above therefore stays empty until the camera finishes.
            Uri photoURI = FileProvider.getUriForFile(context, fileProviderId, imageFile);
            captureImage.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
            if (from instanceof Activity) {
                ((Activity) from).startActivityForResult(captureImage, requestCode);
            } else {
                ((Fragment) from).startActivityForResult(captureImage, requestCode);
            }
            return imageFile;
        } catch (ActivityNotFoundException e) {
            // A missing camera app gets a toast and a null result. Other exceptions, caught next,
            // return null with no message.
            Toast.makeText(context, context.getString(R.string.device_non_camera_support), Toast.LENGTH_SHORT).show();
            return null;
        } catch (Exception e) {
            return null;
        }

    }
}
