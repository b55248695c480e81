/*
 * Wraps a single list of TravelListItemWrapper entries as one serializable VO; the list is stored
 * and returned by reference.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelAsyncContainerVO implements VO, Serializable {
    /**
     * Null until setEntityContainer is called.
     */
    private List<TravelListItemWrapper> entityContainer;

    public List<TravelListItemWrapper> getEntityContainer() {
        return entityContainer;
    }

    public void setEntityContainer(List<TravelListItemWrapper> entityContainer) {
        this.entityContainer = entityContainer;
    }
}
