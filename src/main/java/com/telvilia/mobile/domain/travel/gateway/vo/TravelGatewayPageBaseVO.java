/*
 * Gateway page payload that extends the travel list page with an entity container, extra settings,
 * a search-wizard container and a list of search wizards. The constructor gives the wizard list
 * and the entity container non-null defaults, while etc and searchWizardContainer start out null.
 * Each of the four fields has a plain getter and setter, and the setters accept null, which
 * replaces those defaults.
 */
package com.telvilia.mobile.domain.travel.gateway.vo;

import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardContainerVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelEntityContainerVO;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListPageVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelGatewayPageBaseVO extends TravelListPageVO {
    private TravelEntityContainerVO entityContainer;
    private TravelGatewayEtcVO etc;
    private TravelSearchWizardContainerVO searchWizardContainer;
    private List<TravelSearchWizardVO> searchWizards;

    /**
     * These defaults exist only on the no-arg path, so callers can iterate the wizards or read the
     * container of a fresh page without null checks.
     */
    public TravelGatewayPageBaseVO() {
        this.searchWizards = ListUtil.newArrayList();
        this.entityContainer = new TravelEntityContainerVO();
    }

    public TravelEntityContainerVO getEntityContainer() {
        return entityContainer;
    }

    public TravelGatewayEtcVO getEtc() {
        return etc;
    }

    public TravelSearchWizardContainerVO getSearchWizardContainer() {
        return searchWizardContainer;
    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes alters this page.
     */
    public List<TravelSearchWizardVO> getSearchWizards() {
        return searchWizards;
    }

    public void setEntityContainer(TravelEntityContainerVO entityContainer) {
        this.entityContainer = entityContainer;
    }

    public void setEtc(TravelGatewayEtcVO etc) {
        this.etc = etc;
    }

    public void setSearchWizardContainer(TravelSearchWizardContainerVO searchWizardContainer) {
        this.searchWizardContainer = searchWizardContainer;
    }

    public void setSearchWizards(List<TravelSearchWizardVO> searchWizards) {
        this.searchWizards = searchWizards;
    }
}
