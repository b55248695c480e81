/*
 * Models a product whose options are combinations of two attributes. Each vendor item is looked up
 * by an attribute key built from the value IDs of both selected details. A missing or absent
 * attribute is filled with a hidden dummy, so one-attribute products still fit the model.
 * processAttribute must run first: it fills the value-ID index, marks the selected details and
 * sets up the visibility table. processOption then prepares vendor items and adds invalid entries
 * for missing combinations. Visibility checks and sold-out-aware searches order the two attributes
 * so that a size-then-color product is handled with color first.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model.attribute;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandlerBarOptionFilterVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.HandlerBarOptionFilterType;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DoubleAttributeModelImpl implements AttributeModel, DTO {
    /**
     * A detail with this value ID drops out of the key built by assembleKey, so a product with one
     * real attribute is keyed by that attribute's value ID alone.
     */
    private static final String DUMMY_ATTRIBUTE_KEY = "DUMMY_ATTRIBUTE_KEY";
    private static final String DUMMY_TYPE_ID = "DUMMY_TYPE_ID";
    private static final String ATTRIBUTE_SEPARATOR = ":";

    @NonNull
    private final String optionUnavailableMsg;
    @NonNull
    private final HashMap<String, SdpAttributeDetailVO> attributeDetailMap = new HashMap<>();
    @NonNull
    private final HashMap<SdpAttributeDetailVO, String> optionReconciledImgMap = new HashMap<>();
    @NonNull
    private final List<SdpVendorItemVO> optionReconciledImgPendingList = new ArrayList<>();
    @NonNull
    private final Map<HandlerBarOptionFilterType, HandlerBarOptionFilterVO> optionFilterMap = new HashMap<>();
    @NonNull
    private final VendorItemVisibilityManager vendorItemVisibilityManager = new VendorItemVisibilityManager();
    /**
     * Taken from the landing product. In the fashion style it forces both attributes to be hidden.
     */
    private final boolean isLandingInvalid;
    @NonNull
    private String currentKey = "";
    @NonNull
    private ProductDetailPageStyle style = ProductDetailPageStyle.BRAND_SDP;
    /**
     * Keyed by attribute key. processOption adds invalid entries to this same map for missing
     * combinations, so the caller's map is changed in place.
     */
    @NonNull
    private Map<String, SdpVendorItemVO> vendorItemMap;
    @NonNull
    private SdpAttributeVO firstAttribute;
    @NonNull
    private SdpAttributeVO secondAttribute;
    @NonNull
    private SdpAttributeDetailVO firstDetail;
    @NonNull
    private SdpAttributeDetailVO secondDetail;
    @Nullable
    private SdpVendorItemVO selectedOption;

    /**
     * Starts with placeholders so that no attribute or detail field is ever null. The first
     * attribute is an empty hidden attribute. The second is a hidden dummy holding the dummy
     * second detail. Both details are selected dummies whose value ID is the dummy key.
     */
    DoubleAttributeModelImpl(@NonNull final ProductDetailPageStyle style,
                             @NonNull final String productKey, @NonNull final SdpProductVO productVO,
                             @NonNull final Map<String, SdpVendorItemVO> vendorItemMap) {
        this.style = style;
        this.currentKey = productKey;
        this.isLandingInvalid = productVO.isInvalid();
        this.optionUnavailableMsg = productVO.getOptionUnavailableMsg();
        this.vendorItemMap = vendorItemMap;
        // The defaults matter when getOptionDetails is empty or holds null entries; the real
        // attributes replace them below.
        this.firstAttribute = createEmptyAttribute(true);
        this.secondAttribute = createEmptyAttribute(false);
        this.firstDetail = createDummyAttributeDetail(true);
        this.secondDetail = createDummyAttributeDetail(false);

        final List<SdpAttributeVO> attributeVOList = productVO.getOptionDetails();
        if (!attributeVOList.isEmpty()) {
            final SdpAttributeVO attributeVO = attributeVOList.get(0);
            if (attributeVO != null) {
                firstAttribute = attributeVO;
                firstAttribute.setFirst(true);
            }
        }
        // A missing or null second entry becomes a dummy attribute. It reuses the dummy
        // secondDetail, so that detail is a member of the attribute's list and gets registered by
        // processAttributeList.
        if (attributeVOList.size() > 1) {
            final SdpAttributeVO attributeVO = attributeVOList.get(1);
            if (attributeVO != null) {
                secondAttribute = attributeVO;
            } else {
                secondAttribute = createDummySecondAttribute(secondDetail);
            }
        } else {
            secondAttribute = createDummySecondAttribute(secondDetail);
        }
        // May be null if the product key has no vendor item. getSelectedOption later creates an
        // empty item in that case.
        selectedOption = vendorItemMap.get(currentKey);
    }

    // 두 속성 값 ID를 구분자로 조합한다. 한쪽이 더미 키이면 다른 쪽 ID만 사용한다.
    @Nullable
    private String assembleKey(@Nullable String firstAttr, @Nullable String secondAttr) {
        // Either part null or empty gives a null key, and callers then look up a null key in
        // vendorItemMap.
        if (StringUtil.isEmpty(firstAttr) || StringUtil.isEmpty(secondAttr)) {
            return null;
        }

        if (firstAttr.equals(DUMMY_ATTRIBUTE_KEY)) {
            return secondAttr;
        }

        if (secondAttr.equals(DUMMY_ATTRIBUTE_KEY)) {
            return firstAttr;
        }

        // For example, "10" and "20" give "10:20". The dummy key with "20" gives "20".
        return firstAttr + ATTRIBUTE_SEPARATOR + secondAttr;
    }

    /**
     * Joins the names of the non-hidden attributes. For example, "Red" and "L" give "Red, L", and
     * with the first attribute hidden only "L". The hide check always uses firstAttribute and
     * secondAttribute, whatever order the arguments come in.
     */
    @NonNull
    private String buildOptionName(@NonNull SdpAttributeDetailVO first, @NonNull SdpAttributeDetailVO second) {
        String name = "";
        if (!firstAttribute.isNeedHide()) {
            name = first.getName();
        }
        if (!secondAttribute.isNeedHide()) {
            if (StringUtil.isNotEmpty(name)) {
                name += ", ";
            }
            name += second.getName();
        }
        return name;
    }

    @NonNull
    private SdpAttributeDetailVO createDummyAttributeDetail(boolean isFirst) {
        SdpAttributeDetailVO detail = new SdpAttributeDetailVO();
        detail.setDummy(true);
        detail.setTypeId(DUMMY_TYPE_ID);
        detail.setValueId(DUMMY_ATTRIBUTE_KEY);
        detail.setSelected(true);
        detail.setFirst(isFirst);

        return detail;
    }

    @NonNull
    private SdpAttributeVO createDummySecondAttribute(@Nullable SdpAttributeDetailVO second) {
        SdpAttributeVO dummy = new SdpAttributeVO();
        dummy.setNeedHide(true);
        dummy.setTypeId(DUMMY_TYPE_ID);
        // Keeps the given detail only if it is already a dummy; otherwise a fresh dummy detail is
        // used.
        dummy.setAttributes(Collections.singletonList(second == null || !second.isDummy() ? createDummyAttributeDetail(false) : second));
        return dummy;
    }

    @NonNull
    private SdpAttributeVO createEmptyAttribute(boolean isFirst) {
        SdpAttributeVO attribute = new SdpAttributeVO();
        attribute.setFirst(isFirst);
        attribute.setNeedHide(true);
        return attribute;
    }

    /**
     * Stands in for a combination that has no vendor item, so that every pair of values has an
     * entry. When secondImageType is true the arguments arrive swapped, with the image-type detail
     * first, and are put back in first-then-second order for both the name and the key.
     */
    private void createInvalidOption(@NonNull SdpAttributeDetailVO first, @NonNull SdpAttributeDetailVO second,
                                     boolean findParent, boolean secondImageType) {
        SdpVendorItemVO invalidOption = new SdpVendorItemVO();
        invalidOption.setInvalidOption(true);
        if (secondImageType) {
            invalidOption.setOptionName(buildOptionName(second, first));
        } else {
            invalidOption.setOptionName(buildOptionName(first, second));
        }
        // findParent is true only when an attribute is image-type; the invalid option then borrows
        // the image already found for its image-type detail, or waits in the pending list.
        if (findParent) {
            String parentOptionImageUrl = optionReconciledImgMap.get(first);

            if (StringUtil.isNotEmpty(parentOptionImageUrl)) {
                invalidOption.setOptionImageUrl(parentOptionImageUrl);
            } else {
                optionReconciledImgPendingList.add(invalidOption);
            }
        }

        if (secondImageType) {
            vendorItemMap.put(assembleKey(second.getValueId(), first.getValueId()), invalidOption);
        } else {
            vendorItemMap.put(assembleKey(first.getValueId(), second.getValueId()), invalidOption);
        }
    }

    /**
     * Scans every pairing in list order and returns the vendor item of the first pair that passes
     * isAvailableVendorItem. That item may itself be null if the pair has no map entry.
     */
    @Nullable
    private SdpVendorItemVO findVisibleVendorItem(@NonNull List<SdpAttributeDetailVO> firstAttrs,
                                                  @NonNull List<SdpAttributeDetailVO> secondAttrs,
                                                  final boolean onlySoldOut) {
        for (SdpAttributeDetailVO firstDetails : firstAttrs) {
            for (SdpAttributeDetailVO secondDetail : secondAttrs) {
                if (isAvailableVendorItem(firstDetails, secondDetail, onlySoldOut)) {
                    return getOptionByAttrDetail(firstDetails, secondDetail);
                }
            }
        }
        return null;
    }

    /**
     * Puts the pair in hierarchy order. For a size-then-color product, (size, color) becomes
     * (color, size); otherwise the order is kept. The second slot is chosen by reference
     * comparison with the first argument.
     */
    @NonNull
    private <T> Pair<T, T> getOrderedAttributePair(@Nullable T first, @Nullable T second) {
        T pair1 = isAttributeHierarchyReversed() ? second : first;
        T pair2 = pair1 == first ? second : first;
        return Pair.create(pair1, pair2);
    }

    private void initVendorItemVisibilityManager(@NonNull SdpAttributeVO firstAttribute, @NonNull SdpAttributeVO secondAttribute) {
        Pair<SdpAttributeVO, SdpAttributeVO> paired = getOrderedAttributePair(firstAttribute, secondAttribute);
        vendorItemVisibilityManager.initialize(paired.first.getAttributes(), paired.second.getAttributes());
    }

    /**
     * Only the size-then-color order is treated as reversed; every other pairing keeps the
     * declared order.
     */
    private boolean isAttributeHierarchyReversed() {
        return this.firstAttribute.isSizeAttribute() && this.secondAttribute.isColorAttribute();
    }

    // onlySoldOut 이 true 이면 품절이거나 무효인 옵션은 제외한다.
    private boolean isAvailableVendorItem(@Nullable SdpAttributeDetailVO firstAttr,
                                          @Nullable SdpAttributeDetailVO secondAttr,
                                          final boolean onlySoldOut) {
        if (firstAttr == null || secondAttr == null) {
            return false;
        }
        final SdpVendorItemVO nullableVendorItem = getOptionByAttrDetail(firstAttr, secondAttr);
        // The sold-out and invalid check runs only when an item exists. A pair without a vendor
        // item still counts as available if the visibility table allows it.
        if (nullableVendorItem != null && onlySoldOut) {
            if (nullableVendorItem.isSoldOut() || nullableVendorItem.isInvalidOption()) {
                return false;
            }
        }
        // The visibility table is keyed in hierarchy order, so the caller must pass the arguments
        // in that order for the lookup to match.
        return vendorItemVisibilityManager.isVisible(firstAttr, secondAttr);
    }

    // 옵션의 배송 타입이 필터 대상 목록 중 하나에 포함되는지 확인한다.
    private boolean isRetailVendorItem(@NonNull SdpAttributeDetailVO firstDetail, @NonNull SdpAttributeDetailVO secondDetail, @NonNull final Map<String, List<String>> filterTargetInfoMap) {
        final SdpVendorItemVO nullableVendorItem = getOptionByAttrDetail(firstDetail, secondDetail);
        // A missing item, or one with an empty attribute key, never passes the filter.
        if (nullableVendorItem == null || !StringUtil.isNotEmpty(nullableVendorItem.getAttributeKey())) {
            return false;
        }
        for (List<String> typeList : filterTargetInfoMap.values()) {
            // Matches when the item's delivery type, as a string, appears in any of the filter's
            // target lists; which map key holds it does not matter.
            if (typeList.contains(nullableVendorItem.getDeliveryType().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first attribute matches element 0 of the split current key. The second matches element
     * 1, or element 0 when the split yields only one part, which covers single-attribute keys.
     */
    private void processAttributeList(@NonNull SdpAttributeVO attribute) {
        final String[] selectedKey = SdpUtil.splitAttributeKey(currentKey);
        String current = selectedKey[0];
        if (!attribute.isFirst() && selectedKey.length > 1) {
            current = selectedKey[1];
        }

        for (SdpAttributeDetailVO detail : attribute.getAttributes()) {
            if (detail == null) {
                continue;
            }
            detail.setFirst(attribute.isFirst());
            detail.setTypeId(attribute.getTypeId());
            // Only a detail whose value ID equals the current part is marked selected and becomes
            // the current detail. Other details keep whatever selected flag they already had.
            if (detail.getValueId().equals(current)) {
                detail.setSelected(true);

                if (attribute.isFirst()) {
                    firstDetail = detail;
                } else {
                    secondDetail = detail;
                }
            }
            // Null details are skipped before this step, so the index only ever holds non-null
            // details.
            attributeDetailMap.put(detail.getValueId(), detail);
        }
    }

    /**
     * Tries three widening searches in hierarchy order and stops at the first hit.
     */
    @Nullable
    private SdpVendorItemVO findNextVisibleVendorItem(boolean onlySoldOut) {
        Pair<SdpAttributeVO, SdpAttributeVO> attributes = getOrderedAttributePair(firstAttribute, secondAttribute);
        Pair<SdpAttributeDetailVO, SdpAttributeDetailVO> details = getOrderedAttributePair(firstDetail, secondDetail);

        // Pass one keeps the current ordered-second value and tries each ordered-first value.
        SdpVendorItemVO visibleItem = findVisibleVendorItem(attributes.first.getAttributes(), Collections.singletonList(details.second), onlySoldOut);
        if (visibleItem != null) {
            return visibleItem;
        }

        // Pass two keeps the current ordered-first value and tries each ordered-second value.
        visibleItem = findVisibleVendorItem(Collections.singletonList(details.first), attributes.second.getAttributes(), onlySoldOut);
        if (visibleItem != null) {
            return visibleItem;
        }

        // Pass three accepts any combination of the two attributes.
        visibleItem = findVisibleVendorItem(attributes.first.getAttributes(), attributes.second.getAttributes(), onlySoldOut);
        if (visibleItem != null) {
            return visibleItem;
        }

        return null;
    }

    /**
     * Builds the key with the detail of the first attribute leading, whatever order the arguments
     * come in. If neither detail is flagged first, the key is null and no item is returned. If
     * both are flagged first, the second branch wins.
     */
    @Nullable
    private SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO first, @NonNull SdpAttributeDetailVO second) {
        final String key;
        // 첫 번째 속성에 속한 값 ID가 앞에 오도록 키를 조합한다
        String keyComposition = null;
        if (first.isFirst()) {
            keyComposition = assembleKey(first.getValueId(), second.getValueId());
        }

        if (second.isFirst()) {
            keyComposition = assembleKey(second.getValueId(), first.getValueId());
        }

        key = keyComposition;
        return key == null ? null : vendorItemMap.get(key);
    }

    @Override
    @Nullable
    public SdpVendorItemVO findNextVisibleVendorItem() {
        // Prefers an item that is neither sold out nor invalid. Only when none exists does it
        // accept any visible combination.
        final SdpVendorItemVO soldOutVendorItemVO = findNextVisibleVendorItem(true);
        final SdpVendorItemVO nextVisibleVendorItemVO = soldOutVendorItemVO != null
                ? soldOutVendorItemVO
                : findNextVisibleVendorItem(false);

        return nextVisibleVendorItemVO != null ? nextVisibleVendorItemVO : null;
    }

    @Override
    @Nullable
    public SdpVendorItemVO findNextVisibleVendorItemFromOppositeAttribute(@NonNull final SdpAttributeDetailVO detail) {
        final Pair<SdpAttributeVO, SdpAttributeVO> attributes = getOrderedAttributePair(firstAttribute, secondAttribute);
        // soldOut 제외 조건.
        final boolean onlySoldOut = true;
        // detail 이 정렬된 첫 번째 속성에 속하는지 여부.
        final boolean isSameDetails = detail.isFirst() == (attributes.first == firstAttribute);

        // The given detail stays fixed, and every value of the other attribute is tried against
        // it. The lists are placed so that the scan runs in hierarchy order.
        final List<SdpAttributeDetailVO> firstDetails = isSameDetails ? Collections.singletonList(detail) : attributes.first.getAttributes();
        final List<SdpAttributeDetailVO> secondDetails = isSameDetails ? attributes.second.getAttributes() : Collections.singletonList(detail);

        // Tried first with sold-out and invalid items excluded.
        final SdpVendorItemVO wourExactVendorItemVO = findVisibleVendorItem(firstDetails, secondDetails, onlySoldOut);
        if (wourExactVendorItemVO != null) {
            return wourExactVendorItemVO;
        }
        // Same scan again, with sold-out and invalid items allowed.
        final SdpVendorItemVO oppositeWourExactVendorItem = findVisibleVendorItem(firstDetails, secondDetails, false);
        if (oppositeWourExactVendorItem != null) {
            return oppositeWourExactVendorItem;
        }

        return null;
    }

    @Override
    @NonNull
    public List<SdpAttributeVO> getAttributeList() {
        List<SdpAttributeVO> attributeVOList = new ArrayList<>();
        attributeVOList.add(firstAttribute);
        attributeVOList.add(secondAttribute);
        return attributeVOList;
    }

    @Override
    @Nullable
    public SdpAttributeDetailVO getCurrentAttributeDetail(@NonNull SdpAttributeVO attributeVO) {
        // Picks by the attribute's first flag, not by identity, so any attribute flagged first
        // maps to firstDetail.
        return attributeVO.isFirst() ? firstDetail : secondDetail;
    }

    @Override
    @NonNull
    public SdpAttributeVO getFirstAttribute() {
        return firstAttribute;
    }

    @Override
    @NonNull
    public SdpAttributeDetailVO getFirstDetail() {
        return firstDetail;
    }

    @Override
    @Nullable
    public SdpAttributeDetailVO getOppositeAttributeDetail(@NonNull SdpAttributeVO attributeVO) {
        return attributeVO.isFirst() ? secondDetail : firstDetail;
    }

    @Override
    @Nullable
    public SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO detail) {
        // Pairs the given detail with the current selection of the other attribute.
        return getOptionByAttrDetail(detail, detail.isFirst() ? secondDetail : firstDetail);
    }

    @Override
    @NonNull
    public Map<HandlerBarOptionFilterType, HandlerBarOptionFilterVO> getOptionFilterMap() {
        return optionFilterMap;
    }

    @Override
    @NonNull
    public Map<String, SdpVendorItemVO> getOptionMapByAttrDetail(@NonNull SdpAttributeDetailVO filter) {
        // Keys are the other attribute's value IDs. Each value is paired with the given detail.
        final Map<String, SdpVendorItemVO> map = new HashMap<>();
        final SdpAttributeVO otherAttribute = filter.isFirst() ? secondAttribute : firstAttribute;

        for (SdpAttributeDetailVO detail : otherAttribute.getAttributes()) {
            if (detail == null) {
                continue;
            }

            final SdpVendorItemVO vendorItemVO = getOptionByAttrDetail(filter, detail);
            if (vendorItemVO == null) {
                // The loop stops at the first value with no vendor item, so later values are left
                // out even if they have items.
                break;
            }
            map.put(detail.getValueId(), vendorItemVO);
        }

        return map;
    }


    @Override
    @NonNull
    public String getOptionUnavailableMsg() {
        return optionUnavailableMsg;
    }

    @Override
    @NonNull
    public SdpAttributeVO getSecondAttribute() {
        return secondAttribute;
    }

    @Override
    @NonNull
    public SdpAttributeDetailVO getSecondDetail() {
        return secondDetail;
    }

    @Override
    @NonNull
    public SdpVendorItemVO getSelectedOption() {
        // Creates an empty placeholder when nothing is selected, and keeps it until a later
        // selection replaces it.
        if (selectedOption == null) {
            selectedOption = new SdpVendorItemVO();
        }
        return selectedOption;
    }

    @Override
    @Nullable
    public String getSelectedOptionImage() {
        SdpVendorItemVO selected = selectedOption;
        if (selected != null) {
            List<SdpImageVO> images = selected.getImages();
            if (!CollectionUtil.isEmpty(images)) {
                final SdpImageVO imageVo = images.get(0);
                // Returns the thumbnail of the first image only. Unlike getSelectedOption, it
                // never creates a placeholder.
                return imageVo.getThumbnail();
            }
        }
        return null;
    }

    @Override
    @Nullable
    public SdpAttributeDetailVO getSelectedSizeAttribute() {
        // When both attributes are size attributes, the first one is used.
        SdpAttributeVO attributeVO = this.firstAttribute.isSizeAttribute() ? this.firstAttribute : (secondAttribute.isSizeAttribute() ? secondAttribute : null);
        return attributeVO != null ? getCurrentAttributeDetail(attributeVO) : null;
    }

    @Override
    @Nullable
    public List<TextAttributeVO> getUnavailableHint(@NonNull final SdpAttributeDetailVO detail) {
        return detail.isFirst() ? this.firstAttribute.getUnAvailableMessage() : this.secondAttribute.getUnAvailableMessage();
    }

    @Override
    @NonNull
    public Map<String, SdpVendorItemVO> getVendorItemMap() {
        return vendorItemMap;
    }

    @Override
    public boolean isAttributeVisible(@Nullable final SdpAttributeDetailVO detail) {
        if (detail == null) {
            return false;
        }

        // True when the detail belongs to the attribute that comes first in hierarchy order,
        // whether or not the order is reversed. Such a detail is visible if any pairing in its row
        // is visible.
        final boolean isSameAttributeDetail = !isAttributeHierarchyReversed() == detail.isFirst();
        if (isSameAttributeDetail) {
            return vendorItemVisibilityManager.hasVisibleItem(detail);
        }
        // A detail of the ordered-second attribute is checked only against the currently selected
        // ordered-first detail.
        final Pair<SdpAttributeDetailVO, SdpAttributeDetailVO> paired = getOrderedAttributePair(firstDetail, secondDetail);
        return vendorItemVisibilityManager.isVisible(paired.first, detail);
    }

    @Override
    public boolean isCurrentVendorItemVisible() {
        return isVendorItemVisible(firstDetail, secondDetail);
    }

    @Override
    public boolean isVendorItemVisible(@Nullable final SdpAttributeDetailVO firstDetail,
                                       @Nullable final SdpAttributeDetailVO secondDetail) {
        if (firstDetail == null || secondDetail == null) {
            return false;
        }

        // Normalizes the arguments so that the detail flagged first comes first, then reorders
        // them by hierarchy for the table lookup.
        final SdpAttributeDetailVO reversedFirst = firstDetail.isFirst() ? firstDetail : secondDetail;
        final Pair<SdpAttributeDetailVO, SdpAttributeDetailVO> paired = getOrderedAttributePair(reversedFirst, reversedFirst == firstDetail ? secondDetail : firstDetail);

        return vendorItemVisibilityManager.isVisible(paired.first, paired.second);
    }

    @Override
    public void processAttribute() {
        // Must run before the visibility setup and before setSelectedOption, which both depend on
        // the flags, type IDs and index set here.
        processAttributeList(firstAttribute);
        processAttributeList(secondAttribute);

        // Runs before the style rules below, so the dummy flag reflects only whether the attribute
        // was hidden from the start.
        firstDetail.setDummy(firstAttribute.isNeedHide());
        secondDetail.setDummy(secondAttribute.isNeedHide());

        // Fashion pages hide both selectors together when neither attribute offers a real choice,
        // or when the landing product is invalid.
        if (style == ProductDetailPageStyle.BRAND_SDP_FASHION) {
            if ((firstAttribute.getAttributes().size() <= 1 && secondAttribute.getAttributes().size() <= 1)
                    || isLandingInvalid) {
                firstAttribute.setNeedHide(true);
                secondAttribute.setNeedHide(true);
            }
        } else if (style == ProductDetailPageStyle.BRAND_SDP) {
            // Default pages hide each attribute on its own when it has at most one value.
            if (firstAttribute.getAttributes().size() <= 1) {
                firstAttribute.setNeedHide(true);
            }
            if (secondAttribute.getAttributes().size() <= 1) {
                secondAttribute.setNeedHide(true);
            }
        }
        // Rebuilds the table with every combination visible. Any earlier filter result is lost
        // until toggleRocketOnlyFilter runs again.
        initVendorItemVisibilityManager(firstAttribute, secondAttribute);
    }

    @Override
    public void processOption() {
        // Each vendor item is post-processed with its own map key. Null values are skipped.
        for (Map.Entry<String, SdpVendorItemVO> entry : vendorItemMap.entrySet()) {
            SdpVendorItemVO option = entry.getValue();
            if (option == null) {
                continue;
            }
            String key = entry.getKey();
            option.postProcessInfo(key);
            option.setHasOptionDetails(true);
        }

        // 이미지 타입 속성을 기준으로 옵션 이미지를 모아 두고, 없는 조합으로 만든 무효 옵션에도 채워 넣는다.
        final boolean secondImageType = secondAttribute.getDisplayType() == OptionDisplayType.IMAGE;
        final boolean firstImageType = firstAttribute.getDisplayType() == OptionDisplayType.IMAGE;

        final boolean needsEnhancement = firstImageType || secondImageType;
        // When the second attribute is image-type it drives the outer loop; otherwise the first
        // attribute does, so the outer loop always walks the image-type attribute when there is
        // one.
        final SdpAttributeVO firstAttr = needsEnhancement ? (secondImageType ? secondAttribute : firstAttribute) : firstAttribute;
        final SdpAttributeVO secondAttr = needsEnhancement ? (secondImageType ? firstAttribute : secondAttribute) : secondAttribute;

        for (SdpAttributeDetailVO firstDetail : firstAttr.getAttributes()) {
            for (SdpAttributeDetailVO secondDetail : secondAttr.getAttributes()) {
                // The key order is swapped back when the loops are swapped, so keys stay in
                // first-then-second order.
                final SdpVendorItemVO nullableVendorItemVO = secondImageType
                        ? vendorItemMap.get(assembleKey(secondDetail.getValueId(), firstDetail.getValueId()))
                        : vendorItemMap.get(assembleKey(firstDetail.getValueId(), secondDetail.getValueId()));

                // Fills every missing combination, so afterwards each pairing of the two
                // attributes has an entry.
                if (nullableVendorItemVO == null) {
                    createInvalidOption(firstDetail, secondDetail, needsEnhancement, secondImageType);
                } else if (needsEnhancement && optionReconciledImgMap.get(firstDetail) == null) {
                    String optionImageUrl = nullableVendorItemVO.getOptionImageUrl();
                    if (StringUtil.isNotEmpty(optionImageUrl)) {
                        optionReconciledImgMap.put(firstDetail, optionImageUrl);
                        // Every pending invalid option gets this URL, including ones queued under
                        // an earlier outer detail.
                        for (SdpVendorItemVO vi : optionReconciledImgPendingList) {
                            vi.setOptionImageUrl(optionImageUrl);
                        }
                        optionReconciledImgPendingList.clear();
                    }
                }
            }
        }
    }

    @Override
    public void putOptionFilter(@NonNull final HandlerBarOptionFilterType type, @Nullable final HandlerBarOptionFilterVO item) {
        // A null item leaves any existing filter for that type in place.
        if (item != null) {
            optionFilterMap.put(type, item);
        }
    }

    @Override
    public void refreshSelectedOption() {
        // The first detail always leads the key; both dummy details or missing values yield a null
        // key and a null selection.
        final String key = assembleKey(firstDetail.getValueId(), secondDetail.getValueId());

        selectedOption = vendorItemMap.get(key);
    }

    @Override
    public void setSelectedAttribute(@NonNull SdpAttributeDetailVO attributeDetailVO) {
        // Moves the selected flag from the old detail to the new one, so at most one detail per
        // attribute is marked by this path.
        if (attributeDetailVO.isFirst()) {
            firstDetail.setSelected(false);
            firstDetail = attributeDetailVO;
            firstDetail.setSelected(true);
        } else {
            secondDetail.setSelected(false);
            secondDetail = attributeDetailVO;
            secondDetail.setSelected(true);
        }

        // Recomputed on every change. A combination with no vendor item leaves selectedOption
        // null.
        selectedOption = vendorItemMap.get(assembleKey(firstDetail.getValueId(), secondDetail.getValueId()));
    }

    @Override
    public void setSelectedOption(@NonNull SdpVendorItemVO vendorItemVO) {
        // Each part of the item's key is looked up in the index from processAttribute. Parts that
        // are unknown, such as the dummy key, are ignored. Each known part updates the selection
        // and recomputes selectedOption.
        final String[] detailIds = SdpUtil.splitAttributeKey(vendorItemVO.getAttributeKey());

        for (String key : detailIds) {
            if (key != null) {
                SdpAttributeDetailVO detail = attributeDetailMap.get(key);
                if (detail != null) {
                    setSelectedAttribute(detail);
                }
            }
        }
    }

    @Override
    public void setVendorItemMap(@NonNull final Map<String, SdpVendorItemVO> vendorItemMap) {
        this.vendorItemMap = vendorItemMap;
    }

    @Override
    public boolean shouldShowSelector() {
        return !firstAttribute.isNeedHide() || !secondAttribute.isNeedHide();
    }

    @Override
    public void toggleRocketOnlyFilter(final boolean isEnabled) {
        // Every combination becomes visible again before the filter is applied, so disabling the
        // filter restores full visibility.
        vendorItemVisibilityManager.resetVisibility();
        if (!isEnabled) {
            return;
        }

        final Pair<SdpAttributeVO, SdpAttributeVO> attributePair = getOrderedAttributePair(firstAttribute, secondAttribute);

        final HandlerBarOptionFilterVO filterVO = optionFilterMap.get(HandlerBarOptionFilterType.ROCKET);
        // Without a rocket filter or its target info, the table stays fully visible even though
        // the filter is enabled.
        if (filterVO == null) {
            return;
        }
        final Map<String, List<String>> filterTargetInfoMap = filterVO.getTargetInfo();
        if (filterTargetInfoMap == null) {
            return;
        }

        // Walks the pairs in hierarchy order, matching the keys built by initialize.
        for (SdpAttributeDetailVO detail : attributePair.first.getAttributes()) {
            for (SdpAttributeDetailVO secondaryDetail : attributePair.second.getAttributes()) {
                vendorItemVisibilityManager.setVisible(detail, secondaryDetail, isRetailVendorItem(detail, secondaryDetail, filterTargetInfoMap));
            }
        }
    }

    /**
     * Holds one visible flag per combination of values, keyed by the ordered-first detail and then
     * the ordered-second detail. Details serve as hash keys here.
     */
    private static class VendorItemVisibilityManager {
        @NonNull
        private final Map<SdpAttributeDetailVO, Map<SdpAttributeDetailVO, Boolean>> visibilityMap = new HashMap<>();

        public void resetVisibility() {
            Observable.T(visibilityMap.values())
                    .N(attr -> Observable.T(attr.entrySet()))
                    .h(detail -> detail.setValue(Boolean.TRUE));
        }

        public void initialize(@NonNull final Collection<SdpAttributeDetailVO> firstAttributes,
                               @NonNull final Collection<SdpAttributeDetailVO> secondAttributes) {
            // Clears the table first, so flags from an earlier attribute layout never survive a
            // rebuild.
            visibilityMap.clear();

            for (SdpAttributeDetailVO firstAttr : firstAttributes) {
                visibilityMap.put(firstAttr, new HashMap<>());
                for (SdpAttributeDetailVO secondAttr : secondAttributes) {
                    visibilityMap.get(firstAttr).put(secondAttr, Boolean.TRUE);
                }
            }
        }

        public boolean hasVisibleItem(@NonNull final SdpAttributeDetailVO firstAttribute) {
            final Map<SdpAttributeDetailVO, Boolean> visibility = visibilityMap.get(firstAttribute);
            if (visibility != null) {
                for (Boolean isVisible : visibility.values()) {
                    // A single visible pairing is enough for the row to count as visible. An
                    // unknown detail counts as not visible.
                    if (isVisible) {
                        return true;
                    }
                }
            }
            return false;
        }

        public boolean isVisible(@NonNull final SdpAttributeDetailVO firstAttribute,
                                 @NonNull final SdpAttributeDetailVO secondAttribute) {
            final Map<SdpAttributeDetailVO, Boolean> visibility = visibilityMap.get(firstAttribute);
            // An unknown pair, or one whose flag was set to false, reads as not visible.
            return visibility != null && visibility.get(secondAttribute) == Boolean.TRUE;
        }

        public void setVisible(@NonNull final SdpAttributeDetailVO firstAttribute,
                               @NonNull final SdpAttributeDetailVO secondAttribute,
                               boolean isVisible) {
            final Map<SdpAttributeDetailVO, Boolean> visibility = visibilityMap.get(firstAttribute);
            // Only updates rows already made by initialize. A pair whose first detail has no row
            // is silently ignored.
            if (visibility != null) {
                visibility.put(secondAttribute, isVisible);
            }
        }
    }
}
