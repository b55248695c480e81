/*
 * Models the option selector for a product whose variants are combinations of attribute values,
 * such as colour and size. The constructor indexes the product's attributes and details and marks
 * the details named in the add-to-cart key as selected. It then post-processes every vendor item
 * and records an image per image-type value. Vendor items are looked up by joining each
 * attribute's selected value id with ":" in attribute order. When no item matches a combination, a
 * synthesized invalid option is returned instead. Selection changes go through
 * setSelectedAttribute, which keeps selectedDetailMap and selectedOption in step.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model.attribute;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.HandlerBarOptionFilterVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.HandlerBarOptionFilterType;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FlexibleAttributeModelImpl implements FlexibleAttributeModel, DTO {

    private static final String ATTRIBUTE_SEPARATOR = ":";
    private static final String NAME_SEPARATOR = ", ";

    /**
     * Type id to attribute. It is filled only when processAttributes passes its guard, so it can
     * stay empty while attributeList is populated.
     */
    @NonNull
    private final Map<String, SdpAttributeVO> attributeMap = new HashMap<>();
    /**
     * Subset of attributeMap holding only attributes displayed as IMAGE. processOption uses it to
     * decide which value ids get a reconciled image.
     */
    @NonNull
    private final Map<String, SdpAttributeVO> imageAttributeMap = new HashMap<>();
    /**
     * Value id to detail across every attribute. If two attributes share a value id, the later one
     * overwrites the earlier.
     */
    @NonNull
    private final Map<String, SdpAttributeDetailVO> detailMap = new HashMap<>();
    /**
     * Type id to the detail currently selected for that attribute. Key and name assembly read it.
     */
    @NonNull
    private final Map<String, SdpAttributeDetailVO> selectedDetailMap = new HashMap<>();
    /**
     * Value id to the image URL of the first vendor item, in the map's iteration order, whose key
     * contains that value id.
     */
    @NonNull
    private final Map<String, String> optionReconciledImageMap = new HashMap<>();
    /**
     * Null until the constructor lookup succeeds. getSelectedOption may replace it with an invalid
     * placeholder, and refresh or selection changes may reset it to null.
     */
    @Nullable
    private SdpVendorItemVO selectedOption;
    @NonNull
    private final List<SdpAttributeVO> attributeList;
    /**
     * Keyed by the ":"-joined value-id string that getAssembleKeyByDetail produces.
     */
    @NonNull
    private Map<String, SdpVendorItemVO> vendorItemMap;
    @NonNull
    private final String optionUnavailableMsg;

    /**
     * Order matters here: processAttributes must fill detailMap and imageAttributeMap before
     * processOption reads them.
     */
    FlexibleAttributeModelImpl(@NonNull String optionKeyFromAddToCart, @NonNull SdpProductVO product, @NonNull Map<String, SdpVendorItemVO> vendorItemMap) {
        this.optionUnavailableMsg = product.getOptionUnavailableMsg();
        this.vendorItemMap = vendorItemMap;
        this.attributeList = product.getOptionDetails();
        processAttributes(product.getOptionDetails(), optionKeyFromAddToCart);
        processOption();

        this.selectedOption = vendorItemMap.get(optionKeyFromAddToCart);
    }

    @Override
    @Nullable
    public SdpAttributeVO getAttributeByIndex(int index) {
        return ListUtil.d(attributeList, index, null);
    }

    @Override
    @Nullable
    public SdpAttributeVO getAttributeByTypeId(@NonNull String typeId) {
        return attributeMap.get(typeId);
    }

    @NonNull
    @Override
    public List<SdpAttributeVO> getAttributeList() {
        return attributeList;
    }

    @NonNull
    @Override
    public SdpAttributeVO getFirstAttribute() {
        return new SdpAttributeVO();
    }

    @NonNull
    @Override
    public SdpAttributeVO getSecondAttribute() {
        return new SdpAttributeVO();
    }

    // Builds the vendor item key from the selected details, using the given detail in place of the selection for its type
    @NonNull
    private String getAssembleKeyByDetail(@Nullable SdpAttributeDetailVO exceptAttrDetail) {
        // Returns early on the CollectionUtil.l check. Otherwise the loop emits one value id per
        // non-null attribute. For example, with colour=C1 and size=S2 selected, passing size
        // detail S3 gives "C1:S3". An attribute with no selection contributes an empty segment, as
        // in "C1:". A null attribute adds neither a value nor a separator.
        if (CollectionUtil.l(attributeList)) {
            return "";
        }
        StringBuilder assembledKeyBuffer = new StringBuilder();
        for (int attrIndex = 0; attrIndex < attributeList.size(); attrIndex++) {
            SdpAttributeVO attribute = attributeList.get(attrIndex);
            if (attribute == null) {
                continue;
            }
            if (exceptAttrDetail != null && attribute.getTypeId().equals(exceptAttrDetail.getTypeId())) {
                assembledKeyBuffer.append(exceptAttrDetail.getValueId());
            } else {
                SdpAttributeDetailVO selectedAttrDetail = selectedDetailMap.get(attribute.getTypeId());
                if (selectedAttrDetail != null) {
                    assembledKeyBuffer.append(selectedAttrDetail.getValueId());
                }
            }
            if (attrIndex != attributeList.size() - 1) {
                assembledKeyBuffer.append(ATTRIBUTE_SEPARATOR);
            }
        }
        return assembledKeyBuffer.toString();
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getSelectedSizeAttribute() {
        return null;
    }

    @NonNull
    @Override
    public SdpVendorItemVO getOptionByAttrDetail(@NonNull SdpAttributeDetailVO attr) {
        // Holds every other attribute at its current selection and swaps in this detail's value. A
        // miss yields an invalid option rather than null.
        String assembleKey = getAssembleKeyByDetail(attr);
        SdpVendorItemVO option = vendorItemMap.get(assembleKey);
        if (option == null) {
            option = getInvalidOption(attr);
        }
        return option;
    }

    @NonNull
    @Override
    public Map<String, SdpVendorItemVO> getOptionMapByAttribute(@NonNull SdpAttributeVO attribute) {
        if (CollectionUtil.l(attribute.getAttributes())) {
            return new HashMap<>();
        }

        Map<String, SdpVendorItemVO> optionMap = new HashMap<>();
        // Maps each value id of the attribute to the item it would select with the other choices
        // unchanged. A duplicate value id keeps the last result.
        for (SdpAttributeDetailVO attrDetail : attribute.getAttributes()) {
            if (attrDetail == null) {
                continue;
            }
            optionMap.put(attrDetail.getValueId(), getOptionByAttrDetail(attrDetail));
        }
        return optionMap;
    }

    @NonNull
    @Override
    public Map<String, SdpVendorItemVO> getOptionMapByAttrDetail(@NonNull SdpAttributeDetailVO attribute) {
        // Returns an empty map when the detail's type was never indexed in attributeMap.
        SdpAttributeVO attr = getAttributeByTypeId(attribute.getTypeId());
        if (attr == null) {
            return new HashMap<>();
        }

        return getOptionMapByAttribute(attr);
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getCurrentAttributeDetail(@NonNull SdpAttributeVO attribute) {
        return getCurrentDetailByTypeId(attribute.getTypeId());
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getCurrentDetailByTypeId(@NonNull String typeId) {
        return selectedDetailMap.get(typeId);
    }

    @Nullable
    @Override
    public SdpAttributeDetailVO getOppositeAttributeDetail(@NonNull SdpAttributeVO attr) {
        return new SdpAttributeDetailVO();
    }

    @Override
    public void processAttribute() {
    }

    @Override
    @NonNull
    public Map<HandlerBarOptionFilterType, HandlerBarOptionFilterVO> getOptionFilterMap() {
        return new HashMap<>();
    }

    @Override
    public void putOptionFilter(@NonNull HandlerBarOptionFilterType type, @Nullable HandlerBarOptionFilterVO optionFilter) {
    }

    @NonNull
    @Override
    public Map<String, SdpVendorItemVO> getVendorItemMap() {
        return vendorItemMap;
    }

    @NonNull
    @Override
    public String getOptionUnavailableMsg() {
        return optionUnavailableMsg;
    }

    @Override
    public void processOption() {
        // Every non-null item gets postProcessInfo with its own key and is flagged as having
        // option details. The strings from SdpUtil.g applied to the key are then matched against
        // detailMap.
        for (Map.Entry<String, SdpVendorItemVO> entry : vendorItemMap.entrySet()) {
            SdpVendorItemVO option = entry.getValue();
            if (option == null) {
                continue;
            }
            option.postProcessInfo(entry.getKey());
            option.setHasOptionDetails(true);

            List<String> attrValueIds = Arrays.asList(SdpUtil.g(entry.getKey()));
            for (String attrValueId : attrValueIds) {
                SdpAttributeDetailVO attrDetail = detailMap.get(attrValueId);
                // Skips unknown values and values of non-image attributes. It also skips values
                // that already have an image, so the first item reached wins and later items never
                // overwrite it.
                if (attrDetail == null || imageAttributeMap.get(attrDetail.getTypeId()) == null || optionReconciledImageMap.get(attrDetail.getValueId()) != null) {
                    continue;
                }
                optionReconciledImageMap.put(attrDetail.getValueId(), StringUtil.a(option.getOptionImageUrl()));
            }
        }
    }

    private void processAttributes(@NonNull List<SdpAttributeVO> attributes, @NonNull String optionKeyFromAddToCart) {
        // Bails out on the guard before any attribute is indexed or selected. In that case no
        // index, hide flag or selection is set.
        if (CollectionUtil.l(attributes) || StringUtil.o(optionKeyFromAddToCart)) {
            return;
        }
        List<String> attrValueIds = Arrays.asList(SdpUtil.g(optionKeyFromAddToCart));
        for (int attrIndex = 0; attrIndex < attributes.size(); attrIndex++) {
            SdpAttributeVO attribute = attributes.get(attrIndex);
            if (attribute == null) {
                continue;
            }
            // Stamps the attribute's position in the list. Null entries still occupy an index.
            attribute.setIndex(attrIndex);
            if (attribute.getDisplayType() == OptionDisplayType.IMAGE) {
                imageAttributeMap.put(attribute.getTypeId(), attribute);
            }
            attributeMap.put(attribute.getTypeId(), attribute);

            processAttributeDetail(attrValueIds, attribute);

            // Hides the attribute when the CollectionUtil.l check holds or it has exactly one
            // detail. shouldShowSelector relies on this flag.
            attribute.setNeedHide(CollectionUtil.l(attribute.getAttributes()) || attribute.getAttributes().size() == 1);
        }
    }

    private void processAttributeDetail(@NonNull List<String> attrValueIds, @NonNull SdpAttributeVO attribute) {
        // Returns unless CollectionUtil.t holds for the detail list.
        if (!CollectionUtil.t(attribute.getAttributes())) {
            return;
        }
        for (int index = 0; index < attribute.getAttributes().size(); index++) {
            SdpAttributeDetailVO attrDetail = attribute.getAttributes().get(index);
            if (attrDetail == null) {
                continue;
            }
            attrDetail.setIndex(index);
            // Copies the parent's type id onto each detail. Later lookups by getTypeId on a detail
            // depend on this.
            attrDetail.setTypeId(attribute.getTypeId());
            // A detail is selected when its value id appears among the add-to-cart key's value
            // ids. If several values of one type match, the last one wins in selectedDetailMap.
            if (attrValueIds.contains(attrDetail.getValueId())) {
                attrDetail.setSelected(true);
                selectedDetailMap.put(attrDetail.getTypeId(), attrDetail);
                // Reads isNeedHide before processAttributes sets it for this attribute in the
                // current pass.
                attrDetail.setDummy(attribute.isNeedHide());
            }
            detailMap.put(attrDetail.getValueId(), attrDetail);
        }
    }

    @NonNull
    private SdpVendorItemVO getInvalidOption(@NonNull SdpAttributeDetailVO detail) {
        // Carries the key, name and image the missing combination would have, so the UI can
        // describe the unavailable choice.
        SdpVendorItemVO option = new SdpVendorItemVO();
        option.setInvalidOption(true);
        option.setAttributeKey(getAssembleKeyByDetail(detail));
        option.setOptionName(getOptionNameByDetail(detail));
        option.setOptionImageUrl(getInvalidOptionImageUrlByDetail(detail));
        return option;
    }

    @Nullable
    @Override
    public String getOtherSelectedAttrDetailDisplayNames(int currentlyShownAttrIndex) {
        StringBuilder otherSelectedAttrDetailDisplayNames = new StringBuilder();
        // Joins the selected names of all attributes except the one at currentlyShownAttrIndex
        // with " / ", skipping details flagged isNoneRealOption. For example, with Red and L
        // selected and index 0 shown, the result is "L". When nothing qualifies, it returns an
        // empty string, not null.
        for (int attrIndex = 0; attrIndex < attributeList.size(); attrIndex++) {
            if (attrIndex == currentlyShownAttrIndex) {
                continue;
            }
            SdpAttributeVO attribute = attributeList.get(attrIndex);
            if (attribute == null) {
                continue;
            }
            SdpAttributeDetailVO selectedAttrDetail = getCurrentDetailByTypeId(attribute.getTypeId());
            if (selectedAttrDetail == null || selectedAttrDetail.isNoneRealOption()) {
                continue;
            }
            if (otherSelectedAttrDetailDisplayNames.length() > 0) {
                otherSelectedAttrDetailDisplayNames.append(" / ");
            }
            otherSelectedAttrDetailDisplayNames.append(selectedAttrDetail.getName());
        }
        return otherSelectedAttrDetailDisplayNames.toString();
    }

    @Override
    public void setVendorItemMap(@NonNull Map<String, SdpVendorItemVO> vendorItemMap) {
        // Replaces the map without re-running processOption, so reconciled images and item
        // post-processing stay as built from the earlier map until processOption is called.
        this.vendorItemMap = vendorItemMap;
    }

    @NonNull
    @Override
    public SdpAttributeDetailVO getFirstDetail() {
        return new SdpAttributeDetailVO();
    }

    @NonNull
    @Override
    public SdpAttributeDetailVO getSecondDetail() {
        return new SdpAttributeDetailVO();
    }

    @NonNull
    @Override
    public SdpVendorItemVO getSelectedOption() {
        // Lazily caches an invalid placeholder, so later calls and getSelectedOptionImage see this
        // placeholder until selection is recomputed.
        if (selectedOption == null) {
            selectedOption = new SdpVendorItemVO();
            selectedOption.setInvalidOption(true);
        }
        return selectedOption;
    }

    @Nullable
    @Override
    public String getSelectedOptionImage() {
        // Uses the first image's thumbnail of the real or placeholder selection. Returns null when
        // there is no selection or no images.
        if (selectedOption != null) {
            List<SdpImageVO> images = selectedOption.getImages();
            if (!CollectionUtil.l(images)) {
                return images.get(0).getThumbnail();
            }
        }
        return null;
    }

    @Override
    public void refreshSelectedOption() {
        // Recomputes the selection from selectedDetailMap alone, with no detail substituted.
        this.selectedOption = vendorItemMap.get(getAssembleKeyByDetail(null));
    }

    @Override
    public void setSelectedAttribute(@NonNull SdpAttributeDetailVO attrDetail) {
        SdpAttributeDetailVO previousAttrDetail = selectedDetailMap.get(attrDetail.getTypeId());
        // Only swaps when the type already has a different selection. If the type has no prior
        // selection, the new detail is not recorded. In every case selectedOption is recomputed
        // from the current selections.
        if (previousAttrDetail != null && !previousAttrDetail.getValueId().equals(attrDetail.getValueId())) {
            previousAttrDetail.setSelected(false);
            attrDetail.setSelected(true);
            selectedDetailMap.put(attrDetail.getTypeId(), attrDetail);
        }
        this.selectedOption = vendorItemMap.get(getAssembleKeyByDetail(null));
    }

    @Override
    public boolean shouldShowSelector() {
        if (CollectionUtil.l(attributeList)) {
            return false;
        }
        for (SdpAttributeVO attrVo : attributeList) {
            if (attrVo != null && !attrVo.isNeedHide()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelectedOption(@NonNull SdpVendorItemVO vi) {
        // Selects each known detail named in the item's key in turn. Each step recomputes
        // selectedOption, and the last step reflects all the changes.
        List<String> attributeKeyList = Arrays.asList(SdpUtil.g(vi.getAttributeKey()));
        for (String attrDetailValueId : attributeKeyList) {
            if (attrDetailValueId == null) {
                continue;
            }
            SdpAttributeDetailVO attrDetailVO = detailMap.get(attrDetailValueId);
            if (attrDetailVO != null) {
                setSelectedAttribute(attrDetailVO);
            }
        }
    }

    /**
     * Visibility and filtering are not applied in this model: these checks return true, and the
     * next-visible searches return null.
     */
    @Override
    public boolean isCurrentVendorItemVisible() {
        return true;
    }

    @Override
    public boolean isAttributeVisible(@Nullable SdpAttributeDetailVO attrDetail) {
        return true;
    }

    @Override
    public boolean isVendorItemVisible(@Nullable SdpAttributeDetailVO clickedAttrDetail, @Nullable SdpAttributeDetailVO currentlySelectedDetail) {
        return true;
    }

    @Override
    public void toggleRocketOnlyFilter(boolean isOn) {

    }

    @Nullable
    @Override
    public SdpVendorItemVO findNextVisibleVendorItemFromOppositeAttribute(@NonNull SdpAttributeDetailVO src) {
        return null;
    }

    @Nullable
    @Override
    public SdpVendorItemVO findNextVisibleVendorItem() {
        return null;
    }

    @NonNull
    private String getInvalidOptionImageUrlByDetail(@NonNull SdpAttributeDetailVO detail) {
        // Prefers the image reconciled for the unavailable value itself. Otherwise it takes the
        // first selected detail whose reconciled image passes StringUtil.t, in the HashMap's
        // unspecified order. Otherwise it returns "".
        String candidateImageUrlIfAny = optionReconciledImageMap.get(detail.getValueId());

        if (candidateImageUrlIfAny != null) {
            return candidateImageUrlIfAny;
        } else {
            for (SdpAttributeDetailVO attrDetail : selectedDetailMap.values()) {
                if (attrDetail != null) {
                    candidateImageUrlIfAny = optionReconciledImageMap.get(attrDetail.getValueId());
                    if (StringUtil.t(candidateImageUrlIfAny)) {
                        return candidateImageUrlIfAny;
                    }
                }
            }
        }
        return "";
    }

    @Nullable
    @Override
    public List<TextAttributeVO> getUnavailableHint(@NonNull SdpAttributeDetailVO noOptionDetail) {
        // Looks up the attribute by the detail's type id and returns null when that type was never
        // indexed.
        String typeId = noOptionDetail.getTypeId();
        SdpAttributeVO attribute = attributeMap.get(typeId);
        return (attribute == null) ? null : attribute.getUnAvailableMessage();
    }

    @NonNull
    private String getOptionNameByDetail(@Nullable SdpAttributeDetailVO exceptAttrDetail) {
        // Mirrors getAssembleKeyByDetail but joins names with ", ". For example, Red with the
        // substituted size L gives "Red, L".
        if (CollectionUtil.l(attributeList)) {
            return "";
        }
        StringBuilder assembledNameBuffer = new StringBuilder();
        for (int attrIndex = 0; attrIndex < attributeList.size(); attrIndex++) {
            SdpAttributeVO attribute = attributeList.get(attrIndex);
            if (attribute == null) {
                continue;
            }

            if (exceptAttrDetail != null && attribute.getTypeId().equals(exceptAttrDetail.getTypeId())) {
                assembledNameBuffer.append(exceptAttrDetail.getName());
            } else {
                SdpAttributeDetailVO selectedAttrDetail = selectedDetailMap.get(attribute.getTypeId());
                if (selectedAttrDetail != null) {
                    assembledNameBuffer.append(selectedAttrDetail.getName());
                }
            }

            if (attrIndex != attributeList.size() - 1) {
                assembledNameBuffer.append(NAME_SEPARATOR);
            }
        }

        return assembledNameBuffer.toString();
    }
}
