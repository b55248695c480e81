/*
 * Shows a group of category links as one scrollable row of shortcut items and records how the user
 * sees and uses that row. setData accepts only a LinkGroupEntity. It sets the row's margins, turns
 * each LinkVO into a ShortcutItem for the ShortcutUnit, and wires a click handler, a scroll
 * listener and a global layout listener. Clicks go to whichever of the inner-item listener and the
 * lazily fetched LinkNavigator are set. The scroll and layout listeners write counts of
 * scrolled-to and visible items back into the group entity, which all handlers share through the
 * groupEntity field.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.rds.units.shortcut.ShortcutItem;
import com.telvilia.mobile.rds.units.shortcut.ShortcutItemView;
import com.telvilia.mobile.rds.units.shortcut.ShortcutUnit;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class RdsHorizontalCategorySectionView extends LinearLayout
        implements SearchAdapterBindingListenableViewMarker, ViewInnerItemClickable {

    private ShortcutUnit shortcutUnit;
    /**
     * Raw Lazy whose value is cast to LinkNavigator on click; while it is null, clicks skip
     * navigation.
     */
    private Lazy lazyLinkNavigator = null;
    private ViewInnerItemListener.ClickListener itemClickListener;
    /**
     * Group bound by the last setData call and read by the click, scroll and layout handlers;
     * setData assigns it before installing them.
     */
    private LinkGroupEntity groupEntity;
    /**
     * Read in a field initializer, which runs after super(context) returns but before the
     * constructor body calls initView, so resources are available and the margin is already set
     * when initView uses it.
     */
    int verticalMargin = getResources().getDimensionPixelSize(R.dimen.srp_categories_vertical_margin);

    public RdsHorizontalCategorySectionView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Starting value only: setData resets both margins for each entity.
        layoutParams.topMargin = layoutParams.bottomMargin = verticalMargin;

        shortcutUnit = new ShortcutUnit(getContext());
        // SCROLLABLE mode with a row count of 1 gives a single horizontally scrolling row.
        shortcutUnit.setListMode(ShortcutUnit.ListMode.SCROLLABLE);
        shortcutUnit.setRowCount(1);
        shortcutUnit.setBackgroundColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.commonui.R.color.rds_white));

        this.addView(shortcutUnit, layoutParams);
    }

    private void onLinkItemClick(View view, int pos) {
        // Ignores groups without links and positions past the end, e.g. pos 5 when there are 5
        // links.
        if (groupEntity.getLinks() == null || pos >= groupEntity.getLinks().size()) {
            return;
        }

        LinkVO link = groupEntity.getLinks().get(pos);
        if (itemClickListener != null) {
            // The position is stored in the view's tag before the callback, so the listener can
            // tell from the view alone which item was clicked.
            view.setTag(pos);
            itemClickListener.onInnerItemClick(link, view);
        }

        final LinkEntity linkEntity = new LinkEntity();
        linkEntity.setLink(link);

        // Navigation does not depend on the listener above: when both are set, both run.
        if (lazyLinkNavigator != null) {
            final LinkNavigator linkNavigator = (LinkNavigator) lazyLinkNavigator.getValue();
            if (linkNavigator != null) {
                linkNavigator.clickCategoryLink(link, pos);
            }
        }
    }

    private void setShortcutUnitData(LinkGroupEntity groupEntity) {
        // With no group, or when CollectionUtil.j flags its links, the whole section is hidden and
        // the unit's earlier items are left untouched.
        if (groupEntity == null || CollectionUtil.j(groupEntity.getLinks())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // The title comes only from the text of the first name attribute. Otherwise it is cleared,
        // so a title from an earlier group does not remain.
        if (groupEntity.getGroupHeader() != null && CollectionUtil.p(groupEntity.getGroupHeader().getNameAttr())) {
            shortcutUnit.setTitle(groupEntity.getGroupHeader().getNameAttr().get(0).getText());
        } else {
            shortcutUnit.setTitle(null);
        }

        List<ShortcutItem> shortcutItems = new ArrayList<>();
        for (LinkVO link : groupEntity.getLinks()) {
            // Each item reads its own LinkVO through the captured loop variable whenever the unit
            // asks for a value. All items share the circle-outline image type and medium style,
            // and none has a new badge.
            final ShortcutItem shortcutItem = new ShortcutItem() {
                @Override
                public String getImageUrl() {
                    // A link without a resource yields a null URL.
                    return link.getResource() != null ? link.getResource().getIconUrl() : null;
                }

                @Override
                public Drawable getImage() {
                    return null;
                }

                @Override
                public ShortcutItemView.ImageType getImageType() {
                    return ShortcutItemView.ImageType.CIRCLE_OUTLINE;
                }

                @Override
                public ShortcutItemView.Style getStyle() {
                    return ShortcutItemView.Style.MEDIUM;
                }

                @Override
                public boolean hasNewBadge() {
                    return false;
                }

                @Override
                public CharSequence getName() {
                    return link.getName();
                }

                @Override
                public String getViewType() {
                    return "SHORTCUT_DEFAULT_TYPE";
                }
            };
            shortcutItems.add(shortcutItem);
        }
        shortcutUnit.setData(shortcutItems);
    }

    @Override
    public void setData(final CommonListEntity commonListEntity, Lazy LazyLinkNavigator) {
        if (!(commonListEntity instanceof LinkGroupEntity)) {
            return;
        }
        if (shortcutUnit.getLayoutParams() instanceof MarginLayoutParams) {
            // A divider on the entity drops both vertical margins to zero; without one, both go
            // back to verticalMargin, so a reused view does not keep the previous entity's
            // setting. The cast holds because initView added the unit with LinearLayout params,
            // which extend MarginLayoutParams.
            if (commonListEntity.getDividerVO() != null) {
                ((MarginLayoutParams) shortcutUnit.getLayoutParams()).topMargin = 0;
                ((MarginLayoutParams) shortcutUnit.getLayoutParams()).bottomMargin = 0;
            } else {
                ((MarginLayoutParams) shortcutUnit.getLayoutParams()).topMargin = verticalMargin;
                ((MarginLayoutParams) shortcutUnit.getLayoutParams()).bottomMargin = verticalMargin;
            }
        }
        // Stored before the items are built and before the listeners are installed, so every
        // handler reads this group.
        groupEntity = (LinkGroupEntity) commonListEntity;
        setShortcutUnitData(groupEntity);

        shortcutUnit.setOnItemClickListener((itemView, position) -> {
            RdsHorizontalCategorySectionView.this.onLinkItemClick(itemView, position);
        });
        shortcutUnit.c(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Counts are recorded only once scrolling settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        // GridLayoutManager extends LinearLayoutManager, so the cast holds. A last
                        // visible position of 4 gives 5 items, and -1 (nothing visible) gives 1
                        // through Math.max.
                        final int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        final int numScrolledToItems = Math.max(0, lastVisibleItemPosition) + 1;
                        // The count only grows: scrolling back never lowers it, so it keeps the
                        // furthest point reached.
                        if (groupEntity.getNumScrolledToItems() < numScrolledToItems) {
                            groupEntity.setNumScrolledToItems(numScrolledToItems);
                        }
                    }
                }
            }
        });
        // Registered after the data is set, so the next layout pass counts the visible items of
        // this group.
        shortcutUnit.getShortcutList().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    /**
     * CompatUtils.a receives the list and this listener before counting.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            CompatUtils.a(shortcutUnit.getShortcutList(), this);
            if (shortcutUnit.getShortcutList().getLayoutManager() instanceof GridLayoutManager) {
                LinearLayoutManager linearLayoutManager = (GridLayoutManager) shortcutUnit.getShortcutList().getLayoutManager();
                if (groupEntity != null) {
                    // Visible count is last minus first plus one; with first 0 and last 3 that is
                    // 4.
                    groupEntity.setNumVisibleItems(linearLayoutManager.findLastVisibleItemPosition() + 1 - linearLayoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    };

    /**
     * Accepts null, which turns off navigation on clicks while the inner-item listener still
     * fires.
     */
    public void setLazyLinkNavigator(@Nullable Lazy<LinkNavigator> lazyLinkNavigator) {
        this.lazyLinkNavigator = lazyLinkNavigator;
    }

    @Override
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener clickListener) {
        // May be null; clicks then go only to the navigator.
        this.itemClickListener = clickListener;
    }

    @Override
    public void onView() {
    }

}
