/*
 * Holds the state of one vendor item for a detail screen: many server-supplied fields plus a few
 * mutable selection values, namely quantity, selected speed-type index, and the completed,
 * invalid-option and sold-out flags. Several getters create default objects on first read or cache
 * URLs taken from the first image, so a read can also write a field. Callers run postProcessInfo
 * after the data is filled in. It resets the quantity from the sold-out and invalid-option flags,
 * indexes the quantity-based entries by quantity, and copies bundle prices and a linked attribute
 * key from a source item. getCurrentHandlebarEGiftInfo then looks up that index using the current
 * quantity and selected speed-type index.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.SdpLoggingType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no synchronization, and getters such as getDeliveryType, getAtfPrice, getApiUrl
 * and getBannerList assign fields on first use, so even read-only access from several threads
 * changes shared state.
 */
@Deprecated
public class SdpVendorItemVO implements DTO {
    @Nullable
    private String attributeKey;
    private long productId;
    private long itemId;
    private String vendorId;
    private long vendorItemId;
    private long vendorItemPackageId;
    @Nullable
    private String itemTitle;
    @Nullable
    private SdpApiUrlVO apiUrl;
    @Nullable
    private String optionName;
    @Nullable
    private String optionImgUrl;
    @Nullable
    private String atfImgUrl;
    @Nullable
    private PriceExpressionDTO optionListPrice;
    @Nullable
    private SdpDeliveryType deliveryType;
    @Nullable
    private SdpDeliveryInfo optionListDelivery;
    @Nullable
    private List<SdpDeliveryInfo> atfDeliveryList;
    @Nullable
    private ShareInfoVO shareInfo;
    @Nullable
    private SdpSnsInfoVO subscribeInfo;
    @Nullable
    private List<SdpAuthorVO> authors;
    @Nullable
    private SdpSellerInfoVO sellerInfo;
    @Nullable
    private SdpTopBrandInfoVO topBrand;
    @Nullable
    private String selectedUserDefinedAttribute;
    @Nullable
    private Map<String, String> logInfo;
    /**
     * Created with the object and never reassigned, so getLoggingMap always hands out this same
     * map and callers add or remove entries in it directly.
     */
    @NonNull
    private Map<SdpLoggingType, LoggingVO> loggingMap = new HashMap<>();
    @Nullable
    private List<SdpImageVO> images;
    @Nullable
    private List<Media> videos;
    @Nullable
    private List<Integer> videoInsertIndex;
    @Nullable
    private BottomButtonVO bottomButton;
    @Nullable
    private BottomButtonVO optionPickerBottomButton;
    @Nullable
    private SdpImageDescription salePriceDeliveryBadge;
    @Nullable
    private SdpImageDescription deliveryBadge;
    @Nullable
    private ImageWithDescriptionVO retailGuarantee;
    @Nullable
    private SdpResourceVO guaranteeBadge;
    @Nullable
    private SdpResourceVO stockBadge;
    @Nullable
    private BadgeVO authenticityClaimMessageBoxInfo;
    @Nullable
    private List<WarrantyNudge> warrantyNudges;
    @Nullable
    public ImageWithDescriptionVO freeReturnMessage;
    @Nullable
    private BundleOptionVO bundleOption;
    @Nullable
    private FreshWholeSaleVO freshWholeSaleInfo;
    @Nullable
    private SdpSubstituteVO substituteInfo;
    /**
     * 번들 상품 전용 안내 멧세지
     */
    @Nullable
    private List<TextAttributeVO> bundleOptionMsg;
    @Nullable
    public SdpLightningDealVO lightningDeal;
    @Nullable
    private List<TextAttributeVO> shippingFee;
    @Nullable
    private List<TextAttributeVO> remainStock;
    @Nullable
    private List<TextAttributeVO> stockStatus;
    @Nullable
    private List<TextAttributeVO> optionStockStatus;
    @Nullable
    private List<SdpResourceVO> bannerList;
    @Nullable
    private List<TextAttributeVO> imageOverlayMsg;
    @Nullable
    private CouponDownloadDTO couponDownloadDto;
    @Nullable
    private MessageBoxVO purchaseQuantityLimitMessage;
    @Nullable
    private List<SdpWowBenefit> optionTips;
    @Nullable
    private SdpCCIDInfoVO ccidInfo;
    @Nullable
    private List<TextAttributeVO> handlebarStockStatus;
    /**
     * One of the three flags read by isLoading; when true, the item no longer counts as loading
     * even if isCompleted is still false.
     */
    private boolean hasOptionDetails;
    private boolean loser;
    private boolean wishList;
    private boolean hideStatusInfo;
    private boolean soldOut;
    private boolean almostSoldOut;
    private boolean hideBaseAttribute;
    private boolean addToCartForSoldOut;
    private boolean giftCard;
    private int remainQuantity;
    private int buyableQuantity;
    private int subscribeQuantity;
    private int oosRestock;
    /**
     * Only setCompleted and the two-argument postProcessInfo set this to true; the one-argument
     * postProcessInfo leaves it unchanged.
     */
    private boolean isCompleted = false;
    private boolean invalidOption;
    private boolean showShareEGiftOnImage;
    @Nullable
    private HeaderEntryVO lowestPriceDescription;
    /**
     * correctQuantity overwrites this with 0 or 1 during post-processing, so a value set before
     * postProcessInfo is lost. It is also the key used by getCurrentHandlebarEGiftInfo to find the
     * quantity-based entry.
     */
    private int quantity; //현재 설정된 수량
    /**
     * Position in the handlebar list of the current quantity entry; getCurrentHandlebarEGiftInfo
     * falls back to 0 when this is greater than or equal to the list size.
     */
    private int selectedSpeedTypeIndex;
    @Nullable
    private PriceExpressionDTO atfPrice;
    /**
     * Raw list of quantity-based entries; lookups by quantity read quantityBaseVOSparseArray
     * instead, which holds nothing from this list until postProcessInfo has run.
     */
    @Nullable
    private List<SdpQuantityBaseVO> quantityBase;
    /**
     * Maps a quantity to its entry. Nothing in this class removes entries, so running
     * post-processing again replaces entries with the same quantity and keeps the others.
     */
    @NonNull
    private final SparseArray<SdpQuantityBaseVO> quantityBaseVOSparseArray = new SparseArray<>();
    @Nullable
    private List<UserDefinedAttributeVO> userDefinedAttribute;
    @Nullable
    private RocketWowInfo atfRocketWowInfo;
    @Nullable
    private EGiftInfoVO eGiftInfo;
    @Nullable
    private SdpTradeInVO tradeInInfo;
    @Nullable
    private PriceExpressionDTO optionListSubscribePrice;
    @Nullable
    private ExposedDiscountInfoVO exposedDiscountInfo;
    @Nullable
    private SdpNudgeBarVO sdpNudgeBarVO;
    @Nullable
    private Integer wowOnlyDiscountRate;
    @Nullable
    private Integer normalInstantDiscountRate;
    @Nullable
    private SdpWowBenefit wowOnlyInstantDiscountBanner;
    @Nullable
    private LinkUrlVO wowOnlyInstantDiscountBannerMoreLink;
    @Nullable
    private HandleBarWowBenefitInfo handleBarWowBenefitInfo;
    @Nullable
    private SdpWowBenefit bizBenefit;
    @Nullable
    private SdpPickInfoVO pickInfo;
    @Nullable
    private SdpWowBenefit optionPickerBenefit;
    @Nullable
    private TelcoInfoVO telcoInfo;
    @Nullable
    private SdpTextButtonWithImagesVO wowDiscountNudgeTextButton;
    @Nullable
    private MessageBoxVO wowDiscountNudgeMessageBox;
    @Nullable
    private List<SdpPreOrderInfoVO> preOrderList;
    @Nullable
    private List<SdpWowBenefit> telcoBenefits;
    @Nullable
    private BottomButtonTooltipVO bottomButtonTooltip;
    private boolean ccidEligible;
    @Nullable
    private SdpBlockInfoVO blockInfo;
    @Nullable
    private SdpTopBrandInfoVO bizBadge;
    @Nullable
    private List<AdditionalAttributeOptionVO> additionalAttributeOptions;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public long getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public void setVendorItemPackageId(long vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }

    @Nullable
    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(@Nullable String optionName) {
        this.optionName = optionName;
    }

    @Nullable
    public String getItemTitle() {
        return itemTitle;
    }

    public void setVideo(@Nullable List<Media> videos) {
        this.videos = videos;
    }

    @Nullable
    public List<Media> getVideos() {
        return videos;
    }

    @Nullable
    public BottomButtonVO getBottomButtonVO() {
        return bottomButton;
    }

    @Nullable
    public BottomButtonVO getOptionPickerBottomButton() {
        return optionPickerBottomButton;
    }

    public int getQuantity() {
        return quantity;
    }

    @Nullable
    public List<SdpQuantityBaseVO> getQuantityBase() {
        return quantityBase;
    }

    @Nullable
    public EGiftInfoVO getEGiftInfo() {
        return eGiftInfo;
    }

    @NonNull
    public SdpDeliveryType getDeliveryType() {
        // A missing delivery type is replaced with ROCKET_DELIVERY and stored, so the annotated
        // non-null contract holds. After setDeliveryType(null), the next read stores the default
        // again.
        if (deliveryType == null) {
            deliveryType = SdpDeliveryType.ROCKET_DELIVERY;
        }

        return deliveryType;
    }

    @Nullable
    public SdpTradeInVO getTradeInInfo() {
        return tradeInInfo;
    }

    public void setTradeInInfo(@Nullable SdpTradeInVO tradeInInfo) {
        this.tradeInInfo = tradeInInfo;
    }

    @Nullable
    public SdpCreditCardInstallmentVO getCreditCardInstallment() { return creditCardInstallment; }

    @Nullable
    private SdpCreditCardInstallmentVO creditCardInstallment;

    @Nullable
    public List<AdditionalAttributeOptionVO> getAdditionalAttributeOptions() {
        return additionalAttributeOptions;
    }

    public void setAdditionalAttributeOptions(@Nullable List<AdditionalAttributeOptionVO> additionalAttributeOptions) {
        this.additionalAttributeOptions = additionalAttributeOptions;
    }

    /**
     * @param attributeKey a key of AdditionalAttributeOption
     * @return selected attributeValue
     */
    public String getSelectedAttributeValue(@NonNull String attributeKey) {
        // Walks the options in list order and skips null options and options with an empty
        // attribute list. The first matching option that has a selected attribute supplies the
        // value. If a matching option has nothing selected, the loop goes on to later options with
        // the same key. Example: options [size with none selected, size with L selected] return L.
        // The result is null when the list is empty or when nothing matches or is selected.
        if (CollectionUtil.isNotEmpty(additionalAttributeOptions)) {
            for (int i = 0; i < additionalAttributeOptions.size(); i++) {
                AdditionalAttributeOptionVO option = additionalAttributeOptions.get(i);
                if (option == null || CollectionUtil.isEmpty(option.getAttributeList())) {
                    continue;
                }

                if (attributeKey.equals(option.getAttributeKey())) {
                    for (AdditionalAttributeVO attributeVO : option.getAttributeList()) {
                        if (attributeVO.getSelected()) {
                            return attributeVO.getAttributeValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * @return attributeKey:attributeValue,
     */
    public String getSelectedAttributes() {
        // Stays null when there are no options, so the method returns null in that case. A
        // non-empty list in which nothing is selected yields an empty string.
        StringBuilder sb = null;
        if (CollectionUtil.isNotEmpty(additionalAttributeOptions)) {
            sb = new StringBuilder();
            for (int i = 0; i < additionalAttributeOptions.size(); i++) {
                AdditionalAttributeOptionVO option = additionalAttributeOptions.get(i);

                if (option == null || CollectionUtil.isEmpty(option.getAttributeList())) {
                    continue;
                }

                String key = option.getAttributeKey(), value = null;
                // Only the first selected attribute of each option is used; any later selected
                // attributes in the same option are ignored because of the break.
                for (AdditionalAttributeVO attributeVO : option.getAttributeList()) {
                    if (attributeVO.getSelected()) {
                        value = attributeVO.getAttributeValue();
                        break;
                    }
                }

                if (value != null) {
                    // A comma goes before each entry whose option position is above zero. Example:
                    // color with red selected at index 0 and size with L selected at index 1
                    // produce color:red,size:L.
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(key);
                    sb.append(":");
                    sb.append(value);
                }
            }
        }

        return sb != null ? sb.toString() : null;
    }

    public boolean isHideStatusInfo() {
        return hideStatusInfo;
    }

    public void setHideStatusInfo(boolean hideStatusInfo) {
        this.hideStatusInfo = hideStatusInfo;
    }

    @Nullable
    public List<TextAttributeVO> getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(@Nullable List<TextAttributeVO> shippingFee) {
        this.shippingFee = shippingFee;
    }

    @Nullable
    public SdpImageDescription getSalePriceDeliveryBadge() {
        return salePriceDeliveryBadge;
    }

    @Nullable
    public SdpImageDescription getDeliveryBadge() {
        return deliveryBadge;
    }

    public int getOosRestock() {
        return oosRestock;
    }

    public void setOosRestock(int oosRestock) {
        this.oosRestock = oosRestock;
    }

    @Nullable
    public String getOptionImageUrl() {
        // Fills optionImgUrl from the first image's option URL only while the field is empty, so a
        // value from setOptionImageUrl or an earlier call wins. When the first image has no option
        // URL, the field stays empty and the lookup repeats on every call.
        if (StringUtil.isEmpty(optionImgUrl) && CollectionUtil.isNotEmpty(images)) {
            // 옵션 이미지 url 캐싱하여 후처리시 불필요한 작업 방지.
            String option = images.get(0).getOption();
            if (StringUtil.isNotEmpty(option)) {
                optionImgUrl = option;
            }
        }

        return optionImgUrl;
    }

    public void setOptionImageUrl(@Nullable String optionImgUrl) {
        this.optionImgUrl = optionImgUrl;
    }

    @Nullable
    public String getAtfImageUrl() {
        // Same caching as getOptionImageUrl but with the first image's thumbnail; later images are
        // never consulted even if the first has no thumbnail.
        if (StringUtil.isEmpty(atfImgUrl) && CollectionUtil.isNotEmpty(images)) {
            // 조각상품 페이지 대표 이미지 url 캐싱하여 후처리시 불필요한 작업 방지.
            String thumbnail = images.get(0).getThumbnail();
            if (StringUtil.isNotEmpty(thumbnail)) {
                atfImgUrl = thumbnail;
            }
        }

        return atfImgUrl;
    }

    /**
     * 조각 상품 페이지 대표 가격
     */
    @NonNull
    public PriceExpressionDTO getAtfPrice() {
        // Creates an empty price object on first read and stores it, so callers need no null check
        // and any changes they make to the returned object persist on this item.
        if (atfPrice == null) {
            atfPrice = new PriceExpressionDTO();
        }

        return atfPrice;
    }

    @Nullable
    public SdpResourceVO getGuaranteeBadge() {
        return guaranteeBadge;
    }

    @Nullable
    public SdpResourceVO getStockBadge() {
        return stockBadge;
    }

    /**
     * 가품 신고 메시지박스 정보
     */
    @Nullable
    public BadgeVO getAuthenticityClaimMessageBoxInfo() {
        return authenticityClaimMessageBoxInfo;
    }

    @Nullable
    public List<WarrantyNudge> getWarrantyNudges() {
        return warrantyNudges;
    }

    @Nullable
    public List<TextAttributeVO> getStockStatus() {
        return stockStatus;
    }

    /**
     * 소량 재고 시 노출되는 멧세지
     */
    @Nullable
    public List<TextAttributeVO> getRemainStock() {
        return remainStock;
    }

    @Nullable
    public List<TextAttributeVO> getOptionStockStatus() {
        return optionStockStatus;
    }

    public boolean isLoser() {
        return loser;
    }

    public boolean isHideBaseAttribute() {
        return hideBaseAttribute;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean isAddToCartForSoldOut() {
        return addToCartForSoldOut;
    }

    @Nullable
    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    public boolean isWishList() {
        return wishList;
    }

    public void setWishList(boolean wishList) {
        this.wishList = wishList;
    }

    @Nullable
    public ShareInfoVO getShareInfo() {
        return shareInfo;
    }

    @Nullable
    public List<SdpAuthorVO> getAuthors() {
        return authors;
    }

    @Nullable
    public SdpSellerInfoVO getSellerInfo() {
        return sellerInfo;
    }

    @Nullable
    public SdpTopBrandInfoVO getTopBrandInfo() {
        return topBrand;
    }

    @NonNull
    public PriceExpressionDTO getOptionListPrice() {
        // Same lazy creation as getAtfPrice. postProcessBundleInfo and processUnitDiscountRate
        // write bundle prices and unit discount rates through this getter, so those writes create
        // the object when it is missing.
        if (optionListPrice == null) {
            optionListPrice = new PriceExpressionDTO();
        }

        return optionListPrice;
    }

    @Nullable
    public PriceExpressionDTO getOptionListSubscribePrice() {
        return optionListSubscribePrice;
    }

    @Nullable
    public SdpDeliveryInfo getOptionListDelivery() {
        return optionListDelivery;
    }

    @Nullable
    public List<SdpDeliveryInfo> getAtfDeliveryList() {
        return atfDeliveryList;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    @NonNull
    public SdpApiUrlVO getApiUrl() {
        // Lazily creates and stores an empty URL holder so the non-null contract holds;
        // setApiUrl(null) brings back this path on the next read.
        if (apiUrl == null) {
            apiUrl = new SdpApiUrlVO();
        }

        return apiUrl;
    }

    public boolean isLoading() {
        // True only while all three flags are false. Example: isCompleted=false,
        // invalidOption=true gives false, so an invalid option is not shown as loading even though
        // post-processing never completed.
        return !isCompleted && !invalidOption && !hasOptionDetails;
    }

    public boolean isInvalidOption() {
        return invalidOption;
    }

    public void setInvalidOption(boolean invalidOption) {
        this.invalidOption = invalidOption;
    }

    public boolean isShowShareEGiftOnImage() {
        return showShareEGiftOnImage;
    }

    @Nullable
    public HeaderEntryVO getLowestPriceDescription() {
        return lowestPriceDescription;
    }

    @Nullable
    public FreshWholeSaleVO getFreshWholeSaleVO() {
        return freshWholeSaleInfo;
    }

    @Nullable
    public SdpCCIDInfoVO getCcidInfo() {
        return ccidInfo;
    }

    @Nullable
    public SdpSubstituteVO getSubstituteInfo() {
        return substituteInfo;
    }

    @Nullable
    public List<TextAttributeVO> getBundleOptionMsg() {
        return bundleOptionMsg;
    }

    /**
     * Uses this item as its own bundle-price source, so its finalUnitPrice and finalPrice are
     * copied into its own bundle fields. There is no linked-vendor or option-name step, and the
     * completed flag is not set.
     */
    public void postProcessInfo(@NonNull String attributeKey) {
        setAttributeKey(attributeKey);
        postProcessQuantityBasedInfo();
        postProcessBundleInfo(this);
    }

    /**
     * The order matters here. Attribute key first; then quantity reset, which reads soldOut and
     * invalidOption, so those must already be set; then bundle prices and the linked attribute key
     * from vendorItem; then the option name; and finally the completed flag. A null vendorItem
     * skips the copying steps, but the item is still marked completed.
     */
    public void postProcessInfo(@NonNull String attributeKey, @Nullable SdpVendorItemVO vendorItem) {
        setAttributeKey(attributeKey);
        postProcessQuantityBasedInfo();
        postProcessBundleInfo(vendorItem);
        postProcessLinkedVendor(vendorItem);

        // 조각 Atf 상품별 응답에 존재하는 옵션명.
        if (vendorItem != null) {
            String optionName = vendorItem.getOptionName();
            // The source item's option name replaces this item's only when it is non-empty; an
            // empty or null name keeps the current one.
            if (StringUtil.isNotEmpty(optionName)) {
                this.optionName = optionName;
            }
        }

        setCompleted(true);
    }

    /**
     * 수량 보정 후 수량별 정보 등록
     */
    private void postProcessQuantityBasedInfo() {
        // The quantity is reset before the entries are indexed, so later lookups by quantity start
        // from 0 for sold-out or invalid items and from 1 otherwise.
        correctQuantity(); //수량 맞추기

        if (CollectionUtil.isNotEmpty(quantityBase)) {
            for (SdpQuantityBaseVO quantityBaseVO : quantityBase) {
                // Null list entries are skipped here; setQuantityBaseVO also drops entries with a
                // negative quantity.
                if (quantityBaseVO == null) {
                    continue;
                }

                setQuantityBaseVO(quantityBaseVO);
            }
        }
    }

    /**
     * 번들 상품 번들 가격 정보 연결
     */
    private void postProcessBundleInfo(@Nullable SdpVendorItemVO vendorItem) {
        // Reads the source's field directly instead of calling getOptionListPrice, so a source
        // without a price is left untouched rather than given an empty price object.
        if (vendorItem == null || vendorItem.optionListPrice == null) {
            return;
        }

        // Each price list is copied only when non-empty, so an empty source list leaves any
        // existing bundle value on this item in place.
        if (CollectionUtil.isNotEmpty(vendorItem.optionListPrice.getFinalUnitPrice())) {
            getOptionListPrice().setBundleFinalUnitPrice(vendorItem.optionListPrice.getFinalUnitPrice());
        }

        if (CollectionUtil.isNotEmpty(vendorItem.optionListPrice.getFinalPrice())) {
            getOptionListPrice().setBundleFinalPrice(vendorItem.optionListPrice.getFinalPrice());
        }
    }

    private void postProcessLinkedVendor(@Nullable SdpVendorItemVO vendorItem) {
        if (vendorItem == null || vendorItem.getBundleOption() == null) {
            return;
        }

        if (getBundleOption() == null) {
            return;
        }

        // Both this item and the source must have a bundle option with option details; only the
        // first detail of each is compared, through getLinkedVendor.
        if (!CollectionUtil.isEmpty(vendorItem.getBundleOption().getOptionDetails()) &&
            !CollectionUtil.isEmpty(this.getBundleOption().getOptionDetails())) {
            LinkedVendorItemVO linkedAtf = getLinkedVendor(vendorItem);
            LinkedVendorItemVO linkedChild = getLinkedVendor(this);

            if (linkedAtf != null && linkedChild != null) {
                // Atf Attribute Key 로 덮어씌우기.
                linkedChild.setAttributeKey(linkedAtf.getAttributeKey());
            }
        }
    }

    private LinkedVendorItemVO getLinkedVendor(@Nullable SdpVendorItemVO vendorItem) {
        if (vendorItem == null) {
            return null;
        }

        if (vendorItem.getBundleOption() == null) {
            return null;
        }

        BundleOptionVO bundleOptionVO = vendorItem.getBundleOption();

        if (CollectionUtil.isEmpty(bundleOptionVO.getOptionDetails())) {
            return null;
        }

        // Only the first option detail is examined; any later details and their linked vendor
        // items are ignored.
        BundleOptionDetailVO optionDetailVO = bundleOptionVO.getOptionDetails().get(0);

        if (optionDetailVO == null) {
            return null;
        }

        return optionDetailVO.getLinkedVendorItem();
    }

    private void correctQuantity() {
        // Example: soldOut=false and invalidOption=false give quantity 1; if either flag is true,
        // the quantity becomes 0.
        quantity = (isSoldOut() || isInvalidOption()) ? 0 : 1;
    }

    public void setQuantityBaseVO(@NonNull SdpQuantityBaseVO quantityBaseVO) {
        // Quantities below zero are dropped. A second entry with the same quantity replaces the
        // first, because SparseArray.put overwrites the existing key.
        if (quantityBaseVO.getQuantity() < 0) {
            return;
        }

        quantityBaseVOSparseArray.put(quantityBaseVO.getQuantity(), quantityBaseVO);
    }

    @Nullable
    public SdpQuantityBaseVO getQuantityBaseVO(int quantity) {
        return quantityBaseVOSparseArray.get(quantity);
    }

    @Nullable
    public BundleOptionVO getBundleOption() {
        return bundleOption;
    }

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public void setRemainQuantity(int remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public int getBuyableQuantity() {
        return buyableQuantity;
    }

    public void setBuyableQuantity(int buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    // 선택된 speedType의 EGiftInfo.
    @Nullable
    public EGiftInfoVO getCurrentHandlebarEGiftInfo() {
        // Looks up the entry for the current quantity; with quantity 3 and no entry indexed under
        // 3, the result is null. It also returns null before post-processing has filled the sparse
        // array.
        SdpQuantityBaseVO quantityBaseVO = getQuantityBaseVO(quantity);
        if (quantityBaseVO == null) {
            return null;
        }

        List<SdpHandlebarDeliveryVO> handleBarList = quantityBaseVO.getHandleBarList();
        if (CollectionUtil.isEmpty(handleBarList)) {
            return null;
        }

        // An out-of-range selection falls back to the first handlebar; example: list size 2 and
        // selectedSpeedTypeIndex 5 give index 0, while index 1 is used as is.
        final int index = selectedSpeedTypeIndex >= handleBarList.size() ? 0 : selectedSpeedTypeIndex;
        return handleBarList.get(index).getEGiftInfo();
    }

    @NonNull
    public List<SdpResourceVO> getBannerList() {
        // A null or empty list is replaced by a new list stored in the field, so the returned list
        // is the live field and items added to it stay on this object.
        if (CollectionUtil.isEmpty(bannerList)) {
            bannerList = new ArrayList<>();
        }

        return bannerList;
    }

    @Nullable
    public List<TextAttributeVO> getImageOverlayMsg() {
        return imageOverlayMsg;
    }

    public void setImageOverlayMsg(@Nullable List<TextAttributeVO> imageOverlayMsg) {
        this.imageOverlayMsg = imageOverlayMsg;
    }

    @Nullable
    public List<SdpImageVO> getImages() {
        return images;
    }

    public void setImages(@Nullable List<SdpImageVO> images) {
        this.images = images;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setApiUrl(@Nullable SdpApiUrlVO apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAttributeKey(@Nullable String attributeKey) {
        this.attributeKey = attributeKey;
    }

    @NonNull
    public String getAttributeKey() {
        // Callers always get a non-null String; a null attributeKey is passed through
        // StringUtil.emptyIfNull before being returned.
        return StringUtil.emptyIfNull(attributeKey);
    }

    public void setUserDefinedAttribute(@Nullable List<UserDefinedAttributeVO> userDefinedAttributes) {
        userDefinedAttribute = userDefinedAttributes;
    }

    @Nullable
    public List<UserDefinedAttributeVO> getUserDefinedAttribute() {
        return userDefinedAttribute;
    }

    public int getSelectedSpeedTypeIndex() {
        return selectedSpeedTypeIndex;
    }

    public void setSelectedSpeedTypeIndex(int selectedSpeedTypeIndex) {
        this.selectedSpeedTypeIndex = selectedSpeedTypeIndex;
    }

    @Nullable
    public CouponDownloadDTO getCouponDownloadDto() {
        return couponDownloadDto;
    }

    public void setCouponDownloadDto(@Nullable CouponDownloadDTO couponDownloadDto) {
        this.couponDownloadDto = couponDownloadDto;
    }

    public void setDeliveryType(@Nullable SdpDeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    @Nullable
    public SdpTopBrandInfoVO getBizBadge() {
        return bizBadge;
    }

    public void setBizBadge(@Nullable SdpTopBrandInfoVO bizBadge) {
        this.bizBadge = bizBadge;
    }

    @Nullable
    public List<SdpWowBenefit> getOptionTips() {
        return optionTips;
    }

    public void setOptionTips(@Nullable List<SdpWowBenefit> optionTips) {
        this.optionTips = optionTips;
    }

    @Nullable
    public HandleBarWowBenefitInfo getHandleBarWowBenefitInfo() {
        return handleBarWowBenefitInfo;
    }

    public void setAlmostSoldOut(boolean almostSoldOut) {
        this.almostSoldOut = almostSoldOut;
    }

    public boolean isAlmostSoldOut() {
        return almostSoldOut;
    }

    public void setBundleOptionMsg(@Nullable List<TextAttributeVO> bundleOptionMsg) {
        this.bundleOptionMsg = bundleOptionMsg;
    }

    public boolean isHasOptionDetails() {
        return hasOptionDetails;
    }

    public void setHasOptionDetails(boolean hasOptionDetails) {
        this.hasOptionDetails = hasOptionDetails;
    }

    public ExposedDiscountInfoVO getExposedDiscountInfo() {
        return exposedDiscountInfo;
    }

    public void setExposedDiscountInfo(ExposedDiscountInfoVO exposedDiscountInfo) {
        this.exposedDiscountInfo = exposedDiscountInfo;
    }

    @Nullable
    public List<Integer> getVideoInsertIndex() {
        return videoInsertIndex;
    }

    public void setVideoInsertIndex(@Nullable List<Integer> videoInsertIndex) {
        this.videoInsertIndex = videoInsertIndex;
    }

    @Nullable
    public SdpSnsInfoVO getSubscribeInfo() {
        return subscribeInfo;
    }

    @Nullable
    public Integer getNormalInstantDiscountRate() {
        return normalInstantDiscountRate;
    }

    @Nullable
    public Integer getWowOnlyDiscountRate() {
        return wowOnlyDiscountRate;
    }

    @Nullable
    public SdpWowBenefit getWowOnlyInstantDiscountBanner() {
        return wowOnlyInstantDiscountBanner;
    }

    @Nullable
    public LinkUrlVO getWowOnlyInstantDiscountBannerMoreLink() {
        return wowOnlyInstantDiscountBannerMoreLink;
    }

    @Nullable
    public SdpWowBenefit getBizBenefit() {
        return bizBenefit;
    }

    @Nullable
    public BottomButtonTooltipVO getBottomButtonTooltip() {
        return bottomButtonTooltip;
    }

    @Nullable
    public SdpWowBenefit getWowUserBenefit() {
        // Both Wow benefit getters return null when atfRocketWowInfo is absent and otherwise
        // return its user or product benefit.
        return (atfRocketWowInfo == null) ? null : atfRocketWowInfo.getUserBenefit();
    }

    @Nullable
    public SdpWowBenefit getWowProductBenefit() {
        return (atfRocketWowInfo == null) ? null : atfRocketWowInfo.getProductBenefit();
    }

    @Nullable
    public SdpPickInfoVO getPickInfo() {
        return pickInfo;
    }

    @Nullable
    public SdpWowBenefit getOptionPickerBenefit() {
        return optionPickerBenefit;
    }

    @NonNull
    public Map<SdpLoggingType, LoggingVO> getLoggingMap() {
        return loggingMap;
    }

    @Nullable
    public TelcoInfoVO getTelcoInfo() {
        return telcoInfo;
    }

    @Nullable
    public SdpTextButtonWithImagesVO getWowDiscountNudgeTextButton() {
        return wowDiscountNudgeTextButton;
    }

    @Nullable
    public MessageBoxVO getWowDiscountNudgeMessageBox() {
        return wowDiscountNudgeMessageBox;
    }

    @Nullable
    public List<SdpPreOrderInfoVO> getPreOrderList() {
        return preOrderList;
    }

    @Nullable
    public List<SdpWowBenefit> getTelcoBenefits() {
        return telcoBenefits;
    }

    public boolean isCcidEligible() {
        return ccidEligible;
    }

    @Nullable
    public ImageWithDescriptionVO getRetailGuarantee() {
        return retailGuarantee;
    }

    public void setRetailGuarantee(@Nullable ImageWithDescriptionVO retailGuarantee) {
        this.retailGuarantee = retailGuarantee;
    }

    @Nullable
    public MessageBoxVO getPurchaseQuantityLimitMessage() {
        return purchaseQuantityLimitMessage;
    }

    @Nullable
    public SdpBlockInfoVO getBlockInfo() {
        return blockInfo;
    }

    public boolean isGiftCard() {
        return giftCard;
    }

    public void setGiftCard(boolean giftCard) {
        this.giftCard = giftCard;
    }

    @Nullable
    public List<TextAttributeVO> getHandlebarStockStatus() {
        return handlebarStockStatus;
    }

    public void setSubscribeQuantity(int subscribeQuantity) {
        this.subscribeQuantity = subscribeQuantity;
    }

    public int getSubscribeQuantity() {
        return subscribeQuantity;
    }

    public void setSdpNudgeBarVO(@Nullable SdpNudgeBarVO sdpNudgeBarVO) {
        this.sdpNudgeBarVO = sdpNudgeBarVO;
    }

    @Nullable
    public SdpNudgeBarVO getSdpNudgeBarVO() {
        return sdpNudgeBarVO;
    }

    public void processUnitDiscountRate(@Nullable List<TextAttributeVO> unitDiscountRateMsgList) {
        // Goes through getOptionListPrice, so a missing price object is created before the unit
        // discount rate list, null included, is stored on it.
        PriceExpressionDTO priceExpressionDTO = getOptionListPrice();
        priceExpressionDTO.setUnitDiscountRate(unitDiscountRateMsgList);
    }
}
