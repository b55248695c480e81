/*
 * Builds the page-view log record for the travel promotion list. It has no per-event fields:
 * getMandatory always yields the same four keys. The only caller-supplied data are the extras
 * given to the Builder and copied in by the private constructor.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelPromotionListPageView implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1597";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "travel_promotion_list");
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extra = new HashMap();

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public TravelPromotionListPageView build() {
            return new TravelPromotionListPageView(this);
        }
    }

    private TravelPromotionListPageView(Builder builder) {
        extra.putAll(builder.extra);
    }
}
