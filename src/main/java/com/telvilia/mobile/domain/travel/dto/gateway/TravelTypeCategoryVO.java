/*
 * Serializable holder for one travel type category: a component id, a name, a link code, a
 * destination kind from TravelDestinationEnum, a list of query pairs and a selected flag. Getters
 * and setters pass values through unchanged, with no validation, and every field stays null or
 * false until set.
 */
package com.telvilia.mobile.domain.travel.dto.gateway;

import com.telvilia.mobile.domain.travel.TravelPairType;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelTypeCategoryVO implements VO, Serializable {
    private String componentId;
    private TravelDestinationEnum destinationType;
    private String linkCode;
    private String name;
    private List<TravelPairType> queries;
    /**
     * False by default, and setSelected is the only way it changes.
     */
    private boolean selected;

    public TravelTypeCategoryVO() {
    }

    public String getComponentId() {
        return componentId;
    }

    public TravelDestinationEnum getDestinationType() {
        return destinationType;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list, not a copy, and null when setQueries was never called.
     */
    public List<TravelPairType> getQueries() {
        return queries;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setDestinationType(TravelDestinationEnum destinationType) {
        this.destinationType = destinationType;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQueries(List<TravelPairType> queries) {
        this.queries = queries;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
