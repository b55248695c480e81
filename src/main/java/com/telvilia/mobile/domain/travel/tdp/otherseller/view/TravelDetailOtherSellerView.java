/*
 * Defines the callbacks an MVP presenter calls on the other-seller screen: closing, list setup and
 * content, the header with its filters, the representative price, and moving to an item page. It
 * also extends MvpView and ClosedSaleNoResultsFoundsAble.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.view.ClosedSaleNoResultsFoundsAble;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelDetailOtherSellerView extends MvpView, ClosedSaleNoResultsFoundsAble {

    void finishActivity();
    void initList();

    void updateHeader(String subTitle, List<List<TravelTextAttributeVO>> descTexts, List<SearchFilterVO> filters);
    void updateList(List<TravelListItemWrapper> items);
    /**
     * The fragment does not draw this price itself; it forwards it as an event to
     * TravelDetailContentsFragment.
     */
    void updateRepresentativePrice(PriceVO representativePrice);

    void moveToItemDetailPage(TravelIlpVendorItemListItem itemData, CalendarSelectSource selectSource);
}
