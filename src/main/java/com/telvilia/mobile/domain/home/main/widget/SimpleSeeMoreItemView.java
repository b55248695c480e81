/*
 * Renders one "see more" link row inflated from item_see_more_flat: a title and a divider inside a
 * clickable root layout. setData accepts a LinkVO, either directly or wrapped in a LinkEntity. It
 * sets the title from the styled name attributes, or from the plain name if those are absent, and
 * installs the click handler. A click goes to the item listener if that listener implements
 * TodayRecommendEventListenerMarker. Otherwise it goes to the view event sender if one is set.
 * Failing both, the link's request URI is opened through the scheme handler when its scheme is
 * supported, and the click is logged.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class SimpleSeeMoreItemView extends RelativeLayout {

    private TextView titleText;
    private LinearLayout rootLayout;
    private View divider;
    private ListItemEntity.ItemEventListener itemEventListener;
    @Nullable
    private ViewEventSender viewEventSender;
    /**
     * Read only by the last click fallback.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    public SimpleSeeMoreItemView(Context context) {
        super(context);
        init();
    }

    public SimpleSeeMoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleSeeMoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates into this view with this as root, so the returned view is this and the lookups
        // search the inflated children.
        final View view = inflate(getContext(), R.layout.item_see_more_flat, this);
        titleText = (TextView) view.findViewById(R.id.title_text);
        rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        divider = view.findViewById(R.id.divider);
    }

    /**
     * height is in dp and converted to pixels; this replaces the divider's params with full-width
     * LinearLayout params.
     */
    public void setDividerStyle(int height, int color) {
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Dp.toPx(getContext(), height)));
        divider.setBackgroundColor(color);
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * Any other entity type, including null, is ignored.
     */
    public void setData(CommonListEntity data) {
        if (!(data instanceof LinkEntity)) {
            return;
        }

        setData(((LinkEntity) data).getLink());
    }

    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * A null style leaves the root's current styling unchanged.
     */
    public void setStyle(StyleVO style) {
        if (style != null) {
            WidgetUtil.applyStyle(rootLayout, style);
        }
    }

    public void setTitle(String title) {
 		titleText.setText(title);
 	}

    public void setViewEventSender(@Nullable ViewEventSender sender) {
        viewEventSender = sender;
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * A null link returns before the title or the listener is touched, so any listener from an
     * earlier call stays in place.
     */
    public void setData(final LinkVO link) {
        if (link == null) {
            return;
        }

        // Styled name attributes take precedence over the plain name.
        if (link.getNameAttr() != null) {
            setTitle(SpannedUtil.buildSpannedText(link.getNameAttr()));
        } else {
            setTitle(link.getName());
        }

        // The listener and the sender are read at click time, so setters called after setData
        // still take effect.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemEventListener instanceof TodayRecommendEventListenerMarker) {
                    itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, new LinkEntity(link, CommonViewType.MORE_LINK_MULTI));
                } else if (viewEventSender != null) {
                    viewEventSender.send(new ViewEvent(ViewEvent.Action.LANDING, view, new LinkEntity(link, CommonViewType.MORE_LINK_MULTI), -1));
                }else if (SchemeUtil.isSupportedScheme(link.getRequestUri())) {
                    schemeHandlerLazy.get().handleScheme(getContext(), link.getRequestUri());

                    ComponentLogFacade.logClick(link.getLoggingVO());
                }
            }
        });
    }
}
