/*
 * Holds the mutable paging state for one cache: a fixed capacity, the current page, the previous
 * page and an iterator over pages. Each value is read and replaced through plain getters and
 * setters, with no checks and no synchronization.
 */
package com.telvilia.mobile.domain.livestream.vod;

import java.util.ListIterator;

public final class CacheContext {
    private final int capacity;

    private ChatPageDTO currentPage;

    /**
     * Raw ListIterator that stays null until setPageIterator is called; its element type is not
     * fixed here.
     */
    private ListIterator pageIterator;

    private ChatPageDTO previousPage;

    public CacheContext(int capacity) {
        this.capacity = capacity;
    }

    public final ChatPageDTO getCurrentPage() {
        return this.currentPage;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final ListIterator getPageIterator() {
        return this.pageIterator;
    }

    public final ChatPageDTO getPreviousPage() {
        return this.previousPage;
    }

    public final void setCurrentPage(ChatPageDTO chatPageDTO) {
        this.currentPage = chatPageDTO;
    }

    public final void setPageIterator(ListIterator listIterator) {
        this.pageIterator = listIterator;
    }

    public final void setPreviousPage(ChatPageDTO chatPageDTO) {
        this.previousPage = chatPageDTO;
    }
}
