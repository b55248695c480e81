/*
 * Mutable bean pairing a raw list of images with an int position; nothing here checks that
 * position falls inside the list, so readers must bound it themselves.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking;

import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBaseModelModel;

import java.util.List;

public class TravelOverseasHotelMainImageListModel implements TravelMvpBaseModelModel {
    private List imageList;
    private int position;

    public List getImageList() {
        return imageList;
    }

    public int getPosition() {
        return position;
    }

    public void setImageList(List imageList) {
        this.imageList = imageList;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
