/*
 * Contract a detail-page screen implements so its presenter can drive it. It covers rendering
 * above-the-fold content, image slides, the title, the item list and the bottom overlay. It also
 * covers launching login, image screens, a purchase web view or checkout.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * Besides these calls, implementers also take on the MvpView and TravelFailedView contracts.
 */
public interface TravelItemDetailPageView extends MvpView, TravelEmptyView.TravelFailedView {
    void showRequestReservationAlertDialog(String errorMessage);

    void startLogin();

    void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder intent);

    void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder intent, View firstItemImageView);

    void startPurchaseWebView(String purchaseUrl);

    void updateAboveTheFoldLayout(TravelDetailAboveTheFoldSource aboveTheFoldSource, boolean addPadding);

    void updateImageSlideView(List<String> thumbnailUrls, List<String> imageUrls);

    void updateTitle(String title);

    void updateList(List<TravelListItemWrapper> entity);

    /**
     * show toggles the overlay's visibility and initialTranslationY sets its starting vertical
     * offset.
     */
    void updateBottomOverlayLayout(TravelItemDetailBottomOverlaySource bottomOverlaySource, boolean show, final int initialTranslationY);

    void updateBottomLoadingStatus(boolean isLoading);

    void finish();

    /**
     * Either argument may be null, so implementations must handle a checkout call with no endpoint
     * or no parameters.
     */
    void toCheckout(@Nullable String endPoint, @Nullable Map<String, Object> params);
}
