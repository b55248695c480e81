/*
 * Declares the calls a presenter makes on an accommodation item detail page view: closing it,
 * refreshing the above-the-fold, bottom overlay, facility, policy, image slider, handle bar and
 * title sections, and starting login, image screens, the purchase web view or checkout. Because it
 * extends MvpView and TravelEmptyView.TravelFailedView, an implementer must satisfy those
 * contracts too.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailFacilitySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPolicySource;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface TravelItemDetailPageAccommodationView extends MvpView, TravelEmptyView.TravelFailedView {

    void finish();

    void openHandleBar(@NonNull TravelHandleBarVO travelHandleBarVO);

    void showRequestReservationAlertDialog(String message);

    void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder intentBuilder, View view);

    void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder intentBuilder);

    void startLogin();

    void startPurchaseWebView(String url);

    void toCheckout(@Nullable String checkoutUrl, @Nullable Map<String, Object> data);

    void updateAboveTheFoldLayout(TravelItemDetailAccommodationAboveTheFoldSource source,  boolean isLoading);

    void updateBottomOverlayLayout(TravelItemDetailAccommodationBottomOverlaySource source, boolean isAddGap, int adultCount);

    void updateFacilityLayout(TravelItemDetailFacilitySource source);

    void updateHandleBar(@NonNull TravelHandleBarVO travelHandleBarVO);

    void updateImageSlideView(List<String> imageUrls, List<String> thumbnailUrls);

    void updatePoliciesLayout(TravelItemDetailPolicySource source);

    void updatePriceInBottomOverlayLayout(TravelItemDetailAccommodationBottomOverlaySource source, boolean hasDiscount, int adultCount);

    void updateTitle(String title);
}
