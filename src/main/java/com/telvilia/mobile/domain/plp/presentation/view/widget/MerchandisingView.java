/*
 * Shows a merchandising block as a vertical stack of an optional header, a three-column product
 * grid and an optional footer, all inflated from one layout into this view. bindItems passes the
 * group's entity list to an inner adapter. That adapter only counts items and hands row creation
 * and binding to a MerchandisingGridItemHandler; bindItems then posts a step that caps the group
 * at three visible items. bindHeader and bindFooter inflate link rows whose buttons share
 * MoreButtonClickHandler, which logs the click, records the contribution on the host activity and
 * opens the link. Clicks are logged only after setLazyTrackingLogger supplies a logger.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.item.MerchandisingGridItemHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.presentation.navigation.deeplink.recommendation.RecommendationRemoteIntentBuilderImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

import kotlin.Lazy;

public class MerchandisingView extends LinearLayout {
    private RecyclerView recyclerView;
    private FrameLayout headerContainer;
    private FrameLayout footerContainer;
    /**
     * Created on the first bindItems call and reused after that, so it is null until then.
     */
    private MerchandisingItemAdapter adapter;

    /**
     * Null until setLazyTrackingLogger is called, and clicks are not logged while it is null;
     * Kotlin's Lazy creates the logger on the first getValue.
     */
    @Nullable
    private Lazy<TrackingLogger> lazyTrackingLogger = null;

    private final SchemeHandler schemeHandler;

    public MerchandisingView(final Context context) {
        this(context, null);
    }

    public MerchandisingView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchandisingView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Resolved from the application component before initViews runs, so the handler is ready
        // for any click on a bound button.
        final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
        schemeHandler = commonModuleEntryPoint.getSchemeHandler();
        initViews();
    }

    /**
     * 최대 3(열)개까지 노출
     */
    private static void limitVisibleItems(final MixedProductGroupEntity mixedProductGroupEntity) {
        // Null-safe because the posted task may run with whatever entity bindItems received.
        if (mixedProductGroupEntity != null) {
            mixedProductGroupEntity.setNumVisibleItems(3);
        }
    }

    /**
     * Does nothing when the context does not resolve to an activity that implements
     * ContributionContext, or when there is no logging value. Otherwise the stored contribution is
     * cleared before this click's value is set.
     */
    private void applyContribution(final Context context, final LoggingVO loggingVO) {
        final Activity rawActivity = ActivityUtil.findActivity(context);
        if (rawActivity instanceof ContributionContext && loggingVO != null) {
            final ContributionContext trackingReferrer = (ContributionContext) rawActivity;
            trackingReferrer.clearContribution();
            trackingReferrer.setContribution(loggingVO);
        }
    }

    /**
     * post로 실행해서 모든 아이템 접근이 끝난 후에 visibleItem을 3으로 맞춤
     */
    private void scheduleVisibleItemLimit(final MixedProductGroupEntity mixedProductGroupEntity) {
        // The lambda captures this call's entity, so each bind limits its own group even if a
        // later bind replaces the list.
        recyclerView.post(() -> {
            limitVisibleItems(mixedProductGroupEntity);
        });
    }

    /**
     * Adds the header height and the top of the given grid child to the caller's offset. For
     * example, an offset of 200, a header 48 px tall and a child top of 120 give 368.
     */
    public int getChildOffset(final int currentOffset, final int index) {

        int offset = currentOffset + headerContainer.getHeight();

        // The index counts children currently attached to the layout manager, not adapter
        // positions; an index with no attached child adds 0.
        View childView = recyclerView.getLayoutManager().getChildAt(index);
        offset += (childView == null) ? 0 : childView.getTop();

        return offset;
    }

    public void initViews() {
        // Inflating with this view as root attaches the layout's header, grid and footer
        // containers directly under it.
        View.inflate(getContext(), R.layout.item_gridlayout_merchandising, this);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        recyclerView = findViewById(R.id.merchandising_recycler_view);
        headerContainer = findViewById(R.id.header_container);
        footerContainer = findViewById(R.id.footer_container);

        // Every item gets 4 dp on its left and right and 12 dp below it (see
        // SpacesItemDecoration).
        recyclerView.addItemDecoration(new SpacesItemDecoration(Dp.convertToPixels(getContext(), 4), Dp.convertToPixels(getContext(), 12)));

        // Three columns, matching the three visible items that limitVisibleItems sets.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setItemPrefetchEnabled(false); // prefetch 끄기
        recyclerView.setLayoutManager(layoutManager);

        // Nested scrolling is off so the grid does not take scroll gestures from an outer
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    /**
     * Call only after bindItems, because adapter is null before the first bind.
     */
    public int getListCount() {
        return adapter.getItemCount();
    }

    /**
     * The first call creates the adapter with the given handler. Later calls only swap the list,
     * so the viewHolderHandler argument is not used again.
     */
    public void bindItems(final MixedProductGroupEntity mixedProductGroupEntity, final MerchandisingGridItemHandler viewHolderHandler) {
        if (adapter == null) {
            adapter = new MerchandisingItemAdapter(mixedProductGroupEntity.getEntityList(), viewHolderHandler);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(mixedProductGroupEntity.getEntityList());
            // A full rebind is used because the new list is swapped in with no per-item change
            // information.
            adapter.notifyDataSetChanged();
        }
        // The cap runs after binding, in line with the posted timing described on
        // scheduleVisibleItemLimit.
        scheduleVisibleItemLimit(mixedProductGroupEntity);
    }

    public void bindFooter(final HeaderVO headerVO) {
        if (headerVO != null) {
            // Clearing first keeps repeated binds from stacking several footer rows in the
            // container.
            footerContainer.removeAllViews();
            footerContainer.setVisibility(VISIBLE);
            // Inflating with a root returns that root, so the later findViewById searches the
            // footer container.
            final View footerView = View.inflate(getContext(), R.layout.item_gridlayout_footer_morelink_underline, footerContainer);

            // Without a more link, the button keeps its layout text and gets no click listener.
            if (headerVO.getMoreLink() != null) {
                final Button moreButton = footerView.findViewById(R.id.footer_button);
                ClickHookDispatcher.setOnClickListener(moreButton, new MoreButtonClickHandler(getContext(), headerVO));

                if (headerVO.getMoreLink().getStyledTitle() != null) {
                    // The footer renders the styled title with its attributes, while the header
                    // below uses only its plain text.
                    final CharSequence title = SpannedUtil.toSpannableFromAttribute(getContext(), headerVO.getMoreLink().getStyledTitle());
                    moreButton.setText(title);
                }
            }
        } else {
            // A null header value hides the footer entirely; any previously inflated row stays in
            // the container but is not shown.
            footerContainer.setVisibility(GONE);
        }
    }

    public void bindHeader(final HeaderVO headerVO) {
        if (headerVO != null) {
            // Same clear-then-inflate order as bindFooter, so rebinding replaces the header row.
            headerContainer.removeAllViews();
            headerContainer.setVisibility(VISIBLE);
            final View headerView = View.inflate(getContext(), R.layout.item_gridlayout_header_morelink_underline, headerContainer);

            if (headerVO.getNameAttr() != null) {
                final TextView titleView = headerView.findViewById(R.id.title_text);
                // The whole name attribute list is combined into one spannable title.
                final CharSequence title = SpannedUtil.buildSpannableList(getContext(), headerVO.getNameAttr());
                titleView.setText(title);
            }

            if (headerVO.getMoreLink() != null) {
                final Button moreButton = headerView.findViewById(R.id.more_link);
                ClickHookDispatcher.setOnClickListener(moreButton, new MoreButtonClickHandler(getContext(), headerVO));
                if (headerVO.getMoreLink().getStyledTitle() != null) {
                    moreButton.setText(headerVO.getMoreLink().getStyledTitle().getText());
                }
            }
        } else {
            // A null value hides the header container.
            headerContainer.setVisibility(GONE);
        }
    }

    /**
     * Items are used only for getItemCount; the handler binds each row from its position alone.
     */
    class MerchandisingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List items;
        private ViewHolderHandler viewHolderHandler;

        MerchandisingItemAdapter(final List items, final MerchandisingGridItemHandler viewHolderHandler) {
            this.items = items;
            this.viewHolderHandler = viewHolderHandler;
        }

        void setItems(final List items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields 0 rows.
            return CollectionUtil.isEmpty(items) ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            viewHolderHandler.bindViewHolder(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // The viewType argument is ignored, and the handler always gets 0, so the grid has a
            // single row type.
            return viewHolderHandler.createViewHolder(parent, 0);
        }
    }

    /**
     * Shared by the header and footer buttons; each instance keeps the HeaderVO it was bound with.
     */
    private class MoreButtonClickHandler implements View.OnClickListener {
        private Context context;
        private HeaderVO headerVO;

        private MoreButtonClickHandler(final Context context, final HeaderVO headerVO) {
            this.context = context;
            this.headerVO = headerVO;
        }

        @Override
        public void onClick(final View v) {
            // A header or link cleared after binding makes the click do nothing.
            if (headerVO == null || headerVO.getMoreLink() == null) {
                return;
            }
            final LinkUrlVO moreLink = headerVO.getMoreLink();
            // Logging and contribution happen before navigation, so they still run when no
            // activity is found below.
            if (moreLink.getLoggingVO() != null) {
                if (lazyTrackingLogger != null) {
                    ViewEventLogHelper.logClick(lazyTrackingLogger.getValue(), v, moreLink.getLoggingVO());
                }
                applyContribution(context, moreLink.getLoggingVO());
            }

            // Navigation needs a real activity; if the context does not resolve to one, the click
            // stops after logging.
            final Activity targetActivity = ActivityUtil.findActivity(context);
            if (targetActivity == null) {
                return;
            }
            // An empty URL means no navigation at all.
            if (StringUtil.isNotEmpty(moreLink.getUrl())) {
                // URLs that SchemeUtil recognizes as app scheme URLs go to the scheme handler. Any
                // other URL opens a recommendation screen built from the URL and feed id.
                if (SchemeUtil.isCoupangSchemeUrl(moreLink.getUrl())) {
                    schemeHandler.handleUrl(targetActivity, moreLink.getUrl());
                } else {
                    RecommendationRemoteIntentBuilder builder = new RecommendationRemoteIntentBuilderImpl()
                            .setRequestUrl(moreLink.getUrl()).setFeedId(moreLink.getFeedId());

                    // An attributed title takes precedence over the plain title; the two are never
                    // set together.
                    if (CollectionUtil.isNotEmpty(moreLink.getAttributedTitle())) {
                        builder.setAttributedTitle(SpannedUtil.buildSpannableList(getContext(), moreLink.getAttributedTitle()));
                    } else {
                        builder.setTitle(moreLink.getTitle());
                    }

                    builder.start(targetActivity);
                }
            }
        }
    }

    /**
     * Every item gets the same offsets, so two adjacent columns end up 8 dp apart, each outer edge
     * has 4 dp, and every row has 12 dp below it, with no top space.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int sideSpacing;
        private int bottomSpacing;

        SpacesItemDecoration(final int sideSpacing, final int bottomSpacing) {
            this.sideSpacing = sideSpacing;
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
            outRect.set(sideSpacing, 0, sideSpacing, bottomSpacing);
        }
    }

    /**
     * Can be called at any time, because click handlers read the field when the click happens.
     */
    public void setLazyTrackingLogger(@Nullable final Lazy<TrackingLogger> lazyTrackingLogger) {
        this.lazyTrackingLogger = lazyTrackingLogger;
    }
}
