/*
 * Declares the calls a presenter makes into the general travel detail screen. These cover
 * scrolling to the list, an entity view or the top, opening the image, map, facility, item-detail,
 * price-calendar and scheduler screens, and refreshing the list, prices, banners, header and
 * bottom layout. It extends TravelDetailBaseContentsView, so implementers also carry the shared
 * auth, toast, share and result calls.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.data.listitem.TravelFacilityInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageMapRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.banner.data.TravelRecommendationBannerVO;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOspLinkVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the accommodation view, content arrives as one flat list through updateList, and
 * scrolling takes a pixel position plus an offset.
 */
public interface TravelDetailContentsView extends TravelDetailBaseContentsView {

    /**
     * isScroll selects animated scrolling over an immediate jump to the item-list position.
     */
    void moveScrollToIlpPosition(boolean isScroll);

    /**
     * Scrolls so the given view is visible; the view must already be laid out inside the scrolling
     * container.
     */
    void moveScrollToEntityViewPosition(View view, boolean isScroll);

    void addToWishProduct(String productId);

    void removeToWishProduct(String productId);

    void moveScrollToTop();

    void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder intentBuilder, View view);

    void startDetailMapActivity(TravelDetailPageMapRemoteIntentBuilder.IntentBuilder intentBuilder);

    void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder intentBuilder);

    /**
     * scrollY and offset combine into the target position, and anim chooses a smooth or instant
     * move.
     */
    void scrollTo(int scrollY, int offset, boolean anim);

    void startDetailFacilityDialog(TravelFacilityInfoListItem item);

    void updateList(List<TravelListItemWrapper> list);

    /**
     * The three lists describe the same slides; the ratings-and-likes attributes are shown with
     * the images.
     */
    void updateImageSlideView(List<String> imageUrls, List<String> tags, List<TravelTextAttributeVO> averageRatingAndLikeAttributeVOS);

    void moveToItemDetailPage();

    /**
     * Takes a link object, whereas the accommodation view passes raw product id strings for the
     * same navigation.
     */
    void moveToPriceCalendarWebView(String startDate, String endDate, TravelOspLinkVO ospLinkVO, TravelLogDataInfo travelLogDataInfo);

    /**
     * Shares the start and end date and log arguments with the price-calendar call but needs no
     * link object.
     */
    void moveToTravelSchedulerWebView(String startDate, String endDate, TravelLogDataInfo travelLogDataInfo);

    /**
     * Sends the clicked item as a Serializable so it can travel in an intent or bundle.
     */
    void sendItemClickEvent(String title, Serializable item);

    void updateTitleBar(String title, boolean isHideTitleText);

    /**
     * Null is allowed; implementers must handle the case where there is no nudge.
     */
    void updateSlidingBottomFloatingNudge(@Nullable MessageBoxNudgingVO messageBoxNudging);

    void updateAboveTheFoldPriceLayout(DisplayPriceData displayPriceData);

    void updateWowCashBackSummary(TravelWowCashBackSummaryVO wowCashBackSummary, boolean isAnimation);

    void updateHeader(TravelDetailItemListHeaderSource source, boolean fromScroll);

    /**
     * Each inner list holds the text attributes for one description line.
     */
    void updateUnitPriceDescriptions(List<List<TravelTextAttributeVO>> attributeList);

    void updateRecommendationBanner(TravelRecommendationBannerVO bannerVO);

    void updateAboveTheFoldLayout(TravelDetailAboveTheFoldSource source, boolean isAds);

    /**
     * isGuide and isWowBothAuthority together choose which bottom layout to show.
     */
    void updateBottomLayout(boolean isGuide, boolean isWowBothAuthority);

    void reloadWebViewWithAuth();
}
