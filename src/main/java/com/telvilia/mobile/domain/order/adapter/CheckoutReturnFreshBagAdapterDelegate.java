/*
 * Renders the return-fresh-bag row: an image, a title, a subtitle, an optional header and an
 * optional tooltip. The tooltip is hidden when a shared-preference flag is set, can have a close
 * button that logs and hides it, and each time it is shown it posts a tip-shown event on the
 * activity's LiveDataBus channel.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutReturnFreshBag;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

/**
 * The viewHolder field is replaced on every bind. The close listener captures the bound bag, but
 * it hides the tip through this field as it stands at click time.
 */
public class CheckoutReturnFreshBagAdapterDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    @NonNull
    private Activity activity;
    private CheckoutReturnFreshBagViewHolder viewHolder;

    /**
     * A null activity leaves both the inflater and the activity unset, and createViewHolder then
     * returns null.
     */
    public CheckoutReturnFreshBagAdapterDelegate(Activity activity) {
        if (activity != null) {
            this.inflater = activity.getLayoutInflater();
            this.activity = activity;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutReturnFreshBagViewHolder(inflater.inflate(R.layout.checkout_view_return_fresh_bag, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Data> items, int position) {
        // Returns true only for a non-null list whose entry at position is a
        // CheckoutReturnFreshBag.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutReturnFreshBag;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Data> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Binding is skipped for a null list, for a position the size check rejects, or for a
        // holder of another type.
        if (items == null || items.size() < position || !(holder instanceof CheckoutReturnFreshBagViewHolder)) {
            return;
        }

        viewHolder = (CheckoutReturnFreshBagViewHolder) holder;
        // The local is final because the close-button listener below reads it.
        final CheckoutReturnFreshBag bag = (CheckoutReturnFreshBag) items.get(position);
        if (bag == null) {
            return;
        }

        //return fresh bag image
        if (null != bag.getReturnFreshBagInfoImage()) {
            // The image's width and height are passed as 0, and only the URL comes from the item.
            CheckoutUIUtils.loadImage(viewHolder.bagImage, bag.getReturnFreshBagInfoImage().url, 0, 0, null);
        }

        //head view
        CheckoutUIUtils.setTextList(viewHolder.titleView, bag.getTitle());
        // The title and subtitle are always set, and only the header depends on its content.
        CheckoutUIUtils.setTextList(viewHolder.subTitleView, bag.getSubTitle());
        // The header is shown only when it exists and its first text is non-empty. Otherwise it is
        // removed from the layout.
        if(bag.getHeader() != null && !CheckoutUtils.isFirstTextEmpty(bag.getHeader())){
            viewHolder.headerView.setVisibility(View.VISIBLE);
            CheckoutUIUtils.setTextList(viewHolder.headerView,bag.getHeader());
        } else {
            viewHolder.headerView.setVisibility(View.GONE);
        }

        //tips view
        if(bag.getToolTipsMsg() != null && !CheckoutUtils.isFirstTextEmpty(bag.getToolTipsMsg().getMessage())) {
            // The flag defaults to false, so the tip shows until something sets it. This class
            // only reads the flag, and the close button below does not write it.
            boolean isDismiss = CoupangSharedPref.getInstance().getPreferences().getBoolean("CHECKOUT_RETURN_FRESH_BAG_TIP_SHOW", false);
            if(isDismiss){
                viewHolder.tipContainer.setVisibility(View.GONE);
            } else {
                // Each bind that shows the tip also posts true to the fresh-bag tip event.
                viewHolder.tipContainer.setVisibility(View.VISIBLE);

                CheckoutUIUtils.setTextList(viewHolder.tipTitleView, bag.getToolTipsMsg().getMessage());

                //close btn
                if(bag.getToolTipsMsg().isHasCloseBtn()){
                    // A close listener is set only when hasCloseBtn is true. The listener logs
                    // when there is clickable logging info, then hides the container for this
                    // holder.
                    viewHolder.tipCloseButton.setVisibility(View.VISIBLE);
                    viewHolder.tipCloseButton.setClickable(true);
                    viewHolder.tipCloseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(bag.getToolTipsMsg().getClickableInfo() != null
                                    && bag.getToolTipsMsg().getClickableInfo().logging != null){
                                CheckoutUtils.logEvent(bag.getToolTipsMsg().getClickableInfo().logging);
                            }

                            // hide tip view
                            viewHolder.tipContainer.setVisibility(View.GONE);
                        }
                    });
                }else {
                    // INVISIBLE rather than GONE, so the button's space in the layout stays
                    // reserved.
                    viewHolder.tipCloseButton.setVisibility(View.INVISIBLE);
                }

                //notify biz event that the tip is shown
                LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).getFreshBagTipEvent().postValue(true);
            }
        } else {
            // The tip is hidden when there is no tooltip message or its first text is empty.
            viewHolder.tipContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the image, text and tooltip views of the return-fresh-bag layout.
     */
    static class CheckoutReturnFreshBagViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView bagImage;
        public TextView titleView;
        public TextView subTitleView;
        public TextView headerView;
        public RelativeLayout tipContainer;
        public TextView tipTitleView;
        public ImageView tipCloseButton;

        public CheckoutReturnFreshBagViewHolder(@NonNull View itemView) {
            super(itemView);
            bagImage = itemView.findViewById(R.id.return_fresh_bag_image);
            titleView = itemView.findViewById(R.id.return_fresh_bag_title);
            subTitleView = itemView.findViewById(R.id.return_fresh_bag_desc);
            headerView = itemView.findViewById(R.id.tv_checkout_return_fresh_bag_header_text);
            tipContainer = itemView.findViewById(R.id.tip_container);
            tipTitleView = itemView.findViewById(R.id.checkout_tips_view_title);
            tipCloseButton = itemView.findViewById(R.id.checkout_item_return_fresh_bag_tips_close);
        }
    }
}
