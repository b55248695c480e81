/*
 * List row that shows one banner image from a BannerEntity, with 4dp rounded corners, a
 * placeholder while loading and a latency listener on the load. The constructors inflate the
 * layout and size the row as full width and wrap content for an AbsListView. bindStyle applies the
 * entity's style, or an empty StyleVO, to the inner banner layout. bind then sizes and loads the
 * image using the style's horizontal spacing, wires the click and sets the margins. It also keeps
 * the LoggingVO that getLoggingVO returns.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class GoldboxBannerView extends LinearLayout implements IViewHolder<BannerEntity>, ILogging {
    private LinearLayout bannerLayout;
    private RoundedImageView bannerImage;
    private LoggingVO loggingVO;

    public GoldboxBannerView(Context context) {
        super(context);
        initView();
    }

    public GoldboxBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Sum of the style's left and right spacing, converted from dp to px; for example, 8 + 8 gives
     * 16dp. A missing style gives 0. bind passes this value as padding when it sizes the banner.
     */
    private int getHorizontalSpace(StyleVO style) {
        if (style == null) {
            return 0;
        }

        return Dp.toPx(getContext(), (style.getLeftSpace() + style.getRightSpace()));
    }

    private void initView() {
        // Inflating with this view as root attaches the layout and returns this view, so the list
        // layout params below apply to the row itself.
        View view = LinearLayout.inflate(getContext(), R.layout.inc_gold_box_banner_item, this);
        bannerLayout = view.findViewById(R.id.banner_layout);
        bannerImage = view.findViewById(R.id.banner_image);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    private void loadBannerImage(final Context context, BannerEntity model, int padding) {
        if (model == null || model.getImage() == null) {
            return;
        }

        ImageVO image = model.getImage();
        // The height comes from WidgetUtil.calculateImageHeight, given the image's own width and
        // height and the horizontal padding; the width stays at match parent.
        int height = WidgetUtil.calculateImageHeight(context, image.getWidth(), image.getHeight(), padding);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        bannerImage.setLayoutParams(layoutParams);
        bannerImage.setCornerRadius(Dp.toPx(context, 4));

        // Shows the placeholder until the URL loads, and reports load latency under the entity's
        // view type and URL.
        ImageLoader.getInstance()
                .load(image.getUrl(), true)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                .into(bannerImage, LatencyManager.getInstance().createLatencyListener(model.getViewType(), image.getUrl(), bannerImage));


    }

    private void setMargin(@Nullable MarginVO margin) {

        // With explicit margins, the image gets dp margins and a 16dp elevation; without them, it
        // falls back to the rounded shadow background drawable instead.
        if (margin != null) {
            WidgetUtil.setMargins(bannerImage,
                    Dp.dpToPx(margin.getLeft(), getContext()),
                    Dp.dpToPx(margin.getTop(), getContext()),
                    Dp.dpToPx(margin.getRight(), getContext()),
                    Dp.dpToPx(margin.getBottom(), getContext())
            );
            bannerImage.setElevation(Dp.dpToPx(16, getContext()));
        } else {
            bannerImage.setBackgroundResource(R.drawable.background_round_corner_shadow);
        }
    }

    @Override
    public void bindStyle(final BannerEntity entity) {
        // A missing style still passes an empty StyleVO, so setStyle gets a non-null value here.
        if (entity.getStyle() != null) {
            setStyle(entity.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    @Override
    public void bind(final BannerEntity entity, @Nullable final ViewEventSender eventSender) {
        if (entity == null) {
            return;
        }
        // The left plus right style spacing is passed as padding, so the image height is derived
        // from the width left after that spacing.
        loadBannerImage(getContext(), entity, getHorizontalSpace(entity.getStyle()));
        loggingVO = entity.getLoggingVO();

        // The click delivers a CLICK item event only when the item listener carries the
        // TodayRecommendEventListenerMarker.
        if (entity.getItemEventListener() instanceof TodayRecommendEventListenerMarker) {
            bannerImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, bannerImage, entity);
                }
            });
        }

        // setOnClickListener replaces any earlier listener, so when an eventSender is given, its
        // LANDING event takes the place of the item-event click above.
        if (eventSender != null) {
            bannerImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventSender.send(new ViewEvent(ViewEvent.Action.LANDING, bannerImage, entity, -1));
                }
            });
        }

        // Margins are applied after the image size has been set in loadBannerImage.
        setMargin(entity.getMargin());
    }


    @Override
    public LoggingVO getLoggingVO() {
        return loggingVO;
    }

    public void setStyle(StyleVO styleVO) {
        // Does nothing until initView has set bannerLayout, or when no style is given.
        if (bannerLayout != null && styleVO != null) {
            WidgetUtil.applyStyle(bannerLayout, styleVO);
        }
    }
}
