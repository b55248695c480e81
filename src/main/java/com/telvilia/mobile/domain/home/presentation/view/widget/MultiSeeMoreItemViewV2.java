/*
 * Shows a link group's links as a non-scrolling grid of text-button cells, with a bottom divider
 * under the grid. bind returns early when the group has no link list. Otherwise it sets the span
 * count, hands the links to the inner GridAdapter, and shows or collapses the bottom divider
 * depending on whether the group carries its own divider. The adapter builds each cell's click
 * handler itself. That handler uses the adapter's navigator or, when there is none, this view's
 * injected schemeHandler. Span sizes follow the same count-dependent rules as
 * MultiSeeMoreItemView.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.TextButton;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

@AndroidEntryPoint
public class MultiSeeMoreItemViewV2 extends Hilt_MultiSeeMoreItemViewV2 {

    private GridLayoutManager layoutManager;
    private GridAdapter adapter;
    /**
     * Looked up once in initView; bind then toggles its visibility and height.
     */
    private View bottomDivider;

    /**
     * Package-private so MultiSeeMoreItemViewV2_MembersInjector can assign it; it is read only by
     * the cells' scheme-handler fallback.
     */
    @Inject
    SchemeHandler schemeHandler;

    public MultiSeeMoreItemViewV2(@NonNull Context context) {
        this(context, null);
    }

    public MultiSeeMoreItemViewV2(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSeeMoreItemViewV2(@NonNull final Context context, @Nullable final AttributeSet attrs,
                                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Six-span grid whose span per cell depends on the item count. Four items form a 2x2 grid of
     * 3-span cells. Five form a row of three, then a row of two. Six form two rows of three. Above
     * six, every cell takes 2 spans, three to a row.
     */
    private GridLayoutManager createLayoutManager(final Context context) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        // Six spans: within each group of five, the first three items and the last two share a row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                switch (position % 5) {
                    case 0:
                    case 1:
                    case 2:
                        // Among non-empty lists this holds only for 4 items; then each of
                        // positions 0 to 2 takes half a row.
                        if (adapter.getItemCount() % 4 == 0 && adapter.getItemCount() <= 6) {
                            return 3;
                        } else {
                            return 2;
                        }
                    case 3:
                    case 4:
                        // For example, with 5 items neither test holds, so positions 3 and 4 take
                        // 3 spans each and fill the second row together.
                        if (adapter.getItemCount() % 3 == 0 || adapter.getItemCount() > 6) {
                            return 2;
                        } else {
                            return 3;
                        }
                    // Unreachable for non-negative positions; it only keeps every path returning a
                    // value.
                    default:
                        return 2;
                }
            }
        });

        return layoutManager;
    }

    private void initView(final Context context) {
        View root = inflate(context, R.layout.item_see_more_multi_flat, this);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        // Found in the item_see_more_multi_flat layout, the same layout MultiSeeMoreItemView
        // inflates.
        bottomDivider = root.findViewById(R.id.bottom_divider);

        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.item_grid_divider));
        // Keeps the grid from passing scroll gestures to a nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(divider);

        layoutManager = createLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void bind(final LinkGroupEntity linkGroup, final Lazy<ListItemEntityNavigator> navigatorLazy) {
        final List<LinkVO> linkList = linkGroup.getLinks();
        // A null list leaves the previous items, span count and divider state untouched.
        if (linkList == null) {
            return;
        }

        // Fewer than 3 links share one row at 2 spans each: 1 link gives 2 spans and 2 links give
        // 4.
        if (linkList.size() < 3) {
            layoutManager.setSpanCount(linkList.size() * 2);
        } else {
            layoutManager.setSpanCount(6);
        }

        adapter.setItems(linkList, linkGroup.getItemEventListener(), navigatorLazy);

        // When the group supplies its own divider, this one is hidden. Its height is also set to
        // 0, because INVISIBLE alone would still reserve its space. Otherwise it is shown 1 dp
        // high, converted to pixels with Dp.viewToPixels.
        if (linkGroup.getDividerVO() != null) {
            bottomDivider.setVisibility(INVISIBLE);
            bottomDivider.getLayoutParams().height = 0;
        } else {
            bottomDivider.setVisibility(VISIBLE);
            bottomDivider.getLayoutParams().height = Dp.viewToPixels(this, 1);
        }
    }

    public void setStyle(StyleVO styleVO) {
        if (styleVO != null) {
            WidgetUtil.applyStyleSpacing(this, styleVO);
        }
    }

    /**
     * Holds the links by reference, plus the navigator that each cell's click handler reads when
     * the cell is tapped.
     */
    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.SeeMoreViewHolder> {
        private ListItemEntity.ItemEventListener itemEventListener;
        private List items;
        private Lazy<ListItemEntityNavigator> navigatorLazy;

        @Override
        public SeeMoreViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // Passing the parent with attachToRoot false gives the cell layout params suited to
            // the RecyclerView without attaching it; the RecyclerView attaches the cell itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_see_more_flat_v2, parent, false);
            return new SeeMoreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final SeeMoreViewHolder holder, final int position) {
            // The cast assumes LinkVO elements. For a null element the holder returns early, so a
            // recycled cell keeps its earlier text and handler.
            holder.bind((LinkVO) items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(final List items, final ListItemEntity.ItemEventListener itemEventListener,
                             final Lazy<ListItemEntityNavigator> navigatorLazy) {
            // Keeps the caller's list, not a copy, then rebinds every cell.
            this.items = items;
            this.itemEventListener = itemEventListener;
            this.navigatorLazy = navigatorLazy;
            notifyDataSetChanged();
        }

        class SeeMoreViewHolder extends RecyclerView.ViewHolder {
            private FrameLayout container;
            private TextButton titleButton;

            SeeMoreViewHolder(final View itemView) {
                super(itemView);
                // bind gives both views the same click handler, so tapping the button or the
                // surrounding container behaves the same.
                container = itemView.findViewById(R.id.see_more_item_container);
                titleButton = itemView.findViewById(R.id.textButton);
            }

            public void bind(final LinkVO link) {
                if (link == null) {
                    return;
                }

                // A styled name attribute takes precedence over the plain name and is turned into
                // spannable text by SpannedUtil.
                if (link.getNameAttr() != null) {
                    titleButton.setText(SpannedUtil.buildSpannableList(getContext(), link.getNameAttr()));
                } else {
                    titleButton.setText(link.getName());
                }

                // The handler captures the link but reads the adapter's navigatorLazy field only
                // at tap time.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A present navigator takes precedence. If its value is non-null, it lands
                        // on a LinkEntity that wraps the link as MORE_LINK_MULTI. If its value is
                        // null, the tap does nothing and the scheme fallback is not tried. Without
                        // a navigator, only a request URI that passes SchemeUtil's check is opened
                        // through schemeHandler, and then the link's click logs are sent.
                        if (navigatorLazy != null) {
                            ListItemEntityNavigator listItemEntityNavigator = navigatorLazy.getValue();
                            if (listItemEntityNavigator != null) {
                                listItemEntityNavigator.landing(new LinkEntity(link, CommonViewType.MORE_LINK_MULTI), v);
                            }
                        } else if (SchemeUtil.isCoupangSchemeUrl(link.getRequestUri())) {
                            schemeHandler.handleUrl(getContext(), link.getRequestUri());
                            ComponentLogFacade.sendClickLogs(link.getLoggingVO());
                        }
                    }
                };
                ClickHookDispatcher.setOnClickListener(titleButton, onClickListener);
                ClickHookDispatcher.setOnClickListener(container, onClickListener);
            }
        }
    }
}
