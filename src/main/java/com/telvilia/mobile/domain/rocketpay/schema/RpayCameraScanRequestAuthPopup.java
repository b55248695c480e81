/*
 * Describes the impression record for the camera-authorization request popup on the
 * rpay_camera_scan page, reporting schema id 609 at version 2. getMandatory puts five fixed
 * entries, including eventName auth_request_popup, together with the eleven field values into the
 * mandatory map and returns it. getExtra returns the extra map as held.
 */
package com.telvilia.mobile.domain.rocketpay.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanRequestAuthPopup implements SchemaModel {
    /**
     * The schema id and version are fixed per class and returned unchanged by getId and
     * getVersion.
     */
    private static final String Id = "609";
    private static final String Version = "2";
    private Map<String, Object> mandatory;
    private Map<String, Object> extra;
    private @Nullable String checkoutId;
    private @Nullable String orderId;
    private @NonNull String isRocketPayMember;
    private @Nullable String cameraAuth;
    private @NonNull String sourceType;
    private @NonNull String rpayFunnelId;
    private @NonNull String financeName;
    private @Nullable String otherPayButton1;
    private @Nullable String otherPayButton2;
    private @Nullable String otherPayButton3;
    private @NonNull String isPaying;

    @Override
    public Map<String, Object> getExtra() {
        return this.extra;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Writes into the same map on each call, so the sixteen keys are overwritten rather than
        // duplicated; fields that hold null are stored as null values.
        this.mandatory.put("domain", "rocketpay");
        this.mandatory.put("logCategory", "impression");
        this.mandatory.put("logType", "impression");
        this.mandatory.put("pageName", "rpay_camera_scan");
        this.mandatory.put("eventName", "auth_request_popup");
        this.mandatory.put("checkoutId", this.checkoutId);
        this.mandatory.put("orderId", this.orderId);
        this.mandatory.put("isRocketPayMember", this.isRocketPayMember);
        this.mandatory.put("cameraAuth", this.cameraAuth);
        this.mandatory.put("sourceType", this.sourceType);
        this.mandatory.put("rpayFunnelId", this.rpayFunnelId);
        this.mandatory.put("financeName", this.financeName);
        this.mandatory.put("otherPayButton1", this.otherPayButton1);
        this.mandatory.put("otherPayButton2", this.otherPayButton2);
        this.mandatory.put("otherPayButton3", this.otherPayButton3);
        this.mandatory.put("isPaying", this.isPaying);

        return this.mandatory;
    }

    @Override
    public String getId() {
        return Id;
    }

    @Override
    public String getVersion() {
        return Version;
    }

    public static final class Builder {
        private Map<String, Object> extra = new HashMap<>();
    }
}
