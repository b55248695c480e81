/*
 * Lists the load states of a screen, each paired with the ViewStub resource ID to inflate for that
 * state. getEntries() returns an entries list built once from values().
 */
package com.telvilia.mobile.domain.seller.kotlin.model;

import com.telvilia.mobile.domain.seller.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Load 상태와 상태별 ViewStub 리소스 ID
 */
public enum LoadStatus {
    /**
     * IDLE has no stub; 0 is never assigned as an Android resource ID.
     */
    IDLE(0),
    LOADING(R.id.loading_view_stub),
    NO_DATA(R.id.no_data_view_stub),
    FAIL(R.id.fail_view_stub),
    FAIL_ONLY_REQUEST(R.id.fail_only_request_view_stub),
    EMPTY_WITH_FILTER(R.id.no_data_with_filter_view_stub),
    SEARCH(R.id.search_view_stub);

    /**
     * Built during class initialization, so every getEntries() call returns the same list.
     */
    private static final EnumEntries<LoadStatus> $ENTRIES = EnumEntriesKt.a(values());
    private final int viewStubResId;

    LoadStatus(int viewStubResId) {
        this.viewStubResId = viewStubResId;
    }

    public final int getViewStubResId() {
        return this.viewStubResId;
    }

    @NotNull
    public static EnumEntries<LoadStatus> getEntries() {
        return $ENTRIES;
    }
}
