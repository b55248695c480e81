/*
 * Serializable set of marker placement values: one U and V anchor pair, an info window U anchor
 * shared by both marker kinds, separate info window V anchors for target and non-target markers,
 * and a resource id for each kind. Every field starts at zero until its setter is called, and each
 * getter returns the stored value unchanged.
 */
package com.telvilia.mobile.domain.travel.map.source;

import androidx.annotation.IdRes;

import java.io.Serializable;

public class MapMarkerDecoInfo implements Serializable {
    private float anchorU;
    private float anchorV;
    private float infoWindowAnchorNoneTargetV;
    private float infoWindowAnchorTargetV;
    private float infoWindowAnchorU;
    @IdRes
    private int noneTargetResId;
    @IdRes
    private int targetResId;

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getInfoWindowAnchorNoneTargetV() {
        return infoWindowAnchorNoneTargetV;
    }

    public float getInfoWindowAnchorTargetV() {
        return infoWindowAnchorTargetV;
    }

    public float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    public int getNoneTargetResId() {
        return noneTargetResId;
    }

    public int getTargetResId() {
        return targetResId;
    }

    public void setAnchorU(float anchorU) {
        this.anchorU = anchorU;
    }

    public void setAnchorV(float anchorV) {
        this.anchorV = anchorV;
    }

    public void setInfoWindowAnchorNoneTargetV(float infoWindowAnchorNoneTargetV) {
        this.infoWindowAnchorNoneTargetV = infoWindowAnchorNoneTargetV;
    }

    public void setInfoWindowAnchorTargetV(float infoWindowAnchorTargetV) {
        this.infoWindowAnchorTargetV = infoWindowAnchorTargetV;
    }

    public void setInfoWindowAnchorU(float infoWindowAnchorU) {
        this.infoWindowAnchorU = infoWindowAnchorU;
    }

    public void setNoneTargetResId(int noneTargetResId) {
        this.noneTargetResId = noneTargetResId;
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
