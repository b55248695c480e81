/*
 * Shows one banner image in a list row, sized to keep the image's proportions across the available
 * width, with rounded corners and a placeholder. bind derives the horizontal space from the
 * entity's style, sizes and loads the image, keeps the entity's logging data for getLoggingVO, and
 * attaches a click handler only for one listener type. bindStyle applies the entity's style, or a
 * default StyleVO when it has none.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.image.loader.ImageLoader;

public class GoldboxBannerView extends LinearLayout implements ILogging, IViewHolder<BannerEntity> {

    @BindView(R.id.banner_image) RoundedImageView bannerImage;
    @BindView(R.id.banner_layout) LinearLayout mainLayout;
    private LoggingVO loggingVO;

    public GoldboxBannerView(Context context) {
        super(context);
        init();
    }

    public GoldboxBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.inc_gold_box_banner_item, this);
        ButterKnife.bind(this, view);
        // inflate with this as root returns this view, so these AbsListView params size the banner
        // itself for a list parent: full width, height of its content.
        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(final BannerEntity entity, ViewEventSender presenter) {

        if (entity != null) {
            // The space is the style's left plus right space converted to pixels, e.g. 16 and 16
            // become dpToPx(32); a null style gives 0.
            int space = resolveSpace(entity.getStyle());
            applyBannerImage(getContext(), entity, space);
            loggingVO = entity.getLoggingVO();

            // The click listener is set only when the entity's listener is a
            // TodayRecommendEventListenerMarker; no listener is set by this method otherwise.
            if (entity.getItemEventListener() instanceof TodayRecommendEventListenerMarker) {
                bannerImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, bannerImage, entity);
                    }
                });
            }
        }
    }

    @Override
    public void bindStyle(BannerEntity item) {
        // A missing style falls back to a new default StyleVO, so the layout still gets a style
        // applied.
        if (item.getStyle() != null) {
            setStyle(item.getStyle());
        } else {
            setStyle(new StyleVO());
        }
    }

    private void applyBannerImage(Context context, BannerEntity entity, int space) {
        if (entity != null && entity.getImage() != null) {
            ImageVO image = entity.getImage();
            // The height comes from WidgetUtil.getScaledHeight using the image's width and height
            // and the space taken by the side margins, and is then fixed on the image's layout
            // params.
            int height = WidgetUtil.getScaledHeight(context, image.getWidth(), image.getHeight(), space);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);

            bannerImage.setLayoutParams(params);
            bannerImage.setCornerRadius(WidgetUtil.dpToPx(4));
            ImageLoader.newRequest().from(image.getUrl(), true).placeholder(R.drawable.plan_list_imgframe)
                    .into(bannerImage, LatencyManager.get().trackViewTypeImage(entity.getViewType(), image.getUrl(), bannerImage));
        }
    }

    private int resolveSpace(StyleVO style) {
        return style == null ? 0 : WidgetUtil.dpToPx(style.getLeftSpace() + style.getRightSpace());
    }

    public void setStyle(StyleVO style) {
        // Does nothing when mainLayout is not bound or no style is given.
        if (mainLayout != null && style != null) {
            WidgetUtil.applyStyle(mainLayout, style);
        }
    }

    @Override
    public LoggingVO getLoggingVO() {
        return loggingVO;
    }
}
