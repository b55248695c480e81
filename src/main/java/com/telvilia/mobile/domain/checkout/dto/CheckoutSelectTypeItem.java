/*
 * Describes one checkbox notice entry: a checked flag, a code name, and optional title,
 * description and notice texts. It carries no SubData tag and extends nothing, appears as an
 * element of the list in CheckoutSelectType, and is Serializable.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class CheckoutSelectTypeItem implements VO, Serializable {
    /**
     * A primitive that defaults to false, so an entry reads as unchecked until setChecked(true) is
     * called.
     */
    private boolean isChecked;
    @Nullable
    private String name;  //반품지변경 안내, 배송안내 등의 코드

    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private List<TextAttributeVO> notice;

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public List<TextAttributeVO> getNotice() {
        return notice;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter checked writes the field isChecked; together, isChecked() and setChecked()
     * expose it as the bean property checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setNotice(@Nullable List<TextAttributeVO> notice) {
        this.notice = notice;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }
}
