/*
 * Represents one node of an option tree. A node points up through parentNode and down through
 * childOptions, and carries a leaf flag, selection state, display names, ids, stock, price, use
 * period and an order value. The two directions are not linked automatically: setChildOptions does
 * not set each child's parentNode, and setParentNode does not add the node to the parent's list.
 * Callers must set both sides to keep the tree consistent. The leaf flag is stored separately and
 * is not derived from childOptions, so it can disagree with a null or empty child list.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelOptionNodeVO implements VO, Serializable {
    /**
     * Back-reference that creates a cycle with the parent's childOptions; Java serialization keeps
     * this shared reference and restores it on reading.
     */
    private TravelOptionNodeVO parentNode;
    private List<TravelOptionNodeVO> childOptions;

    private String optionKey;
    private List<TravelTextAttributeVO> optionName;
    private String selectedOptionName;

    /**
     * Field name differs from its accessor pair isSelected()/setSelected(boolean); defaults to
     * false.
     */
    private boolean isSelected;
    private boolean leaf;

    private String vendorItemPackageId;
    private String periodId;
    @Nullable
    private String itemId;
    private String vendorItemId;
    /**
     * soldOut, onSale and stockCount are stored independently. A node can report stockCount 0 with
     * soldOut false, because nothing derives one from another.
     */
    private boolean soldOut;
    private boolean onSale;
    private int stockCount;

    private PriceVO price;

    //액티비티 - 지정가/
    private List<List<TravelTextAttributeVO>> vendorItemName;// 지정가

    //항공/카/철도/
    private String useStartedAt;
    private String useEndedAt;
    /**
     * Defaults to 0. Nothing here sorts childOptions by it, so any ordering is up to callers.
     */
    private int order;

    @Nullable
    public String getItemId() {
        return this.itemId;
    }

    public TravelOptionNodeVO getParentNode() {
        return this.parentNode;
    }

    public List<TravelOptionNodeVO> getChildOptions() {
        return this.childOptions;
    }

    public String getOptionKey() {
        return this.optionKey;
    }

    public List<TravelTextAttributeVO> getOptionName() {
        return this.optionName;
    }

    public int getOrder() {
        return this.order;
    }

    public String getPeriodId() {
        return this.periodId;
    }

    public PriceVO getPrice() {
        return this.price;
    }

    public String getSelectedOptionName() {
        return this.selectedOptionName;
    }

    public int getStockCount() {
        return this.stockCount;
    }

    public String getUseEndedAt() {
        return this.useEndedAt;
    }

    public String getUseStartedAt() {
        return this.useStartedAt;
    }

    public String getVendorItemId() {
        return this.vendorItemId;
    }

    public List<List<TravelTextAttributeVO>> getVendorItemName() {
        return this.vendorItemName;
    }

    public String getVendorItemPackageId() {
        return this.vendorItemPackageId;
    }

    public boolean isLeaf() {
        return this.leaf;
    }

    public boolean isOnSale() {
        return this.onSale;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isSoldOut() {
        return this.soldOut;
    }

    /**
     * Stores the list reference only; the children's parentNode fields are left as they are.
     */
    public void setChildOptions(final List<TravelOptionNodeVO> childOptions) {
        this.childOptions = childOptions;
    }

    public void setItemId(@Nullable final String itemId) {
        this.itemId = itemId;
    }

    /**
     * Set independently of childOptions; a node marked leaf may still hold children unless callers
     * prevent it.
     */
    public void setLeaf(final boolean leaf) {
        this.leaf = leaf;
    }

    public void setOnSale(final boolean onSale) {
        this.onSale = onSale;
    }

    public void setOptionKey(final String optionKey) {
        this.optionKey = optionKey;
    }

    public void setOptionName(final List<TravelTextAttributeVO> optionName) {
        this.optionName = optionName;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    /**
     * Does not add this node to the parent's childOptions; the caller must do that to keep both
     * directions consistent.
     */
    public void setParentNode(final TravelOptionNodeVO parentNode) {
        this.parentNode = parentNode;
    }

    public void setPeriodId(final String periodId) {
        this.periodId = periodId;
    }

    public void setPrice(final PriceVO price) {
        this.price = price;
    }

    public void setSelected(final boolean selected) {
        this.isSelected = selected;
    }

    public void setSelectedOptionName(final String selectedOptionName) {
        this.selectedOptionName = selectedOptionName;
    }

    public void setSoldOut(final boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setStockCount(final int stockCount) {
        this.stockCount = stockCount;
    }

    public void setUseEndedAt(final String useEndedAt) {
        this.useEndedAt = useEndedAt;
    }

    public void setUseStartedAt(final String useStartedAt) {
        this.useStartedAt = useStartedAt;
    }

    public void setVendorItemId(final String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemName(final List<List<TravelTextAttributeVO>> vendorItemName) {
        this.vendorItemName = vendorItemName;
    }

    public void setVendorItemPackageId(final String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
