/*
 * Holds one selectable e-gift delivery option. It has a title, an icon string, a message-box
 * description, and two nested EgiftInfoItem inputs for the person and the telephone number. The
 * title, icon and selected flag can be set. The description and the two input items are read-only.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftSelectType extends Data implements VO {
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private String icon;
    @Nullable
    private MessageBoxVO description;
    /**
     * Each input item is nullable. An option can lack either input.
     */
    @Nullable
    private EgiftInfoItem person;
    @Nullable
    private EgiftInfoItem telephone;
    /**
     * The option is unselected (false) until setSelected(true) is called.
     */
    private boolean selected;

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public MessageBoxVO getDescription() {
        return description;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    @Nullable
    public EgiftInfoItem getPerson() {
        return person;
    }

    @Nullable
    public EgiftInfoItem getTelephone() {
        return telephone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIcon(@Nullable String icon) {
        this.icon = icon;
    }
}
