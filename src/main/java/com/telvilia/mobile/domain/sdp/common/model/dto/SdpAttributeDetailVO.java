/*
 * Describes one selectable value of a product option: its name, ids, image, descriptive text and
 * selection flags. Most accessors return fields as stored, with two exceptions. getName and
 * getTypeId hand their field to StringUtil.a and are declared non-null. getValueId turns a null id
 * into an empty string. Primitive flags and numbers read false or 0 until set, while tag is a
 * boxed Long that stays null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

@SuppressWarnings({"unused", "PMD.TooManyMethods"})
public class SdpAttributeDetailVO implements DTO {

    @Nullable private String name;
    @Nullable private List<TextAttributeVO> description;
    private boolean disabled;
    // Because these fields carry an is prefix, their setters are named setFirst, setDummy and
    // setHide.
    private boolean isFirst;
    private boolean isDummy;
    private boolean isHide;
    private boolean selected;
    @Nullable private SdpResourceVO helpIcon;
    @Nullable private List<TypeDescriptionVO> details;
    private int index;
    private boolean noneRealOption;
    @Nullable private ImageVO image;
    // Primitive, so an unset vendor item id reads as 0, not null.
    private long vendorItemId;
    @Nullable private String valueId;
    @Nullable private String typeId;
    @Nullable private List<AttributeRelatedVO> relatedAttributes;
    // Boxed and not annotated, so getTag can return null, and unboxing that into a long would
    // throw.
    private Long tag;
    @Nullable private AttributeNoticeVO notice;

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    @Nullable
    public List<TypeDescriptionVO> getDetails() {
        return details;
    }

    @Nullable
    public SdpResourceVO getHelpIcon() {
        return helpIcon;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    /**
     * @return attribute name
     */
    @NonNull
    public String getName() {
        // Declared non-null even though the field is nullable; the field is passed to StringUtil.a
        // and that result is returned.
        return StringUtil.a(name);
    }

    @Nullable
    public AttributeNoticeVO getNotice() {
        return notice;
    }

    @Nullable
    public List<AttributeRelatedVO> getRelatedAttributes() {
        return relatedAttributes;
    }

    public Long getTag() {
        return tag;
    }

    /**
     * @return attribute type id
     */
    @NonNull
    public String getTypeId() {
        return StringUtil.a(typeId);
    }

    @NonNull
    public String getValueId() {
        // Example: when valueId is null this returns "", so callers can compare ids without a null
        // check; a set id comes back unchanged.
        return valueId == null ? "" : valueId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    /**
     * @return 선택불가 여부
     */
    public boolean isDisabled() {
        return disabled;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isNoneRealOption() {
        return noneRealOption;
    }

    /**
     * @return 선택여부
     */
    public boolean isSelected() {
        return selected;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setDetails(@Nullable List<TypeDescriptionVO> details) {
        this.details = details;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHelpIcon(@Nullable SdpResourceVO helpIcon) {
        this.helpIcon = helpIcon;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setNotice(@Nullable AttributeNoticeVO notice) {
        this.notice = notice;
    }

    // Stores the given list as is; getRelatedAttributes returns that same reference.
    public void setRelatedAttributes(@Nullable List<AttributeRelatedVO> relatedAttributes) {
        this.relatedAttributes = relatedAttributes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }

    public void setTypeId(@Nullable String typeId) {
        this.typeId = typeId;
    }

    public void setValueId(@Nullable String valueId) {
        this.valueId = valueId;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
