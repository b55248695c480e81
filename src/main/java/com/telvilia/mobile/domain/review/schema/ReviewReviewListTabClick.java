/*
 * Defines a click record for a tab in the review list page. It reports a product id, a vendor item
 * id, a vendor id and a review type under five constant keys, with a constant schema id and
 * version.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListTabClick implements SchemaModel {


    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String vendorItemId;
    /**
     * This is the only field marked nullable here. When it is null, getMandatory still writes a
     * vendorId key with a null value.
     */
    @Nullable
    private String vendorId;
    @NonNull
    private String reviewType;

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    public static final class Builder {
        private Map<String, Object> extras = new HashMap<>();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Performs nine puts into the field map on each call, and repeated calls overwrite the
        // same keys.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_rlp_tab");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("reviewType", reviewType);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "923";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
