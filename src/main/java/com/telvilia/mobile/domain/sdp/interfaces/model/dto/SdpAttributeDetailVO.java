/*
 * Carries one selectable value of a product attribute group as plain data with getters and
 * setters; the only logic is null handling in three string getters. The type nests in both
 * directions: an SdpAttributeVO holds a list of these, each of these can hold an SdpAttributeVO in
 * simGroupOption, and extendedData holds further instances of this same class, so any walk over
 * the tree meets recursion. Besides content such as text, rich text, image, plan details, layout
 * boxes, notices and sort data, it keeps position and display state such as index, isFirst, isHide
 * and selected, which have setters for callers to change.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SdpAttributeDetailVO implements DTO {
    @Nullable
    private String name;
    @Nullable
    private String valueId;
    @Nullable
    private String typeId;
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private List<RichTextItemVO<?>> descriptionRichText;
    @Nullable
    private ImageVO image;
    /**
     * Has a getter but no setter in this class, so it keeps its default of false unless the field
     * is filled in directly; noneRealOption is the same.
     */
    private boolean disabled;
    @Nullable
    private List<TypeDescriptionVO> details;
    @Nullable
    private List<PlanDetailV2VO> detailsV2;
    @Nullable
    private FlexBoxVO detailsFlexbox;
    @Nullable
    private UDynamicLayoutVO sduiDetailsFlexbox;
    @Nullable
    private List<AttributeRelatedVO> relatedAttributes;
    @Nullable
    private AttributeNoticeVO notice;
    @Nullable
    private SdpResourceVO helpIcon;
    @Nullable
    private SdpAttributeVO simGroupOption;
    @Nullable
    private String groupName;
    /**
     * Boxed rather than primitive and not annotated, so getTag can return null, and unboxing that
     * result into a long would throw a NullPointerException.
     */
    private Long tag;
    @Nullable
    private List<RichTextItemVO<?>> planName;
    @Nullable
    private List<RichTextItemVO<?>> planTitle;
    @Nullable
    private List<RichTextItemVO<?>> planPrice;
    @Nullable
    private List<RichTextItemVO<?>> planInfo;
    @Nullable
    private SortDataVO sortData;
    /**
     * Holds further instances of this class, so recursive code over extendedData has to expect
     * null at each level and any depth the data brings.
     */
    @Nullable
    private List<SdpAttributeDetailVO> extendedData;
    /**
     * Primitive, so an unset value reads as 0 rather than null, and a missing id cannot be told
     * apart from an id of 0.
     */
    private long vendorItemId;
    /**
     * These position and display fields default to 0 and false, and each has a setter, so they
     * hold whatever the last caller assigned.
     */
    private int index;
    private boolean isFirst;
    private boolean isHide;
    private boolean selected;
    private boolean isDummy;
    private boolean noneRealOption;

    @NonNull
    public String getName() {
        // The NonNull result relies on StringUtil.a rather than on the raw field, unlike
        // getValueId, which handles null inline; getTypeId uses the same call.
        return StringUtil.a(name);
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    @NonNull
    public String getValueId() {
        // Maps a null valueId to the empty string so callers can compare or concatenate without a
        // null check; an id set to "" and one never set look the same here.
        return valueId == null ? "" : valueId;
    }

    @Nullable
    public List<SdpAttributeDetailVO> getExtendedData() {
        // Returns the stored list itself, so adding or removing items through the result changes
        // this object; the other list getters here behave the same way.
        return extendedData;
    }

    public void setExtendedData(@Nullable List<SdpAttributeDetailVO> extendedData) {
        this.extendedData = extendedData;
    }

    public void setValueId(@Nullable String valueId) {
        this.valueId = valueId;
    }

    @NonNull
    public String getTypeId() {
        return StringUtil.a(typeId);
    }

    public void setTypeId(@Nullable String typeId) {
        this.typeId = typeId;
    }

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return description;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    @Nullable
    public List<RichTextItemVO<?>> getDescriptionRichText() {
        return descriptionRichText;
    }

    public void setDescriptionRichText(@Nullable List<RichTextItemVO<?>> descriptionRichText) {
        this.descriptionRichText = descriptionRichText;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    public boolean isDisabled() {
        return disabled;
    }

    @Nullable
    public List<TypeDescriptionVO> getDetails() {
        return details;
    }

    public void setDetails(@Nullable List<TypeDescriptionVO> details) {
        this.details = details;
    }

    @Nullable
    public List<PlanDetailV2VO> getDetailsV2() {
        return detailsV2;
    }

    public void setDetailsV2(@Nullable List<PlanDetailV2VO> detailsV2) {
        this.detailsV2 = detailsV2;
    }

    @Nullable
    public FlexBoxVO getDetailsFlexbox() {
        return detailsFlexbox;
    }

    public void setDetailsFlexbox(@Nullable FlexBoxVO detailsFlexbox) {
        this.detailsFlexbox = detailsFlexbox;
    }

    @Nullable
    public List<AttributeRelatedVO> getRelatedAttributes() {
        return relatedAttributes;
    }

    public void setRelatedAttributes(@Nullable List<AttributeRelatedVO> relatedAttributes) {
        this.relatedAttributes = relatedAttributes;
    }

    @Nullable
    public UDynamicLayoutVO getSduiDetailsFlexbox() {
        return sduiDetailsFlexbox;
    }

    public void setSduiDetailsFlexbox(@Nullable UDynamicLayoutVO sduiDetailsFlexbox) {
        this.sduiDetailsFlexbox = sduiDetailsFlexbox;
    }

    @Nullable
    public AttributeNoticeVO getNotice() {
        return notice;
    }

    public void setNotice(@Nullable AttributeNoticeVO notice) {
        this.notice = notice;
    }

    @Nullable
    public SdpResourceVO getHelpIcon() {
        return helpIcon;
    }

    public void setHelpIcon(@Nullable SdpResourceVO helpIcon) {
        this.helpIcon = helpIcon;
    }

    @Nullable
    public SdpAttributeVO getSimGroupOption() {
        return simGroupOption;
    }

    /**
     * Nests a whole attribute group inside one value, so a walk over groups and values can
     * re-enter SdpAttributeVO from here.
     */
    public void setSimGroupOption(@Nullable SdpAttributeVO simGroupOption) {
        this.simGroupOption = simGroupOption;
    }

    @Nullable
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(@Nullable String groupName) {
        this.groupName = groupName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        // Setter names follow the bean convention of dropping the is prefix, so setFirst writes
        // isFirst, setHide writes isHide and setDummy writes isDummy.
        isFirst = first;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Long getTag() {
        return tag;
    }

    public void setTag(Long tag) {
        this.tag = tag;
    }

    @Nullable
    public List<RichTextItemVO<?>> getPlanName() {
        return planName;
    }

    public void setPlanName(@Nullable List<RichTextItemVO<?>> planName) {
        this.planName = planName;
    }

    @Nullable
    public List<RichTextItemVO<?>> getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(@Nullable List<RichTextItemVO<?>> planTitle) {
        this.planTitle = planTitle;
    }

    @Nullable
    public List<RichTextItemVO<?>> getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(@Nullable List<RichTextItemVO<?>> planPrice) {
        this.planPrice = planPrice;
    }

    @Nullable
    public List<RichTextItemVO<?>> getPlanInfo() {
        return planInfo;
    }

    public void setPlanInfo(@Nullable List<RichTextItemVO<?>> planInfo) {
        this.planInfo = planInfo;
    }

    @Nullable
    public SortDataVO getSortData() {
        return sortData;
    }

    public void setSortData(@Nullable SortDataVO sortData) {
        this.sortData = sortData;
    }

    public boolean isDummy() {
        return isDummy;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    public boolean isNoneRealOption() {
        return noneRealOption;
    }
}
