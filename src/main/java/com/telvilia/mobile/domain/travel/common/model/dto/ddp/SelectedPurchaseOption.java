/*
 * Models the options a user has picked and the quantity chosen for them. The constructor copies a
 * list of PurchaseOptionVO and takes the group id from its last entry; count then changes through
 * increase, decrease or setCount. Most reads use only the last option (id, period, price,
 * subscription flag, query string), while in travel-days mode quantity limits and price totals run
 * over every option. List order therefore matters: the last entry is what most getters treat as
 * the selection, and the one before it supplies the subscription discount rate. Count starts at 0,
 * so the totals are 0 until a count is set.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.ddp;

import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.util.DaysSelectedPurchaseOptionHelper;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 유저가 선택한 구매 옵션 정보
 */
public class SelectedPurchaseOption implements Serializable, VO {
    private String checkInDate;
    private String checkOutDate;
    private int count; //수량
    private Long groupId;
    private String groupInvalidNoticeText;
    private boolean isTravelDays; // 날짜 간 옵션 상품인지 여부
    private List<PurchaseOptionVO> selectOptionList;  // 선택한 상품 상세 옵션 리스트
    private String totalOptionName; //선택한 상품 표시 이름
    private String totalOptionSubName;

    public SelectedPurchaseOption(List<PurchaseOptionVO> selectPurchaseOption) {
        this(selectPurchaseOption, false);
    }

    public SelectedPurchaseOption(List<PurchaseOptionVO> selectPurchaseOption, boolean isTravelDays) {
        // Copies the list so later changes to the caller's list do not alter this selection; the
        // PurchaseOptionVO elements themselves are shared, and a null list throws
        // NullPointerException from the ArrayList constructor.
        this.selectOptionList = new ArrayList<>(selectPurchaseOption);
        this.isTravelDays = isTravelDays;

        // Only the last option's group id is used; with an empty list or a null group id on that
        // option, groupId stays null and hasGroupId returns false.
        final PurchaseOptionVO purchaseOptionVO = ListUtil.lastOrDefault(selectOptionList, null);
        if (purchaseOptionVO != null && purchaseOptionVO.getGroupId() != null) {
            groupId = purchaseOptionVO.getGroupId();
        }
    }

    private PurchaseOptionVO getLastPurchaseOptionVO() {
        return getPurchaseOptionVO(selectOptionList.size() - 1);
    }

    /**
     * Returns null instead of throwing when CollectionUtil.hasIndex rejects the index; this is how
     * an empty list, where the last-option lookup asks for index -1, becomes the null, 0 or false
     * defaults of the getters.
     */
    private PurchaseOptionVO getPurchaseOptionVO(final int index) {
        if(!CollectionUtil.hasIndex(this.selectOptionList, index)) {
            return null;
        }
        return this.selectOptionList.get(index);
    }

    //최대 수량 제한
    private boolean isIncrease() {
        if (isTravelDays) { // 날짜 간 옵션일 경우 옵션 간 선택 가능 수량 중 최소값
            int remainCount = Integer.MAX_VALUE;
            for (final PurchaseOptionVO option : this.selectOptionList) {
                // Example: remaining counts 5 and 3 with count 3 give a minimum of 3, and 3 > 3 is
                // false, so the count cannot grow.
                remainCount = Math.min(remainCount, option.getRemainCount());
            }
            if (remainCount == Integer.MAX_VALUE) {
                remainCount = 0; //최솟값이 int 최대값인 경우 선택 가능 수량 없음으로 처리
            }
            return remainCount > count;
        }

        // Outside travel-days mode only the last option's remaining count limits the quantity, and
        // having no option means no increase.
        final PurchaseOptionVO option = getLastPurchaseOptionVO();
        if (option == null) {
            return false;
        }
        return option.getRemainCount() > count;
    }

    /**
     * Both selections must have a last option; two selections without options are never equal by
     * id.
     */
    public boolean compareById(SelectedPurchaseOption selectedPurchaseOption) {
        return getId() != null && selectedPurchaseOption.getId() != null
                && getId().equals(selectedPurchaseOption.getId());
    }

    /**
     * Compares against the long value, so an int id matches an option id of the same numeric
     * value; a missing last option never matches.
     */
    public boolean compareById(final int id) {
        return getId() != null && getId().longValue() == id;
    }

    public boolean compareById(final long id) {
        return getId() != null && getId().equals(id);
    }

    //수량 감소
    public void decrease() {
        // Keeps count at 1 or more once it has reached 1; a count of 0, from the initial state or
        // from setCount, is left unchanged.
        if (count > 1) {
            count--;
        }
    }

    public int getBuyableQuantity() {
        if (isTravelDays) {
            // Takes the smallest buyable quantity over all options; for example, 10 and 4 give 4.
            // Unlike isIncrease, an empty list leaves Integer.MAX_VALUE here rather than 0.
            int buyableQuantity = Integer.MAX_VALUE;
            for (final PurchaseOptionVO option : this.selectOptionList) {
                buyableQuantity = Math.min(buyableQuantity, option.getBuyableQuantity());
            }
            return buyableQuantity;
        }

        final PurchaseOptionVO option = getLastPurchaseOptionVO();
        if (option == null) {
            return 0;
        }
        return option.getBuyableQuantity();
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public int getCount() {
        return count;
    }

    public int getDiscountedPrice(int index) {
        final PurchaseOptionVO purchaseOptionVO = getPurchaseOptionVO(index);
        if(purchaseOptionVO == null) {
            return 0;
        }

        /*할인가가 없으면 정상가 사용*/
        int discountedPrice =purchaseOptionVO.getDiscountedSalesPrice();
        // Example: salesPrice 10000 with discountedSalesPrice 0 returns 10000, while a set
        // discount of 8000 is returned as it is.
        if(discountedPrice == 0) {
            discountedPrice = getPrice(index);
        }
        return discountedPrice;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupInvalidNoticeText() {
        return groupInvalidNoticeText;
    }

    public Long getId() {
        final PurchaseOptionVO option = getLastPurchaseOptionVO();
        if (option == null) {
            return null;
        }

        return option.getId();
    }

    public String getPeriod() {
        final PurchaseOptionVO option = getLastPurchaseOptionVO();
        if (option == null) {
            return null;
        }

        return option.getPeriod();
    }

    public int getPrice() {
        // Reads the sales price at the index CollectionUtil.lastIndex returns for the list, or 0
        // when getPurchaseOptionVO finds no option there.
        return getPrice(CollectionUtil.lastIndex(this.selectOptionList));
    }

    public int getPrice(final int index) {
        final PurchaseOptionVO purchaseOptionVO = getPurchaseOptionVO(index);
        if(purchaseOptionVO == null) {
            return 0;
        }
        return purchaseOptionVO.getSalesPrice();
    }

    public int getDiscountedPrice() {
        return getDiscountedPrice(CollectionUtil.lastIndex(this.selectOptionList));
    }

    public String getQueryString() {
        final PurchaseOptionVO option = getLastPurchaseOptionVO();
        if (option == null) {
            return null;
        }

        // Formats the last option's id and the count as id:count; for example, id 123 with count 2
        // gives 123:2.
        return String.format("%s:%d", option.getId(), count);
    }

    public int getRemainCount() {
        if (isTravelDays) { // 날짜 간 옵션일 경우 옵션 간 선택 가능 수량 중 최소값
            // Travel-days mode hands the whole list to DaysSelectedPurchaseOptionHelper; otherwise
            // this returns the last option's remaining count, or 0 when there is no option.
            return DaysSelectedPurchaseOptionHelper.getMinRemainCount(getSelectOptionList());
        }
        final PurchaseOptionVO option = getLastPurchaseOptionVO();
        if (option == null) {
            return 0;
        }
        return option.getRemainCount();
    }

    public List<PurchaseOptionVO> getSelectOptionList() {
        return selectOptionList;
    }

    //선택 수량 기준 할인가 합계
    public int getSelectedDiscountedPrice() {
        if(isTravelDays) {
            int priceSum = 0;
            for (final PurchaseOptionVO selectOption : this.selectOptionList) {
                // Each option's discounted price, with its salesPrice fallback, is multiplied by
                // the same count; for example, 8000 and 5000 with count 2 give 26000. indexOf
                // matches by identity because PurchaseOptionVO does not override equals, so a
                // repeated reference maps to its first position, which holds the same prices.
                priceSum += getDiscountedPrice(this.selectOptionList.indexOf(selectOption)) * count;
            }
            return priceSum;
        }

        // Outside travel-days mode only the last option is priced.
        return getDiscountedPrice() * count;
    }

    //선택 수량 기준 정상가 합계
    public int getSelectedPrice() {
        if(isTravelDays) {
            int priceSum = 0;
            for (final PurchaseOptionVO selectOption : this.selectOptionList) {
                // Works like getSelectedDiscountedPrice but sums plain sales prices, with no
                // discount fallback.
                priceSum += getPrice(this.selectOptionList.indexOf(selectOption)) * count;
            }
            return priceSum;
        }

        return getPrice() * count;
    }

    public long getSubscribeDiscountRate() {
        // Reads the second-to-last option, not the last; with one option or none the index is -1
        // or -2, and the rate is 0 once hasIndex rejects it.
        final PurchaseOptionVO selectPurchaseOption = getPurchaseOptionVO(selectOptionList.size() - 2);
        if (selectPurchaseOption == null) {
            return 0;
        }

        return selectPurchaseOption.getSubscribeDiscountRate();
    }

    public String getTotalOptionName() {
        return totalOptionName;
    }

    public String getTotalOptionSubName() {
        return totalOptionSubName;
    }

    public String getTravelDaysCalendarFirstQueryString() {
        // An empty list gives null, while a non-empty list whose options carry no vendor item ids
        // gives an empty string.
        if(CollectionUtil.isEmpty(this.selectOptionList)) {
            return null;
        }

        StringBuilder queryBuilder = new StringBuilder();
        for(PurchaseOptionVO purchaseOptionVO : this.selectOptionList) {
            if(CollectionUtil.isEmpty(purchaseOptionVO.getVendorItemIds())) {
                continue;
            }

            for(Long id : purchaseOptionVO.getVendorItemIds()) {
                // Every vendor item id of every option is paired with the one shared count; for
                // example, ids 11 and 12 with count 2 build "11:2,12:2," before the trim below.
                queryBuilder.append(String.format("%s:%d", id, count));
                queryBuilder.append(",");
            }
        }

        // Drops the trailing comma the loop leaves behind; the trim is skipped when nothing was
        // appended, so an empty builder is never shortened.
        if(StringUtil.isNotEmpty(queryBuilder)) {
            queryBuilder.deleteCharAt(queryBuilder.length() - 1);
        }
        return queryBuilder.toString();
    }

    public boolean hasGroupId() {
        return groupId != null;
    }

    public boolean increase() {
        // Refuses the increase only against remaining stock; the buyable-quantity limit is a
        // separate check in isBuyableQuantityAfterIncreaseCount.
        if (!isIncrease()) {
            return false;
        }

        count++;
        return true;
    }

    //최대 수량 제한
    public boolean isBuyableQuantityAfterIncreaseCount() {
        // Subscribable selections skip the buyable-quantity cap entirely.
        if(isSubscribable()) {
            return true;
        }

        // Example: buyable quantity 5 with count 4 gives 5 >= 5, which is true; with count 5 the
        // result is false.
        return getBuyableQuantity() >= getCount() + 1;
    }

    public boolean isSubscribable() {
        // Uses only the last option's flag, including in travel-days mode.
        final PurchaseOptionVO option = getLastPurchaseOptionVO();
        if (option == null) {
            return false;
        }
        return option.isSubscribable();
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    /**
     * Sets the count without any bounds check, so it bypasses the stock limit of increase and the
     * floor of decrease.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setGroupInvalidNoticeText(String groupInvalidNoticeText) {
        this.groupInvalidNoticeText = groupInvalidNoticeText;
    }

    public void setTotalOptionName(String totalOptionName) {
        this.totalOptionName = totalOptionName;
    }

    public void setTotalOptionSubName(String totalOptionSubName) {
        this.totalOptionSubName = totalOptionSubName;
    }
}
