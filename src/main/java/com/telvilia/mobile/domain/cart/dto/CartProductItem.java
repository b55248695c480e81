/*
 * Holds the data for one row of a cart list: identifiers, prices in raw, currency and wrapper
 * forms, display texts, server-driven layout widgets, logging payloads, out-of-stock alternatives
 * and bundle children. Most accessors return their field unchanged, but a few derive values. The
 * view type is mapped from Type, the sale price prefers its money object over the raw long, the
 * deprecated price wrappers are built on demand and cached, and equality switches to the id pair
 * when both ids are positive. Transient fields are filled through setters after the item exists,
 * and nested enums and holders describe layout choices and button payloads.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.cart.CartBenefitPopupInfoVO;
import com.telvilia.mobile.common.dto.cart.SimilarItemRecommendationWidgetVO;
import com.telvilia.mobile.common.dto.i18n.CurrencyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.sdp.SdpBundleItemInfoVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeCarouselWidgetData;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeWidgetData;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity;
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository;
import com.telvilia.mobile.domain.cart.dto.vo.FreshQualityGuaranteeBadge;
import com.telvilia.mobile.domain.cart.dto.vo.MultiTypeExpressionVO;
import com.telvilia.mobile.domain.cart.dto.vo.SimilarItemsButtonVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One class models many kinds of cart row, not just products. Its Type also covers headers,
 * footers, dividers and widgets, and getCommonViewType turns that Type into the view type the list
 * renders. It implements CommonListEntity through that mapping and through getLoggingVO.
 */
public class CartProductItem extends CartItem implements CommonListEntity {
    /**
     * isAdultDisplayType is true only on an exact, case-sensitive match between displayType and
     * this constant; null or any other text gives false.
     */
    private static final String ADULT_DISPLAY_TYPE = "ADULT_ONLY";

    /**
     * 장바구니 아이템 식별자
     * */
    public long cartItemId;

    public boolean checked;

    /**
     * 할인 후 단일 가격
     * */
    private long salePrice;

    /**
     * 할인 및 부촉 적용 가격 포함 금액
     * */
    private long totalFinalPrice;

    /**
     * Cache for the deprecated getSalePriceWrapper. That getter overwrites it with whatever
     * PriceWrapper.newInstanceIfNotExist returns, and setSalePriceWrapper replaces it directly.
     */
    @Nullable
    private PriceWrapper salePriceWrapper;

    @Nullable
    private PriceWrapper totalFinalPriceWrapper;

    /**
     * When non-null, its amount wins over the raw salePrice in getSalePrice, so both can be set
     * without conflict.
     */
    @Nullable
    private CouMoneyVO salePriceStd;
    /**
     * Returned as-is by getTotalFinalPriceStd; unlike the sale price, no getter here falls back
     * from it to the raw totalFinalPrice.
     */
    @Nullable
    private CouMoneyVO totalFinalPriceStd;
    /**
     * Passed together with the raw salePrice into PriceWrapper.newInstanceIfNotExist whenever the
     * sale price wrapper is requested.
     */
    @Nullable
    private CurrencyVO i18nSalePrice;

    /**
     * Paired with the raw totalFinalPrice when getTotalFinalPriceWrapper builds or returns its
     * cached wrapper.
     */
    @Nullable
    private CurrencyVO i18nTotalFinalPrice;
    /**
     * 품절 여부
     * */
    private boolean oos;
    private boolean enabled;
    /**
     * 성인상품 여부
     */
    private boolean hasAdultBundleItem;

    private boolean restock;

    /**
     * Read only by isAdultDisplayType, which compares it against ADULT_DISPLAY_TYPE; no other
     * value of it has a meaning inside this class.
     */
    @Nullable
    private String displayType;
    @Nullable
    private List<TextAttributeVO> name;

    @Nullable
    private String scheme;

    /**
     * Read through isSaveForLaterItem; this class has no setter for it.
     */
    private boolean saveForLaterItem;
    /**
     * Public and not annotated for nullness, so callers should not assume it, or its buttonText,
     * is present.
     */
    public SaveToWishButton saveToWishButton;
    @Nullable
    private BadgeVO tagInfo;

    /**
     * 브랜드 이름
     */
    @Nullable
    public RdsTextViewVO titleAttributeText;

    /**
     * 이미지
     */
    @Nullable
    public ImageVO image;

    /**
     * 아이템 옵션정보 (색상, 종류,...)
     */
    @Nullable
    private String optionName;
    @Nullable
    private List<TextAttributeVO> priceDescription;

    /**
     * 배송배지 아이콘 - 무료배송 등 .
     * */
    @Nullable
    private CartProductItemDeliveryBadgeVO deliveryBadgeIcon;
    /**
     * 배송관련 문구 - 로켓배송, 무료배송, 유료배송
     */
    @Nullable
    public String deliveryBadgeType;
    /**
     * Boxed so that an unknown value stays null; isPremiumFresh returns that null unchanged, so
     * callers must not unbox it blindly.
     */
    @Nullable
    private Boolean isPremiumFresh;
    /**
     * Primitive, unlike isPremiumFresh, so an item that never sets it reads as false.
     */
    private boolean isPremiumGrocery;
    @Nullable
    private String premiumCategory;
    /**
     * 배송배지 아이콘 위치
     */
    @Nullable
    private DeliveryBadgePosition deliveryBadgePosition;
    /**
     * 재입고 버튼
     * */
    @Nullable
    public LoggingShell restockButton;
    /**
     * 삭제 버튼
     * */
    @Nullable
    public LoggingShell deleteButton;
    public boolean showDeleteImg;
    /**
     * 로깅
     * */
    @Nullable
    private LoggingVO logging;

    @Nullable
    public String inventoryUnit;
    @Nullable
    private LoggingVO overLimitWarningLogging;
    /**
     * 구매 한도 초과 경고 메시지를 담는다.
     */
    @Nullable
    private List<TextAttributeVO> overLimitWarningMessage;
    /**
     * 제품 정보
     * */
    public long productId;
    public long itemId;
    /**
     * vendorItemId and cartItemId together decide equals and hashCode once both are greater than
     * zero; with zero or negative ids the parent class's identity is used instead.
     */
    public long vendorItemId;
    public long vendorItemPackageId;
    /**
     * 판매자 ID
     * */
    @Nullable
    public String vendorId;
    /**
     * 판매자 이름
     * */
    @Nullable
    public RdsTextViewVO sellerName;
    /**
     * 판매자 로고
     * */
    @Nullable
    public ImageVO sellerLogo;
    /**
     * 판매자 링크
     * */
    @Nullable
    public String sellerLink;

    /**
     * 평점
     * */
    @Nullable
    public Double ratingAverage;
    /**
     * 리뷰 카운트 (문자열)
     * */
    @Nullable
    public String ratingCount;

    // 무료배송 쿠폰
    @Nullable
    private MessageBoxVO freeShippingCoupon;

    /**
     * 최대 가능한 재고
     * */
    public int possibleInventory;
    /**
     * 현재 구매 수량
     * */
    public int quantity;
    /**
     * 품절 로깅
     * */
    @Nullable
    public LoggingVO soldOutLogging;
    @Nullable
    private LoggingVO quantityGhostLog;
    /**
     * 구매 상태 관련 메시지 텍스트
     * e.g. '2개 이상 구매 가능합니다.', '서울/경기 지역만 배송'
     * */
    @Nullable
    private List<List<TextAttributeVO>> warningMessageList;
    /**
     * 가격 텍스트
     * */
    @Nullable
    private List<TextAttributeVO> totalFinalPriceText;
    /**
     * 가격 Rich Text
     * */
    @Nullable
    private List<RichTextItemVO<?>> totalFinalPriceRichText;
    /**
     * 원가 텍스트
     * */
    @Nullable
    private List<TextAttributeVO> totalOriginalPriceText;
    /**
     * 원가 Rich Text
     * */
    @Nullable
    private List<RichTextItemVO<?>> totalOriginalPriceRichText;
    /**
     * 총 원가 배지
     * */
    @Nullable
    private ImageVO totalOriginalPriceBadge;
    /**
     * 유통기한 텍스트
     * */
    @Nullable
    private String expiryDate;
    /**
     * 인기 대체 상품 컨테이너
     * */
    @Nullable
    private CartPopularAlternativeVO popularAlternative;
    /**
     * Logging payloads and widget data for the out-of-stock alternative area are public fields
     * written directly by callers, with no setters here.
     */
    @Nullable
    public LoggingVO oosAlternativeLogging;

    @Nullable
    public LoggingVO oosAlternativeSeeMoreLogging;
    @Nullable
    public CartAlternativeWidgetData oosAlternative;
    @Nullable
    public CartAlternativeCarouselWidgetData oosAlternativeCarouselData;
    public boolean oosAlternativeFlag;
    /**
     * isOosAlternativeV2GroupB compares this string with the name of
     * MiveLioAlternativeRepository.ViewType.CAROUSEL; null or any other text means false.
     */
    @Nullable
    public String oosAlternativeType;

    /**
     * 묶음 상품 정보
     * */
    public int itemIndex;
    /**
     * Bundle grouping is held both as plain ids here and as child rows in bundleItems, with an
     * optional bundleFooter row.
     */
    @Nullable
    public String bundleId;
    @Nullable
    private List<SdpBundleItemInfoVO> bundleOptions;
    public int sectionIndex;

    /**
     * Transient, so Java serialization, and serializers that honor the modifier, skip it. Within
     * this class only setImprovedAlternativeProduct writes it, so a freshly loaded item has it
     * null.
     */
    @Nullable
    private transient CartInterstitialProductEntity improvedAlternativeProduct;
    /**
     * Also transient and false by default; it turns true only through
     * setShowImprovedAlternativeAnimation.
     */
    private transient boolean showImprovedAlternativeAnimation = false;
    /**
     * 묶음 상품 Id
     * */
    @Nullable
    public String cartItemGroupId;

    /**
     * Both parent ids are transient and stay 0 until their setters run; nothing in this class
     * derives them from other fields.
     */
    private transient long parentVendorItemId;
    private transient long parentCartItemId;

    @Nullable
    private List<List<TextAttributeVO>> errorMessageList;

    @Nullable
    private String badgeType;
    /**
     * Transient layout value, 0 until setContentLeftMargin is called.
     */
    private transient int contentLeftMargin;

    @Nullable
    private FreshQualityGuaranteeBadge quantityGuaranteedBadge;

    /**
     * Nullable on purpose, and the two readers treat null differently: getType reports
     * CART_PRODUCT, while getCommonViewType reports NONE.
     */
    @Nullable
    protected Type type;

    /**
     * Transient, so it never arrives with the item's data and is attached later through
     * setCartPddItem.
     */
    @Nullable
    private transient CartPddItem cartPddItem;

    @Nullable
    private PddAreaStyle pddAreaStyle;
    //유통기한 prefix Icon
    @Nullable
    private ImageVO prefixIcon;
    @Nullable
    private CartCashBackVO cashBackInfo;
    @Nullable
    private CartBenefitPopupInfoVO benefitPopupInfo;
    @Nullable
    private List<TextAttributeVO> regionMark;
    @Nullable
    private List<TextAttributeVO> tradeInInfo;

    @Nullable
    private Boolean placePddBelowPrice;
    @Nullable
    private List<TextAttributeVO> productTypeLabel;
    @Nullable
    private List<TextAttributeVO> checkedStateDescription;

    @Nullable
    private ContainerButtonVO alternativeButton;

    @Nullable
    private ButtonVO directBuyButton;

    @Nullable
    private MultiTypeExpressionVO cartItemBenefitInfo;

    @Nullable
    private List<List<TextAttributeVO>> badgeTextList;

    @Nullable
    private UWidgetVO sduiPrice;

    @Nullable
    private Boolean showSduiPrice;

    @Nullable
    private UDynamicLayoutVO sduiRatingAndSocialProofFlexbox;

    @Nullable
    private UDynamicLayoutVO sduiCategoryFlexbox;

    @Nullable
    private UDynamicLayoutVO sduiNoticeMsgFlexbox;

    @Nullable
    private UWidgetVO sduiDeliveryBadge;

    @Nullable
    private RdsTextViewVO lowStockText;

    @Nullable
    private SimilarItemsButtonVO similarItemsButton;

    @Nullable
    private SimilarItemRecommendationWidgetVO similarItemRecommendationWidget;

    public boolean firstOos = false;
    public boolean firstPopularAlternativePreview = false;

    /**
     * Read through isValid; this class has no setter for it.
     */
    private boolean valid;

    @Nullable
    public ImageVO authenticityBadge;

    @Nullable
    private CartBundleItemFooterProductItem bundleFooter;
    /**
     * Child rows are instances of this same class, so a bundle row can nest its items.
     * setBundleItems stores the given list reference, and later changes to that list show through
     * here.
     */
    @Nullable
    private List<CartProductItem> bundleItems;

    private boolean alignCenterPriceArea;

    @Nullable
    private String rocketMarketType;

    @Nullable
    private FlexBoxVO ratingAndSocialProofFlexbox;

    @Nullable
    private FlexBoxVO categoryFlexbox;

    @Nullable
    private FlexBoxVO noticeMsgFlexbox;

    @Nullable
    private FlexBoxVO rocketMarketMessage;

    @Nullable
    private List<RichTextItemVO<?>> nameExpression;

    @Nullable
    private List<RichTextItemVO<?>> brandInfoText;
    @Nullable
    private MarginVO brandInfoTextMargin;
    @Nullable
    private RdsTextViewVO brandInfoTextView;

    @Nullable
    private List<RichTextItemVO<?>> installDeliveryCompany;

    @Nullable
    private List<RichTextItemVO<?>> priceLabelRichText;

    @Nullable
    private List<TextAttributeVO> cashReward;

    @Nullable
    private List<RichTextItemVO<?>> topNudgeText;
    @Nullable
    private List<RichTextItemVO<?>> middleNudgeText;
    @Nullable
    private List<RichTextItemVO<?>> bottomNudgeText;

    @Nullable
    private UDynamicLayoutVO changeOptionButton;

    public boolean enableTextAttributeBg = false;

    @Nullable
    private List<RichTextItemVO<?>> unitPriceBelowPriceArea;

    @Nullable
    public List<TagVO> promotionTagList;

    @Nullable
    private StyleVO style;

    /**
     * Starts at -1 rather than the int default of 0 and is public, so callers write it directly.
     */
    public int substituteItemCount = -1;

    @NonNull
    public List<ImageVO> alternativeImages = new ArrayList<>();

    /**
     * Same rule as alternativeImages: it starts empty and is public, so iteration needs no null
     * check unless someone assigns null.
     */
    @NonNull
    public List<CartInterstitialProductEntity> alternativeImagesDisplayItems = new ArrayList<>();

    public boolean blockOpenSdp = false;

    /* =============== primitive methods ================ */

    public boolean getAlignCenterPriceArea() {
        return alignCenterPriceArea;
    }

    @Nullable
    public ContainerButtonVO getAlternativeButton() {
        return alternativeButton;
    }

    @NonNull
    public List<List<TextAttributeVO>> getBadgeTextList() {
        if (badgeTextList == null) {
            badgeTextList = new ArrayList<>();
        }
        return badgeTextList;
    }

    @Nullable
    public String getBadgeType() {
        return badgeType;
    }

    @Nullable
    public List<RichTextItemVO<?>> getBottomNudgeText() {
        return bottomNudgeText;
    }

    @Nullable
    public List<RichTextItemVO<?>> getBrandInfoText() {
        return brandInfoText;
    }

    @Nullable
    public MarginVO getBrandInfoTextMargin() {
        return brandInfoTextMargin;
    }

    @Nullable
    public RdsTextViewVO getBrandInfoTextView() {
        return brandInfoTextView;
    }

    @Nullable
    public CartBundleItemFooterProductItem getBundleFooter() {
        return bundleFooter;
    }

    @Nullable
    public List<CartProductItem> getBundleItems() {
        return bundleItems;
    }

    @Nullable
    public List<SdpBundleItemInfoVO> getBundleOptions() {
        return bundleOptions;
    }

    @Nullable
    public CartBenefitPopupInfoVO getCartBenefitPopupInfoVO() { return benefitPopupInfo; }

    @Nullable
    public MultiTypeExpressionVO getCartItemBenefitInfo() {
        return cartItemBenefitInfo;
    }

    @Nullable
    public CartPddItem getCartPddItem() {
        return cartPddItem;
    }

    @Nullable
    public CartCashBackVO getCashBackInfo() {
        return cashBackInfo;
    }

    @Nullable
    public List<TextAttributeVO> getCashReward() {
        return cashReward;
    }

    @Nullable
    public FlexBoxVO getCategoryFlexbox() {
        return categoryFlexbox;
    }

    @Nullable
    public UDynamicLayoutVO getChangeOptionButton() {
        return changeOptionButton;
    }

    @Nullable
    public List<TextAttributeVO> getCheckedStateDescription() {
        return checkedStateDescription;
    }

    /**
     * Maps Type to the list's view type. A null type gives NONE, for example an item whose type
     * was never set. BUNDLE_ITEM gives CART_BUNDLE_ITEM.
     */
    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        if (type == null) {
            return CommonViewType.NONE;
        }
        // Only five Type constants have their own view type. Every other one, for example
        // BUY_LATER_ITEM, CART_ITEM_DIVIDER or UNKNOWN, breaks out of the switch and renders as
        // CART_PRODUCT.
        switch (type) {
            case BUNDLE_ITEM:
                return CommonViewType.CART_BUNDLE_ITEM;
            case SIMPLE_BUNDLE_ITEM:
                return CommonViewType.CART_SIMPLE_BUNDLE_ITEM;
            case CART_FREE_FRUIT_BOUGHT_ITEM:
                return CommonViewType.CART_FREE_FRUIT_BOUGHT_ITEM;
            case CART_FREE_SHIPPING_THRESHOLD_WIDGET:
                return CommonViewType.CART_FREE_SHIPPING_THRESHOLD_WIDGET;
            case CART_GHOST_WEBLOG_ITEM:
                return CommonViewType.CART_GHOST_WEBLOG_ITEM;
            default:
                break;
        }
        return CommonViewType.CART_PRODUCT;
    }

    public int getContentLeftMargin() {
        return contentLeftMargin;
    }

    @Nullable
    public CartProductItemDeliveryBadgeVO getDeliveryBadgeIcon() {
        return deliveryBadgeIcon;
    }

    /**
     * Never returns null: an unset position reads as DEFAULT, the same as an explicit DEFAULT.
     */
    @NonNull
    public DeliveryBadgePosition getDeliveryBadgePosition() {
        return deliveryBadgePosition == null ? DeliveryBadgePosition.DEFAULT : deliveryBadgePosition;
    }

    @Nullable
    public ButtonVO getDirectBuyButton() {
        return directBuyButton;
    }

    @Nullable
    public List<List<TextAttributeVO>> getErrorMessageList() {
        return errorMessageList;
    }

    @Nullable
    public String getExpiryDate() {
        return expiryDate;
    }

    @Nullable
    public MessageBoxVO getFreeShippingCoupon() {
        return freeShippingCoupon;
    }

    @Nullable
    public CartInterstitialProductEntity getImprovedAlternativeProduct() {
        return improvedAlternativeProduct;
    }

    @Nullable
    public List<RichTextItemVO<?>> getInstallDeliveryCompany() {
        return installDeliveryCompany;
    }

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    @Nullable
    public RdsTextViewVO getLowStockText() {
        return lowStockText;
    }

    @Nullable
    public List<RichTextItemVO<?>> getMiddleNudgeText() {
        return middleNudgeText;
    }

    @Nullable
    public List<TextAttributeVO> getName() {
        return name;
    }

    @Nullable
    public List<RichTextItemVO<?>> getNameExpression() {
        return nameExpression;
    }

    @Nullable
    public FlexBoxVO getNoticeMsgFlexbox() {
        return noticeMsgFlexbox;
    }

    @Nullable
    public String getOptionName() {
        return optionName;
    }

    /**
     * Backed by totalOriginalPriceText, which setOriginalPriceText writes; the rich-text form of
     * the original price is kept apart in totalOriginalPriceRichText.
     */
    @Nullable
    public List<TextAttributeVO> getOriginalPriceText() {
        return totalOriginalPriceText;
    }

    @Nullable
    public LoggingVO getOverLimitWarningLogging() {
        return overLimitWarningLogging;
    }

    @Nullable
    public List<TextAttributeVO> getOverLimitWarningMessage() {
        return overLimitWarningMessage;
    }

    public long getParentCartItemId() {
        return parentCartItemId;
    }

    public long getParentVendorItemId() {
        return parentVendorItemId;
    }

    @Nullable
    public PddAreaStyle getPddAreaStyle() {
        return pddAreaStyle;
    }

    @Nullable
    public Boolean getPlacePddBelowPrice() {
        return placePddBelowPrice;
    }

    @Nullable
    public CartPopularAlternativeVO getPopularAlternative() {
        return popularAlternative;
    }

    @Nullable
    public ImageVO getPrefixIcon() {
        return prefixIcon;
    }

    @Nullable
    public String getPremiumCategory() {
        return premiumCategory;
    }

    /**
     * Returns totalFinalPriceText, written by setPrice. The numeric total and its rich text are
     * separate fields.
     */
    @Nullable
    public List<TextAttributeVO> getPrice() {
        return totalFinalPriceText;
    }

    @Nullable
    public List<TextAttributeVO> getPriceDescription() {
        return priceDescription;
    }

    @Nullable
    public List<RichTextItemVO<?>> getPriceLabelRichText() {
        return priceLabelRichText;
    }

    @Nullable
    public List<TextAttributeVO> getProductTypeLabel() {
        return productTypeLabel;
    }

    @Nullable
    public LoggingVO getQuantityGhostLog() {
        return quantityGhostLog;
    }

    @Nullable
    public FreshQualityGuaranteeBadge getQuantityGuaranteedBadge() {
        return quantityGuaranteedBadge;
    }

    @Nullable
    public FlexBoxVO getRatingAndSocialProofFlexbox() {
        return ratingAndSocialProofFlexbox;
    }

    @Nullable
    public List<TextAttributeVO> getRegionMark() {
        return regionMark;
    }

    @Nullable
    public FlexBoxVO getRocketMarketMessage() {
        return rocketMarketMessage;
    }

    @Nullable
    public String getRocketMarketType() {
        return rocketMarketType;
    }

    /**
     * Prefers the money object. If salePriceStd holds an amount of 12900 and salePrice is 13000,
     * the result is 12900. With salePriceStd null, the result is 13000. The amount goes through
     * longValue(), so any fractional part is not kept.
     */
    public long getSalePrice() {
        return salePriceStd != null ? salePriceStd.amount().longValue() : salePrice;
    }

    @Nullable
    public CouMoneyVO getSalePriceStd() {
        return salePriceStd;
    }

    /**
     * Each call hands the cached wrapper, the raw salePrice and i18nSalePrice to
     * PriceWrapper.newInstanceIfNotExist and stores the result. The wrapper is therefore based on
     * the raw long, not on salePriceStd.
     */
    @Deprecated
    @NonNull
    public PriceWrapper getSalePriceWrapper() {
        salePriceWrapper = PriceWrapper.newInstanceIfNotExist(salePriceWrapper, salePrice, i18nSalePrice);
        return salePriceWrapper;
    }

    @Nullable
    public String getScheme() {
        return scheme;
    }

    @Nullable
    public UDynamicLayoutVO getSduiCategoryFlexbox() {
        return sduiCategoryFlexbox;
    }

    @Nullable
    public UWidgetVO getSduiDeliveryBadge() {
        return sduiDeliveryBadge;
    }

    @Nullable
    public UDynamicLayoutVO getSduiNoticeMsgFlexbox() {
        return sduiNoticeMsgFlexbox;
    }

    @Nullable
    public UWidgetVO getSduiPrice() {
        return sduiPrice;
    }

    @Nullable
    public UDynamicLayoutVO getSduiRatingAndSocialProofFlexbox() {
        return sduiRatingAndSocialProofFlexbox;
    }

    @Nullable
    public Boolean getShowSduiPrice() {
        return showSduiPrice;
    }

    @Nullable
    public SimilarItemRecommendationWidgetVO getSimilarItemRecommendationWidget() { return similarItemRecommendationWidget; }

    @Nullable
    public SimilarItemsButtonVO getSimilarItemsButton() { return similarItemsButton; }

    /**
     * Null-safe shortcut: with no similar-items button this returns null instead of throwing.
     */
    @Nullable
    public String getSimilarItemsButtonUrl() {
        return similarItemsButton != null ? similarItemsButton.getRequestUrl() : null;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    @Nullable
    public BadgeVO getTagInfo() {
        return tagInfo;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTopNudgeText() {
        return topNudgeText;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTotalFinalPriceRichText() {
        return totalFinalPriceRichText;
    }

    @Nullable
    public CouMoneyVO getTotalFinalPriceStd() {
        return totalFinalPriceStd;
    }

    /**
     * Same build-and-cache pattern as getSalePriceWrapper, fed by the raw totalFinalPrice and
     * i18nTotalFinalPrice.
     */
    @Deprecated
    @NonNull
    public PriceWrapper getTotalFinalPriceWrapper() {
        totalFinalPriceWrapper = PriceWrapper.newInstanceIfNotExist(totalFinalPriceWrapper, totalFinalPrice, i18nTotalFinalPrice);
        return totalFinalPriceWrapper;
    }

    @Nullable
    public ImageVO getTotalOriginalPriceBadge() {
        return totalOriginalPriceBadge;
    }

    @Nullable
    public List<RichTextItemVO<?>> getTotalOriginalPriceRichText() {
        return totalOriginalPriceRichText;
    }

    @Nullable
    public List<TextAttributeVO> getTradeInInfo() {
        return tradeInInfo;
    }

    /**
     * Never returns null; an unset type reads as CART_PRODUCT here, though getCommonViewType maps
     * the same state to NONE.
     */
    @NonNull
    public Type getType() {
        return this.type != null ? this.type : Type.CART_PRODUCT;
    }

    @Nullable
    public List<RichTextItemVO<?>> getUnitPriceBelowPriceArea() {
        return unitPriceBelowPriceArea;
    }

    @Nullable
    public List<List<TextAttributeVO>> getWarningMessageList() {
        return warningMessageList;
    }

    /**
     * True only when the badge, its image and a non-null, non-empty URL all exist. Each check
     * guards the call after it, so the chain cannot hit a null.
     */
    public boolean hasDeliveryBadgeIconUrl() {
        return deliveryBadgeIcon != null &&
                deliveryBadgeIcon.getImage()!=null &&
                !StringExtentionsKt.isNullOrEmpty(deliveryBadgeIcon.getImage().getUrl());
    }

    /**
     * The getClass comparison means an instance of a subclass never equals an instance of this
     * class, even with identical ids.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final CartProductItem that = (CartProductItem) obj;

        // With both ids positive on both sides, only the ids count. Two items with vendorItemId 5
        // and cartItemId 9 are equal even if their quantity or prices differ. If any of the four
        // ids is 0 or less, the parent class decides.
        if (this.vendorItemId > 0 && this.cartItemId > 0 && that.vendorItemId > 0 && that.cartItemId > 0) {
            return this.vendorItemId == that.vendorItemId && this.cartItemId == that.cartItemId;
        }

        return super.equals(obj);
    }

    /**
     * Looks only at this object's ids. When both are positive, Objects.hash combines cartItemId
     * then vendorItemId, and that order changes the value; otherwise the parent's hash is used.
     */
    @Override
    public int hashCode() {
        if (this.vendorItemId > 0 && this.cartItemId > 0) {
            return Objects.hash(this.cartItemId, this.vendorItemId);
        }

        return super.hashCode();
    }

    /**
     * Calling equals on the constant keeps a null displayType from throwing; it simply yields
     * false.
     */
    public boolean isAdultDisplayType() {
        return ADULT_DISPLAY_TYPE.equals(this.displayType);
    }

    public boolean isAlwaysExpanded() {
        return isAlwaysExpanded();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHasAdultBundleItem() {
        return hasAdultBundleItem;
    }

    public boolean isOos() {
        return oos;
    }

    /**
     * Constant-side equals makes a null oosAlternativeType return false. The result is boxed but
     * always non-null.
     */
    @NonNull
    public Boolean isOosAlternativeV2GroupB() {
        return MiveLioAlternativeRepository.ViewType.CAROUSEL.name().equals(this.oosAlternativeType);
    }

    @Nullable
    public Boolean isPremiumFresh() {
        return isPremiumFresh;
    }

    public boolean isPremiumGrocery() {
        return isPremiumGrocery;
    }



    public boolean isRestock() {
        return restock;
    }

    public boolean isSaveForLaterItem() {
        return saveForLaterItem;
    }

    public boolean isShowImprovedAlternativeAnimation() {
        return showImprovedAlternativeAnimation;
    }

    /**
     * Visibility depends only on the button object existing, not on any of its contents.
     */
    public boolean isSimilarButtonVisible() {
        return similarItemsButton != null;
    }

    /**
     * Stricter than isSimilarButtonVisible: the button must exist and also report the flag from
     * isRluxProduct.
     */
    public boolean isSimilarItemsRluxProduct() {
        return similarItemsButton != null && similarItemsButton.isRluxProduct();
    }

    public boolean isValid() {
        return valid;
    }

    /* =============== setter methods ================ */

    public void setBundleFooter(@Nullable CartBundleItemFooterProductItem bundleFooter) {
        this.bundleFooter = bundleFooter;
    }

    public void setBundleItems(@Nullable List<CartProductItem> bundleItems) {
        this.bundleItems = bundleItems;
    }

    public void setCartBenefitPopupInfoVO(@Nullable CartBenefitPopupInfoVO benefitPopupInfo) {
        this.benefitPopupInfo = benefitPopupInfo;
    }

    public void setCartPddItem(CartPddItem cartPddItem) {
        this.cartPddItem = cartPddItem;
    }

    public void setCashBackInfo(@Nullable CartCashBackVO cashBackInfo) {
        this.cashBackInfo = cashBackInfo;
    }

    public void setCashReward(@Nullable List<TextAttributeVO> cashReward) {
        this.cashReward = cashReward;
    }

    public void setCategoryFlexbox(@Nullable FlexBoxVO categoryFlexbox) {
        this.categoryFlexbox = categoryFlexbox;
    }

    public void setContentLeftMargin(int contentLeftMargin) {
        this.contentLeftMargin = contentLeftMargin;
    }

    /**
     * Writes the value isAdultDisplayType checks; the annotation marks this setter as opened up
     * for tests.
     */
    @VisibleForTesting
    public void setDisplayType(@Nullable String displayType) {
        this.displayType = displayType;
    }

    @VisibleForTesting
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @VisibleForTesting
    public void setHasAdultBundleItem(boolean hasAdultBundleItem) {
        this.hasAdultBundleItem = hasAdultBundleItem;
    }

    public void setI18nSalePrice(@Nullable CurrencyVO i18nSalePrice) {
        this.i18nSalePrice = i18nSalePrice;
    }

    public void setI18nTotalFinalPrice(@Nullable CurrencyVO i18nTotalFinalPrice) {
        this.i18nTotalFinalPrice = i18nTotalFinalPrice;
    }

    public void setImprovedAlternativeProduct(@Nullable CartInterstitialProductEntity improvedAlternativeProduct) {
        this.improvedAlternativeProduct = improvedAlternativeProduct;
    }

    /**
     * Stores what getLoggingVO, the CommonListEntity accessor, returns.
     */
    public void setLoggingVO(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    @VisibleForTesting
    public void setName(@Nullable List<TextAttributeVO> name) {
        this.name = name;
    }

    @VisibleForTesting
    public void setOos(boolean oos) {
        this.oos = oos;
    }

    /**
     * Writes the field read by getOriginalPriceText, not the rich-text original price.
     */
    public void setOriginalPriceText(@Nullable List<TextAttributeVO> totalOriginalPriceText) {
        this.totalOriginalPriceText = totalOriginalPriceText;
    }

    public void setOverLimitWarningLogging(@Nullable LoggingVO overLimitWarningLogging) {
        this.overLimitWarningLogging = overLimitWarningLogging;
    }

    public void setOverLimitWarningMessage(@Nullable List<TextAttributeVO> overLimitWarningMessage) {
        this.overLimitWarningMessage = overLimitWarningMessage;
    }

    /**
     * Stores the transient parent link. No other member here reads it besides its getter.
     */
    public void setParentCartItemId(long parentCartItemId) {
        this.parentCartItemId = parentCartItemId;
    }

    public void setParentVendorItemId(long parentVendorItemId) {
        this.parentVendorItemId = parentVendorItemId;
    }

    public void setPlacePddBelowPrice(@Nullable Boolean placePddBelowPrice) {
        this.placePddBelowPrice = placePddBelowPrice;
    }

    public void setPopularAlternative(@Nullable CartPopularAlternativeVO popularAlternative) {
        this.popularAlternative = popularAlternative;
    }

    /**
     * A null argument is kept as null, so isPremiumFresh can go back to reporting unknown.
     */
    public void setPremiumFresh(@Nullable Boolean premiumFresh) {
        isPremiumFresh = premiumFresh;
    }

    /**
     * Writes totalFinalPriceText, the field getPrice returns; the numeric totalFinalPrice is
     * untouched.
     */
    public void setPrice(@Nullable List<TextAttributeVO> totalFinalPriceText) {
        this.totalFinalPriceText = totalFinalPriceText;
    }

    public void setPriceLabelRichText(@Nullable List<RichTextItemVO<?>> priceLabelRichText) {
        this.priceLabelRichText = priceLabelRichText;
    }

    public void setProductTypeLabel(@Nullable List<TextAttributeVO> productTypeLabel) {
        this.productTypeLabel = productTypeLabel;
    }

    public void setQuantityGuaranteedBadge(@Nullable FreshQualityGuaranteeBadge quantityGuaranteedBadge) {
        this.quantityGuaranteedBadge = quantityGuaranteedBadge;
    }

    public void setRegionMark(@Nullable List<TextAttributeVO> regionMark) {
        this.regionMark = regionMark;
    }

    /**
     * Has no visible effect on getSalePrice while salePriceStd is non-null, because that getter
     * prefers salePriceStd. It still feeds getSalePriceWrapper.
     */
    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Passing null makes getSalePrice fall back to the raw salePrice.
     */
    public void setSalePriceStd(@Nullable CouMoneyVO salePriceStd) {
        this.salePriceStd = salePriceStd;
    }

    @Deprecated
    public void setSalePriceWrapper(@NonNull PriceWrapper salePriceWrapper) {
        this.salePriceWrapper = salePriceWrapper;
    }

    @VisibleForTesting
    public void setScheme(@Nullable String scheme) {
        this.scheme = scheme;
    }

    public void setSduiCategoryFlexbox(@Nullable UDynamicLayoutVO sduiCategoryFlexbox) {
        this.sduiCategoryFlexbox = sduiCategoryFlexbox;
    }

    public void setSduiPrice(@Nullable UWidgetVO sduiPrice) {
        this.sduiPrice = sduiPrice;
    }

    public void setShowImprovedAlternativeAnimation(boolean showImprovedAlternativeAnimation) {
        this.showImprovedAlternativeAnimation = showImprovedAlternativeAnimation;
    }

    public void setShowSduiPrice(@Nullable Boolean showSduiPrice) {
        this.showSduiPrice = showSduiPrice;
    }

    public void setSimilarItemRecommendationWidget(@Nullable SimilarItemRecommendationWidgetVO similarItemRecommendationWidget) { this.similarItemRecommendationWidget = similarItemRecommendationWidget; }

    /**
     * Feeds only getTotalFinalPriceWrapper; there is no numeric getter for this value in this
     * class.
     */
    public void setTotalFinalPrice(long totalFinalPrice) {
        this.totalFinalPrice = totalFinalPrice;
    }

    public void setTotalFinalPriceRichText(@Nullable List<RichTextItemVO<?>> totalFinalPriceRichText) {
        this.totalFinalPriceRichText = totalFinalPriceRichText;
    }

    public void setTotalFinalPriceStd(@Nullable CouMoneyVO totalFinalPriceStd) {
        this.totalFinalPriceStd = totalFinalPriceStd;
    }

    @Deprecated
    public void setTotalFinalPriceWrapper(@NonNull PriceWrapper totalFinalPriceWrapper) {
        this.totalFinalPriceWrapper = totalFinalPriceWrapper;
    }

    public void setTotalOriginalPriceRichText(@Nullable List<RichTextItemVO<?>> totalOriginalPriceRichText) {
        this.totalOriginalPriceRichText = totalOriginalPriceRichText;
    }

    public void setTradeInInfo(@Nullable List<TextAttributeVO> tradeInInfo) {
        this.tradeInInfo = tradeInInfo;
    }

    /**
     * Accepts null even though the parameter is not annotated. Afterwards getType reports
     * CART_PRODUCT and getCommonViewType reports NONE.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public void setUnitPriceBelowPriceArea(@Nullable List<RichTextItemVO<?>> unitPriceBelowPriceArea) {
        this.unitPriceBelowPriceArea = unitPriceBelowPriceArea;
    }

    /**
     * Row kinds this item can stand for. Only BUNDLE_ITEM, SIMPLE_BUNDLE_ITEM,
     * CART_FREE_FRUIT_BOUGHT_ITEM, CART_FREE_SHIPPING_THRESHOLD_WIDGET and CART_GHOST_WEBLOG_ITEM
     * change the view type. Telling the rest apart from a plain product needs getType.
     */
    public enum Type {
        EMPTY_CART_PRODUCT_ITEM,
        BUY_LATER_HEADER,
        BUY_LATER_ITEM,
        CART_ITEM_FOOTER,
        CART_FREE_SHIPPING_THRESHOLD_WIDGET,
        BUY_LATER_MANAGE_ALL,
        CART_ITEM_DIVIDER,
        CART_PRODUCT,
        CART_FREE_FRUIT_BOUGHT_ITEM,
        BUNDLE_ITEM,
        SIMPLE_BUNDLE_ITEM,
        BUNDLE_ITEM_FOOTER,
        SAVE_FOR_LATER_ITEM,
        CART_GHOST_WEBLOG_ITEM,
        UNKNOWN
    }

    /**
     * DEFAULT doubles as the fallback that getDeliveryBadgePosition returns when no position was
     * set.
     */
    public enum DeliveryBadgePosition {
        DEFAULT,
        UNDER_PDD
    }

    /**
     * Returned as-is by getPddAreaStyle, with no fallback, so a missing style reaches callers as
     * null.
     */
    public enum PddAreaStyle {
        BOTTOM_PDD,
        BOTTOM_PDD_WITH_BADGE
    }

    /**
     * Wraps one nullable LoggingVO. The restockButton and deleteButton fields use it, so each of
     * those buttons carries only its logging payload.
     */
    public static class LoggingShell implements DTO {
        @Nullable
        private LoggingVO logging;

        @Nullable
        public LoggingVO getLogging() {
            return logging;
        }

        public void setLogging(@Nullable LoggingVO logging) {
            this.logging = logging;
        }
    }

    /**
     * Carries only the button's text attributes. The public list may be null or empty, and nothing
     * here checks it.
     */
    public static class SaveToWishButton implements VO {
        public List<TextAttributeVO> buttonText;
    }
}
