/*
 * Keeps a newest-first list of recent travel search keywords for all product types and saves it
 * through TravelDataStore. The constructor loads the stored list and drops entries that have no
 * item or no product type. addRecentKeyword removes equal entries, wraps the item with today's
 * month and day, puts it at the head and keeps at most 20 entries per product type. Each change
 * writes the whole list back to the store, and getItemsByProductType reads out one type's items in
 * stored order.
 */
package com.telvilia.mobile.domain.travel.input;

import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.dto.product.TravelRecentKeyword;
import com.telvilia.mobile.domain.travel.common.module.TravelDataStore;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TravelRecentKeywordManager {
    private final TravelProductType productType;
    private final TravelDataStore dataStore;
    /**
     * Raw list whose elements are TravelRecentKeyword, with index 0 the newest; it stays null if
     * the store returned none, until addRecentKeyword creates it.
     */
    private List recentKeywords;

    public TravelRecentKeywordManager(final TravelProductType productType, final TravelDataStore dataStore) {
        this.productType = productType;
        this.dataStore = dataStore;

        this.loadRecentKeywords();
    }

    private TravelRecentKeyword createRecentKeyword(final TravelAutoCompleteItemVO item) {
        final TravelRecentKeyword keyword = new TravelRecentKeyword();

        // Changes the caller's own item, clearing its name before it is wrapped.
        item.setName(null);
        keyword.setItem(item);
        // The stamp is month and day, two digits each, joined by a dot, in the default locale; no
        // year or time is kept.
        keyword.setDate(new SimpleDateFormat("MM.dd", Locale.getDefault()).format(new Date()));

        return keyword;
    }

    /**
     * 최근검색어 중 item 또는 ProductType이 비어 있는 최근검색어들을 삭제한다.
     */
    private void removeInvalidKeywords() {
        if (CollectionUtil.isEmpty(this.recentKeywords)) {
            return;
        }

        boolean invalidKeyword = false;
        // Walks backwards so that removing index i does not shift entries still to be visited.
        for (int i = this.recentKeywords.size() - 1; i >= 0; i--) {
            final TravelAutoCompleteItemVO item = ((TravelRecentKeyword) this.recentKeywords.get(i)).getItem();
            if (item == null || StringUtil.isEmpty(item.getProductType())) {
                this.recentKeywords.remove(i);
                invalidKeyword = true;
            }
        }

        // Writes back only when something was dropped, so a clean load causes no store write.
        if (invalidKeyword) {
            this.dataStore.setTravelRecentKeywordList(this.recentKeywords);
        }
    }

    private void removeFirstByProductType(final String productType) {
        if (StringUtil.isEmpty(productType) || CollectionUtil.isEmpty(this.recentKeywords)) {
            return;
        }

        // New entries go in at index 0, so this backward scan reaches the oldest entry of the type
        // first and removes only that one.
        for (int i = this.recentKeywords.size() - 1; i >= 0; i--) {
            final TravelAutoCompleteItemVO item = ((TravelRecentKeyword) this.recentKeywords.get(i)).getItem();
            if (item != null && productType.equals(item.getProductType())) {
                this.recentKeywords.remove(i);
                this.dataStore.setTravelRecentKeywordList(this.recentKeywords);
                return;
            }
        }
    }

    private int countByProductType(final String productType) {
        if (StringUtil.isEmpty(productType) || CollectionUtil.isEmpty(this.recentKeywords)) {
            return 0;
        }

        int count = 0;
        // Reads getItem without a null check, which relies on every entry having an item: load
        // drops those without one, and add always wraps a non-null item.
        for (TravelRecentKeyword keyword : (List<TravelRecentKeyword>) this.recentKeywords) {
            if (productType.equals(keyword.getItem().getProductType())) {
                count++;
            }
        }
        return count;
    }

    private void loadRecentKeywords() {
        this.recentKeywords = this.dataStore.getTravelRecentKeywordList();
        this.removeInvalidKeywords();
    }

    public void addRecentKeyword(final TravelAutoCompleteItemVO item) {
        if (item == null || StringUtil.isEmpty(item.getKeyword())) {
            return;
        }

        if (this.recentKeywords == null) {
            this.recentKeywords = new ArrayList<TravelRecentKeyword>();
        }

        // An item with no product type takes this manager's type, so it is counted and filtered
        // under that type.
        if (StringUtil.isEmpty(item.getProductType())) {
            item.setProductType(this.productType.name());
        }

        // Removing any equal entry first moves the keyword to the front instead of storing it
        // twice.
        this.removeEqualItem(item);
        item.setRecentKeyword(true);
        this.recentKeywords.add(0, this.createRecentKeyword(item));

        // Example: with 20 entries of this type already stored, the new one makes 21, and 21 > 20,
        // so the oldest of that type is dropped and 20 remain; other types are untouched.
        final boolean overMaxRange = this.countByProductType(item.getProductType()) > 20;
        if (overMaxRange) {
            this.removeFirstByProductType(item.getProductType());
        }

        this.dataStore.setTravelRecentKeywordList(this.recentKeywords);
    }

    public void removeEqualItem(final TravelAutoCompleteItemVO item) {
        if (item == null || CollectionUtil.isEmpty(this.recentKeywords)) {
            return;
        }

        // Removes every entry whose item equals the given one and then writes to the store, even
        // when nothing matched.
        for (int i = this.recentKeywords.size() - 1; i >= 0; i--) {
            final TravelAutoCompleteItemVO next = ((TravelRecentKeyword) this.recentKeywords.get(i)).getItem();
            if (next != null && item.equals(next)) {
                this.recentKeywords.remove(i);
            }
        }

        this.dataStore.setTravelRecentKeywordList(this.recentKeywords);
    }

    public void removeByProductType(final String productType) {
        if (CollectionUtil.isEmpty(this.recentKeywords)) {
            return;
        }

        for (int i = this.recentKeywords.size() - 1; i >= 0; i--) {
            final TravelAutoCompleteItemVO next = ((TravelRecentKeyword) this.recentKeywords.get(i)).getItem();
            // Matching is left to equalsProductType on each item, and every match is removed, not
            // just the first.
            if (next != null && next.equalsProductType(productType)) {
                this.recentKeywords.remove(i);
            }
        }

        this.dataStore.setTravelRecentKeywordList(this.recentKeywords);
    }

    /**
     * Returns a new list of the wrapped items rather than the TravelRecentKeyword entries, newest
     * first; it is empty for an empty type or when nothing is stored.
     */
    public List getItemsByProductType(final String productType) {
        final List items = ListUtil.newArrayList();
        if (StringUtil.isEmpty(productType)) {
            return items;
        }

        if (CollectionUtil.isNotEmpty(this.recentKeywords)) {
            for (TravelRecentKeyword item : (List<TravelRecentKeyword>) this.recentKeywords) {
                if (item.getItem() != null && productType.equals(item.getItem().getProductType())) {
                    items.add(item.getItem());
                }
            }
        }

        return items;
    }
}
