/*
 * RecyclerView adapter for a grid of category links. Each LinkVO is shown as an icon above a label
 * of at most two lines. onBindViewHolder runs four binders in turn: icon image, label text, cell
 * width from screen width and span count, then label layout. After that it attaches a click
 * handler that tags the view with the item and forwards it to the listener. Styles are derived
 * each time from the base ImageState and LabelState that the ViewHolder captured when it was
 * created, so restyling does not pile up across rebinds.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOption;
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder;
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteGifImage;
import com.telvilia.mobile.commonui.rds.openplatform.image.ImageExtensionKt;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleKt;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentViewExtensionKt;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilderKt;
import com.telvilia.mobile.rds.openplatform.adapter.LabelExtensionKt;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 카테고리 그리드위젯 목록의 아이템 어댑터
 */

public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.ViewHolder> {
    /**
     * Owned list; setItems copies into it, and getItems returns this same live list.
     */
    private List<LinkVO> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * Must be set to a positive value before any bind, because bindIconWidth divides by it.
     */
    private int spanCount;
    /**
     * Supplies the default icon resource used as placeholder and fallback.
     */
    private CategoryIconManager iconManager;

    public CategoryGridAdapter(Context context) {
        this.context = context;
        iconManager = new CategoryIconManager();
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public List<LinkVO> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies the elements, so later changes to the caller's list do not affect the adapter; a null
     * list throws from addAll. Every row is rebound afterwards.
     */
    public void setItems(List<LinkVO> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_grid_rds, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LinkVO itemLink = items.get(position);
        bindIconImage(holder, itemLink);
        bindLabelText(holder, itemLink);
        bindIconWidth(holder);
        bindLabelLayout(holder);

        // The lambda captures this position's itemLink, so a recycled holder gets a new handler on
        // each bind.
        ClickHookDispatcher.setOnClickListener(holder.container, view -> {
            dispatchItemClick(itemLink, view);
        });
    }

    /**
     * Handles three cases. A non-empty icon URL loads a remote image sized to the icon's width and
     * height with zero padding. With no URL, a "CATEGORY_LIST" item shows the more icon with 12
     * top padding. Any other item shows the default icon with zero padding.
     */
    private void bindIconImage(ViewHolder holder, LinkVO itemLink) {
        if (holder.iconImageRds == null || itemLink == null) {
            return;
        }

        if (itemLink.getResource() != null && StringUtil.isNotEmpty(itemLink.getResource().getIconUrl())) {
            ImageState state = holder.iconState;
            if (state != null) {
                // copyWith works on holder.iconState, the state captured at creation, so each bind
                // starts from the same base styles.
                state = state.copyWith(ImageStyleKt.buildStyles(state.getStyles(), builder -> {
                    builder.setWidth(itemLink.getResource().getIconWidth());
                    builder.setHeight(itemLink.getResource().getIconHeight());
                    builder.setPadding(0);
                    return null;
                }));
            }

            // An A/B flag picks one of two latency wrappers. Both tag the load "CATEGORY" and both
            // are tied to this image view.
            ImageDownLoadListener imageDownLoadListener = CommonABTestMap.enhanceHomeImagePreloadingQuickCategory() ?
                    LatencyManager.create().wrapListenerAndRegister("CATEGORY", itemLink.getResource().getIconUrl(), holder.iconImageRds) :
                    LatencyManager.create().wrapListenerForView("CATEGORY", itemLink.getResource().getIconUrl(), holder.iconImageRds);
            // The check is case-sensitive, so a URL ending in ".GIF" takes the static image path.
            if (itemLink.getResource().getIconUrl().endsWith(".gif")) {
                final CoupangImageOption option = new CoupangImageOptionBuilder()
                        .enableNoCrop()
                        .setImageUrl(itemLink.getResource().getIconUrl())
                        .setFallback(true)
                        .setTag("CategoryGridAdapter")
                        .build();

                final CoupangRemoteGifImage giffy = new CoupangRemoteGifImage(option, -1, imageDownLoadListener);
                // The default icon resource is passed to both loaders for the placeholder and
                // fallback.
                ImageExtensionKt.applyImageState(holder.iconImageRds, giffy, iconManager.getDefaultIconResId(), state);
            } else {
                ImageExtensionKt.applyRemoteImage(
                        holder.iconImageRds,
                        itemLink.getResource().getIconUrl(),
                        iconManager.getDefaultIconResId(),
                        false,
                        state,
                        imageDownLoadListener,
                        true,
                        true
                );
            }
        } else {
            // itemLink is non-null here because of the early return at the top.
            ImageState state = holder.iconState;
            if ("CATEGORY_LIST".equals(itemLink.getType())) {
                if (state != null) {
                    state = state.copyWith(ImageStyleKt.buildStyles(state.getStyles(), builder -> {
                        builder.setPaddingStart(0);
                        builder.setPaddingTop(12);
                        builder.setPaddingEnd(0);
                        builder.setPaddingBottom(0);
                        return null;
                    }));
                }

                ImageExtensionKt.setImageResource(holder.iconImageRds, com.telvilia.mobile.design.R.drawable.dc_iconbtn_more_horiz_blue, state);
            } else {
                if (state != null) {
                    state = state.copyWith(ImageStyleKt.buildStyles(state.getStyles(), builder -> {
                        builder.setPadding(0);
                        return null;
                    }));
                }

                ImageExtensionKt.setImageResource(holder.iconImageRds, iconManager.getDefaultIconResId(), state);
            }
        }
    }

    /**
     * Example: screen width 1080 px, 8dp = 24 px at density 3.0, spanCount 5 gives (1080 − 24·5) /
     * 5 = 192 px per cell. Integer division drops any remainder. The full screen width is used,
     * not the RecyclerView's width.
     */
    private void bindIconWidth(ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        int screenWidth = DeviceInfoUtil.getScreenSize(context)[0]; // 전체 화면 크기
        int iconMargin = Dp.convertToPixels(context, 8);
        int spanWidth = (screenWidth - iconMargin * spanCount) / spanCount;

        layoutParams.width = spanWidth;
        holder.container.setLayoutParams(layoutParams);
    }

    private void bindLabelText(ViewHolder holder, LinkVO itemLink) {
        if (holder.nameTextRds == null || itemLink == null) {
            return;
        }

        // Starts from the label state captured at creation and adds a line height of 15 on each
        // bind.
        LabelState state = holder.labelState;
        if (state != null) {
            state = state.copyWith(LabelStyleBuilderKt.buildLabelStyles(state.getStyles(), builder -> {
                builder.addLineHeight(15);
                return null;
            }));
        }

        // The label text comes from the item's name attributes, turned into spans by SpannedUtil.
        LabelExtensionKt.updateLabel(
                holder.nameTextRds,
                SpannedUtil.buildSpannableList(
                        holder.nameTextRds.getContext(),
                        itemLink.getNameAttr()
                ),
                true,
                state
        );
    }

    private void bindLabelLayout(ViewHolder holder) {
        if (holder.nameTextRds == null) {
            return;
        }

        // Height is set to WRAP_CONTENT on the same params object that bindIconWidth gave a width.
        // These params are applied again at the end of this method.
        final ViewGroup.LayoutParams containerLayoutParams = holder.container.getLayoutParams();
        containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Unlike the other binders, this reads the component's current state rather than the
        // cached labelState, and limits the label to 2 lines.
        LabelComponentViewExtensionKt.updateStyle(
                holder.nameTextRds,
                (LabelState) holder.nameTextRds.getComponent().getState(),
                builder -> {
                    builder.addMaxLines(2);
                    return null;
                }
        );

        // The cast requires the label's parent to be a RelativeLayout.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.nameTextRds.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.icon_image_rds);
        // Passing 0 removes any bottom alignment, so the label sits right below the icon.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

        if (holder.nameTextRds.getContext() != null) {
            layoutParams.topMargin = ContextExtensionKt.getDimensionPixelSizeSafely(
                    holder.nameTextRds.getContext(),
                    R.dimen.quick_category_item_title_margin_top,
                    5
            );
        }

        holder.container.setLayoutParams(containerLayoutParams);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void dispatchItemClick(LinkVO itemLink, View view) {
        // The view is tagged before the listener runs, so code that later reads view.getTag() gets
        // this item even when no listener is set.
        view.setTag(itemLink);
        if (itemClickListener != null) {
            itemClickListener.onClick(view, itemLink);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, LinkVO item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView iconImage;
        TextView nameText;

        ImageComponentView iconImageRds;
        LabelComponentView nameTextRds;

        /**
         * Base states read once from the component views; each is null when its view is missing
         * from the layout.
         */
        ImageState iconState;
        LabelState labelState;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            iconImage = (ImageView) itemView.findViewById(R.id.icon_image);
            nameText = (TextView) itemView.findViewById(R.id.name_text);

            iconImageRds = itemView.findViewById(R.id.icon_image_rds);
            nameTextRds = itemView.findViewById(R.id.name_text_rds);

            if (iconImageRds != null) {
                iconState = (ImageState) iconImageRds.getComponent().getState();
            }

            if (nameTextRds != null) {
                labelState = (LabelState) nameTextRds.getComponent().getState();
            }
        }
    }
}
