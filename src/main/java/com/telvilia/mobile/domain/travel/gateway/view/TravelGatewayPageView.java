/*
 * Screen operations a presenter calls on the gateway view. They cover the search wizards,
 * pagination, list items, the golden trip button and the no-result states, plus navigation through
 * scheme handling, scrolling and finishing. The view also takes the failed-view callbacks of the
 * travel empty view.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardContainerVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelGatewayGoldenTripButtonVO;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListNoResultMessageVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelGatewayPageView extends MvpView, TravelEmptyView.TravelFailedView {
    void updateSearchWizards(TravelSearchWizardContainerVO searchWizardContainerVO, TravelGatewaySearchCondition searchCondition);

    void updatePagination(TravelPaginationVO pagination);

    void updateList(List<TravelListItemWrapper> itemList);

    /**
     * Forwards an item event together with the item's tracking, availability status and log data,
     * so the view can handle it with all of them.
     */
    void clickItem(ListItemEntity.ItemEvent itemEvent, View view, TravelListItemWrapper itemWrapper, Object trackingData, AvailabilityStatusData statusData, TravelLogDataInfo logDataInfo);

    void notifyDataSetChanged();

    void updateGoldenTrip(TravelGatewayGoldenTripButtonVO goldenTripButtonVO);

    void changeDestination(TravelChannelKeywordCategory keywordCategory);

    void parseToSchemeHandler(String url);

    void moveScrollToTop();

    void finishActivity();

    /**
     * The flag decides whether the keyword edit button is shown along with the no-result message.
     */
    void showNoHitResultView(boolean isNeedToShowKeywordEditButton, TravelListNoResultMessageVO travelListNoResultMessageVO);

    void hideNoHitResultView();

    /**
     * showCursor and hideCursor work as a pair, as do the two no-hit view methods.
     */
    void showCursor();

    void hideCursor();
}
