/*
 * Reports autocomplete request and cache-hit counts as a SchemaModel whose log category and type
 * are both "test". The Builder collects the two Long counts and holds an extras map. build()
 * copies them into the instance through the private constructor. getMandatory writes the
 * constants, the event name field and both counts into one map reused per instance.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpAutoCompleteKeywordCacheHit implements SchemaModel
{
    /**
     * Unlike the other schemas here, the event name comes from a field instead of a literal, so
     * getMandatory writes whatever the constructor copied from the builder, possibly null.
     */
    @NonNull
    private String eventName;
    /**
     * 자동완성 요청 갯수
     */
    @NonNull
    private Long autoCompleteRequestCount;
    /**
     * 자동완성 캐시 적중 횟수
     */
    @NonNull
    private Long autoCompleteCacheHitCount;

    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    public static Builder builder()
    {
        return new Builder();
    }

    private SrpAutoCompleteKeywordCacheHit(Builder builder)
    {
        eventName = builder.eventName;
        autoCompleteRequestCount = builder.autoCompleteRequestCount;
        autoCompleteCacheHitCount = builder.autoCompleteCacheHitCount;

        extraParams.putAll(builder.extraParams);
    }

     @Override
     public String getId() {
         return "7366";
     }

     @Override
     public String getVersion() {
         return "1";
     }

    @Override
    public Map<String, Object> getExtra()
    {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory()
    {
        // The domain here is upper-case "SRP", while the other srp schemas use lower-case "srp";
        // pageName stays lower-case.
        mandatoryParams.put("domain", "SRP");
        mandatoryParams.put("logCategory", "test");
        mandatoryParams.put("logType", "test");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", this.eventName);

        // The counts are boxed Longs stored as they are; for example, 10 requests with 4 hits give
        // 10L and 4L, and no ratio is computed here.
        mandatoryParams.put("autoCompleteRequestCount", this.autoCompleteRequestCount);
        mandatoryParams.put("autoCompleteCacheHitCount", this.autoCompleteCacheHitCount);

        return mandatoryParams;
    }

    public static final class Builder
    {
        private String eventName;
        private Long autoCompleteRequestCount;
        private Long autoCompleteCacheHitCount;

        private Map<String, Object> extraParams = new HashMap<>();

        public SrpAutoCompleteKeywordCacheHit build()
        {
            return new SrpAutoCompleteKeywordCacheHit(this);
        }


        public Builder setAutoCompleteCacheHitCount(@NonNull Long autoCompleteCacheHitCount)
        {
            this.autoCompleteCacheHitCount = autoCompleteCacheHitCount;
            return this;
        }


        public Builder setAutoCompleteRequestCount(@NonNull Long autoCompleteRequestCount)
        {
            this.autoCompleteRequestCount = autoCompleteRequestCount;
            return this;
        }

    }
}
