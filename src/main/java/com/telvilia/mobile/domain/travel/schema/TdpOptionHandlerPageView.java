/*
 * Builds one page-view log record for the option handler page. It carries product and vendor item
 * ids, start and end date and time, product type and search id, all as plain strings. Builder
 * setters feed build(), whose private constructor copies the values and any extra entries.
 * getMandatory() writes four fixed keys and the nine values into one reused map. No date or time
 * is parsed or checked, so the text the caller set is logged as it stands.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpOptionHandlerPageView implements SchemaModel {

	/**
	 * Every getMandatory() call puts the same thirteen keys and returns this instance. Fields
	 * change only in the constructor, so the contents repeat exactly.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String productId;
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
		return "1845";
	}

	@Override
	public Map getMandatory() {

		// The four fixed keys come first; a caller cannot override them through the builder,
		// because extras live in a separate map.
		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "view");
		mandatoryFields.put("logType", "page");
		mandatoryFields.put("pageName", "option_handler");
		mandatoryFields.put("productId", productId);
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


	private TdpOptionHandlerPageView(Builder builder) {

		productId = builder.productId;
		vendorItemPackageId = builder.vendorItemPackageId;
		vendorItemId = builder.vendorItemId;
		startDate = builder.startDate;
		startTime = builder.startTime;
		endDate = builder.endDate;
		endTime = builder.endTime;
		productType = builder.productType;
		searchId = builder.searchId;
			// Extras are copied so the record keeps only the entries present at build() time.
			extraFields.putAll(builder.extraFields);
	}

	/**
	 * Every setter stores its argument without checks and returns the builder. Any value never set
	 * stays null and is logged as a null entry.
	 */
	public static final class Builder {

	private String productId;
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
		
			public TdpOptionHandlerPageView build() {
				return new TdpOptionHandlerPageView(this);
			}
				
			public Builder setProductId(String productId) {
				this.productId = productId;
			return this;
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
		 * Dates and times stay separate strings; nothing combines or orders start against end.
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
