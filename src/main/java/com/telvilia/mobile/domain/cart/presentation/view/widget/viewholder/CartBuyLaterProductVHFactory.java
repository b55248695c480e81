/*
 * Renders one "buy later" product row in the cart list and turns its taps into cart actions.
 * createViewHolder inflates the row layout and wraps it in VH. The VH constructor looks up every
 * view, reads the app theme once, picks which of two move buttons is shown, and builds a default
 * repository. setRepositoryAndListener swaps in the list's repository and listener. bindSection
 * fills title, image, price, discount, delivery and coupon badges from the item and repository,
 * wires the taps to the listener, and adds extra styling when the theme is RLUX.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl;
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartAdditionalBadgeContainer;
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.parts.ContainerButton;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Lazy;

public class CartBuyLaterProductVHFactory implements CommonViewHolderFactory<ProductSection> {

    @Override
    public CartSectionViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list adds the row itself; the parent is passed only so
        // the layout params from the XML apply.
        View itemView = inflater.inflate(R.layout.cart_buy_later_item, parent, false);
        return new VH(itemView);
    }

    /**
     * One holder is rebound to many items as the list scrolls, so every bind has to reset each
     * view it changes: visibility, clickability, badges and listeners.
     */
    public static final class VH extends CartSectionViewHolder<ProductSection> {

        /**
         * Resolved lazily and handed to the badge container each time clicks are bound.
         */
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        /**
         * Starts as the repository built in the constructor and is replaced by
         * setRepositoryAndListener. bindSection reads pdd items, delivery badge images and coupon
         * badges from it.
         */
        private ICartListAdapterRepository repository;
        /**
         * May be null; every click handler checks it before calling, so taps do nothing while no
         * listener is set.
         */
        private CartActionListener actionListener;
        private TextView titleView;
        private ImageView thumbnailView;
        private TextView priceView;
        private TextView buyLaterButton;
        private ContainerButton buyLaterButtonRds;
        /**
         * Overwritten in the constructor; only RLUX changes anything, in bindRluxStyle.
         */
        private Theme theme = Theme.COUPANG;
        private TextView oosMessageView;
        private View discountLayout;
        private ImageView deliveryImageView;
        private TextView discountDescView;
        private TextView originalPriceView;
        private CartAdditionalBadgeContainer additionalBadgeContainer;
        private final TextView brandAuthenticityView;
        private final View bottomDividerView;
        private final View cartItemContainer;

        private VH(View itemView) {
            super(itemView);
            // The theme is read once, when the holder is created, so a later theme change reaches
            // only holders created afterwards.
            CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(itemView.getContext(), CommonModuleEntryPoint.class);
            this.theme = commonModuleEntryPoint.getApplicationThemeProvider().getTheme();

            titleView = itemView.findViewById(R.id.title);
            thumbnailView = itemView.findViewById(R.id.thumbnail);
            priceView = itemView.findViewById(R.id.price);
            buyLaterButton = itemView.findViewById(R.id.buy_later_btn);
            buyLaterButtonRds = itemView.findViewById(R.id.buy_later_btn_rds);
            oosMessageView = itemView.findViewById(R.id.oos_msg);
            discountLayout = itemView.findViewById(R.id.discount_layout);
            additionalBadgeContainer = itemView.findViewById(R.id.cart_additional_badge_container);
            deliveryImageView = itemView.findViewById(R.id.delivery_img);
            discountDescView = itemView.findViewById(R.id.discount_desc_text);
            originalPriceView = itemView.findViewById(R.id.original_price);
            brandAuthenticityView = itemView.findViewById(R.id.brand_authenticity);
            bottomDividerView = itemView.findViewById(R.id.bottom_divider);
            cartItemContainer = itemView.findViewById(R.id.cart_item_container);
            // Exactly one of the two move buttons is visible. Both get the same move action in
            // setClickListeners, so whichever one is shown works.
            if (CartFeatureFlag.INSTANCE.isUnifyCartButtonStylesEnabled()) {
                buyLaterButton.setVisibility(View.GONE);
                buyLaterButtonRds.setVisibility(View.VISIBLE);
            } else {
                buyLaterButton.setVisibility(View.VISIBLE);
                buyLaterButtonRds.setVisibility(View.GONE);
            }

            CommonModuleEntryPoint entryPoint1 = EntryPointAccessors.fromApplication(itemView.getContext(), CommonModuleEntryPoint.class);
            DeviceUser deviceUser = entryPoint1.getDeviceUser();
            CartModuleEntryPoint cartModuleEntryPoint = EntryPointAccessors.fromApplication(itemView.getContext(), CartModuleEntryPoint.class);
            CartSharedPrefInterface sharedPrefInterface = cartModuleEntryPoint.getCartSharedPrefInterface();
            // The default repository shares this local pagination data with its widget and
            // intended-to-buy managers, so bindSection has something to read even before
            // setRepositoryAndListener supplies the list's repository.
            CartPaginationLocalDataSourceImpl cartLocalData = new CartPaginationLocalDataSourceImpl(deviceUser,
                    sharedPrefInterface);
            repository = new CartListAdapterRepository(cartLocalData, new CarouselManager(),
                    new CartFbiWidgetManager(cartLocalData, CartSection.SectionType.CART_FBI_WIDGET),
                    new CartIntendedToBuyManager(cartLocalData));
        }

        /**
         * Clears old badges first so a recycled row never shows the previous item's coupon.
         * Out-of-stock items hide the container without asking the repository. Otherwise it walks
         * the repository's badge order and binds only "COUPON" entries that have an item for this
         * vendor item and bundle. The container is shown only if at least one badge was bound. For
         * example, the order ["X","COUPON"] with a coupon item gives one visible badge; with no
         * coupon item the container is GONE.
         */
        private void bindAdditionalBadge(long vendorItemId, String bundleId,
                                         ICartListAdapterRepository repository, boolean isOos) {
            additionalBadgeContainer.clearBadges();
            if (isOos) {
                additionalBadgeContainer.setVisibility(View.GONE);
                return;
            }

            final String[] orderedType = repository.getActivityBadgeOrder();
            boolean isVisible = false;
            for (String type : orderedType) {
                if ("COUPON".equals(type)) {
                    final CartAdditionalBadgeItem badgeItem = repository.getAdditionalBadgeItem(vendorItemId, bundleId, type);

                    if (badgeItem != null) {
                        additionalBadgeContainer.bindTagBadge(badgeItem, repository.getBadgeImageByBadgeType(type));
                        isVisible = true;
                    }
                }
            }
            additionalBadgeContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        /**
         * Uses actionListener as it is at bind time; a listener set later takes effect only on the
         * next bind.
         */
        private void bindItemClicks(final CartProductItem productItem, final int position, final String bundleType) {
            additionalBadgeContainer.setLazyTrackingLogger(trackingLoggerLazy);
            setClickListeners(productItem, position, actionListener, bundleType);

        }

        /**
         * Each call replaces the previous listeners. The captured item, position and bundle type
         * therefore always match the latest bind.
         */
        private void setClickListeners(final CartProductItem item, final int position,
                                       final CartActionListener listener, final String bundleType) {
            CartUtil.bindClick(buyLaterButton, new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        // Turning off clicks before calling the listener stops a quick second tap
                        // from moving the same item twice. bindSection turns them back on at the
                        // next bind.
                        buyLaterButton.setClickable(false);
                        listener.onMoveToCart(item, position, bundleType);
                    }
                }
            });

            CartUtil.bindClick(buyLaterButtonRds, new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        buyLaterButtonRds.setClickable(false);
                        listener.onMoveToCart(item, position, bundleType);
                    }
                }
            });

            // Shared by the thumbnail and the title. It passes the thumbnail's measured width and
            // height as strings and does nothing for items whose blockOpenSdp is set.
            final Consumer openSdpClick = new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null && !item.blockOpenSdp) {
                        listener.onOpenDetailPage(item, String.valueOf(thumbnailView.getMeasuredWidth()),
                                String.valueOf(thumbnailView.getMeasuredHeight()), null);
                    }
                }
            };

            CartUtil.bindClick(thumbnailView, openSdpClick);
            CartUtil.bindClick(titleView, openSdpClick);
        }

        /**
         * A null item or an empty brand list hides the view; otherwise the rich text is rendered
         * and shown. It runs for every item type, not only buy-later items.
         */
        private void bindBrandInfo(CartProductItem item) {
            List brandInfo = item == null ? null : item.getBrandInfoText();

            if (brandInfo == null || brandInfo.isEmpty()) {
                brandAuthenticityView.setVisibility(View.GONE);
            } else {
                TextHelperKt.renderRichText(brandAuthenticityView, brandInfo);
                brandAuthenticityView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Only the RLUX theme restyles the row; for any other theme the views keep the layout's
         * styling.
         */
        private void bindRluxStyle(CartProductItem productItem, boolean isLast) {
            switch (theme) {
                case RLUX:
                    // bind color
                    itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.rds_white));

                    // bind buyLaterButton
                    int padding8Dp = Dp.viewToPixels(buyLaterButton, 8);
                    // Sizes are given in dp and converted to pixels for the button's screen before
                    // they are applied.
                    int minHeight26Dp = Dp.viewToPixels(buyLaterButton, 26);
                    buyLaterButton.setTextSize(12.f);
                    buyLaterButton.setText(R.string.rlux_buy_later_button);
                    buyLaterButton.setTypeface(buyLaterButton.getTypeface(), Typeface.BOLD);
                    buyLaterButton.setTextColor(ContextCompat.getColor(buyLaterButton.getContext(), R.color.rds_bluegray_1000));
                    buyLaterButton.setPadding(padding8Dp, 0, padding8Dp, 0);
                    buyLaterButton.setMinHeight(minHeight26Dp);
                    buyLaterButton.setBackgroundResource(R.drawable.rlux_cart_rectangle_btn_selector);

                    // open SDP
                    titleView.setMaxLines(2);
                    // Under RLUX, blocked items also make the title and thumbnail unclickable, on
                    // top of the blockOpenSdp check in the click handler.
                    if (productItem != null && productItem.blockOpenSdp) {
                        titleView.setClickable(false);
                        thumbnailView.setClickable(false);
                    }

                    // bind divider
                    bottomDividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);

                    // padding
                    final int paddingPixel = Dp.viewToPixels(cartItemContainer, 16);
                    // The last row hides its divider and doubles its bottom padding: 16dp on three
                    // sides and 32dp at the bottom.
                    cartItemContainer.setPadding(paddingPixel,
                            paddingPixel,
                            paddingPixel,
                            isLast ? paddingPixel * 2 : paddingPixel);
                    break;
                default:
                    // no-op
                    break;
            }
        }

        @Override
        protected void setRepositoryAndListener(ICartListAdapterRepository cartAdapterRepository, CartActionListener cartActionListener, boolean isEnabled) {
            // Replaces the default repository from the constructor, so binds after this read from
            // the list's repository.
            this.repository = cartAdapterRepository;
            this.actionListener = cartActionListener;
        }

        @Override
        protected void bindSection(ProductSection productSection, int section, int position) {
            // The item is looked up by its position within this section.
            final CartProductItem productItem = productSection.getProductItem(position);

            // Only CartBuyLaterProductItem gets row content and click handling. Other item types
            // still reach the brand and RLUX steps at the end.
            if (productItem instanceof CartBuyLaterProductItem) {
                CartBuyLaterProductItem item = (CartBuyLaterProductItem) productItem;
                // Looked up by vendor item id and bundle id; it is used only to choose the
                // delivery badge image below.
                final CartPddItem pddItem = repository.getPddItem(item.vendorItemId, item.bundleId);

                // The rich name expression is used when it is present and non-empty; otherwise the
                // plain name is used.
                if (item.getNameExpression() != null && !item.getNameExpression().isEmpty()) {
                    TextHelperKt.renderRichText(titleView, item.getNameExpression());
                } else {
                    CartUtil.setTextAttributesWithBreak(titleView, item.getName(), false, false, false);
                }

                if (item.image != null) {
                    CartUtil.bindImage(thumbnailView, item.image);
                }

                // The out-of-stock flag is passed to the price, discount and original-price text
                // and dims the delivery image. It also shows the out-of-stock message.
                CartUtil.setTextAttributesWithBreak(priceView, item.getPrice(), false, item.isOos(), false);
                oosMessageView.setVisibility(item.isOos() ? View.VISIBLE : View.GONE);
                // Turns both buttons back on in case an earlier tap on this recycled holder turned
                // them off.
                buyLaterButton.setClickable(true);
                buyLaterButtonRds.setClickable(true);

                CartUtil.bindImageWithDim(deliveryImageView, repository.getBadgeImage(item, pddItem), item.isOos());

                // The discount block is shown when either the discount description or the original
                // price text has content. The two fields are then bound together.
                if (CollectionUtil.isNotEmpty(item.instantDiscountDescText) || CollectionUtil.isNotEmpty(
                        item.getOriginalPriceText())) {
                    discountLayout.setVisibility(View.VISIBLE);
                    CartUtil.setTextAttributesWithBreak(discountDescView, item.instantDiscountDescText,
                                                        false, item.isOos(), false);
                    CartUtil.setTextAttributesWithBreak(originalPriceView, item.getOriginalPriceText(),
                                                        false, item.isOos(), false);

                } else {
                    discountLayout.setVisibility(View.GONE);
                }
                bindAdditionalBadge(item.vendorItemId, item.bundleId, repository, item.isOos());
                // The bundle type enum is turned into a string, which is passed on to
                // onMoveToCart.
                bindItemClicks(item, position, productSection.getBundleType().toString());
            }

            bindBrandInfo(productItem);
            // The last row is the one at count - 1; with 3 items, position 2 counts as last.
            bindRluxStyle(productItem, position == productSection.getNumberOfItems() - 1);
        }
    }
}
