/*
 * Tracks one option the user picked on the product page: its item group, a display title, the
 * option id used for matching, and a count that starts at 1. Item values are read through
 * getProductItemVo, which takes the item from the item group, and each accessor falls back to an
 * empty string, zero, null or false when no item is attached. increase only raises the count while
 * isIncrease holds, meaning both the stock check and the purchase-limit check pass, and decrease
 * never leaves it below 1.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductItemVO;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class SelectedProductOptionItemDTO implements Serializable, DTO {
    private int selectCount = 1;
    private String optionId;
    /**
     * A value above 0 adds a numbered prefix in getDisplaySelectedOptionName.
     */
    private int optionIndex;
    private String displayTitle;
    private ItemGroupVO itemGroupVO;

    /**
     * At 1 or below, the count is reset to 1 and false is returned, so a count of 0 or less from
     * setCount also comes back as 1.
     */
    public boolean decrease() {
        if (selectCount > 1) {
            selectCount--;
            return true;
        } else {
            selectCount = 1;
            return false;
        }
    }

    /**
     * Null when no item is attached; otherwise the cart item carries the current count.
     */
    public CartItemDTO getCartItem() {
        if(getProductItemVo() == null) {
            return null;
        }

        return new CartItemDTO(getProductItemVo().getProductId(),
                getProductItemVo().getVendorItemId(),
                selectCount,
                getProductItemVo().getItemId());
    }

    public int getCount() {
        return selectCount;
    }

    public String getCoupangSrl(){
        return getProductItemVo() != null ? getProductItemVo().getCoupangSrl() : "";
    }

    /**
     * Index 2, title "Red L" and a stock of 5 give "선택2) Red L / 잔여: 5개"; with no item the text
     * ends at " / ".
     */
    public String getDisplaySelectedOptionName() {
        StringBuilder displayOptionTitleBuilder = new StringBuilder();
        //Index가 0보다 큰 상품만 번호 표시
        if (optionIndex > 0) {
            displayOptionTitleBuilder.append(String.format("선택%d) ", optionIndex));
        }

        displayOptionTitleBuilder.append(displayTitle);
        displayOptionTitleBuilder.append(" / ");
        if (getProductItemVo() != null) {
            displayOptionTitleBuilder.append(String.format("잔여: %d개", getProductItemVo().getRemainCount()));
        }

        return displayOptionTitleBuilder.toString();
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public ItemGroupVO getItemGroupVO() {
        return itemGroupVO;
    }

    public int getMaximumBuyCount() {
        if(getProductItemVo() != null) {
            return getProductItemVo().getMaximumBuyCount();
        }
        return 0;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionSrl() {
        return getProductItemVo() != null ? getProductItemVo().getOptionSrl() : "";
    }

    public String getProductId(){
        return getProductItemVo() != null ? getProductItemVo().getProductId() : "";
    }

    public long getProductItemPrice() {
        if(getProductItemVo() == null) {
            return 0;
        }
        return getProductItemVo().getSalesPrice();
    }

    public ProductItemVO getProductItemVo() {
        if(itemGroupVO != null) {
            return itemGroupVO.getItem();
        }
        return null;

    }

    public int getRemainCount() {
        if (getProductItemVo() != null) {
            return getProductItemVo().getRemainCount();
        }
        return 0;
    }

    public ItemResourceVO getResurceVO() {
        if(itemGroupVO != null) {
            return itemGroupVO.getResource();
        }
        return null;
    }

    public boolean increase() {
        if (isIncrease()) {
            selectCount++;
            return true;
        }
        return false;
    }

    /**
     * A maximum of 0 means no limit; with a maximum of 3, a count of 2 passes, so the count can
     * reach 3 but no higher.
     */
    public boolean isAvailableBuying() {
        if (getProductItemVo() == null) {
            return false;
        }

        return (getMaximumBuyCount() == 0 || (getMaximumBuyCount() > selectCount));
    }

    /**
     * Strictly greater, so with a stock of 5 the count can rise to 5 but not past it.
     */
    public boolean isEnoughStock() {
        if (getProductItemVo() == null) {
            return false;
        }

        return (getRemainCount() > selectCount);
    }

    public boolean isIncrease() {
        if (getProductItemVo() == null) {
            return false;
        }

        return isEnoughStock() && isAvailableBuying();
    }

    /**
     * Sets the count directly, without the stock and limit checks that increase applies.
     */
    public void setCount(int count) {
        selectCount = count;
    }

    public void setDisplayTitle(String title) {
        this.displayTitle = title;
    }

    public void setItemGroupVO(ItemGroupVO vo){
        this.itemGroupVO = vo;
    }

    public void setOptionId(String subOptionId) {
        this.optionId = subOptionId;
    }

    public void setOptionIndex(int index) {
        this.optionIndex = index;
    }
}
