/*
 * Builds a system/platform log event that records, for one page, whether TalkBack and a screen
 * reader are on. A Builder collects the page name, the two Boolean flags and free-form extra
 * entries, and build() copies them into the instance. getMandatory() joins those values with a
 * fixed domain and event name.
 */
package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * TalkBack 사용 여부를 확인하기 위한 로그 모델
 */
public final class TalkBackUserCheck implements SchemaModel {
    @Override
    public Map getExtra() {
        return extra;
    }
    @Override
    public String getId() {
        return "5907";
    }
    /**
     * Each call rewrites the same seven keys in the single mandatory map and returns that same
     * map. The flags are boxed Booleans, so a flag that was never set is stored as null, not
     * false.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "system");
        mandatory.put("logType", "platform");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "talk_back_user_check");
        mandatory.put("isTalkBackOn", talkBackOn);
        mandatory.put("isScreenReaderEnabled", screenReaderEnabled);
        return mandatory;
    }
    @Override
    public String getVersion() {
        return "2";
    }
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    /**
     * putAll copies the extra entries at build time. A putExtra call made after build() does not
     * reach an instance that already exists.
     */
    private TalkBackUserCheck(Builder builder) {
        this.pageName = Builder.getPageName(builder);
        this.talkBackOn = Builder.getTalkBackOn(builder);
        this.screenReaderEnabled = Builder.getScreenReaderEnabled(builder);
        extra.putAll(Builder.getExtra8(builder));
    }
    // 화면명
    private String pageName;

    // 톡백 사용 여부
    private Boolean talkBackOn;

    // 스크린 리더 사용 여부
    private Boolean screenReaderEnabled;

    public static final class Builder {
        private Map extra = new HashMap();

        static Map getExtra8(Builder builder) {
            return builder.extra;
        }

        public Builder() {
        }

        private Boolean screenReaderEnabled;

        static Boolean getScreenReaderEnabled(Builder builder) {
            return builder.screenReaderEnabled;
        }

        private Boolean talkBackOn;

        static Boolean getTalkBackOn(Builder builder) {
            return builder.talkBackOn;
        }

        private String pageName;

        static String getPageName(Builder builder) {
            return builder.pageName;
        }

        public TalkBackUserCheck build() {
            return new TalkBackUserCheck(this);
        }

        /**
         * Adds one extra entry, and a repeated key replaces the earlier value. The builder keeps
         * its entries, so they also appear in every instance built from it later.
         */
        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Builder setScreenReaderEnabled(Boolean screenReaderEnabled) {
            this.screenReaderEnabled = screenReaderEnabled;
            return this;
        }

        public Builder setTalkBackOn(Boolean talkBackOn) {
            this.talkBackOn = talkBackOn;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }
    }

}
