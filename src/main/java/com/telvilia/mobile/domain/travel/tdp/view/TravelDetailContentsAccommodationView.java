/*
 * Declares the calls a presenter makes into the accommodation detail screen. These cover opening
 * the price-calendar web view and the image, map and image-list screens, refreshing the price,
 * cash-back, nudge, recommendation, header and bottom sections, and adding or removing wish-list
 * entries. It extends TravelDetailBaseContentsView, which TravelDetailContentsBaseFragment
 * implements, so an implementer also inherits the shared auth, toast, share and result handling.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetListItem;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageWebViewSource;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;

import java.util.List;

/**
 * Compared with TravelDetailContentsView, scrolling here takes a single list position, and the
 * item-list and page-contents sources arrive together through updateFragments instead of as a flat
 * list.
 */
public interface TravelDetailContentsAccommodationView extends TravelDetailBaseContentsView {

    /**
     * The product ids are passed as separate vsid and pid strings, whereas the general view passes
     * a link object for the same navigation.
     */
    void moveToPriceCalendarWebView(String startDate, String endDate, String vsid, String pid, TravelLogDataInfo travelLogDataInfo);
    void reloadWebViewWithAuth();

    /**
     * The argument may be null, so implementers must handle a missing nudge, for instance by
     * hiding it.
     */
    void updateSlidingBottomFloatingNudge(@Nullable MessageBoxNudgingVO messageBoxNudging);
    void updateWowCashBackSummary(TravelWowCashBackSummaryVO wowCashBackSummary, boolean isAnimation);
    void updateAboveTheFoldPriceLayout(DisplayPriceAccommodationData displayPriceData);

    /**
     * The list item must be non-null; implementers need no null guard.
     */
    void updateRecoWidget(@NonNull TravelRecoWidgetListItem listItem);

    void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder intentBuilder, View view);
    void startDetailMapActivity(TravelDetailPageMapRemoteIntentBuilder.IntentBuilder intentBuilder);
    void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder intentBuilder);

    /**
     * position is a list index, not a pixel offset; anim selects a smooth or immediate scroll.
     */
    void scrollTo(int position, boolean anim);
    void addToWishProduct(String productId);
    void removeToWishProduct(String productId);
    void updatePriceCalendar();

    /**
     * Both sources are required non-null and come in one call, so an implementer can refresh both
     * fragment parts from the same data.
     */
    void updateFragments(@NonNull TravelDetailItemListAccommodationSource itemListSource, @NonNull TravelDetailPageContentsAccommodationSource pageContentsSource);

    void sendItemClickEvent(String item);

    /**
     * The flag tells the implementer to keep the current title text rather than replace it with
     * title.
     */
    void updateTitleBar(String title, boolean isNotNeedUpdateTitle);

    void updateImageSlideView(List<String> images, List<String> tags);

    void updateAboveTheFoldLayout(TravelDetailAboveTheFoldAccommodationSource source, boolean isAds);

    void updateHeader(TravelDetailItemListHeaderSource source, boolean fromScroll);

    void updateWebView(TravelDetailPageWebViewSource source);

    /**
     * isAds and showScheduler together choose the bottom layout variant.
     */
    void updateBottomLayout(boolean isAds, boolean showScheduler);
}
