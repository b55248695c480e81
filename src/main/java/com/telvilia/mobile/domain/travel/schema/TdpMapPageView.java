/*
 * Builds one page-view log record for the map page. Builder setters collect four string values,
 * and build() hands the builder to the private constructor, which copies them along with any extra
 * entries. getMandatory() combines fixed domain, category, type and page keys with those values;
 * it has no eventName key, unlike the map click record. getId() and getVersion() return constants.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpMapPageView implements SchemaModel {

	/**
	 * Same map returned by every getMandatory() call; its eight keys are rewritten in place each
	 * time.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String productId;
	private String productType;
	private String vendorItemPackageId;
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
		return "1391";
	}

	@Override
	public Map getMandatory() {

		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "view");
		mandatoryFields.put("logType", "page");
		mandatoryFields.put("pageName", "tdp_map");
		mandatoryFields.put("productId", productId);
		mandatoryFields.put("productType", productType);
		mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
		mandatoryFields.put("searchId", searchId);

		return mandatoryFields;
	}

	@Override
	public String getVersion() {
		return "2";
	}


	private TdpMapPageView(Builder builder) {

		productId = builder.productId;
		productType = builder.productType;
		vendorItemPackageId = builder.vendorItemPackageId;
		searchId = builder.searchId;
			// Copied rather than shared, so one Builder can produce several records, each holding
			// the extras present at its own build() call.
			extraFields.putAll(builder.extraFields);
	}

	public static final class Builder {

	private String productId;
	private String productType;
	private String vendorItemPackageId;
	private String searchId;
			/**
			 * Entries here only reach a record through the copy in its constructor.
			 */
			private Map extraFields = new HashMap();


				public Builder putExtra(String key, Object value) {
					extraFields.put(key, value);
					return this;
				}
		
			public TdpMapPageView build() {
				return new TdpMapPageView(this);
			}
				
			public Builder setProductId(String productId) {
				this.productId = productId;
			return this;
		}

		public Builder setProductType(String productType) {
				this.productType = productType;
			return this;
		}

		public Builder setVendorItemPackageId(String vendorItemPackageId) {
				this.vendorItemPackageId = vendorItemPackageId;
			return this;
		}

		public Builder setSearchId(String searchId) {
				this.searchId = searchId;
			return this;
		}

	}
}
