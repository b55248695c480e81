/*
 * Describes a page-view record for the sdp page. Its mandatory set uses the view category and page
 * type, three ids and an optional visit key, and has no eventName key. getMandatory writes these
 * eight entries into the mandatoryFields map and returns it. The nested Builder holds only an
 * extra map.
 */
package com.telvilia.mobile.domain.sdp.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SingleItemPage implements SchemaModel {
    @NonNull
    private Long productId;
    @NonNull
    private Long itemId;
    @NonNull
    private Long vendorItemId;
    @Nullable
    private String sdpVisitKey;

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }
	
    @Override
    public Map<String, Object> getMandatory() {
        // Writes eight entries. Unlike the event and impression schemas here, no eventName is
        // added, so the page name and view category identify the record.
        mandatoryFields.put("domain", "sdp");
        mandatoryFields.put("logCategory", "view");
        mandatoryFields.put("logType", "page");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        return "2318";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        /**
         * The only member of this Builder.
         */
        private Map<String, Object> extraFields = new HashMap<>();
    }
}
