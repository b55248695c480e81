/*
 * Holds one page of product options at a given selection depth, together with the selected
 * position, per-depth placeholders and types, totals and the URL for the next page. Options and
 * placeholders each have two getter/setter pairs that read and write the same field, so a change
 * made through either name is seen through the other.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class OptionListVO implements Serializable, VO {

    private int selectedPosition;
    private List<ProductOptionVO> options;
    private String nextPageUrl;
    private int depth;
    private List<String> placeholders;
    private int totalDepth;
    private List<String> types;
    private int totalCount;

    public int getDepth() {
        return depth;
    }

    /**
     * Never returns null: a null URL becomes an empty string, and every space character is
     * removed, e.g. "/options?page=2 &size=10" becomes "/options?page=2&size=10"; other whitespace
     * such as tabs is left in place.
     */
    public String getNextPageUrl() {
        String url = StringUtil.nullToEmpty(nextPageUrl);
        return url.replace(" ", "");
    }

    /**
     * Alias of getOptions; both return the same list instance.
     */
    public List<ProductOptionVO> getOptionList() {
        return options;
    }

    public List<ProductOptionVO> getOptions() {
        return options;
    }

    /**
     * Alias of getPlaceholders, backed by the same field.
     */
    public List<String> getPlaceholderList() {
        return placeholders;
    }

    public List<String> getPlaceholders() {
        return placeholders;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalDepth() {
        return totalDepth;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setOptionList(List<ProductOptionVO> optionList) {
        this.options = optionList;
    }

    public void setOptions(List<ProductOptionVO> options) {
        this.options = options;
    }

    public void setPlaceholderList(List<String> placeholderList) {
        this.placeholders = placeholderList;
    }

    public void setPlaceholders(List<String> placeholders) {
        this.placeholders = placeholders;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalDepth(int totalDepth) {
        this.totalDepth = totalDepth;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
