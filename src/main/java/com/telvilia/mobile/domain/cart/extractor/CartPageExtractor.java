/*
 * Turns a cart page or cart action response into the requested class with Gson. It registers
 * RuntimeTypeAdapterFactory instances keyed on the "type" field for the polymorphic parts of the
 * payload: page sections, header rows, product list items and text or image expressions. Each
 * extract call builds the four factories, registers them on a new GsonBuilder, applies the shared
 * JsonUtil settings and parses the whole reader into beanClass. The module exporter registers this
 * one class for ten response types, so any change here affects all of them.
 */
package com.telvilia.mobile.domain.cart.extractor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.common.network.json.RuntimeTypeAdapterFactory;
import com.telvilia.mobile.domain.cart.dto.AdCarouselSection;
import com.telvilia.mobile.domain.cart.dto.CartBundleItemFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterBottomButtonItem;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterManageAllRow;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartDividerProductItem;
import com.telvilia.mobile.domain.cart.dto.CartDividerRow;
import com.telvilia.mobile.domain.cart.dto.CartEmptyProductItem;
import com.telvilia.mobile.domain.cart.dto.CartEmptyViewSection;
import com.telvilia.mobile.domain.cart.dto.CartFixedButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartHeaderProductItem;
import com.telvilia.mobile.domain.cart.dto.CartManageTabRow;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartProgressRow;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartStickyDividerRow;
import com.telvilia.mobile.domain.cart.dto.CartTextButtonRow;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeEntrySection;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeHeaderSection;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.dto.CouponBenefit;
import com.telvilia.mobile.domain.cart.dto.DeliveryNoticeSection;
import com.telvilia.mobile.domain.cart.dto.HeaderContent;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.RecommendCarouselSection;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.domain.cart.dto.WowNudgeSection;
import com.telvilia.mobile.domain.cart.vo.ExpressionVO;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;

/**
 * T is fixed by the beanClass the caller passes, and the class keeps no state between calls, so
 * one instance can be reused for repeated requests.
 */
public class CartPageExtractor<T> extends JsonExtractor<T> {
    // Polymorphic adapters: the "type" field selects the subtype, unknown values fall back to the default class.
    @NonNull
    private RuntimeTypeAdapterFactory<ExpressionVO> createExpressionAdapterFactory() {

        // Unlike the other factories, the expression subtype strings here are literals rather than
        // enum names, so no enum ties them to the rest of the code.
        return RuntimeTypeAdapterFactory
                .d(ExpressionVO.class, "type")
                .g(ExpressionVO.ExpressionTextVO.class, "TEXT")
                .g(ExpressionVO.ExpressionImageVO.class, "IMAGE")
                .f(ExpressionVO.ExpressionFallBackVO.class);
    }

    @Override
    public T extract(final Class<T> beanClass, final Reader reader) throws IOException {
        // Each subtype is paired with the name() of a SectionType constant, so renaming a constant
        // changes the string registered for that section. The closing call names CartSection
        // itself.
        final RuntimeTypeAdapterFactory<CartSection> sectionFactory =
                RuntimeTypeAdapterFactory
                        .d(CartSection.class, "type")
                        .g(ProductSection.class, CartSection.SectionType.PRODUCT.name())
                        .g(MessageSection.class, CartSection.SectionType.SIMPLE_MESSAGE.name())
                        .g(TitledMessageSection.class, CartSection.SectionType.TITLED_MESSAGE.name())
                        .g(ControlBarSection.class, CartSection.SectionType.CONTROL_BAR.name())
                        .g(SummarySection.class, CartSection.SectionType.SUMMARY.name())
                        .g(PromotionMessageSection.class, CartSection.SectionType.PROMOTION_MESSAGE.name())
                        .g(RecommendCarouselSection.class, CartSection.SectionType.RECOMMEND_CAROUSEL.name())
                        .g(AdCarouselSection.class, CartSection.SectionType.ADS_CAROUSEL.name())
                        .g(CouponBenefit.class, CartSection.SectionType.CART_COUPON_LIST.name())
                        .g(DeliveryNoticeSection.class, CartSection.SectionType.DELIVERY_NOTICE.name())
                        .g(CartEmptyViewSection.class, CartSection.SectionType.CART_EMPTY_VIEW_SECTION.name())
                        .g(WowNudgeSection.class, CartSection.SectionType.WOW_NUDGE.name())
                        .g(CartWardrobeEntrySection.class, CartSection.SectionType.CART_WARDROBE_ENTRY_ITEM.name())
                        .g(CartWardrobeHeaderSection.class, CartSection.SectionType.CART_WARDROBE_HEADER.name())
                        .f(CartSection.class);

        // Header rows follow the same pattern with RowType names. BUY_LATER_MANAGE_ALL here
        // belongs to RowType and is a different constant from the one with the same name in
        // CartProductItem.Type.
        final RuntimeTypeAdapterFactory<HeaderContent> headerFactory =
                RuntimeTypeAdapterFactory
                        .d(HeaderContent.class, "type")
                        .g(CartButtonRow.class, HeaderContent.RowType.BUTTON.name())
                        .g(CartFixedButtonRow.class, HeaderContent.RowType.FIXED_BUTTON.name())
                        .g(CartProgressRow.class, HeaderContent.RowType.PROGRESS_BAR.name())
                        .g(CartTextButtonRow.class, HeaderContent.RowType.TEXT_WITH_ICON.name())
                        .g(CartDividerRow.class, HeaderContent.RowType.DIVIDER.name())
                        .g(CartStickyDividerRow.class, HeaderContent.RowType.STICKY_DIVIDER.name())
                        .g(CartBuyLaterManageAllRow.class, HeaderContent.RowType.BUY_LATER_MANAGE_ALL.name())
                        .g(CartManageTabRow.class, HeaderContent.RowType.MANAGE_TAB_SECTION.name())
                        .f(HeaderContent.class);

        // Product items are set up with e and an extra true argument rather than d, the only one
        // of the four factories built that way; its subtype strings come from
        // CartProductItem.Type.
        final RuntimeTypeAdapterFactory<CartProductItem> productFactory =
                RuntimeTypeAdapterFactory
                        .e(CartProductItem.class, "type", true)
                        .g(CartEmptyProductItem.class, CartProductItem.Type.EMPTY_CART_PRODUCT_ITEM.name())
                        .g(CartHeaderProductItem.class, CartProductItem.Type.BUY_LATER_HEADER.name())
                        .g(CartBuyLaterProductItem.class, CartProductItem.Type.BUY_LATER_ITEM.name())
                        .g(CartFooterProductItem.class, CartProductItem.Type.CART_ITEM_FOOTER.name())
                        .g(CartBundleItemFooterProductItem.class, CartProductItem.Type.BUNDLE_ITEM_FOOTER.name())
                        .g(CartDividerProductItem.class, CartProductItem.Type.CART_ITEM_DIVIDER.name())
                        .g(CartBuyLaterBottomButtonItem.class, CartProductItem.Type.BUY_LATER_MANAGE_ALL.name())
                        .f(CartProductItem.class);

        // Built per call like the others: every factory and the Gson are local, so nothing here is
        // shared between calls or threads.
        final RuntimeTypeAdapterFactory<ExpressionVO> expressionFactory = createExpressionAdapterFactory();

        // All four factories go on one builder, so a single Gson handles sections, header rows,
        // product items and expressions wherever they appear inside the response tree.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapterFactory(sectionFactory)
                .registerTypeAdapterFactory(headerFactory)
                .registerTypeAdapterFactory(expressionFactory)
                .registerTypeAdapterFactory(productFactory);

        // JsonUtil.configure runs after the factories are registered and before create, so
        // whatever it adds goes into the same Gson used for this parse.
        JsonUtil.configure(gsonBuilder);

        final Gson gson = gsonBuilder.create();

        // The whole reader is parsed into beanClass in one call, which means every extract
        // rebuilds the factories and the Gson before reading.
        return gson.fromJson(reader, beanClass);
    }
}
