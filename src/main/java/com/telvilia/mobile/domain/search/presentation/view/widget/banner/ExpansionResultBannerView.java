/*
 * Banner row that shows a keyword with its formatted result count; a tap logs the click and opens
 * a new search for that keyword. Every constructor inflates the layout and caches its three child
 * views before setData binds an entity. The tracking logger is supplied afterwards through
 * setLazyTrackingLogger and read only when a click happens. A tap before the logger is set
 * therefore skips logging but still starts the search.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.SearchEntryPoint;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.dto.SmallHitBannerEntity;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Lazy;

@IgnoreInGeneratedCoverageReport
public class ExpansionResultBannerView extends RelativeLayout implements IViewHolder<SmallHitBannerEntity> {
    /**
     * Null until setLazyTrackingLogger runs. The click handler checks it at tap time instead of
     * resolving it earlier, so the Kotlin Lazy creates its value only on the first logged click.
     */
    @Nullable
    private Lazy<TrackingLogger> trackingLoggerLazy = null;
    private TextView keywordView;
    private LinearLayout resultContainer;
    private TextView resultCountView;

    public ExpansionResultBannerView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to the banner itself, so the lookups
        // below search the banner's own children.
        View view = inflate(getContext(), R.layout.item_search_small_hit_banner, this);
        keywordView = view.findViewById(R.id.small_hit_keyword);
        resultCountView = view.findViewById(R.id.small_hit_result_count);
        resultContainer = view.findViewById(R.id.small_hit_result);
    }

    @Override // com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
    public void adjustStyle(SmallHitBannerEntity entity) {
    }

    public void setLazyTrackingLogger(@NonNull Lazy<TrackingLogger> lazy) {
        trackingLoggerLazy = lazy;
    }

    @Override // com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
    public void setData(@Nullable SmallHitBannerEntity entity) {
        // A null entity returns early and leaves the earlier text and click handler as they were.
        if (entity == null) {
            return;
        }
        keywordView.setText(entity.getKeyword());
        // The total is formatted with digit grouping and then followed by a localised suffix
        // string. For example, 12345 becomes "12,345" plus that suffix in a locale that groups
        // with commas.
        resultCountView.setText(NumberUtil.formatDecimal(entity.getTotalCount(), "#,###") + getContext().getString(com.telvilia.mobile.commonui.R.string.result_count_of));
        // Each bind installs a new listener that captures the entity just bound, so a tap always
        // uses the current keyword.
        ClickHookDispatcher.setOnClickListener(resultContainer, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Lazy<TrackingLogger> lazy = trackingLoggerLazy;
                if (lazy != null) {
                    // Logs with the result container as the clicked view and the bound entity as
                    // the payload.
                    ViewEventLogHelper.logClickWithEntity(lazy.getValue(), resultContainer, null, entity, TrackingActionHolder.InnerViewType.ITEM);
                }
                // The view's context may wrap an activity, so the activity is looked up before the
                // entry point is read.
                Activity activity = ActivityUtil.findActivity(getContext());
                // The search starts only when an activity is found. It uses the keyword and the
                // "smallHit" reference, built from the intent builder that the Hilt entry point
                // supplies.
                if (activity != null) {
                    ((SearchRenewRemoteIntentBuilder) ((SearchEntryPoint) EntryPointAccessors.fromActivity(activity, SearchEntryPoint.class)).getSearchRenewRemoteIntentBuilder().get()).keyword(entity.getKeyword()).reference("smallHit").start(activity);
                }
            }
        });
    }

    /**
     * Used when the view is inflated from XML, with the same setup as the one-argument
     * constructor.
     */
    public ExpansionResultBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * Same setup again; the style attribute only reaches the RelativeLayout super constructor.
     */
    public ExpansionResultBannerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }
}
