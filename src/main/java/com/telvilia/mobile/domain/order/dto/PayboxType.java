/*
 * Describes one selectable pay box type: its title, description, account text, tooltips, icons,
 * cash back info, logging event and card installment options. Most members only store and return
 * their field. The exception is getPayboxCardInstallmentListModel, which builds rows from
 * payboxCardInstallmentList and payboxCardSelectIndex, so both should be set before it is read.
 * Copies are made by clone through CloneUtil.copy.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayboxType implements VO, Serializable {
    private ClickableInfo agreementClickableInfo;
    private CheckoutCashBackInfo cashBackInfo;
    private CheckoutImageInfo deliveryIcon;
    private EventModel logging;
    @Nullable
    private PayLaterInstallmentMessageBoxVO payLaterInstallmentMessageBox;
    @Nullable
    private PayLaterInstallmentSelectBoxVO payLaterInstallmentSelectBox;
    private int payTypeindex;
    private CheckoutTextVO payboxAccount;
    private String payboxCardInstallmentBorderColor;
    /**
     * Raw installment labels; getPayboxCardInstallmentListModel turns each string into one row,
     * keeping the list order.
     */
    private List<String> payboxCardInstallmentList;
    /**
     * The getter never returns a value given through setPayboxCardInstallmentListModel: it returns
     * null for a null or empty list, and otherwise overwrites this field with a freshly built
     * model.
     */
    private PayboxCardInstallmentListModel payboxCardInstallmentListModel;
    private List<TextAttributeVO> payboxCardInstallmentText;
    /**
     * Index of the row to mark as selected. It defaults to 0, so the first row is selected until
     * this is set; a value outside the list, such as -1 or 5 for three labels, selects no row.
     */
    private int payboxCardSelectIndex;
    private CheckoutTextVO payboxDescription;
    @Nullable
    private String payboxPayLaterInstallmentBorderColor;
    private CheckoutInfoIcon payboxTypeInfo;
    private CheckoutToolTipMessage payboxTypeInfoTooltipMsg;
    /**
     * Starts true, so installments count as enabled unless the setter turns them off.
     */
    private boolean payboxCardInstallmentEnable = true;
    private boolean selected;
    private List<TextAttributeVO> title;
    private CheckoutToolTipMessage toolTipsMsg;

    /**
     * Delegates to CloneUtil.copy rather than Object.clone, so Cloneable is not required; being
     * protected, it can be called only from this package and from subclasses.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return CloneUtil.copy(this);
    }

    public ClickableInfo getAgreementClickableInfo() {
        return this.agreementClickableInfo;
    }

    public CheckoutCashBackInfo getCashBackInfo() {
        return this.cashBackInfo;
    }

    public CheckoutImageInfo getDeliveryIcon() {
        return this.deliveryIcon;
    }

    public EventModel getLogging() {
        return this.logging;
    }

    @Nullable
    public PayLaterInstallmentMessageBoxVO getPayLaterInstallmentMessageBox() {
        return this.payLaterInstallmentMessageBox;
    }

    @Nullable
    public PayLaterInstallmentSelectBoxVO getPayLaterInstallmentSelectBox() {
        return this.payLaterInstallmentSelectBox;
    }

    public int getPayTypeindex() {
        return this.payTypeindex;
    }

    public CheckoutTextVO getPayboxAccount() {
        return this.payboxAccount;
    }

    public String getPayboxCardInstallmentBorderColor() {
        return this.payboxCardInstallmentBorderColor;
    }

    public List<String> getPayboxCardInstallmentList() {
        return this.payboxCardInstallmentList;
    }

    /**
     * Rebuilds the model on every call from the current list and select index, so later changes to
     * either show up on the next call. Example: labels ["A","B","C"] with select index 1 give the
     * rows (A,false), (B,true) and (C,false).
     */
    public PayboxCardInstallmentListModel getPayboxCardInstallmentListModel() {
        // A null or empty list yields null rather than a model with no rows, so callers must check
        // for null.
        if (getPayboxCardInstallmentList() == null || getPayboxCardInstallmentList().size() <= 0) {
            return null;
        }
        // A new model and item list are made on each call; appending to the previous list would
        // duplicate rows on repeated calls.
        this.payboxCardInstallmentListModel = new PayboxCardInstallmentListModel();
        this.payboxCardInstallmentListModel.setItems(new ArrayList<>());
        for (int i = 0; i < getPayboxCardInstallmentList().size(); i++) {
            PayboxCardInstallmentListItem item = new PayboxCardInstallmentListItem();
            item.cardInstallmentInfo = getPayboxCardInstallmentList().get(i);
            // Only the row whose position exactly equals the select index is marked, so at most
            // one row is selected.
            if (i == getPayboxCardSelectIndex()) {
                item.isSelect = true;
            } else {
                item.isSelect = false;
            }
            this.payboxCardInstallmentListModel.getItems().add(item);
        }
        return this.payboxCardInstallmentListModel;
    }

    public List<TextAttributeVO> getPayboxCardInstallmentText() {
        return this.payboxCardInstallmentText;
    }

    public int getPayboxCardSelectIndex() {
        return this.payboxCardSelectIndex;
    }

    public CheckoutTextVO getPayboxDescription() {
        return this.payboxDescription;
    }

    @Nullable
    public String getPayboxPayLaterInstallmentBorderColor() {
        return this.payboxPayLaterInstallmentBorderColor;
    }

    public CheckoutInfoIcon getPayboxTypeInfo() {
        return this.payboxTypeInfo;
    }

    public CheckoutToolTipMessage getPayboxTypeInfoTooltipMsg() {
        return this.payboxTypeInfoTooltipMsg;
    }

    public List<TextAttributeVO> getTitle() {
        return this.title;
    }

    public CheckoutToolTipMessage getToolTipsMsg() {
        return this.toolTipsMsg;
    }

    public boolean isPayboxCardInstallmentEnable() {
        return this.payboxCardInstallmentEnable;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setAgreementClickableInfo(ClickableInfo agreementClickableInfo) {
        this.agreementClickableInfo = agreementClickableInfo;
    }

    public void setCashBackInfo(CheckoutCashBackInfo cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public void setDeliveryIcon(CheckoutImageInfo deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }

    public void setLogging(EventModel logging) {
        this.logging = logging;
    }

    public void setPayTypeindex(int payTypeindex) {
        this.payTypeindex = payTypeindex;
    }

    public void setPayboxAccount(CheckoutTextVO payboxAccount) {
        this.payboxAccount = payboxAccount;
    }

    public void setPayboxCardInstallmentBorderColor(String payboxCardInstallmentBorderColor) {
        this.payboxCardInstallmentBorderColor = payboxCardInstallmentBorderColor;
    }

    public void setPayboxCardInstallmentEnable(boolean payboxCardInstallmentEnable) {
        this.payboxCardInstallmentEnable = payboxCardInstallmentEnable;
    }

    public void setPayboxCardInstallmentList(List<String> payboxCardInstallmentList) {
        this.payboxCardInstallmentList = payboxCardInstallmentList;
    }

    /**
     * The getter above replaces this stored value whenever the label list is non-empty.
     */
    public void setPayboxCardInstallmentListModel(PayboxCardInstallmentListModel payboxCardInstallmentListModel) {
        this.payboxCardInstallmentListModel = payboxCardInstallmentListModel;
    }

    public void setPayboxCardInstallmentText(List<TextAttributeVO> payboxCardInstallmentText) {
        this.payboxCardInstallmentText = payboxCardInstallmentText;
    }

    public void setPayboxCardSelectIndex(int payboxCardSelectIndex) {
        this.payboxCardSelectIndex = payboxCardSelectIndex;
    }

    public void setPayboxDescription(CheckoutTextVO payboxDescription) {
        this.payboxDescription = payboxDescription;
    }

    public void setPayboxTypeInfo(CheckoutInfoIcon payboxTypeInfo) {
        this.payboxTypeInfo = payboxTypeInfo;
    }

    public void setPayboxTypeInfoTooltipMsg(CheckoutToolTipMessage payboxTypeInfoTooltipMsg) {
        this.payboxTypeInfoTooltipMsg = payboxTypeInfoTooltipMsg;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setToolTipsMsg(CheckoutToolTipMessage toolTipsMsg) {
        this.toolTipsMsg = toolTipsMsg;
    }
}
