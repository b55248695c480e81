/*
 * Defines the fields and keys of a click record for a seller banner in the review list page. It
 * reports product, vendor item and vendor ids under five constant keys, with a constant schema id
 * and version.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ReviewReviewListSellerBannerClick implements SchemaModel {


    // mandatory parameters
    @NonNull
    private String productId;
    @NonNull
    private String vendorItemId;
    @NonNull
    private String vendorId;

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
        // Five keys carry constant values and three carry the id fields. Any id field that is null
        // is written with a null value.
        mandatoryParams.put("domain", "review");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "review_list_renewal_page");
        mandatoryParams.put("eventName", "click_rlp_sr_banner");
        mandatoryParams.put("productId", productId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("vendorId", vendorId);
        return mandatoryParams;
    }

    @Override
    public String getId() {
        return "926";
    }

    @Override
    public String getVersion() {
        return "1";
    }
}
