/*
 * Holds the client-side state of one product detail page: the server response parts, a map of
 * vendor items keyed by id, the id of the selected item, and two settings maps. updateFromPage
 * copies a full page response in and puts the gift card items and the selected vendor item into
 * the map. It then builds the attribute model and rewrites the page's entity list so each price or
 * brand entity becomes several view entities. Later partial responses (price, shipping
 * consolidation, delivery date, coupons, subscription promotions) are attached to the map entry
 * whose id they carry, so an item must already be in the map before its updates take effect. The
 * getters read from the selected item and fall back to empty objects when nothing matches.
 */
package com.telvilia.mobile.domain.sdp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ApiUrlInfoVO;
import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.cart.common.dto.CartItemDTO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.EnhancedPdpProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.GiftCardItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.Miscellaneous;
import com.telvilia.mobile.domain.sdp.common.model.dto.ProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfig;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTrackMeta;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingConsolidationEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.vo.FlexiblePDPEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class SdpModel {
    /**
     * Sentinel id given to the vendor item of an invalid page; it then becomes the selected id,
     * the vendorItemId field and that item's map key.
     */
    public static final String INVALID_VID = "INVALID_VID";
    public InitParams initParams = new InitParams();
    /**
     * Empty until setInitParams receives a non-null product id; a later call with a null product
     * id keeps the earlier value.
     */
    private String initialProductId = "";

    public SdpConfig config;
    // VendorItem
    public String selectedVendorItemId ;
    private GiftCardModel giftCardModel;

    public ProductDetailPageStyle pageStyle = ProductDetailPageStyle.NONE;
    public boolean invalid;
    public boolean loaded;
    public String pageKey;
    public String productId;
    public String vendorItemId;
    public String title;
    public String label;
    public boolean unknownProduct;
    public ProductDetailPageVO productPage;
    public Miscellaneous miscellaneous;
    public ReviewProductIdInfoVO reviewProductIdInfo;
    public SdpTrackMeta trackMeta;
    /**
     * Grows across updateFromPage and setSelectedVendorItem calls and is never cleared here, so
     * items from earlier loads stay reachable by id.
     */
    private final Map<String, VendorItemVO> vendorItemMap = new HashMap<>();
    public int defaultLimit = 7;

    private AttributeModel attributeModel = new AttributeModel();
    public List<CartItemDTO> cartItems = new ArrayList<>();
    public final Set<String> visitedIds = new HashSet<>();

    /**
     * Per-page integer and boolean settings; both maps are handed out live by their getters, so
     * callers' changes show up here.
     */
    private final Map<String, Integer> integerSettings = new HashMap<>();
    private final Map<String, Boolean> booleanSettings = new HashMap<>();

    /**
     * params must be non-null because its productId is read before anything else.
     */
    public void setInitParams(final InitParams params) {
        if (params.productId != null) {
            this.initialProductId = params.productId;
        }

        this.initParams = params;
    }

    public void updateFromPage(final EnhancedPdpProductDetailPageVO body) {
        // updateProductPage
        productPage = body.getProduct();
        // miscellaneous and trackMeta are replaced even when the response lacks them, while config
        // keeps its old value unless the response carries one.
        miscellaneous = body.getMiscellaneous();
        trackMeta = body.getTrackMeta();
        if(body.getConfig()!= null) {
            config = body.getConfig();
        }

        // With no style in the response, the previous pageStyle stays, starting from NONE.
        if (productPage != null && productPage.getStyle() != null) {
            pageStyle = productPage.getStyle(); // 서버에서 받은 스타일값을 저장
        }

        // 상품이 존재하는 상태인지
        invalid = body.isInvalid();

        // False when miscellaneous is missing, so a response without it never marks the product
        // unknown.
        unknownProduct = miscellaneous != null && miscellaneous.unknownProduct;

        // 기프트 카드용 처리
        final GiftCardItemVO giftCardItems = body.getGiftCardItems();
        // Gift card items are registered before the regular vendor item, so when both are present
        // the regular item's id wins as the selected id.
        if (giftCardItems != null) {
            giftCardModel = new GiftCardModel(giftCardItems);
            final VendorItemVO item = giftCardModel.getSelectedVendorItem();
            if (item != null) {
                selectedVendorItemId = item.getVendorItemId();
            }

            for (VendorItemVO gcItem : giftCardItems.getVendorItemMap().values()) {
                if (gcItem != null) {
                    vendorItemMap.put(gcItem.getVendorItemId(), gcItem);
                }
            }
        }

        // The regular vendor item is handled only when a product page came back; otherwise the
        // selected id, productId and attributeModel keep their earlier values.
        if (productPage != null) {
            // 선택 VendorItem 추가
            final VendorItemVO vendorItem = body.getVendorItem();
            if (vendorItem != null) {
                // The id is overwritten before it is copied below, so the selected id,
                // vendorItemId and the map key all become INVALID_VID.
                if (invalid) {
                    vendorItem.setVendorItemId(INVALID_VID);
                }

                // init data
                selectedVendorItemId = vendorItem.getVendorItemId();
                productId = vendorItem.getProductId();
                vendorItemId = vendorItem.getVendorItemId();

                // store in map
                vendorItemMap.put(selectedVendorItemId, vendorItem);

                // update default selected view
                attributeModel = new AttributeModel(productPage.getAttributeTypes(), vendorItem, productPage.getProductSubscriptionInfo() != null ? productPage.getProductSubscriptionInfo().getSubscriptionBadgeImage() : null, getPageApiUrlInfo());

                // The price goes both onto the vendor item, which getPriceInfo reads, and onto the
                // freshly built attribute model.
                final BrandPriceInfoEntity priceInfo = body.getPrice();
                if (priceInfo != null) {
                    vendorItem.setPriceInfoEntity(priceInfo);
                    attributeModel.setPriceInfo(priceInfo);
                }
            }
        }

        // expand entities
        expandPriceEntities();
    }

    /**
     * Rewrites the list returned by getEntityList through its ListIterator. add inserts before the
     * cursor, so the inserted entities are never visited by next() and the loop cannot expand them
     * again. Example: [X, PRICE_INFO_V3, Y] with flag "B" becomes [X, NORMAL_PRICE_VIEW_V3,
     * STATUS_VIEW_V3, CREDIT_CARD_INFO, BENEFIT_VIEW, DELIVERY_VIEW_V3, SELLER_INFO_VIEW_V3,
     * SUBSCRIBE_PRICE_VIEW_V3, COUPON_VIEW, Y].
     */
    private void expandPriceEntities() {
        if (productPage == null) {
            return;
        }

        List<Object> itemList = productPage.getEntityList();
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }

        // getMiscellaneous never returns null because it creates and stores an empty
        // Miscellaneous, so the flag may be null but the read is safe.
        String benefit_flag = getMiscellaneous().benefitFlag;

        ListIterator<Object> iterator = itemList.listIterator();
        while (iterator.hasNext()) {
            Object entity = iterator.next();

            if (!(entity instanceof FlexiblePDPEntity)) {
                continue;
            }

            FlexiblePDPEntity pdpEntity = (FlexiblePDPEntity) entity;
            ProductDetailEntityType detailEntityType = pdpEntity.getDetailEntityType();
            if (ProductDetailEntityType.PRICE_INFO_V3 == detailEntityType) {
                // set replaces the PRICE_INFO_V3 entry itself, so the original entity disappears
                // from the list.
                iterator.set(new FlexiblePDPEntity(ProductDetailEntityType.NORMAL_PRICE_VIEW_V3, null));
                iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.STATUS_VIEW_V3, null));
                iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.CREDIT_CARD_INFO, null));

                // Flags "B" and "C" put BENEFIT_VIEW ahead of delivery; flag "D" puts it after the
                // subscription price instead.
                if ("B".equals(benefit_flag) || "C".equals(benefit_flag)) {
                    iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.BENEFIT_VIEW, null));
                }

                iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.DELIVERY_VIEW_V3, null));
                iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.SELLER_INFO_VIEW_V3, null));
                iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.SUBSCRIBE_PRICE_VIEW_V3, null));

                // COUPON_VIEW is added for any non-null flag other than "A"; with a null or "A"
                // flag neither BENEFIT_VIEW nor COUPON_VIEW appears.
                if (benefit_flag != null && !"A".equals(benefit_flag)) {
                    if ("D".equals(benefit_flag)) {
                        iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.BENEFIT_VIEW, null));
                    }
                    iterator.add(new FlexiblePDPEntity(ProductDetailEntityType.COUPON_VIEW, null));
                }

            } else if (ProductDetailEntityType.BRAND_SCROLL_DETAIL_CONTENT == detailEntityType || ProductDetailEntityType.BRAND_DETAIL_CONTENT == detailEntityType || ProductDetailEntityType.BRAND_MENU_CONTENT == detailEntityType) {
                // The original brand entity is re-added right after the divider, so each brand
                // entity ends up preceded by a DIVIDER and is not visited again.
                iterator.set(new FlexiblePDPEntity(ProductDetailEntityType.DIVIDER, null));
                iterator.add(entity);
            }
        }
    }

    /**
     * Replaces any map entry with the same id, so later partial updates attach to this object.
     */
    public void setSelectedVendorItem(VendorItemVO vendorItemVO) {
        selectedVendorItemId = vendorItemVO.getVendorItemId();
        vendorItemMap.put(selectedVendorItemId, vendorItemVO);
    }

    /**
     * 선택된 VendorItem 정보 반환 (Null-safe)
     *
     * @return 선택된 VendorItemVO가 없으면 빈 VendorItemVO를 반환
     */
    public VendorItemVO getSelectedVendorItem() {
        VendorItemVO vendorItem = findVendorItem(selectedVendorItemId);
        return vendorItem != null ? vendorItem : new VendorItemVO();
    }

    /**
     * Returns null for a null or empty id, and for an id not in the map; callers then ignore the
     * update.
     */
    private VendorItemVO findVendorItem(final String vendorItemId) {
        if(!StringUtil.isEmpty(vendorItemId)) {
            VendorItemVO vendorItem = vendorItemMap.get(vendorItemId);
            if (vendorItem != null) {
                return vendorItem;
            }
        }

        return null;
    }

    /**
     * 가격 정보 업데이트
     *
     * @param data 업데이트할 가격 정보
     */
    public void updatePriceInfo(BrandPriceInfoEntity data) {
        // Updates only the map entry; unlike updateFromPage, the attribute model's price is left
        // unchanged.
        VendorItemVO vendorItem = findVendorItem(data.getVendorItemId());
        if (vendorItem != null) {
            vendorItem.setPriceInfoEntity(data);
        }
    }

    public BrandPriceInfoEntity getPriceInfo() {
        // Never null because of the empty fallback, but the returned price is whatever an empty
        // VendorItemVO holds when nothing is selected.
        VendorItemVO vendorItem = getSelectedVendorItem();

        return vendorItem.getPriceInfoEntity();
    }

    /**
     * 묶음배송 정보 업데이트
     */
    public void updateShippingConsolidation(ShippingConsolidationEntity data) {
        VendorItemVO vendorItem = findVendorItem(data.getVendorItemId());
        if (vendorItem != null) {
            vendorItem.setShippingConsolidationEntity(data);
        }
    }

    public ShippingConsolidationEntity getShippingConsolidation() {
        VendorItemVO vendorItem = getSelectedVendorItem();

        return vendorItem.getShippingConsolidationEntity();
    }

    /**
     * 배송/도착 정보 업데이트
     */
    public void updateDeliveryDateInfo(DeliveryDateInfo data) {
        VendorItemVO vendorItem = findVendorItem(data.getVendorItemId());
        if (vendorItem != null) {
            vendorItem.setDeliveryDateInfo(data);
        }
    }

    public DeliveryDateInfo getDeliveryDateInfo2() {
        VendorItemVO vendorItem = getSelectedVendorItem();

        return vendorItem.getDeliveryDateInfo();
    }

    /**
     * 쿠폰 다운로드 정보 업데이트
     */
    public void updateCouponDownload(CouponDownloadEntity data) {
        // Coupons are linked to their promotions before the lookup, so the entity is modified even
        // when no vendor item matches and it is then dropped.
        linkCouponItems(data);

        VendorItemVO item = findVendorItem(data.getVendorItemId());
        if (item != null) {
            item.setCouponDownloadEntity(data);
        }
    }

    /**
     * For each promotion, builds a new list of the coupons whose promotion id equals its own, in
     * coupon order. Example: promotions p1, p2 and coupons c1(p1), c2(p2), c3(p1) give p1 [c1, c3]
     * and p2 [c2]. A coupon with a null promotion id matches nothing, and a promotion with a null
     * id gets an empty list. If either list is empty, nothing is relinked.
     */
    private void linkCouponItems(CouponDownloadEntity data) {
        List<CouponPromotionTicketVO> promotions = data.getPromotionList();
        List<CouponDownloadTicketVO> coupons = data.getCouponList();
        if(CollectionUtil.isEmpty(promotions) || CollectionUtil.isEmpty(coupons)) {
            return;
        }

        for (int i = 0; i < promotions.size(); i++) {
            ArrayList<CouponDownloadTicketVO> filteredCoupons = new ArrayList<>();
            CouponPromotionTicketVO promotion = promotions.get(i);
            if (promotion == null) {
                continue;
            }

            String promotionId = promotion.getPromotionId();
            for (int j = 0; j < coupons.size(); j++) {
                CouponDownloadTicketVO coupon = coupons.get(j);
                if (coupon == null) {
                    continue;
                }

                String couponPromotionId = coupon.getPromotionId();
                if (couponPromotionId != null && couponPromotionId.equals(promotionId)) {
                    filteredCoupons.add(coupon);
                }
            }

            promotion.setCouponItems(filteredCoupons);
        }
    }

    public CouponDownloadEntity getCouponDownloadEntity2() {
        VendorItemVO vendorItem = getSelectedVendorItem();
        return vendorItem.getCouponDownloadEntity();
    }

    /**
     * 쿠폰 다운로드 상태 변경
     */
    public void setCouponDownloaded(String vendorItemId, String couponCode, boolean downloaded) {
        // Validate coupon code
        if (!StringUtil.isNotEmpty(couponCode)) {
            // A null or empty code is a no-op, as are an unknown vendor item and a missing coupon
            // entity or list below.
            return;
        }

        // Find vendor item
        VendorItemVO vendorItem = findVendorItem(vendorItemId);
        if (vendorItem == null) {
            return;
        }

        // Check coupon entity
        CouponDownloadEntity couponEntity = vendorItem.getCouponDownloadEntity();
        if (couponEntity == null){
            return;
        }

        // Update coupon item
        List<CouponDownloadTicketVO> couponList = couponEntity.getCouponList();
        if (!CollectionUtil.isNotEmpty(couponList)) {
            return;
        }

        // Only the first coupon with a matching code is updated; any later duplicate keeps its old
        // flag.
        for (CouponDownloadTicketVO coupon : couponList) {
            if (coupon != null && couponCode.equals(coupon.getCode())) {
                coupon.setDownloaded(downloaded);
                break;
            }
        }
    }

    /**
     * Unlike getMiscellaneous, the fallback page is not stored, so each call without a page
     * returns a new empty object and changes to it are lost.
     */
    public ProductDetailPageVO getProductPage() {
        return productPage != null ? productPage : new ProductDetailPageVO();
    }

    public Miscellaneous getMiscellaneous() {
        // Creates and stores the default on first access, so later reads and writes share the same
        // object.
        return miscellaneous != null ? miscellaneous : (miscellaneous = new Miscellaneous());
    }

    public SdpTrackMeta getTrackMeta() {
        return trackMeta != null ? trackMeta : (trackMeta = new SdpTrackMeta());
    }

    /**
     * Page-level URL info, as opposed to getApiUrlInfo2, which reads the selected vendor item's
     * own URL info.
     */
    public ApiUrlInfoVO getPageApiUrlInfo() {
        return getProductPage().getApiUrlInfoVO();
    }

    public ApiUrlInfoVO getApiUrlInfo2() {
        final VendorItemVO vendorItemVO = getSelectedVendorItem();
        return vendorItemVO.getApiUrlInfo();
    }


    public List<TextAttributeVO> getServiceDescriptions2() {
        // Each getSelectedVendorItem call repeats the map lookup; an empty list is returned when
        // the item has no subscription detail or descriptions.
        if (getSelectedVendorItem().getSubscriptionDetail() != null && getSelectedVendorItem().getSubscriptionDetail().getServiceDescriptions() != null) {
            return getSelectedVendorItem().getSubscriptionDetail().getServiceDescriptions();
        }
        return new ArrayList<>();
    }

    public String getSubscriptionBadgeImageUrl() {
        // Returns an empty string rather than null when there is no subscription info or badge
        // image.
        if(getProductPage().getProductSubscriptionInfo() != null && getProductPage().getProductSubscriptionInfo().getSubscriptionBadgeImage() != null) {
            return getProductPage().getProductSubscriptionInfo().getSubscriptionBadgeImage().getSubscriptionIconTextUrl();
        }

        return "";
    }

    @Nullable
    public VendorItemVO getVendorItemById(@Nullable String vendorItemId) {
        // Unlike findVendorItem, an empty string is looked up as an ordinary key.
        if (vendorItemId == null) {
            return null;
        } else {
            return vendorItemMap.get(vendorItemId);
        }
    }

    public AttributeModel getAttributeModel() {
        return attributeModel;
    }

    public GiftCardModel getGiftCardModel() {
        // The empty fallback is built fresh each time and is not stored in giftCardModel.
        return giftCardModel != null ? giftCardModel : new GiftCardModel(new GiftCardItemVO());
    }

    public String getInitialProductId() {
        return this.initialProductId;
    }

    /**
     * Clears delivery info on every stored item, not only the selected one, and then on the
     * attribute model, so later reads show no stale arrival dates until new DeliveryDateInfo
     * arrives.
     */
    public void clearDeliveryDateInfos() {
        // VendorItem 전체에서 도착/배송 정보 제거
        for (Map.Entry<String, VendorItemVO> entry : vendorItemMap.entrySet()) {
            VendorItemVO vendorItem = entry.getValue();
            if (vendorItem != null) {
                vendorItem.setDeliveryDateInfo(null);
            }
        }

        attributeModel.clearDeliveryInfo();
    }

    public boolean isGiftCardDetail() {
        return ProductDetailPageStyle.GIFT_CARD_DETAIL == pageStyle;
    }

    public boolean isBrandStyle() {
        // An invalid page is never brand-styled, even when the server sent a brand style.
        return !invalid && (ProductDetailPageStyle.BRAND_SDP_FASHION == pageStyle  || ProductDetailPageStyle.BRAND_SDP == pageStyle);
    }

    public boolean isBrandSdp() {
        return ProductDetailPageStyle.BRAND_SDP == pageStyle;
    }

    @Nullable
    public SdpSubscriptionPromotionInfo getSubscriptionPromotionInfo(@NonNull String vendorItemId) {
        // Returns null when the item is unknown or has no price entity yet.
        VendorItemVO vendorItem = getVendorItemById(vendorItemId);
        if(vendorItem != null) {
            BrandPriceInfoEntity priceInfoEntity = vendorItem.getPriceInfoEntity();
            if(priceInfoEntity != null) {
                return priceInfoEntity.getSdpSubscriptionPromotionInfo();
            }
        }

        return null;
    }

    public void updatePromotionBadge(@NonNull SdpSubscriptionPromotionInfo info) {
        // Dropped silently unless the item and its price entity already exist, so this must follow
        // the price load for that item.
        VendorItemVO vendorItem = getVendorItemById(info.getVendorItemId());
        if(vendorItem != null) {
            BrandPriceInfoEntity priceInfoEntity = vendorItem.getPriceInfoEntity();
            if(priceInfoEntity != null) {
                priceInfoEntity.setSnSPromotionBadge(info);
            }
        }
    }

    public void updatePromotionDetail(@NonNull SdpSubscriptionPromotionInfo info) {
        // Same rule as updatePromotionBadge: it needs the item's price entity to be present first.
        VendorItemVO vendorItem = getVendorItemById(info.getVendorItemId());
        if(vendorItem != null) {
            BrandPriceInfoEntity priceInfoEntity = vendorItem.getPriceInfoEntity();
            if(priceInfoEntity != null) {
                priceInfoEntity.setSnSPromotionDetail(info);
            }
        }
    }

    public boolean hasEntityType(@NonNull ProductDetailEntityType entityType) {
        if(productPage == null) {
            return false;
        }

        List<Object> itemList = productPage.getEntityList();
        // Only FlexiblePDPEntity entries are compared; entries of any other type never match.
        if (CollectionUtil.isEmpty(itemList) || entityType == null) {
            return false;
        }

        for (final Object item : itemList) {
            if (item instanceof FlexiblePDPEntity) {
                final FlexiblePDPEntity flexiblePDPEntity = (FlexiblePDPEntity) item;
                if (entityType == flexiblePDPEntity.getDetailEntityType()) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isV3DeliveryPending() {
        // Delivery can be pending only in phase 2. There it stays pending unless the delivery type
        // is vendor or direct delivery and the selected item is not free. Example: phase 2,
        // VENDOR_DELIVERY, not free returns false; the same item marked free returns true, as does
        // a missing DeliveryDateInfo.
        if (getMiscellaneous().v3Phase != 2) {
            return false;
        }

        /** v3Phase == 2 일 때 **/
        DeliveryDateInfo deliveryDateInfo = getDeliveryDateInfo2();
        if (deliveryDateInfo != null) {
            ProductDeliveryDateType deliveryDateType = deliveryDateInfo.getVendorItemDeliveryType();
            if (deliveryDateType != null && (ProductDeliveryDateType.VENDOR_DELIVERY == deliveryDateType || ProductDeliveryDateType.DIRECT_DELIVERY == deliveryDateType) && !getSelectedVendorItem().isFree()) {
                return false;
            }
        }

        return true;
    }

    public boolean isShippingFeeCollapsed() {
        // Outside phase 2 the shipping fee is always collapsed. In phase 2, vendor, global and
        // rocket delivery each read their own stored preference, defaulting to true.
        if (getMiscellaneous().v3Phase != 2) {
            return true;
        }

        /** v3Phase == 2 일 때 **/
        DeliveryDateInfo deliveryDateInfo = getDeliveryDateInfo2();
        if (deliveryDateInfo != null) {
            ProductDeliveryDateType deliveryDateType = deliveryDateInfo.getVendorItemDeliveryType();
            if (deliveryDateType != null) {
                if (ProductDeliveryDateType.VENDOR_DELIVERY == deliveryDateType) {
                    return SdpSharedPref.getBoolean("VENDOR_SHIPPING_FEE_COLLAPSED", true);
                } else if (ProductDeliveryDateType.GLOBAL_DELIVERY == deliveryDateType) {
                    return SdpSharedPref.getBoolean("GLOBAL_SHIPPING_FEE_COLLAPSED", true);
                } else if (ProductDeliveryDateType.ROCKET_DELIVERY == deliveryDateType) {
                    return SdpSharedPref.getBoolean("ROCKET_SHIPPING_FEE_COLLAPSED", true);
                }
            }
        }

        // Phase 2 with no delivery info, no type or another type shows the fee expanded.
        return false;
    }

    public int getIntegerSetting(@NonNull String key) {
        // The key must have been put first, because a missing entry unboxes null and throws
        // NullPointerException.
        return integerSettings.get(key);
    }

    public void putIntegerSetting(@NonNull String key, int value) {
        integerSettings.put(key, value);
    }

    @NonNull
    public Map<String, Integer> getIntegerSettings() {
        return integerSettings;
    }

    public void putBooleanSetting(@NonNull String key, boolean value) {
        booleanSettings.put(key, value);
    }

    @NonNull
    public Map<String, Boolean> getBooleanSettings() {
        return booleanSettings;
    }

    /**
     * True exactly for the flags under which expandPriceEntities adds neither BENEFIT_VIEW nor
     * COUPON_VIEW.
     */
    public boolean isBenefitDefault() {
        String benefit_flag = getMiscellaneous().benefitFlag;
        return benefit_flag == null || "A".equals(benefit_flag);
    }
}
