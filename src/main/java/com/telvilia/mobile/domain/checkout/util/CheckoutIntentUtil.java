/*
 * Turns the extras of an Intent that opens checkout into a CheckoutIntentDTO, and builds a
 * single-item SDPRequestVendorItemDTO list from a vendor item id. parseCheckoutIntent reads
 * strings and flags by fixed extra keys and accepts serializable extras only when they have the
 * expected class. It then derives landing post data and a JSON post-params string from
 * "post_params" or the DTO's vendor items. Parse problems are sent to Crashlytics and the checkout
 * availability logger rather than thrown.
 */
package com.telvilia.mobile.domain.checkout.util;

import android.content.Intent;
import android.os.BaseBundle;

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO;
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging;
import com.telvilia.mobile.domain.checkout.common.dto.RepaymentLandingDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.LandingPostData;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SDPRequestVendorItemDTO;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckoutIntentUtil {
    private static final String TAG = PaymentIntentUtil.class.getSimpleName();

	/**
	 * Returns null for a null, empty or "0" id. Otherwise it returns a list with one item whose id
	 * is parsed by NumberUtil.parseLongOrNull and whose quantity is passed through, e.g. ("123",
	 * 2) gives one item with id 123 and quantity 2.
	 */
	public static List<SDPRequestVendorItemDTO> createVendorItemList(String vendorItemId, int vendorItemQuantity) {
		if (StringExtentionsKt.isNullOrEmpty(vendorItemId) || "0".equals(vendorItemId)) {
			return null;
		}

		SDPRequestVendorItemDTO item = new SDPRequestVendorItemDTO(
			null,
			NumberUtil.parseLongOrNull(vendorItemId),
			vendorItemQuantity,
			null,
			new ArrayList<>());

		ArrayList<SDPRequestVendorItemDTO> items = new ArrayList<>();
		items.add(item);

		return items;
	}

	public static CheckoutIntentDTO parseCheckoutIntent(Intent intent, CrashlyticsWrapper crashlyticsWrapper) {
		// A missing intent is logged as a render failure and still yields an empty DTO, so callers
		// never receive null for it.
		if (intent == null) {
			CheckoutAvailabilityLogger.INSTANCE.logWithPage(
				CspUnavailableEvent.EventType.RENDER, "checkoutPage", "noCheckoutIntent", null,
				CspUnavailableEvent.Source.NATIVE, null, new HashMap<>(), "CheckoutActivity"
			);
			return new CheckoutIntentDTO();
		}
		CheckoutIntentDTO dto = new CheckoutIntentDTO();
		dto.setIsSchemaUrl(intent.getBooleanExtra("is_schema_url", false));
		dto.setWebUrl(intent.getStringExtra("web_url"));
		final Serializable extraHeaders = intent.getSerializableExtra("extra_headers");
		// Only a HashMap is accepted and any other serializable is ignored; the raw cast leaves
		// its key and value types unchecked.
		if (extraHeaders instanceof HashMap<?, ?>) {
			dto.setExtraHeaders((HashMap)extraHeaders);
		}
		try {
			// With a web URL the redirect data is derived. Without one, every extra is written as
			// key=value; pairs, such as "type=A; subscribable=true; ", into an exception that is
			// reported to Crashlytics.
			if (!StringExtentionsKt.isNullOrEmpty(dto.getWebUrl())) {
				dto.setRedirectData();
			} else {
				final BaseBundle bundle = intent.getExtras();
				final StringBuilder builder = new StringBuilder();
				if (bundle != null) {
					for (final String key : bundle.keySet()) {
						builder.append(key)
							.append("=")
							.append(bundle.get(key))
							.append("; ");
					}
				}
				crashlyticsWrapper.logException(new Exception("CheckoutIntentDTO webUrl empty intent = " + builder));
			}
		} catch (Exception e) {
			// A failure while deriving redirect data is reported to both loggers, and parsing
			// continues with the remaining extras.
			CheckoutAvailabilityLogger.INSTANCE.logWithPage(
				CspUnavailableEvent.EventType.RENDER, "checkoutPage", "errorCheckoutIntentParseWebUrl", e.getMessage(),
				CspUnavailableEvent.Source.NATIVE, "webviewError", new HashMap<>(), "CheckoutActivity"
			);
			crashlyticsWrapper.logException(e);
		}
		dto.setAtTitle(intent.getStringExtra("at_title"));
		dto.setSubTitle(intent.getStringExtra("sub_title"));
		dto.setCheckOutType(intent.getStringExtra("type"));
		dto.setSearchKeyword(intent.getStringExtra("search_keyword"));
		dto.setDirectSubscribe(intent.getBooleanExtra("subscribable", false));
		dto.setFromNativeCart(intent.getBooleanExtra("from_native_cart", false));
		dto.setIsWebUrl(intent.getBooleanExtra("is_web_url", false));
		dto.setUserDefinedAttribute(intent.getStringExtra("userDefinedAttribute"));
		dto.setRequestVendorItems(intent.getStringExtra("requestVendorItems"));
		dto.setGiftEntry(intent.getStringExtra("giftEntry"));

		// The setter runs only when the extra exists, so otherwise the DTO keeps its own default.
		if (intent.getExtras() != null && intent.getExtras().containsKey("isGoHomeAfterPurchase")) {
			dto.setGoHomeAfterPurchase(intent.getBooleanExtra("isGoHomeAfterPurchase", true));
		}

		final Serializable postData = intent.getSerializableExtra("post_data");
		// Post data, like the other serializable extras below, is applied only when it has the
		// expected class.
		if (postData instanceof CheckoutLandingPostDataDTO) {
			dto.setPostData(((CheckoutLandingPostDataDTO)postData));
		}
		final String postParams = intent.getStringExtra("post_params");
		final String eventData = intent.getStringExtra("event_data");
		dto.setVenderItems(postParams);
		// 번들 아이템
		final String[] bundleItems = dto.getBundleItems();
		// 연관상품 아이템
		final String[] relationKey = dto.getRelationKey();

		LandingPostData landingPostData = dto.getData();
		// Existing data on the DTO is reused and extended, but its event is always overwritten
		// with "landing".
		if (landingPostData == null) {
			landingPostData = new LandingPostData();
		}
		landingPostData.event = "landing";
		// Items come from comma-separated post_params, e.g. "11,22" gives ["11", "22"]; otherwise
		// a one-element array holds the DTO's vendor items value.
		if (!StringExtentionsKt.isNullOrEmpty(postParams)) {
			landingPostData.items = postParams.split(",");
		} else {
			landingPostData.items = new String[] {dto.getVenderItems()};
		}
		// Bundle items and relation keys replace the existing arrays only when they are non-empty.
		if (bundleItems != null && bundleItems.length > 0) {
			landingPostData.bundleItems = bundleItems;
		}
		if (relationKey != null && relationKey.length > 0) {
			landingPostData.relationKey = relationKey;
		}
		if (!StringExtentionsKt.isNullOrEmpty(dto.getUserDefinedAttribute())) {
			landingPostData.eventData.put("userDefinedAttribute", dto.getUserDefinedAttribute());
		}
		// event_data is URL-decoded as UTF-8 and parsed as a JSON object whose entries are merged
		// after userDefinedAttribute, so a same-named key in it wins. Gson reads JSON numbers here
		// as Double, so 1 becomes 1.0. Any decode or parse failure, including a JSON null that
		// leaves dataMap null, is logged and leaves eventData as it was.
		if (!StringExtentionsKt.isNullOrEmpty(eventData)) {
			try {
				final String decoded = URLDecoder.decode(eventData, "UTF-8");
				final Map<String, Object> dataMap =
					JsonUtil.getGson().fromJson(decoded, new TypeToken<Map<String, Object>>(){}.getType());
				landingPostData.eventData.putAll(dataMap);
			} catch (Exception e) {
				crashlyticsWrapper.logException(e);
				CheckoutAvailabilityLogger.INSTANCE.logWithPage(
					CspUnavailableEvent.EventType.RENDER, "checkoutPage", "errorCheckoutIntentParseEventDataExtra",
					e.getMessage(), CspUnavailableEvent.Source.NATIVE, null, new HashMap<>(), "CheckoutActivity"
				);
			}
		}

		dto.setLandingPostData(landingPostData);

		// Both branches emit {"items": ..., "event": "landing"}. With post_params, items is a JSON
		// array of its comma-split parts; otherwise it is the raw vendor items string. Key order
		// follows HashMap iteration.
		if (!StringExtentionsKt.isNullOrEmpty(postParams)) {
			final Map<String, Object> objMap = new HashMap<>();
			objMap.put("items", postParams.split(","));
			objMap.put("event", "landing");
			dto.setPostParamsNew(new Gson().toJson(objMap));
		} else {
			final Map<String, Object> objMap = new HashMap<>();
			objMap.put("items", dto.getVenderItems());
			objMap.put("event", "landing");
			dto.setPostParamsNew(new Gson().toJson(objMap));
		}

		dto.setReferer(intent.getStringExtra("referrer"));

		final Serializable checkoutLandingDTO = intent.getSerializableExtra("checkoutLandingDTO");
		// The landing DTO is stored, and its post data may also set the direct flag.
		if (checkoutLandingDTO instanceof CheckoutLandingDTO) {
			final CheckoutLandingDTO landingDto = (CheckoutLandingDTO)checkoutLandingDTO;
			dto.setCheckoutLandingDTO(landingDto);
			// checkoutLandingDTO 로부터 direct 값을 추출한다.
			applyDirectFlag(landingDto, dto);
		}

		final Serializable repaymentLandingDTO = intent.getSerializableExtra("repaymentLandingDTO");
		if (repaymentLandingDTO instanceof RepaymentLandingDTO) {
			dto.setRepaymentInfo((RepaymentLandingDTO)repaymentLandingDTO);
			if (!StringExtentionsKt.isNullOrEmpty(dto.getCheckoutId())) {
				final String checkoutId = intent.getStringExtra("checkoutId");
				if (!StringExtentionsKt.isNullOrEmpty(checkoutId)) {
					dto.setCheckoutId(checkoutId);
				}
			}
		}

		// 장바구니 인터스티셜에서 주문서로 이동했을 때 장바구니에서 가져온 정보를 담고있는 객체
		final Serializable cartInterstitialOrderMapping = intent.getSerializableExtra("cartInterstitialOrderMapping");
		if (cartInterstitialOrderMapping instanceof OrderMappingLogging) {
			dto.setCartInterstitialOrderMapping((OrderMappingLogging)cartInterstitialOrderMapping);
		}

		// A missing extra counts as an organic launch.
		dto.setOrganicLaunch(intent.getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true));

		return dto;
	}

	private static void applyDirectFlag(final CheckoutLandingDTO checkoutLandingDTO, final CheckoutIntentDTO checkoutIntentDTO) {
		// direct is copied only when the post data maps it to a Boolean; a string such as "true"
		// is ignored and the DTO keeps its current value.
		if (checkoutLandingDTO.getPostData() != null && checkoutLandingDTO.getPostData().containsKey("direct") &&
			checkoutLandingDTO.getPostData().get("direct") instanceof Boolean) {
			checkoutIntentDTO.setDirect((Boolean)checkoutLandingDTO.getPostData().get("direct"));
		}
	}
}
