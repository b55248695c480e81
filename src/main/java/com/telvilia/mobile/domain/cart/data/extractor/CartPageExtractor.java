/*
 * Builds the Gson that turns cart page JSON into DTOs whose nested fields are declared as a base
 * type (CartSection, HeaderContent, CartProductItem, CartRocketMarketData, ExpressionVO,
 * CommonListEntity) and must be read as one of several concrete classes. createGson creates one
 * RuntimeTypeAdapterFactory chain per base type, each pairing concrete classes with label strings.
 * It registers them, plus a coupon-item factory from CartTypeAdapterFactory, on the provider's
 * default builder, lets JsonUtil adjust that builder, and then creates the Gson. parse3 and warmUp
 * call inherited helpers with GsonDomainType.CART, and the CommonGsonProvider given to the
 * constructor is shared by the superclass and createGson.
 */
package com.telvilia.mobile.domain.cart.data.extractor;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.cart.data.CartTypeAdapterFactory;
import com.telvilia.mobile.domain.cart.dto.AdCarouselSection;
import com.telvilia.mobile.domain.cart.dto.CarrotRotateBannerSection;
import com.telvilia.mobile.domain.cart.dto.CartBannerVO;
import com.telvilia.mobile.domain.cart.dto.CartBundleItemFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterBottomButtonItem;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterManageAllRow;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartCenterRichTextRow;
import com.telvilia.mobile.domain.cart.dto.CartCloseableFlexBoxRow;
import com.telvilia.mobile.domain.cart.dto.CartContainerButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartControlBar;
import com.telvilia.mobile.domain.cart.dto.CartControlBarSection;
import com.telvilia.mobile.domain.cart.dto.CartCoupon;
import com.telvilia.mobile.domain.cart.dto.CartDeliveryBenefitRow;
import com.telvilia.mobile.domain.cart.dto.CartDividerProductItem;
import com.telvilia.mobile.domain.cart.dto.CartDividerRow;
import com.telvilia.mobile.domain.cart.dto.CartDividerSection;
import com.telvilia.mobile.domain.cart.dto.CartDividerWithCenterTextRow;
import com.telvilia.mobile.domain.cart.dto.CartEmptyGotoGWSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLoginImageSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLoginTextSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLogoutImageSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyLogoutTextSection;
import com.telvilia.mobile.domain.cart.dto.CartEmptyProductItem;
import com.telvilia.mobile.domain.cart.dto.CartEmptyViewSection;
import com.telvilia.mobile.domain.cart.dto.CartFbiWidgetSection;
import com.telvilia.mobile.domain.cart.dto.CartFillTabVO;
import com.telvilia.mobile.domain.cart.dto.CartFirstPurchaseCouponVO;
import com.telvilia.mobile.domain.cart.dto.CartFixedButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartFlexBoxRow;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartFreeFruitBoughtItem;
import com.telvilia.mobile.domain.cart.dto.CartFreeFruitRecoPagerSection;
import com.telvilia.mobile.domain.cart.dto.CartFreeInstallmentOptionSection;
import com.telvilia.mobile.domain.cart.dto.CartFreebieSection;
import com.telvilia.mobile.domain.cart.dto.CartGhostLoggingSection;
import com.telvilia.mobile.domain.cart.dto.CartGiftWrappingSection;
import com.telvilia.mobile.domain.cart.dto.CartHeaderProductItem;
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyAsyncSection;
import com.telvilia.mobile.domain.cart.dto.CartManageTabRow;
import com.telvilia.mobile.domain.cart.dto.CartMessageBoxRow;
import com.telvilia.mobile.domain.cart.dto.CartMostBottomSection;
import com.telvilia.mobile.domain.cart.dto.CartMsgBoxRow;
import com.telvilia.mobile.domain.cart.dto.CartNoMinimumSpendCountDown;
import com.telvilia.mobile.domain.cart.dto.CartPacSavingDiscountMessageBoxRow;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartProgressRow;
import com.telvilia.mobile.domain.cart.dto.CartProgressRowWithoutIcon;
import com.telvilia.mobile.domain.cart.dto.CartProgressWithRichTextRow;
import com.telvilia.mobile.domain.cart.dto.CartPushOptInSection;
import com.telvilia.mobile.domain.cart.dto.CartRocketMarket;
import com.telvilia.mobile.domain.cart.dto.CartRocketMarketData;
import com.telvilia.mobile.domain.cart.dto.CartSaveForLaterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartStickyDividerRow;
import com.telvilia.mobile.domain.cart.dto.CartTextButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartTextWithTimeVO;
import com.telvilia.mobile.domain.cart.dto.CartThresholdWidgetProductItem;
import com.telvilia.mobile.domain.cart.dto.CartTopPromotionNudgeSection;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.dto.CouponBenefit;
import com.telvilia.mobile.domain.cart.dto.DcoAdsCarouselSection;
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection;
import com.telvilia.mobile.domain.cart.dto.HeaderContent;
import com.telvilia.mobile.domain.cart.dto.HighlightTotalDiscountSection;
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.dto.OmpCarouselSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageWowCardSection;
import com.telvilia.mobile.domain.cart.dto.RDSCarouselSection;
import com.telvilia.mobile.domain.cart.dto.RDSWidgetSection;
import com.telvilia.mobile.domain.cart.dto.RecommendCarouselSection;
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection;
import com.telvilia.mobile.domain.cart.dto.SaveForLaterBannerSection;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.domain.cart.dto.UWidgetAsyncSection;
import com.telvilia.mobile.domain.cart.dto.vo.ExpressionVO;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;

/**
 * The type parameter T is only the return type of parse3, because the class to read is supplied on
 * each call; one instance can therefore read any class the registered adapters cover, while warmUp
 * always names JsonCartPageDTO.
 */
public class CartPageExtractor<T> extends JsonExtractor<T> {

    /**
     * Also passed to super, and kept here because createGson calls getDefaultGsonBuilder() on it;
     * it is final and assigned once, so every Gson this instance builds starts from the same
     * provider.
     */
    private final CommonGsonProvider gsonProvider;

    /**
     * The same provider goes to JsonExtractor and to the field; the constructor builds no Gson
     * itself, so the adapter set is assembled only when createGson runs.
     */
    public CartPageExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    /**
     * The order below matters: the factories are created, registered on the builder, and adjusted
     * by JsonUtil before create(), because a GsonBuilder change made after create() does not reach
     * a Gson already built. In the section chain each label is the name() of a
     * CartSection.SectionType constant, so PRODUCT.name() is the string "PRODUCT", paired with
     * ProductSection; renaming a constant changes its string, while reordering constants does not.
     * The two coupon labels go to different classes: CART_COUPON_LIST to CouponBenefit and
     * CART_COUPON_LIST_V2 to CartCoupon.
     */
    @Override
    protected Gson createGson() {
        // Polymorphic sections: the concrete class is chosen by the JSON "type" field
        final RuntimeTypeAdapterFactory<CartSection> cartSectionRuntimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory
                        .d(CartSection.class, "type")
                        .g(ProductSection.class,
                                CartSection.SectionType.PRODUCT.name())
                        .g(MessageSection.class,
                                CartSection.SectionType.SIMPLE_MESSAGE.name())
                        .g(TitledMessageSection.class,
                                CartSection.SectionType.TITLED_MESSAGE.name())
                        .g(ControlBarSection.class,
                                CartSection.SectionType.CONTROL_BAR.name())
                        .g(SummarySection.class,
                                CartSection.SectionType.SUMMARY.name())
                        .g(PromotionMessageSection.class,
                                CartSection.SectionType.PROMOTION_MESSAGE.name())
                        .g(PromotionMessageWowCardSection.class,
                                CartSection.SectionType.PROMOTION_MESSAGE_WOW_CARD.name())
                        .g(RecommendCarouselSection.class,
                                CartSection.SectionType.RECOMMEND_CAROUSEL.name())
                        .g(AdCarouselSection.class,
                                CartSection.SectionType.ADS_CAROUSEL.name())
                        .g(CartFreeFruitRecoPagerSection.class,
                                CartSection.SectionType.CART_FREE_FRUIT_RECO_SECTION.name())
                        .g(OmpCarouselSection.class,
                                CartSection.SectionType.OMP_CAROUSEL.name())
                        .g(DcoAdsCarouselSection.class,
                                CartSection.SectionType.DCO_ADS_CAROUSEL.name())
                        .g(CartFbiWidgetSection.class,
                                CartSection.SectionType.CART_FBI_WIDGET.name())
                        .g(CartGhostLoggingSection.class,
                                CartSection.SectionType.CART_GHOST_WEBLOG_WIDGET.name())
                        .g(CartDividerSection.class,
                                CartSection.SectionType.CART_SECTION_DIVIDER.name())
                        .g(CartMostBottomSection.class,
                                CartSection.SectionType.CART_SECTION_MOST_BOTTOM.name())
                        .g(CartTopPromotionNudgeSection.class,
                                CartSection.SectionType.CART_SECTION_MERGED_NUDGE.name())
                        .g(CartPushOptInSection.class,
                                CartSection.SectionType.CART_SECTION_PUSH_OPT_IN.name())
                        .g(CouponBenefit.class,
                                CartSection.SectionType.CART_COUPON_LIST.name())
                        .g(CartCoupon.class,
                                CartSection.SectionType.CART_COUPON_LIST_V2.name())
                        .g(DeliveryNoticeSection.class,
                                CartSection.SectionType.DELIVERY_NOTICE.name())
                        .g(CartEmptyViewSection.class,
                                CartSection.SectionType.CART_EMPTY_VIEW_SECTION.name())
                        .g(RDSWidgetSection.class,
                                CartSection.SectionType.RDS_CAROUSEL_CART_SECTION.name())
                        .g(UWidgetAsyncSection.class,
                                CartSection.SectionType.SDUI_ASYNC_CART_SECTION.name())
                        .g(RDSCarouselSection.class,
                                CartSection.SectionType.RDS_CAROUSEL_CART_CAROUSEL_SECTION.name())
                        .g(CartGiftWrappingSection.class,
                                CartSection.SectionType.CART_GIFT_WRAPPING_OPTION.name())
                        .g(CartFreebieSection.class,
                                CartSection.SectionType.CART_FREEBIE.name())
                        .g(CartEmptyLogoutImageSection.class,
                                CartSection.SectionType.CART_EMPTY_LOGOUT_IMAGE_SECTION.name())
                        .g(CartEmptyLoginImageSection.class,
                                CartSection.SectionType.CART_EMPTY_LOGIN_IMAGE_SECTION.name())
                        .g(CartEmptyLogoutTextSection.class,
                                CartSection.SectionType.CART_EMPTY_LOGOUT_TEXT_SECTION.name())
                        .g(CartEmptyLoginTextSection.class,
                                CartSection.SectionType.CART_EMPTY_LOGIN_TEXT_SECTION.name())
                        .g(CartEmptyGotoGWSection.class,
                                CartSection.SectionType.CART_EMPTY_GOTO_GW_SECTION.name())
                        .g(RepeatedlyPurchaseSection.class,
                                CartSection.SectionType.CART_REPEATEDLY_PURCHASE_SECTION.name())
                        .g(HighlightTotalDiscountSection.class,
                                CartSection.SectionType.HIGHLIGHT_TOTAL_DISCOUNT.name())
                        .g(SaveForLaterBannerSection.class,
                                CartSection.SectionType.CART_SAVE_FOR_LATER_BANNER.name())
                        .g(CarrotRotateBannerSection.class,
                                CartSection.SectionType.CARROT_ROTATE_BANNER_SECTION.name())
                        .g(CartControlBarSection.class,
                                CartSection.SectionType.CART_CONTROL_BAR_V2.name())
                        .g(CartFreeInstallmentOptionSection.class,
                                CartSection.SectionType.FREE_INSTALLMENT_OPTION.name())
                        .g(CartIntendedToBuyAsyncSection.class,
                                CartSection.SectionType.CART_INTENDED_TO_BUY_WIDGET.name())
                        .f(CartSection.class)
                ;

        // Header labels are HeaderContent.RowType names. Some of the same strings occur in other
        // chains with other classes: CART_CONTROL_BAR_V2 is CartControlBar here but
        // CartControlBarSection among sections, and BUY_LATER_MANAGE_ALL is
        // CartBuyLaterManageAllRow here but CartBuyLaterBottomButtonItem among product items. The
        // class used for such a label therefore depends on the chain, and so the declared base
        // type, it is read through. Classes not named Row, such as CartTextWithTimeVO,
        // CartBannerVO and CartRocketMarket, belong to this chain too.
        final RuntimeTypeAdapterFactory<HeaderContent> headerContentRuntimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory
                        .d(HeaderContent.class, "type")
                        .g(CartButtonRow.class, HeaderContent.RowType.BUTTON.name())
                        .g(CartFixedButtonRow.class, HeaderContent.RowType.FIXED_BUTTON.name())
                        .g(CartProgressRowWithoutIcon.class, HeaderContent.RowType.PROGRESS_BAR_WITHOUT_ICON.name())
                        .g(CartProgressRow.class, HeaderContent.RowType.PROGRESS_BAR.name())
                        .g(CartMsgBoxRow.class, HeaderContent.RowType.FREE_RETAIL_DELIVERY_MESSAGE.name())
                        .g(CartDeliveryBenefitRow.class, HeaderContent.RowType.DELIVERY_BENEFIT.name())
                        .g(CartCenterRichTextRow.class, HeaderContent.RowType.CENTER_RICH_TEXT.name())
                        .g(CartProgressWithRichTextRow.class, HeaderContent.RowType.PROGRESS_BAR_RICH_TEXT.name())
                        .g(CartTextButtonRow.class, HeaderContent.RowType.TEXT_WITH_ICON.name())
                        .g(CartDividerRow.class, HeaderContent.RowType.DIVIDER.name())
                        .g(CartStickyDividerRow.class, HeaderContent.RowType.STICKY_DIVIDER.name())
                        .g(CartBuyLaterManageAllRow.class, HeaderContent.RowType.BUY_LATER_MANAGE_ALL.name())
                        .g(CartManageTabRow.class, HeaderContent.RowType.MANAGE_TAB_SECTION.name())
                        .g(CartFlexBoxRow.class, HeaderContent.RowType.FLEX_BOX.name())
                        .g(CartContainerButtonRow.class, HeaderContent.RowType.CONTAINER_BUTTON.name())
                        .g(CartTextWithTimeVO.class, HeaderContent.RowType.TEXT_WITH_TIME.name())
                        .g(CartFirstPurchaseCouponVO.class, HeaderContent.RowType.FIRST_PURCHASE_COUPON.name())
                        .g(CartPacSavingDiscountMessageBoxRow.class, HeaderContent.RowType.PAC_SAVING_DISCOUNT_MESSAGE_BOX.name())
                        .g(CartDividerWithCenterTextRow.class, HeaderContent.RowType.DIVIDER_WITH_CENTER_TEXT.name())
                        .g(CartMessageBoxRow.class, HeaderContent.RowType.MESSAGE_BOX.name())
                        .g(CartCloseableFlexBoxRow.class, HeaderContent.RowType.CLOSEABLE_FLEX_BOX.name())
                        .g(CartControlBar.class, HeaderContent.RowType.CART_CONTROL_BAR_V2.name())
                        .g(CartFillTabVO.class, HeaderContent.RowType.CART_FILL_TAB.name())
                        .g(CartBannerVO.class, HeaderContent.RowType.BANNER.name())
                        .g(CartNoMinimumSpendCountDown.class, HeaderContent.RowType.NO_MINIMUM_SPEND_COUNT_DOWN.name())
                        .g(CartRocketMarket.class, HeaderContent.RowType.ROCKET_MARKET.name())
                        .f(HeaderContent.class)
                ;

        // Product items start with e(...) and a third argument of true, not the d(...) used for
        // sections and header rows. The same form is used for CartRocketMarketData and
        // CommonListEntity below, so whatever that flag does applies to those three chains only.
        // Labels come from CartProductItem.Type; for example, CART_ITEM_DIVIDER.name() gives
        // "CART_ITEM_DIVIDER", paired with CartDividerProductItem.
        final RuntimeTypeAdapterFactory<CartProductItem> cartProductItemRuntimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory
                        .e(CartProductItem.class, "type", true)
                        .g(CartEmptyProductItem.class, CartProductItem.Type.EMPTY_CART_PRODUCT_ITEM.name())
                        .g(CartFreeFruitBoughtItem.class, CartProductItem.Type.CART_FREE_FRUIT_BOUGHT_ITEM.name())
                        .g(CartHeaderProductItem.class, CartProductItem.Type.BUY_LATER_HEADER.name())
                        .g(CartBuyLaterProductItem.class, CartProductItem.Type.BUY_LATER_ITEM.name())
                        .g(CartFooterProductItem.class, CartProductItem.Type.CART_ITEM_FOOTER.name())
                        .g(CartThresholdWidgetProductItem.class, CartProductItem.Type.CART_FREE_SHIPPING_THRESHOLD_WIDGET.name())
                        .g(CartBundleItemFooterProductItem.class, CartProductItem.Type.BUNDLE_ITEM_FOOTER.name())
                        .g(CartDividerProductItem.class, CartProductItem.Type.CART_ITEM_DIVIDER.name())
                        .g(CartBuyLaterBottomButtonItem.class, CartProductItem.Type.BUY_LATER_MANAGE_ALL.name())
                        .g(CartSaveForLaterProductItem.class, CartProductItem.Type.SAVE_FOR_LATER_ITEM.name())
                        .f(CartProductItem.class)
                ;

        // Keyed on the JSON member "template" rather than "type", with "ROCKET_MARKET_NUDGE" as
        // its only label, paired with CartRocketMarketData.Nudge. The label is a literal rather
        // than an enum name(), so the compiler would not catch a typo in it.
        final RuntimeTypeAdapterFactory<CartRocketMarketData> rocketMarketDataTypeAdapterFactory =
                RuntimeTypeAdapterFactory
                        .e(CartRocketMarketData.class, "template", true)
                        .g(CartRocketMarketData.Nudge.class, "ROCKET_MARKET_NUDGE");


        // Built by the private helper below and held as a raw RuntimeTypeAdapterFactory because
        // the helper returns the raw type; registerTypeAdapterFactory accepts it without a type
        // argument.
        RuntimeTypeAdapterFactory expressionRuntimeTypeAdapterFactory = createExpressionAdapterFactory();

        // CommonListEntity and ProductVitaminEntity come from the common dto package, yet this
        // registration applies only to the Gson built here; "PRODUCT_VITAMIN" is the one label.
        final RuntimeTypeAdapterFactory<CommonListEntity> commonListEntityRuntimeTypeAdapterFactory =
                RuntimeTypeAdapterFactory
                        .e(CommonListEntity.class, "type", true)
                        .g(ProductVitaminEntity.class, "PRODUCT_VITAMIN");

        // Starts from the provider's default builder, so the cart Gson keeps whatever the provider
        // configures, with the cart-specific factories added on top.
        GsonBuilder builder = gsonProvider.getDefaultGsonBuilder();
        // Seven factories are registered: the five chains built above, the expression factory, and
        // the static baseCartCouponItemTypeFactory from CartTypeAdapterFactory, which is used as
        // it is rather than built here.
        builder.registerTypeAdapterFactory(cartSectionRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(headerContentRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(expressionRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(cartProductItemRuntimeTypeAdapterFactory)
                .registerTypeAdapterFactory(rocketMarketDataTypeAdapterFactory)
                .registerTypeAdapterFactory(CartTypeAdapterFactory.baseCartCouponItemTypeFactory)
                .registerTypeAdapterFactory(commonListEntityRuntimeTypeAdapterFactory);

        // Runs after registration and before create(), so any settings JsonUtil applies become
        // part of the returned Gson; moving this call after create() would leave them out.
        JsonUtil.configureBuilder(builder);

        // create() copies the builder's current configuration into a new Gson, so later changes to
        // builder would not affect it.
        return builder.create();
    }

    /**
     * Reads one value of classToParse from reader with the Gson that getOrCreateGson returns for
     * GsonDomainType.CART. Gson.fromJson(Reader, Class) returns null when the input is at its end,
     * and throws JsonSyntaxException or JsonIOException for malformed input or read failures; this
     * method adds no handling of its own.
     */
    @Override
    public T parse3(Class<T> classToParse, Reader reader) {
        return getOrCreateGson(GsonDomainType.CART).fromJson(reader, classToParse);
    }

    /**
     * Passes JsonCartPageDTO with the CART domain to warmUpClasses, so warm-up targets the full
     * cart page DTO even when an instance is used with another T.
     */
    @Override
    public void warmUp() {
        warmUpClasses(GsonDomainType.CART, JsonCartPageDTO.class);
    }

    /**
     * Builds the expression chain keyed on "type", with the literal labels TEXT, IMAGE and
     * TEXT_IMAGE. Unlike the other chains, which pass their own base class to f(...), this one
     * passes ExpressionVO.ExpressionFallBackVO.
     */
    private RuntimeTypeAdapterFactory createExpressionAdapterFactory() {
        return RuntimeTypeAdapterFactory
                .d(ExpressionVO.class, "type")
                .g(ExpressionVO.ExpressionTextVO.class, "TEXT")
                .g(ExpressionVO.ExpressionImageVO.class, "IMAGE")
                .g(ExpressionVO.ExpressionTextImageVO.class, "TEXT_IMAGE")
                .f(ExpressionVO.ExpressionFallBackVO.class);
    }

}
