/*
 * Renders CheckoutFreshbag items, registered under the type CHECKOUT_FRESH_BAG_INFO through the
 * CheckoutDelegate annotation, into the checkout_fresh_item layout. isForPosition claims a
 * position by the item's class. createViewHolder inflates the row and caches its child views in
 * CheckoutFreshbagHolder, and bindViewHolder fills those views. Binding logs the item, sets two
 * styled texts and loads up to two images. It then picks the info text's margins from
 * isTextLeftAlign and paints the root with a rounded drawable built from the item's colors, using
 * fixed hex colors when the item's fail the hex check.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutFreshbag;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutFreshbag.class, type = "CHECKOUT_FRESH_BAG_INFO")
public class CheckoutFreshBagAdapterDelegate extends BaseCheckoutDelegate {


    /**
     * Caches the row's views so bind does not look them up again. The field names do not line up
     * with the view ids, so go by the id each is read from: the title id feeds
     * returnTextGreenView, the info id feeds returnTextView, fresh_shipping_icon feeds
     * badgeIconView and freebie_img feeds shippingIconView.
     */
    static class CheckoutFreshbagHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView returnTextGreenView;
        public TextView returnTextView;
        public ImageView badgeIconView;
        public ImageView shippingIconView;
        public CheckoutFreshbagHolder(View rootView) {
            super(rootView);
            // Kept so bind can replace the background of the whole row, not just of one child.
            this.rootView = rootView;
            returnTextGreenView = rootView.findViewById(R.id.tv_checkout_btn_template_title);
            returnTextView = rootView.findViewById(R.id.tv_checkout_btn_template_info);
            badgeIconView = rootView.findViewById(R.id.fresh_shipping_icon);
            shippingIconView = rootView.findViewById(R.id.freebie_img);
        }
    }


    public CheckoutFreshBagAdapterDelegate(@NonNull Context context) {
        super(context);
    }


    @Override
    protected boolean isForPosition(@NonNull List items, int position) {
        // Selection rests on the item's runtime class alone, so every CheckoutFreshbag in the list
        // is drawn by this delegate whatever its contents.
        return items.size() >= position && items.get(position) instanceof CheckoutFreshbag;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params while the RecyclerView adds
        // the view itself.
        return new CheckoutFreshbagHolder(getLayoutInflater().inflate(R.layout.checkout_fresh_item, parent, false));
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void bindViewHolder(@NonNull List items, int position,
                                  @NonNull RecyclerView.ViewHolder holder,
                                  @NonNull List payloads) {
        // A holder made by another delegate is left untouched instead of failing the cast below.
        if (items.size() < position || !(holder instanceof CheckoutFreshbagHolder)) {
            return;
        }

        CheckoutFreshbag checkoutFreshbag = (CheckoutFreshbag) items.get(position);

        // On a null item the row keeps whatever texts, images and background a previous bind gave
        // it.
        if (checkoutFreshbag == null) {
            return;
        }

       // Logging runs before any view work and on every bind, so rebinding the same item logs it
       // again.
       CheckoutLogInteractor.sendDataLog(checkoutFreshbag);

        CheckoutFreshbagHolder checkoutFreshbagHolder = (CheckoutFreshbagHolder)holder;
        CheckoutUIUtils.setStyledText(checkoutFreshbagHolder.returnTextView, checkoutFreshbag.getFreshBagReturnText());

        CheckoutUIUtils.setStyledText(checkoutFreshbagHolder.returnTextGreenView, checkoutFreshbag.getFreshBagReturnTextGreen());

        // Each image is loaded only when the DTO supplies it; with null nothing clears the
        // ImageView, so a recycled row keeps its earlier image.
        if(checkoutFreshbag.getFreshBagShipping() != null) {
            CheckoutUIUtils.loadImage(checkoutFreshbagHolder.shippingIconView, checkoutFreshbag.getFreshBagShipping().url, checkoutFreshbag.getFreshBagShipping().width, checkoutFreshbag.getFreshBagShipping().height, null);
        }

        if(checkoutFreshbag.getFreshBagBadge() != null) {
            CheckoutUIUtils.loadImage(checkoutFreshbagHolder.badgeIconView, checkoutFreshbag.getFreshBagBadge().url, checkoutFreshbag.getFreshBagBadge().width, checkoutFreshbag.getFreshBagBadge().height, null);
        }

        // New params are built on each bind and replace those from the layout file: width matches
        // the parent and height wraps the text.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Only the left margin differs: 18 for left-aligned text and 50 otherwise. Top, right and
        // bottom are 0, 30 and 17 in both branches, each passed through WidgetUtil.pxToDp.
        if(checkoutFreshbag.isTextLeftAlign()) {
            layoutParams.setMargins(WidgetUtil.pxToDp(18), WidgetUtil.pxToDp(0), WidgetUtil.pxToDp(30), WidgetUtil.pxToDp(17));
        }else {
            layoutParams.setMargins(WidgetUtil.pxToDp(50), WidgetUtil.pxToDp(0), WidgetUtil.pxToDp(30), WidgetUtil.pxToDp(17));
        }


        checkoutFreshbagHolder.returnTextView.setLayoutParams(layoutParams);


        String backgroundColor = checkoutFreshbag.getBackgroundColor();
        String borderColor = checkoutFreshbag.getBorderColor();

        // A background that fails CheckoutUtils.isHexColor becomes #ffffff and a failing border
        // becomes #00a75c, so both strings pass the check from here on.
        if(!CheckoutUtils.isHexColor(backgroundColor)) backgroundColor = "#ffffff";
        if(!CheckoutUtils.isHexColor(borderColor)) borderColor = "#00a75c";


        // The first drawable uses the background for all three color arguments. It is replaced by
        // one whose first argument is the border color whenever borderColor passes isHexColor,
        // with a corner value of 4 in both.
        Drawable drawable = CheckoutUIUtils.createRoundedDrawable(backgroundColor, backgroundColor, backgroundColor, 4);
        if(CheckoutUtils.isHexColor(borderColor)) {
            drawable = CheckoutUIUtils.createRoundedDrawable(borderColor, backgroundColor, backgroundColor, 4);
        }

        // A null drawable leaves the root's existing background in place.
        if (drawable != null) {
            checkoutFreshbagHolder.rootView.setBackgroundDrawable(drawable);
        }
    }

}
