/*
 * Log schema model for the sign-up page view, with the fixed id "1647", version "1" and four
 * constant mandatory fields. Instances are built only through the builder.
 */
package com.telvilia.mobile.domain.webview.common.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** ==================================================
 * MemberSignUpView schema
 *** ================================================= */
public final class MemberSignUpView implements SchemaModel {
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
		return "1647";
	}

	@Override
	public Map getMandatory() {
		// The fields are re-put on each call with the same constant values, so calling this more
		// than once returns the same contents.
		mandatory.put("domain", "member");
		mandatory.put("logCategory", "view");
		mandatory.put("logType", "page");
		mandatory.put("pageName", "sign_up");
		return mandatory;
	}

	@Override
	public String getVersion() {
		return "1";
	}

    private MemberSignUpView(Builder builder) {
        // The extras are copied, not shared, so the built object keeps its own map apart from the
        // builder's.
        extra.putAll(builder.extra);
    }

    public static final class Builder {
		private Map extra = new HashMap();

		public Builder() {
		}

		public MemberSignUpView build() {
			return new MemberSignUpView(this);
		}
	}
}
