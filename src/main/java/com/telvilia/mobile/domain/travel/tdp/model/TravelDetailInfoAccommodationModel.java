/*
 * Wraps a single accommodation contents source. create() gives an instance with a null source, and
 * setSource stores the reference and returns this, so creation and assignment can be chained in
 * one expression.
 */
package com.telvilia.mobile.domain.travel.tdp.model;

import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;

public class TravelDetailInfoAccommodationModel {
    private TravelDetailPageContentsAccommodationSource source;

    private TravelDetailInfoAccommodationModel() { }

    public static TravelDetailInfoAccommodationModel create() {
        return new TravelDetailInfoAccommodationModel();
    }

    public TravelDetailPageContentsAccommodationSource getSource() {
        return source;
    }

    public TravelDetailInfoAccommodationModel setSource(TravelDetailPageContentsAccommodationSource source) {
        this.source = source;
        return this;
    }
}
