/*
 * Collects the data for a seller review page: an item list that only grows, a header that is set
 * once, an expanded flag and a title. Filter options and popup info are read through the header.
 * Each of them returns an empty list or null when the header, or any object below it, is missing.
 */
package com.telvilia.mobile.domain.review.presentation.model;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.domain.review.dto.SellerReviewFilterShortcutVO;
import com.telvilia.mobile.domain.review.dto.SellerReviewHeaderVO;
import com.telvilia.mobile.domain.review.dto.SellerReviewPopupInfoVO;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerReviewDetailModel {
    /**
     * Final and returned directly by getItems, so changes callers make to that list change this
     * model.
     */
    private final ArrayList items = new ArrayList<>();
    private SellerReviewHeaderVO header;
    private boolean expanded;
    private String title;

    public final void addItems(@Nullable List list) {
        // A null list is ignored; duplicates are kept because addAll appends.
        if (list != null) {
            items.addAll(list);
        }
    }

    @NotNull
    public final List getFilterOptions() {
        // Yields at most one FilterGroup, the header shortcut's option; a null at any step gives
        // an empty list, never null.
        List arrayList = new ArrayList();
        if (header != null) {
            SellerReviewFilterShortcutVO sellerReviewFilterShortcutVO = header.getShortcut();
            if (sellerReviewFilterShortcutVO != null) {
                FilterGroup filterGroup = sellerReviewFilterShortcutVO.getOption();
                if (filterGroup != null) {
                    arrayList.add(filterGroup);
                }
            }
        }
        return arrayList;
    }

    @Nullable
    public final SellerReviewHeaderVO getHeader() {
        return header;
    }

    @Nullable
    public final SellerReviewPopupInfoVO getPopupInfo() {
        SellerReviewHeaderVO header = this.header;
        return header != null ? header.getPopupInfo() : null;
    }

    @NotNull
    public final ArrayList getItems() {
        return items;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean hasHeader() {
        return header != null;
    }

    public final void setHeader(SellerReviewHeaderVO sellerReviewHeaderVO) {
        // The first non-null header wins and later calls are ignored. A null argument leaves the
        // field unset, so a later call can still set it.
        if (header == null) {
            header = sellerReviewHeaderVO;
        }
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
