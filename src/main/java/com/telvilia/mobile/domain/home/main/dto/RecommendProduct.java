/*
 * Bundles a product serial, its DealInfo and a map of named EventTracking entries, and makes the
 * whole object Parcelable. The map is not written as a map: writeToParcel stores its keys as a
 * string array followed by a Bundle of the values. The Parcel constructor reads the serial, the
 * deal and the key array in that order, then looks each key up in the Bundle.
 */
package com.telvilia.mobile.domain.home.main.dto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RecommendProduct implements Parcelable, VO {
    public static final Creator<RecommendProduct> CREATOR = new Creator<RecommendProduct>() {
        public RecommendProduct createFromParcel(@NonNull Parcel source) {
            return new RecommendProduct(source);
        }

        public RecommendProduct[] newArray(int size) {
            return new RecommendProduct[size];
        }
    };

    String coupangSrl;
    DealInfo dealInfo;
    Map<String, EventTracking> eventTracking;

    public RecommendProduct() {
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public DealInfo getDealInfo() {
        return dealInfo;
    }

    public Map<String, EventTracking> getEventTracking() {
        return eventTracking;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setDealInfo(DealInfo dealInfo) {
        this.dealInfo = dealInfo;
    }

    public void setEventTracking(Map<String, EventTracking> eventTracking) {
        this.eventTracking = eventTracking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(this.coupangSrl);
        // writeValue records the type together with the value, so the reader passes DealInfo's
        // class loader to rebuild it. A null deal round-trips as null.
        parcel.writeValue(this.dealInfo);
        Set<String> eventTrackingKeys = eventTracking.keySet();
        final Bundle eventTrackingBundle = new Bundle();
        for (String key : eventTrackingKeys) {
            eventTrackingBundle.putParcelable(key, this.eventTracking.get(key));
        }
        // The keys come from the same keySet that filled the Bundle, so the reader finds one
        // stored value per key. An empty map writes an empty array and an empty Bundle, which
        // rebuilds into an empty map.
        parcel.writeStringArray(eventTrackingKeys.toArray(new String[eventTrackingKeys.size()]));
        parcel.writeBundle(eventTrackingBundle);
    }

    public RecommendProduct(@NonNull Parcel parcel) {
        this.coupangSrl = parcel.readString();
        this.dealInfo = (DealInfo) parcel.readValue(DealInfo.class.getClassLoader());
        String[] eventTrackingKeys = parcel.createStringArray();
        final Bundle eventTrackingBundle = parcel.readBundle();
        // Always rebuilds into a new HashMap, whatever Map type was written. For example, keys
        // ["view", "click"] yield a two-entry map, with each EventTracking fetched from the Bundle
        // by its key.
        this.eventTracking = new HashMap<>();
        for (String key : eventTrackingKeys) {
            this.eventTracking.put(key, (EventTracking) eventTrackingBundle.getParcelable(key));
        }
    }
}
