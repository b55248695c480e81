/*
 * Turns the Facebook profile image into a saved file that a presenter callback can upload, and
 * forwards login errors to that callback. The image URL arrives through profileImageCallback, and
 * loadProfileImage fetches the bitmap on a worker thread and posts it back. handleProfileBitmap
 * then writes the bitmap to a file and hands it over. Login results reach callbackManagerHolder
 * only through onActivityResult. Every path reports to the shared callback field, so setCallback
 * should run before tracking starts or any login result arrives.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.wrapper.FacebookWrapper;
import com.telvilia.mobile.foundation.util.ImageUtils;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.io.File;

public class FacebookProfileInteractor implements IFacebookProfileInteractor {
    @NonNull private Context context;
    private FacebookProfileCallBack callback;
    private final FacebookWrapper.CallbackManagerHolder callbackManagerHolder;
    private final FacebookWrapper.ProfileTrackerHolder profileTrackerHolder;
    /**
     * Receives results of FacebookWrapper.requestProfileImage and of the profile tracker; onError
     * and onFailure check callback for null before using it.
     */
    private final FacebookWrapper.ProfileImageCallback profileImageCallback = new FacebookWrapper.ProfileImageCallback() {
        @Override
        public void onProfileImageUrl(final String imageUrl) {
            loadProfileImage(imageUrl);
        }

        @Override
        public void onError(final String message) {
            // On error the callback gets onProfileChanged rather than onProfileImageFailed, and
            // the message itself is only logged.
            if (callback != null) {
                callback.onProfileChanged();
            }
            L.d(getClass().getSimpleName(), message);
        }

        @Override
        public void onFailure() {
            if (callback != null) {
                callback.onProfileImageFailed();
            }
        }
    };

    public FacebookProfileInteractor(@NonNull final Context context) {
        this.context = context;

        // onSuccess does nothing, so only errors reach the callback; onError uses callback without
        // a null check, so it must be set by then.
        callbackManagerHolder = new FacebookWrapper.CallbackManagerHolder(new FacebookWrapper.LoginCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(final String message) {
                callback.onLoginError(message);
            }
        });
        FacebookWrapper.registerCallback(callbackManagerHolder);

        // The tracker reports through the same profileImageCallback that startProfileTracking
        // passes to FacebookWrapper.
        profileTrackerHolder = new FacebookWrapper.ProfileTrackerHolder();
        profileTrackerHolder.setProfileImageCallback(profileImageCallback);
    }

    @Override
    public void stopProfileTracking() {
        profileTrackerHolder.stopTracking();
    }

    @Override
    public void setCallback(final FacebookProfileCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void startProfileTracking() {
        FacebookWrapper.requestProfileImage(profileImageCallback);
    }

    @Override
    public void handleProfileBitmap(final Bitmap bitmap) {
        // Nothing is saved unless the callback has upload info, and callback must be non-null at
        // this point.
        if (bitmap == null || callback.getUploadInfo() == null) {
            return;
        }
        final File file = ImageUtils.saveBitmapToFile(context, bitmap);
        // A failed save ends here without any failure callback.
        if (file == null) {
            return;
        }
        callback.onProfileImageFile(file);
    }

    public void loadProfileImage(final String imageUrl) {
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, so loadProfileImage must be called
        // on a thread that has one.
        final Handler handler = new Handler();
        // load the bitmap off the main thread, then hand it back on the caller's thread
        new Thread(new Runnable() {
            public void run() {
                final Bitmap bitmap = ImageLoader.getInstance().load(imageUrl).getBitmap(100, 100);

                handler.post(new Runnable() {
                    public void run() {
                        handleProfileBitmap(bitmap);
                    }
                });

            }
        }).start();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any other result code is dropped and never reaches the callback manager.
        if (resultCode == Activity.RESULT_OK) {
            FacebookWrapper.onActivityResult(callbackManagerHolder, requestCode, resultCode, data);
        }
    }
}
