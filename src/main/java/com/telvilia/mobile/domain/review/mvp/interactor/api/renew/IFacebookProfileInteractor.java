/*
 * Defines how a presenter drives the Facebook profile interactor: it registers a
 * FacebookProfileCallBack, forwards activity results, and starts or stops profile tracking.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import android.content.Intent;
import android.graphics.Bitmap;

import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;

import java.io.File;

public interface IFacebookProfileInteractor {
    void setCallback(FacebookProfileCallBack callback);

    // callback manager
    void onActivityResult(int requestCode, int resultCode, Intent data);

    // Profile
    void startProfileTracking();

    void stopProfileTracking();

    void handleProfileBitmap(Bitmap bitmap);

    /**
     * getUploadInfo is checked before a profile bitmap is saved; a null return skips the save
     * entirely.
     */
    interface FacebookProfileCallBack {
        void onProfileChanged();
        void onProfileImageFailed();
        void onProfileImageFile(File file);
        void onLoginError(String errorMessage);
        FileUploadInfoVO getUploadInfo();
    }
}
