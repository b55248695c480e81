/*
 * MVP view contract for a product image list: the presenter passes image data and a bottom-margin
 * position to bind, then asks the view to open the image detail screen with the tapped image and
 * caption views.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.data.ImageViewData;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelDetailPageImageListView extends MvpView {

    /**
     * 상품 이미지 뷰 세팅
     */
    void bindView(List<ImageViewData> images, int bottomMarginPos);

    /**
     * TDP 이미지 전환 액티비티 호출
     */
    void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder intentBuilder, ImageView imageView, TextView textView);

}
