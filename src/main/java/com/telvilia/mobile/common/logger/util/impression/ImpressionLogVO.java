/*
 * Holds impression-logging state for one search. It keeps a count per new-season vendor id, the
 * highest position seen so far, a maximum, and whether the data was sent.
 */
package com.telvilia.mobile.common.logger.util.impression;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpressionLogVO implements VO {
    /**
     * Vendor id to how many times it was added; only the key set is exposed.
     */
    private Map<String, Integer> newSeasonVendorIdMap = new HashMap<>();
    /**
     * Starts at -1 so that any position from 0 upward raises it.
     */
    private int lastSawPosition = -1, max;
    private String searchId;
    private boolean sent;

    public ImpressionLogVO() {
    }

    public void addNewSeasonVendorId(String vendorId) {
        Integer count = newSeasonVendorIdMap.get(vendorId);
        // The first add stores 1, the second raises it to 2.
        count = count == null ? 1 : count + 1;
        newSeasonVendorIdMap.put(vendorId, count);
    }

    public int getLastSawPosition() {
        return lastSawPosition;
    }

    public int getMax() {
        return max;
    }

    public List<String> getNewSeasonVendorIds() {
        // Returns a fresh list of distinct ids in HashMap order; the counts are dropped.
        return new ArrayList<>(newSeasonVendorIdMap.keySet());
    }

    public String getSearchId() {
        return searchId;
    }

    public boolean isSent() {
        return sent;
    }

    public void setLastSawPosition(int lastSawPosition) {
        // Only ever raises the value: setting 3 and then 1 leaves 3.
        if (this.lastSawPosition < lastSawPosition) {
            this.lastSawPosition = lastSawPosition;
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public ImpressionLogVO(String searchId, int max) {
        this.searchId = searchId;
        this.max = max;
    }
}
