/*
 * Stateless model for the travel list header map with no fields, built only through create()
 * because its constructor is private.
 */
package com.telvilia.mobile.domain.travel.tlp.model;

import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

public class TravelListHeaderMapModel implements TravelMvpBaseModelModel {

    private TravelListHeaderMapModel() {

    }

    public static TravelListHeaderMapModel create() {
        return new TravelListHeaderMapModel();
    }
}
