/*
 * Holds the data for one e-gift input field: a title, an icon string, placeholder text, a current
 * value, a character limit, an optional flag, and error text with a left icon. Only the
 * placeholder, the icon and the two error messages have setters. The title, value, limit, optional
 * flag and error icon can only be read here.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class EgiftInfoItem extends Data implements VO {
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private String icon;
    @Nullable
    private List<TextAttributeVO> placeholder;
    /**
     * This value can be read but is never set in this class. It stays null unless it is filled by
     * other means.
     */
    @Nullable
    private String value;
    @Nullable
    private List<TextAttributeVO> errorMessage;
    /**
     * A separate error text kept for international phone numbers, apart from errorMessage.
     */
    @Nullable
    private List<TextAttributeVO> internationalPhoneNumberErrorMessage;
    @Nullable
    private ImageVO errorLeftIcon;
    /**
     * The limit defaults to 0 when it is not supplied.
     */
    private int limit;
    /**
     * The flag defaults to false, so the field counts as required unless data marks it optional.
     */
    private boolean isOptional;

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    @Nullable
    public String getIcon() {
        return icon;
    }

    @Nullable
    public List<TextAttributeVO> getPlaceholder() {
        return placeholder;
    }

    @Nullable
    public String getValue() { return value; }

    public void setErrorMessage(@Nullable List<TextAttributeVO> errorMessage) { this.errorMessage = errorMessage;  }

    @Nullable
    public List<TextAttributeVO> getErrorMessage() { return errorMessage; }

    public void setPlaceholder(@Nullable List<TextAttributeVO> placeholder) { this.placeholder = placeholder; }

    public void setIcon(@Nullable String icon) { this.icon = icon; }

    public int getLimit() { return limit; }

    public boolean isOptional() { return  isOptional;  }

    @Nullable
    public ImageVO getErrorLeftIcon() {
        return errorLeftIcon;
    }

    @Nullable
    public List<TextAttributeVO> getInternationalPhoneNumberErrorMessage() {
        return internationalPhoneNumberErrorMessage;
    }

    public void setInternationalPhoneNumberErrorMessage(@Nullable List<TextAttributeVO> internationalPhoneNumberErrorMessage) {
        this.internationalPhoneNumberErrorMessage = internationalPhoneNumberErrorMessage;
    }

}
