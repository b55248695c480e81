/*
 * Builds one click-event log record whose page name is chosen by the caller, with a fixed event
 * name. The Builder gathers page name, channel, link code, area and feature. build() passes it to
 * the private constructor, which copies those values and any extra entries. getMandatory()
 * combines them with fixed domain, category and type keys in one reused map. getId() and
 * getVersion() return constants.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpGoldenTripClickElement implements SchemaModel {

	/**
	 * Refilled with the same nine keys by each getMandatory() call and returned as the same
	 * instance.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String pageName;
	private String channel;
	private String linkCode;
	private String area;
	private String feature;

	public static Builder newBuilder() {
		return new Builder();
	}
	
	@Override
		public Map getExtra() {
				return extraFields;
		}

	@Override
	public String getId() {
		return "2673";
	}

	@Override
	public Map getMandatory() {

		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "event");
		mandatoryFields.put("logType", "click");
		// Caller-supplied, unlike the fixed page keys of the Tdp records; null if never set.
		mandatoryFields.put("pageName", pageName);
		mandatoryFields.put("eventName", "tgp_golden_trip_click_element");
		mandatoryFields.put("channel", channel);
		mandatoryFields.put("linkCode", linkCode);
		mandatoryFields.put("area", area);
		mandatoryFields.put("feature", feature);

		return mandatoryFields;
	}

	@Override
	public String getVersion() {
		return "1";
	}


	private TgpGoldenTripClickElement(Builder builder) {

		pageName = builder.pageName;
		channel = builder.channel;
		linkCode = builder.linkCode;
		area = builder.area;
		feature = builder.feature;
			// Copying the extras means putExtra calls after build() do not reach this record.
			extraFields.putAll(builder.extraFields);
	}

	public static final class Builder {

	private String pageName;
	private String channel;
	private String linkCode;
	private String area;
	private String feature;
			private Map extraFields = new HashMap();


				/**
				 * A repeated key replaces the earlier value; null keys and values go straight into
				 * the HashMap.
				 */
				public Builder putExtra(String key, Object value) {
					extraFields.put(key, value);
					return this;
				}
		
			/**
			 * Each call makes a new record from the builder's current values, so one builder can
			 * yield several records.
			 */
			public TgpGoldenTripClickElement build() {
				return new TgpGoldenTripClickElement(this);
			}
				
			public Builder setPageName(String pageName) {
				this.pageName = pageName;
			return this;
		}

		public Builder setChannel(String channel) {
				this.channel = channel;
			return this;
		}

		public Builder setLinkCode(String linkCode) {
				this.linkCode = linkCode;
			return this;
		}

		public Builder setArea(String area) {
				this.area = area;
			return this;
		}

		public Builder setFeature(String feature) {
				this.feature = feature;
			return this;
		}

	}
}
