/*
 * Renders the checkout row for a CheckoutBtnWithBadge item: a delivery title, address, phone,
 * delivery icons, an arrow, and an optional e-gift box under the address card. onBindViewHolder
 * stores the item and the holder in the badge and viewHolder fields, then calls the private bind
 * helpers in a fixed order. Every helper reads those two fields instead of taking arguments, so
 * the helpers only work after that assignment. Taps on the card and on the gift button post links
 * to a LiveDataBus scoped to the activity and log the attached event data. A null activity leaves
 * the delegate without an inflater, so createViewHolder then returns null.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutBtnWithBadge;
import com.telvilia.mobile.domain.order.dto.CheckoutEGiftOption;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.DeliveryAddressIcon;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.CheckoutDeliveryIconView;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CheckoutDeliveryAddressAdapterDelegate extends AdapterDelegate<List<Data>> {

    /**
     * Used as the context for delivery icon views and validation icons, and as the source of the
     * bus scope key. It stays null if the constructor got null.
     */
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * Item of the current bind, overwritten at the start of each onBindViewHolder call and read by
     * every bind helper. The card click listener reads this field when tapped, so it sees
     * whichever item was bound last.
     */
    private CheckoutBtnWithBadge badge;
    /**
     * Holder of the current bind, set in onBindViewHolder before any helper runs; the helpers
     * write to its views.
     */
    private CheckoutDeliveryAddressViewHolder viewHolder;

    public CheckoutDeliveryAddressAdapterDelegate(final Activity activity) {
        if (activity != null) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }
    }

    /**
     * Maps the badge's arrow value to an image. The keywords lightblue, blue and red pick bundled
     * drawables, and any other value containing http is loaded as a remote image with 0 passed for
     * width and height. Anything else, including an empty value, leaves the icon set earlier in
     * the bind untouched. For example, "red" sets btn_arrow_right_read and overrides whatever
     * bindVerifyState chose.
     */
    private void bindArrowIcon() {
        String arrowIconUrl = this.badge.getArrowIconUrl();
        if (!TextUtils.isEmpty(arrowIconUrl)) {
            if ("lightblue".equals(arrowIconUrl)) {
                viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_lightblue);
            } else if ("blue".equals(arrowIconUrl)) {
                viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
            } else if ("red".equals(arrowIconUrl)) {
                viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);
            } else if (arrowIconUrl.contains("http")) {
                CheckoutUIUtils.loadImage(viewHolder.arrowIcon, arrowIconUrl, 0, 0, null);
            }
        }
    }

    /**
     * Gives the address card and the gift box rounded backgrounds with strokes of 1dp converted to
     * pixels. When a gift option exists, the card's last argument drops from 2 to 0. The gift box
     * is always drawn with a top stroke of 0 (the Rect top), while the card keeps its bottom
     * stroke.
     */
    private void bindBackgrounds() {
        boolean hasGift = badge.getGiftCheckoutOption() != null;
        int borderStrokeWH = WidgetUtil.dpToPx(1);
        CheckoutUIUtils.applyRoundedBackground(viewHolder.containerView,
                badge.getBackgroundColor(),
                badge.getBorderColor(),
                new Rect(borderStrokeWH, borderStrokeWH, borderStrokeWH, borderStrokeWH),
                2,
                hasGift ? 0 : 2);

        CheckoutUIUtils.applyRoundedBackground(viewHolder.giftContainer,
                "#ffffff",
                "#cccccc",
                new Rect(borderStrokeWH, 0, borderStrokeWH, borderStrokeWH),
                0,
                2);
    }

    /**
     * For the address and the phone, the validation icon is applied from the data first, and then
     * the prefix is stripped from the same data for display.
     */
    private void bindDeliveryInfo() {
        CheckoutUtils.applyValidationIcon(viewHolder.addressView, badge.getDeliveryAddress(), activity);
        CheckoutUtils.stripValidationPrefix(viewHolder.addressView, badge.getDeliveryAddress());

        CheckoutUtils.applyValidationIcon(viewHolder.phoneView, badge.getDeliveryPhone(), activity);
        CheckoutUtils.stripValidationPrefix(viewHolder.phoneView, badge.getDeliveryPhone());

        // Icons are rebuilt from scratch on each bind, because a recycled holder still has the
        // previous row's icon views as children.
        viewHolder.imagesLayout.removeAllViews();
        final List<DeliveryAddressIcon> deliveryIcons = badge.getDeliveryIcons();
        if (CollectionUtil.isNotEmpty(deliveryIcons)) {
            viewHolder.imagesLayout.setVisibility(View.VISIBLE);

            // Adds one CheckoutDeliveryIconView per entry, each with a 5dp left margin converted
            // to pixels, in list order.
            for (int i = 0; i < deliveryIcons.size(); i++) {
                DeliveryAddressIcon deliveryAddressIcon = deliveryIcons.get(i);
                CheckoutDeliveryIconView itemView = new CheckoutDeliveryIconView(activity);
                itemView.setData(deliveryAddressIcon);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(WidgetUtil.dpToPx(5), 0, 0, 0);

                itemView.setLayoutParams(layoutParams);

                viewHolder.imagesLayout.addView(itemView);
            }
        } else {
            // A null or empty icon list hides the whole icon row.
            viewHolder.imagesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the gift box only when the badge has a gift option, and logs that option each time it
     * is bound. The arrow and gift icons load only when their image object is present and its url
     * is non-empty, using the size given in the data. The gift button gets a listener only when
     * clickableInfo exists; a tap posts the link on the bus's titleEvents channel for this
     * activity's scope and logs the click data.
     */
    private void bindEGiftOption() {
        final CheckoutEGiftOption giftOption = badge.getGiftCheckoutOption();
        if (giftOption != null) {
            CheckoutLogInteractor.sendDataLogs(giftOption);
            viewHolder.giftContainer.setVisibility(View.VISIBLE);
            CheckoutUtils.applyValidationIcon(viewHolder.giftText, giftOption.getTitle(), activity);
            CheckoutUtils.stripValidationPrefix(viewHolder.giftText, giftOption.getTitle());
            CheckoutUtils.applyValidationIcon(viewHolder.giftButtonText, giftOption.getCheckoutTitle(), activity);
            CheckoutUtils.stripValidationPrefix(viewHolder.giftButtonText, giftOption.getCheckoutTitle());
            if (giftOption.getArrowIcon() != null && !TextUtils.isEmpty(giftOption.getArrowIcon().url)) {
                CheckoutUIUtils.loadImage(viewHolder.giftArrowIcon, giftOption.getArrowIcon().url, giftOption.getArrowIcon().width, giftOption.getArrowIcon().height, null);
            }
            if (giftOption.getGiftIcon() != null && !TextUtils.isEmpty(giftOption.getGiftIcon().url)) {
                CheckoutUIUtils.loadImage(viewHolder.giftIcon, giftOption.getGiftIcon().url, giftOption.getGiftIcon().width, giftOption.getGiftIcon().height, null);
            }
            if (giftOption.clickableInfo != null) {
                viewHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull final View view) {
                        LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getScopeKey(activity)).titleEvents().postValue(giftOption.clickableInfo.link);
                        CheckoutUtils.logEvent(giftOption.clickableInfo.logging);
                    }
                });
            }
        } else {
            viewHolder.giftContainer.setVisibility(View.GONE);
        }

    }

    /**
     * The title row shows only when the title list is non-null and its first entry has text. The
     * whole list is then rendered by setTextList.
     */
    private void bindDeliveryTitle() {
        if (badge.getDeliveryTitle() != null && !TextUtils.isEmpty(badge.getDeliveryTitle().get(0).getText())) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextList(viewHolder.titleView, badge.getDeliveryTitle());
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the whole card tappable. A tap posts badge.clickableInfo.link on the labelEvents
     * channel of the activity-scoped bus, then logs the click data.
     */
    private void bindClickListener() {
        viewHolder.containerView.setClickable(true);
        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull final View view) {
                LiveDataBus.getInstance().with(CheckoutBizEvent.class, ActivityUtil.getScopeKey(activity)).labelEvents().postValue(badge.clickableInfo.link);
                CheckoutUtils.logEvent(badge.clickableInfo.logging);
            }
        });

    }

    /**
     * With a non-empty verifyFailedColor, the title, receiver name, address, phone and validation
     * message data are recoloured with it. The arrow also turns red, and the card gets a two-layer
     * drawable built from that colour over #fcfcfc with 2.0F passed. Otherwise the blue arrow and
     * the default bordered background are set. This runs before the title and address binding, so
     * those steps render the text after the recolouring.
     */
    private void bindVerifyState() {
        if (!TextUtils.isEmpty(badge.verifyFailedColor)) {
            CheckoutUtils.applyTextColor(badge.getDeliveryTitle(), badge.verifyFailedColor);
            CheckoutUtils.applyTextColor(badge.getDeliveryReceiverName(), badge.verifyFailedColor);
            CheckoutUtils.applyTextColor(badge.getDeliveryAddress(), badge.verifyFailedColor);
            CheckoutUtils.applyTextColor(badge.getDeliveryPhone(), badge.verifyFailedColor);
            CheckoutUtils.applyTextColor(badge.getValidationMsg(), badge.verifyFailedColor);

            viewHolder.arrowIcon.setImageResource(R.drawable.btn_arrow_right_read);

            Drawable background = CheckoutUtils.createTwoLayerDrawable(badge.verifyFailedColor, "#fcfcfc", 2.0F);
            CheckoutUtils.applyBackground(viewHolder.containerView, background);
        } else {
            viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
            viewHolder.containerView.setBackgroundResource(R.drawable.checkout_item_borders_bg);
        }
    }

    /**
     * Returns null when the delegate was built without an activity, since there is then no
     * inflater. The layout is inflated with attachToRoot false, so the RecyclerView adds the view
     * itself.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutDeliveryAddressViewHolder(this.inflater.inflate(R.layout.checkout_view_item_delivery_address, parent, false));
        } else
            return null;
    }

    /**
     * Claims every position whose item is a CheckoutBtnWithBadge.
     */
    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int i) {
        return items != null && items.size() >= i && items.get(i) instanceof CheckoutBtnWithBadge;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int i, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        if (items != null && items.size() >= i && viewHolder != null) {
            if (viewHolder instanceof CheckoutDeliveryAddressViewHolder) {
                badge = (CheckoutBtnWithBadge) items.get(i);

                this.viewHolder = (CheckoutDeliveryAddressViewHolder) viewHolder;

                // 로그패턴 추출
                CheckoutLogInteractor.sendDataLogs(badge);

                // Defaults are reset first so that a recycled holder does not keep the previous
                // row's arrow or background. bindVerifyState and bindArrowIcon may then override
                // them.
                this.viewHolder.arrowIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue);
                this.viewHolder.containerView.setBackgroundResource(R.drawable.checkout_item_borders_bg);

                // Order matters: the recolouring comes before the title and address rendering, the
                // backgrounds follow the verify state, and bindArrowIcon is the last step that can
                // change the arrow.
                bindVerifyState();

                bindDeliveryTitle();

                bindBackgrounds();

                bindArrowIcon();

                bindEGiftOption();

                bindDeliveryInfo();

                bindClickListener();

            }
        }
    }

    /**
     * Caches the view lookups for the delivery address layout. The gift views sit inside
     * giftContainer, which bindEGiftOption shows or hides.
     */
    static class CheckoutDeliveryAddressViewHolder extends RecyclerView.ViewHolder {
        public View containerView;
        public TextView titleView;
        public LinearLayout imagesLayout;
        public TextView addressView;
        public TextView phoneView;
        public ImageView arrowIcon;

        // E-Gift
        public View giftContainer;
        public TextView giftText;
        public View giftButton;
        public TextView giftButtonText;
        public ImageView giftIcon;
        public ImageView giftArrowIcon;

        public CheckoutDeliveryAddressViewHolder(@NonNull final View itemView) {
            super(itemView);

            this.containerView = itemView.findViewById(R.id.layout_checkout_delivery_container);
            this.titleView = itemView.findViewById(R.id.tv_checkout_delivery_title);
            this.imagesLayout = itemView.findViewById(R.id.layout_checkout_delivery_images);
            this.addressView = itemView.findViewById(R.id.tv_checkout_delivery_address_detail);
            this.phoneView = itemView.findViewById(R.id.tv_checkout_delivery_address_phone);
            this.arrowIcon = itemView.findViewById(R.id.arrow_icon);

            // E-Gift
            this.giftContainer = itemView.findViewById(R.id.checkout_e_gfit_container);
            this.giftText = itemView.findViewById(R.id.checkout_e_gift_text);
            this.giftButton = itemView.findViewById(R.id.checkout_e_gift_btn);
            this.giftButtonText = itemView.findViewById(R.id.checkout_e_gift_btn_text);
            this.giftIcon = itemView.findViewById(R.id.checkout_e_gift_icon);
            this.giftArrowIcon = itemView.findViewById(R.id.checkout_e_gift_btn_text_arrow);
        }
    }
}
