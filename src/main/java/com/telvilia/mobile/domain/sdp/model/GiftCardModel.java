/*
 * Models a gift card's two option axes, one attribute displayed as images and one holding every
 * other display type, and keeps their choices compatible. The constructor sorts the item's
 * attributes by display type and picks or forces a selected option on each axis. It then builds
 * each axis's visible list by filtering it with the other axis's selected option. selectOption
 * moves one axis's selection, refilters the other axis, and moves that axis to its first remaining
 * entry if its old choice was filtered out. getVendorItem joins the two selected keys to look up
 * the matching vendor item.
 */
package com.telvilia.mobile.domain.sdp.model;

import android.support.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.GiftCardItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class GiftCardModel {
    /**
     * The filtered lists handed to callers are created once and refilled in place by
     * filterOppositeOptions, so a reference from getImageOptions or getTextOptions keeps seeing
     * later changes.
     */
    private final BrandAttributeListEntity imageOptions = new BrandAttributeListEntity();
    private final BrandAttributeListEntity textOptions = new BrandAttributeListEntity();
    /**
     * Holds the full, unfiltered attribute for each axis and is never null: the constructor
     * substitutes an empty entity when the item has no attribute of that kind.
     */
    private final BrandAttributeListEntity imageAttributeList;
    private final BrandAttributeListEntity textAttributeList;
    /**
     * After construction each selected option is non-null: it is a real option from its list or a
     * dummy from createDummyAttribute.
     */
    private BrandOptionAttributeVO selectedImageOption;
    private BrandOptionAttributeVO selectedTextOption;
    private GiftCardItemVO giftCardItem;
    /**
     * Starts as an empty string, but setExtra stores whatever it is given, including null.
     */
    private String extra = "";
    /**
     * The three keys are stored raw; their getters turn an unset or null key into an empty string
     * through nullToEmpty.
     */
    private String firstKey;
    private String secondKey;
    private String thirdKey;

    public GiftCardModel(@NonNull GiftCardItemVO giftCardItemVO) {
        this.giftCardItem = giftCardItemVO;
        BrandAttributeListEntity imageAttribute = null;
        BrandAttributeListEntity textAttribute = null;
        // A non-null attribute with IMAGE display type goes to the image axis and any other type
        // goes to the text axis; if several match, the last one in the list wins.
        for (BrandAttributeListEntity attribute : giftCardItemVO.getAttributes()) {
            if (attribute == null) {
                continue;
            }
            if (attribute.getDisplayType() == OptionDisplayType.IMAGE) {
                imageAttribute = attribute;
            } else {
                textAttribute = attribute;
            }
        }
        // Substituting an empty entity lets every later step call getAttributeList and getTypeName
        // without null checks.
        imageAttributeList = imageAttribute == null ? BrandAttributeListEntity.createEmptyEntity() : imageAttribute;
        textAttributeList = textAttribute == null ? BrandAttributeListEntity.createEmptyEntity() : textAttribute;

        // Selections must exist before filtering, because filterOppositeOptions reads the selected
        // option's opposite keys.
        selectedImageOption = findSelectedAttribute(imageAttributeList);
        selectedTextOption = findSelectedAttribute(textAttributeList);

        // The filtered lists copy the name, display type and id of their source attribute, so
        // callers can treat them as the same attribute type.
        imageOptions.setTypeName(imageAttributeList.getTypeName());
        imageOptions.setDisplayType(imageAttributeList.getDisplayType());
        imageOptions.setTypeId(imageAttributeList.getTypeId());
        textOptions.setTypeName(textAttributeList.getTypeName());
        textOptions.setDisplayType(textAttributeList.getDisplayType());
        textOptions.setTypeId(textAttributeList.getTypeId());
        // Each axis is filtered by the other axis's selection. For example, an image selection
        // with opposite keys ["t1","t3"] leaves textOptions holding only the text options keyed t1
        // or t3.
        filterOppositeOptions(selectedImageOption, textAttributeList, textOptions);
        filterOppositeOptions(selectedTextOption, imageAttributeList, imageOptions);
    }

    /**
     * position indexes into the filtered list for that display type (textOptions or imageOptions),
     * not into the full attribute list.
     */
    public void selectOption(int position, OptionDisplayType displayType) {
        BrandOptionAttributeVO tappedAttribute;
        switch (displayType) {
            case TEXT:
                tappedAttribute = getAttributeAt(textOptions, position);
                // A position outside the list, a null entry, or a tap on the option whose key
                // equals the current selection returns without changing any state.
                if (tappedAttribute == null || tappedAttribute.getKey().equals(selectedTextOption.getKey())) {
                    return;
                }
                // The old flag is cleared before the new one is set, so only one option per axis
                // carries the selected flag.
                selectedTextOption.setSelected(false);
                tappedAttribute.setSelected(true);
                selectedTextOption = tappedAttribute;
                filterOppositeOptions(selectedTextOption, imageAttributeList, imageOptions);
                // Previous image selection is no longer available; fall back to the first remaining one
                if (!imageOptions.getAttributeList().contains(selectedImageOption)) {
                    selectedImageOption.setSelected(false);
                    tappedAttribute = imageOptions.getAttributeList().get(0);
                    // If the first remaining entry is null, selectedImageOption keeps the previous
                    // object, which is now unselected.
                    if (tappedAttribute != null) {
                        selectedImageOption = tappedAttribute;
                        selectedImageOption.setSelected(true);
                    }
                }
                break;
            case IMAGE:
                tappedAttribute = getAttributeAt(imageOptions, position);
                if (tappedAttribute == null || tappedAttribute.getKey().equals(selectedImageOption.getKey())) {
                    return;
                }
                selectedImageOption.setSelected(false);
                tappedAttribute.setSelected(true);
                selectedImageOption = tappedAttribute;
                filterOppositeOptions(selectedImageOption, textAttributeList, textOptions);
                // Previous text selection is no longer available; fall back to the first remaining one
                if (!textOptions.getAttributeList().contains(selectedTextOption)) {
                    selectedTextOption.setSelected(false);
                    tappedAttribute = textOptions.getAttributeList().get(0);
                    // Mirrors the image case: a null first entry leaves the old, now unselected,
                    // text option in place.
                    if (tappedAttribute != null) {
                        selectedTextOption = tappedAttribute;
                        selectedTextOption.setSelected(true);
                    }
                }
                break;
        }
    }

    /**
     * The result is the first non-null option already flagged selected; otherwise the first entry,
     * which is flagged selected; otherwise a dummy when the list is empty or its first entry is
     * null. For example, [A, B(selected)] gives B, and [A, B] with no flags gives A, now flagged.
     */
    private BrandOptionAttributeVO findSelectedAttribute(BrandAttributeListEntity attributes) {
        List<BrandOptionAttributeVO> attributeList = attributes.getAttributeList();
        if (CollectionUtil.isEmpty(attributeList)) {
            return BrandOptionAttributeVO.createDummyAttribute();
        }

        for (BrandOptionAttributeVO attribute : attributeList) {
            if (attribute != null && attribute.isSelected()) {
                return attribute;
            }
        }
        BrandOptionAttributeVO first = attributeList.get(0);
        if (first != null) {
            // The flag is set on the shared option object itself, so the item's attribute data
            // records the default choice.
            first.setSelected(true);
            return first;
        } else {
            return BrandOptionAttributeVO.createDummyAttribute();
        }
    }

    // Fills newList with the entries of listToFilter that are compatible with baseAttribute
    private void filterOppositeOptions(@NonNull final BrandOptionAttributeVO baseAttribute
            , @NonNull final BrandAttributeListEntity listToFilter, BrandAttributeListEntity newList) {
        // The target list is cleared first, so each call replaces its contents rather than adding
        // to them.
        List<BrandOptionAttributeVO> newOptions = newList.getAttributeList();
        newOptions.clear();
        List<String> oppositeKeys = baseAttribute.getOppositeOptionKeys();
        // A base option without opposite keys places no restriction, and every entry is copied,
        // null entries included.
        if (CollectionUtil.isEmpty(oppositeKeys)) {
            newOptions.addAll(listToFilter.getAttributeList());
            return;
        }
        for (BrandOptionAttributeVO attribute : listToFilter.getAttributeList()) {
            // When filtering, entries with a null or empty key are dropped even if the key list
            // would otherwise match.
            if (attribute != null && !StringUtil.isEmpty(attribute.getKey())
                    && oppositeKeys.contains(attribute.getKey())) {
                newOptions.add(attribute);
            }
        }
    }

    /**
     * Returns null for a negative position, a position at or past the end, or an empty list; it
     * can also return a null entry stored at a valid position.
     */
    private BrandOptionAttributeVO getAttributeAt(@NonNull BrandAttributeListEntity parent, int position) {
        if (position < 0) {
            return null;
        }
        List<BrandOptionAttributeVO> list = parent.getAttributeList();
        if (CollectionUtil.isEmpty(list) || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    // Vendor items are keyed by "<imageKey>_<textKey>", omitting dummy parts
    public VendorItemVO getVendorItem() {
        // For example, image key "red" and text key "10000" give "red_10000"; with a dummy image
        // option only "10000" is used.
        String key = "";
        if (!selectedImageOption.isDummy()) {
            key = selectedImageOption.getKey();
        }
        if (!selectedTextOption.isDummy()) {
            // The separator goes in only when the image part contributed a non-empty key, so a
            // lone text key is used as is.
            if (!"".equals(key)) {
                key += "_";
            }
            key += selectedTextOption.getKey();
        }
        // The lookup uses the exact joined string, so the map's keys must follow the same
        // image-then-text order.
        return giftCardItem.getVendorItemMap().get(key);
    }

    public BrandAttributeListEntity getImageOptions() {
        return imageOptions;
    }

    public BrandAttributeListEntity getTextOptions() {
        return textOptions;
    }

    public BrandOptionAttributeVO getSelectedImageOption() {
        return selectedImageOption;
    }

    public BrandOptionAttributeVO getSelectedTextOption() {
        return selectedTextOption;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public String getFirstKey() {
        return StringUtil.nullToEmpty(firstKey);
    }

    public void setFirstKey(String firstKey) {
        this.firstKey = firstKey;
    }

    public String getSecondKey() {
        return StringUtil.nullToEmpty(secondKey);
    }

    public void setSecondKey(String secondKey) {
        this.secondKey = secondKey;
    }

    public String getThirdKey() {
        return StringUtil.nullToEmpty(thirdKey);
    }

    public void setThirdKey(String thirdKey) {
        this.thirdKey = thirdKey;
    }
}
