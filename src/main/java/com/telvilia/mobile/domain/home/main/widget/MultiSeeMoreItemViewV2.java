/*
 * Shows a group of links as a grid of text buttons inside a non-scrolling RecyclerView and routes
 * a tap on any button to one of three handlers. The constructors inflate the layout and create the
 * grid manager and adapter once. bind then sets the span count from the link count, hands the
 * links and listeners to the adapter, and shows or collapses the bottom divider. On each layout, a
 * span-size lookup reads the adapter's item count to decide whether a row holds two or three
 * buttons. setStyle applies an optional style to the whole view.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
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
import com.telvilia.mobile.rds.parts.TextButton;

import java.util.List;

public class MultiSeeMoreItemViewV2 extends LinearLayout {

    /**
     * Created in initView after the layout manager, but the span-size lookup reads its item count
     * only during layout, so it already exists by then.
     */
    private GridAdapter adapter;

    /**
     * Kept as a field so bind can change the span count on every rebind.
     */
    private GridLayoutManager layoutManager;

    /**
     * Shown at 1dp or hidden at zero height, depending on whether the bound group carries divider
     * data.
     */
    @NonNull private View bottomDivider;

    public MultiSeeMoreItemViewV2(Context context) {
        this(context, null);
    }

    private GridLayoutManager createLayoutManager(Context context) {
        GridLayoutManager lm = new GridLayoutManager(context, 6); // span 공약수를 만들기 위해 6이 필요하다.
        // With 6 spans, a span size of 2 puts three buttons in a row and 3 puts two. For example,
        // 4 items give every position 3 (a 2 by 2 grid), 5 items give 2,2,2 then 3,3, 6 items give
        // 2 everywhere (two rows of three), and 8 items give 2 everywhere because the count
        // exceeds 6.
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items are laid out in groups of five: three per row, then two per row
                switch (position % 5) {
                    case 0:
                    case 1:
                    case 2:
                        // Among counts up to 6, only 4 passes this test, so a four-item group
                        // starts with a row of two wide buttons instead of three.
                        if (adapter.getItemCount() % 4 == 0 && adapter.getItemCount() <= 6) {
                            return 3;
                        }
                        return 2;
                    case 3:
                    case 4:
                        // With 5 items this test fails, so the last two buttons take 3 spans each
                        // and fill a row of two. Counts divisible by 3, or above 6, keep three per
                        // row.
                        if (adapter.getItemCount() % 3 == 0 || adapter.getItemCount() > 6) {
                            return 2;
                        }
                        return 3;
                    default:
                        return 2;
                }
            }
        });

        return lm;
    }

    private void initView(Context context) {
        // Inflating with this view as parent attaches the layout directly, so the lookups that
        // follow search inside this view.
        View view = LinearLayout.inflate(context, R.layout.item_see_more_multi_flat, this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        bottomDivider = view.findViewById(R.id.bottom_divider);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.item_grid_divider));
        // Nested scrolling is off so the grid moves with its enclosing scrolling container rather
        // than scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(divider);
        layoutManager = createLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns before touching the adapter when the group has no link list, so the previously bound
     * links stay on screen.
     */
    public void bind(LinkGroupEntity linkGroupEntity, @Nullable ViewEventSender eventSender) {
        List<LinkVO> links = linkGroupEntity.getLinks();

        if (links == null) {
            return;
        }

        // With fewer than three links, each link gets two spans so the buttons share the row
        // evenly: 2 links give a span count of 4 and each takes 2, while 1 link gives 2 and fills
        // it.
        if (links.size() < 3) {
            layoutManager.setSpanCount(links.size() * 2);
        } else {
            layoutManager.setSpanCount(6);
        }

        adapter.setData(links, linkGroupEntity.getItemEventListener(), eventSender);

        // When the group has divider data, the built-in divider is hidden and given zero height so
        // it takes no space; otherwise it is shown at 1dp.
        if (linkGroupEntity.getDividerVO() != null) {
            bottomDivider.setVisibility(View.INVISIBLE);
            bottomDivider.getLayoutParams().height = 0;
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
            bottomDivider.getLayoutParams().height = Dp.dpToPx(MultiSeeMoreItemViewV2.this, 1);
        }
    }

    /**
     * A null style leaves the current appearance unchanged.
     */
    public void setStyle(StyleVO styleVO) {
        if (styleVO == null) {
            return;
        }

        WidgetUtil.applyStyle(this, styleVO);
    }

    public MultiSeeMoreItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs once per instance, before bind or setStyle can
     * be called.
     */
    public MultiSeeMoreItemViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.SeeMoreViewHolder> {

        /**
         * The list passed to setData, held by reference; while it is null the adapter reports zero
         * items.
         */
        private List<LinkVO> links;

        /**
         * Takes every click first when it is a TodayRecommendEventListenerMarker.
         */
        private ListItemEntity.ItemEventListener itemEventListener;

        /**
         * Handles the link's scheme when no other listener takes the click
         */
        private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

        /**
         * Used for clicks only when the item listener is not of the marker type.
         */
        @Nullable private ViewEventSender eventSender;

        @NonNull
        @Override
        public SeeMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_see_more_flat_v2, parent, false);
            return new SeeMoreViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(SeeMoreViewHolder holder, int position) {
            holder.bind(links.get(position));
        }

        /**
         * Replaces all three values together and rebinds every row, so passing a null sender
         * clears any earlier one.
         */
        public void setData(List<LinkVO> _links, ListItemEntity.ItemEventListener _itemEventListener, @Nullable ViewEventSender _viewEventSender) {
            links = _links;
            itemEventListener = _itemEventListener;
            eventSender = _viewEventSender;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return links == null ? 0 : links.size();
        }

        class SeeMoreViewHolder extends RecyclerView.ViewHolder {

            private FrameLayout container;

            private TextButton textButton;

            SeeMoreViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.see_more_item_container);
                textButton = itemView.findViewById(R.id.textButton);
            }

            /**
             * A null link returns early, leaving the holder's earlier text and click listener in
             * place.
             */
            public void bind(@Nullable final LinkVO link) {
                if (link == null) {
                    return;
                }

                // The styled name attribute, converted to spanned text, takes precedence over the
                // plain name.
                if (link.getNameAttr() != null) {
                    textButton.setText(SpannedUtil.toSpanned(link.getNameAttr()));
                } else {
                    textButton.setText(link.getName());
                }

                // Handlers are tried in order. A marker listener gets a CLICK event with a
                // MORE_LINK_MULTI entity; otherwise the sender gets a LANDING event with position
                // -1; otherwise the request URI is opened through the scheme handler and its log
                // is sent. That last step runs only for a valid scheme, so a tap on an invalid one
                // does nothing.
                View.OnClickListener listener = new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemEventListener instanceof TodayRecommendEventListenerMarker) {
                            itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, new LinkEntity(link, CommonViewType.MORE_LINK_MULTI));
                        } else if (eventSender != null) {
                            eventSender.send(new ViewEvent(ViewEvent.Action.LANDING, view, new LinkEntity(link, CommonViewType.MORE_LINK_MULTI), -1));
                        } else {
                            if (SchemeUtil.isValidScheme(link.getRequestUri())) {
                                schemeHandler.get().handleScheme(getContext(), link.getRequestUri());
                                ComponentLogFacade.sendLog(link.getLoggingVO());
                            }
                        }
                    }
                };

                // Both the button and its container get the same listener, so a tap anywhere in
                // the cell acts the same way.
                textButton.setOnClickListener(listener);
                container.setOnClickListener(listener);
            }
        }
    }
}
