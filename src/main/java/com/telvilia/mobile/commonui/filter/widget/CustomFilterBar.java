/*
 * Horizontal strip of custom filter chips with a gradient cover image at its edge. setFilterData
 * keeps only the groups flagged as custom filters and sorts them by their custom order. It then
 * hands them to the adapter, logs an impression on a background thread outside category product
 * list screens, and scrolls to the selected chip after the next layout. A chip click logs a click
 * event with the screen's impression type, keyword and category id, then calls the listener set
 * from outside. keyword and categoryId are read when each log is sent, so they need to be set
 * before data arrives or a chip is clicked.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomFilterBar extends RelativeLayout {
    private RecyclerView recyclerView;
    private CustomFilterAdapter adapter;
    private LinearLayoutManager layoutManager;
    private OnClickListener barItemClickListener;
    private ImageView coverImage;
    private String keyword;
    private String categoryId;

    public CustomFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initLayoutParams();
    }

    public CustomFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initLayoutParams();
    }

    /**
     * Keeps only custom groups and sorts them ascending by custom order. For orders 3, 1, 2 the
     * result is 1, 2, 3, and equal orders keep their input order because Collections.sort is
     * stable. Empty or null input gives a new empty list.
     */
    private List customFilterGroups(List filterGroups) {
        List result = new ArrayList();
        if(CollectionUtil.isEmpty(filterGroups)) {
            return result;
        } else {
            for (FilterGroupVO group : (List<FilterGroupVO>) filterGroups) {
                if(group.getCustomFilter()) {
                    result.add(group);
                }
            }

            Collections.sort(result, new Comparator<FilterGroupVO>() {
                public int compare(FilterGroupVO lhs, FilterGroupVO rhs) {
                    return lhs.getCustomFilterOrder() < rhs.getCustomFilterOrder() ? -1 : (lhs.getCustomFilterOrder() > rhs.getCustomFilterOrder() ? 1 : 0);
                }
            });
            return result;
        }
    }

    private void initLayoutParams() {
        this.setLayoutParams(new LayoutParams(-1, -2));
        this.initChildViews();
    }

    private void initChildViews() {
        this.layoutManager = new LinearLayoutManager(this.getContext());
        this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.adapter = new CustomFilterAdapter();
        // The adapter puts the clicked group in the view's tag, and this listener wraps it in a
        // one-element list for the click log.
        this.adapter.setOnItemClickListener(new OnClickListener() {
            public void onClick(View v) {
                if(barItemClickListener != null && v.getTag() instanceof FilterGroupVO) {
                    List<FilterGroupVO> selectedGroupList = new ArrayList<>();
                    selectedGroupList.add((FilterGroupVO)v.getTag());
                    String impressionTypeName = null;
                    // The impression type depends on the hosting activity. Search screens give the
                    // SRP string, category product lists give the PLP string, and any other
                    // activity leaves it null.
                    Context act = ActivityUtil.findActivity(CustomFilterBar.this.getContext());
                    if(act instanceof SearchRenewActivityMarker) {
                        impressionTypeName = act.getString(R.string.impression_type_srp);
                    } else if (act instanceof CategoryProductListActivityMarker) {
                        impressionTypeName = act.getString(R.string.impression_type_plp);
                    }
                    EntryPointAccessors.fromApplication(CustomFilterBar.this.getContext(), CommonUiModuleEntryPoint.class).getViewInteractorGlue().logCustomFilterClicked(
                            impressionTypeName,
                            keyword,
                            categoryId,
                            selectedGroupList
                    );
                    // The outer listener runs after the click is logged, and only when a listener
                    // is set and the tag holds a group.
                    barItemClickListener.onClick(v);
                }

            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        this.recyclerView = new RecyclerView(this.getContext());
        this.recyclerView.setLayoutParams(params);
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first chip gets a 16dp left inset, while every chip gets 8dp on its
                // right.
                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Dp.toPx(CustomFilterBar.this.getContext(), 16);
                }

                outRect.right = Dp.toPx(CustomFilterBar.this.getContext(), 8);
            }
        });
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setPadding(0, 0, 0, Dp.toPx(this.getContext(), 8));
        this.addView(this.recyclerView);
        this.coverImage = new ImageView(this.getContext());
        // The 19 by 28 dp cover is pinned by a layout rule. It starts hidden, and the scroll
        // listener shows it while items remain past the last visible one.
        RelativeLayout.LayoutParams coverImageParams = new RelativeLayout.LayoutParams(Dp.toPx(this.getContext(), Integer.valueOf(19)), Dp.toPx(this.getContext(), Integer.valueOf(28)));
        this.coverImage.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.common_bg_cover_gray_gradient);
        coverImageParams.addRule(11, -1);
        this.coverImage.setLayoutParams(coverImageParams);
        this.coverImage.setVisibility(GONE);
        this.addView(this.coverImage);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    LinearLayoutManager manager = (LinearLayoutManager)LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = manager.getItemCount();
                    // For example, with 6 items and the last visible position at 5, the list is
                    // scrolled to its end and the cover hides; at position 3 it shows. The catch
                    // swallows any failure, such as a layout manager that cannot be cast.
                    if(totalItemCount - 1 == manager.findLastVisibleItemPosition()) {
                        coverImage.setVisibility(GONE);
                    } else {
                        coverImage.setVisibility(VISIBLE);
                    }
                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * For a non-empty list, shows the bar and rebinds the adapter with a full data-set change;
     * otherwise the bar is hidden.
     */
    private void bindFilters(List filterGroups) {
        if(!CollectionUtil.isEmpty(filterGroups) && this.adapter != null) {
            this.setVisibility(VISIBLE);
            this.adapter.setFilterGroups(filterGroups);
            this.adapter.notifyDataSetChanged();

            // Impressions are logged only outside the category product list
            Context act = ActivityUtil.findActivity(this.getContext());
            if (act instanceof CategoryProductListActivityMarker) {
                return;
            } else {
                final List<FilterGroupVO> customFilterGroups = filterGroups;
                // Each bind starts a new thread for the impression log. The thread reads keyword
                // and categoryId when it runs and always reports the SRP impression type.
                Thread impressLogThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class).getViewInteractorGlue().logCustomFilterImpressed(
                                getContext().getString(R.string.impression_type_srp),
                                keyword,
                                categoryId,
                                customFilterGroups
                        );
                    }
                });
                impressLogThread.start();
            }
        } else {
            this.setVisibility(GONE);
        }

    }

    private void scrollToSelected() {
        // Waits for the next global layout so items are bound and selectedPosition is updated. It
        // then scrolls once and removes itself, so later layouts do not scroll again.
        this.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int position = adapter.getSelectedPosition();
                layoutManager.scrollToPositionWithOffset(position, 0);
                CompatUtils.removeLayoutListener(recyclerView, this);
            }
        });
    }

    public void setBarItemClickListener(OnClickListener listener) {
        this.barItemClickListener = listener;
    }

    /**
     * A null or empty list hides the bar. A non-empty list with no custom groups is passed on as
     * empty, so bindFilters hides the bar as well.
     */
    public void setFilterData(List<FilterGroupVO> filterGroups) {
        if(CollectionUtil.isEmpty(filterGroups)) {
            this.setVisibility(GONE);
        } else {
            List customFilters = this.customFilterGroups(filterGroups);
            this.bindFilters(customFilters);
            this.scrollToSelected();
        }

    }

    public void setSelectedFilterGroupList(List<FilterGroupVO> filterGroups) {
        if(this.adapter != null) {
            // Marks that selections exist, so async category chips read their label from this
            // list. It does not notify the adapter, so the labels only change on the next bind.
            this.adapter.setHasSelection(true);
            this.adapter.setSelectedFilterGroups(filterGroups);
        }

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
