/*
 * Sets out the operations the list page view must offer. They cover the result list and map,
 * pagination and total count, filters and sort, the search bar values for keyword, dates and guest
 * count, and the no-result state. They also cover dialogs for calendar, guests and region, and
 * navigation to items, maps, scheme URLs and destination search. Because it extends MvpView and
 * TravelEmptyView.TravelFailedView, one implementation also serves the failed-view callbacks.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelMapBoundaryVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelCategoryLinkGroupVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListNoResultMessageVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelPaginationVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelTsrpHeaderImageVO;
import com.telvilia.mobile.domain.travel.tlp.widget.guidedfilter.TravelDisplayGuidedFilter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface TravelListPageView extends MvpView, TravelEmptyView.TravelFailedView {
    void notifyDataSetChanged();
    void finishActivity();
    void showFilterDrawer();
    void updateSearchText(String mainText);
    /**
     * The CalendarSelectSource tells the view where the date change came from, and both dates
     * arrive as plain strings.
     */
    void updateStartEndDate(CalendarSelectSource calendarSelectSource, String startDate, String endDate);
    void updateCustomerCount(String customerCount);
    void updateSortText(String sort);
    void updateSelectedFilterCount(int count);
    /**
     * Takes the same wrapper list as updateList, plus a TravelMapBoundaryVO for the map.
     */
    void updateMap(TravelMapBoundaryVO travelMapBoundaryVO, List<TravelListItemWrapper> data);
    void updateList(List<TravelListItemWrapper> data);
    void moveScrollToTop();
    void updateCategoryLinkGroup(TravelCategoryLinkGroupVO categoryLinkGroupVO);
    void updatePagination(TravelPaginationVO travelPaginationVO);
    /**
     * Passes the list of display codes together with the selected category codes as one parameter
     * string.
     */
    void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> displayCodeVOList, String selectedCategoryCodeParameterStr);
    /**
     * isPagination separates an empty later page from an empty first load. hideNoHitResultView
     * takes the same flag, so a show and its matching hide should be called with equal values.
     */
    void showNoHitResultView(boolean isPagination, TravelListNoResultMessageVO messages, boolean isExpedia);
    void hideNoHitResultView(boolean isPagination);
    void showCursor();
    /**
     * Receives the full filter list, the guided filter list and the single filter currently
     * selected.
     */
    void updateViewByFilter(List<TravelSearchFilter> filterList, List<TravelDisplayGuidedFilter> guidedFilterList, TravelSearchFilter selectedFilter);
    void parseToSchemeHandler(String scheme);
    void expandFilterGroup(String filterGroupName, long filterGroupId);
    void setMapFeatureSupport(boolean isSupport);
    /**
     * Passes the click event, the clicked view and the item wrapper, together with the
     * availability and log data that belong to that click.
     */
    void clickItem(ListItemEntity.ItemEvent itemEvent, View view, TravelListItemWrapper wrapper, AvailabilityStatusData availabilityStatusData, TravelLogDataInfo travelLogDataInfo);
    void moveToMap(TravelSearchCondition travelSearchCondition, AvailabilityStatusData availabilityStatusData);
    void updateListTotalCount(int totalCount);
    void activateHeaderMapFragment();
    void moveFromScheme(String url);
    void hideCustomerLayout();
    void showListHeader();
    /**
     * Dates and guest count arrive as ready strings for the header, unlike the separate
     * updateStartEndDate and updateCustomerCount calls.
     */
    void updateHeaderStartEndDateCustomerCount(String startEndDate, String customerCount);
    void clickButtonSearch(View view);
    void updateTsrpHeaderImage(TravelTsrpHeaderImageVO travelTsrpHeaderImageVO);
    void showAdultChildDialog(CalendarSelectSource from, AdultChildData adultChildData);
    void showCalendarDialog(CalendarSelectSource from, TravelProductType productType);
    void showRegionDialog(List<TravelRentalCarDisplayCodeVO> list);
    void showFilterLoading();
    void updateSearchWizardViewType(TravelProductType limitedProductType);
    /**
     * Opens destination search with an entry point, a referral type, a paused keyword, the date
     * range string and a list of brand category strings.
     */
    void showDestinationSearch(String entryPoint, String referralType, KeywordData pausedSearchKeyword, String startEndDate, List<String> listItemsPopularBrandCategory);
}
