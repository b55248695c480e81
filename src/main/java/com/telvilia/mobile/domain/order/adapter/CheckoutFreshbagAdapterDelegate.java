/*
 * Renders a CheckoutFreshbag entry of the checkout list as one row. isForItem claims positions
 * whose item is a CheckoutFreshbag, createViewHolder inflates checkout_fresh_item into a
 * CheckoutFreshbagHolder, and bindViewHolder logs the item and fills the row. Binding sets two
 * texts and loads up to two images. It picks the info text's left margin from the alignment flag
 * and paints the row background from the item's colors, with fixed fallbacks. The last holder
 * bound is kept in a field, so that field tracks whichever row was bound most recently rather than
 * one fixed row.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.order.dto.CheckoutFreshbag;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutFreshbagAdapterDelegate extends AdapterDelegate<List<Data>> {
    /**
     * Stays null when the constructor gets a null activity, and createViewHolder then has no
     * inflater to use.
     */
    private LayoutInflater inflater;
    /**
     * Overwritten on each bind. Between binds it points at the last row filled, which RecyclerView
     * may since have reused for another item.
     */
    private CheckoutFreshbagHolder freshbagHolder;

    public CheckoutFreshbagAdapterDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutFreshbagHolder(inflater.inflate(R.layout.checkout_fresh_item, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        // Returns false for a null list. Otherwise the item's runtime type decides, and a null
        // entry is not claimed because instanceof is false for null.
        return items != null && items.size() >= position && (items.get(position) instanceof CheckoutFreshbag);
    }

    @Override
    protected void bindViewHolder(
            @NonNull List<Data> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads) {
        if (items == null || items.size() < position || !(holder instanceof CheckoutFreshbagHolder)) {
            return;
        }

        // The cast relies on isForItem having matched this position. A null entry passes the cast
        // and is stopped by the check below.
        CheckoutFreshbag checkoutFreshbag = (CheckoutFreshbag) items.get(position);
        if (checkoutFreshbag == null) {
            return;
        }
        CheckoutLogInteractor.log(checkoutFreshbag);

        freshbagHolder = (CheckoutFreshbagHolder) holder;

        CheckoutUIUtils.setText(freshbagHolder.infoView, checkoutFreshbag.getFreshBagReturnText());
        CheckoutUIUtils.setText(freshbagHolder.titleView, checkoutFreshbag.getFreshBagReturnTextGreen());

        // The shipping image goes into freebieImageView and the badge into shippingIconView. Each
        // load is skipped when its image info is null, leaving whatever the view showed before.
        if (checkoutFreshbag.getFreshBagShipping() != null) {
            CheckoutUIUtils.loadImage(
                    freshbagHolder.freebieImageView,
                    checkoutFreshbag.getFreshBagShipping().url,
                    checkoutFreshbag.getFreshBagShipping().width,
                    checkoutFreshbag.getFreshBagShipping().height,
                    null);
        }

        if (checkoutFreshbag.getFreshBagBadge() != null) {
            CheckoutUIUtils.loadImage(
                    freshbagHolder.shippingIconView,
                    checkoutFreshbag.getFreshBagBadge().url,
                    checkoutFreshbag.getFreshBagBadge().width,
                    checkoutFreshbag.getFreshBagBadge().height,
                    null);
        }

        // Fresh params are built on each bind, so a reused row does not keep margins from an
        // earlier item. Top is 0, right 30dp and bottom 17dp in both cases. Left-aligned text gets
        // an 18dp left margin, and otherwise the left margin is 50dp, each converted to pixels.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (checkoutFreshbag.isTextLeftAlign()) {
            params.setMargins(WidgetUtil.dpToPx(18), WidgetUtil.dpToPx(0), WidgetUtil.dpToPx(30), WidgetUtil.dpToPx(17));
        } else {
            params.setMargins(WidgetUtil.dpToPx(50), WidgetUtil.dpToPx(0), WidgetUtil.dpToPx(30), WidgetUtil.dpToPx(17));
        }

        freshbagHolder.infoView.setLayoutParams(params);
        // Fallbacks used when the item's background or border color fails isValidColor.
        String defaultColor = "#ffffff";
        String defaultBorderColor = "#00a75c";
        String bgColor =
                CheckoutUtils.isValidColor(checkoutFreshbag.getBackgroundColor())
                        ? checkoutFreshbag.getBackgroundColor()
                        : defaultColor;
        String borderColor =
                CheckoutUtils.isValidColor(checkoutFreshbag.getBorderColor())
                        ? checkoutFreshbag.getBorderColor()
                        : defaultBorderColor;
        // The first drawable passes bgColor for all three color arguments. When borderColor passes
        // isValidColor, it is rebuilt with borderColor as the first argument; both builds use the
        // same 4.0f value. Example: background "#ff0000" and border "nope" give bgColor "#ff0000"
        // and borderColor "#00a75c", and the rebuild runs if that fallback passes the check.
        Drawable bgExpress = CheckoutUtils.createRoundedDrawable(bgColor, bgColor, bgColor, 4.0f);

        if (CheckoutUtils.isValidColor(borderColor)) {
            bgExpress = CheckoutUtils.createRoundedDrawable(borderColor, bgColor, bgColor, 4.0f);
        }

        // The background is set only when a drawable came back. A null result leaves the row's
        // previous background.
        if (bgExpress != null) {
            freshbagHolder.itemView.setBackgroundDrawable(bgExpress);
        }
    }

    /**
     * Looks up the four views once per inflated row. When the passed view is null, every field
     * stays null.
     */
    static class CheckoutFreshbagHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the inherited itemView field and is set to the same view passed to super, so
         * freshbagHolder.itemView in bindViewHolder reaches this row's root.
         */
        public View itemView;
        public ImageView freebieImageView;
        public TextView titleView;
        public TextView infoView;
        public ImageView shippingIconView;

        public CheckoutFreshbagHolder(@NonNull final View itemView) {
            super(itemView);
            if (itemView != null) {
                this.itemView = itemView;
                this.titleView = itemView.findViewById(R.id.tv_checkout_btn_template_title);
                this.infoView = itemView.findViewById(R.id.tv_checkout_btn_template_info);
                this.shippingIconView = itemView.findViewById(R.id.fresh_shipping_icon);
                this.freebieImageView = itemView.findViewById(R.id.freebie_img);
            }
        }
    }
}
