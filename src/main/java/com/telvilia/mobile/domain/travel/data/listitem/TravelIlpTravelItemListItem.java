/*
 * Holds the display data for one travel item row in a grouped list: a name, period text,
 * description groups, folding info, a margin and two flags. Setters store each value and getters
 * return it unchanged; nothing is computed or checked. Because the class implements the group
 * wrapper interface, code that builds groups can switch the divider on or off through that
 * interface without knowing the concrete type.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelFoldingInfoVO;

import java.util.List;

public class TravelIlpTravelItemListItem implements TravelListGroupItemWrapper {
    /**
     * Nested list: each inner list groups styled text pieces, and the outer list keeps those
     * groups in order.
     */
    private List<List<TravelTextAttributeVO>> descriptions;
    private TravelFoldingInfoVO foldingInfo;
    /**
     * Both primitive flags read false until set, so an item that never receives a value has no
     * divider and is not sold out.
     */
    private boolean hasDivider;
    private MarginVO margin;
    private List<TravelTextAttributeVO> periodText;
    private boolean soldOut;
    private List<TravelTextAttributeVO> travelItemName;

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    public TravelFoldingInfoVO getFoldingInfo() {
        return foldingInfo;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public List<TravelTextAttributeVO> getPeriodText() {
        return periodText;
    }

    public List<TravelTextAttributeVO> getTravelItemName() {
        return travelItemName;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setDescriptions(List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
    }

    public void setFoldingInfo(TravelFoldingInfoVO foldingInfo) {
        this.foldingInfo = foldingInfo;
    }

    /**
     * Fulfils TravelListGroupItemWrapper, so this setter is reachable through that interface.
     */
    @Override
    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setPeriodText(List<TravelTextAttributeVO> periodText) {
        this.periodText = periodText;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setTravelItemName(List<TravelTextAttributeVO> travelItemName) {
        this.travelItemName = travelItemName;
    }
}
