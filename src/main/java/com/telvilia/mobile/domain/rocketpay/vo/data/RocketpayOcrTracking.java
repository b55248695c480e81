/*
 * Holds tracking values parsed from a string map. parse visits each entry once and trims its key.
 * It copies the value into the matching named field, and any key it does not recognise goes into
 * the extras map, which getExtras exposes. Fields whose key is absent from the map stay null,
 * except version, which starts as the empty string. The class is Serializable, and every field
 * holds a String or a HashMap of Strings.
 */
package com.telvilia.mobile.domain.rocketpay.vo.data;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 로켓페이 OCR 트래킹 정보.
 */
public class RocketpayOcrTracking implements Serializable, DTO {
    private String checkoutId;
    private String orderId;
    private String sourceType;
    private String rpayFunnelId;
    private String abtest0000;
    private String otherPayButton1;
    private String otherPayButton2;
    private String otherPayButton3;
    private String financename;
    /**
     * Starts non-null, so getVersion returns null only when the map supplies a null value under
     * the version key.
     */
    private String version = "";
    private String isRocketPayMember;
    private String inflowChannel;
    private String isPaying;
    /**
     * Created with initial capacity 0; it collects every entry whose trimmed key matches no named
     * field.
     */
    private HashMap<String, String> extras = new HashMap<>(0);

    public static RocketpayOcrTracking parse(@NonNull HashMap<String, String> tracking) {
        RocketpayOcrTracking rpayOcrsTracking = new RocketpayOcrTracking();
        for (Map.Entry<String, String> entry : tracking.entrySet()) {
            // Only the key is trimmed, so " orderId " still matches orderId while values keep
            // their whitespace; a null key, which HashMap allows, throws NullPointerException
            // here.
            final String key = entry.getKey().trim();
            if ("checkoutId".equals(key)) {
                rpayOcrsTracking.checkoutId = entry.getValue();
            } else if ("orderId".equals(key)) {
                rpayOcrsTracking.orderId = entry.getValue();
            } else if ("sourceType".equals(key)) {
                rpayOcrsTracking.sourceType = entry.getValue();
            } else if ("rpayFunnelId".equals(key)) {
                rpayOcrsTracking.rpayFunnelId = entry.getValue();
            } else if ("abtest0000".equals(key)) {
                rpayOcrsTracking.abtest0000 = entry.getValue();
            } else if ("financeName".equals(key)) {
                rpayOcrsTracking.financename = entry.getValue();
            } else if ("otherPayButton1".equals(key)) {
                rpayOcrsTracking.otherPayButton1 = entry.getValue();
            } else if ("otherPayButton2".equals(key)) {
                rpayOcrsTracking.otherPayButton2 = entry.getValue();
            } else if ("otherPayButton3".equals(key)) {
                rpayOcrsTracking.otherPayButton3 = entry.getValue();
            } else if ("version".equals(key)) {
                rpayOcrsTracking.version = entry.getValue();
            } else if ("isRocketPayMember".equals(key)) {
                rpayOcrsTracking.isRocketPayMember = entry.getValue();
            } else if ("inflowChannel".equals(key)) {
                rpayOcrsTracking.inflowChannel = entry.getValue();
            } else if ("isPaying".equals(key)) {
                rpayOcrsTracking.isPaying = entry.getValue();
            } else {
                // Example: {"orderId": "A1", "foo": "x"} gives orderId A1 and extras {foo=x}. If
                // two raw keys trim to the same text, both write to one field, and the HashMap's
                // iteration order decides which value remains.
                rpayOcrsTracking.addExtra(key, entry.getValue());
            }
        }
        return rpayOcrsTracking;
    }

    /**
     * A later value for the same key replaces the earlier one.
     */
    public void addExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getAbtest0000() {
        return abtest0000;
    }

    public String getCheckoutId() {
        return checkoutId;
    }

    public HashMap<String, String> getExtras() {
        // Recreates the map if the field was left null, so callers always get a non-null map. It
        // is the instance's own map, so changes through it affect this object.
        if (extras == null) {
            extras = new HashMap<>(0);
        }
        return extras;
    }

    public String getFinancename() {
        return financename;
    }

    public String getInflowChannel() {
        return inflowChannel;
    }

    public String getIsPaying() {
        return isPaying;
    }

    public String getIsRocketPayMember() {
        return isRocketPayMember;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOtherPayButton1() {
        return otherPayButton1;
    }

    public String getOtherPayButton2() {
        return otherPayButton2;
    }

    public String getOtherPayButton3() {
        return otherPayButton3;
    }

    public String getRpayFunnelId() {
        return rpayFunnelId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getVersion() {
        return version;
    }
}
