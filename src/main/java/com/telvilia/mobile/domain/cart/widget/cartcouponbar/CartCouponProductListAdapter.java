/*
 * RecyclerView adapter that binds each CouponProductItemVO into a coupon_product_item row: price,
 * quantity, image and left margins chosen by position. Selected items appear at full opacity with
 * no checkbox. Unselected items are dimmed and show an add-to-cart checkbox whose click reaches
 * the listener along with sourceKey. setProducts does not notify the RecyclerView, so the caller
 * must do that before rows are rebound.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponProductItemVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class CartCouponProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CouponProductItemVO> products;
    private CartCouponClickListener clickListener;
    /**
     * Sent as the referrer argument of onAddToCartClick.
     */
    private String sourceKey;

    public void setProducts(List<CouponProductItemVO> products) {
        this.products = products;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public CartCouponProductListAdapter(CartCouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.coupon_product_item, viewGroup, false);

        return new ItemViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Also covers a null list, for which getItemCount returns 0.
        if (CollectionUtil.isEmpty(products)) {
            return;
        }

        ItemViewHolder holder = (ItemViewHolder) viewHolder;

        CouponProductItemVO item = products.get(position);

        ConstraintLayout.LayoutParams infoImage = (ConstraintLayout.LayoutParams) holder.productImage.getLayoutParams();
        ConstraintLayout.LayoutParams infoPrice = (ConstraintLayout.LayoutParams) holder.priceView.getLayoutParams();
        // The first item gets a 0dp left margin when selected and 4dp when not; every later item
        // gets 8dp. The image and the price always share the same margin.
        if (position == 0 && item.isSelected()) {
            infoImage.leftMargin = WidgetUtil.dpToPx(0);
            infoPrice.leftMargin = WidgetUtil.dpToPx(0);
        } else if (position == 0 && !item.isSelected()) {
            infoImage.leftMargin = WidgetUtil.dpToPx(4);
            infoPrice.leftMargin = WidgetUtil.dpToPx(4);
        } else {
            infoImage.leftMargin = WidgetUtil.dpToPx(8);
            infoPrice.leftMargin = WidgetUtil.dpToPx(8);
        }
        // Setting the params again applies the changed margins to the views.
        holder.productImage.setLayoutParams(infoImage);
        holder.priceView.setLayoutParams(infoPrice);

        SdpTextUtil.setPrice(holder.priceView, item.getPrice());
        holder.quantityView.setText(holder.quantityView.getContext().getString(
                com.telvilia.mobile.commonui.R.string.quantity_prefix, item.getQuantity()));

        ImageLoader.getInstance()
                .load(item.getImageUrl(), holder.productImage, com.telvilia.mobile.commonui.R.drawable.list_loadingimage, false);

        if (item.isSelected()) {
            holder.addToCartBox.setVisibility(View.GONE);

            setItemAlpha(holder, 1);
            holder.quantityView.setTextColor(Color.parseColor("#333333"));
        } else {
            // Holders are reused across items, so the checkbox is unchecked and shown again here,
            // undoing a hidden or checked state from an earlier item.
            holder.addToCartBox.setChecked(false);
            holder.addToCartBox.setVisibility(View.VISIBLE);

            setItemAlpha(holder, 0.4f);
            holder.quantityView.setTextColor(Color.parseColor("#cccccc"));

            // The lambda captures this bind's holder and item, so a rebound holder reports its new
            // item.
            CartUtil.setOnClick((View) holder.addToCartBox, o -> onAddClick(holder, item, o));
        }

        // Image clicks are bound for every row, selected or not.
        CartUtil.setOnClick(holder.productImage, o -> onImageClick(o));
    }

    private void onAddClick(ItemViewHolder holder, CouponProductItemVO item, Object o) throws Exception {
        // With no listener, clicks are ignored.
        if (clickListener != null) {
            clickListener.onAddToCartClick(holder.addToCartBox, item, sourceKey);
        }
    }

    private void onImageClick(Object o) throws Exception {
        if (clickListener != null) {
            clickListener.onProductImageClick();
        }
    }

    private void setItemAlpha(ItemViewHolder holder, float alpha) {
        holder.productImage.setAlpha(alpha);
        holder.priceView.setAlpha(alpha);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(products) ? 0 : products.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        CheckBox addToCartBox;
        TextView priceView;
        TextView quantityView;
        View rootView;

        /**
         * Looks up the row views once per inflated layout so binding does not search again.
         */
        ItemViewHolder(View view) {
            super(view);

            rootView = view;
            productImage = view.findViewById(R.id.image);
            addToCartBox = view.findViewById(R.id.add_to_cart);
            priceView = view.findViewById(R.id.price);
            quantityView = view.findViewById(R.id.quantity);
        }
    }
}
