/*
 * Text view that carries the state of one purchase-option selector next to its shown text: the
 * chosen option list and option, its position, placeholder, request URL and option type. Each
 * field is a plain holder that other code reads and writes. Only setPlaceHolder also changes the
 * view, by showing the placeholder as the hint. The constructors set none of these fields, so the
 * references start null and position starts at 0.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;

public class DetailSelectOptionTextView extends TextView {
    private PurchaseOptionListVO selectedPurchaseOptionList;
    private PurchaseOptionVO selectedPurchaseOption;
    private int position;
    private String placeHolder;
    private String requestUrl;
    private PurchaseOptionType purchaseOptionType;

    public DetailSelectOptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailSelectOptionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PurchaseOptionListVO getSelectedPurchaseOptionList() {
        return selectedPurchaseOptionList;
    }

    public PurchaseOptionVO getSelectedPurchaseOption() {
        return selectedPurchaseOption;
    }

    public int getPosition() {
        return position;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public PurchaseOptionType getPurchaseOptionType() {
        return purchaseOptionType;
    }

    public void setSelectedPurchaseOptionList(PurchaseOptionListVO selectedPurchaseOptionList) {
        this.selectedPurchaseOptionList = selectedPurchaseOptionList;
    }

    public void setSelectedPurchaseOption(PurchaseOptionVO selectedPurchaseOption) {
        this.selectedPurchaseOption = selectedPurchaseOption;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stores the value and also shows it as the hint, so the getter and the visible hint always
     * match after this call.
     */
    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
        setHint(placeHolder);
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setPurchaseOptionType(PurchaseOptionType purchaseOptionType) {
        this.purchaseOptionType = purchaseOptionType;
    }
}
