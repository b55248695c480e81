/*
 * Mutable holder for a popup: the content view, the anchor view it is placed against, an id and
 * x/y offsets, all null or 0 until their setters run.
 */
package com.telvilia.mobile.domain.order.model;

import android.view.View;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutPopoupWindowModel implements Serializable, VO {
    private View anchor;
    private String id;
    private View view;
    /**
     * Horizontal and vertical offsets relative to the anchor; each stays 0 unless set.
     */
    private int xOff;
    private int yOff;

    public View getAnchor() {
        return anchor;
    }

    public String getId() {
        return id;
    }

    public View getView() {
        return view;
    }

    public int getxOff() {
        return xOff;
    }

    public int getyOff() {
        return yOff;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setxOff(int xOff) {
        this.xOff = xOff;
    }

    public void setyOff(int yOff) {
        this.yOff = yOff;
    }
}
