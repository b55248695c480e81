/*
 * Builds one page-view log record for the other-seller page, with eight string values covering
 * vendor item ids, start and end date and time, product type and search id. The Builder collects
 * them, and build() passes it to the private constructor, which copies the values and the extra
 * entries. getMandatory() merges four fixed keys with those values in a reused map. Unlike the
 * option handler record it carries no productId.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpOtherSellerPageView implements SchemaModel {

	/**
	 * Rewritten by each getMandatory() call with the same twelve keys and returned as the same
	 * instance.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String vendorItemPackageId;
	private String vendorItemId;
	private String startDate;
	private String startTime;
	private String endDate;
	private String endTime;
	private String productType;
	private String searchId;

	public static Builder newBuilder() {
		return new Builder();
	}
	
	@Override
		public Map getExtra() {
				return extraFields;
		}

	@Override
	public String getId() {
		return "2449";
	}

	@Override
	public Map getMandatory() {

		// Fixed entries first, then the builder's values; null is stored for any value left unset.
		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "view");
		mandatoryFields.put("logType", "page");
		mandatoryFields.put("pageName", "other_seller");
		mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
		mandatoryFields.put("vendorItemId", vendorItemId);
		mandatoryFields.put("startDate", startDate);
		mandatoryFields.put("startTime", startTime);
		mandatoryFields.put("endDate", endDate);
		mandatoryFields.put("endTime", endTime);
		mandatoryFields.put("productType", productType);
		mandatoryFields.put("searchId", searchId);

		return mandatoryFields;
	}

	@Override
	public String getVersion() {
		return "1";
	}


	private TdpOtherSellerPageView(Builder builder) {

		vendorItemPackageId = builder.vendorItemPackageId;
		vendorItemId = builder.vendorItemId;
		startDate = builder.startDate;
		startTime = builder.startTime;
		endDate = builder.endDate;
		endTime = builder.endTime;
		productType = builder.productType;
		searchId = builder.searchId;
			// The builder's extras are copied so later putExtra calls on it do not alter this
			// record.
			extraFields.putAll(builder.extraFields);
	}

	/**
	 * Setters store arguments unchanged and return the builder for chaining. build() may be called
	 * repeatedly, giving independent records.
	 */
	public static final class Builder {

	private String vendorItemPackageId;
	private String vendorItemId;
	private String startDate;
	private String startTime;
	private String endDate;
	private String endTime;
	private String productType;
	private String searchId;
			private Map extraFields = new HashMap();


				public Builder putExtra(String key, Object value) {
					extraFields.put(key, value);
					return this;
				}
		
			public TdpOtherSellerPageView build() {
				return new TdpOtherSellerPageView(this);
			}
				
			public Builder setVendorItemPackageId(String vendorItemPackageId) {
				this.vendorItemPackageId = vendorItemPackageId;
			return this;
		}

		public Builder setVendorItemId(String vendorItemId) {
				this.vendorItemId = vendorItemId;
			return this;
		}

		/**
		 * Text is stored as given, with no date format enforced.
		 */
		public Builder setStartDate(String startDate) {
				this.startDate = startDate;
			return this;
		}

		public Builder setStartTime(String startTime) {
				this.startTime = startTime;
			return this;
		}

		public Builder setEndDate(String endDate) {
				this.endDate = endDate;
			return this;
		}

		public Builder setEndTime(String endTime) {
				this.endTime = endTime;
			return this;
		}

		public Builder setProductType(String productType) {
				this.productType = productType;
			return this;
		}

		public Builder setSearchId(String searchId) {
				this.searchId = searchId;
			return this;
		}

	}
}
