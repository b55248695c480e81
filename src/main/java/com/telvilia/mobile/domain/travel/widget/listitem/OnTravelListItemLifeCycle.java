/*
 * Lets a row's view holder forward resume and pause to its content.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

/**
 * ViewHolder 생명주기 콜백
 */
public interface OnTravelListItemLifeCycle {
    void onResume();
    void onPause();
}
