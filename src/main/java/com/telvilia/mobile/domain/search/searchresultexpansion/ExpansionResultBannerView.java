/*
 * Shows one search-expansion banner: a keyword, its hit count with a localized suffix, and a
 * result row that starts a new search for that keyword when tapped. Construction inflates the
 * layout, caches the three views and takes the referrer store from the module manager. bindView
 * then fills the views from a SmallHitBannerEntity and installs the click handler. updateView has
 * an empty body, so only bindView changes what the banner shows.
 */
package com.telvilia.mobile.domain.search.searchresultexpansion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class ExpansionResultBannerView extends RelativeLayout implements IViewHolder<SmallHitBannerEntity> {

    private TextView keywordText;
    private TextView resultCountText;
    private LinearLayout resultLayout;
    private ReferrerStore referrerStore;

    public ExpansionResultBannerView(Context context) {
        super(context);
        initView();
    }

    public ExpansionResultBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpansionResultBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as children of this view, so the
        // findViewById lookups below search inside it.
        final View root = inflate(getContext(), R.layout.item_search_small_hit_banner, this);

        keywordText = root.findViewById(R.id.small_hit_keyword);
        resultCountText = root.findViewById(R.id.small_hit_result_count);
        resultLayout = root.findViewById(R.id.small_hit_result);

        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    @Override
    public void updateView(@Nullable SmallHitBannerEntity entity) {

    }

    @Override
    public void bindView(@Nullable SmallHitBannerEntity entity, @Nullable ViewEventSender sender) {
        // A null entity returns before any view is touched, so a reused view keeps the text and
        // click listener from its previous bind.
        if (null == entity) {
            return;
        }

        keywordText.setText(entity.getKeyword());
        // The count is formatted with the "#,###" grouping pattern, so 12345 would read "12,345",
        // and the result_count_of string is appended directly after it.
        resultCountText.setText(
                NumberUtil.format(entity.getTotalCount(), "#,###")
                        + getContext().getString(com.telvilia.mobile.commonui.R.string.result_count_of)
        );

        // Each bind replaces the listener, which captures this entity and sender, so a tap always
        // acts on the most recently bound entity.
        resultLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click log is sent before navigation starts, tagged as an ITEM inner view.
                ViewEventLogHelper.sendClickLog(sender, resultLayout, null, entity, TrackingEventHandler.InnerViewType.ITEM);

                // The new search uses the fixed channel "smallHit" rather than the entity's own
                // channel field.
                SearchRenewRemoteIntentBuilder.create()
                        .keyword(entity.getKeyword())
                        .channel("smallHit")
                        .start(getContext());
            }
        });
    }
}
