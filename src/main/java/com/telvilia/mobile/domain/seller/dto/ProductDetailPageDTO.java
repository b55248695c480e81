/*
 * Holds the product detail page state, which is cached under a key built from the product id,
 * together with banners, link URLs, option lists and the options the user has picked. The add
 * methods put banners, link entities and vitamin groups into lists created on first use, and
 * addSubOptionList stores sub-option lists in a map keyed by major option id. Picking an option
 * goes through addSelecteOptionVendorItem, which either inserts a new SelectedProductOptionItemDTO
 * at the head of the selected list or raises an existing pick's count and moves it to the head.
 * The getSelected methods then read that head for single values, or join every pick into
 * comma-separated summaries.
 */
package com.telvilia.mobile.domain.seller.dto;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ItemGroupVO;
import com.telvilia.mobile.common.dto.product.ProductOptionVO;
import com.telvilia.mobile.common.dto.product.ProductResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.common.dto.product.attribute.AttributeDTO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.cache.dto.CacheDTO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailPageDTO extends CacheDTO implements Serializable, DTO {
    private ProductVitaminVO productVitaminVO;
    private ProductResourceVO productResourceVO;
    /**
     * Index 0 is read as the option title and index 1 as the sub-option title.
     */
    private List<String> placeholderList;
    //vitamin desc
    private List<ProductVitaminGroupEntity> productVitaminGroupEntityList;
    /**
     * Filled only by addLinkUrlEntity, which turns each LinkUrlVO into a LinkUrlDTO1 with its view
     * type resolved to the enum.
     */
    private List<LinkUrlDTO1> linkUrlDTO1List;
    private List<ProductOptionVO> productOptionList;
    private List<ItemGroupVO> itemGroupList;
    /**
     * Sub-option lists keyed by the major option id given to addSubOptionList.
     */
    private Map<String, List<ProductOptionVO>> subOptionListMap;
    /**
     * isSingleOptionList treats a total depth of exactly 1 as a single-level option list.
     */
    private int optionTotalDepth;
    private int optionDepth;
    private Map<String, AttributeDTO> availableAttributeMap;
    private List<AttributeDTO> availableAttributeList;
    private String requestAttributeUri;

    //banner List
    private List<BannerEntity> bannerList;
    //선택된 아이템들
    private List<SelectedProductOptionItemDTO> selectedVendorItemList;

    /**
     * The key goes straight to CacheDTO and need not equal getCacheKey, which is rebuilt from the
     * product id.
     */
    public ProductDetailPageDTO(String key) {
        super(key);
    }

    @Keep
    public static class CacheKeyGenerator {
        /**
         * For a product id of 123 this gives PDP_123.
         */
        public static String genKey(String productId) {
            return String.format("PDP_%s", productId);
        }
    }

    @Override
    public String getCacheKey() {
        // productVitaminVO must be set before this is called, since the key comes from its id.
        return CacheKeyGenerator.genKey(productVitaminVO.getId());
    }

    /**
     * With major "Red" and sub-option "L" the result is "Red L"; a null major gives "L", and a
     * null sub-option leaves "Red " with a trailing space.
     */
    private String makeDisplayTitle(ProductOptionVO major, ProductOptionVO subOption) {
        StringBuilder displayTitleBuilder = new StringBuilder();
        if (major != null) {
            displayTitleBuilder.append(major.getName());
            displayTitleBuilder.append(" ");
        }
        if (subOption != null) {
            displayTitleBuilder.append(subOption.getName());
        }

        return displayTitleBuilder.toString();
    }

    /**
     * Removing first, then inserting at index 0, keeps one entry for the pick while making it the
     * head.
     */
    private void selectedVendorItemMoveToTop(SelectedProductOptionItemDTO entity) {
        selectedVendorItemList.remove(entity);
        //올라가게
        selectedVendorItemList.add(0, entity);
    }

    public void addBanner(BannerEntity banner) {
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }

        bannerList.add(banner);
    }

    public void addLinkUrlEntity(@Nullable LinkUrlVO entity) {
        // The list is created even when the entity is null, so after any call it exists for
        // getLinkUrlDtoList.
        if (linkUrlDTO1List == null) {
            linkUrlDTO1List = new ArrayList<>();
        }
        if(entity == null) return;

        LinkUrlDTO1 linkUrlDTO1 = new LinkUrlDTO1();
        linkUrlDTO1.setTitle(entity.getTitle());
        linkUrlDTO1.setUrl(entity.getUrl());
        // An unrecognised view-type string becomes a null view type.
        linkUrlDTO1.setViewType(LinkUrlViewType.getViewType(entity.getViewType()));

        linkUrlDTO1List.add(linkUrlDTO1);
    }

    public void addProductVitaminGroupEntity(ProductVitaminGroupEntity entity) {
        if (productVitaminGroupEntityList == null) {
            productVitaminGroupEntityList = new ArrayList<>();
        }

        productVitaminGroupEntityList.add(entity);
    }

    /***
     * 선택된 옵션 추가 / 수량변경
     */
    public void addSelecteOptionVendorItem(ItemGroupVO itemGroupVO, ProductOptionVO major, ProductOptionVO subOption, int optionIndex) {
        // Adds a new pick or raises the count of an existing one; a call with no sub-option adds
        // nothing apart from creating the list.
        if (selectedVendorItemList == null) {
            selectedVendorItemList = new ArrayList<>();
        }

        // findSelectedOption returns null for a null subOption, so running it before the check
        // below does not throw.
        SelectedProductOptionItemDTO optionEntity = findSelectedOption(subOption);  //선택된 아이템 있는지

        if (subOption == null) { //major 옵션만 있는 경우
            return;
        }

        if (optionEntity == null) { //선택된 아이템이 없는 경우
            SelectedProductOptionItemDTO selectedProductOptionItemDTO = new SelectedProductOptionItemDTO();
            selectedProductOptionItemDTO.setItemGroupVO(itemGroupVO);
            // The new pick starts at count 1 from the DTO's default and becomes the head.
            selectedVendorItemList.add(0, selectedProductOptionItemDTO); //선택된 아이템 추가
            selectedProductOptionItemDTO.setOptionIndex(optionIndex);
            selectedProductOptionItemDTO.setDisplayTitle(makeDisplayTitle(major, subOption));

            // findSelectedOption matches later calls against this id to find the pick again.
            selectedProductOptionItemDTO.setOptionId(subOption.getOptionId()); //선택된것 비교를 위한 setting
        }else { //선택된 아이템이 있는 경우 수량변경
            // When stock or the purchase limit blocks the increase, the pick keeps both its count
            // and its position.
            if (!optionEntity.isIncrease()) {
                return;
            }
            optionEntity.increase();
            selectedVendorItemMoveToTop(optionEntity); //최신순으로 맨 위에 오도록
        }
    }

    public void addSubOptionList(List<ProductOptionVO> productOptionVOList, String major) {
        // The map is created even when the list is not stored.
        if (subOptionListMap == null) {
            subOptionListMap = new HashMap<>();
        }
        if(CollectionUtil.t(productOptionVOList)) {
            subOptionListMap.put(major, productOptionVOList);
        }
    }

    public void clearSelectedOptionList() {
        if (selectedVendorItemList != null) {
            selectedVendorItemList.clear();
        }
    }

    /**
     * Scans the whole list and keeps the last match, so if two entries share an option id the
     * later one wins; null when the list or subOption is null or nothing matches.
     */
    public SelectedProductOptionItemDTO findSelectedOption(ProductOptionVO subOption) {
        SelectedProductOptionItemDTO optionEntity = null;

        if(selectedVendorItemList != null) {
            for(int i=0; i<selectedVendorItemList.size(); i++) {
                SelectedProductOptionItemDTO item = selectedVendorItemList.get(i);

                if(item != null && subOption != null && item.getOptionId().equals(subOption.getOptionId())) {
                    optionEntity = item;
                }
            }
        }
        return optionEntity;
    }

    /**
     * Returns null when no sub-option list has been added yet or none is stored for this major id.
     */
    public List<ProductOptionVO> findSubOptionList(String major) {
        String majorOptionId = major;
        if(subOptionListMap == null) {
            return null;
        }
        return subOptionListMap.get(majorOptionId);
    }

    public List<AttributeDTO> getAvailableAttributeList() {
        return availableAttributeList;
    }

    public Map<String, AttributeDTO> getAvailableAttributeMap() {
        return availableAttributeMap;
    }

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    public int getBannerListSize(){
        if(CollectionUtil.l(bannerList)){
            return 0;
        }
        return bannerList.size();
    }

    /**
     * Null when no resource VO is set.
     */
    public ImageVO getDeliveryBadge() {
        if(productResourceVO != null) {
            return productResourceVO.getDeliveryBadge();
        }
        return null;
    }

    public List<ItemGroupVO> getItemGroupList() {
        return itemGroupList;
    }

    public int getItemGroupListSize(){
        if(CollectionUtil.l(itemGroupList)){
            return 0;
        }

        return itemGroupList.size();
    }

    public List<LinkUrlDTO1> getLinkUrlDTO1List() {
        return linkUrlDTO1List;
    }

    /**
     * Needs addLinkUrlEntity to have run at least once, since that creates the list. The filter
     * compares enums by reference, so passing null returns the entries whose view type was not
     * recognised; the result is always a new list.
     */
    public List<LinkUrlDTO1> getLinkUrlDtoList(LinkUrlViewType linkUrlViewType){
        List<LinkUrlDTO1> linkUrlList = new ArrayList<>();
        for(int i=0, size = linkUrlDTO1List.size(); i<size; i++){
            if(linkUrlDTO1List.get(i).getViewType() == linkUrlViewType){
                linkUrlList.add(linkUrlDTO1List.get(i));
            }
        }

        return linkUrlList;
    }

    public int getOptionDepth() {
        return optionDepth;
    }

    public String getOptionTitle() {
        return CollectionUtil.t(placeholderList) ? placeholderList.get(0) : null;
    }

    public int getOptionTotalDepth() {
        return optionTotalDepth;
    }

    public List<String> getPlaceholderList() {
        return placeholderList;
    }

    /**
     * Null when no resource VO is set.
     */
    public List<ImageVO> getProductImageVOList() {
        if(productResourceVO == null) {
            return null;
        }
        return productResourceVO.getImageList();
    }

    public List<ProductOptionVO> getProductOptionList() {
        return productOptionList;
    }

    public ProductResourceVO getProductResourceVO() {
        return productResourceVO;
    }

    public List<ProductVitaminGroupEntity> getProductVitaminGroupEntity() {
        return productVitaminGroupEntityList;
    }

    public ProductVitaminVO getProductVitaminVO() {
        return productVitaminVO;
    }

    public String getRequestAttributeUri() {
        return requestAttributeUri;
    }

    /**
     * The head is the latest new pick or increased pick.
     */
    public String getSelectedCoupangSrl() {
        if (CollectionUtil.l(selectedVendorItemList)) {
            return "";
        }

        //처음 zero index
        return selectedVendorItemList.get(0).getCoupangSrl();
    }

    /**
     * Picks with srl values A (count 2) then B (count 1) give "A:2,B:1"; an item without an item
     * VO adds ":count" with an empty srl.
     */
    public String getSelectedCoupangSrls() {
        if (CollectionUtil.l(selectedVendorItemList)) {
            return "";
        }

        List<String> coupangSrlList = new ArrayList<>();

        for (SelectedProductOptionItemDTO item : selectedVendorItemList) {
            coupangSrlList.add(String.format("%s:%s", item.getCoupangSrl(), item.getCount()));
        }

        return TextUtils.join(",", coupangSrlList);
    }

    /**
     * Same "value:count" comma-joined format as getSelectedCoupangSrls, using each pick's option
     * srl.
     */
    public String getSelectedOptionSrls() {
        if (CollectionUtil.l(selectedVendorItemList)) {
            return "";
        }

        List<String> vendorItemIdList = new ArrayList<>();

        for (SelectedProductOptionItemDTO item : selectedVendorItemList) {
            vendorItemIdList.add(String.format("%s:%s", item.getOptionSrl(), item.getCount()));
        }

        return TextUtils.join(",", vendorItemIdList);
    }

    /**
     * Product id of the head pick, the most recently added or increased one.
     */
    public String getSelectedProductId() {
        if (CollectionUtil.l(selectedVendorItemList)) {
            return "";
        }

        //처음 zero index
        return selectedVendorItemList.get(0).getProductId();
    }

    public List<SelectedProductOptionItemDTO> getSelectedVendorItemList() {
        return selectedVendorItemList;
    }

    public String getSubOptionTitle() {
        return CollectionUtil.w(placeholderList, 1) ? placeholderList.get(1) : null;
    }

    public boolean isSingleOptionList() {
        return optionTotalDepth == 1;
    }

    /**
     * Removes by identity, since SelectedProductOptionItemDTO does not override equals; the
     * selected list must already exist.
     */
    public void removeSelectecOptionVendorItem(SelectedProductOptionItemDTO entity) {
        if (entity == null) {
            return;
        }

        selectedVendorItemList.remove(entity);
    }

    public void setAvailableAttributeList(List<AttributeDTO> availableAttributeList) {
        this.availableAttributeList = availableAttributeList;
    }

    public void setAvailableAttributeMap(Map<String, AttributeDTO> availableAttributeMap) {
        this.availableAttributeMap = availableAttributeMap;
    }

    public void setItemGroupList(List<ItemGroupVO> itemGroupList) {
        this.itemGroupList = itemGroupList;
    }

    public void setOptionDepth(int optionDepth) {
        this.optionDepth = optionDepth;
    }

    public void setOptionTotalDepth(int optionTotalDepth) {
        this.optionTotalDepth = optionTotalDepth;
    }

    public void setPlaceholderList(List<String> placeholderList) {
        this.placeholderList = placeholderList;
    }

    public void setProductOptionList(List<ProductOptionVO> productOptionList) {
        this.productOptionList = productOptionList;
    }

    public void setProductResourceVO(ProductResourceVO productResourceVO) {
        this.productResourceVO = productResourceVO;
    }

    public void setProductVitaminVO(ProductVitaminVO productVitaminVO) {
        this.productVitaminVO = productVitaminVO;
    }

    public void setRequestAttributeUri(String requestAttributeUri) {
        this.requestAttributeUri = requestAttributeUri;
    }
}
