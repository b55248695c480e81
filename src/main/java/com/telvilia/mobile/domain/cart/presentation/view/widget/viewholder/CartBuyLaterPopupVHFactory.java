/*
 * Supplies view holders for rows in the buy-later popup list. Each holder reads the application
 * theme once when it is built and caches its child views. bindItem fills the name, moved-product
 * name, thumbnail, price, out-of-stock message, delivery badge, discount row, coupon badges, check
 * state, click handlers and brand text, and applies theme styling last. onBindPayload records the
 * position and whether the row is last, which the RLUX styling uses for the divider. All clicks go
 * to a lazily resolved CartBuyLaterPopupItemUIController, and each handler does nothing when that
 * controller is null.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBuyLaterPopupItemUIController;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil;
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartAdditionalBadgeContainer;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.TextViewUtil;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import kotlin.Lazy;

public class CartBuyLaterPopupVHFactory implements CommonViewHolderFactory<CartBuyLaterPopupItem> {
    public static final class VH extends CommonViewHolder<CartBuyLaterPopupItem> {
        private View normalItemLayout;
        private View moveToCartLayout;
        private TextView movedProductName;

        private CheckBox checkbox;
        private RdsCheckBoxV2 rdsCheckbox;
        private TextView title;
        private ImageView thumbnail;
        private TextView oosMessage;
        private TextView price;
        private TextView buyLaterButton;
        private View discountLayout;
        private CartAdditionalBadgeContainer additionalBadgeContainer ;
        private ImageView deliveryImage;
        private TextView discountDescText;
        private TextView originalPrice;
        private final TextView brandAuthenticity;
        private final View bottomDivider;
        private boolean isLastItem;
        private int position;
        /**
         * The Kotlin Lazy resolves the controller on its first getValue call, not when the holder
         * is built.
         */
        private final Lazy<CartBuyLaterPopupItemUIController> uiControllerLazy = ViewHolderGetModuleExtKt.lazyModule(this, CartBuyLaterPopupItemUIController.class);

        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.lazyModule(this, TrackingLogger.class);
        /**
         * This default is replaced in the constructor by the theme from the application theme
         * provider.
         */
        private Theme theme = Theme.COUPANG;

        private VH(final View itemView) {
            super(itemView);
            // The theme is read only once, so a holder keeps the same styling for as long as it
            // exists.
            theme = EntryPointAccessors.fromApplication(itemView.getContext(), CommonModuleEntryPoint.class).getApplicationThemeProvider().getTheme();
            normalItemLayout = itemView.findViewById(R.id.normal_item_layout);
            moveToCartLayout = itemView.findViewById(R.id.ll_move_to_cart);
            movedProductName = itemView.findViewById(R.id.tv_moved_product_name);

            checkbox = itemView.findViewById(R.id.checkbox);
            rdsCheckbox = itemView.findViewById(R.id.checkbox_rds);
            title = itemView.findViewById(R.id.title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            oosMessage = itemView.findViewById(R.id.oos_msg);
            price = itemView.findViewById(R.id.price);
            buyLaterButton = itemView.findViewById(R.id.buy_later_btn);
            discountLayout = itemView.findViewById(R.id.discount_layout);
            additionalBadgeContainer = itemView.findViewById(R.id.cart_additional_badge_container);
            deliveryImage = itemView.findViewById(R.id.delivery_img);
            discountDescText = itemView.findViewById(R.id.discount_desc_text);
            originalPrice = itemView.findViewById(R.id.original_price);
            brandAuthenticity = itemView.findViewById(R.id.brand_authenticity);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
        }

        /**
         * Listeners are set again on every bind so they capture the current item; a recycled
         * holder would otherwise act on the item it showed before.
         */
        private void bindClickListeners(CartProductItem item) {
            // 체크 버튼 클릭
            CartUtil.setOnCheckClick(checkbox, ignored -> onCheckboxClick(item, ignored));
            // RDS 체크 버튼 클릭
            CartUtil.setOnCheckClick(rdsCheckbox, ignored -> onRdsCheckboxClick(item, ignored));
            // 장바구니 담기 버튼 클릭
            CartUtil.setOnClick(buyLaterButton, ignored -> onAddToCartClick(item, ignored));
            // 썸네일, 상품명 클릭
            final Consumer<Object> consumer = ignored -> onProductClick(item, ignored);
            CartUtil.setOnClick(thumbnail, consumer);
            CartUtil.setOnClick(title, consumer);
        }

        private void bindBadges(CartBuyLaterPopupItem item) {
            // Earlier badges are cleared first so a recycled holder does not show the previous
            // item's coupons.
            additionalBadgeContainer.clearBadges();

            // An out-of-stock item shows no badges at all.
            if (item.isOos()) {
                additionalBadgeContainer.setVisibility(GONE);
                return;
            }

            boolean visibilityAdditionalBadge = false;

            // Only COUPON badges are bound, and the container is shown only if at least one was
            // found; for example, a list of one DELIVERY badge and one COUPON badge binds a single
            // badge and shows the container.
            for (final CartAdditionalBadgeItem cartAdditionalBadgeItem : item.getAdditionalBadgeList()) {
                if (cartAdditionalBadgeItem != null) {
                    if ("COUPON".equals(cartAdditionalBadgeItem.getBadgeType())) {
                        // RDS-style items get a tag badge, and other items get a text badge.
                        if (item.isRdsStyle()) {
                            additionalBadgeContainer.bindTagBadge(cartAdditionalBadgeItem, cartAdditionalBadgeItem.getImageVO());
                        } else {
                            additionalBadgeContainer.bindTextBadge(cartAdditionalBadgeItem, cartAdditionalBadgeItem.getImageVO(), false);
                        }
                        visibilityAdditionalBadge = true;
                    }
                }
            }

            additionalBadgeContainer.setVisibility(visibilityAdditionalBadge ? VISIBLE : GONE);
        }

        private void bindBrandInfo(CartBuyLaterPopupItem item) {
            // A null item or a null or empty list hides the brand text.
            List texts = item == null ? null : item.getBrandInfoText();

            if (texts == null || texts.isEmpty()) {
                this.brandAuthenticity.setVisibility(GONE);
            } else {
                TextHelperKt.setTextList(this.brandAuthenticity, texts);
                this.brandAuthenticity.setVisibility(VISIBLE);
            }
        }

        private void applyRluxTheme() {
            // COUPANG keeps the layout's own styling, while RLUX sets a white background, restyles
            // and relabels the buy-later button, swaps in the RDS checkbox, recolors the
            // out-of-stock message and limits the title to two lines.
            switch (theme) {
                case COUPANG:
                    break;
                case RLUX:
                    final int color = ContextCompat.getColor(itemView.getContext(), R.color.rds_white);
                    itemView.setBackgroundColor(color);

                    // 담아요 버튼 스타일 변경
                    int horizontalPadding = Dp.toPxForView(buyLaterButton, 8);
                    int minHeight = Dp.toPxForView(buyLaterButton, 26);

                    buyLaterButton.setTextSize(12);
                    buyLaterButton.setText(R.string.rlux_buy_later_button);
                    buyLaterButton.setTypeface(buyLaterButton.getTypeface(), Typeface.BOLD);
                    buyLaterButton.setTextColor(ContextCompat.getColor(buyLaterButton.getContext(), R.color.rds_bluegray_1000));
                    buyLaterButton.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                    buyLaterButton.setMinHeight(minHeight);
                    buyLaterButton.setBackgroundResource(R.drawable.rlux_cart_rectangle_btn_selector);

                    checkbox.setVisibility(GONE);
                    rdsCheckbox.applyTheme(theme);
                    rdsCheckbox.setVisibility(VISIBLE);

                    oosMessage.setTextColor(ContextCompat.getColor(oosMessage.getContext(), R.color.rds_bluegray_700));
                    TextViewUtil.applyColor(this.oosMessage, ContextCompat.getColor(oosMessage.getContext(), R.color.rds_bluegray_600));

                    title.setMaxLines(2);

                    // Uses isLastItem as last recorded by onBindPayload, so the final row has no
                    // divider under RLUX.
                    bottomDivider.setVisibility(isLastItem ? GONE : VISIBLE);

                    break;
            }
        }

        @Override
        protected void onBindPayload(List<?> bindObjects, int position, String bindTag, CommonListEntity entity) {
            super.onBindPayload(bindObjects, position, bindTag, entity);
            this.position = position;
            // With 5 bound objects, position 4 is last; an empty list gives -1, which no position
            // matches.
            isLastItem = position == bindObjects.size() - 1;
        }

        @Override
        protected void bindItem(CartBuyLaterPopupItem item) {
            // A null item leaves the holder showing whatever it was last bound to.
            if (item == null) return;

            final ResourceWrapper resourceWrapper = EntryPointAccessors.fromApplication(itemView.getContext(), CommonUiModuleEntryPoint.class).getResourceWrapper();

            // 상품명
            if (item.getNameExpression() != null && !item.getNameExpression().isEmpty()) {
                TextHelperKt.setTextList(title, item.getNameExpression());
            } else {
                CartUtil.setText(title, item.getName(), false, false, false);
            }
            CartUtil.setText(movedProductName, item.getNameList(resourceWrapper), false, false, false);
            // 이미지
            if (item.image != null) {
                CartUtil.loadImage(thumbnail, item.image);
            }
            // 가격
            CartUtil.setText(price, item.getPrice(), false, item.isOos(), false);
            // OOS
            oosMessage.setVisibility(item.isOos() ? VISIBLE : GONE);
            // 담아요 버튼
            buyLaterButton.setClickable(true);
            // 배송 아이콘
            CartUtil.loadBadgeImage(deliveryImage, item.getBadgeImageVO(), item.isOos());

            // 할인 정보
            if (CollectionUtil.isNotEmpty(item.getInstantDiscountDescText())
                    || CollectionUtil.isNotEmpty(item.getOriginalPriceText())) {
                discountLayout.setVisibility(VISIBLE);
                CartUtil.setText(discountDescText, item.getInstantDiscountDescText(), false, item.isOos(), false);
                CartUtil.setText(originalPrice, item.getOriginalPriceText(), false, item.isOos(), false);
            } else {
                discountLayout.setVisibility(GONE);
            }

            bindBadges(item);

            // 체크박스 상태
            // 탭 이벤트
            bindCheckState(item);

            // Move-to-cart items show only the moved-product layout in place of the normal row.
            if (item.isMoveToCart()) {
                normalItemLayout.setVisibility(GONE);
                moveToCartLayout.setVisibility(VISIBLE);
            } else {
                normalItemLayout.setVisibility(VISIBLE);
                moveToCartLayout.setVisibility(GONE);
            }

            // 브랜드 위조정품 관련.
            bindBrandInfo(item);

            // RLUX theme
            applyRluxTheme();
        }

        private void bindCheckState(CartProductItem item) {
            // Both checkboxes get the same state, so whichever one the theme shows matches the
            // item.
            checkbox.setChecked(item.checked);
            rdsCheckbox.setChecked(item.checked);
            additionalBadgeContainer.setLazyTrackingLogger(trackingLoggerLazy);

            bindClickListeners(item);
        }

        private void onCheckboxClick(CartProductItem item, String ignored) {
            if (uiControllerLazy.getValue() == null) return;

            // The item's checked flag is copied from the widget before the controller is told, so
            // the controller sees the new state.
            item.checked = checkbox.isChecked();
            uiControllerLazy.getValue().eventClickCheck(item);
        }

        private void onRdsCheckboxClick(CartProductItem item, String ignored) {
            if (uiControllerLazy.getValue() == null) return;

            item.checked = rdsCheckbox.isChecked();
            uiControllerLazy.getValue().eventClickCheck(item);
        }

        private void onAddToCartClick(CartProductItem item, Object ignored) {
            if (uiControllerLazy.getValue() == null) return;

            uiControllerLazy.getValue().eventAddToCart(item);
        }

        private void onProductClick(CartProductItem item, Object unsused) {
            if (uiControllerLazy.getValue() == null) {
                return;
            }
            // Items flagged blockOpenSdp ignore thumbnail and title taps.
            if (item.blockOpenSdp) {
                return;
            }
            uiControllerLazy.getValue().eventOpenDetailPage(item, thumbnail);
        }
    }

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the view layout params from the
        // parent without adding it, leaving the list to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_buy_later_popup, parent, false);
        return new VH(view);
    }
}
