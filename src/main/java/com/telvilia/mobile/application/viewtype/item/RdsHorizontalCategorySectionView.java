/*
 * Shows a LinkGroupEntity as a one-row, horizontally scrolling strip of circular shortcut icons in
 * a ShortcutUnit that the constructor builds. setData sets the margins, stores the group, turns
 * each link into a ShortcutItem, and wires item clicks to dispatchLandingClick. It also registers
 * a scroll listener that records the furthest item scrolled to, and a layout listener that records
 * how many items are visible. Clicks go to the optional ViewInnerItemListener and the optional
 * ViewEventSender, both supplied through setters, and setData must run before any click reaches
 * dispatchLandingClick.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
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

public class RdsHorizontalCategorySectionView extends LinearLayout implements SearchAdapterBindingListenableViewMarker, ViewInnerItemClickable {

    /**
     * Created once in the constructor and reused for every later setData call.
     */
    private ShortcutUnit shortcutUnit;
    private ViewInnerItemListener.ClickListener clickListener;
    /**
     * Set by setData and read by the click, scroll and layout listeners, which write the scroll
     * and visibility counts back into it.
     */
    private LinkGroupEntity linkGroup;
    @Nullable
    private ViewEventSender viewEventSender;

    /**
     * Field initializers run before the constructor body, so this value is ready when
     * setUpShortcutUnit reads it.
     */
    int verticalMargin = getResources().getDimensionPixelSize(R.dimen.srp_categories_vertical_margin);

    public RdsHorizontalCategorySectionView(final Context context) {
        super(context);
        setUpShortcutUnit();
    }

    private void setUpShortcutUnit() {
        final LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are the default and can be changed by setData.
        lp.bottomMargin = verticalMargin;
        lp.topMargin = verticalMargin;

        shortcutUnit = new ShortcutUnit(getContext());
        shortcutUnit.setListMode(ShortcutUnit.ListMode.SCROLLABLE);
        shortcutUnit.setRowCount(1);
        shortcutUnit.setBackgroundColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.commonui.R.color.rds_white));
        addView(shortcutUnit, lp);
    }

    private void dispatchLandingClick(View v, int position) {
        // Positions beyond the current link list are ignored, for example position 5 when only 5
        // links exist.
        if (linkGroup.getLinks() == null || position >= linkGroup.getLinks().size()) {
            return;
        }
        final LinkVO link = linkGroup.getLinks().get(position);
        if (clickListener != null) {
            // The position is stored as the view's tag before the callback, so the listener can
            // read it from the view.
            v.setTag(position);
            clickListener.a(link, v);
        }

        if (viewEventSender != null) {
            // The link is wrapped in a new LinkEntity so the event carries the LANDING action, the
            // view and the position.
            LinkEntity linkEntity = new LinkEntity();
            linkEntity.setLink(link);
            viewEventSender.a(new ViewEvent(ViewEvent.Action.LANDING, v, linkEntity, position));
        }
    }

    private void setShortcutUnitData(LinkGroupEntity links) {
        // The whole section is hidden when the group is null or when CollectionUtil.l returns true
        // for its links, and no further binding happens.
        if (links == null || CollectionUtil.l(links.getLinks())) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        if (links.getGroupHeader() != null && CollectionUtil.t(links.getGroupHeader().getNameAttr())) {
            // Only the first name attribute is used, and it is cast to TextAttributeVO.
            shortcutUnit.setTitle(((TextAttributeVO) links.getGroupHeader().getNameAttr().get(0)).getText());
        } else {
            // The title is cleared explicitly so a reused view does not keep the previous group's
            // title.
            shortcutUnit.setTitle(null);
        }

        final List<ShortcutItem> shortcutItems = new ArrayList<>();
        // Each link becomes an anonymous ShortcutItem that reads its icon URL and name from the
        // link when asked. Style, image type and view type are fixed for every item.
        for (final LinkVO link : links.getLinks()) {
            shortcutItems.add(new ShortcutItem() {
                @Nullable
                @Override
                public String b() {
                    // A link without a resource yields a null icon URL.
                    return link.getResource() != null ? link.getResource().getIconUrl() : null;
                }

                @Nullable
                @Override
                public CharSequence getName() {
                    return link.getName();
                }

                @Nullable
                @Override
                public ShortcutItemView.Style getStyle() {
                    return ShortcutItemView.Style.MEDIUM;
                }

                @Nullable
                @Override
                public Drawable c() {
                    return null;
                }

                @Nullable
                @Override
                public ShortcutItemView.ImageType a() {
                    return ShortcutItemView.ImageType.CIRCLE_OUTLINE;
                }

                @Override
                public boolean d() {
                    return false;
                }

                @NonNull
                @Override
                public String getViewType() {
                    return "SHORTCUT_DEFAULT_TYPE";
                }
            });
        }
        shortcutUnit.setData(shortcutItems);
    }

    @Override
    public void setData(CommonListEntity object) {
        if (!(object instanceof LinkGroupEntity)) {
            return;
        }

        if (shortcutUnit.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // With a divider, both margins drop to 0; without one, both are restored to
            // verticalMargin. Both cases are handled because the view may have been bound to a
            // different group before.
            if (object.getDividerVO() != null) {
                ((ViewGroup.MarginLayoutParams) shortcutUnit.getLayoutParams()).topMargin = 0;
                ((ViewGroup.MarginLayoutParams) shortcutUnit.getLayoutParams()).bottomMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) shortcutUnit.getLayoutParams()).topMargin = verticalMargin;
                ((ViewGroup.MarginLayoutParams) shortcutUnit.getLayoutParams()).bottomMargin = verticalMargin;
            }
        }

        this.linkGroup = (LinkGroupEntity) object;
        LinkGroupEntity links = (LinkGroupEntity) object;

        setShortcutUnitData(links);

        // The item click listener is replaced on each setData call and always reads the current
        // linkGroup.
        shortcutUnit.setOnItemClickListener(
                (v, position) -> dispatchLandingClick(v, position));

        shortcutUnit.b(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager instanceof GridLayoutManager) {
                                // When the last visible position is 4, the count becomes 5. A
                                // result of -1 is clamped to 0, giving 1.
                                int numVisibleItems = Math.max(0, ((GridLayoutManager) layoutManager).findLastVisibleItemPosition());
                                numVisibleItems++;

                                // The stored count only grows, so scrolling back never lowers it.
                                if (linkGroup.getNumScrolledToItems() < numVisibleItems) {
                                    linkGroup.setNumScrolledToItems(numVisibleItems);
                                }
                            }
                        }
                    }
                });

        // A layout listener is added on every setData call.
        shortcutUnit.getShortcutList().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            CompatUtils.a(shortcutUnit.getShortcutList(), this);

            if (shortcutUnit.getShortcutList().getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager layoutManager = (GridLayoutManager) shortcutUnit.getShortcutList().getLayoutManager();
                if (linkGroup != null) {
                    // The visible count is last minus first plus 1; with positions 2 through 6
                    // visible, that gives 5.
                    linkGroup.setNumVisibleItems(layoutManager.findLastVisibleItemPosition() + 1 - layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    };

    /**
     * May be null, in which case clicks send no view event.
     */
    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }

    /**
     * May be left unset, in which case clicks skip the item callback but still send the view
     * event.
     */
    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        clickListener = listener;
    }
}
