/*
 * Describes the SDP impression of the ATF seller review area as a schema model. getMandatory
 * writes fixed domain, category, type, page and event names plus the three id strings and the
 * optional visit key into one map, and getExtra returns a separate map for additional fields.
 */
package com.telvilia.mobile.domain.review.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * SDP 내 ATF 판매자 리뷰 영역 Render 로그
 */
public final class ReviewSdpAtfSellerReviewImpression implements SchemaModel {
    private Map<String, Object> mandatoryFields = new HashMap<>();
    private Map<String, Object> extraFields = new HashMap<>();

    @NonNull
    private String productId;
    @NonNull
    private String itemId;
    @NonNull
    private String vendorItemId;

    @Nullable
    private String sdpVisitKey;

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call overwrites the same nine keys in this map and returns the map itself rather
        // than a copy, so callers see the entries of every later call.
        mandatoryFields.put("domain", "review");
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", "sdp");
        mandatoryFields.put("eventName", "impression_review_sdp_atfload");
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("sdpVisitKey", sdpVisitKey);
        return mandatoryFields;
    }

    @Override
    public String getId() {
        // The id and version are constant strings shared by all instances.
        return "1117";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private Map<String, Object> params = new HashMap<>();
    }
}
