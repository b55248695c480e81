/*
 * Opens the travel gateway page from a scheme URI. handleScheme passes the pageName parameter as
 * the title, or null when it is empty, to openGatewayPage. The same method is also reached from
 * TravelGatewayPageCategoryCallback through the static openGatewayPageFor. openGatewayPage reads
 * the product, keyword, date and channel parameters and builds an AvailabilityStatusData. It then
 * feeds a TravelSearchCondition and log info to TravelGatewayPageRemoteIntentBuilder and starts
 * it.
 */
package com.telvilia.mobile.domain.travel.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.domain.travel.common.model.KeywordData;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelDateSearchType;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelGatewayPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.model.TravelSearchCondition;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelPageSchemeParserUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelGatewayPageSchemeParser {

	private final CampaignLogProvider campaignLogProvider;

	public TravelGatewayPageSchemeParser(final CampaignLogProvider campaignLogProvider) {
		this.campaignLogProvider = campaignLogProvider;
	}

	/**
	 * Static bridge that lets the callback in this package reach the private openGatewayPage;
	 * parser must be non-null.
	 */
	static void openGatewayPageFor(final TravelGatewayPageSchemeParser parser, final Context context, final Uri schemeUri, final String title) {
		parser.openGatewayPage(context, schemeUri, title);
	}

	public void handleScheme(final Context context, final Uri schemeUri) {
		if (schemeUri == null || StringUtil.isEmpty(schemeUri.toString())) {
			return;
		}

		// Both branches open the page. An empty pageName only turns into a null title instead of
		// stopping the launch.
		String pageName = schemeUri.getQueryParameter("pageName");
		if(StringUtil.isNotEmpty(pageName)) {
			openGatewayPage(context, schemeUri, pageName);
		} else {
			openGatewayPage(context, schemeUri, null);
		}
	}

	private void openGatewayPage(final Context context, final Uri schemeUri, String title) {
		// The guard is repeated here because openGatewayPageFor reaches this method without
		// passing through handleScheme's check.
		if (schemeUri == null || StringUtil.isEmpty(schemeUri.toString())) {
			return;
		}

		String productType = schemeUri.getQueryParameter("productType");
		String linkCode = schemeUri.getQueryParameter("linkCode");
		String keyword = schemeUri.getQueryParameter("keyword");

		String startDate = schemeUri.getQueryParameter("startDate");
		String endDate = schemeUri.getQueryParameter("endDate");

		String start = schemeUri.getQueryParameter("start");
		String period = schemeUri.getQueryParameter("period");

		String channel = schemeUri.getQueryParameter("channel");
		String pageType = schemeUri.getQueryParameter("pageType");

		boolean fromSearchAds3 = campaignLogProvider.isCampaignFormat(schemeUri);
		// Only the exact value "home" marks a home gateway and selects the "travel_home_gateway"
		// log label. Any other value, or none, counts as a category gateway.
		boolean gatewayHome = "home".equals(pageType);
		// A missing or empty channel becomes "scheme", so the log info always carries a channel.
		if(!StringUtil.isNotEmpty(channel)) {
			channel = "scheme";
		}

		// The status must exist before the search condition is built, because the calendar select
		// source reads its start and end dates.
		AvailabilityStatusData status = createAvailabilityStatus(productType, startDate, endDate, start, period, fromSearchAds3);
		TravelGatewayPageRemoteIntentBuilder.IntentBuilder remoteIntentBuilder = TravelGatewayPageRemoteIntentBuilder.newBuilder()
				.setSearchCondition(TravelSearchCondition.create()
						.setTitle(title)
						.setProductType(productType)
						.setKeywordData(KeywordData.create(keyword))
						.setLinkCode(linkCode)
						.setCalendarSelectSource(TravelSearchCondition.createCalendarSelectSource(TravelProductType.findType(productType),
								status.getStartDate(), status.getEndDate()))
						.setAdultChildData(AdultChildData.create())
						.setGatewayHome(gatewayHome))
				.setFromSearchAds3(fromSearchAds3)
				.setLogDataInfo4(new TravelLogDataInfo()
						.setSearchKeyword(keyword)
						.setLogLabel(gatewayHome ? "travel_home_gateway" : "travel_category_gateway")
						.setLinkCode(linkCode)
						.setChannel(channel));

		// The status is attached only when isNotEmpty reports data; otherwise the builder goes
		// without it.
		if (status.isNotEmpty()) {
			remoteIntentBuilder.setStatusData4(status);
		}

		remoteIntentBuilder.start(context);
	}

	/**
	 * Ticket and tour products resolve one date from startDate or start and use it as both start
	 * and end. They pass empty times, an empty calendar-type string and no children, and use ALL
	 * when no date resolved. Other products pass null check-in, check-out, times and guests, so
	 * the util methods work only from startDate, endDate, start and period. Both branches always
	 * mark the status unavailable.
	 */
	private AvailabilityStatusData createAvailabilityStatus(final String productType,
															final String startDate, final String endDate,
															final String start, final String period,
															final boolean fromSearchAds3) {
		if (TravelProductType.findType(productType).isTicketOrTour()) {
			String startAndEndDate = TravelPageSchemeParserUtil.getSingleDate(startDate, start);
			return AvailabilityStatusData.create(startAndEndDate, startAndEndDate, "",
					"", "", ListUtil.newArrayList(), false, fromSearchAds3,
					StringUtil.isEmpty(startAndEndDate) ? TravelDateSearchType.ALL : TravelDateSearchType.NONE);

		} else {
			String checkIn = null;
			String checkOut = null;
			String startTime = null;
			String endTime = null;
			String numberOfAdults = null;
			String childrenAges = null;

			return AvailabilityStatusData.create(TravelPageSchemeParserUtil.getStartDate(checkIn, checkOut, startDate, endDate, start, period),
					TravelPageSchemeParserUtil.getEndDate(checkIn, checkOut, startDate, endDate, start, period),
					TravelPageSchemeParserUtil.getStartTime(startDate, endDate, startTime, endTime),
					TravelPageSchemeParserUtil.getEndTime(startDate, endDate, startTime, endTime),
					TravelPageSchemeParserUtil.getNumberOfAdults(numberOfAdults),
					TravelPageSchemeParserUtil.getChildrenAges(numberOfAdults, childrenAges), false, fromSearchAds3,
					TravelDateSearchType.NONE);
		}
	}
}
