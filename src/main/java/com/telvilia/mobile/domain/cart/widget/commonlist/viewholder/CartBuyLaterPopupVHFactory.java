/*
 * Shows one item in the buy-later popup list: name, thumbnail, price, out-of-stock notice,
 * discount lines, coupon badges, a checkbox, and a second layout for items being moved to the
 * cart. onBind fills the views, then bindItem restores the checkbox state and attaches the
 * handlers. bindEntity, called through the base class, records the adapter position that every
 * outgoing event carries. Taps are not handled here. Each becomes a named ViewEvent (check, add to
 * cart, open detail) sent through the base class's view event sender, and nothing is sent while
 * that sender is null.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.view.CartAdditionalBadgeContainer;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CartBuyLaterPopupVHFactory implements CommonViewHolderFactory<CartBuyLaterPopupItem> {
    @NonNull
    @Override
    public CommonViewHolder<CartBuyLaterPopupItem> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_buy_later_popup, parent, false);
        return new VH(view);
    }

    /**
     * View references are looked up once in the constructor and reused across binds. onBind must
     * therefore overwrite every visible state for a recycled row to show the new item.
     */
    public static final class VH extends CommonViewHolder<CartBuyLaterPopupItem> {
        @NonNull
        private View normalItemLayout;
        @NonNull
        private View moveToCartLayout;
        @NonNull
        private TextView movedProductName;
        @NonNull
        private CheckBox checkBox;
        @NonNull
        private TextView title;
        @NonNull
        private ImageView thumbnail;
        @NonNull
        private TextView oosMessage;
        @NonNull
        private TextView price;
        @NonNull
        private TextView buyLaterButton;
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
         * This is the adapter position from the last bindEntity. It goes into every ViewEvent this
         * row sends.
         */
        private int position;

        /**
         * Each handler captures the item passed in, so handlers are registered again on every
         * bind. Thumbnail and title share one consumer and send the same detail event.
         */
        private void bindClickListeners(@NonNull final CartProductItem item) {
            CartUtil.setOnCheckedChange(checkBox, s -> onCheckChanged(item, s));
            CartUtil.setOnClick(buyLaterButton, o -> onAddToCartClick(item, o));
            Consumer<Object> detailConsumer = o -> onDetailClick(item, o);
            CartUtil.setOnClick(thumbnail, detailConsumer);
            CartUtil.setOnClick(title, detailConsumer);

        }

        private void bindBadges(CartBuyLaterPopupItem item) {

            // Earlier badges are cleared before the out-of-stock early return, so a hidden
            // container holds nothing from a previous item.
            badgeContainer.reset();

            boolean isOos = item.isOos();

            if (isOos) {
                badgeContainer.setVisibility(View.GONE);
                return;
            }

            // Only coupon badges are shown in the popup
            boolean isVisible = false;
            // Null entries are skipped and only "COUPON" types are bound. For example, [null,
            // COUPON] makes the container visible, while a list of only non-coupon badges leaves
            // it GONE.
            for (CartAdditionalBadgeItem badgeItem : item.getAdditionalBadgeList()) {
                if (badgeItem == null) {
                    continue;
                }

                if ("COUPON".equals(badgeItem.getBadgeType())) {
                    // RDS-style items show the coupon in tag form; all others use badge form.
                    if (item.isRdsStyle()) {
                        badgeContainer.bindTag(badgeItem, badgeItem.getImageVO());
                    } else {
                        badgeContainer.bindBadge(badgeItem, badgeItem.getImageVO(), false);
                    }
                    isVisible = true;
                }
            }

            int visibility = isVisible ? View.VISIBLE : View.GONE;
            badgeContainer.setVisibility(visibility);
        }

        /**
         * The checkbox's current state is copied into item.checked before the event is sent, so
         * receivers see the new value. With no sender, the item is not updated either.
         */
        private void onCheckChanged(final CartProductItem item, String s) throws Exception {
            if (getViewEventSender() == null) {
                return;
            }

            item.checked = checkBox.isChecked();
            getViewEventSender().send(
                    new ViewEvent(
                            "cart_buy_later_popup_click_check",
                            itemView,
                            item,
                            position
                    ));
        }

        private void onAddToCartClick(final CartProductItem item, Object o) throws Exception {
            if (getViewEventSender() == null) {
                return;
            }

            // The whole row is the event's source view. The click argument is not used.
            getViewEventSender().send(
                    new ViewEvent(
                            "cart_buy_later_popup_add_to_cart",
                            itemView,
                            item,
                            position
                    ));
        }

        private void onDetailClick(final CartProductItem item, Object o) throws Exception {
            if (getViewEventSender() == null) {
                return;
            }

            // The thumbnail is the source view even when the title was tapped, because both share
            // one consumer.
            getViewEventSender().send(
                    new ViewEvent(
                            "cart_buy_later_popup_open_detail_page",
                            thumbnail,
                            item,
                            position
                    ));
        }

        @Override
        protected void onBind(@Nullable CartBuyLaterPopupItem cartItem) {
            // A null item leaves every view as it was last bound.
            if (cartItem == null) {
                return;
            }

            CartUtil.bindText(title, cartItem.getName(), false, false, false);
            // The moved-product name list fills the text shown inside the move-to-cart layout.
            CartUtil.bindText(movedProductName, cartItem.getNameList(), false, false, false);

            if (cartItem.image != null) {
                CartUtil.loadImage(thumbnail, cartItem.image);
            }

            // The out-of-stock flag is passed as bindText's fourth argument, as it is for the
            // discount and original-price texts below.
            CartUtil.bindText(price, cartItem.getPrice(), false, cartItem.isOos(), false);
            oosMessage.setVisibility(cartItem.isOos() ? View.VISIBLE : View.GONE);
            // The button is made clickable again on every bind. Nothing in this holder turns it
            // off.
            buyLaterButton.setClickable(true);

            CartUtil.loadBadgeImage(deliveryImage, cartItem.getBadgeImageVO(), cartItem.isOos());

            // The discount block appears when either text is non-empty. For example, with only an
            // original price, the layout is visible and an empty description is bound.
            boolean hasDiscountInfo = (CollectionUtil.isNotEmpty(cartItem.getInstantDiscountDescText())) || (CollectionUtil.isNotEmpty(cartItem.getOriginalPriceText()));

            if (hasDiscountInfo) {
                discountLayout.setVisibility(View.VISIBLE);
                CartUtil.bindText(discountDescText, cartItem.getInstantDiscountDescText(), false, cartItem.isOos(), false);
                CartUtil.bindText(originalPrice, cartItem.getOriginalPriceText(), false, cartItem.isOos(), false);
            } else {
                discountLayout.setVisibility(View.GONE);
            }

            bindBadges(cartItem);
            // bindItem runs after the views are filled, so the checkbox and handlers match the
            // item now shown.
            bindItem(cartItem);

            // Exactly one of the two layouts is visible after every bind, chosen by the
            // move-to-cart state.
            if (cartItem.isMoveToCart()) {
                normalItemLayout.setVisibility(View.GONE);
                moveToCartLayout.setVisibility(View.VISIBLE);
            } else {
                normalItemLayout.setVisibility(View.VISIBLE);
                moveToCartLayout.setVisibility(View.GONE);

            }
        }

        private void bindItem(@NonNull final CartProductItem item) {
            // The saved check state is restored before the handlers for this item are registered.
            checkBox.setChecked(item.checked);
            // The badge container sends its own events through the same sender as the row.
            badgeContainer.setViewEventSender(getViewEventSender());
            bindClickListeners(item);
        }

        @Override
        protected void bindEntity(@NonNull List<CommonListEntity> entityList, int position, @Nullable String keyString, @Nullable CommonListEntity entity) {
            // The base class binds first, then the position is kept for the events this row sends.
            super.bindEntity(entityList, position, keyString, entity);
            this.position = position;
        }

        private VH(@NonNull View itemView) {
            super(itemView);

            normalItemLayout = itemView.findViewById(R.id.normal_item_layout);
            moveToCartLayout = itemView.findViewById(R.id.ll_move_to_cart);
            movedProductName = itemView.findViewById(R.id.tv_moved_product_name);
            checkBox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            oosMessage = itemView.findViewById(R.id.oos_msg);
            price = itemView.findViewById(R.id.price);
            buyLaterButton = itemView.findViewById(R.id.buy_later_btn);
            discountLayout = itemView.findViewById(R.id.discount_layout);
            badgeContainer = itemView.findViewById(R.id.cart_additional_badge_container);
            deliveryImage = itemView.findViewById(R.id.delivery_img);
            discountDescText = itemView.findViewById(R.id.discount_desc_text);
            originalPrice = itemView.findViewById(R.id.original_price);
        }
    }
}
