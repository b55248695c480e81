/*
 * Shows a group of category links as a grid of equal-width cells and sends each tap to logging,
 * the entity's listener and navigation. bind picks an image layout when any category has an icon
 * URL and a text layout otherwise, asks the ViewHolder to build or reuse rows, then fills one cell
 * per category and makes the remaining cells invisible. A tap logs a PlpCategoryLinkClick, informs
 * the listener according to its type, and opens a travel scheme link, a remote product list
 * (fetching the search option first when it is missing) or a deal list.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.application.landing.DealListIntentHandler;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.TravelProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.plp.schema.PlpCategoryLinkClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CategoryLinkGroupView extends LinearLayout {

    /**
     * itemHolders is filled row by row, left to right, so index i in the list is the cell used for
     * category i in bind.
     */
    public static class ViewHolder {
        private ViewGroup container;
        private TextView titleView;
        private View contentLayout;
        private List<ViewItemHolder> itemHolders = new ArrayList<>();
        private int itemCount;

        public ViewHolder(View rootView) {
            container = (ViewGroup) rootView.findViewById(R.id.main_layout);
            titleView = (TextView) rootView.findViewById(R.id.group_title);
            this.contentLayout = rootView.findViewById(R.id.layout_content);
        }

        /**
         * Existing cells are kept when the category count equals the one from the last build; only
         * a different count clears them and builds a new grid.
         */
        public void buildRows(int categorySize, int columnCount, boolean useImageLayout) {
            if (CollectionUtil.isNotEmpty(itemHolders) && itemCount != categorySize) {
                container.removeAllViews();
                itemHolders.clear();
            }
            itemCount = categorySize;
            if (CollectionUtil.isEmpty(itemHolders)) {
                LinearLayout layout = new LinearLayout(container.getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                // Ceiling division: 7 categories in 3 columns gives 2 rows plus 1 for the
                // remainder, so 3 rows and 9 cells, with the last 2 made invisible in bind.
                // columnCount must not be zero since it is the divisor here.
                int rowCount = categorySize / columnCount;
                if (categorySize % columnCount != 0) {
                    rowCount++;
                }
                for (int i = 0; i < rowCount; i++) {
                    layout.addView(createRow(columnCount, useImageLayout, i == rowCount - 1));
                }
                if (useImageLayout) {
                    // Image layout gets 16dp padding on left, top and right and none at the
                    // bottom, which applyLayoutSpacing sets on main_layout instead.
                    layout.setPadding(WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(16), 0);
                }
                // The whole grid is a single child of container, which is what removeAllViews
                // takes away on a rebuild.
                container.addView(layout);
            }
        }

        public void setGroupTitle(String title) {
            if (StringUtil.isNotEmpty(title)) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(title);
            } else {
                titleView.setVisibility(GONE);
            }
        }

        private View createRow(int columnCount, boolean useImageLayout, boolean lastItem) {
            LinearLayout rowLayout = new LinearLayout(container.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < columnCount; i++) {
                // The container's context is cast to Activity to reach its layout inflater, so
                // this view must live in an Activity context.
                View itemView = createItemView((Activity) container.getContext());
                rowLayout.addView(itemView);
                ViewItemHolder itemHolder = new ViewItemHolder(itemView, useImageLayout);
                itemHolders.add(itemHolder);
            }
            return rowLayout;
        }

        private View createItemView(Activity context) {
            // Inflated without a parent, then given weight 1 so every cell in a row takes an equal
            // share of the width.
            View itemView = context.getLayoutInflater().inflate(R.layout.item_link_category_multi_list_layout_new, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            itemView.setLayoutParams(layoutParams);
            return itemView;
        }

        private void setContentVisibility(int visibility) {
            contentLayout.setVisibility(visibility);
        }
    }

    /**
     * Wraps one grid cell; its annotated fields are filled by the generated binding when
     * ButterKnife.bind runs in the constructor.
     */
    public static class ViewItemHolder {
        private View rootView;
        @BindView(R.id.link_name) TextView linkName;
        @BindView(R.id.link_image) ImageView linkImage;
        @BindView(R.id.link_content_layout) View clickLayout;
        @BindView(R.id.text_type_link_name_layout) View textTypeLinkNameLayout;
        @BindView(R.id.text_type_link_name) TextView textTypeLinkName;
        @BindView(R.id.separator_bottom_line) View separatorBottomLine;
        @BindView(R.id.separator_right_line) View separatorRightLine;
        private boolean useImageLayout;

        public ViewItemHolder(View rootView, boolean useImageLayout) {
            this.rootView = rootView;
            this.useImageLayout = useImageLayout;
            ButterKnife.bind(this, rootView);
        }

        /**
         * In image mode two columns get a 102dp image with 20dp/10dp margins and 18 text size; any
         * other count gets 80dp, 10dp/8dp margins, a 10dp text bottom margin and 12 text size.
         * Text mode hides image and name and shows only the text-type name layout.
         */
        public void applyLayout(int column) {
            if (useImageLayout) {
                linkImage.setVisibility(VISIBLE);
                linkName.setVisibility(VISIBLE);
                textTypeLinkNameLayout.setVisibility(GONE);
                ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) linkImage.getLayoutParams();
                ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) linkName.getLayoutParams();
                if (column == 2) {
                    imageParams.width = WidgetUtil.dpToPx(102);
                    imageParams.height = WidgetUtil.dpToPx(102);
                    imageParams.topMargin = WidgetUtil.dpToPx(20);
                    imageParams.bottomMargin = WidgetUtil.dpToPx(10);
                    linkName.setTextSize(18);
                } else {
                    imageParams.width = WidgetUtil.dpToPx(80);
                    imageParams.height = WidgetUtil.dpToPx(80);
                    imageParams.topMargin = WidgetUtil.dpToPx(10);
                    imageParams.bottomMargin = WidgetUtil.dpToPx(8);
                    textParams.bottomMargin = WidgetUtil.dpToPx(10);
                    linkName.setTextSize(12);
                }
                linkImage.setLayoutParams(imageParams);
                linkName.setLayoutParams(textParams);

            } else {
                linkImage.setVisibility(GONE);
                linkName.setVisibility(GONE);
                textTypeLinkNameLayout.setVisibility(VISIBLE);
            }
        }

        public void setRootVisibility(int visibility) {
            rootView.setVisibility(visibility);
        }
    }

    ViewHolder holder;
    private SchemeHandler schemeHandler;
    private ListItemEntity.ItemEventListener eventListener;
    private ReferrerStore referrerStore;

    public CategoryLinkGroupView(Context context) {
        super(context);
        init();
    }

    public CategoryLinkGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CategoryLinkGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the group layout with this view as root, then fetches the referrer store and scheme
     * handler once for all later clicks.
     */
    private void init() {
        View rootView = inflate(getContext(), R.layout.item_link_category_multi_list, this);
        holder = new ViewHolder(rootView);

        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    public void bind(final int position, List<ListItemEntity> bindItem) {
        // The item at position must be a LinkCategoryGroupEntity or the cast throws.
        LinkCategoryGroupEntity entity = (LinkCategoryGroupEntity) bindItem.get(position);

        // A null or empty category list hides the content layout and leaves the cells as they
        // were.
        if (CollectionUtil.isNotEmpty(entity.getCategoryList())) {
            holder.setContentVisibility(VISIBLE);
            // One category with an icon URL is enough to switch the whole group to the image
            // layout.
            boolean useImageLayout = hasAnyIcon(entity.getCategoryList());
            eventListener = entity.getItemEventListener();

            applyLayoutSpacing(entity, useImageLayout);

            holder.buildRows(entity.getCategorySize(), entity.getColumnCount(), useImageLayout);
            // The title shows only in the image layout; passing null hides it in the text layout.
            holder.setGroupTitle(useImageLayout ? entity.getGroupName() : null);
            for (int i = 0; i < holder.itemHolders.size(); i++) {
                ViewItemHolder itemHolder = holder.itemHolders.get(i);
                itemHolder.applyLayout(entity.getColumnCount());
                // Cells past getCategorySize are INVISIBLE rather than GONE so they keep their
                // space and the visible cells stay the same width as in full rows. getCategorySize
                // must not exceed the category list's size, since it bounds the get(i) below.
                if (i < entity.getCategorySize()) {
                    itemHolder.setRootVisibility(VISIBLE);
                    final CategoryVO vo = entity.getCategoryList().get(i);
                    // The name goes into both text views so it is shown whichever layout
                    // applyLayout chose.
                    bindName(vo, itemHolder.linkName);
                    bindName(vo, itemHolder.textTypeLinkName);
                    loadIcon(vo, itemHolder.linkImage);
                    setClickListener(vo, itemHolder.clickLayout);

                } else {
                    itemHolder.setRootVisibility(INVISIBLE);
                }
            }
        } else {
            holder.setContentVisibility(GONE);
        }
    }

    /**
     * Image layout gives main_layout 20dp bottom padding for two columns and 10dp otherwise and
     * hides the top baseline; text layout removes the padding and shows the top baseline. The
     * bottom baseline is hidden in both cases.
     */
    private void applyLayoutSpacing(LinkCategoryGroupEntity entity, boolean useImageLayout) {
        if (useImageLayout) {
            if (entity.getColumnCount() == 2) {
                findViewById(R.id.main_layout).setPadding(0, 0, 0, WidgetUtil.dpToPx(20));
            } else {
                findViewById(R.id.main_layout).setPadding(0, 0, 0, WidgetUtil.dpToPx(10));
            }
            findViewById(R.id.top_baseline).setVisibility(GONE);
        } else {
            findViewById(R.id.main_layout).setPadding(0, 0, 0, 0);
            findViewById(R.id.top_baseline).setVisibility(VISIBLE);
        }
        findViewById(R.id.bottom_baseline).setVisibility(GONE);
    }

    private void setClickListener(final CategoryVO vo, View clickableView) {
        clickableView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCategoryClick(vo);
            }
        });
    }

    /**
     * The styled name wins over the plain name; when neither is set the text view keeps whatever
     * it showed before.
     */
    private void bindName(CategoryVO vo, TextView textView) {
        if (vo == null) return;
        if (vo.getStyledName() != null) {
            textView.setText(SpannedUtil.toSpanned(vo.getStyledName()));
        } else if (StringUtil.isNotEmpty(vo.getName())) {
            textView.setText(vo.getName());
        }
        textView.setSingleLine();
    }

    /**
     * Returns true at the first category with a non-empty icon URL; a null or empty list gives
     * false.
     */
    private boolean hasAnyIcon(List<CategoryVO> categoryList) {
        if (CollectionUtil.isNotEmpty(categoryList)) {
            for (CategoryVO vo : categoryList) {
                if (hasIcon(vo)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasIcon(CategoryVO vo) {
        return vo != null && vo.getResource() != null && !StringUtil.isEmpty(vo.getResource().getIconUrl());
    }

    /**
     * Without an icon the image view is left untouched; otherwise the load reports to
     * LatencyManager through the listener it returns.
     */
    private void loadIcon(CategoryVO vo, ImageView itemImageView) {
        if (hasIcon(vo) == false) {
            return;
        }
        String imageUrl = vo.getResource().getIconUrl();
        ImageLoader.get().loadWithListener(imageUrl, itemImageView, 0, LatencyManager.get().trackImage(imageUrl, itemImageView));
    }

    private void onCategoryClick(CategoryVO vo) {
        if (vo == null) return;

        final String categoryId = vo.getId();
        // Nothing happens for a category with an empty id: no log, no listener call and no
        // navigation.
        if (StringUtil.isNotEmpty(categoryId)) {

            // logging
            PlpCategoryLinkClick categoryLinkClick = PlpCategoryLinkClick.builder()
                    .categoryId(categoryId)
                    .linkCode(vo.getLinkCode())
                    .extra(TrackingKey.CURRENT_VIEW.key(), referrerStore.getCurrentView())
                    .build();
            FluentLogger.getLogger().withData(categoryLinkClick).send();
            // The two listener checks are independent: a category-list listener gets the section's
            // logging only when a section exists, a travel listener gets the category itself.
            if (eventListener instanceof CategoryProductListAdapterEventListener && vo.getSection() != null) {
                eventListener.onEvent(ListItemEntity.ItemEvent.CLICK, this, vo.getSection().getLogging());
            }
            if (eventListener instanceof TravelProductListAdapterEventListener) {
                eventListener.onEvent(ListItemEntity.ItemEvent.CLICK, this, vo);
            }

            // Travel categories with a link code open through the scheme handler with the link
            // code appended to the list scheme URL.
            if (CategoryType.TRAVEL.name().equals(vo.getType()) && StringUtil.isNotEmpty(vo.getLinkCode())) {
                schemeHandler.handle(getContext(), "exampleapp://list?linkcode=" + vo.getLinkCode());

            } else if (isRemoteCategory(vo) && CategoryHelper.isRemoteListAvailable(vo)) {

                final SearchOption searchOption = vo.getSearchOption();
                final String linkCode = vo.getLinkCode();
                // With a link code but no search option, the category is requested first and the
                // list opens from the callback; in every other remote case it opens at once.
                if (!StringUtil.isEmpty(linkCode) && searchOption == null) {
                    // fetch the search option for the link code before opening the list
                    CategoryHelper.requestCategory(getContext(), linkCode, categoryVO -> openWithSearchOption(vo, categoryVO));
                } else {
                    CategoryProductListRemoteIntentBuilder.create().category(vo).start(getContext());
                }

            } else {
                // Any category that is neither a travel link nor an available remote list opens
                // the deal list by its id.
                DealListIntentHandler.start(getContext(), categoryId, null, 0 , false);
            }
        }
    }

    private void openWithSearchOption(CategoryVO originVO, CategoryVO categoryVO) {
        // Stores the fetched search option on the original category, so a later tap on the same
        // cell finds it set and opens directly instead of fetching again.
        originVO.setSearchOption(categoryVO.getSearchOption());
        CategoryProductListRemoteIntentBuilder.create().category(originVO).start(getContext());
    }

    /**
     * Remote means a section with a non-empty request URI plus a non-empty type and name.
     */
    private boolean isRemoteCategory(CategoryVO vo) {
        return vo.getSection() != null && StringUtil.isNotEmpty(vo.getSection().getRequestUri()) && StringUtil.isNotEmpty(vo.getType()) && StringUtil.isNotEmpty(vo.getName());
    }
}
