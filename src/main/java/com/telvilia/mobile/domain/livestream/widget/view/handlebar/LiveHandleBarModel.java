/*
 * Holds the handlebar state that LiveHandleBarHelper reads. This includes the attribute model,
 * whose selected option supplies the product id, vendor item and quantity; a map of vendor items
 * keyed by cache key, together with the selected key; and the cart being added. It also derives
 * the chosen add-on bundle items from the selected vendor item's bundle options. Its getters fall
 * back to empty values instead of null for the selected vendor item, the product id string and the
 * product.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveHandleBarModel {
    private AttributeModel attributeModel;
    private Map<String, SdpVendorItemVO> vendorItemMap;
    private Map itemCache;
    public SdpProductVO product;
    public InitParams initParams;
    private LiveCartVO cart;
    private long cartProductId;
    /**
     * LiveHandleBarHelper prefetches quantity info half a step ahead, so the default of 7 looks 3
     * quantities ahead.
     */
    public int quantityStep = 7;
    private boolean loading = false;
    private boolean ready = false;
    private boolean pending = false;
    private String errorMessage = "";
    public List extraItems;
    /**
     * Key into vendorItemMap that getSelectedVendorItem looks up.
     */
    public String selectedVendorItemKey = "";
    private String sellerType = "others";
    private long selectedProductId = 0L;
    private boolean subscription = false;
    public final Set cacheKeys;

    public LiveHandleBarModel() {
        attributeModel = AttributeModelFactory.createDefaultModel();
        vendorItemMap = new HashMap<>();
        itemCache = new HashMap<>();
        initParams = new InitParams();
        extraItems = new ArrayList<>();
        cacheKeys = new HashSet<>();
    }

    public AttributeModel getAttributeModel() {
        return attributeModel;
    }

    /**
     * Returns a new empty vendor item when the key has no entry, so callers never get null, but
     * changes made to that placeholder are not kept.
     */
    public SdpVendorItemVO getSelectedVendorItem() {
        SdpVendorItemVO vendorItemVO = getVendorItem(selectedVendorItemKey);
        return vendorItemVO == null ? new SdpVendorItemVO() : vendorItemVO;
    }

    public String getProductIdString() {
        return initParams.productId == null ? "" : initParams.productId;
    }

    public long getCartProductId() {
        return cartProductId;
    }

    public LiveCartVO getCart() {
        return cart;
    }

    /**
     * Creates and keeps an empty product on the first call when none is set.
     */
    public SdpProductVO getProduct() {
        if (product == null) {
            product = new SdpProductVO();
        }
        return product;
    }

    /**
     * Reads the attribute model's selected option, not selectedVendorItemKey.
     */
    public long getSelectedProductId() {
        return attributeModel.getSelectedOption().getProductId();
    }

    /**
     * Holds one item per bundle option whose chosen item has a positive vendor item id; the order
     * follows the HashMap and is not defined.
     */
    public List<AdditionalBundleOptionItemVO> getBundleItems() {
        return new ArrayList<>(buildBundleOptionMap().values());
    }

    private Map<AdditionalBundleOptionVO, AdditionalBundleOptionItemVO> buildBundleOptionMap() {
        Map<AdditionalBundleOptionVO, AdditionalBundleOptionItemVO> map = new HashMap<AdditionalBundleOptionVO, AdditionalBundleOptionItemVO>();
        BundleOptionVO bundleOption = getSelectedVendorItem().getBundleOption();
        if (bundleOption == null) {
            return map;
        }
        List<AdditionalBundleOptionVO> options = bundleOption.getOptions();
        if (CollectionUtil.isEmpty(options)) {
            return map;
        }

        for (final AdditionalBundleOptionVO option : options) {
            AdditionalBundleOptionItemVO bundleOptionItemVO = findSelectedBundleItem(option.getItems());

            if (bundleOptionItemVO != null && bundleOptionItemVO.getVendorItemId() > 0) {
                map.put(option, bundleOptionItemVO);
            }
        }

        return map;
    }

    /**
     * An item counts only when it is both selected and checked; if several are, the last one in
     * the list wins.
     */
    private AdditionalBundleOptionItemVO findSelectedBundleItem(final List<AdditionalBundleOptionItemVO> items) {
        if (CollectionUtil.isEmpty(items)) {
            return null;
        }
        AdditionalBundleOptionItemVO bundleOptionItemVO = null;

        for (final AdditionalBundleOptionItemVO itemVO : items) {
            if (itemVO.isSelected() && itemVO.isChecked()) {
                bundleOptionItemVO = itemVO;
            }
        }

        return bundleOptionItemVO;
    }

    public SdpVendorItemVO getVendorItem(final String cacheKey) {
        return vendorItemMap.get(cacheKey);
    }

    /**
     * Checks the selected vendor item, so a key with no entry checks the empty placeholder.
     */
    public boolean hasPreOrder() {
        return CollectionUtil.isNotEmpty(getSelectedVendorItem().getPreOrderList());
    }

    public void setSelectedVendorItemKey(final String cacheKey) {
        this.selectedVendorItemKey = cacheKey;
    }
    public void setCart(LiveCartVO cart) {
        this.cart = cart;
    }
}
