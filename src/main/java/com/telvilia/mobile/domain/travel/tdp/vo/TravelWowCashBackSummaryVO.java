/*
 * Holds the cash-back summary that TravelItemListPageCommonVO exposes through getCashBackSummary.
 * It carries info and title badges, a title with its description, description groups, a button
 * with a separate scheme string, and button descriptions. The class declares getters but no
 * setters, so its fields can be filled only from inside the class or by means that bypass setters,
 * such as reflection.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelWowCashBackSummaryVO implements Serializable, VO {
    private TravelWowCashBackTextVO infoBadge;
    private List<TravelTextAttributeVO> titleDescription;
    private List<TravelTextAttributeVO> title;
    private TravelWowCashBackTextVO titleBadge;
    /**
     * Outer list of groups, each an inner list of text attributes; the same shape is used for
     * buttonDescriptions.
     */
    private List<List<TravelTextAttributeVO>> descriptions;
    private TravelButtonInfoVO button;
    /**
     * Stored separately from button. Nothing here ties the scheme to the button's contents, so
     * either may be null while the other is set.
     */
    private String buttonScheme;
    private List<List<TravelTextAttributeVO>> buttonDescriptions;

    public TravelButtonInfoVO getButton() {
        return this.button;
    }

    public List<List<TravelTextAttributeVO>> getButtonDescriptions() {
        return this.buttonDescriptions;
    }

    public String getButtonScheme() {
        return this.buttonScheme;
    }

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return this.descriptions;
    }

    public TravelWowCashBackTextVO getInfoBadge() {
        return this.infoBadge;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return this.title;
    }

    public TravelWowCashBackTextVO getTitleBadge() {
        return this.titleBadge;
    }

    public List<TravelTextAttributeVO> getTitleDescription() {
        return this.titleDescription;
    }
}
