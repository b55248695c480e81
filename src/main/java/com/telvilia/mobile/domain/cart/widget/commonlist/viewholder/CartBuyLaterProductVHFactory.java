/*
 * Binds a buy-later product row inside a product section: name, image, price, out-of-stock notice,
 * delivery badge, discount lines and coupon badges. Tapping its button hands the item to the
 * listener's quantity change, and tapping the thumbnail or title starts a product action. Badges
 * and the delivery image are looked up in the adapter data source by vendor item id and bundle id,
 * not read from the item. onBindSource supplies the data source and listener. Until it runs, a
 * fresh CartPaginationModel is the data source and the listener is null, so taps do nothing.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.view.CartAdditionalBadgeContainer;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.functions.Consumer;

public class CartBuyLaterProductVHFactory implements CommonViewHolderFactory<ProductSection> {
    @NonNull
    @Override
    public CartSectionViewHolder<ProductSection> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_buy_later_item, parent, false);
        return new VH(view);
    }

    public static final class VH extends CartSectionViewHolder<ProductSection> {
        @Nullable
        private CartActionListener listener;
        @NonNull
        private CartListAdapterDataSource dataSource = new CartPaginationModel();
        @NonNull
        private TextView title;
        @NonNull
        private ImageView thumbnail;
        @NonNull
        private TextView price;
        @NonNull
        private TextView buyLaterButton;
        @NonNull
        private TextView oosMessage;

        @NonNull
        private View discountLayout;
        @NonNull
        private CartAdditionalBadgeContainer badgeContainer;
        @NonNull
        private ImageView deliveryImage;
        @NonNull
        private TextView discountDescText;
        @NonNull
        private TextView originalPrice;

        /**
         * The badge container gets the row's event sender before the click handlers are attached.
         */
        private void bindItem(@NonNull final CartProductItem item, int position, @Nullable String bundleType) {
            badgeContainer.setViewEventSender(getViewEventSender());
            bindClickListeners(item, position, listener, bundleType);
        }

        private void bindClickListeners(@NonNull final CartProductItem item,
                                        final int position, @Nullable final CartActionListener listener, @Nullable final String bundleType) {
            // The listener captured here is the one stored when the row was bound. A later
            // onBindSource takes effect only at the next bind.
            CartUtil.setOnClick(buyLaterButton, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (listener != null) {
                        // Block repeated taps until the item is rebound
                        buyLaterButton.setClickable(false);
                        listener.onQuantityChange(item, position, bundleType);
                    }
                }
            });

            Consumer<Object> productActionConsumer = new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object o) {
                    if (listener != null) {
                        // The thumbnail's measured size is passed as strings. It reflects the last
                        // measure pass and is 0 if the view has not been measured yet.
                        listener.onProductAction(
                                item, String.valueOf(thumbnail.getMeasuredWidth()), String.valueOf(thumbnail.getMeasuredHeight()));
                    }
                }
            };

            CartUtil.setOnClick(thumbnail, productActionConsumer);
            CartUtil.setOnClick(title, productActionConsumer);
        }

        /**
         * Coupon badges come from the data source rather than from the item. Wardrobe data sources
         * show them in tag form.
         */
        private void bindCouponBadges(long vendorItemId, String bundleId, @NonNull CartListAdapterDataSource dataSource, boolean isOos) {
            boolean isWardrobeItem = dataSource.isWardrobe();

            CartAdditionalBadgeItem badgeItem;
            // Old badges are cleared before the out-of-stock early return, so a hidden container
            // never holds stale badges.
            badgeContainer.reset();

            if (isOos) {
                badgeContainer.setVisibility(View.GONE);
                return;
            }

            // Only coupon badges are shown for buy-later items
            boolean isVisible = false;
            // Only "COUPON" source types are looked up. For example, types [A, COUPON] where the
            // COUPON lookup returns null leave the container GONE.
            for (String sourceType : dataSource.getSourceTypes()) {
                if ("COUPON".equals(sourceType)) {
                    badgeItem = dataSource.getAdditionalBadge(vendorItemId, bundleId, sourceType);

                    if (badgeItem == null) {
                        continue;
                    }

                    if (isWardrobeItem) {
                        badgeContainer.bindTag(badgeItem, dataSource.getVendorImage(sourceType));
                    } else {
                        badgeContainer.bindBadge(badgeItem, dataSource.getVendorImage(sourceType), false);
                    }

                    isVisible = true;
                }
            }

            int visibility = isVisible ? View.VISIBLE : View.GONE;
            badgeContainer.setVisibility(visibility);
        }

        @Override
        protected void bindSectionContent(@NonNull ProductSection section, int sectionPosition, int itemPosition) {
            CartProductItem cartItem = section.getProductItem(itemPosition);
            if (!(cartItem instanceof CartBuyLaterProductItem)) {
                return;
            }

            CartBuyLaterProductItem item = (CartBuyLaterProductItem) cartItem;
            // The delivery-date entry found for this vendor item and bundle is used only to choose
            // the delivery image below.
            CartPddItem pddItem = dataSource.findPddItem(item.vendorItemId, item.bundleId);

            CartUtil.bindText(title, item.getName(), false, false, false);

            if (item.image != null) {
                CartUtil.loadImage(thumbnail, item.image);
            }

            CartUtil.bindText(price, item.getPrice(), false, item.isOos(), false);
            oosMessage.setVisibility(item.isOos() ? View.VISIBLE : View.GONE);
            // This re-enables the button that a previous tap disabled, so each new bind allows one
            // more quantity change.
            buyLaterButton.setClickable(true);

            CartUtil.loadBadgeImage(deliveryImage, dataSource.getPddImage(item, pddItem), item.isOos());

            // Either the instant-discount text or the original price alone makes the discount
            // block visible.
            boolean hasDiscountInfo = (CollectionUtil.isNotEmpty(item.instantDiscountDescText)) || (CollectionUtil.isNotEmpty(item.getOriginalPriceText()));

            if (hasDiscountInfo) {
                discountLayout.setVisibility(View.VISIBLE);
                CartUtil.bindText(discountDescText, item.instantDiscountDescText, false, item.isOos(), false);
                CartUtil.bindText(originalPrice, item.getOriginalPriceText(), false, item.isOos(), false);
            } else {
                discountLayout.setVisibility(View.GONE);
            }

            bindCouponBadges(item.vendorItemId, item.bundleId, dataSource, item.isOos());
            // itemPosition is the position inside the section, not the adapter position. It is
            // passed to onQuantityChange together with the section's bundle type as a string.
            bindItem(item, itemPosition, section.getBundleType().toString());
        }

        @Override
        protected void onBindSource(@NonNull CartListAdapterDataSource dataSource, @Nullable CartActionListener listener, boolean bindDefaultComponent) {
            this.dataSource = dataSource;
            this.listener = listener;
        }

        private VH(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            price = itemView.findViewById(R.id.price);
            buyLaterButton = itemView.findViewById(R.id.buy_later_btn);
            oosMessage = itemView.findViewById(R.id.oos_msg);

            discountLayout = itemView.findViewById(R.id.discount_layout);
            badgeContainer = itemView.findViewById(R.id.cart_additional_badge_container);
            deliveryImage = itemView.findViewById(R.id.delivery_img);
            discountDescText = itemView.findViewById(R.id.discount_desc_text);
            originalPrice = itemView.findViewById(R.id.original_price);
        }
    }
}
