/*
 * Builds one category click-event log record. Unlike the Tdp records, the page name is supplied by
 * the caller, while the event name stays fixed. The Builder collects page name, channel, link code
 * and target link code. build() passes it to the private constructor, which copies those values
 * and the extra entries. getMandatory() merges them with fixed domain, category and type keys in
 * one reused map.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpCategoryClickElement implements SchemaModel {

	/**
	 * Holds the same eight keys after every getMandatory() call and is returned as the same
	 * instance.
	 */
	private final Map mandatoryFields = new HashMap();
	private final Map extraFields = new HashMap();

	private String pageName;
	private String channel;
	private String linkCode;
	private String targetLinkCode;

	public static Builder newBuilder() {
		return new Builder();
	}

	@Override
		public Map getExtra() {
				return extraFields;
		}

	@Override
	public String getId() {
		return "2151";
	}

	@Override
	public Map getMandatory() {

		mandatoryFields.put("domain", "travel");
		mandatoryFields.put("logCategory", "event");
		mandatoryFields.put("logType", "click");
		// pageName comes from the builder, so the same event can be logged from different pages.
		// An unset page is logged as null.
		mandatoryFields.put("pageName", pageName);
		mandatoryFields.put("eventName", "tgp_category_click_element");
		mandatoryFields.put("channel", channel);
		mandatoryFields.put("linkCode", linkCode);
		mandatoryFields.put("targetLinkCode", targetLinkCode);

		return mandatoryFields;
	}

	@Override
	public String getVersion() {
		return "2";
	}


	private TgpCategoryClickElement(Builder builder) {

		pageName = builder.pageName;
		channel = builder.channel;
		linkCode = builder.linkCode;
		targetLinkCode = builder.targetLinkCode;
			// Extras are copied, so the builder may be reused without affecting records already
			// built.
			extraFields.putAll(builder.extraFields);
	}

	/**
	 * Every setter stores its argument without checks and returns the builder for chaining.
	 */
	public static final class Builder {

	private String pageName;
	private String channel;
	private String linkCode;
	private String targetLinkCode;
			private Map extraFields = new HashMap();


				public Builder putExtra(String key, Object value) {
					extraFields.put(key, value);
					return this;
				}
		
			public TgpCategoryClickElement build() {
				return new TgpCategoryClickElement(this);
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

		public Builder setTargetLinkCode(String targetLinkCode) {
				this.targetLinkCode = targetLinkCode;
			return this;
		}

	}
}
