/*
 * Shows a product group as a three-column grid with optional header and footer strips, all
 * inflated once in initView. bind creates the adapter on its first call and afterwards swaps in
 * the new list and refreshes, then posts a task that sets the entity's visible-item count to 3.
 * The adapter keeps the list only for counting and hands creation and binding of cells to the
 * supplied grid item handler. The header and footer "more" buttons share one click handler: it
 * logs the link's logging data through the sender from setViewEventSender, records that data as a
 * contribution when the context supports it, and then opens the URL.
 */
package com.telvilia.mobile.domain.plp.widget;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.MerchandisingGridItemHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class MerchandisingView extends LinearLayout {

    private RecyclerView recyclerView;
    /**
     * Stays null until the first bind, so getListCount may only be called after bind.
     */
    private MerchandisingItemAdapter adapter;
    private FrameLayout headerContainer;
    private FrameLayout footerContainer;
    /**
     * Null until setViewEventSender runs; passed to every more-link log event.
     */
    private ViewEventSender eventSender;

    public MerchandisingView(Context context) {
        super(context);
        initView();
    }

    public MerchandisingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MerchandisingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Keeps the item list only to answer getItemCount; the handler's bindViewHolder receives just
     * the holder and position, never the list.
     */
    class MerchandisingItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A null or empty list gives a count of 0, so no cells are created.
         */
        @Nullable private List<CommonListEntity> items;

        @NonNull
        private ViewHolderHandler handler;

        /**
         * The handler is accepted as the grid-specific type but stored as the general
         * ViewHolderHandler.
         */
        MerchandisingItemAdapter(@Nullable List<CommonListEntity> items, @NonNull MerchandisingGridItemHandler handler) {
            this.items = items;
            this.handler = handler;
        }

        /**
         * Does not notify the RecyclerView; bind calls notifyDataSetChanged right after this.
         */
        void setItems(@Nullable List<CommonListEntity> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.isEmpty(items) ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            handler.bindViewHolder(holder, position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The viewType argument is ignored and 0 is always passed, so every cell is created
            // the same way.
            return handler.createViewHolder(parent, 0);
        }
    }

    /**
     * Replaces rather than adds: any existing contribution is cleared before the new one is set.
     * It does nothing when the context is not a ContributionContext or the logging data is null.
     */
    private void logContribution(@Nullable Context context, @Nullable LoggingVO loggingVO) {
        if (context instanceof ContributionContext && loggingVO != null) {
            ContributionContext contributionContext = (ContributionContext) context;
            contributionContext.clearContribution();
            contributionContext.setContribution(loggingVO);
        }
    }

    /**
     * Posted to the RecyclerView, so the cap of 3 (the same as the grid's three columns) is
     * applied later on the UI thread, not during bind itself.
     */
    private void limitVisibleItems(MixedProductGroupEntity entity) {
        recyclerView.post(() -> {
            if (entity != null) {
                entity.setNumVisibleItems(3);
            }
        });
    }

    /**
     * Keeps the context and header given when the button was bound. Logging runs only when the
     * link has logging data, and navigation runs only when the URL is non-empty; the two checks
     * are independent.
     */
    private class MoreButtonClickHandler implements OnClickListener {
        private Context context;
        private HeaderVO headerVO;

        private MoreButtonClickHandler(Context context, HeaderVO headerVO) {
            this.context = context;
            this.headerVO = headerVO;
        }

        @Override
        public void onClick(View view) {
            if (headerVO != null && headerVO.getMoreLink() != null) {
                LinkUrlVO linkUrlVO = headerVO.getMoreLink();
                if (linkUrlVO.getLoggingVO() != null) {
                    ViewEventLogHelper.logEvent(eventSender, view, linkUrlVO.getLoggingVO());
                    logContribution(context, linkUrlVO.getLoggingVO());
                }
                if (StringUtil.isNotEmpty(linkUrlVO.getUrl())) {
                    // Scheme URLs go to the scheme handler module with the clicked view's context;
                    // any other URL opens the recommendation screen with that URL and the link's
                    // feed id.
                    if (SchemeUtil.isSchemeUrl(linkUrlVO.getUrl())) {
                        ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(view.getContext(), linkUrlVO.getUrl());
                    } else {
                        RecommendationRemoteIntentBuilder.IntentBuilder builder = RecommendationRemoteIntentBuilder.create()
                                .url(linkUrlVO.getUrl())
                                .feedId(linkUrlVO.getFeedId());
                        // An attributed title takes precedence, and the plain title is used only
                        // when the attributed list is empty.
                        if (CollectionUtil.isNotEmpty(linkUrlVO.getAttributedTitle())) {
                            builder.attributedTitle(SpannedUtil.fromTextAttributes(linkUrlVO.getAttributedTitle()));
                        } else {
                            builder.title(linkUrlVO.getTitle());
                        }
                        // Starts from the outer view's context rather than the context stored in
                        // this handler.
                        builder.start(getContext());
                    }
                }
            }
        }
    }

    /**
     * 최초 추가되는 View 처리
     */
    public void initView() {
        // With this view as the root, the layout's children are attached directly to this
        // LinearLayout, and the returned view is this view itself.
        View view = LinearLayout.inflate(getContext(), R.layout.item_gridlayout_merchandising, this);
        setOrientation(VERTICAL);
        // These params last only until a parent adds this view with its own layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        recyclerView = view.findViewById(R.id.merchandising_recycler_view);
        headerContainer = view.findViewById(R.id.header_container);
        footerContainer = view.findViewById(R.id.footer_container);

        // Each cell gets 4dp on its left and right and 12dp below it, so neighbouring cells end up
        // 8dp apart (4 + 4).
        recyclerView.addItemDecoration(new SpacesItemDecoration(Dp.toPx(getContext(), 4), Dp.toPx(getContext(), 12)));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setItemPrefetchEnabled(false);      // item prefetch 사용하지 않도록 false로 설정
        recyclerView.setLayoutManager(layoutManager);
        // The grid does not take part in nested scrolling, so scroll gestures are left to the
        // enclosing scroller.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    public void bind(MixedProductGroupEntity entity, @NonNull MerchandisingGridItemHandler handler) {

        // The adapter is reused across binds, so only the handler from the first bind is ever
        // used; handlers passed to later calls are ignored.
        if (this.adapter == null) {
            this.adapter = new MerchandisingItemAdapter(entity.getEntityList(), handler);
            recyclerView.setAdapter(this.adapter);
        } else {
            this.adapter.setItems(entity.getEntityList());
            this.adapter.notifyDataSetChanged();
        }
        limitVisibleItems(entity);
    }

    /**
     * Returns the full size of the list from the last bind, not the visible cap of 3.
     */
    public int getListCount() {
        return adapter.getItemCount();
    }

    /**
     * A null header hides the footer. A non-null header clears the container and inflates the
     * footer again, so repeated calls replace the footer instead of stacking copies.
     */
    public void bindFooter(@Nullable HeaderVO header) {
        if (header != null) {
            footerContainer.removeAllViews();
            footerContainer.setVisibility(VISIBLE);

            // The inflate call returns footerContainer, so the button lookup searches inside the
            // freshly inflated footer.
            View view = LinearLayout.inflate(getContext(), R.layout.item_gridlayout_footer_morelink_underline, footerContainer);
            if (header.getMoreLink() != null) {
                Button button = view.findViewById(R.id.footer_button);
                button.setOnClickListener(new MoreButtonClickHandler(getContext(), header));
                if (header.getMoreLink().getStyledTitle() != null) {
                    // The footer converts the styled title into spans, whereas bindHeader uses
                    // only its plain text.
                    button.setText(SpannedUtil.fromTextAttribute(header.getMoreLink().getStyledTitle()));
                }
            }
        } else {
            footerContainer.setVisibility(GONE);
        }
    }

    /**
     * Works like bindFooter: null hides the header, and otherwise it is cleared and inflated
     * again, with the title built from the name attributes.
     */
    public void bindHeader(@Nullable HeaderVO header) {
        if (header != null) {
            headerContainer.removeAllViews();
            headerContainer.setVisibility(VISIBLE);

            View view = LinearLayout.inflate(getContext(), R.layout.item_gridlayout_header_morelink_underline, headerContainer);
            if (header.getNameAttr() != null) {
                TextView name = view.findViewById(R.id.title_text);
                name.setText(SpannedUtil.fromTextAttributes(header.getNameAttr()));
            }

            if (header.getMoreLink() != null) {
                Button button = view.findViewById(R.id.more_link);
                button.setOnClickListener(new MoreButtonClickHandler(getContext(), header));
                if (header.getMoreLink().getStyledTitle() != null) {
                    button.setText(header.getMoreLink().getStyledTitle().getText());
                }
            }
        } else {
            headerContainer.setVisibility(GONE);
        }
    }

    public void setViewEventSender(ViewEventSender viewEventSender) {
        this.eventSender = viewEventSender;
    }

    public void setInnerItemClickListener(@Nullable ViewInnerItemListener.ClickListener listener) {

    }

    /**
     * Adds parentTop, the header's height and the top of the childIndex-th attached child of the
     * layout manager; a missing child counts as 0. For example, parentTop 100, header 48 and child
     * top 200 give 348. childIndex counts attached views, not adapter positions.
     */
    public int getChildOffset(int parentTop, int childIndex) {
        int childTop = headerContainer.getHeight();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View view = layoutManager.getChildAt(childIndex);
        childTop += (view == null) ? 0 : view.getTop();
        return parentTop + childTop;
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int horizontalSpace;
        private int bottomSpace;

        SpacesItemDecoration(int horizontalSpace, int bottomSpace) {
            this.horizontalSpace = horizontalSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every cell gets identical offsets, whatever its column or row.
            outRect.set(horizontalSpace, 0, horizontalSpace, bottomSpace);
        }
    }
}
