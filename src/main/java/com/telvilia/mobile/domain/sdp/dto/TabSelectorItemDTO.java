/*
 * Holds the settings for one tab-selector block: tab items, title content and layout, messages,
 * fold and see-all data, and numeric and boolean options, all of them nullable. Getters are final
 * and hand back the stored references, so a caller that mutates a returned list changes this DTO.
 * Only exposedTabItems and maxLines can be reassigned after construction, through their setters.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.sdp.dto.animation.BgAnimationVO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class TabSelectorItemDTO extends BaseItemDTO {
    /**
     * No field has an initializer, so each one is null until it is written.
     */
    @Nullable
    private String attributeId;
    @Nullable
    private BgAnimationVO bgAnimation;
    /**
     * Integer and Boolean wrappers keep null apart from 0 and false; unboxing a null one throws
     * NullPointerException.
     */
    @Nullable
    private Integer columnNumber;
    @Nullable
    private Boolean disableTitleLineSpacing;
    /**
     * The rich-text lists use a wildcard item type, so their elements are read as RichTextItemVO
     * of an unknown parameter.
     */
    @Nullable
    private List<RichTextItemVO<?>> ellipsizeEndText;
    @Nullable
    private Boolean enableCollapse;
    @Nullable
    private OptionTabFold foldData;
    @Nullable
    private Boolean insertMessageAtTop;
    /**
     * Tab entries; fixedSeeAllButton has the same CommonTabItemDTO type but is kept outside this
     * list.
     */
    @Nullable
    private List<CommonTabItemDTO> items;
    @Nullable
    private Integer maxLines;
    @Nullable
    private List<RichTextItemVO<?>> message;
    @Nullable
    private OptionTabSeeAllContentDTO seeAllContent;
    @Nullable
    private List<RichTextItemVO<?>> seeMore;
    @Nullable
    private Integer spaceBetweenItems;
    @Nullable
    private Boolean supportMultipleExpand;
    @Nullable
    private ProductDetailImage titleImage;
    @Nullable
    private StyleVO space;
    /**
     * One of only two fields with a setter, so its value can change after the DTO is built.
     */
    @Nullable
    private List<String> exposedTabItems;
    @Nullable
    private String style;
    @Nullable
    private List<RichTextItemVO<?>> title;
    /**
     * Two title layout holders of different types, FlexBoxVO here and UDynamicLayoutVO in
     * sduiTitleFlexbox; nothing in this class chooses between them.
     */
    @Nullable
    private FlexBoxVO titleFlexbox;
    @Nullable
    private Integer titleMaxLines;
    @Nullable
    private StyleVO titleSpace;
    @Nullable
    private CommonTabItemDTO fixedSeeAllButton;
    @Nullable
    private Boolean unifyItemHeight;
    @Nullable
    private UDynamicLayoutVO sduiTitleFlexbox;

    @Nullable
    public final String getAttributeId() {
        return attributeId;
    }

    @Nullable
    public final BgAnimationVO getBgAnimation() {
        return bgAnimation;
    }

    @Nullable
    public final Integer getColumnNumber() {
        return columnNumber;
    }

    @Nullable
    public final Boolean getDisableTitleLineSpacing() {
        return disableTitleLineSpacing;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getEllipsizeEndText() { return ellipsizeEndText; }

    @Nullable
    public final Boolean getEnableCollapse() {
        return enableCollapse;
    }

    @Nullable
    public final List<String> getExposedTabItems() {
        return exposedTabItems;
    }

    @Nullable
    public final CommonTabItemDTO getFixedSeeAllButton() {
        return fixedSeeAllButton;
    }

    @Nullable
    public final OptionTabFold getFoldData() {
        return foldData;
    }

    @Nullable
    public final Boolean getInsertMessageAtTop() {
        return insertMessageAtTop;
    }

    /**
     * Returns the live list, not a copy, or null when no items were set.
     */
    @Nullable
    public final List<CommonTabItemDTO> getItems() { return items; }

    @Nullable
    public final Integer getMaxLines() {
        return maxLines;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getMessage() {
        return message;
    }

    @Nullable
    public final UDynamicLayoutVO getSduiTitleFlexbox() { return sduiTitleFlexbox; }

    @Nullable
    public final OptionTabSeeAllContentDTO getSeeAllContent() {
        return seeAllContent;
    }

    @Nullable
    public final List<RichTextItemVO<?>> getSeeMore() {
        return seeMore;
    }

    @Nullable
    public final StyleVO getSpace() {
        return space;
    }

    @Nullable
    public final Integer getSpaceBetweenItems() { return spaceBetweenItems; }

    @Nullable
    public final String getStyle() {
        return style;
    }

    @Nullable
    public final Boolean getSupportMultipleExpand() { return supportMultipleExpand; }

    @Nullable
    public final List<RichTextItemVO<?>> getTitle() {
        return title;
    }

    @Nullable
    public final FlexBoxVO getTitleFlexbox() {
        return titleFlexbox;
    }

    @Nullable
    public final ProductDetailImage getTitleImage() {
        return titleImage;
    }

    @Nullable
    public final Integer getTitleMaxLines() {
        return titleMaxLines;
    }

    @Nullable
    public final StyleVO getTitleSpace() {
        return titleSpace;
    }

    @Nullable
    public final Boolean getUnifyItemHeight() {
        return unifyItemHeight;
    }

    /**
     * Stores the given list reference as it is; passing null clears the field, and later changes
     * to the caller's list show through here.
     */
    public final void setExposedTabItems(@Nullable List<String> selectedTabs) {
        this.exposedTabItems = selectedTabs;
    }

    /**
     * Overwrites maxLines, and null clears it; titleMaxLines is a separate field and this setter
     * leaves it untouched.
     */
    public final void setMaxLines(@Nullable Integer maxLines) {
        this.maxLines = maxLines;
    }
}
