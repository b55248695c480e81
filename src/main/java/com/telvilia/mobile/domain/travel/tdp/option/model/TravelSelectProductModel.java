/*
 * Empty, field-less model; its private constructor leaves create() as the only way to get one.
 */
package com.telvilia.mobile.domain.travel.tdp.option.model;

public class TravelSelectProductModel {

    private TravelSelectProductModel() {
    }

    public static TravelSelectProductModel create() {
        return new TravelSelectProductModel();
    }
}
