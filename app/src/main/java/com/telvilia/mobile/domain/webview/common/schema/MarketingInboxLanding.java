/*
 * Log schema model for an inbox campaign landing event, with the fixed id "360", version "1" and
 * four constant mandatory fields. Instances come only from the builder, because the constructor is
 * private.
 */
package com.telvilia.mobile.domain.webview.common.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** ==================================================
 * MarketingInboxLanding schema
 *** ================================================= */
public final class MarketingInboxLanding implements SchemaModel {
	private final Map mandatory = new HashMap();
	private final Map extra = new HashMap();

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public Map getExtra() {
		return extra;
	}

	@Override
	public String getId() {
		return "360";
	}

	@Override
	public Map getMandatory() {
		// The fields are written on every call instead of at construction; putting the same
		// constant keys again leaves the map as it was, so repeated calls give the same result.
		mandatory.put("domain", "marketing");
		mandatory.put("logCategory", "campaign");
		mandatory.put("logType", "landing");
		mandatory.put("eventName", "campaign_inbox");
		return mandatory;
	}

	@Override
	public String getVersion() {
		return "1";
	}

    private MarketingInboxLanding(Builder builder) {
        // The builder's extras are copied into this instance's own map, so later changes to the
        // builder's map don't reach it.
        extra.putAll(builder.extra);
    }

    public static final class Builder {
		private Map extra = new HashMap();

		public Builder() {
		}

		public MarketingInboxLanding build() {
			return new MarketingInboxLanding(this);
		}
	}
}
