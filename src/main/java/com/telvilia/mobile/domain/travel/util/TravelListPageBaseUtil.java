/*
 * Turns the current search values of the travel detail and list pages into calendar selection
 * models, and reads, indexes and tags the item wrappers shown in a travel list. Both builders
 * follow one pattern. A null value object yields a blank CalendarSelectSource. Otherwise the
 * period, selectable days and search type are copied, and each date string that TravelDateUtil can
 * parse becomes a CalendarDate. The list helpers act only on product items, carousel items and the
 * panorama entries inside carousels, and findItemIndex relies on isPanoramaGroupMatch to decide
 * which rows do not count toward the index a user sees.
 */
package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.domain.travel.common.model.dto.CalendarDate;
import com.telvilia.mobile.domain.travel.common.model.dto.CalendarTime;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelListCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.data.listitem.TravelBaseProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCarouselListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCmsPanoramaListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSimpleInternalTitleTextListItem;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListItemWrapperVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TravelListPageBaseUtil {

    /**
     * 선택 일정 정보를 캘린더 선택 정보로 가공하여 리턴함
     * @param productType 상품 타입
     * @param tdpCurrentValue 선택 일정 vo
     * @param dateSearchType dateSearchType
     * @return CalendarSelectSource Model
     */
    public static CalendarSelectSource buildSelectSourceFromDetail(TravelProductType productType, TravelCurrentValueVO tdpCurrentValue, String dateSearchType) {
        // A null value object still yields a blank source rather than null, so callers get an
        // object in every case.
        if (tdpCurrentValue == null) {
            return CalendarSelectSource.create();
        }

        CalendarSelectSource selectSource = CalendarSelectSource.create();
        selectSource.setProductType(productType);
        selectSource.setPeriodOfMonth(tdpCurrentValue.getCalendarPeriod());
        selectSource.setSelectableDays(tdpCurrentValue.getSearchablePeriod());
        selectSource.setDateSearchType(TravelDateSearchType.findType(dateSearchType));

        // One Calendar is reused for both dates: the start CalendarDate is created from it before
        // setTime moves it to the end date.
        Calendar calendar = Calendar.getInstance();
        Date startDate = TravelDateUtil.parseDate(tdpCurrentValue.getStartDate());
        // A start time is attached only when the start date parses, so an unparseable date leaves
        // both the start date and the start time unset even if a time string exists.
        if (startDate != null) {
            calendar.setTime(startDate);
            selectSource.setStart(CalendarDate.create(calendar));
            selectSource.setStartTime(new CalendarTime(tdpCurrentValue.getStartTime()));
        }

        Date endDate = TravelDateUtil.parseDate(tdpCurrentValue.getEndDate());
        if (endDate != null) {
            calendar.setTime(endDate);
            selectSource.setEnd(CalendarDate.create(calendar));
            selectSource.setEndTime(new CalendarTime(tdpCurrentValue.getEndTime()));
        }

        return selectSource;
    }

    /**
     * @param productType productType
     * @param tlpCurrentValue tlpCurrentValue
     * @return CalendarSelectSource
     */
    public static CalendarSelectSource buildSelectSourceFromList(TravelProductType productType, TravelListCurrentValueVO tlpCurrentValue) {
        if (tlpCurrentValue == null) {
            return CalendarSelectSource.create();
        }

        CalendarSelectSource selectSource = CalendarSelectSource.create();
        selectSource.setProductType(productType);
        selectSource.setPeriodOfMonth(tlpCurrentValue.getCalendarPeriod());
        selectSource.setSelectableDays(tlpCurrentValue.getSearchablePeriod());
        // Unlike the detail builder, the search type is read from the value object itself instead
        // of a parameter.
        selectSource.setDateSearchType(TravelDateSearchType.findType(tlpCurrentValue.getDateSearchType()));

        Calendar calendar = Calendar.getInstance();
        Date startDate = TravelDateUtil.parseDate(tlpCurrentValue.getCheckInDate());
        if (startDate != null) {
            calendar.setTime(startDate);
            selectSource.setStart(CalendarDate.create(calendar));
        }

        Date endDate = TravelDateUtil.parseDate(tlpCurrentValue.getCheckOutDate());
        if (endDate != null) {
            calendar.setTime(endDate);
            selectSource.setEnd(CalendarDate.create(calendar));
        }

        // Times are handled apart from the dates here: both check-in and check-out times must be
        // non-empty or neither is set, so a lone check-in time is dropped.
        if (StringUtil.isAllNotEmpty(tlpCurrentValue.getCheckInTime(), tlpCurrentValue.getCheckOutTime())) {
            selectSource.setStartTime(new CalendarTime(tlpCurrentValue.getCheckInTime()));
            selectSource.setEndTime(new CalendarTime(tlpCurrentValue.getCheckOutTime()));
        }

        return selectSource;
    }

    /**
     * 리스트 아이템에서 상품목록 아이템 vendor item package ID 목록을 추출
     * @param listItems 아이템 리스트
     * @param maxCount 최대로 뽑을 개수
     * @return 뽑은 vender item package ids
     */
    public static List<String> collectVendorItemPackageIds(List<TravelListItemWrapper> listItems, int maxCount) {
        if (CollectionUtil.isEmpty(listItems)) {
            return ListUtil.newList();
        }

        try {
            List<String> collected = ListUtil.newList();
            for (TravelListItemWrapper wrapper : listItems) {
                // Non-product wrappers are skipped here, so they never count toward maxCount.
                if (!(wrapper instanceof TravelBaseProductListItem)) {
                    continue;
                }
                // The limit is checked before adding, so at most maxCount ids come back. With
                // maxCount 2 and three product items, the loop returns on reaching the third
                // product, holding the first two ids.
                if (CollectionUtil.isSizeAtLeast(collected, maxCount)) { // 지정한 개수 이상이면 중단
                    return collected;
                }

                collected.add(((TravelBaseProductListItem)wrapper).getVendorItemPackageId());
            }
            return collected;
        } catch (Exception e) {
            new InternalLogImpl().log(TravelListPageBaseUtil.class, e);
            return ListUtil.newList();
        }
    }

    /**
     * index 로 아이템 리스트에서 상품 아이템을 리턴함. 상품 아이템 타입이 아니면 null 로 리턴
     * @param itemList item list
     * @param index 검색할 index
     * @return found item or null
     */
    public static TravelBaseProductListItem getProductItemAt(List<TravelListItemWrapper> itemList, int index) {
        // An out-of-range index gives null, the same result as a non-product item at a valid
        // index.
        if (CollectionUtil.isInvalidIndex(itemList, index)) {
            return null;
        }

        TravelListItemWrapper item = itemList.get(index);
        if (item instanceof TravelBaseProductListItem) {
            return (TravelBaseProductListItem)item;
        }

        return null;
    }

    /**
     * 사용자에게 보여지는 index 를 찾아서 리턴 (파노라마 그룹 아이템은 index 로 치지 않음)
     * @param itemList 아이템 리스트
     * @param targetItem 찾으려는 아이템
     * @return found item index
     */
    public static int findItemIndex(List<TravelListItemWrapper> itemList, TravelListItemWrapper targetItem) {
        // The result is a zero-based position that skips title text rows and panorama carousels,
        // so it can differ from the raw list index.
        if (CollectionUtil.isEmpty(itemList) || targetItem == null) {
            return -1;
        }

        int actualIndex = 0; // index 로 치지 않는 파노라마 그룹 아이템 개수
        final int size = itemList.size();
        // Trace: for [title, product A, product B] with target B, the title raises actualIndex to
        // 1, A is not the target, and B at i = 2 returns 2 - 1 = 1.
        for (int i = 0; i < size; ++i) {
            TravelListItemWrapper curr = itemList.get(i);

            // 파노라마 그룹 아이템은 건너뛰며 개수만 셈
            if (isPanoramaGroupMatch(curr, targetItem)) {
                ++actualIndex;
            } else if (curr instanceof TravelCarouselListItem) {
                TravelCarouselListItem carouselItem = (TravelCarouselListItem)curr;
                final int itemSize = carouselItem.getItems().size();
                for (int j = 0; j < itemSize; ++j) {
                    if (targetItem == carouselItem.getItems().get(j).getEntity()) {
                        return j;
                    }
                }
            } else if (targetItem == curr) {
                return i - actualIndex;
            }
        }

        return -1;
    }

    /**
     * index 에 해당하는 상품의 ranking 이 있다면 사용함
     * @param listItems list items
     * @param index index
     * @return ranking
     */
    public static String getRankingNoAt(List<TravelListItemWrapper> listItems, int index) {
        // An invalid index and a non-product item both give an empty string from this method's own
        // branches.
        if (CollectionUtil.isInvalidIndex(listItems, index)) {
            return "";
        }

        TravelBaseProductListItem productItem = getProductItemAt(listItems, index);
        if (productItem == null) {
            return "";
        }

        return productItem.getRankingNo();
    }

    // 타이틀 텍스트 아이템이거나, 첫번째 아이템이 파노라마인 carousel 이면 파노라마 그룹 아이템으로 판단
    private static boolean isPanoramaGroupMatch(TravelListItemWrapper curr, TravelListItemWrapper targetItem) {
        if (curr instanceof TravelSimpleInternalTitleTextListItem) {
            return true;
        }

        // When the target itself is a panorama item, panorama carousels are not treated as groups.
        // findItemIndex then searches inside them and can return the panorama's position within
        // its carousel.
        return curr instanceof TravelCarouselListItem
                && !(targetItem instanceof TravelCmsPanoramaListItem)//panorama preview는 예외
                && (CollectionUtil.isNotEmpty(((TravelCarouselListItem)curr).getItems())
                && ((TravelCarouselListItem)curr).getItems().get(0).getEntity() instanceof TravelCmsPanoramaListItem);
    }

    /**
     * Writes searchId in place on every product item and on panorama entries nested in carousels,
     * then returns the same list instance. Other carousel children and other wrapper types are
     * left as they were, and an empty list is returned unchanged.
     */
    public static List<TravelListItemWrapper> applySearchId(List<TravelListItemWrapper> convertedListItems, String searchId) {
        if (CollectionUtil.isEmpty(convertedListItems)) {
            return convertedListItems;
        }

        for (TravelListItemWrapper item : convertedListItems) {
            if (item instanceof TravelBaseProductListItem) {
                ((TravelBaseProductListItem)item).setSearchId(searchId);
            } else if (item instanceof TravelCarouselListItem) {
                List<TravelListItemWrapperVO> items = ((TravelCarouselListItem)item).getItems();

                if (CollectionUtil.isNotEmpty(items)) {
                    for (TravelListItemWrapperVO itemWrapperVO : items) {
                        TravelListItemWrapper tempItem = itemWrapperVO.getEntity();
                        if (tempItem instanceof TravelCmsPanoramaListItem) {
                            ((TravelCmsPanoramaListItem)tempItem).setSearchId(searchId);
                        }
                    }
                }
            }
        }

        return convertedListItems;
    }
}
