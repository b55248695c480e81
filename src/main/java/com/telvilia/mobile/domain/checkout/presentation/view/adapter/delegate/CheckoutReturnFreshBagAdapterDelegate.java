/*
 * Binds the return fresh bag info row. It loads the bag image, sets title and subtitle, and shows
 * the header only when its first text is non-empty. A tooltip appears only while a boolean flag in
 * the default shared preferences is unset. Whenever the tooltip is shown, this activity's
 * CheckoutBizEvent is fetched from LiveDataBus and true is posted to its tips-show stream. If the
 * tooltip offers a close button, the button logs the tooltip's clickable info and hides the
 * container. This class only reads the flag; nothing here writes it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutReturnFreshBag;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutReturnFreshBag.class, type = "CHECKOUT_RETURN_FRESH_BAG_INFO")
public class CheckoutReturnFreshBagAdapterDelegate extends BaseCheckoutDelegate {

    /**
     * Looks up the image, texts, tip container and close button once per inflated row; bind reuses
     * these references.
     */
    static class CheckoutReturnFreshBagViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView bagImage;
        public TextView headerText;
        public ImageView tipCloseButton;
        public RelativeLayout tipContainer;
        public TextView bagTitle;
        public TextView tipTitle;
        public TextView bagDesc;

        public CheckoutReturnFreshBagViewHolder(View itemView) {
            super(itemView);
            bagImage = itemView.findViewById(R.id.return_fresh_bag_image);
            bagTitle = itemView.findViewById(R.id.return_fresh_bag_title);
            bagDesc = itemView.findViewById(R.id.return_fresh_bag_desc);
            headerText = itemView.findViewById(R.id.tv_checkout_return_fresh_bag_header_text);
            tipContainer = itemView.findViewById(R.id.tip_container);
            tipTitle = itemView.findViewById(R.id.checkout_tips_view_title);
            tipCloseButton = itemView.findViewById(R.id.checkout_item_return_fresh_bag_tips_close);
        }
    }

    public CheckoutReturnFreshBagAdapterDelegate(final Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // A holder of another type, or a position beyond the list size, returns without touching
        // the views.
        if (items.size() < position || !(holder instanceof CheckoutReturnFreshBagViewHolder)) {
            return;
        }

        final CheckoutReturnFreshBagViewHolder viewHolder = (CheckoutReturnFreshBagViewHolder)holder;
        final CheckoutReturnFreshBag checkoutReturnFreshBag = (CheckoutReturnFreshBag)items.get(position);

        // A null element returns before any view is set, so a recycled holder keeps whatever its
        // previous bind showed.
        if (checkoutReturnFreshBag == null) {
            return;
        }

        // The image loads only when image info exists, with width and height passed as 0;
        // otherwise the image view is left as it was.
        if (checkoutReturnFreshBag.getReturnFreshBagInfoImage() != null) {
            CheckoutUIUtils.loadImage(viewHolder.bagImage, checkoutReturnFreshBag.getReturnFreshBagInfoImage().url, 0, 0, null);
        }

        CheckoutUIUtils.setTextAttributes(viewHolder.bagTitle, checkoutReturnFreshBag.getTitle());
        CheckoutUIUtils.setTextAttributes(viewHolder.bagDesc, checkoutReturnFreshBag.getSubTitle());

        // The header needs both a non-null header and a non-empty first text. Otherwise it is set
        // to GONE, so a recycled row cannot show an old header.
        if (checkoutReturnFreshBag.getHeader() != null && !CheckoutUtils.isFirstTextEmpty(checkoutReturnFreshBag.getHeader())) {
            viewHolder.headerText.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextAttributes(viewHolder.headerText, checkoutReturnFreshBag.getHeader());
        } else {
            viewHolder.headerText.setVisibility(View.GONE);
        }

        // A missing tooltip message, or one whose first text is empty, hides the tip container
        // regardless of the stored flag.
        if (checkoutReturnFreshBag.getToolTipsMsg() == null || CheckoutUtils.isFirstTextEmpty(checkoutReturnFreshBag.getToolTipsMsg().getMessage())) {
            viewHolder.tipContainer.setVisibility(View.GONE);
        } else {
            // The flag defaults to false when the key is absent, so the tip shows until something
            // stores true under this key.
            boolean isReturnFreshBagTipShowOnce = CoupangSharedPref.getDefaultInstance().getPreferences().getBoolean("CHECKOUT_RETURN_FRESH_BAG_TIP_SHOW", false);
            if (isReturnFreshBagTipShowOnce) {
                viewHolder.tipContainer.setVisibility(View.GONE);
            } else {
                viewHolder.tipContainer.setVisibility(View.VISIBLE);
                CheckoutUIUtils.setTextAttributes(viewHolder.tipTitle, checkoutReturnFreshBag.getToolTipsMsg().getMessage());
                // With a close button, the listener captures this item and holder. Without one,
                // the button is INVISIBLE rather than GONE, so it keeps its space in the layout.
                if (checkoutReturnFreshBag.getToolTipsMsg().isHasCloseBtn()) {
                    viewHolder.tipCloseButton.setVisibility(View.VISIBLE);
                    viewHolder.tipCloseButton.setClickable(true);
                    ClickHookDispatcher.setOnClickListener(viewHolder.tipCloseButton, view -> onTipCloseClick(checkoutReturnFreshBag, viewHolder, view));
                } else {
                    viewHolder.tipCloseButton.setVisibility(View.INVISIBLE);
                }
                // The event is looked up by this activity's hash code. postValue delivers true to
                // observers of that activity's event asynchronously on the main thread, once per
                // bind that shows the tip.
                CheckoutBizEvent bizEvent = (CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()));
                bizEvent.updateReturnFreshBagTipsShow().postValue(true);
            }
        }
    }

    /**
     * Logs only when the tooltip's clickable info and its logging model both exist, and always
     * hides the container. getToolTipsMsg is dereferenced without a check, because this listener
     * is only attached when the message was non-null at bind time.
     */
    private static void onTipCloseClick(CheckoutReturnFreshBag checkoutReturnFreshBag, CheckoutReturnFreshBagViewHolder viewHolder, View view) {
        if (checkoutReturnFreshBag.getToolTipsMsg().getClickableInfo() != null && checkoutReturnFreshBag.getToolTipsMsg().getClickableInfo().logging != null) {
            CheckoutUtils.logEventModel(checkoutReturnFreshBag.getToolTipsMsg().getClickableInfo().logging);
        }
        viewHolder.tipContainer.setVisibility(View.GONE);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View itemView = getLayoutInflater().inflate(R.layout.checkout_view_return_fresh_bag, parent, false);

        return new CheckoutReturnFreshBagViewHolder(itemView);
    }

    @Override
    protected boolean isForPosition(List items, int position) {
        // Claims a position only when its element is a CheckoutReturnFreshBag.
        return items.size() >= position && items.get(position) instanceof CheckoutReturnFreshBag;
    }
}
