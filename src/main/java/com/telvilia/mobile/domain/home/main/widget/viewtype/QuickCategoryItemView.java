/*
 * Shows a group's category links as a horizontally scrolling row of icon tiles followed by a
 * "more" tile, and turns a full overscroll past the end into a category-list click. setData
 * rebuilds the row from reusable tile holders, setCategoryData fills each tile's icon, name and
 * click handler, and a lazily built more view ends the row. The overscroll listener sizes and
 * shows a bounce layout while the row is dragged past its end. It latches when the drag reaches
 * the maximum and fires the click once the row settles back to zero. Clicks from tiles, the more
 * view and the bounce gesture all go through onCategoryClick, which forwards them only to a
 * TodayRecommendEventListenerMarker listener.
 */
package com.telvilia.mobile.domain.home.main.widget.viewtype;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.commonui.widget.list.HorizontalOverScrollView;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.schema.HomeQuickCategoryClick;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class QuickCategoryItemView extends RelativeLayout {
    private final String linkType = "LINKS";
    private final String targetType = "all";

    private View rootLayout;
    private HorizontalOverScrollView scrollView;
    private LinearLayout contentLayout;
    private View bounceLayout;
    private View moreView;

    /**
     * Serves as the bounce layout's largest right margin and, doubled, as the scroll view's
     * overscroll limit.
     */
    private final int bounceMaxDistance = WidgetUtil.dpToPx(30);
    /**
     * Grows to the largest link count seen and is reused across setData calls; holders beyond the
     * current count stay cached but are not added to the row.
     */
    private List<CategoryViewHolder> categoryViewHolders = new ArrayList<>();
    private CategoryIconManager categoryIconManager;
    private ReferrerStore referrerStore;
    /**
     * Set when an overscroll reaches its limit while clamped, and cleared when the triggered click
     * fires.
     */
    private boolean overScrolledToEnd;
    private LinkGroupEntity linkGroupEntity;

    public QuickCategoryItemView(final Context context) {
        super(context);
        init();
    }

    public QuickCategoryItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickCategoryItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout here, and bindViews then looks up
        // the children in it. The overscroll behaviour is switched by an A/B flag that is read
        // once, at construction.
        bindViews(inflate(getContext(), R.layout.item_quick_category, this));
        scrollView.setOverScrollEnabled(HomeABTest.isQuickCategoryOverScrollEnabled());
        scrollView.setMaxOverScrollDistance(bounceMaxDistance * 2);
        scrollView.setOverScrollListener(overScrollListener);
        // The touch listener always returns false, which leaves the actual scrolling to the scroll
        // view itself.
        scrollView.setOnTouchListener(touchListener);

        categoryIconManager = new CategoryIconManager();
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    private void bindViews(final View view) {
        rootLayout = view.findViewById(R.id.root_layout);
        scrollView = view.findViewById(R.id.scroll_view);
        contentLayout = view.findViewById(R.id.content_layout);
        bounceLayout = view.findViewById(R.id.bounce_layout);
    }

    private void setBounceBackgroundLayoutMargin(float scrolledPercentage) {
        // Example: if dpToPx(30) gives 90 px and a quarter of the overscroll is done, the right
        // margin is 22 px after truncating 22.5.
        int marginRight = (int) (bounceMaxDistance * scrolledPercentage);
        RelativeLayout.LayoutParams params = (LayoutParams) bounceLayout.getLayoutParams();
        params.setMargins(0, 0, marginRight, 0);
        bounceLayout.setLayoutParams(params);
    }

    public void setData(ListItemEntity item) {
        // The item is cast without a type check, so callers must pass a LinkGroupEntity.
        linkGroupEntity = (LinkGroupEntity) item;
        if (CollectionUtil.isEmpty(linkGroupEntity.getLinks())) {
            // An empty link list hides the whole row and returns before the tiles are touched, so
            // the earlier tiles stay attached.
            rootLayout.setVisibility(View.GONE);
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);

        // All tiles and the more view are detached before re-adding, so rebinding with fewer links
        // drops the extra tiles, and the cached more view is added back last.
        contentLayout.removeAllViews();
        for (int index = 0; index < linkGroupEntity.getLinks().size(); index++) {
            if (categoryViewHolders.size() <= index) {
                categoryViewHolders.add(getCategoryViewHolder());
            }

            contentLayout.addView(categoryViewHolders.get(index).itemView);
            setCategoryData(index);
        }
        contentLayout.addView(getMoreView());
    }

    public void applyStyle(ListItemEntity item) {
        if (item instanceof LinkGroupEntity) {
            LinkGroupEntity linkGroupEntity = (LinkGroupEntity) item;
            WidgetUtil.applyStyle(this, linkGroupEntity.getStyle());
        }
    }

    private CategoryViewHolder getCategoryViewHolder() {
        // The context must be an Activity, because its inflater is used. With no parent passed,
        // the layout params are set here by hand: 72×72 dp with a 4 dp right gap.
        View itemView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_category, null, false);
        itemView.setBackgroundResource(R.drawable.selector_flat_button_white);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WidgetUtil.dpToPx(72), WidgetUtil.dpToPx(72));
        params.setMargins(0, 0, WidgetUtil.dpToPx(4), 0);
        itemView.setLayoutParams(params);
        return new CategoryViewHolder(itemView);
    }

    private View getMoreView() {
        // Built once and cached, so the A/B choice of icon and width (80 dp for horizontal,
        // otherwise 52 dp) is fixed at first use.
        if (moreView != null) {
            return moreView;
        }

        moreView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_category_more, null, false);
        boolean horizontalMoreCategory = HomeABTest.isHorizontalMoreCategoryEnabled();
        int imageResId = horizontalMoreCategory ? R.drawable.ic_more_category_horizontal : R.drawable.ic_more_category;
        int widthDp = horizontalMoreCategory ? 80 : 52;
        ImageView iconView = moreView.findViewById(R.id.icon_image);
        iconView.setImageResource(imageResId);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WidgetUtil.dpToPx(widthDp), LayoutParams.MATCH_PARENT);
        moreView.setLayoutParams(params);
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Sends a new CATEGORY_LIST link, then logs the menu click whether or not a
                // listener took the event.
                onCategoryClick(view, getCategoryMenuLinkVO());
                logCategoryMenuClick();
            }
        });
        return moreView;
    }

    private void setCategoryData(int index) {
        // The bounds checks cover an index past either the links or the cached holders; in that
        // case the tile keeps its old content.
        LinkVO categoryLinkVO = CollectionUtil.isValidIndex(linkGroupEntity.getLinks(), index) ? (LinkVO) linkGroupEntity.getLinks().get(index) : null;
        CategoryViewHolder holder = CollectionUtil.isValidIndex(categoryViewHolders, index) ? categoryViewHolders.get(index) : null;

        if (categoryLinkVO == null || holder == null) {
            return;
        }

        int placeHolder = categoryIconManager.getPlaceholderResId();
        // Icons load through the manager with the placeholder and a latency listener tagged
        // "CATEGORY"; a missing resource or an empty URL shows only the placeholder.
        if (categoryLinkVO.getResource() != null && StringUtil.isNotEmpty(categoryLinkVO.getResource().getIconUrl())) {
            categoryIconManager.loadIcon(
                    categoryLinkVO.getResource().getIconUrl(),
                    holder.iconView,
                    placeHolder,
                    LatencyManager.getInstance().createImageListener("CATEGORY", categoryLinkVO.getResource().getIconUrl(), holder.iconView)
            );
        } else {
            holder.iconView.setImageResource(placeHolder);
        }

        holder.nameView.setText(categoryLinkVO.getName());
        // The listener is replaced on every bind, so a reused tile reports the link it currently
        // shows.
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                onCategoryClick(holder.itemView, categoryLinkVO);
            }
        });
    }

    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(final View view, final MotionEvent motionEvent) {
            ViewParent parent = view.getParent();
            if (parent == null) {
                return false;
            }

            // Masking drops the pointer index bits, so only the action kind is compared.
            if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false);
            } else {
                // While a finger is down or moving, the parent is asked not to intercept, which
                // keeps horizontal drags in this row; only ACTION_UP lets the parent intercept
                // again.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false lets the scroll view still receive and handle the event.
            return false;
        }
    };

    private final HorizontalOverScrollView.OverScrollListener overScrollListener = new HorizontalOverScrollView.OverScrollListener() {
        @Override
        public void onOverScrolled(final int scrolledDistance, final int maxDistance, final boolean clampedX) {
            // Negative distances skip the margin and click logic but still update the visibilities
            // below.
            if (scrolledDistance >= 0) {
                // The margin follows the overscrolled fraction; for example, half of maxDistance
                // gives half of bounceMaxDistance.
                setBounceBackgroundLayoutMargin((float) scrolledDistance / maxDistance);
                // Reaching the limit while clamped arms the trigger. The click fires only when the
                // row later springs back to zero unclamped, so one full pull yields one click.
                if (clampedX && scrolledDistance == maxDistance) {
                    overScrolledToEnd = true;
                }
                if (overScrolledToEnd && !clampedX && (scrolledDistance == 0)) {
                    overScrolledToEnd = false;
                    onCategoryClick(bounceLayout, getCategoryMenuLinkVO());
                    logCategoryMenuClick();
                }
            }
            // While any overscroll is showing, the bounce layout takes the place of the more tile;
            // at zero or below, the more tile shows again.
            moreView.setVisibility((scrolledDistance > 0) ? INVISIBLE : VISIBLE);
            bounceLayout.setVisibility((scrolledDistance > 0) ? VISIBLE : INVISIBLE);
        }
    };

    /**
     * Holds one tile's views; getCategoryViewHolder creates the instances, and categoryViewHolders
     * keeps them.
     */
    protected class CategoryViewHolder {
        private View itemView;
        private ImageView iconView;
        private TextView nameView;

        public CategoryViewHolder(View itemView) {
            this.itemView = itemView;
            this.iconView = itemView.findViewById(R.id.icon_image);
            this.nameView = itemView.findViewById(R.id.name_text);
        }
    }

    private void onCategoryClick(final View view, final LinkVO linkVO) {
        // Events reach only a listener of the marker type, and all others ignore the click; the
        // link is wrapped as a LINK_CATEGORY_GROUP entity.
        if (linkGroupEntity.getItemEventListener() instanceof TodayRecommendEventListenerMarker) {
            linkGroupEntity.getItemEventListener().onEvent(
                    ListItemEntity.ItemEvent.CLICK,
                    view,
                    new LinkEntity(linkVO, SubViewType.LINK_CATEGORY_GROUP)
            );
        }
    }

    private LinkVO getCategoryMenuLinkVO() {
        // Each call builds a new link that carries only the CATEGORY_LIST type, the same marker
        // the grid delegate appends.
        LinkVO linkVO = new LinkVO();
        linkVO.setType("CATEGORY_LIST");
        return linkVO;
    }

    private void logCategoryMenuClick() {
        // The group name comes from a shared string resource, and link type "LINKS", target type
        // "all" and the referrer store's current view complete the event.
        HomeQuickCategoryClick eventModel = HomeQuickCategoryClick.builder()
                .groupName(getResources().getString(com.telvilia.mobile.common.R.string.grp_home_quick_category))
                .linkType(linkType)
                .targetType(targetType)
                .extra(TrackingKey.CURRENT_VIEW.getKey(), referrerStore.getCurrentView())
                .build();

        FluentLogger.getInstance().withData(eventModel).send();
    }
}
