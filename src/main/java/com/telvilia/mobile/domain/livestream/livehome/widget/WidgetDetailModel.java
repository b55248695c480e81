/*
 * Holds the paging state for the list: the accumulated items, the cursor for the next request and
 * a page number.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import java.util.ArrayList;
import java.util.List;

public final class WidgetDetailModel {

    /**
     * Raw-typed, and getItems returns this same list, so callers change the stored items in place.
     */
    private List items= new ArrayList();


    public final List getItems() {
        return this.items;
    }

    private String cursor;

    public final String getCursor() {
        return this.cursor;
    }

    public final void setCursor(String cursor) {
        this.cursor= cursor;
    }

    /**
     * Stays -1 until setPage is first called.
     */
    private int page = -1;

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page= page;
    }
}
