/*
 * Holds the state of one product detail page: the product, its vendor items keyed by attribute
 * key, the selected key and an attribute model built over the same items. setProductVO is the
 * entry point. It adopts the product's vendor item map and current key, builds the attribute
 * model, derives the display category and multiply flag from the view list, reads the seller
 * collection banner and records brand shop readiness and load time. Later responses arrive through
 * mergeVendorItem, putVendorItem and applyOptionDetails, which keep vendorItemMap and the
 * attribute model's map in step. Most getters resolve through getSelectedVendorItem, which never
 * returns null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.LinkedVendorItemsDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SDPRequestVendorItemDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpABFlags;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpApiUrlVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpOptionDetails;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseOptionType;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitWidgetVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.model.attribute.AttributeModelFactory;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpCartVO;
import com.telvilia.mobile.domain.sdp.schema.SdpCollectionBannerLog;
import com.telvilia.mobile.domain.sdp.util.BundleSetParams;
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class SdpModel {
    public boolean tracked;
    /**
     * Attribute key of the current vendor item, used to look it up in vendorItemMap. setProductVO
     * sets it from the product's current key, turning null into an empty string.
     */
    @NonNull
    public String selectedKey = "";
    @NonNull
    public final Set<Long> selectedIds = new HashSet<>();
    @NonNull
    public InitParams initParams = new InitParams();
    /**
     * May be null until a product arrives. getProductVO creates one on demand, so getBrand,
     * getAbFlags, isBundleAttributeProduct2 and updateCategoryInfo read the field directly to
     * avoid creating an empty product.
     */
    @Nullable
    public SdpProductVO productVO;
    private boolean preLoaded;
    private boolean ready;
    public boolean bundleChecked;

    private boolean bundleEnabled;
    @Nullable
    private String sourceUrl;
    private long pageId;
    @Nullable
    private String collectionId;
    @Nullable
    private SdpProductBannerVO productBanner;
    @Nullable
    private FindingVehicleDetailVO findingVehicleDetail;
    @Nullable
    private TireFitInfoVO tireFitInfo;
    public int displayMode = 7;
    private boolean nudgeVisible = false;
    private boolean tabSelected = false;
    private boolean sellerFlag;
    private boolean sellerVisible = false;
    private boolean hasNudge;
    private long loadTimeMillis;
    public IWebEventId webEventId;
    /**
     * Sdp budnle set 관련 정보
     */
    @Nullable
    private BundleSetVO bundleSet;
    @Nullable
    private SdpCartVO cartInfo;

    private AffiliateMarketingVO affiliateMarketing;
    @NonNull
    private final String placeholder = "";

    @NonNull
    private String defaultCategory = "others";
    /**
     * Set only in setProductVO: true when the brand shop info has a title image, description or
     * button and also has title text.
     */
    private boolean brandShopReady = false;
    @NonNull
    private ArrayList<CartInterstitialItemVO> cartInterstitialItems = new ArrayList<>();
    /**
     * key: attribute key
     */
    @NonNull
    private final Map<String, LinkedVendorItemsDTO> linkedVendorItems = new HashMap<>();
    private String sdpKey;
    private boolean multiplyAttribute;
    @NonNull
    private SdpPurchaseOptionType purchaseOptionType = SdpPurchaseOptionType.NORMAL_PURCHASE;
    /**
     * Starts as the factory's dummy model so calls made before setProductVO have an object to work
     * on. setProductVO replaces it with a model built over vendorItemMap and selectedKey.
     */
    @NonNull
    private AttributeModel attributeModel = AttributeModelFactory.createDummyAttributeModel();
    /**
     * key: attribute key, value: vendor item
     */
    @NonNull
    private Map<String, SdpVendorItemVO> vendorItemMap = new HashMap<>();

    /**
     * Creates an empty product on first use and stores it, so later calls see the same instance
     * and the field is no longer null.
     */
    @NonNull
    public SdpProductVO getProductVO() {
        if (productVO == null) {
            productVO = new SdpProductVO();
        }
        return productVO;
    }

    public void setSdpKey(String sdpKey) {
        this.sdpKey = sdpKey;
    }

    public long getProductId2() {
        return getProductVO().getProductId();
    }

    public void setPreLoaded(boolean preLoaded) {
        this.preLoaded = preLoaded;
    }

    @Nullable
    public String getDetailProductType2() {
        return getProductVO().getDetailProductType();
    }

    @NonNull
    public SdpPurchaseOptionType getPurchaseOptionType() {
        return purchaseOptionType;
    }

    public void setSellerVisible(boolean sellerVisible) {
        this.sellerVisible = sellerVisible;
    }

    /**
     * When bundle items are selected and the item has a disabled gift info, that variant is
     * returned; otherwise the selected item's own gift info is returned, which may be null.
     */
    @Nullable
    public EGiftInfoVO getEGiftInfo2() {
        EGiftInfoVO dto = getSelectedVendorItem().getEGiftInfo();
        if (CollectionUtil.isNotEmpty(getBundleItems())) {
            if (dto == null) {
                return null;
            }
            EGiftInfoVO disabled = dto.getDisabled();
            if (disabled != null) {
                return disabled;
            }
            return dto;
        }
        return dto;
    }

    public String getSdpKey() {
        return sdpKey;
    }

    public void setProductBanner(@Nullable SdpProductBannerVO productBanner) {
        this.productBanner = productBanner;
    }

    @Nullable
    public SdpProductBannerVO getProductBanner() {
        return productBanner;
    }

    public boolean isBundleAttributeProduct2() {
        return productVO != null && productVO.getConfig() != null && productVO.getConfig().isBundleAttributeProduct();
    }

    public void setTireFitInfo(@Nullable TireFitInfoVO info) {
        this.tireFitInfo = info;
    }

    /**
     * The vendor item id and quantity come from the attribute model's selected option while the
     * SdpABTest flag is on, and from getSelectedVendorItem otherwise. When a BUNDLE_PROMOTION
     * entry exists, the parameters are built from it; otherwise they are built from the selected
     * bundle items and the bundle info list.
     */
    @NonNull
    public List<SDPRequestVendorItemDTO> getVendorItemParams() {
        List<SDPRequestVendorItemDTO> items = null;
        if (SdpABTest.isFixHandlebarOptionWrong()) {
            long id = getAttributeModel().getSelectedOption().getVendorItemId();
            int count = getAttributeModel().getSelectedOption().getQuantity();
            if (getBundlePromotionInfo() == null) {
                items = BundleSetParams.createBundleOptionParams(getBundleItems(), getBundleInfoList(), id, count);
            } else {
                items = BundleSetParams.createBundleInfoParams(getBundlePromotionInfo(), id, count);
            }
        } else {
            if (getBundlePromotionInfo() == null) {
                items = BundleSetParams.createBundleOptionParams(getBundleItems(), getBundleInfoList(), getSelectedVendorItem().getVendorItemId(), getSelectedVendorItem().getQuantity());
            } else {
                items = BundleSetParams.createBundleInfoParams(getBundlePromotionInfo(), getSelectedVendorItem().getVendorItemId(), getSelectedVendorItem().getQuantity());
            }
        }
        return items;
    }

    @Nullable
    public TireFitInfoVO getTireFitInfo() {
        return tireFitInfo;
    }

    /**
     * Never null. A key missing from the map yields a fresh item that is not stored, so anything
     * set on that fallback is lost on the next call.
     */
    @NonNull
    public SdpVendorItemVO getSelectedVendorItem() {
        SdpVendorItemVO vo = getVendorItem(selectedKey);
        if (vo == null) {
            vo = new SdpVendorItemVO();
        }
        return vo;
    }

    /**
     * A new item that is not yet completed is merged with the previous item under the same key and
     * then stored. A completed item is not stored, but it can still become the attribute model's
     * selected option below.
     */
    public void mergeVendorItem(@NonNull String vendorItemId, @NonNull SdpVendorItemVO newVendorItemVO) {
        if (!newVendorItemVO.isCompleted()) {
            SdpVendorItemVO legacyOption = vendorItemMap.get(vendorItemId);
            newVendorItemVO.postProcessInfo(vendorItemId, legacyOption);

            // Carries the previous unit discount rate forward only when the page's view list
            // contains BUNDLE_OPTION_INFO.
            if (hasBundleOptionInfo() && legacyOption != null) {
                newVendorItemVO.processUnitDiscountRate(legacyOption.getOptionListPrice().getUnitDiscountRate());
            }

            // 번들옵션메시지 set
            if (legacyOption != null) {
                // Bundle option messages exist only on the previous item, so they are copied over
                // and its unit discount rate is reapplied even without BUNDLE_OPTION_INFO.
                if (CollectionUtil.isNotEmpty(legacyOption.getBundleOptionMsg())) {
                    newVendorItemVO.setBundleOptionMsg(legacyOption.getBundleOptionMsg());
                    newVendorItemVO.processUnitDiscountRate(legacyOption.getOptionListPrice().getUnitDiscountRate());
                }

                // 추천대체칩 이동경로 set
                if (legacyOption.getRecommendAlternatives() != null && newVendorItemVO.getRecommendAlternatives() != null) {
                    newVendorItemVO.getRecommendAlternatives().setLinkUrl(legacyOption.getRecommendAlternatives().getLinkUrl());
                }

                // 옵션상세메시지: keepCurrentData 인 경우 기존 정보 유지
                if (legacyOption.getOptionDetailsMessageBox() != null && legacyOption.getOptionDetailsMessageBox().getExtraDataMap() != null &&
                        legacyOption.getOptionDetailsMessageBox().getExtraDataMap().get("keepCurrentData") == Boolean.TRUE) {
                    newVendorItemVO.setOptionDetailsMessageBox(legacyOption.getOptionDetailsMessageBox());
                }

                // 사이즈차트: keepCurrentData 인 경우 기존 정보 유지
                if (legacyOption.getSizeChart() != null && legacyOption.getSizeChart().getExtraDataMap() != null &&
                        legacyOption.getSizeChart().getExtraDataMap().get("keepCurrentData") == Boolean.TRUE) {
                    newVendorItemVO.setSizeChart(legacyOption.getSizeChart());
                }
            }

            // Writing to both maps keeps the attribute model's view aligned with this model's map.
            // When both hold the same map, as after applyOptionDetails, the second put is
            // harmless.
            vendorItemMap.put(vendorItemId, newVendorItemVO);
            attributeModel.getVendorItemMap().put(vendorItemId, newVendorItemVO);
        }

        // Runs whether or not a merge happened, so the attribute model's selected option follows
        // the newest item for its key.
        if (vendorItemId.equals(attributeModel.getSelectedOption().getAttributeKey())) {
            attributeModel.setSelectedOption(newVendorItemVO);
        }
    }

    @Nullable
    public TireFitWidgetVO getTireFitWidget2() {
        return getSelectedVendorItem().getTireFitWidget();
    }

    /**
     * Each delivery type has its own preference key, and each defaults to collapsed (true). A
     * delivery type not listed here, or none at all, returns false without reading preferences.
     */
    public boolean isShippingFeeCollapsed() {
        if (getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.VENDOR_DELIVERY) {
            return SdpSharedPref.getBoolean("VENDOR_SHIPPING_FEE_COLLAPSED", true);
        } else if (getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.GLOBAL_DELIVERY) {
            return SdpSharedPref.getBoolean("GLOBAL_SHIPPING_FEE_COLLAPSED", true);
        } else if (getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.ROCKET_DELIVERY) {
            return SdpSharedPref.getBoolean("ROCKET_SHIPPING_FEE_COLLAPSED", true);
        } else if (getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.DIRECT_DELIVERY) {
            return SdpSharedPref.getBoolean("DIRECT_SHIPPING_FEE_COLLAPSED", true);
        } else if (getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.ROCKET_PLUS_2_DELIVERY) {
            return SdpSharedPref.getBoolean("ROCKET_PLUS2_SHIPPING_FEE_COLLAPSED", true);
        } else if (getSelectedVendorItem().getDeliveryType() == SdpDeliveryType.ROCKET_INSTALL) {
            return SdpSharedPref.getBoolean("ROCKET_INSTALL_SHIPPING_FEE_COLLAPSED", true);
        }

        return false;
    }

    @Nullable
    public FindingVehicleDetailVO getFindingVehicleDetail() {
        return findingVehicleDetail;
    }

    public void setFindingVehicleDetail(@Nullable FindingVehicleDetailVO findingVehicleDetail) {
        this.findingVehicleDetail = findingVehicleDetail;
    }

    /**
     * Prefers the vendor id in the selected item's seller info. When that is missing or empty, it
     * falls back to the item's own vendor id, or "0".
     */
    public String getVendorId3() {
        String vendorId = null;
        if (getSelectedVendorItem().getSellerInfo() != null) {
            vendorId = getSelectedVendorItem().getSellerInfo().getVendorId();
        }
        if (StringUtil.isEmpty(vendorId)) {
            vendorId = getVendorIdOrDefault(null);
        }
        return vendorId;
    }

    /**
     * A null id means the selected key. Returns "0" when there is no such item or its vendor id is
     * empty.
     */
    public String getVendorIdOrDefault(@Nullable String vendorItemId) {
        SdpVendorItemVO vo = getVendorItem(vendorItemId == null ? selectedKey : vendorItemId);
        return vo == null || StringUtil.isEmpty(vo.getVendorId()) ? "0" : vo.getVendorId();
    }

    /**
     * Returns false and changes nothing when the details hold no item for the selected attribute
     * key. Otherwise it swaps in the details as the map for both models and reprocesses the
     * options. Per-selection data is then copied from the previous selected item onto the new one.
     */
    public boolean applyOptionDetails(@NonNull SdpOptionDetails optionDetails) {
        // Captured before the swap because, once the map is replaced, getSelectedVendorItem would
        // return the new item and the previous coupon, nudge and cache data could not be copied.
        SdpVendorItemVO v = getSelectedVendorItem();
        SdpVendorItemVO newVO = optionDetails.getVendorItemVO(v.getAttributeKey());
        if (newVO == null) {
            return false;
        }
        this.vendorItemMap = optionDetails;
        attributeModel.setVendorItemMap(optionDetails);
        attributeModel.processOption();
        attributeModel.refreshSelectedOption();
        newVO.setCompleted(true);
        // 기존 옵션 정보에서 복사
        if (v.getCouponDownloadDto() != null) {
            newVO.setCouponDownloadDto(v.getCouponDownloadDto());
        }
        if (v.getSdpNudgeBarVO() != null) {
            newVO.setSdpNudgeBarVO(v.getSdpNudgeBarVO());
        }
        // Forces the BUNDLE category even when updateCategoryInfo already chose another one.
        if (CollectionUtil.isNotEmpty(newVO.getBundleOptionMsg())) {
            getProductVO().setCategoryInfo("BUNDLE");
        }
        // 멀티넛지 캐쉬 복원
        if (v.getSdpMultiNudgeBarVOCache() != null) {
            newVO.setSdpMultiNudgeBarVOCache(v.getSdpMultiNudgeBarVOCache());
        }
        return true;
    }

    @Nullable
    public SdpVendorItemVO getVendorItem(@NonNull String vendorItemId) {
        return vendorItemMap.get(vendorItemId);
    }

    /**
     * A current value of true always requests quantity 1; false requests the selected quantity.
     * For example, with quantity 3 selected, false gives 3 and true gives 1. The id and quantity
     * source follows the same SdpABTest flag as getVendorItemParams.
     */
    @NonNull
    public List<SDPRequestVendorItemDTO> getBundleParams(boolean current) {
        boolean fixed = SdpABTest.isFixHandlebarOptionWrong();
        long id;
        int count;
        if (fixed) {
            id = getAttributeModel().getSelectedOption().getVendorItemId();
            count = getAttributeModel().getSelectedOption().getQuantity();
        } else {
            id = getSelectedVendorItem().getVendorItemId();
            count = getSelectedVendorItem().getQuantity();
        }
        return BundleSetParams.createVendorItemParams(id, !current ? count : 1);
    }

    /**
     * A null id means the selected key. Returns 0 when no item is stored under the key.
     */
    public long getVendorItemId(@Nullable String vendorItemId) {
        SdpVendorItemVO v = getVendorItem(vendorItemId == null ? selectedKey : vendorItemId);
        return v == null ? 0 : v.getVendorItemId();
    }

    @NonNull
    public Map<String, SdpVendorItemVO> getVendorItemMap() {
        return vendorItemMap;
    }

    /**
     * All four conditions must hold: a known product, a non-empty button label, and a bottom
     * button on the selected item that is marked visible.
     */
    public boolean isBottomButtonVisible() {
        return !getProductVO().isUnknownProduct() &&
                StringUtil.isNotEmpty(getProductVO().getBottomButtonLabel()) &&
                getSelectedVendorItem().getBottomButtonVO() != null &&
                getSelectedVendorItem().getBottomButtonVO().isVisible();
    }

    @Nullable
    public BundleInfoVO getBundlePromotionInfo() {
        return getBundleInfoByType("BUNDLE_PROMOTION");
    }

    public boolean isBundleEnabled() {
        return bundleEnabled;
    }

    /**
     * False when the view list is null or empty. Otherwise true only if it contains
     * BUNDLE_OPTION_INFO.
     */
    public boolean hasBundleOptionInfo() {
        if (!CollectionUtil.isNotEmpty(getProductVO().getViewList())) {
            return false;
        }
        return getProductVO().getViewList().contains(SdpEntityType.BUNDLE_OPTION_INFO);
    }

    /**
     * True only when the selected item's log info maps isLockedPhone to the exact string "true".
     */
    public boolean isLockedPhone() {
        Map<String, String> map = getSelectedVendorItem().getLogInfo();
        return map != null && "true".equals(map.get("isLockedPhone"));
    }

    public boolean isTabSelected() {
        return tabSelected;
    }

    public boolean isNudgeVisible() {
        return nudgeVisible;
    }

    public boolean hasNudgeFlag() {
        return hasNudge;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSellerFlag() {
        return sellerFlag;
    }

    public boolean hasPreOrder() {
        return CollectionUtil.isNotEmpty(getSelectedVendorItem().getPreOrderList());
    }

    @NonNull
    public SdpABFlags getAbFlags() {
        // Without a product, this returns a new default flags object on each call and does not
        // create a product.
        return productVO != null ? productVO.getAbFlags() : new SdpABFlags();
    }

    /**
     * Reads the attribute model's selected option rather than the item under selectedKey.
     */
    public boolean hasOneClickPurchase() {
        return !StringUtil.isEmpty(attributeModel.getSelectedOption().getApiUrl().getOneClickPurchaseV2());
    }

    @Nullable
    public AffiliateMarketingVO getAffiliateMarketing() {
        return affiliateMarketing;
    }

    public boolean isPreLoaded() {
        return preLoaded;
    }

    @NonNull
    public SdpApiUrlVO getApiUrl2() {
        return getSelectedVendorItem().getApiUrl();
    }

    public boolean isSellerVisible() {
        return sellerVisible;
    }

    @NonNull
    public AttributeModel getAttributeModel() {
        return attributeModel;
    }

    public boolean isMultiplyAttribute() {
        return multiplyAttribute;
    }

    /**
     * Takes the first banner whose key is SELLER_COLLECTION_BANNER and whose help URL is
     * non-empty, and reads its collectionId query parameter. If the parameter is absent, the URL
     * is sent to the logger. Banners that are null or lack a URL are skipped. collectionId is
     * assigned only when such a banner exists.
     */
    private void handleSellerBanner() {
        SdpVendorItemVO item = getSelectedVendorItem();
        if (CollectionUtil.isEmpty(item.getBannerList())) {
            return;
        }

        for (SdpResourceVO res : item.getBannerList()) {
            if (res == null || !StringUtil.isNotEmpty(res.getHelpUrl())) {
                continue;
            }

            if ("SELLER_COLLECTION_BANNER".equals(res.getKey())) {
                Uri uri = Uri.parse(res.getHelpUrl());
                collectionId = uri.getQueryParameter("collectionId");

                if (StringUtil.isEmpty(collectionId)) {
                    SdpCollectionBannerLog log =
                            SdpCollectionBannerLog.builder().url(uri.toString()).build();
                    FluentLogger.getInstance().add(log).send();
                }
                break;
            }
        }
    }

    @Nullable
    public String getBrand() {
        return productVO == null ? null : productVO.getBrand();
    }

    public boolean hasAtfDelivery() {
        return CollectionUtil.isNotEmpty(getSelectedVendorItem().getAtfDeliveryList());
    }

    public long getPageId() {
        return pageId;
    }

    /**
     * 우선순위: 외부 로그정보 > 선택된 벤더아이템의 로그정보 > 상품 로그정보
     */
    @NonNull
    public Map<String, String> mergeLogInfo(@Nullable Map<String, String> logInfo) {
        // Later putAll calls overwrite earlier keys. For example, product {a:1, b:1}, vendor item
        // {b:2} and external {a:3} merge to {a:3, b:2}. A new map is returned on each call, so
        // callers can change it without touching the sources.
        Map<String, String> map = new HashMap<>();
        if (CollectionUtil.isMapNotEmpty(getProductVO().getLogInfo())) {
            map.putAll(getProductVO().getLogInfo());
        }
        if (CollectionUtil.isMapNotEmpty(getSelectedVendorItem().getLogInfo())) {
            map.putAll(getSelectedVendorItem().getLogInfo());
        }
        if (CollectionUtil.isMapNotEmpty(logInfo)) {
            map.putAll(logInfo);
        }
        return map;
    }

    public void setAffiliateMarketing(AffiliateMarketingVO affiliateMarketing) {
        this.affiliateMarketing = affiliateMarketing;
    }

    /**
     * Returns null when the selected item has no bundle option or its info list is null or empty.
     * Otherwise it returns the first entry whose type equals bundleType.
     */
    @Nullable
    public BundleInfoVO getBundleInfoByType(@NonNull String bundleType) {
        if (getSelectedVendorItem().getBundleOption() == null) {
            return null;
        }
        List<BundleInfoVO> bundles = getBundleInfoList();
        if (CollectionUtil.isEmpty(bundles)) {
            return null;
        }
        for (BundleInfoVO b : bundles) {
            if (bundleType.equals(b.getBundleType())) {
                return b;
            }
        }
        return null;
    }

    public void setBundleEnabled(boolean bundleEnabled) {
        this.bundleEnabled = bundleEnabled;
    }

    public void setPageId(long pageId) {
        this.pageId = pageId;
    }

    @Nullable
    public BundleSetVO getBundleSet() {
        return bundleSet;
    }

    public void setBundleSet(@Nullable BundleSetVO bundleSet) {
        this.bundleSet = bundleSet;
    }

    /**
     * Attaches the coupon to the item under the DTO's current key, which need not be the selected
     * key. It does nothing when that key has no item.
     */
    public void setCouponDownload(@NonNull CouponDownloadDTO dto) {
        SdpVendorItemVO item = vendorItemMap.get(dto.getCurrentKey());
        if (item != null) {
            item.setCouponDownloadDto(dto);
        }
    }

    @NonNull
    public String getCategoryInfo2() {
        return getProductVO().getCategoryInfo();
    }

    public void setSelectedKey(@NonNull String selectedKey) {
        this.selectedKey = selectedKey;
    }

    @Nullable
    public String getCollectionId() {
        return collectionId;
    }

    public void setTabSelected(boolean tabSelected) {
        this.tabSelected = tabSelected;
    }

    @Nullable
    public List<BundleInfoVO> getBundleInfoList() {
        return getSelectedVendorItem().getBundleOption() != null ? getSelectedVendorItem().getBundleOption().getBundleInfo() : null;
    }

    /**
     * 선택 된 번들 옵션 정보로 구성된 VendorItem만 담겨있음.
     */
    @NonNull
    private Map<AdditionalBundleOptionVO, AdditionalBundleOptionItemVO> getBundleItemMap() {
        // Options whose chosen item is missing or has a vendor item id of 0 or less are left out.
        // The result is a HashMap, so getBundleItems returns values in no guaranteed order.
        Map<AdditionalBundleOptionVO, AdditionalBundleOptionItemVO> items = new HashMap<>();
        BundleOptionVO bundle = getSelectedVendorItem().getBundleOption();
        if (bundle == null) {
            return items;
        }
        List<AdditionalBundleOptionVO> options = bundle.getOptions();
        if (CollectionUtil.isEmpty(options)) {
            return items;
        }

        for (AdditionalBundleOptionVO option : options) {
            AdditionalBundleOptionItemVO item = findSelectedBundleItem(option.getItems());
            if (item == null || item.getVendorItemId() <= 0) {
                continue;
            }
            items.put(option, item);
        }
        return items;
    }

    @Nullable
    private AdditionalBundleOptionItemVO findSelectedBundleItem(@Nullable List<AdditionalBundleOptionItemVO> items) {
        if (CollectionUtil.isEmpty(items)) {
            return null;
        }
        AdditionalBundleOptionItemVO selected = null;
        // 선택 + 활성화된 마지막 아이템
        for (AdditionalBundleOptionItemVO item : items) {
            if (item.isSelected() && item.isChecked()) {
                selected = item;
            }
        }
        return selected;
    }

    @NonNull
    public ArrayList<CartInterstitialItemVO> getCartInterstitialItems() {
        return cartInterstitialItems;
    }

    /**
     * Inserts a divider before each web view and sets the display category from the view list.
     */
    private void updateCategoryInfo() {
        if (productVO == null) {
            return;
        }
        List<SdpEntityType> viewList = productVO.getViewList();
        if (CollectionUtil.isEmpty(viewList)) {
            return;
        }

        // A ListIterator lets the list be edited in place while walking it. For example, [X,
        // WEB_VIEW, Y] becomes [X, DIVIDER, WEB_VIEW, Y].
        ListIterator<SdpEntityType> iterator = viewList.listIterator();

        while (iterator.hasNext()) {
            SdpEntityType type = iterator.next();
            if (type == SdpEntityType.WEB_VIEW) {
                // set replaces the current WEB_VIEW with DIVIDER, and add inserts WEB_VIEW after
                // it, behind the cursor. The next call to next() therefore moves on to the
                // following element and never revisits the inserted view.
                iterator.set(SdpEntityType.DIVIDER);
                iterator.add(type);
            } else if (type == SdpEntityType.ADDITIONAL_ATTRIBUTE_INFO) {
                // The category is set only while it is empty, so the first matching type in list
                // order decides it. multiplyAttribute, in contrast, ends up reflecting the last
                // attribute type seen.
                if (StringUtil.isEmpty(getProductVO().getCategoryInfo())) {
                    getProductVO().setCategoryInfo("GIFT_CARD");
                }
            } else if (type == SdpEntityType.ATTRIBUTE_MULTIPLY) {
                multiplyAttribute = true;
                if (StringUtil.isEmpty(getProductVO().getCategoryInfo())) {
                    getProductVO().setCategoryInfo("FASHION");
                }
            } else if (type == SdpEntityType.ATTRIBUTE_SELECTOR || type == SdpEntityType.ATTRIBUTE_MULTIPLE_SELECTOR) {
                multiplyAttribute = false;
                if (StringUtil.isEmpty(getProductVO().getCategoryInfo())) {
                    getProductVO().setCategoryInfo("NORMAL");
                }
            } else if (type == SdpEntityType.BUNDLE_OPTION_INFO) {
                multiplyAttribute = false;
                if (StringUtil.isEmpty(getProductVO().getCategoryInfo())) {
                    getProductVO().setCategoryInfo("BUNDLE");
                }
            } else if (type == SdpEntityType.ATTRIBUTE_MULTIPLY_CAROUSEL
                    || type == SdpEntityType.ATTRIBUTE_MULTIPLY_DEFAULT
                    || type == SdpEntityType.ATTRIBUTE_MULTIPLY_GRID) {
                multiplyAttribute = true;
                if (StringUtil.isEmpty(getProductVO().getCategoryInfo())) {
                    getProductVO().setCategoryInfo("FASHION");
                }
            }
        }

        // The fallback applies when the view list had no matching type. When the list is null or
        // empty, the method returns earlier and leaves the category as it was.
        if (StringUtil.isEmpty(getProductVO().getCategoryInfo())) {
            getProductVO().setCategoryInfo("NORMAL");
        }
    }

    public void setInitParams(@NonNull InitParams initParams) {
        this.initParams = initParams;
    }

    public void setNudgeVisible(boolean nudgeVisible) {
        this.nudgeVisible = nudgeVisible;
    }

    @Nullable
    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(@Nullable String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * Returns the empty placeholder instead of null when the launch parameters carry no product
     * id.
     */
    @NonNull
    public String getInitProductId() {
        if (initParams.productId == null) {
            return placeholder;
        }
        return initParams.productId;
    }

    public void setCartInfo(@Nullable SdpCartVO cartInfo) {
        this.cartInfo = cartInfo;
    }


    /**
     * The order matters here. The map and selectedKey must be set before the selected item is
     * post-processed and before the attribute model is built from them. The category is then
     * derived and overridden by INVALID if needed, and the seller banner is read from the
     * now-selected item. A null product map keeps the previous vendorItemMap.
     */
    public void setProductVO(final @NonNull SdpProductVO productVO) {
        this.productVO = productVO;
        if (productVO.getVendorItemMap() != null) {
            this.vendorItemMap = productVO.getVendorItemMap();
        }
        this.selectedKey = StringUtil.nullToEmpty(productVO.getCurrentKey());
        SdpVendorItemVO vo = getSelectedVendorItem();
        vo.postProcessInfo(selectedKey);
        vo.setCompleted(true);
        attributeModel = AttributeModelFactory.createAttributeModel(
                productVO.getConfig(),
                getPageStyle(),
                selectedKey,
                this.productVO,
                vendorItemMap
        );
        updateCategoryInfo();

        if (this.productVO.isInvalid()) {
            getProductVO().setCategoryInfo("INVALID");
        }
        handleSellerBanner();

        Calendar cal = Calendar.getInstance();
        loadTimeMillis = cal.getTimeInMillis();

        // For example, a brand shop with only a description and title text gives isBrandEmpty
        // false and hasTitle true, so brandShopReady is true. Title text alone gives false.
        boolean isBrandEmpty = isBrandShopEmpty(productVO.getBrandShopInfo());
        boolean hasTitle = hasBrandShopTitle(productVO.getBrandShopInfo());
        brandShopReady = !isBrandEmpty && hasTitle;
    }

    private boolean hasBrandShopTitle(@Nullable BrandShopInfoVO brandShopInfo) {
        return brandShopInfo != null
                && brandShopInfo.getTitleInfo() != null
                && !CollectionUtil.isEmpty(brandShopInfo.getTitleInfo().getTextAttr());
    }

    /**
     * True when the info is null or has none of a title image, a description or a button. Title
     * text is not counted here.
     */
    private boolean isBrandShopEmpty(@Nullable BrandShopInfoVO brandShopInfo) {
        boolean hasTitleImage = brandShopInfo != null
                && brandShopInfo.getTitleInfo() != null
                && brandShopInfo.getTitleInfo().getPreImage() != null;
        boolean hasDescription = brandShopInfo != null
                && brandShopInfo.getDescription() != null;
        boolean hasButton = brandShopInfo != null && brandShopInfo.getButton() != null;

        return !hasTitleImage && !hasDescription && !hasButton;
    }

    @NonNull
    public ProductDetailPageStyle getPageStyle() {
        // Only ATTRIBUTE_MULTIPLY and ATTRIBUTE_MULTIPLY_GRID select the fashion style. The
        // carousel and default multiply types give BRAND_SDP even though updateCategoryInfo treats
        // them as FASHION.
        if (CollectionUtil.isNotEmpty(getProductVO().getViewList())
                && (getProductVO().getViewList()
                .contains(SdpEntityType.ATTRIBUTE_MULTIPLY)
                || getProductVO().getViewList()
                .contains(SdpEntityType.ATTRIBUTE_MULTIPLY_GRID))) {
            return ProductDetailPageStyle.BRAND_SDP_FASHION;
        }
        return ProductDetailPageStyle.BRAND_SDP;
    }

    public void setPurchaseOptionType(@NonNull SdpPurchaseOptionType purchaseOptionType) {
        this.purchaseOptionType = purchaseOptionType;
    }

    public boolean isBundleChecked() {
        return bundleChecked;
    }

    /**
     * A null id means the selected key. Returns 0 when no item is stored under the key.
     */
    public long getItemId(@Nullable String vendorItemId) {
        SdpVendorItemVO vo = getVendorItem(vendorItemId == null ? selectedKey : vendorItemId);
        return vo == null ? 0 : vo.getItemId();
    }

    public void setDefaultCategory(@NonNull String defaultCategory) {
        this.defaultCategory = defaultCategory;
    }

    /**
     * Builds a new list on each call from the option-to-item map, so changing it does not affect
     * the model.
     */
    @NonNull
    public List<AdditionalBundleOptionItemVO> getBundleItems() {
        return new ArrayList<>(getBundleItemMap().values());
    }

    public long getLoadTimeMillis() {
        return loadTimeMillis;
    }

    /**
     * Unlike mergeVendorItem, this always stores the new item after post-processing it against the
     * old one. When an old item exists, the pair is recorded: allowAddLinked true treats the new
     * item as the bundle variant and the old one as the origin, and false reverses those roles.
     */
    public void putVendorItem(final @NonNull String key, final @NonNull SdpVendorItemVO newVendorItem, boolean allowAddLinked) {
        SdpVendorItemVO oldVendorItem = vendorItemMap.get(key);
        newVendorItem.postProcessInfo(key, oldVendorItem);

        if (oldVendorItem != null) {
            SdpVendorItemVO bundleOption = allowAddLinked ? newVendorItem : oldVendorItem;
            SdpVendorItemVO originOption = allowAddLinked ? oldVendorItem : newVendorItem;
            // The origin is fixed when a key is first linked; later writes only add bundle
            // variants keyed by vendor item id. For example, key k holds O and N is put with
            // allowAddLinked true: linked k becomes origin O with bundles {N.id: N}, and the map
            // now holds N.
            if (!linkedVendorItems.containsKey(key)) {
                LinkedVendorItemsDTO vendorItems = new LinkedVendorItemsDTO();
                vendorItems.putBundleVendorItem(bundleOption.getVendorItemId(), bundleOption);
                vendorItems.setOriginVendorItem(originOption);
                linkedVendorItems.put(key, vendorItems);
            } else {
                LinkedVendorItemsDTO vendorItems = linkedVendorItems.get(key);
                if (vendorItems != null) {
                    vendorItems.putBundleVendorItem(bundleOption.getVendorItemId(), bundleOption);
                }
            }
        }
        vendorItemMap.put(key, newVendorItem);
        attributeModel.getVendorItemMap().put(key, newVendorItem);

        // Keeps the attribute model's selected option pointing at the newest item for its key.
        if (key.equals(attributeModel.getSelectedOption().getAttributeKey())) {
            this.attributeModel.setSelectedOption(newVendorItem);
        }
    }

    @Nullable
    public LinkedVendorItemsDTO getLinkedVendorItems(String key) {
        return linkedVendorItems.get(key);
    }

    public void setHasNudge(boolean hasNudge) {
        this.hasNudge = hasNudge;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @NonNull
    public String getDefaultCategory() {
        return defaultCategory;
    }

    public void setSellerFlag(boolean sellerFlag) {
        this.sellerFlag = sellerFlag;
    }
}
