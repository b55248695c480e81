/*
 * Availability search state for travel: a date range with optional times, an adult count, child
 * ages, flags for calendar display and search-ad origin, and a date search type. Instances come
 * only from the static factories, which either chain the fluent setters or let Gson fill the
 * fields from JSON; the from overloads map other value objects into it. The isEqual, isEmpty and
 * hasValid predicates read these same fields. childAgesString is a cached comma form of childAges
 * that setChildAges refreshes.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tdp.data;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonAble;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueAccommodationVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelListCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;

import java.util.List;

public class AvailabilityStatusData extends Data implements JsonAble {
    private String startDate = "";
    private String endDate = "";
    /**
     * Times default to null while dates and counts default to "", so hasValidTimes stays false
     * until both times are set.
     */
    private String startTime = null;
    private String endTime = null;
    private String adultCount = "";
    /**
     * Assigned together with childAges by setChildAges, or read straight from JSON, and checked by
     * isEmpty instead of the list.
     */
    private String childAgesString = "";
    private List<String> childAges = ListUtil.newArrayList();
    private boolean showCalendar;
    private boolean fromSearchAds;
    private TravelDateSearchType dateSearchType = TravelDateSearchType.NONE;

    /**
     * Private so that callers go through create, empty, from or fromJson.
     */
    private AvailabilityStatusData() {
    }

    /**
     * Date-only variant that passes null for both times, which matches their defaults.
     */
    @NonNull
    public static AvailabilityStatusData create(final String startDate, final String endDate, final String adultCount, final List<String> childAges,
                                                final boolean showCalendar, final boolean isFromSearchAds, final TravelDateSearchType dateSearchType) {
        return create(startDate, endDate, null, null, adultCount, childAges, showCalendar, isFromSearchAds, dateSearchType);
    }

    @NonNull
    public static AvailabilityStatusData create(final String startDate, final String endDate, final String startTime, final String endTime,
                                                final String adultCount, final List<String> childAges, final boolean showCalendar, final boolean isFromSearchAds,
                                                final TravelDateSearchType dateSearchType) {
        // Goes through the fluent setters, so childAgesString is derived from childAges the same
        // way as on the other setter paths.
        return new AvailabilityStatusData()
                .setStartDate(startDate)
                .setEndDate(endDate)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setAdultCount(adultCount)
                .setChildAges(childAges)
                .setShowCalendar(showCalendar)
                .setFromSearchAds(isFromSearchAds)
                .setDateSearchType(dateSearchType);
    }

    @NonNull
    public static AvailabilityStatusData empty() {
        return new AvailabilityStatusData();
    }

    /**
     * Shallow copy: the strings and the enum are shared, and setChildAges receives the source's
     * own list, so changing one instance's list shows in the other. A null source yields a fresh
     * empty instance.
     */
    @NonNull
    public static AvailabilityStatusData from(final AvailabilityStatusData selfRefAvailabilityStatusData) {
        final AvailabilityStatusData availabilityStatusData = new AvailabilityStatusData();

        if (selfRefAvailabilityStatusData != null) {
            availabilityStatusData
                    .setStartDate(selfRefAvailabilityStatusData.getStartDate())
                    .setEndDate(selfRefAvailabilityStatusData.getEndDate())
                    .setStartTime(selfRefAvailabilityStatusData.getStartTime())
                    .setEndTime(selfRefAvailabilityStatusData.getEndTime())
                    .setAdultCount(selfRefAvailabilityStatusData.getAdultCount())
                    .setChildAges(selfRefAvailabilityStatusData.getChildAges())
                    .setShowCalendar(selfRefAvailabilityStatusData.getShowCalendar())
                    .setFromSearchAds(selfRefAvailabilityStatusData.isFromSearchAds())
                    .setDateSearchType(selfRefAvailabilityStatusData.getDateSearchType());
        }

        return availabilityStatusData;
    }

    /**
     * Null or empty input, or any exception while parsing, falls back to empty(); parse failures
     * are logged with this class as the source. Gson sets fields directly, so childAgesString
     * comes from the JSON rather than being rebuilt from childAges.
     */
    @NonNull
    public static AvailabilityStatusData fromJson(final String jsonString) {
        if (StringUtil.isNotEmpty(jsonString)) {
            try {
                return new Gson().fromJson(jsonString, AvailabilityStatusData.class);
            } catch (Exception e) {
                new InternalLogImpl().log(AvailabilityStatusData.class, e);
            }
        }

        return empty();
    }

    public String getAdultCount() {
        return adultCount;
    }

    public List<String> getChildAges() {
        return childAges;
    }

    public String getChildAgesString() {
        return childAgesString;
    }

    /**
     * The count comes from the list size, so two ages give "2"; no separate child-count field is
     * stored.
     */
    public String getChildCount() {
        return String.valueOf(CollectionUtil.size(childAges));
    }

    public TravelDateSearchType getDateSearchType() {
        return dateSearchType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean getShowCalendar() {
        return showCalendar;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The isInteger check runs first and short-circuits, so parseInt never sees a non-integer
     * string. "2" passes, while "0" and "-1" fail the > 0 test.
     */
    public boolean hasValidAdultCount() {
        return NumberUtil.isInteger(adultCount) && Integer.parseInt(adultCount) > 0;
    }

    public boolean hasValidChildAges() {
        return CollectionUtil.isNotEmpty(childAges);
    }

    /**
     * Only the start date is checked, so an empty end date still counts as valid.
     */
    public boolean hasValidDates() {
        return StringUtil.isNotEmpty(startDate);
    }

    public boolean hasValidTimes() {
        return StringUtil.allNotEmpty(startTime, endTime);
    }

    /**
     * Looks at the four string fields only; times, flags and the search type do not affect
     * emptiness.
     */
    public boolean isEmpty() {
        return StringUtil.allEmpty(startDate, endDate, adultCount, childAgesString);
    }

    /**
     * Compares dates, times, adult count, child ages and date search type; showCalendar and
     * fromSearchAds are ignored. Inside the child-age clause && binds tighter than ||, so it reads
     * as (own list empty and same size as the other's) or (same content). Two empty lists match
     * through the first branch, while ["5"] against ["5"] relies on isEqualContent.
     */
    public boolean isEqual(@NonNull final AvailabilityStatusData o) {
        return StringUtil.isEqual(startDate, o.getStartDate())
                && StringUtil.isEqual(endDate, o.getEndDate())
                && StringUtil.isEqual(startTime, o.getStartTime())
                && StringUtil.isEqual(endTime, o.getEndTime())
                && StringUtil.isEqual(adultCount, o.getAdultCount())
                && (CollectionUtil.isEmpty(childAges) && CollectionUtil.hasSameSize(childAges, o.getChildAges())
                || CollectionUtil.isEqualContent(childAges, o.getChildAges()))
                && dateSearchType == o.dateSearchType;
    }

    public boolean isFromSearchAds() {
        return fromSearchAds;
    }

    public boolean isNotEmpty() {
        return !isEmpty();
    }

    public boolean isNotEqual(@NonNull final AvailabilityStatusData o) {
        return !isEqual(o);
    }

    public AvailabilityStatusData setAdultCount(final String adultCount) {
        this.adultCount = adultCount;
        return this;
    }

    /**
     * Refreshes childAgesString together with the list, keeping the two in step for isEmpty and
     * serialization.
     */
    public AvailabilityStatusData setChildAges(final List<String> childAges) {
        this.childAges = childAges;
        this.childAgesString = DelimiterUtil.joinCollectionWith(childAges, ",");
        return this;
    }

    public AvailabilityStatusData setDateSearchType(final TravelDateSearchType dateSearchType) {
        this.dateSearchType = dateSearchType;
        return this;
    }

    /**
     * Sets all four date-time fields in one call and, unlike the other setters, returns nothing,
     * so it cannot sit in a setter chain.
     */
    public void setDateTime(final String startDate, final String endDate, final String startTime, final String endTime) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public AvailabilityStatusData setEndDate(final String endDate) {
        this.endDate = endDate;
        return this;
    }

    public AvailabilityStatusData setEndTime(final String endTime) {
        this.endTime = endTime;
        return this;
    }

    public AvailabilityStatusData setFromSearchAds(final boolean fromSearchAds) {
        this.fromSearchAds = fromSearchAds;
        return this;
    }

    public AvailabilityStatusData setShowCalendar(final boolean showCalendar) {
        this.showCalendar = showCalendar;
        return this;
    }

    public AvailabilityStatusData setShowCalendarAndFromSearchAds(final boolean showCalendar, final boolean fromSearchAds) {
        this.showCalendar = showCalendar;
        this.fromSearchAds = fromSearchAds;
        return this;
    }

    /**
     * Writes startDate; the accommodation and list mappings fill it from check-in values.
     */
    public AvailabilityStatusData setStartDate(final String checkInDate) {
        this.startDate = checkInDate;
        return this;
    }

    public AvailabilityStatusData setStartTime(final String startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * Serializes the fields through a new Gson instance, including childAgesString, so fromJson
     * gets the cached string back as written. Gson's default settings leave out null fields, so
     * unset times are absent from the output.
     */
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "AvailabilityStatusData{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", adultCount='" + adultCount + '\'' +
                ", childAges=" + childAges +
                ", childAgesString='" + childAgesString + '\'' +
                ", showCalendar=" + showCalendar +
                ", fromSearchAds=" + fromSearchAds +
                '}';
    }

    /**
     * Maps check-in and check-out to the date range and copies the adult count. No times are set
     * here, so they stay null. Child ages are copied only when the list is non-empty; otherwise
     * the default empty list and "" string remain.
     */
    @NonNull
    public static AvailabilityStatusData from(final TravelCurrentValueAccommodationVO selfRefAccommodationVO) {
        final AvailabilityStatusData availabilityStatusData = new AvailabilityStatusData();

        if (selfRefAccommodationVO != null) {
            availabilityStatusData
                    .setStartDate(selfRefAccommodationVO.getCheckIn())
                    .setEndDate(selfRefAccommodationVO.getCheckOut())
                    .setAdultCount(selfRefAccommodationVO.getNumberOfAdults());
            if (CollectionUtil.isNotEmpty(selfRefAccommodationVO.getChildrenAges())) {
                availabilityStatusData.setChildAges(selfRefAccommodationVO.getChildrenAges());
            }
        }

        return availabilityStatusData;
    }

    /**
     * Same mapping as the accommodation variant, but it also copies the start and end times,
     * replacing the null defaults with whatever the value object holds, including "".
     */
    @NonNull
    public static AvailabilityStatusData from(final TravelCurrentValueVO travelCurrentValueVO) {
        final AvailabilityStatusData availabilityStatusData = new AvailabilityStatusData();

        if (travelCurrentValueVO != null) {
            availabilityStatusData
                    .setStartDate(travelCurrentValueVO.getStartDate())
                    .setStartTime(travelCurrentValueVO.getStartTime())
                    .setEndDate(travelCurrentValueVO.getEndDate())
                    .setEndTime(travelCurrentValueVO.getEndTime())
                    .setAdultCount(travelCurrentValueVO.getNumberOfAdults());

            if (CollectionUtil.isNotEmpty(travelCurrentValueVO.getChildrenAges())) {
                availabilityStatusData.setChildAges(travelCurrentValueVO.getChildrenAges());
            }
        }

        return availabilityStatusData;
    }

    /**
     * Child ages are copied unconditionally here, unlike the other from overloads, and the date
     * search type is resolved from the source's raw value through TravelDateSearchType.findType.
     * Times are copied only when isUseTime is true; otherwise they stay null and hasValidTimes
     * returns false.
     */
    @NonNull
    public static AvailabilityStatusData from(final TravelListCurrentValueVO travelListCurrentValueVO, final boolean isUseTime) {
        final AvailabilityStatusData availabilityStatusData = new AvailabilityStatusData();

        if (travelListCurrentValueVO != null) {
            availabilityStatusData
                    .setStartDate(travelListCurrentValueVO.getCheckInDate())
                    .setEndDate(travelListCurrentValueVO.getCheckOutDate())
                    .setAdultCount(travelListCurrentValueVO.getNumberOfAdults())
                    .setChildAges(travelListCurrentValueVO.getChildrenAges())
                    .setDateSearchType(TravelDateSearchType.findType(travelListCurrentValueVO.getDateSearchType()));

            if (isUseTime) {
                availabilityStatusData
                        .setStartTime(travelListCurrentValueVO.getCheckInTime())
                        .setEndTime(travelListCurrentValueVO.getCheckOutTime());
            }
        }

        return availabilityStatusData;
    }
}
