/*
 * Builds a page-view record for "travel_air_ticket_web" with schema id "1599" and version "1". The
 * only caller value is a URL, plus any extras added through the builder.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelAirTicketWebPageView implements SchemaModel {
    /**
     * Reused across getMandatory calls, which rewrite the same five keys. A null url stays as a
     * null entry.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private String url;


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1599";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "travel_air_ticket_web");
        mandatoryParams.put("url", url);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the extras, so later builder changes do not affect this instance.
     */
    private TravelAirTicketWebPageView(Builder builder) {
        url = builder.url;
        extraParams.putAll(builder.extraParams);
    }

    public static final class Builder {
        private Map extraParams = new HashMap();
        private String url;

        public TravelAirTicketWebPageView build() {
            return new TravelAirTicketWebPageView(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
