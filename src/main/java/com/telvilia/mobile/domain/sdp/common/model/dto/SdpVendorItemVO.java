/*
 * Carries the state of one vendor item: mostly nullable fields with plain accessors, plus
 * post-processing that must run once the fields are filled. postProcessInfo writes the attribute
 * key, resets quantity from the sold-out and invalid-option flags, indexes quantityBase entries by
 * their quantity, and copies bundle prices from an item. The two-argument form also merges a
 * linked vendor's attribute key and the option name from a base item, then marks the item
 * completed, which ends isLoading. Several getters build defaults or fill image URLs on first read
 * and store them, so reads can write fields.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpLoggingType;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily filled getters such as getApiUrl, getOptionListPrice and getBannerList store what they
 * create. The first read therefore changes this object, and later reads return that same instance.
 */
public class SdpVendorItemVO implements DTO {
    private long itemId;
    private String vendorId;
    private long productId;
    private long vendorItemId;
    private boolean almostSoldOut;
    private boolean soldOut;
    private boolean hasOptionDetails;
    private boolean addToCartForSoldOut;
    private boolean invalidOption;
    private int oosRestock;
    /**
     * Holds a requested quantity, but post-processing overwrites it with 0 or 1 through
     * correctQuantity. getCurrentHandlebarEGiftInfo then uses it as the key into the
     * quantity-based entries.
     */
    private int quantity;
    /**
     * Kept apart from quantity: correctQuantity resets only quantity, so this value passes through
     * post-processing untouched.
     */
    private int subscribeQuantity;
    private boolean wishList;
    @Nullable
    private String optionName;
    @Nullable
    private Map<String, String> logInfo;
    @Nullable
    private List<SdpImageVO> images;
    @Nullable
    public SdpLightningDealVO lightningDeal;
    @Nullable
    public ImageWithDescriptionVO freeReturnMessage;
    @Nullable
    private ExposedDiscountInfoVO exposedDiscountInfo;
    @Nullable
    private ShareInfoVO shareInfo;
    @Nullable
    private BottomButtonVO bottomButton;
    @Nullable
    private BottomButtonTooltipVO bottomButtonTooltip;
    @Nullable
    private List<Media> videos;
    @Nullable
    private List<Integer> videoInsertIndex;
    @Nullable
    private List<BadgeVO> hashTags;
    @Nullable
    private List<AdditionalAttributeOptionVO> additionalAttributeOptions;
    @Nullable
    private String selectedUserDefinedAttribute;
    @Nullable
    private CouponDownloadDTO couponDownloadDto;
    @Nullable
    private RecommendAlternativesVO recommendAlternatives;
    @Nullable
    private SdpTopBrandInfoVO bizBadge;
    @Nullable
    private SdpTopBrandInfoVO topBrand;
    @Nullable
    private SdpWowBenefit bizBenefit;
    //// WOW 정보들
    @Nullable
    private RocketWowInfo atfRocketWowInfo;
    @Nullable
    private HandleBarWowBenefitInfo handleBarWowBenefitInfo;
    @Nullable
    private SdpWowBenefit optionPickerBenefit;
    @Nullable
    private SdpWowBenefit wowOnlyInstantDiscountBanner;
    @Nullable
    private LinkUrlVO wowOnlyInstantDiscountBannerMoreLink;
    @Nullable
    private Integer normalInstantDiscountRate;
    @Nullable
    private Integer wowOnlyDiscountRate;
    @Nullable
    private MessageBoxVO wowDiscountNudgeMessageBox;
    @Nullable
    private SdpTextButtonWithImagesVO wowDiscountNudgeTextButton;
    @Nullable
    private SdpTradeInVO tradeInInfo;
    /**
     * Separate from buyableQuantity and quantity; no post-processing step derives any one of them
     * from another.
     */
    private int remainQuantity;
    @Nullable
    private ImageWithDescriptionVO retailGuarantee;

    /**
     * Filled by setQuantityBaseVO and keyed by each entry's own quantity. It is final and never
     * cleared, so running post-processing again adds or replaces keys but keeps keys from earlier
     * runs. Until post-processing runs it is empty, and every lookup returns null.
     */
    @NonNull
    private final SparseArray<SdpQuantityBaseVO> quantityBaseVOSparseArray = new SparseArray<>();
    /**
     * Raw list as received; getQuantityBase returns it unchanged, including null entries and
     * negative quantities that the sparse array skips.
     */
    @Nullable
    private List<SdpQuantityBaseVO> quantityBase;

    /**
     * Starts as an empty map, and getLoggingMap hands out this same map, so entries that callers
     * put into it live in this item.
     */
    @NonNull
    private Map<SdpLoggingType, LoggingVO> loggingMap = new HashMap<>();

    @Nullable
    private List<TextAttributeVO> optionStockStatus;
    @Nullable
    private List<SdpDeliveryInfo> atfDeliveryList;
    @Nullable
    private SdpDeliveryInfo optionListDelivery;
    /**
     * When null, getDeliveryType stores ROCKET_DELIVERY here on first read and returns it.
     */
    @Nullable
    private SdpDeliveryType deliveryType;
    /**
     * Bundle post-processing and processUnitDiscountRate write into this through
     * getOptionListPrice, which creates it when absent. postProcessBundleInfo, by contrast, reads
     * a source item's field directly, so an absent source price is never created.
     */
    @Nullable
    private PriceExpressionDTO optionListPrice;
    private int buyableQuantity;
    private boolean hideStatusInfo;
    /**
     * Index into the handlebar list of the quantity entry that quantity selects.
     * getCurrentHandlebarEGiftInfo falls back to entry 0 when this is at or beyond that list's
     * size.
     */
    private int selectedSpeedTypeIndex;
    @Nullable
    private LoggingVO optionPickerLogging;
    private boolean loser;
    @Nullable
    private BottomButtonVO optionPickerBottomButton;
    @Nullable
    private SdpResourceVO guaranteeBadge;
    @Nullable
    private SdpResourceVO stockBadge;
    @Nullable
    private MessageBoxVO purchaseQuantityLimitMessage;
    @Nullable
    private MessageBoxVO optionDetailsMessageBox;
    /**
     * Cache for getOptionImageUrl, which fills it from the first image's option URL when
     * StringUtil.o accepts the current value.
     */
    @Nullable
    private String optionImgUrl;
    @Nullable
    private List<TextAttributeVO> stockStatus;
    @Nullable
    private List<TextAttributeVO> remainStock;

    /**
     * getBannerList replaces this with a new empty ArrayList when CollectionUtil.l accepts it, and
     * stores that list here.
     */
    @Nullable
    private List<SdpResourceVO> bannerList;
    @Nullable
    private SdpNudgeBarVO sdpNudgeBarVO;

    @Nullable
    private SdpSizeChartVO sizeChart;

    @Nullable
    private SdpPriceDropInfoVO priceDropInfo;
    @Nullable
    private SdpCCIDInfoVO ccidInfo;
    @Nullable
    private SdpSnsInfoVO subscribeInfo;
    @Nullable
    private SdpResourceVO deliveryBadgeImage;
    @Nullable
    private List<WarrantyNudge> warrantyNudges;

    @Nullable
    private String itemTitle;

    @Nullable
    private FreshWholeSaleVO freshWholeSaleInfo;

    /**
     * Cache for getAtfImageUrl; once set, later changes to images do not alter it.
     */
    @Nullable
    private String atfImgUrl;

    /**
     * Created empty on the first getAtfPrice call and kept from then on.
     */
    @Nullable
    private PriceExpressionDTO atfPrice;

    @Nullable
    private PriceExpressionDTO optionListSubscribePrice;

    /**
     * getApiUrl replaces null with a new SdpApiUrlVO and keeps it, so setApiUrl(null) only lasts
     * until the next read.
     */
    @Nullable
    private SdpApiUrlVO apiUrl;

    @Nullable
    private TelcoInfoVO telcoInfo;
    @Nullable
    private List<SdpWowBenefit> telcoBenefits;
    private boolean hideBaseAttribute;
    private boolean showShareEGiftOnImage;
    @Nullable
    private MessageBoxVO handleBarMessageBox;
    private boolean giftCard;
    @Nullable
    private EGiftInfoVO eGiftInfo;

    @Nullable
    private SdpSellerInfoVO sellerInfo;
    @Nullable
    private SdpSubstituteVO substituteInfo;
    @Nullable
    private SdpBlockInfoVO blockInfo;
    @Nullable
    private List<TextAttributeVO> handlebarStockStatus;
    @Nullable
    private SdpCreditCardInstallmentVO creditCardInstallment;
    @Nullable
    private SdpTopSellingInfo topSellingInfo;
    @Nullable
    private TireFitWidgetVO tireFitWidget;
    @Nullable
    private ImageVO wowHomeFittingBadge;

    private long vendorItemPackageId;
    @Nullable
    private SdpImageDescription deliveryBadge;
    @Nullable
    private SdpImageDescription salePriceDeliveryBadge;
    @Nullable
    private BadgeVO rewardCashBadge;
    @Nullable
    private BadgeVO authenticityClaimMessageBoxInfo;
    @Nullable
    private SdpPickInfoVO pickInfo;
    @Nullable
    private List<SdpPreOrderInfoVO> preOrderList;
    @Nullable
    private List<SdpAuthorVO> authors;
    @Nullable
    private List<TextAttributeVO> imageOverlayMsg;
    @Nullable
    private List<TextAttributeVO> bundleOptionMsg;
    @Nullable
    private BundleOptionVO bundleOption;
    /**
     * Only stored and returned; nothing here derives it from sdpNudgeBarVO, so the two stay
     * independent.
     */
    @Nullable
    private SdpMultiNudgeBarVO sdpMultiNudgeBarVOCache;
    /**
     * Set true by the two-argument postProcessInfo or by setCompleted, and read by isLoading. The
     * one-argument postProcessInfo leaves it as it is.
     */
    private boolean isCompleted = false;
    private boolean ccidEligible;
    @Nullable
    private WarrantyWidgetVO warrantyWidget;
    @Nullable
    private HeaderEntryVO lowestPriceDescription;
    /**
     * Each postProcessInfo call overwrites this with its defaultOptionAttribute argument before
     * any other step.
     */
    @Nullable
    private String attributeKey;
    @Nullable
    private List<UserDefinedAttributeVO> userDefinedAttribute;
    @Nullable
    private List<TextAttributeVO> shippingFee;

    @Nullable
    public HeaderEntryVO getLowestPriceDescription() {
        return lowestPriceDescription;
    }

    /**
     * Reports loading only while none of the three flags is set. A freshly filled item with all
     * three false is loading; after the two-argument postProcessInfo it is not. An item with
     * invalidOption or hasOptionDetails true is never loading, whatever isCompleted holds.
     */
    public boolean isLoading() {
        return !isCompleted && !invalidOption && !hasOptionDetails;
    }

    public boolean isCcidEligible() {
        return ccidEligible;
    }

    /**
     * Discards any earlier quantity: sold out or invalid option gives 0, otherwise 1. Example:
     * setQuantity(5) followed by post-processing on an in-stock item leaves quantity at 1. The
     * same item marked soldOut ends at 0, so quantity lookups then use key 0.
     */
    private void correctQuantity() {
        quantity = isSoldOut() || isInvalidOption() ? 0 : 1;
    }

    @NonNull
    public Map<SdpLoggingType, LoggingVO> getLoggingMap() {
        return loggingMap;
    }

    @Nullable
    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public int getBuyableQuantity() {
        return buyableQuantity;
    }

    public void setBuyableQuantity(int buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
    }

    /**
     * Builds a "key:value" string, one pair per option group: the group's attribute key and the
     * value of its first selected attribute. Groups that are null, whose attribute list
     * CollectionUtil.t rejects, or that have nothing selected add no pair. Example: a color group
     * with Red selected and a size group with M selected gives "color:Red,size:M". Returns null
     * when CollectionUtil.t rejects additionalAttributeOptions, and an empty string when it
     * accepts them but no pair is written.
     */
    public String getSelectedAttributes() {
        StringBuilder attributeBuilder = null;

        if (CollectionUtil.t(additionalAttributeOptions)) {
            attributeBuilder = new StringBuilder();

            for (int i = 0; i < additionalAttributeOptions.size(); i++) {
                final AdditionalAttributeOptionVO additionalAttributeOptionVO = additionalAttributeOptions.get(i);
                if (additionalAttributeOptionVO == null || !CollectionUtil.t(additionalAttributeOptionVO.getAttributeList())) {
                    continue;
                }

                String selectedValue = null;

                // Stops at the first selected attribute, so if several are marked selected only
                // the earliest in list order counts.
                for (AdditionalAttributeVO attributeVO : additionalAttributeOptionVO.getAttributeList()) {
                    if (attributeVO.getSelected()) {
                        selectedValue = attributeVO.getAttributeValue();
                        break;
                    }
                }

                if (selectedValue != null) {
                    if (i > 0) {
                        attributeBuilder.append(",");
                    }
                    attributeBuilder.append(additionalAttributeOptionVO.getAttributeKey());
                    attributeBuilder.append(":");
                    attributeBuilder.append(selectedValue);
                }
            }

        }

        return attributeBuilder != null ? attributeBuilder.toString() : null;
    }

    /**
     * Finds the first group whose key equals the argument and whose list CollectionUtil.t accepts,
     * and returns the value of its first selected attribute. If that group has nothing selected,
     * the scan moves on to later groups with the same key; null comes back when no group yields a
     * value. The parameter shadows the attributeKey field, so the field is not consulted.
     */
    public String getSelectedAttributeValue(@NonNull final String attributeKey) {
        if (CollectionUtil.t(additionalAttributeOptions)) {

            for (int i = 0; i < additionalAttributeOptions.size(); i++) {
                final AdditionalAttributeOptionVO additionalAttributeOptionVO = additionalAttributeOptions.get(i);
                if (additionalAttributeOptionVO == null || !CollectionUtil.t(additionalAttributeOptionVO.getAttributeList())) {
                    continue;
                }

                // The argument is the receiver of equals, so a group with a null key simply fails
                // to match.
                if (!attributeKey.equals(additionalAttributeOptionVO.getAttributeKey())) {
                    continue;
                }

                for (AdditionalAttributeVO attributeVO : additionalAttributeOptionVO.getAttributeList()) {
                    if (attributeVO.getSelected()) {
                        return attributeVO.getAttributeValue();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Creates and stores an empty SdpApiUrlVO when none is set, so callers can write into the
     * returned object and the changes persist on this item.
     */
    @NonNull
    public SdpApiUrlVO getApiUrl() {
        if (apiUrl == null) {
            apiUrl = new SdpApiUrlVO();
        }
        return apiUrl;
    }

    public void setApiUrl(@Nullable SdpApiUrlVO apiUrl) {
        this.apiUrl = apiUrl;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public void setVendorItemId(final long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(final boolean soldOut) {
        this.soldOut = soldOut;
    }

    public boolean isInvalidOption() {
        return invalidOption;
    }

    public void setInvalidOption(final boolean invalidOption) {
        this.invalidOption = invalidOption;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(final long productId) {
        this.productId = productId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(final long itemId) {
        this.itemId = itemId;
    }

    public boolean isAlmostSoldOut() {
        return almostSoldOut;
    }

    public void setAlmostSoldOut(boolean almostSoldOut) {
        this.almostSoldOut = almostSoldOut;
    }

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public void setRemainQuantity(int remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public boolean isAddToCartForSoldOut() {
        return addToCartForSoldOut;
    }

    public int getOosRestock() {
        return oosRestock;
    }

    public void setOosRestock(int oosRestock) {
        this.oosRestock = oosRestock;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Nullable
    public List<SdpImageVO> getImages() {
        return images;
    }

    public void setImages(@Nullable List<SdpImageVO> images) {
        this.images = images;
    }

    /**
     * Feeds isLoading: once this is true, the item no longer counts as loading, even before
     * post-processing completes.
     */
    public boolean isHasOptionDetails() {
        return hasOptionDetails;
    }

    public void setHasOptionDetails(boolean hasOptionDetails) {
        this.hasOptionDetails = hasOptionDetails;

    }

    @NonNull
    public String getAttributeKey() {
        return StringUtil.a(attributeKey);
    }

    public void setAttributeKey(@Nullable String attributeKey) {
        this.attributeKey = attributeKey;
    }

    @Nullable
    public List<AdditionalAttributeOptionVO> getAdditionalAttributeOptions() {
        return additionalAttributeOptions;
    }

    public void setAdditionalAttributeOptions(@Nullable List<AdditionalAttributeOptionVO> additionalAttributeOptions) {
        this.additionalAttributeOptions = additionalAttributeOptions;
    }

    @Nullable
    public List<UserDefinedAttributeVO> getUserDefinedAttribute() {
        return userDefinedAttribute;
    }

    public void setUserDefinedAttribute(@Nullable List<UserDefinedAttributeVO> userDefinedAttribute) {
        this.userDefinedAttribute = userDefinedAttribute;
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
    public CouponDownloadDTO getCouponDownloadDto() {
        return couponDownloadDto;
    }

    public void setCouponDownloadDto(@Nullable CouponDownloadDTO couponDownloadDto) {
        this.couponDownloadDto = couponDownloadDto;
    }

    @Nullable
    public List<Integer> getVideoInsertIndex() {
        return videoInsertIndex;
    }

    public void setVideoInsertIndex(@Nullable List<Integer> videoInsertIndex) {
        this.videoInsertIndex = videoInsertIndex;
    }

    /**
     * Assigns the videos field despite the singular name; getVideos returns the same list.
     */
    public void setVideo(@Nullable List<Media> video) {
        this.videos = video;
    }

    @Nullable
    public List<Media> getVideos() {
        return videos;
    }

    @Nullable
    public BadgeVO getRewardCashBadge() {
        return rewardCashBadge;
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

    // 바텀에 있는 버튼이 뭔지 알려준다.
    @Nullable
    public BottomButtonVO getBottomButtonVO() {
        return bottomButton;
    }

    /**
     * Not annotated, but it returns the nullable hashTags field as is, so it can return null.
     */
    public List<BadgeVO> getHashTags() {
        return hashTags;
    }

    public void setHashTags(@Nullable List<BadgeVO> hashTags) {
        this.hashTags = hashTags;
    }

    @Nullable
    public RecommendAlternativesVO getRecommendAlternatives() {
        return recommendAlternatives;
    }

    @Nullable
    public SdpTopBrandInfoVO getTopBrandInfo() {
        return topBrand;
    }

    @Nullable
    public SdpResourceVO getGuaranteeBadge() {
        return guaranteeBadge;
    }

    @Nullable
    public SdpNudgeBarVO getSdpNudgeBarVO() {
        return sdpNudgeBarVO;
    }

    @Nullable
    public SdpMultiNudgeBarVO getSdpMultiNudgeBarVOCache() {
        return sdpMultiNudgeBarVOCache;
    }

    public void setSdpMultiNudgeBarVOCache(@Nullable SdpMultiNudgeBarVO sdpMultiNudgeBarVOCache) {
        this.sdpMultiNudgeBarVOCache = sdpMultiNudgeBarVOCache;
    }

    public void setSdpNudgeBarVO(@Nullable SdpNudgeBarVO sdpNudgeBarVO) {
        this.sdpNudgeBarVO = sdpNudgeBarVO;
    }

    @Nullable
    public List<SdpDeliveryInfo> getAtfDeliveryList() {
        return atfDeliveryList;
    }

    @Nullable
    public SdpDeliveryInfo getOptionListDelivery() {
        return optionListDelivery;
    }

    /**
     * When no type is set, stores ROCKET_DELIVERY and returns it; after setDeliveryType(null), the
     * next call restores that default.
     */
    @NonNull
    public SdpDeliveryType getDeliveryType() {
        if (deliveryType == null) {
            deliveryType = SdpDeliveryType.ROCKET_DELIVERY;
        }
        return deliveryType;
    }

    public void setDeliveryType(@Nullable final SdpDeliveryType deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * Creates and keeps an empty PriceExpressionDTO when absent, so the bundle prices and unit
     * discount rate written through this getter stay on this item.
     */
    @NonNull
    public PriceExpressionDTO getOptionListPrice() {

        if (optionListPrice == null) {
            optionListPrice = new PriceExpressionDTO();
        }

        return optionListPrice;
    }

    /**
     * Same lazy creation as getOptionListPrice, applied to atfPrice.
     */
    @NonNull
    public PriceExpressionDTO getAtfPrice() {

        if (atfPrice == null) {
            atfPrice = new PriceExpressionDTO();
        }
        return atfPrice;
    }

    /**
     * Follows bundleOption, then the first option detail, then its linked vendor item, returning
     * null at the first missing link. Only the first detail is read, and the cast throws
     * ClassCastException if that entry is not a BundleOptionDetailVO.
     */
    private LinkedVendorItemVO getLinkedVendor(@Nullable SdpVendorItemVO vendorItem) {
        if (vendorItem == null)
            return null;

        if (vendorItem.getBundleOption() == null)
            return null;

        BundleOptionVO bundleOption = vendorItem.getBundleOption();

        if (CollectionUtil.l(bundleOption.getOptionDetails()))
            return null;

        final BundleOptionDetailVO optionDetailsInfoVO = (BundleOptionDetailVO) bundleOption.getOptionDetails().get(0);

        // optionDetails 개수는 1개가 정책.
        if (optionDetailsInfoVO == null)
            return null;

        return optionDetailsInfoVO.getLinkedVendorItem();

    }

    /**
     * Copies the given item's final unit price and final price into this item's option list price
     * as bundle prices. It reads vendorItem.optionListPrice directly rather than through the
     * getter, so a source without a price returns early instead of getting an empty one. Each
     * value is copied only when CollectionUtil.t accepts it, and the target price is created if
     * this item has none. With the one-argument postProcessInfo the source is this item, so its
     * own final prices become its bundle prices.
     */
    private void postProcessBundleInfo(@Nullable SdpVendorItemVO vendorItem) {

        if (vendorItem == null)
            return;

        if (vendorItem.optionListPrice == null)
            return;

        if (CollectionUtil.t(vendorItem.optionListPrice.getFinalUnitPrice())) {
            getOptionListPrice().setBundleFinalUnitPrice(vendorItem.optionListPrice.getFinalUnitPrice());
        }

        if (CollectionUtil.t(vendorItem.optionListPrice.getFinalPrice())) {
            getOptionListPrice().setBundleFinalPrice(vendorItem.optionListPrice.getFinalPrice());
        }

    }


    /**
     * Merges only when both items have a bundle option with option details and both first details
     * carry a linked vendor item; any missing piece ends the call with no change. The write lands
     * on the linked vendor object reached through this item's bundle option, so anything else
     * holding that object sees the new key.
     */
    private void postProcessLinkedVendor(@Nullable SdpVendorItemVO vendorItem) {

        if (vendorItem == null)
            return;

        if (vendorItem.getBundleOption() == null)
            return;

        if (getBundleOption() == null) {
            // 현재 아이템에 번들 옵션정책이 없음
            return;
        }

        if (CollectionUtil.l(vendorItem.getBundleOption().getOptionDetails()))
            return;

        // 1. 현재 아이템에 optionDetails 가 없다면 병합할 대상이 없음
        if (CollectionUtil.l(getBundleOption().getOptionDetails())) {
            return;
        }

        final LinkedVendorItemVO attLinkedVendor = getLinkedVendor(vendorItem);
        // Passing this resolves the current item's linked vendor the same way as the base item's,
        // through the first option detail.
        final LinkedVendorItemVO currentLinkedVendor = getLinkedVendor(this);

        if (attLinkedVendor == null)
            return;

        if (currentLinkedVendor == null)
            return;

        // 2. 번들에 linkedVendorItem 에 있는 attributeKey를 병합한다.
        currentLinkedVendor.setAttributeKey(attLinkedVendor.getAttributeKey());

    }

    // 이 함수 호출 후에 소유한 VO의 값들을 보장할 수 있다.
    private void postProcessQuantityBasedInfo() {
        // Runs before the indexing, so quantity is reset even when quantityBase is absent and the
        // method returns early.
        correctQuantity();

        if (!CollectionUtil.t(quantityBase)) {
            return;
        }

        // Null entries are skipped here, and negative quantities are skipped inside
        // setQuantityBaseVO, so only entries with a quantity of zero or more become lookup keys.
        for (SdpQuantityBaseVO quantityBaseItem : quantityBase) {
            if (quantityBaseItem == null) {
                continue;
            }

            setQuantityBaseVO(quantityBaseItem);
        }

    }

    /**
     * Post-processing for an item with no base item: attribute key, quantity reset with indexing,
     * and bundle prices taken from its own price. It leaves isCompleted untouched, so isLoading
     * stays true unless invalidOption or hasOptionDetails is set.
     */
    public void postProcessInfo(@NonNull final String defaultOptionAttribute) {

        setAttributeKey(defaultOptionAttribute);

        postProcessQuantityBasedInfo();

        // Passing this makes the item copy its own final prices into its bundle price fields.
        postProcessBundleInfo(this);
    }

    // 이 함수 호출 후에 소유한 VO의 값들을 보장할 수 없다. 베이스 VO를 받아서 갱신하도록  설계됨.
    public void postProcessInfo(@NonNull final String defaultOptionAttribute, @Nullable SdpVendorItemVO baseVO) {

        // Steps run in this order: attribute key, quantity and indexing on this item, bundle
        // prices and linked vendor key from baseVO, option name from baseVO, then completion. With
        // a null baseVO the two merges and the name step do nothing, yet the item is still marked
        // completed.
        setAttributeKey(defaultOptionAttribute);

        postProcessQuantityBasedInfo();

        // 번들 파싱에 필요한 정보가 있다면 파싱해준다.
        postProcessBundleInfo(baseVO);

        // 번들에 링크된 vendor 병합한다.
        postProcessLinkedVendor(baseVO);

        // optionPicker 에서 받은 옵션명(baseVO.optionName)을 이옵션명(this.optionName)에 반영한다.
        if (baseVO != null) {
            final String updatedOptionName = baseVO.getOptionName();

            // The base name replaces the current one only when StringUtil.t accepts it; otherwise
            // the existing optionName stays.
            if (StringUtil.t(updatedOptionName)) {
                this.optionName = updatedOptionName;
            }
        }

        // Runs whatever baseVO holds, so after this call isLoading is false.
        setCompleted(true);
    }

    /**
     * Negative quantities are dropped, and an entry whose quantity is already a key replaces the
     * earlier one. Example: entries with quantities 1, 2 and 1 leave key 1 pointing at the third
     * entry and key 2 at the second.
     */
    public void setQuantityBaseVO(@NonNull final SdpQuantityBaseVO sdpQuantityBaseVO) {
        if (sdpQuantityBaseVO.getQuantity() < 0) {
            return;
        }

        quantityBaseVOSparseArray.put(sdpQuantityBaseVO.getQuantity(), sdpQuantityBaseVO);
    }

    /**
     * Null when no entry was stored under that quantity, which covers every call made before
     * post-processing.
     */
    @Nullable
    public SdpQuantityBaseVO getQuantityBaseVO(final int quantity) {
        return this.quantityBaseVOSparseArray.get(quantity);
    }

    @Nullable
    public List<SdpQuantityBaseVO> getQuantityBase() {
        return quantityBase;
    }

    @Nullable
    public List<TextAttributeVO> getOptionStockStatus() {
        return optionStockStatus;
    }

    @Nullable
    public SdpTradeInVO getTradeInInfo() {
        return tradeInInfo;
    }

    public void setTradeInInfo(@Nullable SdpTradeInVO tradeInInfo) {
        this.tradeInInfo = tradeInInfo;
    }

    public boolean isHideStatusInfo() {
        return hideStatusInfo;
    }

    public void setHideStatusInfo(boolean hideStatusInfo) {
        this.hideStatusInfo = hideStatusInfo;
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
    public SdpWowBenefit getWowUserBenefit() {
        return null == atfRocketWowInfo ? null : atfRocketWowInfo.getUserBenefit();
    }

    @Nullable
    public SdpWowBenefit getWowProductBenefit() {
        return null == atfRocketWowInfo ? null : atfRocketWowInfo.getProductBenefit();
    }

    @Nullable
    public SdpWowPromotion getWowPromotion() {
        return null == atfRocketWowInfo ? null : atfRocketWowInfo.getWowPromotion();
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
    public MessageBoxVO getWowDiscountNudgeMessageBox() {
        return wowDiscountNudgeMessageBox;
    }

    @Nullable
    public SdpTextButtonWithImagesVO getWowDiscountNudgeTextButton() {
        return wowDiscountNudgeTextButton;
    }

    @Nullable
    public HandleBarWowBenefitInfo getHandleBarWowBenefitInfo() {
        return handleBarWowBenefitInfo;
    }

    public ExposedDiscountInfoVO getExposedDiscountInfo() {
        return exposedDiscountInfo;
    }

    public void setExposedDiscountInfo(ExposedDiscountInfoVO exposedDiscountInfo) {
        this.exposedDiscountInfo = exposedDiscountInfo;
    }

    @Nullable
    public TelcoInfoVO getTelcoInfo() {
        return telcoInfo;
    }

    public boolean isHideBaseAttribute() {
        return hideBaseAttribute;
    }

    @Nullable
    public List<WarrantyNudge> getWarrantyNudges() {
        return warrantyNudges;
    }

    public boolean isShowShareEGiftOnImage() {
        return showShareEGiftOnImage;
    }

    /**
     * When CollectionUtil.l accepts the current list, stores a new empty ArrayList and returns it,
     * so items that callers add stay on this object.
     */
    @NonNull
    public List<SdpResourceVO> getBannerList() {
        if (CollectionUtil.l(bannerList)) {
            bannerList = new ArrayList<>();
        }
        return bannerList;
    }

    @Nullable
    public MessageBoxVO getPurchaseQuantityLimitMessage() {
        return purchaseQuantityLimitMessage;
    }

    @Nullable
    public MessageBoxVO getOptionDetailsMessageBox() {
        return optionDetailsMessageBox;
    }

    @Nullable
    public MessageBoxVO getHandleBarMessageBox() {
        return handleBarMessageBox;
    }

    public void setHandleBarMessageBox(@Nullable MessageBoxVO handleBarMessageBox) {
        this.handleBarMessageBox = handleBarMessageBox;
    }

    public void setOptionDetailsMessageBox(@Nullable MessageBoxVO optionDetailsMessageBox) {
        this.optionDetailsMessageBox = optionDetailsMessageBox;
    }

    @Nullable
    public List<TextAttributeVO> getStockStatus() {
        return stockStatus;
    }

    @Nullable
    public List<TextAttributeVO> getRemainStock() {
        return remainStock;
    }

    public boolean isGiftCard() {
        return giftCard;
    }

    public void setGiftCard(boolean giftCard) {
        this.giftCard = giftCard;
    }

    @Nullable
    public EGiftInfoVO getEGiftInfo() {
        return eGiftInfo;
    }

    public int getSelectedSpeedTypeIndex() {
        return selectedSpeedTypeIndex;
    }

    public void setSelectedSpeedTypeIndex(int selectedSpeedTypeIndex) {
        this.selectedSpeedTypeIndex = selectedSpeedTypeIndex;
    }

    /**
     * Looks up the quantity entry for the current quantity, picks a handlebar entry by
     * selectedSpeedTypeIndex, and returns that entry's EGiftInfo. Example: with quantity 1 after
     * post-processing and a handlebar list of two, index 1 returns the second entry's value and
     * index 3 falls back to the first. Returns null when no entry exists for the quantity, such as
     * a sold-out item at quantity 0 with no key 0, or when CollectionUtil.t rejects the list.
     */
    @Nullable
    public EGiftInfoVO getCurrentHandlebarEGiftInfo() {
        final SdpQuantityBaseVO sdpQuantityBaseVO = getQuantityBaseVO(getQuantity());
        if (sdpQuantityBaseVO == null) {
            return null;
        }

        final List<SdpHandlebarDeliveryVO> handlebarDeliveryVOList = sdpQuantityBaseVO.getHandleBarList();
        if (CollectionUtil.t(handlebarDeliveryVOList)) {
            return selectedSpeedTypeIndex >= handlebarDeliveryVOList.size() ?
                    handlebarDeliveryVOList.get(0).getEGiftInfo() :
                    handlebarDeliveryVOList.get(selectedSpeedTypeIndex).getEGiftInfo();
        }

        return null;
    }

    @Nullable
    public SdpSellerInfoVO getSellerInfo() {
        return sellerInfo;
    }

    @Nullable
    public SdpResourceVO getStockBadge() {
        return stockBadge;
    }

    @Nullable
    public SdpSizeChartVO getSizeChart() {
        return sizeChart;
    }

    public void setSizeChart(@Nullable SdpSizeChartVO sizeChart) {
        this.sizeChart = sizeChart;
    }

    @Nullable
    public List<SdpWowBenefit> getTelcoBenefits() {
        return telcoBenefits;
    }

    @Nullable
    public SdpWowBenefit getOptionPickerBenefit() {
        return optionPickerBenefit;
    }

    @Nullable
    public LoggingVO getOptionPickerLogging() {
        return optionPickerLogging;
    }

    @Nullable
    public SdpSubstituteVO getSubstituteInfo() {
        return substituteInfo;
    }

    @Nullable
    public SdpBlockInfoVO getBlockInfo() {
        return blockInfo;
    }

    public boolean isLoser() {
        return loser;
    }

    @Nullable
    public BottomButtonVO getOptionPickerBottomButton() {
        return optionPickerBottomButton;
    }

    @Nullable
    public List<TextAttributeVO> getHandlebarStockStatus() {
        return handlebarStockStatus;
    }

    @Nullable
    public List<TextAttributeVO> getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(@Nullable List<TextAttributeVO> shippingFee) {
        this.shippingFee = shippingFee;
    }

    @Nullable
    public SdpCreditCardInstallmentVO getCreditCardInstallment() {
        return creditCardInstallment;
    }

    @Nullable
    public SdpPriceDropInfoVO getPriceDropInfo() {
        return priceDropInfo;
    }

    @Nullable
    public SdpTopSellingInfo getTopSellingInfo() {
        return topSellingInfo;
    }

    public void setTopSellingInfo(@Nullable SdpTopSellingInfo sdpTopSellingInfo) {
        this.topSellingInfo = sdpTopSellingInfo;
    }

    @Nullable
    public TireFitWidgetVO getTireFitWidget() {
        return tireFitWidget;
    }

    @Nullable
    public ImageVO getWowHomeFittingBadge() {
        return wowHomeFittingBadge;
    }

    @Nullable
    public SdpResourceVO getDeliveryBadgeImage() {
        return deliveryBadgeImage;
    }

    public void setDeliveryBadgeImage(@Nullable SdpResourceVO deliveryBadgeImage) {
        this.deliveryBadgeImage = deliveryBadgeImage;
    }

    @Nullable
    public SdpTopBrandInfoVO getBizBadge() {
        return bizBadge;
    }

    public void setBizBadge(@Nullable SdpTopBrandInfoVO bizBadge) {
        this.bizBadge = bizBadge;
    }

    @Nullable
    public SdpWowBenefit getBizBenefit() {
        return bizBenefit;
    }

    @Nullable
    public SdpImageDescription getDeliveryBadge() {
        return deliveryBadge;
    }

    @Nullable
    public SdpImageDescription getSalePriceDeliveryBadge() {
        return salePriceDeliveryBadge;
    }

    @Nullable
    public SdpPickInfoVO getPickInfo() {
        return pickInfo;
    }

    @Nullable
    public List<SdpPreOrderInfoVO> getPreOrderList() {
        return preOrderList;
    }

    @Nullable
    public List<TextAttributeVO> getImageOverlayMsg() {
        return imageOverlayMsg;
    }

    public void setImageOverlayMsg(@Nullable List<TextAttributeVO> imageOverlayMsg) {
        this.imageOverlayMsg = imageOverlayMsg;
    }

    /**
     * When StringUtil.o accepts the stored URL and CollectionUtil.t accepts images, takes the
     * first image's thumbnail and stores it if StringUtil.t accepts it. Once stored, the value is
     * returned as is on later calls, even if images change.
     */
    @Nullable
    public String getAtfImageUrl() {
        if (StringUtil.o(atfImgUrl) && CollectionUtil.t(images)) {
            final String thumbnailImageUrl = images.get(0).getThumbnail();

            if (StringUtil.t(thumbnailImageUrl)) {
                atfImgUrl = thumbnailImageUrl;
            }
        }

        return atfImgUrl;
    }

    /**
     * Works like getAtfImageUrl, but with the first image's option URL. setOptionImageUrl
     * overrides the stored value, and a stored value that StringUtil.o accepts lets the next read
     * refill it from images.
     */
    @Nullable
    public String getOptionImageUrl() {
        if (StringUtil.o(optionImgUrl) && CollectionUtil.t(images)) {
            final String oprionImageUrl = images.get(0).getOption();

            if (StringUtil.t(oprionImageUrl)) {
                optionImgUrl = oprionImageUrl;
            }
        }

        return optionImgUrl;
    }

    public void setOptionImageUrl(@Nullable String optionImgUrl) {
        this.optionImgUrl = optionImgUrl;
    }

    /*
        가격 단위, 기준 단위 가격 관련 텍스트
     */
    public void processUnitDiscountRate(@Nullable final List<TextAttributeVO> unitDiscountRate) {
        // Goes through getOptionListPrice, so an item with no option list price gets an empty one
        // that holds only this rate.
        getOptionListPrice().setUnitDiscountRate(unitDiscountRate);
    }

    @Nullable
    public List<SdpWowBenefit> getOptionTips() {
        return optionTips;
    }

    public void setOptionTips(@Nullable final List<SdpWowBenefit> optionTips) {
        this.optionTips = optionTips;
    }

    @Nullable
    public List<TextAttributeVO> getBundleOptionMsg() {
        return bundleOptionMsg;
    }

    public void setBundleOptionMsg(@Nullable final List<TextAttributeVO> bundleOptionMsg) {
        this.bundleOptionMsg = bundleOptionMsg;
    }

    @Nullable
    public BundleOptionVO getBundleOption() {
        return bundleOption;
    }

    @Nullable
    public WarrantyWidgetVO getWarrantyWidget() {
        return warrantyWidget;
    }

    @Nullable
    public FreshWholeSaleVO getFreshWholeSaleVO() {
        return freshWholeSaleInfo;
    }

    @Nullable
    public BottomButtonTooltipVO getBottomButtonTooltip() {
        return bottomButtonTooltip;
    }

    @Nullable
    public List<SdpAuthorVO> getAuthors() {
        return authors;
    }

    public int getSubscribeQuantity() {
        return subscribeQuantity;
    }

    public void setSubscribeQuantity(int subscribeQuantity) {
        this.subscribeQuantity = subscribeQuantity;
    }

    @Nullable
    public PriceExpressionDTO getOptionListSubscribePrice() {
        return optionListSubscribePrice;
    }

    @Nullable
    public ImageWithDescriptionVO getRetailGuarantee() {
        return retailGuarantee;
    }

    public void setRetailGuarantee(@Nullable final ImageWithDescriptionVO retailGuarantee) {
        this.retailGuarantee = retailGuarantee;
    }

    @Nullable
    public String getItemTitle() {
        return itemTitle;
    }

    /**
     * Public read of the flag that the two-argument postProcessInfo sets and isLoading checks.
     */
    public boolean isCompleted() {
        return isCompleted;
    }

    @Nullable
    public SdpSnsInfoVO getSubscribeInfo() {
        return subscribeInfo;
    }

    @Nullable
    public BadgeVO getAuthenticityClaimMessageBoxInfo() {
        return authenticityClaimMessageBoxInfo;
    }

    @Nullable
    public SdpCCIDInfoVO getCcidInfo() {
        return ccidInfo;
    }
}
