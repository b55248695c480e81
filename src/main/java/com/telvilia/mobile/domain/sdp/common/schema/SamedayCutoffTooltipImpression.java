/*
 * Builds the impression log event for the same-day cutoff tooltip. Callers fill a Builder, build()
 * copies its values into a new instance, and the values are exposed through the SchemaModel
 * methods. getMandatory() joins the caller's domain, pageName and source with fixed logCategory,
 * logType and eventName entries; unlike the other SDP events in this package, domain is not fixed
 * to sdp.
 */
package com.telvilia.mobile.domain.sdp.common.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SamedayCutoffTooltipImpression implements SchemaModel {
    // @codegen:start(configuration)

    // Mandatory fields
    private final Map<String, Object> mandatoryFields = new HashMap<>();
    @NonNull   private String domain;    /*데이터(지표)를 소비하기 위한 데이터 이름규칙 중 "domain" 부분에 해당합니다.*/
    @NonNull   private String pageName;    /*사용자가 사용하고 있는 현재 페이지 이름*/
    @Nullable   private String segmentId;    /*사용자 세그먼트 아이디*/
    @NonNull   private String source;
    private final Map<String, Object> extraFields = new HashMap<>();

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Refills and returns the same map on each call, so repeated calls give one shared
        // instance; fields never set are stored as null values, which HashMap allows.
        mandatoryFields.put("domain", domain);
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", pageName);
        mandatoryFields.put("eventName", "impression_sameday_cutoff_tooltip");
        mandatoryFields.put("segmentId", segmentId);
        mandatoryFields.put("source", source);
        return mandatoryFields;
    }

    public static Builder newBuilder() { return new Builder(); }
    // @codegen:end

    private SamedayCutoffTooltipImpression(Builder builder) {
        // @codegen:start(extraInitialization)
        domain = builder.domain;
        pageName = builder.pageName;
        segmentId = builder.segmentId;
        source = builder.source;
        // putAll copies the entries, so the instance keeps its own map apart from the builder's.
        extraFields.putAll(builder.extraFields);
        // @codegen:end
    }

    @Override
    public String getId() {
        // Fixed schema identifier, sent with the version from getVersion.
        return "3867";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        // @codegen:start(configurationBuilder)
        private String domain;
        private String pageName;
        private String segmentId;
        private String source;
        private Map<String, Object> extraFields = new HashMap<>();

        public SamedayCutoffTooltipImpression build() {
            return new SamedayCutoffTooltipImpression(this);
        }

        public Builder setDomain(@NonNull String domain) {
            this.domain = domain;
            return this;
        }
        public Builder setPageName(@NonNull String pageName) {
            this.pageName = pageName;
            return this;
        }
        public Builder setSource(@NonNull String source) {
            this.source = source;
            return this;
        }
    }
}
