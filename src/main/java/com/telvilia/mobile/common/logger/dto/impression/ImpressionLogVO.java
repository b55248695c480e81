/*
 * Holds impression-logging state for one result list: a search id and max set at construction or
 * through setMax, a sent flag, the furthest position seen, and a tally of new-season vendor ids
 * exposed as distinct keys.
 */
package com.telvilia.mobile.common.logger.dto.impression;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImpressionLogVO implements VO {
    private boolean sent; // 이미 한번이라도 아임프레션 로그를 전송한 적이 있는지
    private int lastSawPosition = -1; // 유저가 마지막으로 본 상품 위치
    private Map<String, Integer> newSeasonVendorIdMap = new HashMap<>();
    private String searchId;
    private int max;

    public ImpressionLogVO() {
    }

    public ImpressionLogVO(final String searchId, final int max) {
        this.searchId = searchId;
        this.max = max;
    }

    public void addNewSeasonVendorId(final String vendorId) {
        final Integer checkExistence = newSeasonVendorIdMap.get(vendorId);
        // The first add stores 1, and later adds of the same id increment it.
        final Integer value = (checkExistence == null ? 1 : checkExistence + 1);
        newSeasonVendorIdMap.put(vendorId, value);
    }

    public int getLastSawPosition() {
        return lastSawPosition;
    }

    public int getMax() {
        return max;
    }

    public List<String> getNewSeasonVendorIds() {
        // A new list of the distinct keys, so each vendor appears once however often it was added;
        // the order is undefined.
        return new ArrayList<>(newSeasonVendorIdMap.keySet());
    }

    public String getSearchId() {
        return searchId;
    }

    public boolean isSent() {
        return sent;
    }

    public void setLastSawPosition(final int lastSawPosition) {
        // 큰 값으로만 세팅
        if (this.lastSawPosition < lastSawPosition) {
            this.lastSawPosition = lastSawPosition;
        }
    }

    public void setMax(final int max) {
        this.max = max;
    }

    public void setSent(final boolean sent) {
        this.sent = sent;
    }

}
