/*
 * Log schema for the yes click on the camera-scan auth request popup. The six fixed tags and
 * eleven checkout and payment fields are gathered into the mandatory map by getMandatory, and
 * extra data goes through getExtra. It matches the click_no schema except for its id and
 * eventName.
 */
package com.telvilia.mobile.domain.rocketpay.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RpayCameraScanAuthRequestPopupClickYes implements SchemaModel {

    @Nullable
    private String checkoutId;
    @Nullable
    private String orderId;
    @NonNull
    private String rocketPayMember;
    @Nullable
    private String cameraAuth;
    @NonNull
    private String sourceType;
    @NonNull
    private String rpayFunnelId;
    @NonNull
    private String financeName;
    @Nullable
    private String otherPayButton1;
    @Nullable
    private String otherPayButton2;
    @Nullable
    private String otherPayButton3;
    @NonNull
    private String isPaying;
    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    @Override
    public String getId() {
        return "612";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    /**
     * Refills the same map object on every call, overwriting all 17 keys. A null field still
     * produces its key, with null as the value.
     */
    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "rocketpay");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "rpay_camera_scan");
        mandatoryFields.put("widgetName", "auth_request_popup");
        mandatoryFields.put("eventName", "click_yes");

        mandatoryFields.put("checkoutId", checkoutId);
        mandatoryFields.put("orderId", orderId);
        // The map key isRocketPayMember differs from the field name rocketPayMember.
        mandatoryFields.put("isRocketPayMember", rocketPayMember);
        mandatoryFields.put("cameraAuth", cameraAuth);
        mandatoryFields.put("sourceType", sourceType);
        mandatoryFields.put("rpayFunnelId", rpayFunnelId);
        mandatoryFields.put("financeName", financeName);
        mandatoryFields.put("otherPayButton1", otherPayButton1);
        mandatoryFields.put("otherPayButton2", otherPayButton2);
        mandatoryFields.put("otherPayButton3", otherPayButton3);
        // isPaying is a string and is copied into the map unchanged.
        mandatoryFields.put("isPaying", isPaying);
        return mandatoryFields;
    }

    public static final class Builder {

        private Map<String, Object> values = new HashMap<>();


    }
}
