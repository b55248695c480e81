/*
 * Displays one link as a title row with a divider, inflated from item_see_more_flat, and handles
 * taps on it. A caller such as MultiSeeMoreItemView's adapter sets the divider style once. Then,
 * on each bind, it calls setData with a LinkVO and supplies the navigator. The click handler that
 * setData installs reads the navigator field only when tapped, so these setters can run in either
 * order. Taps go to the navigator when one is set; otherwise they go to the injected schemeHandler
 * for URIs that pass SchemeUtil's check.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Lazy;

@AndroidEntryPoint
public class SimpleSeeMoreItemView extends Hilt_SimpleSeeMoreItemView {
    private LinearLayout rootLayout;
    private TextView titleText;
    private View divider;
    /**
     * Null means taps take the scheme-handler path instead.
     */
    private Lazy<ListItemEntityNavigator> navigatorLazy;
    private ListItemEntity.ItemEventListener itemEventListener;

    /**
     * Assigned by SimpleSeeMoreItemView_MembersInjector; used only by the tap fallback.
     */
    @Inject
    SchemeHandler schemeHandler;

    public SimpleSeeMoreItemView(final Context context) {
        super(context);
        initView();
    }

    public SimpleSeeMoreItemView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleSeeMoreItemView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this, so the title, root layout and divider references exist before
     * any setter is called.
     */
    private void initView() {
        View root = inflate(getContext(), R.layout.item_see_more_flat, this);
        titleText = root.findViewById(R.id.title_text);
        rootLayout = (LinearLayout)root.findViewById(R.id.root_layout);
        divider = root.findViewById(R.id.divider);
    }

    /**
     * Replaces the divider's layout params outright, dropping any earlier params such as margins.
     * Width matches the parent, and height is the given dp converted to pixels; for example, 1
     * gives Dp.convertToPixels(context, 1).
     */
    public void setDividerStyle(int height, int color) {
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.convertToPixels(getContext(), height)));
        divider.setBackgroundColor(color);
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    /**
     * A null link returns at once, leaving the previous title and click handler in place.
     */
    public void setData(final LinkVO linkVo) {
        if (linkVo == null) {
            return;
        }

        if (linkVo.getNameAttr() != null) {
            setTitle(SpannedUtil.buildSpannableList(getContext(), linkVo.getNameAttr()));
        } else {
            setTitle(linkVo.getName());
        }

        // The handler captures linkVo but reads the navigatorLazy field at tap time.
        ClickHookDispatcher.setOnClickListener(rootLayout, new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A set navigator takes precedence even when its value is null, in which case the
                // tap does nothing. Without a navigator, only URIs that pass SchemeUtil's check
                // are opened, and then their click logs are sent.
                if (navigatorLazy != null) {
                    ListItemEntityNavigator listItemEntityNavigator = navigatorLazy.getValue();
                    if (listItemEntityNavigator != null) {
                        listItemEntityNavigator.landing(new LinkEntity(linkVo, CommonViewType.MORE_LINK_MULTI), v);
                    }
                } else if (SchemeUtil.isCoupangSchemeUrl(linkVo.getRequestUri())) {
                    schemeHandler.handleUrl(getContext(), linkVo.getRequestUri());
                    ComponentLogFacade.sendClickLogs(linkVo.getLoggingVO());
                }
            }
        });
    }

    public void setItemEventListener(final ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setLazyListItemEntityNavigator(@Nullable final Lazy<ListItemEntityNavigator> navigatorLazy) {
        this.navigatorLazy = navigatorLazy;
    }

    /**
     * Java picks this overload for plain String names and the CharSequence one for spannable text;
     * both simply set the title text.
     */
    public void setTitle(final String title) {
        titleText.setText(title);
    }

    public void setTitle(final CharSequence title) {
        titleText.setText(title);
    }
}
