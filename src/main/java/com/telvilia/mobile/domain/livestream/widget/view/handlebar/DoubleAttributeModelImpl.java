/*
 * Models a product whose options are formed by up to two attributes, and reconciles them with
 * vendor items keyed by "firstId:secondId". The constructor takes the first two attribute lists
 * from the product, substituting hidden placeholders where one is missing, and looks up the
 * landing item by its key. processAttribute then flags the detail matching each half of that key
 * as current and applies per-style hiding. processOption walks every pair of details, inserting
 * invalid placeholder items for combinations missing from the map and sharing image URLs across
 * each Y-axis detail. Selection calls rebuild the key from the two current details.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.OptionDisplayType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DoubleAttributeModelImpl implements AttributeModel, DTO {
    /**
     * Joins first and second value ids into a two-part option key, e.g. "101" and "202" become
     * "101:202"; disassembleKey splits on it.
     */
    private static final String ATTRIBUTE_SEPARATOR = ":";
    /**
     * Value id given to placeholder details; assembleKey drops a half carrying it, so a
     * one-attribute product is keyed by its single id.
     */
    private static final String DUMMY_ATTRIBUTE_KEY = "DUMMY_ATTRIBUTE_KEY";
    private static final String DUMMY_TYPE_ID = "DUMMY_TYPE_ID";
    /**
     * Read from the product at construction; in the fashion style it hides both attributes in
     * processAttribute.
     */
    private final boolean isLandingInvalid;
    @NonNull private final String optionUnavailableMsg;
    /**
     * Maps each Y-axis detail to the first non-empty option image URL seen for it in
     * processOption; placeholder items reuse that URL.
     */
    @NonNull private final HashMap<SdpAttributeDetailVO, String> optionReconciledImgMap = new HashMap<>();
    /**
     * Placeholder items built before any image was known; the next image recorded is written into
     * each of them, and then the list is emptied.
     */
    @NonNull private final List<SdpVendorItemVO> optionReconciledImgPendingList = new ArrayList<>();
    /**
     * Key of the landing option, either "first:second" or a single id; processAttributeList picks
     * the current details from it.
     */
    @NonNull private String currentKey = "";
    @NonNull private ProductDetailPageStyle style = ProductDetailPageStyle.BRAND_SDP;
    /**
     * Option key to vendor item. processOption puts placeholder items into this same object, so
     * whoever passed the map in sees them too.
     */
    @NonNull private Map<String, SdpVendorItemVO> vendorItemMap;
    @NonNull private SdpAttributeVO firstAttribute;
    @NonNull private SdpAttributeVO secondAttribute;
    @NonNull private SdpAttributeDetailVO firstDetail;
    @NonNull private SdpAttributeDetailVO secondDetail;
    @Nullable private SdpVendorItemVO selectedOption;
    /**
     * Every processed detail by value id; a later detail with the same id replaces the earlier
     * one.
     */
    @NonNull private HashMap<String, SdpAttributeDetailVO> attributeDetailMap = new HashMap<>();

    /**
     * Starts both attributes hidden and both details as selected placeholders, so every non-null
     * getter has a value before processAttribute runs.
     */
    DoubleAttributeModelImpl(@NonNull final ProductDetailPageStyle style, @NonNull final String currentKey, @NonNull final SdpProductVO invalidProductVO, @NonNull final Map<String, SdpVendorItemVO> vendorItemMap) {
        this.style = style;
        this.currentKey = currentKey;
        this.isLandingInvalid = invalidProductVO.isInvalid();
        this.optionUnavailableMsg = invalidProductVO.getOptionUnavailableMsg();

        this.vendorItemMap = vendorItemMap;

        firstAttribute = createEmptyAttribute(true);
        secondAttribute = createEmptyAttribute(false);
        firstDetail = createDummyAttributeDetail(true);
        secondDetail = createDummyAttributeDetail(false);

        List<SdpAttributeVO> optionDetailVOList = invalidProductVO.getOptionDetails();
        // Only the first two option detail lists are used; any further lists are ignored.
        if (optionDetailVOList.size() > 0) {
            SdpAttributeVO maybeFirstAttribute = optionDetailVOList.get(0);
            if (maybeFirstAttribute != null) {
                firstAttribute = maybeFirstAttribute;
                // Marks the attribute as first, so later isFirst checks route its details to
                // firstDetail.
                firstAttribute.setFirst(true);
            }
        }
        if (optionDetailVOList.size() > 1) {
            SdpAttributeVO maybeSecondAttribute = optionDetailVOList.get(1);
            if (maybeSecondAttribute != null) {
                secondAttribute = maybeSecondAttribute;
            } else {
                // A null second attribute becomes a hidden one holding a single dummy detail, so
                // the loops in processOption still run once per detail on the other side.
                secondAttribute = createDummySecondAttribute();
            }
        } else {
            secondAttribute = createDummySecondAttribute();
        }

        // Null when the key has no entry; getSelectedOption then substitutes an empty item.
        selectedOption = vendorItemMap.get(currentKey);
    }

    /**
     * Examples: ("101","202") gives "101:202", ("101", dummy key) gives "101", and an empty or
     * null id on either side gives null.
     */
    @Nullable private String assembleKey(@Nullable String firstId, @Nullable String secondId) {
        if (StringUtil.isEmpty(firstId) || StringUtil.isEmpty(secondId)) {
            return null;
        }
        if (firstId.equals(DUMMY_ATTRIBUTE_KEY)) {
            return secondId;
        }
        if (secondId.equals(DUMMY_ATTRIBUTE_KEY)) {
            return firstId;
        }
        return firstId + ATTRIBUTE_SEPARATOR + secondId;
    }

    /**
     * Visibility comes from the model's own attributes, not from the order of the arguments; e.g.
     * "Red" and "M" give "Red, M", or just "Red" when the second attribute is hidden.
     */
    @NonNull private String buildOptionName(@NonNull SdpAttributeDetailVO firstDetail, @NonNull SdpAttributeDetailVO secondDetail) {
        String optionName = "";
        if (!firstAttribute.isNeedHide()) {
            optionName = firstDetail.getName();
        }
        if (!secondAttribute.isNeedHide()) {
            if (StringUtil.isNotEmpty(optionName)) {
                optionName += ", ";
            }
            optionName += secondDetail.getName();
        }
        return optionName;
    }

    /**
     * The detail is marked selected and dummy from the start, so it can stand as the current
     * detail while its key half is dropped by assembleKey.
     */
    @NonNull private SdpAttributeDetailVO createDummyAttributeDetail(boolean isFirst) {
        SdpAttributeDetailVO attributeDetailVO = new SdpAttributeDetailVO();
        attributeDetailVO.setDummy(true);
        attributeDetailVO.setTypeId(DUMMY_TYPE_ID);
        attributeDetailVO.setValueId(DUMMY_ATTRIBUTE_KEY);
        attributeDetailVO.setSelected(true);
        attributeDetailVO.setFirst(isFirst);
        return attributeDetailVO;
    }

    @NonNull private SdpAttributeVO createDummySecondAttribute() {
        SdpAttributeVO attributeVO = new SdpAttributeVO();
        attributeVO.setNeedHide(true);
        attributeVO.setTypeId(DUMMY_TYPE_ID);
        attributeVO.setAttributes(Collections.singletonList(createDummyAttributeDetail(false)));
        return attributeVO;
    }

    /**
     * A hidden attribute with no details, used until the product supplies a real one.
     */
    @NonNull private SdpAttributeVO createEmptyAttribute(boolean isFirst) {
        SdpAttributeVO attributeVO = new SdpAttributeVO();
        attributeVO.setFirst(isFirst);
        attributeVO.setNeedHide(true);
        return attributeVO;
    }

    /**
     * @param isReversed
     * true: Y軸=secondAttr, X軸=firstAttr (secondAttr has image)
     * false: Y軸=firstAttr, X軸=secondAttr
     * @param canAddImage 有圖時才塞Image，圖片依Y軸的detail取得。
     */
    private void createInvalidOption(SdpAttributeDetailVO firstDetail, SdpAttributeDetailVO secondDetail, boolean canAddImage, boolean isReversed) {
        // Stands in for a combination absent from the vendor map and is flagged as an invalid
        // option.
        SdpVendorItemVO invalidVendorItemVO = new SdpVendorItemVO();
        invalidVendorItemVO.setInvalidOption(true);
        // When reversed, secondDetail holds the first attribute's detail, so swapping the
        // arguments keeps the name in first-then-second order.
        if (isReversed) {
            invalidVendorItemVO.setOptionName(buildOptionName(secondDetail, firstDetail));
        } else {
            invalidVendorItemVO.setOptionName(buildOptionName(firstDetail, secondDetail));
        }
        if (canAddImage) {
            // firstDetail is the Y-axis detail here; if no image is recorded for it yet, the item
            // waits on the pending list for the next image found.
            String selectedOptionImage = optionReconciledImgMap.get(firstDetail);
            if (StringUtil.isNotEmpty(selectedOptionImage)) {
                invalidVendorItemVO.setOptionImageUrl(selectedOptionImage);
            } else {
                optionReconciledImgPendingList.add(invalidVendorItemVO);
            }
        }

        String key;
        // Uses the same order as the lookup in processOption, so the placeholder lands under
        // exactly the key that was missing.
        if (isReversed) {
            key = assembleKey(secondDetail.getValueId(), firstDetail.getValueId());
        } else {
            key = assembleKey(firstDetail.getValueId(), secondDetail.getValueId());
        }
        // A null key, which comes from an empty value id, is stored under the HashMap's null key.
        vendorItemMap.put(key, invalidVendorItemVO);
    }

    /**
     * Examples: "101:202" yields ["101","202"], "101" yields ["101"], and "" yields [""].
     */
    @NonNull private String[] disassembleKey(@NonNull String originKey) {
        if (originKey.contains(ATTRIBUTE_SEPARATOR)) {
            return originKey.split(ATTRIBUTE_SEPARATOR);
        } else {
            return new String[]{originKey};
        }
    }

    private void processAttributeList(@NonNull SdpAttributeVO attributeVO) {
        SdpAttributeDetailVO attributeDetailVO;
        List<SdpAttributeDetailVO> attrDetailList = attributeVO.getAttributes();
        boolean isFirstAttributeCase = attributeVO.isFirst();

        String[] allAttrKeys = disassembleKey(currentKey);

        // 使用:分割，決定個別屬性的key: 第一個屬性取[0]，第二個屬性有分割時取[1]
        String retrieveKey = "";
        // For the second attribute, a key without a separator falls back to its only part; e.g.
        // "101" is matched against the ids of both attributes.
        retrieveKey = allAttrKeys[0];
        if (!isFirstAttributeCase) {
            if (allAttrKeys.length > 1) {
                retrieveKey = allAttrKeys[1];
            }
        }

        for (int idx = 0; idx < attrDetailList.size(); idx++) {
            attributeDetailVO = attrDetailList.get(idx);
            if (attributeDetailVO == null) {
                continue;
            }
            // Details inherit the attribute's first flag and type id; getOptionByAttrDetail and
            // setSelectedAttribute use that flag to choose the key half.
            attributeDetailVO.setFirst(attributeVO.isFirst());

            attributeDetailVO.setTypeId(attributeVO.getTypeId());

            // Assumes a non-null value id. If no detail matches, the placeholder detail from the
            // constructor stays current.
            if (attributeDetailVO.getValueId().equals(retrieveKey)) {
                attributeDetailVO.setSelected(true);

                // If several details share the id, the last one becomes current, but all of them
                // stay flagged as selected.
                if (attributeVO.isFirst()) {
                    firstDetail = attributeDetailVO;
                } else {
                    secondDetail = attributeDetailVO;
                }
            }

            attributeDetailMap.put(attributeDetailVO.getValueId(), attributeDetailVO);
        }
    }

    @Override
    @NonNull public List<SdpAttributeVO> getAttributeList() {
        // Builds a new list on each call, always with two entries, which are placeholders when the
        // product lacked attributes.
        final ArrayList<SdpAttributeVO> attributes = new ArrayList<>();
        attributes.add(firstAttribute);
        attributes.add(secondAttribute);
        return attributes;
    }

    @Override
    @Nullable public SdpAttributeDetailVO getCurrentAttributeDetail(@NonNull SdpAttributeVO attributeVO) {
        return attributeVO.isFirst() ? firstDetail : secondDetail;
    }

    @Override
    @NonNull public SdpAttributeVO getFirstAttribute() {
        return firstAttribute;
    }

    @Override
    @NonNull public SdpAttributeDetailVO getFirstDetail() {
        return firstDetail;
    }

    @Override
    @Nullable public SdpAttributeDetailVO getOppositeAttributeDetail(@NonNull SdpAttributeVO attributeVO) {
        return attributeVO.isFirst() ? secondDetail : firstDetail;
    }

    @Override
    @Nullable public SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO attributeDetailVO) {
        // Pairs the given detail with the current detail on the other side.
        return getOptionByAttrDetail(attributeDetailVO, attributeDetailVO.isFirst() ? secondDetail : firstDetail);
    }

    @Override
    @NonNull public Map<String, SdpVendorItemVO> getOptionMapByAttrDetail(@NonNull SdpAttributeDetailVO adi) {
        Map<String, SdpVendorItemVO> attrOptMap = new HashMap<>();
        SdpAttributeVO opposite = adi.isFirst() ? secondAttribute : firstAttribute;
        // Collection stops at the first opposite detail with no option, so later details are left
        // out even if they have one.
        List<SdpAttributeDetailVO> attributeList = opposite.getAttributes();

        for (SdpAttributeDetailVO other : attributeList) {
            if (other == null) {
                continue;
            }
            SdpVendorItemVO attrItem = getOptionByAttrDetail(adi, other);
            if (attrItem == null) {
                break;
            }
            attrOptMap.put(other.getValueId(), attrItem);
        }

        return attrOptMap;
    }

    @Override
    @NonNull public String getOptionUnavailableMsg() {
        return optionUnavailableMsg;
    }

    @Override
    @NonNull public SdpAttributeVO getSecondAttribute() {
        return secondAttribute;
    }

    @Override
    @NonNull public SdpAttributeDetailVO getSecondDetail() {
        return secondDetail;
    }

    @Override
    @NonNull public SdpVendorItemVO getSelectedOption() {
        // Keeps the empty item, so later calls and getSelectedOptionImage see that same instance
        // rather than null.
        if (selectedOption == null) {
            selectedOption = new SdpVendorItemVO();
        }
        return selectedOption;
    }

    @Override
    @Nullable public String getSelectedOptionImage() {
        if (selectedOption != null) {
            List<SdpImageVO> sdpImageVOList = selectedOption.getImages();
            if (!CollectionUtil.isEmpty(sdpImageVOList)) {
                // Only the first image's thumbnail is used.
                return sdpImageVOList.get(0).getThumbnail();
            }
        }
        return null;
    }

    @Override
    @Nullable
    public List<TextAttributeVO> getUnavailableHint(@NonNull SdpAttributeDetailVO attributeDetailVO) {
        return attributeDetailVO.isFirst() ? firstAttribute.getUnAvailableMessage() : secondAttribute.getUnAvailableMessage();
    }

    @Override
    @NonNull public Map<String, SdpVendorItemVO> getVendorItemMap() {
        return vendorItemMap;
    }

    @Override
    public void processAttribute() {
        processAttributeList(firstAttribute);
        processAttributeList(secondAttribute);

        // The hide flags are read before the style rules below, so only attributes hidden before
        // this point mark their current detail as dummy.
        firstDetail.setDummy(firstAttribute.isNeedHide());
        secondDetail.setDummy(secondAttribute.isNeedHide());

        // Fashion style hides both attributes together when each has at most one detail (e.g. one
        // colour and one size) or the landing product is invalid. The default style hides each
        // attribute with at most one detail on its own, and other styles change nothing.
        if (style == ProductDetailPageStyle.BRAND_SDP_FASHION) {
            if ((firstAttribute.getAttributes().size() <= 1 && secondAttribute.getAttributes().size() <= 1) ||
                    isLandingInvalid) {
                firstAttribute.setNeedHide(true);
                secondAttribute.setNeedHide(true);
            }
        } else if (style == ProductDetailPageStyle.BRAND_SDP) {
            if ((firstAttribute.getAttributes().size() <= 1)) {
                firstAttribute.setNeedHide(true);
            }
            if ((secondAttribute.getAttributes().size() <= 1)) {
                secondAttribute.setNeedHide(true);
            }
        }
    }

    @Override
    public void processOption() {
        // temp vendoritem data setting
        for (Map.Entry<String, SdpVendorItemVO> itemEntry : vendorItemMap.entrySet()) {
            SdpVendorItemVO vendorItemVO = itemEntry.getValue();
            if (vendorItemVO != null) {
                String key = itemEntry.getKey();
                vendorItemVO.postProcessInfo(key);
                vendorItemVO.setHasOptionDetails(true);
            }
        }

        SdpAttributeVO ySideAttribute;
        SdpAttributeVO xSideAttribute;

        // Axes swap only when the second attribute is an image type; with an image on the first
        // attribute, the axes are the same as in the no-image case.
        final boolean isYSideHasImage = (secondAttribute.getDisplayType() == OptionDisplayType.IMAGE);
        boolean hasImage = (firstAttribute.getDisplayType() == OptionDisplayType.IMAGE) || isYSideHasImage;
        if (hasImage) { // 有圖時，secondAttr有圖則放Y軸，否則Y軸:firstAttr
            ySideAttribute = isYSideHasImage ? secondAttribute : firstAttribute;
            xSideAttribute = isYSideHasImage ? firstAttribute : secondAttribute;
        } else {
            ySideAttribute = firstAttribute;
            xSideAttribute = secondAttribute;
        }

        SdpVendorItemVO vendorItemVO;
        // Visits every Y×X pair; e.g. 2 colours by 3 sizes gives 6 lookups, and each miss becomes
        // a placeholder item.
        for (SdpAttributeDetailVO yAttribute : ySideAttribute.getAttributes()) {

            for (SdpAttributeDetailVO xAttribute : xSideAttribute.getAttributes()) {
                if (isYSideHasImage) {
                    // The key always puts the first attribute's id first, whichever axis that
                    // attribute is on.
                    vendorItemVO = vendorItemMap.get(assembleKey(xAttribute.getValueId(), yAttribute.getValueId()));
                } else {
                    vendorItemVO = vendorItemMap.get(assembleKey(yAttribute.getValueId(), xAttribute.getValueId()));
                }

                if (vendorItemVO == null) {
                    createInvalidOption(yAttribute, xAttribute, hasImage, isYSideHasImage);
                    continue;
                }

                // Only the first non-empty image per Y detail is kept. Example: if Blue×S is
                // missing and Blue×M then has an image, the pending Blue×S placeholder receives
                // that image.
                if (hasImage && optionReconciledImgMap.get(yAttribute) == null) {
                    final String optionImageUrl = vendorItemVO.getOptionImageUrl();
                    if (StringUtil.isNotEmpty(optionImageUrl)) {
                        optionReconciledImgMap.put(yAttribute, optionImageUrl);
                        for (SdpVendorItemVO pendingOption : optionReconciledImgPendingList) {
                            pendingOption.setOptionImageUrl(optionImageUrl);
                        }
                        optionReconciledImgPendingList.clear();
                    }
                }
            }
        }
    }

    @Override
    public void refreshSelectedOption() {
        // Null when the current pair has no entry, e.g. before processOption has filled the gaps.
        selectedOption = vendorItemMap.get(assembleKey(firstDetail.getValueId(), secondDetail.getValueId()));
    }

    @Override
    public void setSelectedAttribute(@NonNull SdpAttributeDetailVO selected) {
        // The first flag set in processAttributeList decides which side is replaced; the old
        // detail loses its selected flag before the new one gains it.
        if (selected.isFirst()) {
            firstDetail.setSelected(false);
            firstDetail = selected;
            firstDetail.setSelected(true);
        } else {
            secondDetail.setSelected(false);
            secondDetail = selected;
            secondDetail.setSelected(true);
        }
        selectedOption = vendorItemMap.get(assembleKey(firstDetail.getValueId(), secondDetail.getValueId()));
    }

    @Override
    public void setSelectedOption(@NonNull SdpVendorItemVO option) {
        // firstDetail and secondDetail are left as they are, so they can disagree with this item
        // until the next setSelectedAttribute.
        selectedOption = option;
    }

    @Override
    public void setVendorItemMap(@NonNull Map<String, SdpVendorItemVO> vendorItemMap) {
        // Replaces the map without recomputing selectedOption; refreshSelectedOption resyncs them.
        this.vendorItemMap = vendorItemMap;
    }

    @Override
    public boolean shouldShowSelector() {
        // True if at least one attribute is visible.
        return (!firstAttribute.isNeedHide()) || (!secondAttribute.isNeedHide());
    }

    @Nullable private SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO baseAdi, @NonNull SdpAttributeDetailVO targetAdi) {
        String key = null;
        // The detail flagged first goes at the front of the key. If neither detail is flagged the
        // result is null, and if both are, the target's order wins.
        if (baseAdi.isFirst()) {
            key = assembleKey(baseAdi.getValueId(), targetAdi.getValueId());
        }
        if (targetAdi.isFirst()) {
            key = assembleKey(targetAdi.getValueId(), baseAdi.getValueId());
        }
        return key != null ? vendorItemMap.get(key) : null;
    }
}
