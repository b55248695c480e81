/*
 * Describes one room rate plan entry: identifiers, a display name, policy entries, a
 * PriceAccommodationVO, stock, rate plan texts and images, and optional urgent text. Each setter
 * stores the given reference and each getter returns it; no field is validated or derived from
 * another.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

// 객실
public class RateCategoryVO implements VO, Serializable {
    // 하나의 Rate Plan Block 을 표현하는 id
    private @Nullable String blockId;

    /**
     * This handle bar is separate from the one inside price (PriceAccommodationVO.handleBar).
     * Nothing here copies or prefers either, so each reader chooses which one to use.
     */
    private @Nullable TravelHandleBarVO handleBar;

    // 객실명 클릭 시 나오는 정책 바텀시트 데이터
    private List<PolicyVO> policies;

    /**
     * Not marked nullable, yet not initialised either, so getPrice returns null until setPrice
     * runs.
     */
    private PriceAccommodationVO price;

    // 객실 모듈에 속한 고유 ID
    // e.g.) kjdjahsdu6892739hishh
    private String rateCategoryId;

    // 객실명
    // "XXXX 월"
    private String ratePlanName;

    /**
     * Text rows as TravelTextAttributeListVO, held independently of the two image lists
     * ratePlansPart1 and ratePlansPart2; their lengths need not match.
     */
    private List<TravelTextAttributeListVO> ratePlans;

    // 객실 혜택 이미지 1(사이즈 1:1)
    private @Nullable List<TravelImageTextVO> ratePlansPart1;

    // 객실 혜택 이미지 2(사이즈 2:1)
    private @Nullable List<TravelImageTextVO> ratePlansPart2;

    /**
     * reservationId, rateCategoryId and blockId are three separate identifiers with no format
     * check, and an empty string is stored as readily as a real id.
     */
    private String reservationId;

    /**
     * StockVO is kept as given; this class reads nothing from it.
     */
    private StockVO stock;

    /**
     * Unlike PriceAccommodationVO.urgencyMessages, which holds TravelBackgroundTextVO items, this
     * is a nullable list of plain styled text.
     */
    private @Nullable List<TravelTextAttributeVO> urgentMessage;

    public @Nullable String getBlockId() {
        return blockId;
    }

    public @Nullable TravelHandleBarVO getHandleBar() {
        return handleBar;
    }

    public List<PolicyVO> getPolicies() {
        return policies;
    }

    public PriceAccommodationVO getPrice() {
        return price;
    }

    public String getRateCategoryId() {
        return rateCategoryId;
    }

    public String getRatePlanName() {
        return ratePlanName;
    }

    public List<TravelTextAttributeListVO> getRatePlans() {
        return ratePlans;
    }

    public @Nullable List<TravelImageTextVO> getRatePlansPart1() {
        return ratePlansPart1;
    }

    public @Nullable List<TravelImageTextVO> getRatePlansPart2() {
        return ratePlansPart2;
    }

    public String getReservationId() {
        return reservationId;
    }

    public StockVO getStock() {
        return stock;
    }

    public @Nullable List<TravelTextAttributeVO> getUrgentMessage() {
        return urgentMessage;
    }

    public void setBlockId(@Nullable String blockId) {
        this.blockId = blockId;
    }

    public void setHandleBar(@Nullable TravelHandleBarVO handleBar) {
        this.handleBar = handleBar;
    }

    public void setPolicies(List<PolicyVO> policies) {
        this.policies = policies;
    }

    public void setPrice(PriceAccommodationVO price) {
        this.price = price;
    }

    public void setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setRatePlanName(String ratePlanName) {
        this.ratePlanName = ratePlanName;
    }

    public void setRatePlans(List<TravelTextAttributeListVO> ratePlans) {
        this.ratePlans = ratePlans;
    }

    public void setRatePlansPart1(@Nullable List<TravelImageTextVO> ratePlansPart1) {
        this.ratePlansPart1 = ratePlansPart1;
    }

    public void setRatePlansPart2(@Nullable List<TravelImageTextVO> ratePlansPart2) {
        this.ratePlansPart2 = ratePlansPart2;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setStock(StockVO stock) {
        this.stock = stock;
    }

    public void setUrgentMessage(@Nullable List<TravelTextAttributeVO> urgentMessage) {
        this.urgentMessage = urgentMessage;
    }

}
