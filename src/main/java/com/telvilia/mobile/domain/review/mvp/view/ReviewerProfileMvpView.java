/*
 * Declares what ReviewerProfilePresenter may ask of its view, as implemented by
 * ReviewerProfileMvpFragment; loadProfileBitmap is the only call that returns a value, the decoded
 * bitmap.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.graphics.Bitmap;
import android.net.Uri;

import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewMvpView;

public interface ReviewerProfileMvpView extends ReviewMvpView {
    void showImageOptions(String[] options);

    void setupClickListeners();

    void dismissDialog();

    void loginWithFacebook();

    /**
     * 선택한 사진을 bitmap 으로 변환
     *
     * @param uri 사진 이미지의 Uri
     */
    Bitmap loadProfileBitmap(Uri uri);

    void showProfile(ReviewerProfileVO reviewerProfileVO);
}
