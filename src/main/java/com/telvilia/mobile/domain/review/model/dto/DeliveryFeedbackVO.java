/*
 * Bundles popup info, a list of per-delivery feedback entries and detractor items grouped by agent
 * type code, and makes the whole tree Parcelable. Each nested type parcels itself, while the map,
 * which Parcel has no typed writer for, is flattened by hand into a count followed by key and list
 * pairs. getDetractorItemMap(DeliveryAgentType) picks one detractor list by the same enum that
 * FeedbackInfoVO.getDeliveryAgentType resolves to.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.model.DeliveryAgentType;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class DeliveryFeedbackVO implements VO , Parcelable {
    private DeliveryFeedbackPopupInfoVO deliveryFeedbackPopupInfo;
    private List<FeedbackInfoVO> deliveryFeedbackInfoList;
    private Map<String, List<DetractorItemVO>> detractorItemMap;

    public DeliveryFeedbackVO(){}

    public List<FeedbackInfoVO> getDeliveryFeedbackInfoList() {
        return deliveryFeedbackInfoList;
    }

    public DeliveryFeedbackPopupInfoVO getDeliveryFeedbackPopupInfo() {
        return deliveryFeedbackPopupInfo;
    }

    /**
     * Looks the type up by its code with an exact, case-sensitive key match and returns a new
     * ArrayList holding the same elements, so adding or removing items in the result leaves the
     * stored list untouched. The map must be set and must hold the code, because the ArrayList
     * copy constructor is handed the looked-up list and cannot take null.
     */
    public ArrayList<DetractorItemVO> getDetractorItemMap(DeliveryAgentType deliveryAgentType) {
        return new ArrayList<>(detractorItemMap.get(deliveryAgentType.getCode()));
    }

    public void setDeliveryFeedbackInfoList(List<FeedbackInfoVO> deliveryFeedbackInfoList) {
        this.deliveryFeedbackInfoList = deliveryFeedbackInfoList;
    }

    public void setDeliveryFeedbackPopupInfo(DeliveryFeedbackPopupInfoVO deliveryFeedbackPopupInfo) {
        this.deliveryFeedbackPopupInfo = deliveryFeedbackPopupInfo;
    }

    public void setDetractorItemMap(Map<String, List<DetractorItemVO>> detractorItemMap) {
        this.detractorItemMap = detractorItemMap;
    }
    /**
     * Returns the stored map itself, not a copy, so changes made through it show up in this
     * object.
     */
    public Map<String, List<DetractorItemVO>>  getDetractorItemMap(){
        return detractorItemMap;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is fixed: popup info, feedback list, then the map; the Parcel constructor reads
        // them back in exactly this order.
        dest.writeParcelable(deliveryFeedbackPopupInfo, flags);
        dest.writeTypedList(deliveryFeedbackInfoList);
        // Example: a map {"A"=[x, y]} is written as the count 1, the key "A", then a typed list of
        // two items. An empty map writes only 0, so the reader loops zero times.
        if (CollectionUtil.isNotEmpty(detractorItemMap)) {
            dest.writeInt(detractorItemMap.size());
            for (Map.Entry<String, List<DetractorItemVO>> entry : detractorItemMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeTypedList(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
    }

    public static final Parcelable.Creator<DeliveryFeedbackVO> CREATOR = new Parcelable.Creator<DeliveryFeedbackVO>() {
        @Override
        public DeliveryFeedbackVO createFromParcel(Parcel source) {
            return new DeliveryFeedbackVO(source);
        }

        @Override
        public DeliveryFeedbackVO[] newArray(int size) {
            return new DeliveryFeedbackVO[size];
        }
    };

    public DeliveryFeedbackVO(Parcel in) {
        // The class loader is passed so the Parcel can instantiate DeliveryFeedbackPopupInfoVO
        // from the class name that writeParcelable stored.
        this.deliveryFeedbackPopupInfo = in.readParcelable(DeliveryFeedbackPopupInfoVO.class.getClassLoader());
        // Rebuilds each entry through FeedbackInfoVO.CREATOR; a list written as null by
        // writeTypedList comes back as null.
        this.deliveryFeedbackInfoList = in.createTypedArrayList(FeedbackInfoVO.CREATOR);
        int detractorItemMapSize = in.readInt();
        // A fresh HashMap is always created, so after a round trip the map is non-null even when
        // zero entries were written, and its iteration order need not match the writer's.
        this.detractorItemMap = new HashMap<>();
        for (int i = 0; i < detractorItemMapSize; i++) {
            String key = in.readString();
            List<DetractorItemVO> detractorItemList = in.createTypedArrayList(DetractorItemVO.CREATOR);
            detractorItemMap.put(key, detractorItemList);
        }
    }
}
