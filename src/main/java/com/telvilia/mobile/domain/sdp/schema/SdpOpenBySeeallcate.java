/*
 * Describes the sdp page-view record carrying a category id and a visit key. getMandatory() adds
 * the fixed domain, category, type and page-name entries, and both returned maps are fields of the
 * instance.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpOpenBySeeallcate implements SchemaModel {
    @NonNull
    private String categoryId;
    @NonNull
    private String sdpVisitKey;

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;


    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("categoryId", categoryId);
        // The key is spelled all lowercase, unlike the sdpVisitKey key used by the other sdp
        // schemas here, so any reader of the map must use this exact string.
        mandatoryFields.put("sdpvisitkey", sdpVisitKey);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "2981";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> extraFields;

        public Builder() {
            this.extraFields = new HashMap<>();
        }

    }
}
