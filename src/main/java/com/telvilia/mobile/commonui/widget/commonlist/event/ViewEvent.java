/*
 * Immutable record of a named event raised on a list item, carrying its view, entity and position.
 */
package com.telvilia.mobile.commonui.widget.commonlist.event;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;

public class ViewEvent {
    public final String eventName;

    public final View view;
    public final CommonListEntity entity;
    public final int position;
    /**
     * Every instance gets CUSTOM, because the constructor takes no action argument. BOUND, LANDING
     * and FETCHING are never set through this class.
     */
    public final Action action = Action.CUSTOM;

    public ViewEvent(String eventName, View view, CommonListEntity entity, int position) {
        this.eventName = eventName;
        this.view = view;
        this.entity = entity;
        this.position = position;
    }

    /**
     * Each constant carries a string key. CUSTOM's key is custom, while the other three keys start
     * with common.
     */
    public enum Action {
        BOUND("common.bound"),
        LANDING("common.landing"),
        FETCHING("common.fetching"),
        CUSTOM("custom");

        @NonNull
        final String name;

        Action(@NonNull String name) {
            this.name = name;
        }
    }
}
