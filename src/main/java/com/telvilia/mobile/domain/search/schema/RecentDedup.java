/*
 * Describes a processing-type log entry for keyword deduplication, exposing the dedupeStrings
 * value and srp constants through the SchemaModel getters.
 */
package com.telvilia.mobile.domain.search.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RecentDedup implements SchemaModel
{
    /**
     * A single string; this class does not parse any structure inside it.
     */
    @NonNull
    private String dedupeStrings;

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        // The logType is "processing", the only schema in this package whose logType is not click,
        // impression or test.
        mandatoryParams.put("logType", "processing");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "recent_deduplicate_keyword");

        mandatoryParams.put("dedupeStrings", dedupeStrings);

        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "5433";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder
    {
        //추가 옵션
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
