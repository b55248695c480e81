/*
 * Carries a product's option lists, option titles, chosen option values and its product item. The
 * vendor item id, the vendor, and the vendor name and image URL are derived from productItemVo on
 * each call. The two option titles are read from placeholderList by position.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.ProductItemVO;
import com.telvilia.mobile.common.dto.product.ProductOptionVO;
import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.foundation.cache.dto.NonCacheDTO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;

public class SellerAskDTO extends NonCacheDTO implements DTO, Serializable {
	private List<ProductOptionVO> optionList;
	private List<ProductOptionVO> subOptionList;
	/**
	 * Index 0 holds the first option title and index 1 holds the sub option title.
	 */
	private List<String> placeholderList;

	private ProductItemVO productItemVo;
	private String vendorItemId;

	private String productId;
	private String productName;

	private int optionTotalDepth;
	private String optionValueName;
	private String subOptionValueName;

	private String vendorImagePath;

	public List<ProductOptionVO> getOptionList() {
		return optionList;
	}

	public void setOptionList(List<ProductOptionVO> optionList) {
		this.optionList = optionList;
	}

	public List<ProductOptionVO> getSubOptionList() {
		return subOptionList;
	}

	public void setSubOptionList(List<ProductOptionVO> subOptionList) {
		this.subOptionList = subOptionList;
	}

	public List<String> getPlaceholderList() {
		return placeholderList;
	}

	public void setPlaceholderList(List<String> placeholderList) {
		this.placeholderList = placeholderList;
	}

	public ProductItemVO getProductItemVo() {
		return productItemVo;
	}

	public void setProductItemVo(ProductItemVO productItemVo) {
		this.productItemVo = productItemVo;
	}

	public String getVendorItemId() {
		// Reads the id from productItemVo, and returns an empty string, not null, when no product
		// item is set.
		return getProductItemVo() != null ? productItemVo.getVendorItemId() : "";
	}

	public void setVendorItemId(String vendorItemId) {
		this.vendorItemId = vendorItemId;
	}

	/**
	 * Returns null when there is no product item. The vendor name and image URL getters below then
	 * fall back to empty strings.
	 */
	public VendorVO getVendorVo() {
		return getProductItemVo() != null ? productItemVo.getVendor() : null;
	}

	public String getVendorName() {
		return getVendorVo() != null ? getVendorVo().getNickname() : "";
	}

	public String getVendorImageUrl() {
		return getVendorVo() != null ? getVendorVo().getVenderImageUrl() : "";
	}

	public String getVendorImagePath() {
		return vendorImagePath;
	}

	public void setVendorImagePath(String vendorImagePath) {
		this.vendorImagePath = vendorImagePath;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getOptionTotalDepth() {
		return optionTotalDepth;
	}

	public void setOptionTotalDepth(int optionTotalDepth) {
		this.optionTotalDepth = optionTotalDepth;
	}

	public String getOptionTitle() {
		// Returns the first placeholder, or null when CollectionUtil.isNotEmpty rejects the list.
		// For ["Color", "Size"] this gives "Color".
		return CollectionUtil.isNotEmpty(placeholderList) ? placeholderList.get(0) : null;
	}

	public String getSubOptionTitle() {
		// Returns the second placeholder, or null when index 1 is out of range. With ["Color"]
		// alone this returns null, while getOptionTitle still returns "Color".
		return CollectionUtil.isIndexInRange(placeholderList, 1) ? placeholderList.get(1) : null;
	}

	public String getOptionValueName() {
		return optionValueName;
	}

	public void setOptionValueName(String optionValueName) {
		this.optionValueName = optionValueName;
	}

	public String getSubOptionValueName() {
		return subOptionValueName;
	}

	public void setSubOptionValueName(String subOptionValueName) {
		this.subOptionValueName = subOptionValueName;
	}

	/**
	 * True only for a depth of exactly 1. The unset default of 0, or any depth above 1, gives
	 * false.
	 */
	public boolean isSingleOptionList(){
		return this.optionTotalDepth == 1;
	}
}
