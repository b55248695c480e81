/*
 * Builds the intent that opens a seller store. newBuilder picks the store link from the new-UI
 * experiment and logs an exposure. Callers then chain setters on the returned IntentBuilder. Its
 * putExtras override copies every stored field into the intent under fixed keys.
 */
package com.telvilia.mobile.domain.seller.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.seller.common.SellerABTest;
import com.telvilia.mobile.domain.seller.common.SellerConstants;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.common.abtest.SellerAbTestImpl;

/**
 * 판매자 스토어 원격 딥링크 생성기
 */
public class SellerStoreRemoteIntentBuilder {

	public static final String INTENT_PARAM_RECOMMENDATION_URL = "recommendation.url";
	public static final String INTENT_PARAM_BRAND_KEY = "brand.key";
	public static final String REPLACE_COMPONENT = "{componentId}";
	public static final String REPLACE_TITLE = "{title}";

	private SellerStoreRemoteIntentBuilder() {
	}

	/**
	 * Each call reads the experiment flag and logs an exposure, so calling it twice logs two
	 * exposures.
	 */
	public static IntentBuilder newBuilder() {
		SellerIntentLinkInfo sellerIntentLinkInfo;
		if (SellerABTest.isSellerStoreNewUiEnabled()) {
			sellerIntentLinkInfo = SellerIntentLinkInfo.SELLER_STORE_HOME;
		} else {
			sellerIntentLinkInfo = SellerIntentLinkInfo.SELLER_STORE;
		}
		// The exposure is logged in both branches, so users outside the new UI are counted as
		// well.
		new SellerAbTestImpl().logSellerStoreNewUi();
		return new IntentBuilder(sellerIntentLinkInfo.getUrl());
	}

	/**
	 * Each setter stores its value and returns this, so calls can be chained.
	 */
	public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

		private boolean contribution;
		private String vendorId;
		private String outboundShippingPlaceId;
		private String sourceType;
		private String vendorItemId;
		private String recommendationUrl;
		private String brandKey;
		/**
		 * Defaults to the store home, so the page type extra is present even when setPageType is
		 * never called. Setting null sends null.
		 */
		private SellerStorePageType pageType = SellerStorePageType.SELLER_STORE_HOME;
		private String categoryId;
		private String webPcid;

		/**
		 * Package-private, so code outside this package can get a builder only through newBuilder
		 * and its experiment choice.
		 */
		IntentBuilder(String link) {
			super(link);
		}

		@Override
		protected void putExtras(Intent intent) {
			// Registers a ContributionIntentProvider carrying the contribution flag each time the
			// extras are written.
			addProvider(new ContributionIntentProvider(contribution));
			// Every field is written even when it is null. The first four keys are literals such
			// as KEY_VENDOR_ID, not SellerConstants.Extra.VENDOR_ID, so the receiving screen must
			// read these exact strings.
			intent.putExtra("KEY_VENDOR_ID", vendorId);
			intent.putExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID", outboundShippingPlaceId);
			intent.putExtra("KEY_SOURCE_TYPE", sourceType);
			intent.putExtra("KEY_VENDOR_ITEM_ID", vendorItemId);
			intent.putExtra(INTENT_PARAM_RECOMMENDATION_URL, recommendationUrl);
			intent.putExtra(INTENT_PARAM_BRAND_KEY, brandKey);
			// The enum is stored as a Serializable extra, so the receiver reads it back as a
			// SellerStorePageType.
			intent.putExtra(SellerConstants.Extra.SELLER_STORE_PAGE_TYPE, pageType);
			intent.putExtra(SellerConstants.Extra.CATEGORY_ID, categoryId);
			intent.putExtra(SellerConstants.Extra.WEB_PCID, webPcid);
		}

		public IntentBuilder setPageType(SellerStorePageType pageType) {
			this.pageType = pageType;
			return this;
		}

		public IntentBuilder setVendorId(String vendorId) {
			this.vendorId = vendorId;
			return this;
		}

		public IntentBuilder setOutboundShippingPlaceId(String outboundShippingPlaceId) {
			this.outboundShippingPlaceId = outboundShippingPlaceId;
			return this;
		}

		public IntentBuilder setVendorItemId(String vendorItemId) {
			this.vendorItemId = vendorItemId;
			return this;
		}

		public IntentBuilder setSourceType(String sourceType) {
			this.sourceType = sourceType;
			return this;
		}

		public IntentBuilder setRecommendationUrl(String recommendationUrl) {
			this.recommendationUrl = recommendationUrl;
			return this;
		}

		public IntentBuilder setBrandKey(String brandKey) {
			this.brandKey = brandKey;
			return this;
		}

		public IntentBuilder setCategoryId(String categoryId) {
			this.categoryId = categoryId;
			return this;
		}

		public IntentBuilder setWebPcid(String webPcid) {
			this.webPcid = webPcid;
			return this;
		}
	}
}
