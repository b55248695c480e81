/*
 * Read-only holder of one vendor item's purchase limit, remaining stock and sold-out flags. There
 * are no setters, so fields that are never filled keep their Java defaults: 0, false or null.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class LiveHandleBarVendorItem implements DTO {
    private int buyableQuantity; // 구매 가능 수량
    @Nullable
    private String itemTitle; // 아이템 제목
    private int remainQuantity; // 남은 재고 개수
    private boolean almostSoldOut;
    private boolean soldOut; // 업체매물 품절 여부

    public int getBuyableQuantity() {
        return buyableQuantity;
    }

    @Nullable
    public String getItemTitle() {
        return itemTitle;
    }

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public boolean isAlmostSoldOut() {
        return almostSoldOut;
    }

    public boolean isSoldOut() {
        return soldOut;
    }
}
