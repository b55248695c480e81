/*
 * Renders SectionHeader entries as a title row with an optional icon, except those whose section
 * id is returnFreshBag. bindViewHolder sets the title, then resets and reapplies the container's
 * gravity and margins from the item. Finally it either shows and loads the icon or hides it,
 * depending on whether an icon URL is present. Each of these properties is set on every bind, so
 * values from a reused row are overwritten rather than carried over. The most recently bound item
 * and holder are kept in fields.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.telvilia.mobile.domain.order.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.SectionHeader;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;

import java.util.List;

public class CheckoutHeaderTemplateAdapterDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    private SectionHeader sectionHeader;
    private CheckoutHeaderTemplateViewHolder headerTemplateHolder;

    public CheckoutHeaderTemplateAdapterDelegate(Activity activity) {
        if (activity != null) {
            inflater = activity.getLayoutInflater();
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            return new CheckoutHeaderTemplateViewHolder(
                    inflater.inflate(R.layout.template_checkout_header, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        // The section id is compared ignoring case, so "ReturnFreshBag" is also excluded. Such
        // headers are not claimed here.
        return items != null
                && items.size() >= position
                && items.get(position) instanceof SectionHeader
                && !((SectionHeader) items.get(position))
                .getSectionId()
                .equalsIgnoreCase("returnFreshBag");
    }

    @Override
    protected void bindViewHolder(
            @NonNull List<Data> items,
            int position,
            @NonNull RecyclerView.ViewHolder holder,
            @NonNull List<Object> payloads) {
        if (items == null
                || items.size() < position
                || !(holder instanceof CheckoutHeaderTemplateViewHolder)) {
            return;
        }

        headerTemplateHolder = (CheckoutHeaderTemplateViewHolder) holder;
        sectionHeader = (SectionHeader) items.get(position);

        if (sectionHeader == null) {
            return;
        }
        CheckoutLogInteractor.log(sectionHeader);

        CheckoutUIUtils.setText(headerTemplateHolder.titleView, sectionHeader.getTitle());

        // Reset to LEFT first so a reused row does not keep CENTER or RIGHT from an earlier
        // header. The gravity string below may override it.
        headerTemplateHolder.containerLayout.setGravity(Gravity.LEFT);
        // The cast requires the container's layout params to be LinearLayout.LayoutParams, which
        // means its parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) headerTemplateHolder.containerLayout.getLayoutParams();
        if (layoutParams != null) {
            // Default margins are 6dp left and right, 19dp top and 0 bottom, converted to pixels.
            // Each side is then replaced by the item's padding when that value is zero or more,
            // used as given without dp conversion. Example: a topPadding of 0 with every other
            // padding at -1 gives a top margin of 0, keeping 6dp left and right and 0 bottom.
            layoutParams.setMargins(
                    WidgetUtil.dpToPx(6), WidgetUtil.dpToPx(19), WidgetUtil.dpToPx(6), 0);

            if (sectionHeader.getTopPadding() >= 0) {
                layoutParams.topMargin = sectionHeader.getTopPadding();
            }

            if (sectionHeader.getBottomPadding() >= 0) {
                layoutParams.bottomMargin = sectionHeader.getBottomPadding();
            }

            if (sectionHeader.getLeftPadding() >= 0) {
                layoutParams.leftMargin = sectionHeader.getLeftPadding();
            }

            if (sectionHeader.getRightPadding() >= 0) {
                layoutParams.rightMargin = sectionHeader.getRightPadding();
            }

            // Set back on the view so the edited margins take effect.
            headerTemplateHolder.containerLayout.setLayoutParams(layoutParams);
        }

        // Matches are exact and case-sensitive. An empty, null, "left" or unknown value keeps the
        // LEFT set above.
        if (!TextUtils.isEmpty(sectionHeader.getGravity())) {
            if ("center".equals(sectionHeader.getGravity())) {
                headerTemplateHolder.containerLayout.setGravity(Gravity.CENTER);
            } else if ("right".equals(sectionHeader.getGravity())) {
                headerTemplateHolder.containerLayout.setGravity(Gravity.RIGHT);
            }
        }

        CheckoutImageInfo image = sectionHeader.getIcon();
        // The icon needs both image info and a non-empty URL. Otherwise it is hidden, so a reused
        // row does not show a previous header's icon.
        if (image != null && !TextUtils.isEmpty(image.url)) {
            ViewExtensionKt.show(
                    headerTemplateHolder.iconView);
            CheckoutUIUtils.loadImage(
                    headerTemplateHolder.iconView, image.url, image.width, image.height, null);
        } else {
            ViewExtensionKt.hide(
                    headerTemplateHolder.iconView);
        }
    }

    /**
     * Looks up the title, container and icon views once per inflated row.
     */
    static class CheckoutHeaderTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout containerLayout;
        @NonNull
        public ImageView iconView;

        public CheckoutHeaderTemplateViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_checkout_header);
            containerLayout = view.findViewById(R.id.checkout_header_container);
            iconView = view.findViewById(R.id.iv_checkout_header);
        }
    }
}
