/*
 * Builds one click-event log record. Callers chain setters on the nested Builder and call build(),
 * and the result is read through the SchemaModel getters. The private constructor copies the
 * builder's six string values and its extra entries. getMandatory() merges fixed domain, category,
 * type, page and event keys with those six values. getId() and getVersion() return constants.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpMapClickElement implements SchemaModel {

	/**
	 * Reused on every getMandatory() call, which writes the same eleven keys into it and returns
	 * this same instance. The fields are only assigned in the constructor, so each call yields
	 * identical contents.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String feature;
	private String area;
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
		return "1392";
	}

	@Override
	public Map getMandatory() {

		// A value never set on the builder arrives here as null and is stored as a null entry,
		// which HashMap accepts.
		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "event");
		mandatoryFields.put("logType", "click");
		mandatoryFields.put("pageName", "tdp");
		mandatoryFields.put("eventName", "tdp_map_click_element");
		mandatoryFields.put("feature", feature);
		mandatoryFields.put("area", area);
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


	private TdpMapClickElement(Builder builder) {

		feature = builder.feature;
		area = builder.area;
		productId = builder.productId;
		productType = builder.productType;
		vendorItemPackageId = builder.vendorItemPackageId;
		searchId = builder.searchId;
			// putAll copies the entries into this record's own map, so a putExtra on the builder
			// after build() leaves this record unchanged.
			extraFields.putAll(builder.extraFields);
	}

	public static final class Builder {

	private String feature;
	private String area;
	private String productId;
	private String productType;
	private String vendorItemPackageId;
	private String searchId;
			private Map extraFields = new HashMap();


				/**
				 * Putting a key that already exists replaces its earlier value. The builder
				 * returns itself so calls can be chained in one expression.
				 */
				public Builder putExtra(String key, Object value) {
					extraFields.put(key, value);
					return this;
				}
		
			/**
			 * A Builder can be built more than once; each record gets its own copy of the values
			 * present at that moment.
			 */
			public TdpMapClickElement build() {
				return new TdpMapClickElement(this);
			}
				
			public Builder setFeature(String feature) {
				this.feature = feature;
			return this;
		}

		public Builder setArea(String area) {
				this.area = area;
			return this;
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
