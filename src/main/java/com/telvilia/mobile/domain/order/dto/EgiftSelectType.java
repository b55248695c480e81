/*
 * Describes one selectable gift type option with an icon string, a styled title and a selected
 * flag that callers change through setSelected.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftSelectType extends Data implements VO{
    private String icon;
    /**
     * False by default; setting it here does not touch any other option, so keeping a single
     * choice is left to the caller.
     */
    private boolean selected;
    private List<TextAttributeVO> title;

    public String getIcon() {
        return icon;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
