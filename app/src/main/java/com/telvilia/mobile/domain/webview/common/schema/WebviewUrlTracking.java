/*
 * Log schema model for web view URL tracking, with the fixed id "1748" and version "1". Its
 * mandatory fields are four constants plus the tracked URL. This builder also takes free-form
 * extras, which are copied into the built instance.
 */
package com.telvilia.mobile.domain.webview.common.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** ==================================================
 * WebviewUrlTracking schema
 *** ================================================= */
public final class WebviewUrlTracking implements SchemaModel {
	private final Map mandatory = new HashMap();
	private final Map extra = new HashMap();

	public static Builder builder() {
		return new Builder();
	}

	private String  url;

	@Override
	public Map getExtra() {
		return extra;
	}

	@Override
	public String getId() {
		return "1748";
	}

	@Override
	public Map getMandatory() {
		mandatory.put("domain", "webview");
		mandatory.put("logCategory", "etc");
		mandatory.put("logType", "system");
		mandatory.put("eventName", "weblog");
		// A URL that was never set is stored as a null value under the "url" key instead of being
		// left out.
		mandatory.put("url", url);
		return mandatory;
	}

	@Override
	public String getVersion() {
		return "1";
	}

    private WebviewUrlTracking(Builder builder) {
        this.url = builder.url;
        // Copies the extras at build time, so extras added to the builder later don't appear in an
        // instance that was built earlier.
        extra.putAll(builder.extra);
    }

    public static final class Builder {
		private String  url;

		private Map extra = new HashMap();

		public Builder() {
		}

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		/**
		 * Putting the same key twice keeps only the last value, because HashMap replaces the
		 * earlier entry.
		 */
		public Builder addExtra(final String key, final Object value) {
			this.extra.put(key, value);
			return this;
		}

		public WebviewUrlTracking build() {
			return new WebviewUrlTracking(this);
		}
	}
}
