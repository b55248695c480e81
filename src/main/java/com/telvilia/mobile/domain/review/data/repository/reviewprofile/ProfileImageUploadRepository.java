/*
 * Contract for uploading a profile image bitmap together with its upload info. uploadProfileImage
 * returns nothing, and subscribeProfileImageResult exposes ImageUploadResult values as an
 * Observable.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewprofile;

import android.graphics.Bitmap;

import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.ImageUploadResult;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface ProfileImageUploadRepository extends Repository {
    @NotNull
    Observable<ImageUploadResult> subscribeProfileImageResult();


    void uploadProfileImage(@NotNull FileUploadInfoVO fileUploadInfoVO, @NotNull Bitmap profileImage);
}
