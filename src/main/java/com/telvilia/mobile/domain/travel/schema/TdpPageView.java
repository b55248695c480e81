/*
 * Builds the main detail-page view record, the largest of these schemas at seventeen values.
 * Unlike the other Tdp records, eventName comes from the caller. Builder setters collect the
 * values, and the private constructor copies them with the extra entries. getMandatory() stores
 * most values as they are. It converts vendorItemId and itemId from text to long on every call, so
 * bad input never fails construction. getId() and getVersion() return constants.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpPageView implements SchemaModel {

	/**
	 * Returned by every getMandatory() call and filled in place. The two numeric id entries are
	 * recomputed from the stored strings each time, giving the same result each call.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String eventName;
	private String productId;
	private String searchQuery;
	/**
	 * Boxed Long, so a rank that was never set is logged as a null entry rather than 0.
	 */
	private Long rank;
	private String searchId;
	private String vendorItemPackageId;
	private String productType;
	private String q2cId;
	private String trAid;
	private String trCid;
	private String channel;
	private String searchGroupId;
	private String sourceType;
	private String subSourceType;
	private String omsPageId;
	private String vendorItemId;
	private String itemId;

	public static Builder newBuilder() {
		return new Builder();
	}
	
	@Override
		public Map getExtra() {
				return extraFields;
		}

	@Override
	public String getId() {
		return "1230";
	}

	@Override
	public Map getMandatory() {

		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "view");
		mandatoryFields.put("logType", "page");
		mandatoryFields.put("pageName", "tdp");
		// eventName is not fixed here; if the builder never set it, the entry is null.
		mandatoryFields.put("eventName", eventName);
		mandatoryFields.put("productId", productId);
		// The searchQuery value is logged under the short key q, not under its field name.
		mandatoryFields.put("q", searchQuery);
		mandatoryFields.put("rank", rank);
		mandatoryFields.put("searchId", searchId);
		mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
		mandatoryFields.put("productType", productType);
		mandatoryFields.put("q2cId", q2cId);
		mandatoryFields.put("trAid", trAid);
		mandatoryFields.put("trCid", trCid);
		mandatoryFields.put("channel", channel);
		mandatoryFields.put("searchGroupId", searchGroupId);
		mandatoryFields.put("sourceType", sourceType);
		mandatoryFields.put("subSourceType", subSourceType);
		mandatoryFields.put("omsPageId", omsPageId);
		// missing or non-numeric ids are logged as 0
		long tempVendorItemId = 0;
		try {
			// Long.parseLong throws NumberFormatException for null, empty, non-digit or
			// out-of-range text. For example "42" gives 42, while "9223372036854775808" (one past
			// Long.MAX_VALUE) falls back to 0.
			tempVendorItemId = Long.parseLong(vendorItemId);
		} catch (NumberFormatException ignored) {

		}
		// Stored as a boxed primitive long, so unlike the string entries this key never holds
		// null.
		mandatoryFields.put("vendorItemId", tempVendorItemId);
		// The reset matters: without it, a failed itemId parse would log the vendorItemId just
		// parsed. With vendorItemId "17" and itemId "x", itemId would be logged as 17 instead of
		// 0.
		tempVendorItemId = 0;
		try {
			tempVendorItemId = Long.parseLong(itemId);
		} catch (NumberFormatException ignored) {

		}
		mandatoryFields.put("itemId", tempVendorItemId);

		return mandatoryFields;
	}

	@Override
	public String getVersion() {
		return "7";
	}


	private TdpPageView(Builder builder) {

		eventName = builder.eventName;
		productId = builder.productId;
		searchQuery = builder.searchQuery;
		rank = builder.rank;
		searchId = builder.searchId;
		vendorItemPackageId = builder.vendorItemPackageId;
		productType = builder.productType;
		q2cId = builder.q2cId;
		trAid = builder.trAid;
		trCid = builder.trCid;
		channel = builder.channel;
		searchGroupId = builder.searchGroupId;
		sourceType = builder.sourceType;
		subSourceType = builder.subSourceType;
		omsPageId = builder.omsPageId;
		// Kept as raw text; conversion to a number is deferred to getMandatory().
		vendorItemId = builder.vendorItemId;
		itemId = builder.itemId;
			// Extras are copied so the record holds only those present at build() time.
			extraFields.putAll(builder.extraFields);
	}

	public static final class Builder {

	private String eventName;
	private String productId;
	private String searchQuery;
	private Long rank;
	private String searchId;
	private String vendorItemPackageId;
	private String productType;
	private String q2cId;
	private String trAid;
	private String trCid;
	private String channel;
	private String searchGroupId;
	private String sourceType;
	private String subSourceType;
	private String omsPageId;
	/**
	 * Accepts any string; non-numeric input only shows up later as a 0 in the logged map.
	 */
	private String vendorItemId;
	private String itemId;
			private Map extraFields = new HashMap();


				public Builder putExtra(String key, Object value) {
					extraFields.put(key, value);
					return this;
				}
		
			public TdpPageView build() {
				return new TdpPageView(this);
			}
				
			public Builder setEventName(String eventName) {
				this.eventName = eventName;
			return this;
		}

		public Builder setProductId(String productId) {
				this.productId = productId;
			return this;
		}

		/**
		 * Takes a boxed Long, so null may be passed and is logged as null.
		 */
		public Builder setRank(Long rank) {
				this.rank = rank;
			return this;
		}

		public Builder setSearchId(String searchId) {
				this.searchId = searchId;
			return this;
		}

		public Builder setVendorItemPackageId(String vendorItemPackageId) {
				this.vendorItemPackageId = vendorItemPackageId;
			return this;
		}

		public Builder setProductType(String productType) {
				this.productType = productType;
			return this;
		}

		public Builder setQ2cId(String q2cId) {
				this.q2cId = q2cId;
			return this;
		}

		public Builder setTrAid(String trAid) {
				this.trAid = trAid;
			return this;
		}

		public Builder setTrCid(String trCid) {
				this.trCid = trCid;
			return this;
		}

		public Builder setChannel(String channel) {
				this.channel = channel;
			return this;
		}

		public Builder setSearchGroupId(String searchGroupId) {
				this.searchGroupId = searchGroupId;
			return this;
		}

		public Builder setSourceType(String sourceType) {
				this.sourceType = sourceType;
			return this;
		}

		public Builder setSubSourceType(String subSourceType) {
				this.subSourceType = subSourceType;
			return this;
		}

		public Builder setOmsPageId(String omsPageId) {
				this.omsPageId = omsPageId;
			return this;
		}

		public Builder setVendorItemId(String vendorItemId) {
				this.vendorItemId = vendorItemId;
			return this;
		}

		public Builder setItemId(String itemId) {
				this.itemId = itemId;
			return this;
		}

	}
}
