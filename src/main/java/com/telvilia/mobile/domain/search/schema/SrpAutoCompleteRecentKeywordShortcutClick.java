/*
 * Builds the log record for a click on the recent-keyword shortcut in the search box. newBuilder
 * returns a Builder, setKeyword and setPrefix fill it, and build copies both values into the
 * model. getMandatory then adds them as q and prefix beside five fixed event fields, and getId and
 * getVersion return constants.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/***
 * 검색창 입력 시 recent 키워드 쇼츠컷 노출을 클릭했을 때 기록
 */
public final class SrpAutoCompleteRecentKeywordShortcutClick implements SchemaModel {
	@NonNull
	private String keyword;
	@NonNull
	private String prefix;

	private final Map<String, Object> mandatoryParams = new HashMap<>();
	private final Map<String, Object> extraParams = new HashMap<>();

	@NonNull
	public static Builder newBuilder() {
		return new Builder();
	}

    @NonNull
    @Override
    public Map<String, Object> getExtra() {
		return extraParams;
	}

	@NonNull
	@Override
	public Map<String, Object> getMandatory() {
		// Refills the same map on each call, so repeated calls rewrite the same seven keys and
		// return one shared instance.
		mandatoryParams.put("domain", "srp");
		mandatoryParams.put("logCategory", "event");
		mandatoryParams.put("logType", "click");
		mandatoryParams.put("pageName", "srp");
		mandatoryParams.put("eventName", "click_search_header_recent_keyword_shortcut");
		mandatoryParams.put("q", keyword);
		mandatoryParams.put("prefix", prefix);

		return mandatoryParams;
	}

	private SrpAutoCompleteRecentKeywordShortcutClick(@NonNull Builder builder) {
		this.keyword = builder.keyword;
		this.prefix = builder.prefix;

		this.extraParams.putAll(builder.extras);
	}

	@NonNull
	@Override
	public String getId() {
		return "1377";
	}

	@NonNull
	@Override
	public String getVersion() {
		return "1";
	}

	public static final class Builder {
		private String keyword;
		private String prefix;
		private Map<String, Object> extras = new HashMap<>();

		@NonNull
		public SrpAutoCompleteRecentKeywordShortcutClick build() {
			return new SrpAutoCompleteRecentKeywordShortcutClick(this);
		}

		@NonNull
		public Builder setPrefix(@NonNull String prefix) {
			this.prefix = prefix;
			return this;
		}

		@NonNull
		public Builder setKeyword(@NonNull String keyword) {
			this.keyword = keyword;
			return this;
		}

  }
}
