/*
 * Tracks a two-dimension product option picker: the first and second attribute lists, the selected
 * attribute on each side, and the option (vendor item) that the selected pair resolves to. The
 * constructor takes list types and default selections from the default vendor item and builds a
 * placeholder selected option from it. applyContainer then fills both lists and indexes every
 * attribute by key in attributesByKey, which findSiblingAttribute and selectAttributesFor depend
 * on, so it must run before applyOptions. applyOptions takes pages of options for one attribute,
 * records paging state, and advances a per-attribute index over the opposite list. Price and
 * delivery-date responses are merged into the selected option or the shared options store.
 */
package com.telvilia.mobile.domain.sdp.presenter.viewmodel;

import android.support.v4.util.Pair;

import com.telvilia.mobile.common.dto.product.ApiUrlInfoVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionBaseAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.vo.BrandAttributeContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionListDeliveryDateEntity;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeModel {

    public final String productId;
    public final String itemId;
    public final String vendorItemId;

    /**
     * Final references: applyContainer copies values into these lists rather than replacing them,
     * so the first and second positions stay fixed for the model's lifetime.
     */
    public final BrandAttributeListEntity firstAttributeList;
    public final BrandAttributeListEntity secondAttributeList;

    public String defaultAttributeImage;

    /**
     * Null only after the no-argument constructor; the other constructor starts it as a
     * placeholder flagged isBuiltFromVendorItem, which updateSelectedOption replaces with the
     * first option it resolves.
     */
    private BrandOptionVO selectedOption;

    /**
     * Never null: set from the first image or to "", and reused as the image of the default option
     * and of the placeholder option.
     */
    private String thumbnailUrl = "";
    public String checkoutUrl = "";
    /**
     * Template whose {itemId} and {vendorItemId} placeholders are filled by buildOptionUrl.
     */
    private String seeMoreImagesUrl = "";

    public String emptyMessage = "";
    public String loadingAttributeMessage = "";
    public String loadingImage = "";
    public String unavailableMessage = "";

    /**
     * Set only at the end of applyContainer; a null container leaves it false.
     */
    private boolean initialized;

    /**
     * Every option lookup, creation and delivery-date update in this class goes through this one
     * store.
     */
    private final OptionsModel options = new OptionsModel();

    /**
     * Never null: both sides start as dummy attributes that share one key, so key comparisons in
     * applyContainer and isSelectedAttribute need no null checks.
     */
    private BrandOptionAttributeVO firstSelectedAttribute;
    private BrandOptionAttributeVO secondSelectedAttribute;

    /**
     * Filled by registerAttributes; an attribute with a key already present replaces the earlier
     * one.
     */
    HashMap<String, BrandOptionAttributeVO> attributesByKey = new HashMap<>();

    /**
     * A missing key means no page has loaded yet, so buildAttributeUrl builds the first-page URL
     * from the list's pattern.
     */
    private final HashMap<String, String> pageUrls = new HashMap<>(); // key: attribute key, value: next page url or "COMPLETED"
    /**
     * getDeliveryInfoUrl reads only the first entry, and addDeliveryDates removes an entry once
     * its response is handled.
     */
    private final HashMap<String, List<String>> deliveryInfoUrls = new HashMap<>(); // key: attribute key, value: list of url
    /**
     * The index points into the opposite side's attribute list and is written by applyOptions and
     * collectOptions.
     */
    final HashMap<String, Integer> attributeIndices = new HashMap<>(); // key: attribute key, value: next index to load

    /**
     * Empty model: hidden empty lists, dummy selections, empty URLs, and no selected option.
     */
    public AttributeModel() {
        productId = "";
        itemId = "";
        vendorItemId = "";
        firstAttributeList = createEmptyAttributeList(true);
        secondAttributeList = createEmptyAttributeList(false);

        firstSelectedAttribute = createDummyAttribute(true);
        secondSelectedAttribute = createDummyAttribute(false);
    }

    public AttributeModel(List<BrandOptionBaseAttributeVO> attributeList,
                          VendorItemVO defaultVendorItem,
                          ImageVO subscribeBadge,
                          ApiUrlInfoVO vendorItemApiUrlInfo) {
        // Only productId is defaulted to ""; itemId and vendorItemId are taken as they come.
        productId = defaultVendorItem.getProductId() == null ? "": defaultVendorItem.getProductId();
        itemId = defaultVendorItem.getItemId();
        vendorItemId = defaultVendorItem.getVendorItemId();

        ImageVO imageVO;
        // The thumbnail comes only from the first image; an empty list, a null first image or a
        // null URL all give "".
        if(CollectionUtil.isNotEmpty(defaultVendorItem.getImageList())
                && (imageVO = defaultVendorItem.getImageList().get(0)) != null
                && imageVO.getThumbnailUrl() != null) {
            thumbnailUrl = imageVO.getThumbnailUrl();
        } else {
            thumbnailUrl = "";
        }

        checkoutUrl = vendorItemApiUrlInfo.getCheckoutUrl();
        seeMoreImagesUrl = vendorItemApiUrlInfo.getSeeMoreImagesUrl();

        // Dummies are set first so that a side with no matching default key still has a non-null
        // selection.
        firstSelectedAttribute = createDummyAttribute(true);
        secondSelectedAttribute = createDummyAttribute(false);

        firstAttributeList = createEmptyAttributeList(true);
        secondAttributeList = createEmptyAttributeList(false);

        // Only the first two base attributes are used, and both lists are hidden when the default
        // vendor item is invalid.
        if (CollectionUtil.isNotEmpty(attributeList)) {
            BrandOptionBaseAttributeVO baseAttributeVO = attributeList.get(0);
            if (baseAttributeVO != null) {
                firstAttributeList.setNeedHide(defaultVendorItem.isInvalid());
                firstAttributeList.setTypeId(baseAttributeVO.getTypeId());
                firstAttributeList.setTypeName(baseAttributeVO.getTypeName());
                firstAttributeList.setDisplayType(baseAttributeVO.getDisplayType());
            }

            if (attributeList.size() > 1) {
                baseAttributeVO = attributeList.get(1);
                if (baseAttributeVO != null) {
                    secondAttributeList.setNeedHide(defaultVendorItem.isInvalid());
                    secondAttributeList.setTypeId(baseAttributeVO.getTypeId());
                    secondAttributeList.setTypeName(baseAttributeVO.getTypeName());
                    secondAttributeList.setDisplayType(baseAttributeVO.getDisplayType());
                }
            }
        }

        // Each non-null default key is marked selected. A key whose type matches the first list
        // goes to the first side; any other key goes to the second side, so with several such keys
        // the last one wins. Each side's URL pattern comes from the selected attribute of the
        // other side.
        List<BrandOptionAttributeVO> defaultOptionAttributeVOs = defaultVendorItem.getAttributeKeys();
        if (defaultOptionAttributeVOs != null) {
            for (int i = 0; i < defaultOptionAttributeVOs.size(); i++) {
                BrandOptionAttributeVO optionAttributeVO = defaultOptionAttributeVOs.get(i);
                if (optionAttributeVO == null) {
                    continue;
                }

                optionAttributeVO.setSelected(true);
                if (optionAttributeVO.getTypeId().equals(firstAttributeList.getTypeId())) {
                    optionAttributeVO.setFirst(true);

                    firstSelectedAttribute = optionAttributeVO;
                    firstAttributeList.setDefaultSelectedAttribute(optionAttributeVO);
                    secondAttributeList.setUrlPattern(optionAttributeVO.getUrl());
                } else {
                    optionAttributeVO.setFirst(false);

                    secondSelectedAttribute = optionAttributeVO;
                    secondAttributeList.setDefaultSelectedAttribute(optionAttributeVO);
                    firstAttributeList.setUrlPattern(optionAttributeVO.getUrl());
                }
            }
        }

        // Runs last so that the placeholder picks up the thumbnailUrl computed above.
        buildSelectedOptionFromVendorItem(defaultVendorItem, subscribeBadge);
    }

    public void applyContainer(BrandAttributeContainerEntity container) {
        if (container == null) {
            return;
        }

        loadingImage = container.getLoadingImage();
        unavailableMessage = container.getUnavailableMsg();
        loadingAttributeMessage = container.getLoadingAttributeMsg();
        defaultAttributeImage = container.getDefaultAttributeImage();

        // The current first type id lets resolveAttributeLists swap the container's lists so the
        // first position keeps its type.
        Pair<BrandAttributeListEntity, BrandAttributeListEntity> attributePair = resolveAttributeLists(container, firstAttributeList.getTypeId());
        // Registration sets each attribute's side and type from its list and records the default
        // selection on the container's lists, before the values are copied below.
        registerAttributes(attributePair.first);
        registerAttributes(attributePair.second);

        // An empty pattern keeps the one from the constructor; for a single-list container,
        // resolveAttributeLists has already cleared the first pattern.
        String urlPattern = attributePair.first.getUrlPattern();
        if (StringUtil.isNotEmpty(urlPattern)) {
            firstAttributeList.setUrlPattern(urlPattern);
        }
        firstAttributeList.setNeedHide(attributePair.first.isNeedHide());
        firstAttributeList.setUnAvailableMessage(attributePair.first.getUnAvailableMessage());
        firstAttributeList.setValues(attributePair.first.getAttributeList());

        urlPattern = attributePair.second.getUrlPattern();
        if (StringUtil.isNotEmpty(urlPattern)) {
            secondAttributeList.setUrlPattern(urlPattern);
        }
        secondAttributeList.setNeedHide(attributePair.second.isNeedHide());
        secondAttributeList.setUnAvailableMessage(attributePair.second.getUnAvailableMessage());
        secondAttributeList.setValues(attributePair.second.getAttributeList());

        // Swaps the selection for the instance of the same key held in the new list, so selection
        // flags act on listed objects; if no key matches, the old instance, possibly a dummy,
        // stays. It is marked dummy when the container hid that list.
        for (BrandOptionAttributeVO attributeVO : firstAttributeList.getAttributeList()) {
            if (attributeVO != null && firstSelectedAttribute.getKey().equals(attributeVO.getKey())) {
                firstSelectedAttribute = attributeVO;
                firstSelectedAttribute.setDummy(attributePair.first.isNotApplicable());
                break;
            }
        }

        for (BrandOptionAttributeVO attributeVO : secondAttributeList.getAttributeList()) {
            if (attributeVO != null && secondSelectedAttribute.getKey().equals(attributeVO.getKey())) {
                secondSelectedAttribute = attributeVO;
                secondSelectedAttribute.setDummy(attributePair.second.isNotApplicable());
                break;
            }
        }

        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Order of precedence: "COMPLETED" gives null, a stored next-page URL is returned as is,
     * otherwise the first-page URL is the pattern of the attribute's own side followed by its
     * urlParam, or null when there is no pattern.
     */
    public String buildAttributeUrl(BrandOptionAttributeVO attributeVO) {
        String url = pageUrls.get(attributeVO.getKey());
        if ("COMPLETED".equals(url)) {
            return null;
        }
        if (url != null) {
            return url;
        }

        BrandAttributeListEntity listEntity = attributeVO.isFirst() ? firstAttributeList : secondAttributeList;
        String urlPattern = listEntity.getUrlPattern();
        if (StringUtil.isEmpty(urlPattern)) {
            return null;
        }

        return urlPattern + attributeVO.getUrlParam();
    }

    /**
     * Also true when no page has loaded yet, because the key is then absent.
     */
    public boolean hasMorePages(BrandOptionAttributeVO attributeVO) {
        String url = pageUrls.get(attributeVO.getKey());
        return !"COMPLETED".equals(url);
    }

    /**
     * Example: a container with only list A gets a dummy second list that carries A's URL pattern,
     * and A's own pattern is cleared. If both lists hold at most one value, both are hidden. If
     * the old first type is T and A's type is U, the pair comes back as (dummy, A).
     */
    protected Pair<BrandAttributeListEntity, BrandAttributeListEntity> resolveAttributeLists(
            BrandAttributeContainerEntity container,
            String oldFirstAttributeTypeId) {
        if (container != null) {
            List<BrandAttributeListEntity> modelAttributes = container.getAttributes();
            if (!CollectionUtil.isEmpty(modelAttributes)) {
                BrandAttributeListEntity modelAttributeVO = modelAttributes.get(0);
                BrandAttributeListEntity secondModelAttributeVO = null;
                if (modelAttributes.size() > 1) {
                    secondModelAttributeVO = modelAttributes.get(1);
                } else if (modelAttributeVO != null){
                    // Only when the single entry is non-null; a lone null entry ends up as two
                    // empty lists.
                    secondModelAttributeVO = createDummyAttributeList(modelAttributeVO);
                    modelAttributeVO.setUrlPattern("");
                }

                if (modelAttributeVO == null) {
                    modelAttributeVO = createEmptyAttributeList(true);
                }
                modelAttributeVO.setFirst(true);
                if (secondModelAttributeVO == null) {
                    secondModelAttributeVO = createEmptyAttributeList(false);
                }

                // Records the container's own hide flag before the at-most-one-value rule below
                // can force hiding, so applyContainer marks dummies only from the container's
                // flag.
                modelAttributeVO.setNotApplicable(modelAttributeVO.isNeedHide());
                secondModelAttributeVO.setNotApplicable(secondModelAttributeVO.isNeedHide());

                // nothing to choose from in either list
                if (modelAttributeVO.getAttributeList().size() <= 1
                    && secondModelAttributeVO.getAttributeList().size() <= 1) {
                    modelAttributeVO.setNeedHide(true);
                    secondModelAttributeVO.setNeedHide(true);
                }

                // keep the list whose type matched the previous first list in the first place
                if (oldFirstAttributeTypeId != null && !oldFirstAttributeTypeId.equals(modelAttributeVO.getTypeId())) {
                    return new Pair<>(secondModelAttributeVO, modelAttributeVO);
                }

                return new Pair<>(modelAttributeVO, secondModelAttributeVO);
            }
        }

        // Reached for a null container or an empty attribute list.
        BrandAttributeListEntity attributeVO = createEmptyAttributeList(true);
        BrandAttributeListEntity secondAttributeVO = createEmptyAttributeList(false);
        return new Pair<>(attributeVO, secondAttributeVO);
    }

    /**
     * Hidden by default; a list is shown only once a setter clears needHide.
     */
    private BrandAttributeListEntity createEmptyAttributeList(boolean isFirst) {
        BrandAttributeListEntity entity = new BrandAttributeListEntity();
        entity.setFirst(isFirst);
        entity.setNeedHide(true);
        return entity;
    }

    /**
     * If several attributes are flagged selected, the last one becomes the list's default.
     */
    private void registerAttributes(BrandAttributeListEntity attributeVO) {
        for (BrandOptionAttributeVO attribute : attributeVO.getAttributeList()) {
            if (attribute == null) {
                continue;
            }

            attribute.setFirst(attributeVO.isFirst());
            attribute.setTypeId(attributeVO.getTypeId());
            if (attribute.isSelected()) {
                attributeVO.setDefaultSelectedAttribute(attribute);
            }

            attributesByKey.put(attribute.getKey(), attribute);
        }
    }

    /**
     * Hidden list of the dummy type, holding one dummy attribute on the second side, and keeping
     * the source list's URL pattern.
     */
    private BrandAttributeListEntity createDummyAttributeList(BrandAttributeListEntity modelAttributeVO) {
        BrandAttributeListEntity dummy = new BrandAttributeListEntity();
        dummy.setUrlPattern(modelAttributeVO.getUrlPattern());
        dummy.setNeedHide(true);
        dummy.setTypeId("DUMMY_TYPE_ID");
        dummy.setValues(Collections.singletonList(createDummyAttribute(false)));
        return dummy;
    }

    /**
     * Both sides' dummies use the same key, so isSelectedAttribute matches any dummy on either
     * side. The empty urlParam makes a first-page URL equal to the bare pattern.
     */
    private BrandOptionAttributeVO createDummyAttribute(boolean isFirst) {
        BrandOptionAttributeVO dummy = new BrandOptionAttributeVO();
        dummy.setDummy(true);
        dummy.setTypeId("DUMMY_TYPE_ID");
        dummy.setKey("DUMMY_TYPE_ID:DUMMY_ATTRIBUTE_KEY");
        dummy.setValueName("DUMMY_TYPE_ID:DUMMY_ATTRIBUTE_KEY");
        dummy.setSelected(true);
        dummy.setUrlParam("");
        dummy.setFirst(isFirst);

        return dummy;
    }

    /**
     * Returns the options found for currentAttribute keyed by opposite-side attribute key. It also
     * updates paging state, the default option's image, the selection, the opposite-list index and
     * pending delivery URLs.
     */
    public AttributeModel.OptionResult applyOptions(BrandOptionAttributeVO currentAttribute,
                                                    BrandOptionContainerEntity container) {
        List<BrandOptionVO> options = container.getOptions();

        AttributeModel.OptionResult result = new AttributeModel.OptionResult(currentAttribute);
        // With a null options list nothing is recorded, so hasMorePages stays true and
        // result.nextIndex stays 0.
        if (options == null) {
            return result;
        }

        boolean hasNext = StringUtil.isNotEmpty(container.getNextPageUrl());

        if (hasNext) {
            pageUrls.put(currentAttribute.getKey(), container.getNextPageUrl());
        } else {
            pageUrls.put(currentAttribute.getKey(), "COMPLETED");
        }

        for (BrandOptionVO optionVO : options) {
            if (optionVO == null || optionVO.getKey() == null) {
                continue;
            }

            // An option with no other key registered in attributesByKey is dropped here.
            BrandOptionAttributeVO matchingAttribute = findSiblingAttribute(optionVO, currentAttribute);
            if (matchingAttribute != null) {
                BrandOptionVO newOption = this.options.putOption(currentAttribute, matchingAttribute, optionVO);
                result.optionsByKey.put(matchingAttribute.getKey(), newOption);
            }
        }

        // The default option gets the product thumbnail only when its vendor item id equals the
        // one given to the constructor.
        BrandOptionVO defaultOption = this.options.findOption(
                firstAttributeList.getDefaultSelectedAttribute(),
                secondAttributeList.getDefaultSelectedAttribute());

        if (defaultOption != null
                && vendorItemId.equals(defaultOption.getVendorItemId())) {

            defaultOption.setImageUrl(thumbnailUrl); // default option shows the product thumbnail
        }

        // Runs after the options are stored so that buildSelectedOption can find the selected
        // pair.
        updateSelectedOption(currentAttribute, result);

        int nextIndex = getAttributeIndex(currentAttribute);
        List<BrandOptionAttributeVO> attributeVOs;
        String lastAttributeKey = container.getLastAttributeKey();

        if (currentAttribute.isFirst()) {
            attributeVOs = secondAttributeList.getAttributeList();
        } else {
            attributeVOs = firstAttributeList.getAttributeList();
        }

        // Walks the opposite list from the saved index and creates an option for every attribute
        // not covered by loaded options. Example: list [a,b,c,d], index 0, lastAttributeKey b, and
        // a next page present: a and b are handled and the index becomes 2, so the next page
        // resumes at c. With no next page the walk runs to 4.
        while (nextIndex >= 0 && nextIndex < attributeVOs.size()) {
            BrandOptionAttributeVO nextAttribute = attributeVOs.get(nextIndex);
            if (nextAttribute == null) {
                break;
            }

            String attributeKey = nextAttribute.getKey();
            BrandOptionVO option = result.optionsByKey.get(attributeKey);
            if (option == null) {
                option = this.options.createOption(
                        currentAttribute,
                        nextAttribute,
                        firstAttributeList.isNeedHide(),
                        secondAttributeList.isNeedHide());

                result.optionsByKey.put(attributeKey, option);
            }

            ++nextIndex;
            if (attributeKey.equals(lastAttributeKey) && hasNext) {
                break;
            }
        }

        setAttributeIndex(currentAttribute, nextIndex);

        result.nextIndex = nextIndex;
        // The URL is filed under the current attribute's key for a later getDeliveryInfoUrl call.
        addDeliveryInfoUrl(currentAttribute.getKey(), container.getDeliveryInfoUrl());

        return result;
    }

    /**
     * Empty URLs are ignored, and a duplicate URL is appended again.
     */
    private void addDeliveryInfoUrl(String key, String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        List<String> urls = this.deliveryInfoUrls.get(key);
        if (urls == null) {
            urls = new ArrayList<>();
            this.deliveryInfoUrls.put(key, urls);
        }

        urls.add(url);
    }

    /**
     * Returns the oldest pending URL, or null when none is left.
     */
    public String getDeliveryInfoUrl(String key) {
        List<String> urls = this.deliveryInfoUrls.get(key);
        return CollectionUtil.isNotEmpty(urls) ? urls.get(0) : null;
    }

    /**
     * List.remove drops only the first equal entry.
     */
    private void removeDeliveryInfoUrl(String key, String url) {
        List<String> urls = this.deliveryInfoUrls.get(key);
        if (urls != null) {
            urls.remove(url);
        }
    }

    /**
     * Replaces the selection only when the attribute is selected on either side and the pair has
     * an option. It also needs one of these: no current selection, a placeholder selection, an
     * invalid new option, or a different vendor item id. Otherwise the current object is kept
     * along with any price data merged into it. result.selectedOption is set only on a change.
     */
    private void updateSelectedOption(BrandOptionAttributeVO attributeVO, AttributeModel.OptionResult result) {
        if (isSelectedAttribute(attributeVO)) {
            BrandOptionVO vo = buildSelectedOption();
            if (vo != null) {
                if (selectedOption == null
                        || selectedOption.isBuiltFromVendorItem
                        || vo.isInvalid()
                        || !selectedOption.getVendorItemId().equals(vo.getVendorItemId())) {

                    selectedOption = vo;
                    result.selectedOption = vo;
                }
            }
        }
    }

    private BrandOptionVO buildSelectedOption() {
        return options.findOption(firstSelectedAttribute, secondSelectedAttribute);
    }

    /**
     * Returns the registered attribute for the first key in the option that differs from the
     * sibling's key. Example: keys [X, Y] with sibling X looks up Y. If that key is not
     * registered, the result is null and later keys are not tried.
     */
    private BrandOptionAttributeVO findSiblingAttribute(BrandOptionVO attributeVO, BrandOptionAttributeVO siblingAttribute) {
        List<BrandOptionAttributeVO> attributeVOs = attributeVO.getAttributeKeys();
        if (CollectionUtil.isEmpty(attributeVOs)) {
            return null;
        }

        String siblingAttributeKey = siblingAttribute.getKey();

        for (BrandOptionAttributeVO optionAttributeVO : attributeVOs) {
            if (optionAttributeVO == null
                    || siblingAttributeKey.equals(optionAttributeVO.getKey())) {
                continue;
            }

            return attributesByKey.get(optionAttributeVO.getKey());
        }

        return null;
    }

    /**
     * Null when there is no selection or the selection is invalid.
     */
    public String buildOptionUrl() {
        if (selectedOption == null || selectedOption.isInvalid()) {
            return null;
        }

        return seeMoreImagesUrl.replace("{itemId}", selectedOption.getItemId())
                .replace("{vendorItemId}", selectedOption.getVendorItemId());
    }

    public BrandOptionVO getSelectedOption() {
        return selectedOption;
    }

    /**
     * Each registered key is selected in turn, and each call recomputes selectedOption, so the
     * final value reflects the pair left after the last key.
     */
    public void selectAttributesFor(BrandOptionVO optionVO) {
        List<BrandOptionAttributeVO> attributeVOs = optionVO.getAttributeKeys();
        if (CollectionUtil.isEmpty(attributeVOs)) {
            return;
        }

        for (BrandOptionAttributeVO attributeVO : attributeVOs) {
            if (attributeVO == null) {
                continue;
            }
            BrandOptionAttributeVO underlier = attributesByKey.get(attributeVO.getKey());
            if (underlier == null) {
                continue;
            }

            selectAttribute(underlier);
        }
    }

    public String getSelectedImageUrl() {
        if (selectedOption == null) {
            return null;
        }

        return selectedOption.getImageUrl();
    }

    /**
     * Only the attribute's own side changes, and the previous attribute on that side is
     * deselected. selectedOption takes whatever getOption returns, without the checks that
     * updateSelectedOption applies.
     */
    public void selectAttribute(BrandOptionAttributeVO attributeVO) {
        if (attributeVO.isFirst()) {
            firstSelectedAttribute.setSelected(false);
            firstSelectedAttribute = attributeVO;
            firstSelectedAttribute.setSelected(true);

        } else {
            secondSelectedAttribute.setSelected(false);
            secondSelectedAttribute = attributeVO;
            secondSelectedAttribute.setSelected(true);
        }

        selectedOption = options.getOption(firstSelectedAttribute, secondSelectedAttribute);
    }

    /**
     * Rebuilds a result from stored options only, starting at index 0 and stopping at the first
     * opposite attribute without one. Example: three attributes with options for the first two
     * give nextIndex 2 and complete false; an empty list gives 0 and true. The saved index is
     * reset so that a following applyOptions resumes there.
     */
    public AttributeModel.OptionResult collectOptions(BrandOptionAttributeVO currentAttribute) {
        AttributeModel.OptionResult result = new AttributeModel.OptionResult(currentAttribute);

        List<BrandOptionAttributeVO> attributeVOs;
        if (currentAttribute.isFirst()) {
            attributeVOs = secondAttributeList.getAttributeList();
        } else {
            attributeVOs = firstAttributeList.getAttributeList();
        }

        int i;
        for (i = 0; i < attributeVOs.size(); ++i) {
            BrandOptionAttributeVO nextAttribute = attributeVOs.get(i);
            BrandOptionVO finalOption = options.findOption(currentAttribute, nextAttribute);
            if (finalOption == null) {
                break;
            }

            result.optionsByKey.put(nextAttribute.getKey(), finalOption);
        }

        result.nextIndex = i;
        result.complete = result.nextIndex == attributeVOs.size();

        setAttributeIndex(currentAttribute, i);

        return result;
    }

    /**
     * Compares keys, so a dummy matches the dummy selection on either side.
     */
    public boolean isSelectedAttribute(BrandOptionAttributeVO attributeVO) {
        return attributeVO != null
                && (attributeVO.getKey().equals(firstSelectedAttribute.getKey())
                    || attributeVO.getKey().equals(secondSelectedAttribute.getKey()));
    }

    public BrandOptionAttributeVO getFirstSelectedAttribute() {
        return firstSelectedAttribute;
    }

    public BrandOptionAttributeVO getSecondSelectedAttribute() {
        return secondSelectedAttribute;
    }

    /**
     * Counts entries with a non-empty vendor item id that were passed to the options store. The
     * URL is removed on both paths, so getDeliveryInfoUrl moves on to the next pending URL.
     */
    public int addDeliveryDates(String key, BrandOptionListDeliveryDateEntity container, String deliveryInfoUrl) {
        List<DeliveryDateInfo> deliveryDateInfos = container.getDeliveryDateInfos();
        if (CollectionUtil.isEmpty(deliveryDateInfos)) {
            removeDeliveryInfoUrl(key, deliveryInfoUrl);
            return 0;
        }

        int count = 0;
        for (DeliveryDateInfo info : deliveryDateInfos) {
            if (info == null) {
                continue;
            }

            String vendorItemId = info.getVendorItemId();
            if (StringUtil.isNotEmpty(vendorItemId)) {
                options.updateDeliveryDate(vendorItemId, info);
                ++count;
            }
        }

        removeDeliveryInfoUrl(key, deliveryInfoUrl);
        return count;
    }

    /**
     * The first read for a key stores 0, so the key exists afterwards.
     */
    public int getAttributeIndex(BrandOptionAttributeVO currentAttribute) {
        Integer index = attributeIndices.get(currentAttribute.getKey());
        if (index == null) {
            attributeIndices.put(currentAttribute.getKey(), 0);
            return 0;
        }

        return index;
    }

    private void setAttributeIndex(BrandOptionAttributeVO currentAttribute, int nextIndex) {
        attributeIndices.put(currentAttribute.getKey(), nextIndex);
    }

    /**
     * Builds the placeholder option from the default vendor item, preferring the small delivery
     * badge over the regular one. The image is set to the constructor's thumbnail.
     */
    private void buildSelectedOptionFromVendorItem(VendorItemVO vendorItemVO, ImageVO subscribeBadge) {
        selectedOption = new BrandOptionVO();
        selectedOption.isBuiltFromVendorItem = true;
        selectedOption.setInvalid(false);

        selectedOption.setSubscriptionBadge(subscribeBadge);
        selectedOption.setItemId(vendorItemVO.getItemId());
        selectedOption.setName(vendorItemVO.getOptionName());
        selectedOption.setVendorId(vendorItemVO.getVendorId());
        selectedOption.setLogistics(vendorItemVO.isLogistics());
        selectedOption.setOptionSrl(vendorItemVO.getOptionSrl());
        selectedOption.setCoupangSrl(vendorItemVO.getCoupangSrl());
        selectedOption.setRemainCount(vendorItemVO.getRemainCount());
        selectedOption.setVendorItemId(vendorItemVO.getVendorItemId());
        selectedOption.setDeliveryType(vendorItemVO.getDeliveryType());
        selectedOption.setAttributeKeys(vendorItemVO.getAttributeKeys());
        selectedOption.setBuyableQuantity(vendorItemVO.getBuyableQuantity());
        List<TextAttributeVO> shippingFeeMessages = vendorItemVO.getShippingFeeMessage();
        if (CollectionUtil.isNotEmpty(shippingFeeMessages)) {
            List<TextAttributeVO> messages = new ArrayList<>();
            for (TextAttributeVO textAttribute : shippingFeeMessages) {
                if (textAttribute == null) {
                    continue;
                }

                // Each non-null message goes through copyTextVO and gets size 0, and only these
                // results go into the list.
                TextAttributeVO messageCopy = textAttribute.copyTextVO();
                messageCopy.setSize(0);
                messages.add(messageCopy);
            }

            selectedOption.setShippingFeeMessage(messages);
        }
        selectedOption.setSubscriptionDetail(vendorItemVO.getSubscriptionDetail());
        selectedOption.setOutboundShippingPlaceId(vendorItemVO.getOutboundShippingPlaceId());
        selectedOption.setDeliveryUrl(vendorItemVO.getApiUrlInfo().getHandlebarDeliveryUrl());
        selectedOption.setQuantityBasedInfoUrl(vendorItemVO.getApiUrlInfo().getQuantityBasedInfoUrl());
        selectedOption.setQuantityBasedInfoSubsUrl(vendorItemVO.getApiUrlInfo().getQuantityBasedInfoSubsUrl());

        if (vendorItemVO.getSmallDeliveryBadge() != null) {
            selectedOption.setDeliveryBadge(vendorItemVO.getSmallDeliveryBadge());
        } else if (vendorItemVO.getDeliveryBadge() != null) {
            selectedOption.setDeliveryBadge(vendorItemVO.getDeliveryBadge());
        }

        selectedOption.setImageUrl(thumbnailUrl);
    }

    /**
     * Ignored unless the vendor item id matches the selection. Price fields are applied only when
     * price info is present, while stock count and messages are always applied.
     */
    public void updatePriceInfo(BrandPriceInfoEntity priceInfo) {
        if (selectedOption == null) {
            return;
        }

        if (priceInfo.getVendorItemId().equals(selectedOption.getVendorItemId())) {
            PriceInfoVO priceInfoVO = priceInfo.getPriceInfo();
            if (priceInfoVO != null) {
                selectedOption.setCoupangPriceInfo(priceInfoVO.getCoupangPriceInfo());
                selectedOption.setCouponPriceInfo(priceInfoVO.getCouponPriceInfo());
                selectedOption.setSubscribePriceInfo(priceInfoVO.getSubscribePriceInfo());
                selectedOption.setPriceExpression(priceInfoVO.getOptionPriceExpression());
                selectedOption.setSubscribeHandlebarPriceExpression(priceInfoVO.getSubscribeHandlebarPriceExpression());
            }

            int remainCount = priceInfo.getRemainCount();

            selectedOption.setRemainCount(remainCount);

            // an item in stock starts at quantity 1
            if (remainCount > 0) {
                selectedOption.setQuantity(1);
            }


            List<TextAttributeVO> stockStatusMessages = priceInfo.getStockStatusDescription();
            selectedOption.setStockStatusDescription(copyTextAttributes(stockStatusMessages));
            selectedOption.setCashPromotionMessage(priceInfo.getCashPromotionMessage());
        }
    }

    /**
     * Returns null rather than an empty list for empty input, so the stock description is cleared.
     */
    private List<TextAttributeVO> copyTextAttributes(List<TextAttributeVO> stockStatusMessages) {
        if (CollectionUtil.isEmpty(stockStatusMessages)) {
            return null;
        }

        List<TextAttributeVO> messages = new ArrayList<>();
        for (TextAttributeVO textAttribute : stockStatusMessages) {
            if (textAttribute == null) {
                continue;
            }

            TextAttributeVO messageCopy = textAttribute.copyTextVO();
            messageCopy.setSize(0);
            messages.add(messageCopy);
        }

        return messages;
    }

    /**
     * Only delivery dates are cleared; stored options remain.
     */
    public void clearOptions() {
        options.clearDeliveryDates();
    }

    /**
     * Built from both selected attributes and both lists' hide flags.
     */
    public String buildOptionsKey() {
        return options.buildOptionName(firstSelectedAttribute, secondSelectedAttribute, firstAttributeList.isNeedHide(), secondAttributeList.isNeedHide());
    }

    public String getDefaultAttributeImage() {
        return defaultAttributeImage;
    }

    /**
     * Messages come from the list on the attribute's own side.
     */
    public List<TextAttributeVO> getUnavailableMessages(BrandOptionAttributeVO attributeVO) {
        BrandAttributeListEntity attributeListVO = attributeVO.isFirst() ? firstAttributeList : secondAttributeList;
        return attributeListVO.getUnAvailableMessage();
    }

    public String getSelectedOptionName() {
        return selectedOption == null ? "" : selectedOption.getName();
    }

    /**
     * Looks up the option by vendor item id in the shared store.
     */
    public BrandOptionVO getOptionByKey(String vendorItemId) {
        return options.getOptionByVendorItemId(vendorItemId);
    }

    /**
     * Result of one applyOptions or collectOptions call. optionsByKey is keyed by opposite-side
     * attribute key, and nextIndex is the position reached in the opposite list. complete is set
     * only by collectOptions, and selectedOption only when the selection changed.
     */
    public static class OptionResult {
        public boolean complete;
        public BrandOptionAttributeVO attribute;
        public final Map<String, BrandOptionVO> optionsByKey = new HashMap<>();
        public int nextIndex;
        public BrandOptionVO selectedOption;

        public OptionResult(BrandOptionAttributeVO attributeVO) {
            this.attribute = attributeVO;
        }
    }
}
