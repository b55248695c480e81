/*
 * Holds an other-seller list section: title, subtitle, primary, secondary and footer item lists, a
 * source and log data. The public constructor and field initializers give secondaryItems and
 * footerItems new empty lists, source the result of TravelDetailOtherSellerSource.create() and
 * logData a new instance. Title, subtitle and items stay null until set. Every setter stores the
 * given reference and returns this, so the model can be built in one chain.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailOtherSellerSource;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelDetailOtherSellerListModel {
    private String title;
    private String subtitle;
    /**
     * Unlike secondaryItems and footerItems, this list has no default, so getItems returns null
     * until setItems is called.
     */
    private List items;
    private List secondaryItems;
    private TravelDetailOtherSellerSource source = TravelDetailOtherSellerSource.create();
    private List footerItems = ListUtil.newArrayList();
    private TravelLogDataInfo logData = new TravelLogDataInfo();

    public TravelDetailOtherSellerListModel() {
        this.secondaryItems = ListUtil.newArrayList();
    }

    public List getItems() {
        return items;
    }

    public List getSecondaryItems() {
        return secondaryItems;
    }

    public TravelLogDataInfo getLogData() {
        return logData;
    }

    public TravelDetailOtherSellerSource getSource() {
        return source;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List getFooterItems() {
        return footerItems;
    }

    public String getTitle() {
        return title;
    }

    public TravelDetailOtherSellerListModel setItems(List items) {
        this.items = items;
        return this;
    }

    public TravelDetailOtherSellerListModel setSecondaryItems(List secondaryItems) {
        this.secondaryItems = secondaryItems;
        return this;
    }

    public TravelDetailOtherSellerListModel setLogData(TravelLogDataInfo logData) {
        this.logData = logData;
        return this;
    }

    public TravelDetailOtherSellerListModel setSource(
            TravelDetailOtherSellerSource source) {
        this.source = source;
        return this;
    }

    public TravelDetailOtherSellerListModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public TravelDetailOtherSellerListModel setFooterItems(List footerItems) {
        this.footerItems = footerItems;
        return this;
    }

    public TravelDetailOtherSellerListModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
