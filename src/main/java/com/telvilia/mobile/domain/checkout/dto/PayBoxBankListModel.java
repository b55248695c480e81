/*
 * Builds the bank rows for the pay box once, in the constructor, and marks the row at one position
 * as selected. Names take precedence over items when both are given. The list is then exposed only
 * through getBankItemList, with no setter.
 */
package com.telvilia.mobile.domain.checkout.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayBoxBankListModel implements Serializable {
    @NotNull
    private List<PayBoxBankListItem> _bankItemList = CollectionsKt.n();

    public PayBoxBankListModel(@Nullable List<String> bankNames, @Nullable List<PayBoxBankListItem> bankItems, int selectedIndex) {
        List<PayBoxBankListItem> bankList;
        // Rows are numbered in input order, and only the row whose position equals selectedIndex
        // is marked selected. For example, names A, B, C with selectedIndex 1 select only B, and
        // an index outside 0 to 2 selects none.
        if (bankNames != null) {
            ArrayList<PayBoxBankListItem> arrayList = new ArrayList<>(CollectionsKt.y(bankNames, 10));
            int index = 0;
            for (String bankName : bankNames) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.x();
                }
                arrayList.add(new PayBoxBankListItem(bankName, index == selectedIndex, null, 4, null));
                index = nextIndex;
            }
            bankList = arrayList;
        } else if (bankItems != null) {
            ArrayList<PayBoxBankListItem> arrayList = new ArrayList<>(CollectionsKt.y(bankItems, 10));
            int index = 0;
            for (PayBoxBankListItem item : bankItems) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.x();
                }
                // Rebuilt rows keep each item's bank name and disable value, but any earlier
                // selection is replaced by the index comparison.
                arrayList.add(new PayBoxBankListItem(item.getBankName(), index == selectedIndex, item.getDisable()));
                index = nextIndex;
            }
            bankList = arrayList;
        } else {
            bankList = CollectionsKt.n();
        }
        _bankItemList = bankList;
    }

    @NotNull
    public final List<PayBoxBankListItem> getBankItemList() {
        return _bankItemList;
    }
}
