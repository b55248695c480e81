/*
 * Shows one banner image from a BannerEntity inside an inflated container. The image is sized from
 * its own dimensions and the entity's horizontal style spacing. setData binds the image, stores
 * the entity's logging data for getLoggingVO, sets a click handler and applies either a margin or
 * a shadow background, while adjustStyle applies container spacing separately. The click handler
 * is attached only if setListItemEntityNavigator was called before setData; the navigator is then
 * resolved lazily on each click.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import kotlin.Lazy;

public class GoldboxBannerView extends LinearLayout implements IViewHolder<BannerEntity>, ILogging {
    private LoggingVO loggingVO;
    private LinearLayout layoutContainer;
    private RoundedImageView bannerImage;
    /**
     * Resolved only when the banner is tapped, not when data is bound.
     */
    private Lazy<ListItemEntityNavigator> navigatorLazy;

    public GoldboxBannerView(Context context) {
        super(context);

        initView();
    }

    public GoldboxBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        // View.inflate with this as root attaches the layout and returns this view, so the
        // list-style params set below apply to the banner view itself: full width, height wrapping
        // content.
        View view = View.inflate(getContext(), R.layout.inc_gold_box_banner_item, this);

        layoutContainer = view.findViewById(R.id.banner_layout);
        bannerImage = view.findViewById(com.telvilia.mobile.domain.plp.R.id.banner_image);

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
    }

    private void bindImage(Context context, BannerEntity entity, int parentHorizontalMargin) {
        // Returning early leaves the previous image, size and load on the view.
        if ((entity == null) || (entity.getImage() == null)) {
            return;
        }

        ImageVO image = entity.getImage();
        // Height comes from the image's width and height, offset by the horizontal spacing passed
        // in from setData, and is set as a fixed pixel height on the image.
        int heightImage = WidgetUtil.scaleToScreenWidthWithOffset(context, image.getWidth(), image.getHeight(), parentHorizontalMargin);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightImage);
        bannerImage.setLayoutParams(params);
        bannerImage.setCornerRadius(Dp.convertToPixels(context, 4));

        // Loads the URL into the image with a placeholder; the completion listener comes from
        // LatencyManager, keyed by the entity's view type and the URL.
        ImageLoader.newRequester()
                .load(image.getUrl(), true)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                .into(bannerImage,
                        LatencyManager.create().wrapListenerForImage(entity.getViewType(), image.getUrl(), bannerImage)
                );
    }

    @Override
    public void adjustStyle(BannerEntity banner) {
        // A null style falls back to a new default StyleVO, so setStyle still runs and spacing is
        // applied from the defaults.
        if (banner.getStyle() != null) {
            setStyle(banner.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    @Override
    public LoggingVO getLoggingVO() {
        return loggingVO;
    }

    /**
     * Must be set before setData, which attaches the click handler only when this is non-null.
     */
    public void setListItemEntityNavigator(@NonNull Lazy<ListItemEntityNavigator> listItemEntityNavigator) {
        this.navigatorLazy = listItemEntityNavigator;
    }

    private void setMargin(@Nullable MarginVO margin) {
        if (margin != null) {
            // Margin values are in dp and converted to pixels per side; with a margin the image
            // also gets a 16 dp elevation.
            WidgetUtil.setMargins(bannerImage,
                    Dp.toPixels(margin.getLeft(), getContext()),
                    Dp.toPixels(margin.getTop(), getContext()),
                    Dp.toPixels(margin.getRight(), getContext()),
                    Dp.toPixels(margin.getBottom(), getContext()));

            bannerImage.setElevation(Dp.toPixels(16, getContext()));
        } else {
            // Without a margin the image gets the rounded shadow background instead.
            bannerImage.setBackgroundResource(R.drawable.background_round_corner_shadow);
        }
    }

    private int getHorizontalSpacing(StyleVO style) {
        if (style == null) {
            return 0;
        }
        // Left and right space are summed in dp and converted once; for example 12 + 12 is
        // converted as 24 dp.
        return Dp.convertToPixels(getContext(), style.getLeftSpace() + style.getRightSpace());
    }

    public void setStyle(StyleVO style) {
        // Skips when the container was not found or no style is given.
        if (layoutContainer == null || style == null) {
            return;
        }
        WidgetUtil.applyStyleSpacing(layoutContainer, style);
    }

    @Override
    public void setData(@Nullable BannerEntity entity) {
        if (entity == null) {
            return;
        }

        // The entity style's left and right space feed the image height here, separately from
        // adjustStyle applying that style to the container.
        bindImage(getContext(), entity, getHorizontalSpacing(entity.getStyle()));

        loggingVO = entity.getLoggingVO();
        if (navigatorLazy != null) {
            // The listener captures this entity and bannerImage; a null navigator at tap time does
            // nothing.
            ClickHookDispatcher.setOnClickListener(bannerImage, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ListItemEntityNavigator nav = navigatorLazy.getValue();
                    if (nav != null) {
                        nav.landing(entity, bannerImage);
                    }
                }
            });
        }

        setMargin( entity.getMargin());
    }
}
