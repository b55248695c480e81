/*
 * Log schema model for a web view script call event, with the fixed id "1154" and version "1". Its
 * mandatory fields are four constants plus the script name that was set on the builder. The
 * builder copies that name into the instance when it builds it.
 */
package com.telvilia.mobile.domain.webview.common.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** ==================================================
 * WebviewScriptCall schema
 *** ================================================= */
public final class WebviewScriptCall implements SchemaModel {
	private final Map mandatory = new HashMap();
	private final Map extra = new HashMap();

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Set only from the builder at construction, then read whenever the mandatory map is built.
	 */
	private String  scriptName;

	@Override
	public Map getExtra() {
		return extra;
	}

	@Override
	public String getId() {
		return "1154";
	}

	@Override
	public Map getMandatory() {
		mandatory.put("domain", "webView");
		mandatory.put("logCategory", "etc");
		mandatory.put("logType", "system");
		mandatory.put("eventName", "etc_webview_script_call");
		// If setScriptName was never called, the key is still written with a null value, which
		// HashMap allows.
		mandatory.put("scriptName", scriptName);
		return mandatory;
	}

	@Override
	public String getVersion() {
		return "1";
	}

    private WebviewScriptCall(Builder builder) {
        // Copied when the instance is built, so calling the builder's setter afterwards doesn't
        // change an instance that already exists.
        this.scriptName = builder.scriptName;
        extra.putAll(builder.extra);
    }

    public static final class Builder {
		private String  scriptName;

		private Map extra = new HashMap();

		public Builder() {
		}

		/**
		 * Returns the same builder so that calls can be chained, for example
		 * builder().setScriptName(name).build().
		 */
		public Builder setScriptName(String scriptName) {
			this.scriptName = scriptName;
			return this;
		}

		public WebviewScriptCall build() {
			return new WebviewScriptCall(this);
		}
	}
}
