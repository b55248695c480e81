/*
 * Shows a RecyclerView list of cart substitute entries. Rows of view type 1 show the out-of-stock
 * product with image, title and price. Every other type shows an alternative offer with price,
 * delivery charges, a badge, delivery and holiday messages, vendor name and an add button. The
 * owner pushes the rows together with a badge URL map, and separately a CartPddItem map keyed by
 * vendor item id; each setter triggers a full rebind. During bind the adapter looks up each row's
 * CartPddItem and passes it, the badge map and the listener to the holder, which reports
 * add-button taps through CartSubActionListener.
 */
package com.telvilia.mobile.domain.cart.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 장바구니 대체 상품 리스트 어댑터
 */
public class CartSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setSubItems is called; while null, the item count is 0 and the view type falls
     * back to 0.
     */
    @Nullable
    private List<CartSubItemDTO> items;
    /**
     * Badge image URLs keyed by the badge type a CartPddItem reports; used only when that row also
     * has a CartPddItem.
     */
    @Nullable
    private Map<String, String> badgeUrls;
    /**
     * CartPddItem entries keyed by vendor item id in decimal string form, so id 123 is looked up
     * as "123".
     */
    @Nullable
    private Map<String, CartPddItem> pddInfo;
    @Nullable
    private CartSubActionListener actionListener;

    /**
     * The listener is handed to holders only during bind, so a new listener reaches a row only
     * after that row is bound again.
     */
    public void setActionListener(@Nullable CartSubActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Replaces the rows and the badge map together and rebinds the whole list; passing null items
     * empties it.
     */
    public void setSubItems(@Nullable List<CartSubItemDTO> items, @Nullable Map<String, String> badgeUrls) {
        this.items = items;
        this.badgeUrls = badgeUrls;
        notifyDataSetChanged();
    }

    /**
     * Can be set independently of setSubItems; rows bound earlier get their delivery details from
     * this rebind.
     */
    public void setPddItemMap(@Nullable Map<String, CartPddItem> pddInfo) {
        this.pddInfo = pddInfo;
        notifyDataSetChanged();
    }

    @Nullable
    private CartPddItem findPddItem(long vendorItemId) {
        // Converts the numeric id with String.valueOf because the map keys are strings; a null map
        // yields null.
        return pddInfo == null ? null : pddInfo.get(String.valueOf(vendorItemId));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no items getItemCount is 0, so this guard only supplies a default type.
        if (items == null) {
            return 0;
        }

        // The DTO's own type field chooses the layout in onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null list or a null entry returns before binding, leaving the holder as it was.
        if (items == null) { return; }
        final CartSubItemDTO item = items.get(position);
        if (item == null) { return; }
        // Dispatch follows the holder class created for the row's type; only substitute rows
        // receive badges, CartPddItem data and the listener.
        if (holder instanceof OosProductVH) {
            ((OosProductVH) holder).bind(item);
        } else if (holder instanceof SubItemVH) {
            ((SubItemVH) holder).bind(item, badgeUrls, findPddItem(item.vendorItemId), actionListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 뷰 타입 1은 품절 상품, 그 외는 대체 상품 항목
        return viewType == 1
                ? 
                new OosProductVH(inflater.inflate(R.layout.cart_substitute_product, parent, false)) 
                : 
                new SubItemVH(inflater.inflate(R.layout.cart_substitute_item, parent, false));
    }

    /**
     * Holds the views of one alternative offer row, looked up once in the constructor and reused
     * on each bind.
     */
    public static class SubItemVH extends RecyclerView.ViewHolder {
        @NonNull TextView dawnOnlyText;
        @NonNull TextView priceText;
        @NonNull ImageView pddBadge;
        @NonNull TextView shippingFeeText;
        @NonNull TextView shippingConditionText;
        @NonNull TextView pddText;
        @NonNull TextView holidayMsgText;
        @NonNull TextView vendorNameText;
        @NonNull TextView addButtonContainer;
        @NonNull TextView addedText;

        SubItemVH(@NonNull final View itemView) {
            super(itemView);

            dawnOnlyText = itemView.findViewById(R.id.cart_substitute_dawn_only_text);
            priceText = itemView.findViewById(R.id.cart_substitute_item_price);
            pddBadge = itemView.findViewById(R.id.cart_substitute_item_pdd_badge);
            shippingFeeText = itemView.findViewById(R.id.cart_substitute_item_shipping_fee);
            shippingConditionText = itemView.findViewById(R.id.cart_substitute_item_shipping_condition);
            pddText = itemView.findViewById(R.id.cart_substitute_item_pdd);
            holidayMsgText = itemView.findViewById(R.id.cart_substitute_item_holiday_msg);
            vendorNameText = itemView.findViewById(R.id.cart_substitute_item_vendor_name);
            addButtonContainer = itemView.findViewById(R.id.cart_item_round_btn_container);
            addedText = itemView.findViewById(R.id.cart_substitute_item_added);
        }

        public void bind(@NonNull final CartSubItemDTO item, @Nullable Map<String, String> badgeUrls, @Nullable CartPddItem pddInfo, @Nullable final CartSubActionListener actionListener) {
            CartUtil.z(dawnOnlyText, item.dawnOnlyMessage);

            // Price and badge are hidden first, so a recycled row does not keep the previous row's
            // visibility unless the calls below change it.
            priceText.setVisibility(View.GONE);
            pddBadge.setVisibility(View.GONE);
            CartUtil.z(priceText, item.getPriceExpression());
            // The badge needs both the badge map and this row's CartPddItem; its URL comes from
            // the map by the item's badge type and is null when that type has no entry.
            if (badgeUrls != null && pddInfo != null) {
                final ImageVO image = new ImageVO();
                image.setUrl(badgeUrls.get(pddInfo.getBadgeType()));
                CartUtil.q(pddBadge, image);
            }

            CartUtil.z(this.shippingFeeText, item.deliveryChargeExpressions);
            CartUtil.z(this.shippingConditionText, item.deliveryChargeConditionExpressions);

            // Without a CartPddItem, the delivery and holiday views are not touched in this bind.
            if (pddInfo != null) {
                CartUtil.z(this.pddText, pddInfo.getDeliveryMessage());
                CartUtil.G(this.holidayMsgText, pddInfo.getHolidayMessage());
            }

            vendorNameText.setText(item.vendorName);

            // Items already in the cart get a disabled button and a visible added label; otherwise
            // the button is enabled and the label is hidden.
            if (item.existingInCart) {
                addButtonContainer.setEnabled(false);
                addedText.setVisibility(View.VISIBLE);
            } else {
                addButtonContainer.setEnabled(true);
                addedText.setVisibility(View.GONE);
                // The click handler captures this row's item and the listener given to bind, and
                // does nothing when that listener is null.
                addButtonContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (actionListener != null) {
                            actionListener.onSubItemClick(item);
                        }
                    }
                });
            }
        }
    }

    /**
     * Row for the out-of-stock product, bound from the same DTO type with only image, title and
     * price.
     */
    public static class OosProductVH extends RecyclerView.ViewHolder {
        @NonNull
        private ImageView productImage;
        @NonNull
        private TextView productTitle;
        @NonNull
        private TextView productPrice;

        OosProductVH(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.cart_substitute_product_img);
            productTitle = itemView.findViewById(R.id.cart_substitute_product_title);
            productPrice = itemView.findViewById(R.id.cart_substitute_product_price);
        }

        public void bind(@NonNull final CartSubItemDTO item) {
            // The image is requested only when StringUtil.t accepts the URL; otherwise the image
            // view is left unchanged.
            if (StringUtil.t(item.imageUrl)) {
                ImageLoader.c().a(item.imageUrl)
                        .t()
                        .v(productImage);
            }

            productTitle.setText(item.title);

            // Price is set through CartUtil.A with two fixed flags, unlike the substitute rows,
            // which use CartUtil.z.
            CartUtil.A(productPrice, item.getPriceExpression(), false, true);
        }
    }
}
