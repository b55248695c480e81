/*
 * The calls the presenter uses to drive the top banner: inflate a layout for a view type, bind the
 * main image and banner data, and animate the height open.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface TopBannerViewInterface extends SdpView {

    void inflateLayout(@NonNull String fetchViewType);

    void animateHeight(@NonNull AnimatorListenerAdapter listener);

    void bindMainImage();

    void setTopBannerData(@NonNull SdpProductBannerVO sdpProductBannerVO);
}
