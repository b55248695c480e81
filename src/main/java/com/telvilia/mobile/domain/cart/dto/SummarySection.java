/*
 * Holds the data for the cart's price summary section: display text lists, rich text, message
 * boxes, flex boxes, logging payloads and raw price amounts, most of them nullable. The section
 * reports itself to its container as a single CART_SUMMARY entry through the two CartSection
 * overrides. copyValue moves state from one instance to another by assigning field references, so
 * both instances end up sharing the same list and object values. Each price amount is kept as a
 * raw long beside a CurrencyVO, a PriceWrapper and a CouMoneyVO. The deprecated wrapper getters
 * build the PriceWrapper on first use from the long and the CurrencyVO, and then keep it in the
 * field.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.common.dto.i18n.CurrencyVO;
import com.telvilia.mobile.common.dto.i18n.PriceWrapper;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartCarrotBannerVO;
import com.telvilia.mobile.domain.cart.dto.vo.TotalSalePriceTitleVO;

import java.util.List;
import java.util.Map;

/**
 * Every field except the primitives may be null, so callers check before use. The only accessors
 * that never return null are getFooterDividerStyle, which substitutes a default, and the
 * deprecated wrapper getters, which build a value when none is stored.
 */
public class SummarySection extends CartSection {

    /**
     * getFooterDividerStyle maps a null field to MEDIUM, so SMALL is returned only when the field
     * actually holds SMALL.
     */
    public enum FooterDividerStyle {SMALL, MEDIUM}

    @Nullable
    private LoggingVO cartPriceSummaryLogging;

    /**
     * Public primitive that starts false. copyValue does not assign it, so a target keeps its own
     * value across a copy.
     */
    public boolean hidePriceHandleBar;
    /**
     * Starts false. It changes only through setContainCcid or copyValue, and is read back through
     * isContainCcid().
     */
    private boolean isContainCcid = false;

    @Nullable
    public TotalCcidDiscount totalCcidDiscount;

    @Nullable
    public List<TextAttributeVO> totalSalePrice;

    @Nullable
    public List<TextAttributeVO> popOutTitle;

    @Nullable
    public List<TextAttributeVO> totalSalePriceWithInstantDiscount;
    @Nullable
    public List<TextAttributeVO> totalSalePriceWithInstantDiscountDesc;

    @Nullable
    public List<TextAttributeVO> totalCouponDiscountPrice;
    @Nullable
    public List<RichTextItemVO<?>> totalCouponDiscountPriceSubDesc;
    @Nullable
    public String totalCouponDiscountTitle;

    @Nullable
    public List<RichTextItemVO<?>> totalAppleCareServicesPriceDesc;
    @Nullable
    public List<TextAttributeVO> totalAppleCareServicesPrice;
    @Nullable
    public ImageVO totalAppleCareServicesPrefixIcon;

    @Nullable
    public LoggingVO summaryPopupLog;

    @Nullable
    public List<TextAttributeVO> totalInstantDiscountDesc;
    @Nullable
    public List<TextAttributeVO> totalInstantDiscount;

    @Nullable
    public List<TextAttributeVO> totalShippingFee;
    @Nullable
    public ImageVO totalShippingFeeIcon;
    @Nullable
    public String totalShippingFeeBackground;

    @Nullable
    public List<TextAttributeVO> totalOrderPrice;
    @Nullable
    public List<TextAttributeVO> totalOrderPriceHandleBar;
    @Nullable
    public List<TextAttributeVO> totalCouponDiscountPriceHandleBar;
    /**
     * This field and the three after it hold one amount in four forms: the raw long, its
     * CurrencyVO, a lazily built PriceWrapper and a CouMoneyVO. getTotalOrderPriceValueWrapper
     * combines the first two into the third.
     */
    private long totalOrderPriceValue;
    @Nullable
    private CurrencyVO i18nTotalOrderPriceValue;
    @Nullable
    private PriceWrapper totalOrderPriceValueWrapper;
    @Nullable
    private CouMoneyVO totalOrderPriceValueStd;

    /**
     * Same four-form layout as the order price. setTotalBundleDiscountValue is the one setter in
     * this class that also pushes the new long into the matching wrapper.
     */
    private long totalBundleDiscountValue; // 번들 할인
    @Nullable
    private CurrencyVO i18nTotalBundleDiscountValue;
    @Nullable
    private PriceWrapper totalBundleDiscountValueWrapper;
    @Nullable
    private CouMoneyVO totalBundleDiscountValueStd;

    /**
     * Sale price group. Its currency field is named i18nTotalSalePrice rather than following the
     * ...Value pattern of the other groups, and getTotalSalePriceValueWrapper pairs it with this
     * long.
     */
    private long totalSalePriceValue;
    @Nullable
    private CurrencyVO i18nTotalSalePrice;
    @Nullable
    private PriceWrapper totalSalePriceValueWrapper;
    @Nullable
    private CouMoneyVO totalSalePriceValueStd;

    /**
     * Instant discount group, combined the same way by getTotalInstantDiscountPriceValueWrapper.
     */
    private long totalInstantDiscountPriceValue;
    @Nullable
    private CurrencyVO i18nTotalInstantDiscountPriceValue;
    @Nullable
    private PriceWrapper totalInstantDiscountPriceValueWrapper;
    @Nullable
    private CouMoneyVO totalInstantDiscountPriceValueStd;

    @Nullable
    public List<TextAttributeVO> totalCcidPrice;
    @Nullable
    public List<TextAttributeVO> totalBundleDiscount;
    @Nullable
    public List<TextAttributeVO> checkoutButtonTitle;
    @Nullable
    public MessageBoxVO wowFloatingMessageBox;
    @Nullable
    public WowPreviewDiscountVO wowPreviewDiscount;

    @Nullable
    private TotalSalePriceTitleVO totalSalePriceTitle;

    @Nullable
    public ContainerButtonVO excludeCheckoutButton;

    @Nullable
    public LoggingVO popupLogging;
    @Nullable
    public WowSignUpNudgeWithCashBackVO wowAdditionalCashback;
    /**
     * Mutable flags kept on the model object itself. copyValue carries both cashback Expanded
     * flags and isExpandedWowPreviewNudgeInSummarySection, but not the two LogSent impression
     * flags, so a target keeps its own impression record.
     */
    public boolean isExpandedCashBackNudgeInSummarySection = false;
    public boolean isExpandedCashBackNudgeInSummaryPopOut = false;
    public boolean isLogSentCashBackNudgeImpressionInSummarySection = false;
    public boolean isLogSentCashBackNudgeImpressionInSummaryPopOut = false;
    public boolean isExpandedWowPreviewNudgeInSummarySection = false;

    @Nullable
    private List<TextAttributeVO> totalShippingFeeDiscount;
    @Nullable
    private List<TextAttributeVO> totalHeavyShippingFee;
    @Nullable
    private SummaryWeight weightShippingPolicy;
    @Nullable
    private List<TextAttributeVO> freeDelivery;
    @Nullable
    private MessageBoxVO freeDeliveryMessage;
    @Nullable
    private MessageBoxVO freeRetailDeliveryMessage;
    /**
     * Read by checkShippingPolicy, which reports whether every part this policy needs is present.
     */
    @Nullable
    private DeliveryFeePolicyDTO shippingPolicy;
    @Nullable
    private CartToolTipVO ccidTooltip;
    @Nullable
    private LoggingVO ccidTooltipLogging;
    @Nullable
    private CartCcidNudgeInfo ccidNudgeInfo;
    @Nullable
    private CartFloatingTimerMessageBoxVO  couponAppliedMessageBox;
    @Nullable
    private CartCarrotBannerVO carrotBanner;
    @Nullable
    private List<TextAttributeVO> selectAllCheckBoxText;
    @Nullable
    private List<RichTextItemVO<?>> ccidDescription;
    @Nullable
    private List<RichTextItemVO<?>> ccidPriceText;

    @Nullable
    public FlexBoxVO deliveryFeeFlexbox;

    @Nullable
    private LoggingVO totalOrderPriceLogging;

    @Nullable
    private FreeInstallmentCheckInfoVO freeInstallmentCheckInfo;

    @Nullable
    private FlexBoxVO totalPriceSummaryFlexBox;

    @Nullable
    private FlexBoxVO freeInstallmentFlexbox;

    @Nullable
    private MessageBoxVO rdsMessageBox;

    @Nullable
    private CartNudgeCheckBoxVO totalShippingFeeCheckBoxNudge;
    @Nullable
    private CartDeliveryBenefitNudgeVO totalShippingFeeNudge;

    /**
     * Both maps are keyed by String, and the second nests one map inside another. copyValue does
     * not assign either map, so a target keeps whatever maps it already held.
     */
    @Nullable
    private Map<String, ShippingInfoVO> shippingInfo;
    @Nullable
    private Map<String, Map<String, ShippingInfoVO>> bundleItemsShippingInfo;

    @Nullable
    private SelectedItemPreviewVO selectedItemPreview;

    @Nullable
    public CartWowDiscountBottomSheetVO previewDiscountDetails;

    /**
     * Stays null unless copyValue assigns it. The getter then falls back to MEDIUM.
     */
    @Nullable
    private FooterDividerStyle footerDividerStyle;

    /**
     * Primitive flag, false by default, exposed through hasPreviewImgList() and carried over by
     * copyValue.
     */
    private boolean hasPreviewImgList;

    /**
     * Copies the summary values of source into target.
     *
     * @param source source
     * @param target target
     */
    public static void copyValue(@NonNull SummarySection source, @NonNull SummarySection target) {
        // for summary
        target.cartPriceSummaryLogging = source.cartPriceSummaryLogging;
        // Each line assigns a reference, not a deep copy, so source and target share the same
        // lists, maps and VO objects afterwards. Mutating one of them through either section shows
        // up in both. Fields not named in this method keep the target's existing values.
        target.isContainCcid = source.isContainCcid;
        target.totalCcidDiscount = source.totalCcidDiscount;
        target.totalSalePrice = source.totalSalePrice;
        target.popOutTitle = source.popOutTitle;
        target.totalSalePriceWithInstantDiscount = source.totalSalePriceWithInstantDiscount;
        target.totalSalePriceWithInstantDiscountDesc = source.totalSalePriceWithInstantDiscountDesc;

        target.totalCouponDiscountPrice = source.totalCouponDiscountPrice;
        target.totalCouponDiscountPriceSubDesc = source.totalCouponDiscountPriceSubDesc;
        target.totalCouponDiscountTitle = source.totalCouponDiscountTitle;

        target.totalAppleCareServicesPriceDesc = source.totalAppleCareServicesPriceDesc;
        target.totalAppleCareServicesPrice = source.totalAppleCareServicesPrice;
        target.totalAppleCareServicesPrefixIcon = source.totalAppleCareServicesPrefixIcon;
        target.summaryPopupLog = source.summaryPopupLog;
        target.totalInstantDiscountDesc = source.totalInstantDiscountDesc;
        target.totalInstantDiscount = source.totalInstantDiscount;
        target.totalShippingFee = source.totalShippingFee;
        target.totalShippingFeeIcon = source.totalShippingFeeIcon;
        target.totalShippingFeeBackground = source.totalShippingFeeBackground;
        target.totalOrderPrice = source.totalOrderPrice;
        target.totalOrderPriceHandleBar = source.totalOrderPriceHandleBar;
        target.totalCouponDiscountPriceHandleBar = source.totalCouponDiscountPriceHandleBar;
        // The raw longs are copied alongside their CurrencyVO and PriceWrapper. That way the
        // target's deprecated wrapper getters combine values that came from the same source, not a
        // mix of source and target.
        target.totalOrderPriceValue = source.totalOrderPriceValue;
        target.i18nTotalOrderPriceValue = source.i18nTotalOrderPriceValue;
        target.totalOrderPriceValueWrapper = source.totalOrderPriceValueWrapper;
        target.totalOrderPriceValueStd = source.totalOrderPriceValueStd;
        target.totalBundleDiscountValue = source.totalBundleDiscountValue;
        target.i18nTotalBundleDiscountValue = source.i18nTotalBundleDiscountValue;
        target.totalBundleDiscountValueWrapper = source.totalBundleDiscountValueWrapper;
        target.totalBundleDiscountValueStd = source.totalBundleDiscountValueStd;

        target.totalSalePriceValue = source.totalSalePriceValue;
        target.i18nTotalSalePrice = source.i18nTotalSalePrice;
        target.totalSalePriceValueWrapper = source.totalSalePriceValueWrapper;
        target.totalSalePriceValueStd = source.totalSalePriceValueStd;
        target.totalCcidPrice = source.totalCcidPrice;
        target.totalBundleDiscount = source.totalBundleDiscount;
        target.checkoutButtonTitle = source.checkoutButtonTitle;
        target.popupLogging = source.popupLogging;

        target.wowAdditionalCashback = source.wowAdditionalCashback;
        target.isExpandedCashBackNudgeInSummarySection = source.isExpandedCashBackNudgeInSummarySection;
        target.isExpandedCashBackNudgeInSummaryPopOut = source.isExpandedCashBackNudgeInSummaryPopOut;

        target.totalShippingFeeDiscount = source.totalShippingFeeDiscount;
        target.totalHeavyShippingFee = source.totalHeavyShippingFee;
        target.weightShippingPolicy = source.weightShippingPolicy;
        target.freeDelivery = source.freeDelivery;
        target.freeDeliveryMessage = source.freeDeliveryMessage;
        target.freeRetailDeliveryMessage = source.freeRetailDeliveryMessage;
        target.shippingPolicy = source.shippingPolicy;
        target.ccidTooltip = source.ccidTooltip;
        target.ccidTooltipLogging = source.ccidTooltipLogging;
        target.ccidNudgeInfo = source.ccidNudgeInfo;
        target.selectedItemPreview = source.selectedItemPreview;
        target.wowPreviewDiscount = source.wowPreviewDiscount;
        target.wowFloatingMessageBox = source.wowFloatingMessageBox;
        target.previewDiscountDetails = source.previewDiscountDetails;
        target.isExpandedWowPreviewNudgeInSummarySection = source.isExpandedWowPreviewNudgeInSummarySection;

        target.couponAppliedMessageBox = source.couponAppliedMessageBox;
        target.carrotBanner = source.carrotBanner;
        target.selectAllCheckBoxText = source.selectAllCheckBoxText;
        target.ccidDescription = source.ccidDescription;
        target.ccidPriceText = source.ccidPriceText;
        target.deliveryFeeFlexbox = source.deliveryFeeFlexbox;

        // Whether this assignment runs is up to FeatureControl.createFeature, which receives it as
        // a lambda. If the lambda is not run, the target keeps its own footerDividerStyle, and a
        // null there still reads as MEDIUM.
        FeatureControl.createFeature("ECFS-87567", () -> target.footerDividerStyle = source.footerDividerStyle);

        target.rdsMessageBox = source.rdsMessageBox;
        // Copied together with selectedItemPreview above, so the preview data and its image flag
        // come from the same source.
        target.hasPreviewImgList = source.hasPreviewImgList;

        // Total Shipping fee
        target.totalShippingFeeCheckBoxNudge = source.totalShippingFeeCheckBoxNudge;
        target.totalShippingFeeNudge = source.totalShippingFeeNudge;

        target.totalPriceSummaryFlexBox = source.totalPriceSummaryFlexBox;
        target.freeInstallmentFlexbox =source.freeInstallmentFlexbox;
        target.totalOrderPriceLogging = source.totalOrderPriceLogging;
        target.freeInstallmentCheckInfo = source.freeInstallmentCheckInfo;
    }

    /**
     * Returns false at once for a null policy. Otherwise it requires the title, content, title fee
     * and title price all to be non-null, and the contents list to be non-null and non-empty.
     */
    public boolean checkShippingPolicy() {
        if (shippingPolicy == null) {
            return false;
        }

        // The && chain short-circuits left to right, so size() is reached only after getContents()
        // is known to be non-null. For example, a policy with all four titles set but an empty
        // contents list gives size() == 0 and returns false.
        return shippingPolicy.getTitle() != null && shippingPolicy.getContent() != null && shippingPolicy.getTitleFee() != null
                && shippingPolicy.getTitlePrice() != null && shippingPolicy.getContents() != null && shippingPolicy.getContents().size() > 0;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // The fixed view type lets the container treat every SummarySection the same way, whatever
        // its fields contain.
        return CommonViewType.CART_SUMMARY;
    }

    @Override
    public int getNumberOfItems() {
        // Reports a constant count of 1 no matter how many price lines or messages are filled in.
        return 1;
    }

    @Nullable
    public Map<String, Map<String, ShippingInfoVO>> getBundleItemsShippingInfo() {
        return bundleItemsShippingInfo;
    }

    @Nullable
    public CartCarrotBannerVO getCarrotBanner() {
        return carrotBanner;
    }

    @Nullable
    public LoggingVO getCartPriceSummaryLogging() {
        return cartPriceSummaryLogging;
    }

    @Nullable
    public List<RichTextItemVO<?>> getCcidDescription() {
        return ccidDescription;
    }

    @Nullable
    public CartCcidNudgeInfo getCcidNudgeInfo() {
        return ccidNudgeInfo;
    }

    @Nullable
    public List<RichTextItemVO<?>> getCcidPriceText() {
        return ccidPriceText;
    }

    @Nullable
    public CartToolTipVO getCcidTooltip() {
        return ccidTooltip;
    }

    @Nullable
    public LoggingVO getCcidTooltipLogging() {
        return ccidTooltipLogging;
    }

    @Nullable
    public CartFloatingTimerMessageBoxVO getCouponAppliedMessageBox() {
        return couponAppliedMessageBox;
    }

    @NonNull
    public FooterDividerStyle getFooterDividerStyle() {
        // Null-safe read: for example, a field left null by a copy gives MEDIUM, while a field
        // holding SMALL gives SMALL.
        return footerDividerStyle == null ? FooterDividerStyle.MEDIUM : footerDividerStyle;
    }

    @Nullable
    public List<TextAttributeVO> getFreeDelivery() {
        return freeDelivery;
    }
    @Nullable
    public MessageBoxVO getFreeDeliveryMessage() {
        return freeDeliveryMessage;
    }
    @Nullable
    public FreeInstallmentCheckInfoVO getFreeInstallmentCheckInfo() {
        return freeInstallmentCheckInfo;
    }
    @Nullable
    public FlexBoxVO getFreeInstallmentFlexbox() {
        return freeInstallmentFlexbox;
    }
    @Nullable
    public MessageBoxVO getFreeRetailDeliveryMessage() {
        return freeRetailDeliveryMessage;
    }

    @Nullable
    public CartWowDiscountBottomSheetVO getPreviewDiscountDetails() {
        return previewDiscountDetails;
    }

    @Nullable
    public MessageBoxVO getRdsMessageBox() {
        return rdsMessageBox;
    }

    @Nullable
    public List<TextAttributeVO> getSelectAllCheckBoxText() {
        return selectAllCheckBoxText;
    }

    @Nullable
    public SelectedItemPreviewVO getSelectedItemPreview() {
        return selectedItemPreview;
    }

    @Nullable
    public Map<String, ShippingInfoVO> getShippingInfo() {
        return shippingInfo;
    }

    @Nullable
    public DeliveryFeePolicyDTO getShippingPolicy() {
        return shippingPolicy;
    }

    @Nullable
    public CouMoneyVO getTotalBundleDiscountValueStd() {
        return totalBundleDiscountValueStd;
    }

    @NonNull
    @Deprecated
    public PriceWrapper getTotalBundleDiscountValueWrapper() {
        // Passes the stored wrapper, the raw bundle discount and its CurrencyVO to
        // PriceWrapper.newInstanceIfNotExist, then writes the result back into the field. The next
        // call therefore hands that same wrapper in as the existing one.
        totalBundleDiscountValueWrapper = PriceWrapper.newInstanceIfNotExist(totalBundleDiscountValueWrapper, totalBundleDiscountValue, i18nTotalBundleDiscountValue);
        return totalBundleDiscountValueWrapper;
    }

    @Nullable
    public List<TextAttributeVO> getTotalHeavyShippingFee() {
        return totalHeavyShippingFee;
    }

    @Nullable
    public CouMoneyVO getTotalInstantDiscountPriceValueStd() {
        return totalInstantDiscountPriceValueStd;
    }

    @NonNull
    @Deprecated
    public PriceWrapper getTotalInstantDiscountPriceValueWrapper() {
        // Same lazy pattern as the bundle discount wrapper, built from
        // totalInstantDiscountPriceValue and i18nTotalInstantDiscountPriceValue.
        totalInstantDiscountPriceValueWrapper = PriceWrapper.newInstanceIfNotExist(totalInstantDiscountPriceValueWrapper, totalInstantDiscountPriceValue, i18nTotalInstantDiscountPriceValue);
        return totalInstantDiscountPriceValueWrapper;
    }


    @Nullable
    public LoggingVO getTotalOrderPriceLogging() {
        return totalOrderPriceLogging;
    }

    @Nullable
    public CouMoneyVO getTotalOrderPriceValueStd() {
        return totalOrderPriceValueStd;
    }

    @NonNull
    @Deprecated
    public PriceWrapper getTotalOrderPriceValueWrapper() {
        // Same lazy pattern, built from totalOrderPriceValue and i18nTotalOrderPriceValue. The
        // stored result is what copyValue later hands to a target.
        totalOrderPriceValueWrapper = PriceWrapper.newInstanceIfNotExist(totalOrderPriceValueWrapper, totalOrderPriceValue, i18nTotalOrderPriceValue);
        return totalOrderPriceValueWrapper;
    }

    @Nullable
    public FlexBoxVO getTotalPriceSummaryFlexBox() {
        return totalPriceSummaryFlexBox;
    }

    @Nullable
    public TotalSalePriceTitleVO getTotalSalePriceTitle() {
        return totalSalePriceTitle;
    }

    @Nullable
    public CouMoneyVO getTotalSalePriceValueStd() {
        return totalSalePriceValueStd;
    }

    @NonNull
    @Deprecated
    public PriceWrapper getTotalSalePriceValueWrapper() {
        // Same lazy pattern, built from totalSalePriceValue and i18nTotalSalePrice.
        totalSalePriceValueWrapper = PriceWrapper.newInstanceIfNotExist(totalSalePriceValueWrapper, totalSalePriceValue, i18nTotalSalePrice);
        return totalSalePriceValueWrapper;
    }


    @Nullable
    public CartNudgeCheckBoxVO getTotalShippingFeeCheckBoxNudge() {
        return totalShippingFeeCheckBoxNudge;
    }

    @Nullable
    public List<TextAttributeVO> getTotalShippingFeeDiscount() {
        return totalShippingFeeDiscount;
    }

    @Nullable
    public CartDeliveryBenefitNudgeVO getTotalShippingFeeNudge() {
        return totalShippingFeeNudge;
    }

    @Nullable
    public SummaryWeight getWeightShippingPolicy() {
        return weightShippingPolicy;
    }

    @Nullable
    public MessageBoxVO getWowFloatingMessageBox() {
        return wowFloatingMessageBox;
    }

    @Nullable
    public WowPreviewDiscountVO getWowPreviewDiscount() {
        return wowPreviewDiscount;
    }

    /**
     * Named as a has-query rather than a getter, and backed by the primitive field, so it never
     * reports null.
     */
    public boolean hasPreviewImgList() {
        return hasPreviewImgList;
    }

    /**
     * Reads the private flag that setContainCcid and copyValue write. It is false until one of
     * them sets it.
     */
    public boolean isContainCcid() {
        return isContainCcid;
    }

    public void setCarrotBanner(@Nullable CartCarrotBannerVO carrotBanner) {
        this.carrotBanner = carrotBanner;
    }

    public void setCartPriceSummaryLogging(@Nullable LoggingVO cartPriceSummaryLogging) {
        this.cartPriceSummaryLogging = cartPriceSummaryLogging;
    }

    public void setCcidDescription(@Nullable List<RichTextItemVO<?>> ccidDescription) {
        this.ccidDescription = ccidDescription;
    }

    public void setCcidNudgeInfo(@Nullable CartCcidNudgeInfo ccidNudgeInfo) {
        this.ccidNudgeInfo = ccidNudgeInfo;
    }

    public void setCcidPriceText(@Nullable List<RichTextItemVO<?>> ccidPriceText) {
        this.ccidPriceText = ccidPriceText;
    }

    public void setCcidTooltip(@Nullable CartToolTipVO ccidTooltip) {
        this.ccidTooltip = ccidTooltip;
    }

    public void setCcidTooltipLogging(@Nullable LoggingVO ccidTooltipLogging) {
        this.ccidTooltipLogging = ccidTooltipLogging;
    }

    /**
     * Sole public writer of isContainCcid apart from copyValue.
     */
    public void setContainCcid(boolean containCcid) {
        this.isContainCcid = containCcid;
    }

    public void setCouponAppliedMessageBox(@Nullable CartFloatingTimerMessageBoxVO couponAppliedMessageBox) {
        this.couponAppliedMessageBox = couponAppliedMessageBox;
    }

    public void setFreeDelivery(@Nullable List<TextAttributeVO> freeDelivery) {
        this.freeDelivery = freeDelivery;
    }

    public void setFreeDeliveryMessage(@Nullable MessageBoxVO freeDeliveryMessage) {
        this.freeDeliveryMessage = freeDeliveryMessage;
    }

    public void setFreeInstallmentCheckInfo(@Nullable FreeInstallmentCheckInfoVO freeInstallmentCheckInfo) {
        this.freeInstallmentCheckInfo = freeInstallmentCheckInfo;
    }

    public void setFreeInstallmentFlexbox(@Nullable FlexBoxVO freeInstallmentFlexbox) {
        this.freeInstallmentFlexbox = freeInstallmentFlexbox;
    }

    public void setFreeRetailDeliveryMessage(@Nullable MessageBoxVO freeRetailDeliveryMessage) {
        this.freeRetailDeliveryMessage = freeRetailDeliveryMessage;
    }

    public void setPreviewDiscountDetails(@Nullable CartWowDiscountBottomSheetVO previewDiscountDetails) {
        this.previewDiscountDetails = previewDiscountDetails;
    }

    public void setRdsMessageBox(@Nullable MessageBoxVO rdsMessageBox) {
        this.rdsMessageBox = rdsMessageBox;
    }

    public void setSelectAllCheckBoxText(@Nullable List<TextAttributeVO> selectAllCheckBoxText) {
        this.selectAllCheckBoxText = selectAllCheckBoxText;
    }

    public void setSelectedItemPreview(@Nullable SelectedItemPreviewVO selectedItemPreview) {
        this.selectedItemPreview = selectedItemPreview;
    }

    public void setShippingPolicy(@Nullable DeliveryFeePolicyDTO shippingPolicy) {
        this.shippingPolicy = shippingPolicy;
    }

    /**
     * The field is public, so this setter and a direct write to the field have the same effect.
     */
    public void setTotalAppleCareServicesPrefixIcon(@Nullable ImageVO totalAppleCareServicesPrefixIcon) {
        this.totalAppleCareServicesPrefixIcon = totalAppleCareServicesPrefixIcon;
    }

    public void setTotalAppleCareServicesPrice(@Nullable List<TextAttributeVO> totalAppleCareServicesPrice) {
        this.totalAppleCareServicesPrice = totalAppleCareServicesPrice;
    }

    public void setTotalAppleCareServicesPriceDesc(@Nullable List<RichTextItemVO<?>> totalAppleCareServicesPriceDesc) {
        this.totalAppleCareServicesPriceDesc = totalAppleCareServicesPriceDesc;
    }

    public void setTotalBundleDiscountValue(long totalBundleDiscountValue) {
        this.totalBundleDiscountValue = totalBundleDiscountValue;
        // Hands the existing wrapper and the new amount to PriceWrapper.setLongAmount and stores
        // what it returns. This keeps getTotalBundleDiscountValueWrapper from serving an amount
        // set before this call.
        totalBundleDiscountValueWrapper = PriceWrapper.setLongAmount(totalBundleDiscountValueWrapper, totalBundleDiscountValue);
    }

    public void setTotalCouponDiscountPriceSubDesc(@Nullable List<RichTextItemVO<?>> totalCouponDiscountPriceSubDesc) {
        this.totalCouponDiscountPriceSubDesc = totalCouponDiscountPriceSubDesc;
    }

    public void setTotalCouponDiscountTitle(@Nullable String totalCouponDiscountTitle) {
        this.totalCouponDiscountTitle = totalCouponDiscountTitle;
    }

    public void setTotalHeavyShippingFee(@Nullable List<TextAttributeVO> totalHeavyShippingFee) {
        this.totalHeavyShippingFee = totalHeavyShippingFee;
    }

    public void setTotalOrderPriceLogging(@Nullable LoggingVO totalOrderPriceLogging) {
        this.totalOrderPriceLogging = totalOrderPriceLogging;
    }

    public void setTotalPriceSummaryFlexBox(@Nullable FlexBoxVO totalPriceSummaryFlexBox) {
        this.totalPriceSummaryFlexBox = totalPriceSummaryFlexBox;
    }

    public void setTotalShippingFeeCheckBoxNudge(@Nullable CartNudgeCheckBoxVO totalShippingFeeCheckBoxNudge) {
        this.totalShippingFeeCheckBoxNudge = totalShippingFeeCheckBoxNudge;
    }

    public void setTotalShippingFeeDiscount(@Nullable List<TextAttributeVO> totalShippingFeeDiscount) {
        this.totalShippingFeeDiscount = totalShippingFeeDiscount;
    }

    public void setTotalShippingFeeNudge(@Nullable CartDeliveryBenefitNudgeVO totalShippingFeeNudge) {
        this.totalShippingFeeNudge = totalShippingFeeNudge;
    }

    public void setWeightShippingPolicy(@Nullable SummaryWeight weightShippingPolicy) {
        this.weightShippingPolicy = weightShippingPolicy;
    }

    public void setWowFloatingMessageBox(@Nullable MessageBoxVO wowFloatingMessageBox) {
        this.wowFloatingMessageBox = wowFloatingMessageBox;
    }

    /**
     * The field is also public and is copied by copyValue, so values written here travel to any
     * target copied from this section.
     */
    public void setWowPreviewDiscount(@Nullable WowPreviewDiscountVO wowPreviewDiscount) {
        this.wowPreviewDiscount = wowPreviewDiscount;
    }
}
