/*
 * Turns a detail-page scheme URI into a launch of the travel detail page. openDetailPage reads the
 * query parameters and requires productId and vendorItemPackageId. It then asks
 * checkDateAvailability whether the date parameters allow a preset calendar, and
 * createAvailabilityStatus shapes dates, times and guests into an AvailabilityStatusData. Both
 * helpers take the ticket-or-tour branch or the other branch from the same product-type flag. The
 * status, IDs and tracking fields go to TravelDetailPageRemoteIntentBuilder, which starts the page
 * on the given Context. The only state held is the CampaignLogProvider, used to detect
 * campaign-format URIs.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelPageSchemeParserUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

public class TravelDetailPageSchemeParser {

	private final CampaignLogProvider campaignLogProvider;

	public TravelDetailPageSchemeParser(final CampaignLogProvider campaignLogProvider) {
		this.campaignLogProvider = campaignLogProvider;
	}

	/**
	 * For ticket or tour products, the result is true only when startDate and start are each empty
	 * or not a valid date. For example, both null gives true, while a valid startDate gives false.
	 * For other products, both the checkIn/checkOut pair and the startDate/endDate pair must pass
	 * TravelDateUtil.isWithinBookingWindow with the same start and period.
	 */
	private boolean checkDateAvailability(final String checkIn,
										  final String checkOut,
										  final String startDate,
										  final String endDate,
										  final String start,
										  final String period,
										  final boolean productTypeTicketOrTour) {
		boolean dateAvailable = false;

		if (productTypeTicketOrTour) {
			dateAvailable = (StringUtil.isEmpty(startDate) || !CalendarUtil.isValidDate(startDate)) && (StringUtil.isEmpty(start) || !CalendarUtil.isValidDate(start));
		} else {
			dateAvailable = TravelDateUtil.isWithinBookingWindow(checkIn, checkOut, start, period, true)
					&& TravelDateUtil.isWithinBookingWindow(startDate, endDate, start, period, true);
		}

		return dateAvailable;
	}

	/**
	 * Builds the availability status that the detail page receives. The ticket-or-tour branch uses
	 * one date as both start and end, and it passes an empty calendar-type string and an empty
	 * children list. The other branch derives every value through TravelPageSchemeParserUtil from
	 * all the date, time and guest parameters.
	 */
	private AvailabilityStatusData createAvailabilityStatus(final String checkIn,
															final String checkOut,
															final String startDate,
															final String endDate,
															final String startTime,
															final String endTime,
															final String start,
															final String period,
															final String numberOfAdults,
															final String childrenAges,
															final boolean fromSearchAds3,
															final boolean productTypeTicketOrTour,
															final boolean statusAvailable) {
		String createStartDate;
		String createEndDate;
		String createStartTime;
		String createEndTime;
		String createCalendarType;

		if (productTypeTicketOrTour) {
			createStartDate = TravelPageSchemeParserUtil.getSingleDate(startDate, start);
			createEndDate = createStartDate;

			// A start time survives only if it parses with the HHmm pattern: "0930" is kept, while
			// "9:30", null or empty become "". The end time always copies the start time.
			createStartTime = !StringUtil.isEmpty(startTime) ?
					CalendarUtil.isValidDateWithPattern(startTime, "HHmm") ? startTime : "" :
					"";
			createEndTime = createStartTime;

			createCalendarType = "";

			// ALL is chosen when no single date could be resolved from startDate or start;
			// otherwise NONE.
			TravelDateSearchType dateSearchType = StringUtil.isEmpty(createStartDate) ? TravelDateSearchType.ALL : TravelDateSearchType.NONE;
			return AvailabilityStatusData.create(createStartDate, createEndDate, createStartTime, createEndTime, createCalendarType,
					ListUtil.newArrayList(), statusAvailable, fromSearchAds3, dateSearchType);

		} else {
			createStartDate = TravelPageSchemeParserUtil.getStartDate(checkIn, checkOut, startDate, endDate, start, period);
			createEndDate = TravelPageSchemeParserUtil.getEndDate(checkIn, checkOut, startDate, endDate, start, period);
			createStartTime = TravelPageSchemeParserUtil.getStartTime(startDate, endDate, startTime, endTime);
			createEndTime = TravelPageSchemeParserUtil.getEndTime(startDate, endDate, startTime, endTime);
			// The value from getNumberOfAdults fills the fifth argument of
			// AvailabilityStatusData.create, the same position that holds createCalendarType in
			// the ticket branch.
			createCalendarType = TravelPageSchemeParserUtil.getNumberOfAdults(numberOfAdults);

			return AvailabilityStatusData.create(createStartDate, createEndDate, createStartTime, createEndTime, createCalendarType,
					TravelPageSchemeParserUtil.getChildrenAges(numberOfAdults, childrenAges), statusAvailable, fromSearchAds3, TravelDateSearchType.NONE);
		}
	}

	public void openDetailPage(final Context context, final Uri schemeUri) {
		// A null URI or an empty URI string returns silently, and no page is started.
		if (schemeUri == null || StringUtil.isEmpty(schemeUri.toString())) {
			return;
		}

		String productId = schemeUri.getQueryParameter("productId");
		String vendorItemPackageId = schemeUri.getQueryParameter("vendorItemPackageId");

		// Both IDs must be non-empty, or the method returns without launching anything.
		String[] notNullParams = {productId, vendorItemPackageId};
		if (StringUtil.isAnyEmpty(notNullParams)) {
			return;
		}

		String checkIn = schemeUri.getQueryParameter("checkIn");
		String checkOut = schemeUri.getQueryParameter("checkOut");
		String startDate = schemeUri.getQueryParameter("startDate");
		String endDate = schemeUri.getQueryParameter("endDate");
		String startTime = schemeUri.getQueryParameter("startTime");
		String endTime = schemeUri.getQueryParameter("endTime");
		String numberOfAdults = schemeUri.getQueryParameter("numberOfAdults");
		String childrenAges = schemeUri.getQueryParameter("childrenAges");

		String reservationId = schemeUri.getQueryParameter("reservationId");
		String reservationType = schemeUri.getQueryParameter("reservationType");

		String productType = schemeUri.getQueryParameter("productType");
		// The image is read from the whole URI string through SchemeUtil.getQueryParameterSafe
		// rather than Uri.getQueryParameter. When productImage is empty, sdpImageUrl is tried as a
		// fallback.
		String productImage = SchemeUtil.getQueryParameterSafe(schemeUri.toString(), "productImage");
		if(TextUtils.isEmpty(productImage)) {
			productImage = SchemeUtil.getQueryParameterSafe(schemeUri.toString(), "sdpImageUrl");
		}

		// An absent showCalendar parameter counts as false.
		boolean showCalendar = schemeUri.getBooleanQueryParameter("showCalendar", false);
		String vendorItemId = schemeUri.getQueryParameter("vendorItemId");
		String itemId = schemeUri.getQueryParameter("itemId");

		String start = schemeUri.getQueryParameter("start");
		String period = schemeUri.getQueryParameter("period");

		boolean fromSearchAds3 = campaignLogProvider.isCampaignFormat(schemeUri);
		// This one flag drives both checkDateAvailability and createAvailabilityStatus, so the two
		// always take matching branches.
		boolean productTypeTicketOrTour = TravelProductType.findType(productType).isTicketOrTour();
		boolean dateAvailable = checkDateAvailability(checkIn, checkOut, startDate, endDate, start, period, productTypeTicketOrTour);

		// The status is marked available only when the URI is campaign format or showCalendar is
		// set, and the dates also pass. For example, showCalendar=true on a ticket with no dates
		// gives true.
		boolean statusAvailable = (fromSearchAds3 || showCalendar) && dateAvailable;
		AvailabilityStatusData status = createAvailabilityStatus(checkIn, checkOut, startDate, endDate, startTime, endTime, start, period, numberOfAdults,
				childrenAges, fromSearchAds3, productTypeTicketOrTour, statusAvailable);

		// The tracking parameters are copied as they are; any parameter that is absent stays null
		// on the log info.
		TravelLogDataInfo travelLogDataInfo = new TravelLogDataInfo();
		String sourceType = schemeUri.getQueryParameter("sourceType");
		String subSourceType = schemeUri.getQueryParameter("subSourceType");
		String trAid = schemeUri.getQueryParameter("trAid");
		String trCid = schemeUri.getQueryParameter("trCid");
		String omsPageId = schemeUri.getQueryParameter("omsPageId");
		travelLogDataInfo.setSourceType(sourceType);
		travelLogDataInfo.setSubSourceType(subSourceType);
		travelLogDataInfo.setTrAid(trAid);
		travelLogDataInfo.setTrCid(trCid);
		travelLogDataInfo.setOmsPageId(omsPageId);

		// prepare is called on the builder before start launches the page on the context.
		TravelDetailPageRemoteIntentBuilder.newBuilder()
				.productId(productId)
				.productType(productType)
				.vendorItemPackageId(vendorItemPackageId)
				.vendorItemId(vendorItemId)
				.itemId(itemId)
				.productImage(productImage)
				.reservationId(reservationId)
				.reservationType(reservationType)
				.availabilityStatus(status)
				.logDataInfo(travelLogDataInfo)
				.prepare()
				.start(context);
	}
}
