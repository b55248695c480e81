/*
 * Describes one analytics log record that reports whether TalkBack and a screen reader are on. It
 * is assembled through a Builder and read through the SchemaModel methods. build() copies the
 * builder's values and extra entries into the instance, and getMandatory() combines them with
 * fixed domain, category, type and event name values.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TalkBackUserCheck implements SchemaModel {

    private final Map mandatory = new HashMap<>();
    private final Map extra = new HashMap();
    private String pageName;
    private Boolean isTalkBackOn;
    private Boolean isScreenReaderEnabled;

    private TalkBackUserCheck(Builder builder) {
        pageName = Builder.getPageName(builder);
        isTalkBackOn = Builder.getTalkBackOn(builder);
        isScreenReaderEnabled = Builder.getScreenReaderEnabled(builder);
        // Copies entry by entry, so later changes to the builder's map do not reach this record.
        extra.putAll(Builder.getExtra(builder));
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    @Override
    public Map getExtra()
    {
        return extra;
    }

    @Override
    public String getId()
    {
        return "5907";
    }

    @Override
    public Map getMandatory()
    {
        // The builder's talkBackOn and screenReaderEnabled values land under the keys isTalkBackOn
        // and isScreenReaderEnabled. The shared map is refilled on each call, and an unset Boolean
        // is stored as null.
        mandatory.put("domain", "sdp");
        mandatory.put("logCategory", "system");
        mandatory.put("logType", "platform");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "talk_back_user_check");
        mandatory.put("isTalkBackOn", isTalkBackOn);
        mandatory.put("isScreenReaderEnabled", isScreenReaderEnabled);
        return mandatory;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }

    public static final class Builder {

        /**
         * The Builder has no public method for this map; it can be filled only through package
         * access via getExtra(Builder).
         */
        private Map extra = new HashMap();
        private String pageName;
        private Boolean talkBackOn;
        private Boolean screenReaderEnabled;

        static Map getExtra(Builder builder)
        {
            return builder.extra;
        }

        static Boolean getScreenReaderEnabled(Builder builder)
        {
            return builder.screenReaderEnabled;
        }

        static Boolean getTalkBackOn(Builder builder)
        {
            return builder.talkBackOn;
        }

        static String getPageName(Builder builder)
        {
            return builder.pageName;
        }

        public TalkBackUserCheck build()
        {
            return new TalkBackUserCheck(this);
        }

        public Builder setScreenReaderEnabled(Boolean screenReaderEnabled)
        {
            this.screenReaderEnabled = screenReaderEnabled;
            return this;
        }

        /**
         * Returns this for chaining; a second call replaces the first value.
         */
        public Builder setTalkBackOn(Boolean talkBackOn)
        {
            this.talkBackOn = talkBackOn;
            return this;
        }

        public Builder()
        {
        }
    }
}
