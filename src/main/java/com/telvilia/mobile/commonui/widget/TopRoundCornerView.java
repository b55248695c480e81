/*
 * Contract for views whose top-corner radius can be changed at runtime.
 */
package com.telvilia.mobile.commonui.widget;

public interface TopRoundCornerView {
    void setRoundLayoutRadius(float radius);
}
