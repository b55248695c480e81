package com.telvilia.mobile.domain.travel.tdp.reserve.data;

import com.telvilia.mobile.domain.travel.common.model.dto.Data;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

/**
 * 예약 요청 DTO
 */
public class TravelReservationRequestDto extends Data implements VO {
    /** 여러개의 periodId를 가질 수 있음 */
    private List<String> periodIds;
    /** 예약 수량 */
    private int quantity;
    /** 사용 종료날짜 */
    private String useEndedAt;
    /** 사용 시작날짜 */
    private String useStartedAt;
    /** 예약할 상품 아이템 아이디 */
    private String vendorItemId;

    /**
     * Private so instances come only from create, which assigns every field.
     */
    private TravelReservationRequestDto() {}

    /**
     * 하나의 periodId로 생성
     * @param vendorItemId 예약할 상품 아이템 아이디
     * @param periodId 하나의 Active Period 정보
     * @param quantity 예약 수량
     * @param useStartedAt 사용 시작 날짜
     * @param useEndedAt 사용 끝 날짜
     */
    public static TravelReservationRequestDto create(String vendorItemId, String periodId, int quantity,
                                                     String useStartedAt, String useEndedAt) {
        // Wraps the single period id in a list so both factories share one construction path.
        return create(vendorItemId, ListUtil.singletonListOrEmpty(periodId), quantity, useStartedAt, useEndedAt);
    }

    /**
     * 여러개의 periodId로 생성
     * @param vendorItemId 예약할 상품 아이템 아이디
     * @param periodIds 여러개의 Active Period 정보
     * @param quantity 예약 수량
     * @param useStartedAt 사용 시작 날짜
     * @param useEndedAt 사용 끝 날짜
     */
    public static TravelReservationRequestDto create(String vendorItemId, List<String> periodIds, int quantity,
                                                     String useStartedAt, String useEndedAt) {
        // Fields are assigned directly. The period id list is kept by reference, so later edits to
        // the caller's list show up here.
        TravelReservationRequestDto res = new TravelReservationRequestDto();
        res.vendorItemId = vendorItemId;
        res.periodIds = periodIds;
        // Not checked, so zero or negative quantities are stored as given.
        res.quantity = quantity;
        res.useStartedAt = useStartedAt;
        res.useEndedAt = useEndedAt;
        return res;
    }

    public List<String> getPeriodIds() {
        return periodIds;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUseEndedAt() {
        return useEndedAt;
    }

    public String getUseStartedAt() {
        return useStartedAt;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public void setPeriodIds(List<String> periodIds) {
        this.periodIds = periodIds;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUseEndedAt(String useEndedAt) {
        this.useEndedAt = useEndedAt;
    }

    public void setUseStartedAt(String useStartedAt) {
        this.useStartedAt = useStartedAt;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
