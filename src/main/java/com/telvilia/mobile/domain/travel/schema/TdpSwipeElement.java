/*
 * Builds one swipe-event log record for the detail page. It carries feature, area, product, item
 * index, product type, vendor item package and search id. The Builder collects them, and build()
 * hands it to the private constructor, which copies the values and extra entries. getMandatory()
 * merges fixed domain, category, type, page and event keys with those values in one reused map.
 * The item index is stored as it was set, with no range check.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TdpSwipeElement implements SchemaModel {

	/**
	 * Each getMandatory() call writes the same twelve keys and returns this same instance.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String feature;
	private String area;
	private String productId;
	/**
	 * Boxed Long: when setItemIndex is never called, the itemIndex entry is null rather than 0.
	 */
	private Long itemIndex;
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
		return "1251";
	}

	@Override
	public Map getMandatory() {

		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "event");
		// logType swipe, together with its own eventName, is what separates this record from the
		// map click record, which shares the feature and area keys.
		mandatoryFields.put("logType", "swipe");
		mandatoryFields.put("pageName", "tdp");
		mandatoryFields.put("eventName", "tdp_swipe_element");
		mandatoryFields.put("feature", feature);
		mandatoryFields.put("area", area);
		mandatoryFields.put("productId", productId);
		mandatoryFields.put("itemIndex", itemIndex);
		mandatoryFields.put("productType", productType);
		mandatoryFields.put("vendorItemPackageId", vendorItemPackageId);
		mandatoryFields.put("searchId", searchId);

		return mandatoryFields;
	}

	@Override
	public String getVersion() {
		return "2";
	}


	private TdpSwipeElement(Builder builder) {

		feature = builder.feature;
		area = builder.area;
		productId = builder.productId;
		itemIndex = builder.itemIndex;
		productType = builder.productType;
		vendorItemPackageId = builder.vendorItemPackageId;
		searchId = builder.searchId;
			// The copy keeps later builder changes out of this record.
			extraFields.putAll(builder.extraFields);
	}

	public static final class Builder {

	private String feature;
	private String area;
	private String productId;
	private Long itemIndex;
	private String productType;
	private String vendorItemPackageId;
	private String searchId;
			private Map extraFields = new HashMap();


				public Builder putExtra(String key, Object value) {
					extraFields.put(key, value);
					return this;
				}
		
			public TdpSwipeElement build() {
				return new TdpSwipeElement(this);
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

		/**
		 * No bounds are checked; negative or null values are logged as given.
		 */
		public Builder setItemIndex(Long itemIndex) {
				this.itemIndex = itemIndex;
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
