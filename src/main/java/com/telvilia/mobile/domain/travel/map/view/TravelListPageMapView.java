/*
 * Defines the view contract for the travel list-with-map screen, which a presenter drives through
 * plain calls. The calls cover list contents and visibility, error and empty messages, the map
 * search button, filters, date and guest dialogs, destination search, carousel position and
 * pagination. The three height getters let the presenter read layout sizes back from the view.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.content.DialogInterface;
import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.map.TravelSingleListItem;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

/**
 * Extends MvpView and TravelEmptyView.TravelFailedView, so an implementation must also meet the
 * failed-view callbacks.
 */
public interface TravelListPageMapView extends MvpView, TravelEmptyView.TravelFailedView {

    void finishActivity();
    void clickItem(ListItemEntity.ItemEvent event, View view, TravelListItemWrapper item, AvailabilityStatusData status, TravelLogDataInfo log);
    void updateList(List<TravelListItemWrapper> list);
    void notifyDataSetChanged();
    void showNetworkFailMessage();
    void showNoResultMessage();
    void showList();
    void hideList();
    void showMapSearchButton();
    void hideMapSearchButton();
    void showFilterDrawer();
    /**
     * isGeoClick is passed through so the view can tell a location-triggered filter update from
     * other filter updates.
     */
    void updateViewByFilter(List<TravelSearchFilter> filterList, boolean isGeoClick);
    void showAdultChildDialog(CalendarSelectSource source, AdultChildData adultChildData);
    void showCalendarDialog(CalendarSelectSource source);
    /**
     * days is the number given with the calendar source when the check-in and check-out text is
     * refreshed.
     */
    void updateCheckInCheckOutString(CalendarSelectSource source, int days);
    void updateDestination(String destination);
    void updateSelectedFilterCount(int filterCount);
    void showSelectDialog(List<TravelSingleListItem> itemList, DialogInterface.OnClickListener clickListener);
    void showDestinationSearch(final KeywordData destinationData, String placeTypeKey, List<String> placeTypeValueList);
    /**
     * smooth chooses an animated or an immediate carousel move to pos, with height supplied by the
     * caller.
     */
    void moveCarouselToPosition(int pos, int height, boolean smooth);

    void updateNextDataProgressBar(boolean visible);

    void updatePagination(TravelPaginationVO travelPaginationVO);

    void activateMapFragment();

    /**
     * The three height getters return pixel measurements owned by the view, so their values depend
     * on the layout having been measured.
     */
    int getMapTotalViewHeight();

    int getMapAboveViewHeight();

    int getMapBelowViewHeight();
}
