/*
 * Renders a group of category links either as RDS column rows of names or, when any category has
 * an icon URL, as a grid of inflated image-and-name cells, and turns taps into navigation. bind
 * picks the mode with hasAnyIcon, sets padding and dividers, then hands building to the inner
 * ViewHolder. The holder caches its rows by the last category count, so a rebind with the same
 * count reuses the views and only rebinds their content. Taps from both modes reach
 * onCategoryClick with the flat index row * columnCount + column. That method notifies the item
 * listener, then lands through the event sender when one was given, or else chooses among a scheme
 * URL, a product-list intent, a category lookup and the global dispatcher. The listener, sender
 * and group fields are written by bind and read later by click handlers, so taps always use the
 * latest bind's values.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.TravelProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.list.ListColumnItem;

import java.util.ArrayList;
import java.util.List;

public class LinkCategoryGroupView extends LinearLayout {

    /**
     * Created once in init from the inflated layout and reused by every bind; it holds the row
     * caches for both display modes.
     */
    ViewHolder viewHolder;

    /**
     * The group from the latest bind, passed to inner-view click logging as the parent entity.
     */
    private LinkCategoryGroupEntity categoryGroup;
    /**
     * Taken from the entity on each bind; its concrete type decides which payload onCategoryClick
     * reports on a tap.
     */
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Obtained through ModuleLazy and used only by the final fallback branch of onCategoryClick.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    private SchemeHandler schemeHandler;
    private ReferrerStore referrerStore;
    /**
     * Null unless bind received a sender; when set, taps land through view events instead of
     * direct navigation.
     */
    private ViewEventSender eventSender;

    /**
     * Cached references to one inflated cell of the image grid, plus the mode it was built with;
     * one holder exists per cell, including blank cells in a partly filled last row.
     */
    private static class ViewItemHolder {
        private View itemView;
        private ImageView imageView;
        private TextView nameText;
        private View contentLayout;
        private View textLayout;
        private TextView textNameView;
        private View bottomLine;
        private View rightLine;
        private boolean imageMode;

        private void setItemVisibility(int visibility) {
            itemView.setVisibility(visibility);
        }

        //column 3 -> mode_image 일 때 다른 margin & text size 사용
        private void applyColumnLayout(final int columnCount) {
            // Image mode shows the image and name and hides the text layout: two columns use a
            // 102dp image, 20dp/10dp margins and 18sp text, while other counts use an 80dp image,
            // 10dp/8dp margins, a 10dp name bottom margin and 12sp text.
            if (imageMode) {
                imageView.setVisibility(VISIBLE);
                nameText.setVisibility(VISIBLE);
                textLayout.setVisibility(GONE);

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams)nameText.getLayoutParams();
                // Any column count other than 2 takes the compact sizes, not only 3.
                if (columnCount == 2) {
                    params.width = Dp.toPixelForView(itemView, 102);
                    params.height = Dp.toPixelForView(itemView, 102);
                    params.topMargin = Dp.toPixelForView(itemView, 20);
                    params.bottomMargin = Dp.toPixelForView(itemView, 10);

                    nameText.setTextSize(18);
                } else {
                    params.width = Dp.toPixelForView(itemView, 80);
                    params.height = Dp.toPixelForView(itemView, 80);
                    params.topMargin = Dp.toPixelForView(itemView, 10);
                    params.bottomMargin = Dp.toPixelForView(itemView, 8);

                    params1.bottomMargin = Dp.toPixelForView(itemView, 10);

                    nameText.setTextSize(12);
                }

                // Setting the params again makes the views lay out with the new sizes; the name's
                // params are written back in both branches but changed only in the compact one.
                imageView.setLayoutParams(params);
                nameText.setLayoutParams(params1);
            } else {
                imageView.setVisibility(GONE);
                nameText.setVisibility(GONE);
                textLayout.setVisibility(VISIBLE);
            }
        }

        /**
         * Looks up each child view once so later binds skip findViewById; all these ids must exist
         * in the inflated cell layout.
         */
        private ViewItemHolder(final View itemView, final boolean imageMode) {
            this.itemView = itemView;
            this.imageMode = imageMode;
            this.nameText = (TextView)itemView.findViewById(R.id.link_name);
            this.imageView = (ImageView)itemView.findViewById(R.id.link_image);
            this.contentLayout = itemView.findViewById(R.id.link_content_layout);
            this.textLayout = itemView.findViewById(R.id.text_type_link_name_layout);
            this.textNameView = (TextView)itemView.findViewById(R.id.text_type_link_name);
            this.bottomLine = itemView.findViewById(R.id.separator_bottom_line);
            this.rightLine = itemView.findViewById(R.id.separator_right_line);
        }
    }

    /**
     * Owns two alternative containers, mainLayout for the image grid and rdsLayout for RDS column
     * rows, and makes exactly one visible per bind; lastCategorySize is shared by both modes to
     * decide when cached rows must be rebuilt.
     */
    private class ViewHolder  {
        private ViewGroup mainLayout;
        private LinearLayout rdsLayout;
        private TextView groupTitle;
        /**
         * Category count the cached rows were built for; a different count on the next bind forces
         * a rebuild.
         */
        private int lastCategorySize;
        private View contentLayout;

        /**
         * Cell holders in row-major order, so holder i maps to category i.
         */
        private List<ViewItemHolder> itemHolders = new ArrayList<>();

        /**
         * RDS-list-column-item 를 만들어서 반환한다.
         *
         * @param columnCount column 개수
         * @return 생성된 RDS list column item
         */
        @NonNull
        private ListColumnItem createColumnItem(final int columnCount) {
            final ListColumnItem columnItem = new ListColumnItem(mainLayout.getContext());
            // Three columns get the three-column style; any other count gets the two-column style.
            columnItem.setStyle(columnCount == 3 ? ListColumnItem.Style.MEDIUM_THREE : ListColumnItem.Style.MEDIUM_TWO);
            columnItem.setIconColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_bluegray_400)));
            return columnItem;
        }

        private void onItemClick(
            final int row,
            final int columnCount,
            @NonNull final LinkCategoryGroupEntity data, final int column, final View view) {

            // Turns the row and tapped column into a flat category index, e.g. row 1, column 2
            // with 3 columns gives 1 * 3 + 2 = 5.
            final int position = row * columnCount + column;

            // Taps on empty cells of a partly filled last row give an index past the list and are
            // ignored.
            if (position < data.getCategorySize()) {
                final CategoryVO categoryVO = data.getCategoryList().get(position);
                onCategoryClick(categoryVO, position);
            }
        }

        private void buildRows(final int itemSize, final int columnCount, boolean imageMode) {
            mainLayout.setVisibility(View.VISIBLE);
            rdsLayout.setVisibility(View.GONE);

            // Cells are rebuilt only when the count changed since the last build; the same count
            // keeps the existing views so bind just refills them.
            if (CollectionUtil.isNotEmpty(itemHolders) && lastCategorySize != itemSize) {
                mainLayout.removeAllViews();
                itemHolders.clear();
            }
            lastCategorySize = itemSize;

            // An empty holder list means a first build or a cleared cache; all rows then go under
            // a single vertical container.
            if (CollectionUtil.isEmpty(itemHolders)) {
                final LinearLayout topLayout = new LinearLayout(mainLayout.getContext());
                topLayout.setOrientation(LinearLayout.VERTICAL);

                // Ceiling division: 7 items in 3 columns give 7 / 3 = 2, plus 1 for the remainder,
                // so 3 rows, the last holding one item and two blank cells.
                int rowCount = itemSize / columnCount;
                // column의 개수가 남으면 row를 하나 추가해서 노출
                if (itemSize % columnCount != 0) {
                    rowCount++;
                }

                for (int row = 0; row < rowCount; row++) {
                    boolean isLastRow = row == rowCount -1;
                    topLayout.addView(createRow(columnCount, imageMode, isLastRow));
                }

                if (imageMode) {
                    // The grid gets 16dp padding on the left, top and right and none at the
                    // bottom, where updateLayoutPadding sets mainLayout's own padding.
                    topLayout.setPadding(Dp.toPixelForView(mainLayout, 16), Dp.toPixelForView(mainLayout, 16), Dp.toPixelForView(mainLayout, 16), 0);
                }

                mainLayout.addView(topLayout);
            }
        }

        private View createRow(int columnCount, boolean imageMode, boolean isLastRow) {
            final LinearLayout rowLayout = new LinearLayout(mainLayout.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (int column = 0; column < columnCount; column++) {
                // The cast needs the view to sit in an Activity context; any other context type
                // throws ClassCastException here.
                final View view = inflateItemView((Activity) mainLayout.getContext());
                rowLayout.addView(view);
                ViewItemHolder viewItemHolder = new ViewItemHolder(view, imageMode);
                itemHolders.add(viewItemHolder);
            }

            return rowLayout;
        }

        private View inflateItemView(final Activity activity) {
            // Inflated without a parent, so the layout params are set here, with weight 1 so the
            // cells split the row width evenly.
            final View view = activity.getLayoutInflater().inflate(R.layout.item_link_category_multi_list_layout_new, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            view.setLayoutParams(params);
            return view;
        }

        /**
         * RDS-list-column-item 컴포넌트를 사용해서 만든다.
         *
         * @param data 카테고리 그룹 데이터
         */
        private void bindRdsItems(@NonNull final LinkCategoryGroupEntity data, @Nullable String additionalHeader) {
            // Mirrors buildRows for RDS rows: clear on a count change, build new rows when empty,
            // otherwise rebind the existing rows in place.
            rdsLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            final int itemSize = data.getCategorySize();
            final int columnCount = data.getColumnCount();
            int rowCount;

            if (rdsLayout.getChildCount() > 0 && lastCategorySize != itemSize) {
                rdsLayout.removeAllViews();
            }

            lastCategorySize = itemSize;

            int childCount = rdsLayout.getChildCount();
            if (childCount == 0) {
                // Same ceiling division as the image grid, e.g. 5 items in 2 columns make 2 + 1 =
                // 3 rows.
                rowCount = lastCategorySize / columnCount;
                // RDS에서 column의 개수가 남으면 row를 하나 추가해서 노출
                if (lastCategorySize % columnCount != 0) {
                    rowCount++;
                }

                for (int row = 0; row < rowCount; row++) {
                    final ListColumnItem columnItem = createColumnItem(data.getColumnCount());
                    bindColumnItem(columnItem, data, row);
                    rdsLayout.addView(columnItem);
                }
            } else {
                // Reused rows are rebound so their names and click listeners capture the new data;
                // the row count matches because the item count did.
                for (int row = 0; row < childCount; row++) {
                    final ListColumnItem columnItem = (ListColumnItem) rdsLayout.getChildAt(row);
                    bindColumnItem(columnItem, data, row);
                }
            }
        }

        @NonNull
        private List<CharSequence> collectNames(final int row, final int columnCount, final int itemSize, @NonNull List<CategoryVO> categoryList) {
            // Takes indices from row * columnCount up to min(itemSize, start + columnCount), e.g.
            // row 2 with 3 columns and 7 items yields only index 6.
            int start = row * columnCount;
            List<CharSequence> names = new ArrayList<>();
            for (int i = start, last = Math.min(itemSize, start + columnCount); i < last; i++) {
                final CategoryVO categoryVO = categoryList.get(i);

                // A styled name wins over a plain name; a category with neither adds nothing, so
                // the returned list can be shorter than the slice.
                if (categoryVO.getStyledName() != null) {
                    names.add(SpannedUtil.toSpanned(categoryVO.getStyledName()));
                } else if (StringUtil.isNotEmpty(categoryVO.getName())) {
                    names.add(categoryVO.getName());
                }
            }

            return names;
        }

        private void bindColumnItem(@NonNull ListColumnItem columnItem, @NonNull final LinkCategoryGroupEntity data, final int row) {
            final int columnCount = data.getColumnCount();
            columnItem.setContents(collectNames(row, columnCount, data.getCategorySize(), data.getCategoryList()));
            // The listener captures row and columnCount so the column index the item reports maps
            // back to a flat category index.
            columnItem.setOnItemClickListener((column, view) -> onItemClick(row, columnCount, data, column, view));
        }

        private void setGroupTitle(final String textValue) {
            // Null or empty text hides the title view entirely.
            if (StringUtil.isNotEmpty(textValue)) {
                groupTitle.setVisibility(VISIBLE);
                groupTitle.setText(textValue);
            } else {
                groupTitle.setVisibility(GONE);
            }
        }

        private void setContentVisibility(int visibility) {
            contentLayout.setVisibility(visibility);
        }

        private ViewHolder(final View view) {
            mainLayout = (ViewGroup)view.findViewById(R.id.main_layout);
            rdsLayout = (LinearLayout) view.findViewById(R.id.rds_main_layout);
            groupTitle = (TextView)view.findViewById(R.id.group_title);
            contentLayout = view.findViewById(R.id.layout_content);
        }
    }

    public LinkCategoryGroupView(Context context) {
        super(context);
        // Each constructor runs init, so the layout and holder exist before any bind.
        init();
    }

    public LinkCategoryGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkCategoryGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private boolean hasIconUrl(CategoryVO vo) {
        // True only for a non-null category whose resource has a non-empty icon URL; a single such
        // category switches the whole group into image mode.
        return vo != null && vo.getResource() != null && !StringUtil.isEmpty(vo.getResource().getIconUrl());
    }

    private void init() {
        // Inflates the group layout into this view itself, which is the root the holder searches.
        View contentView = LinearLayout.inflate(getContext(), R.layout.item_link_category_multi_list, this);
        viewHolder = new ViewHolder(contentView);
        // Both services are fetched from the module registry once per view instance.
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    private boolean hasAnyIcon(final List<CategoryVO> categoryVOList) {
        // Stops at the first category with an icon; an empty list means text mode.
        if (CollectionUtil.isNotEmpty(categoryVOList)) {
            for (CategoryVO categoryVO : categoryVOList) {
                if (hasIconUrl(categoryVO)) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean hasValidSection(CategoryVO vo) {
        // A section counts as usable only with a non-empty request URI and a non-empty type and
        // name on the category.
        return vo.getSection() != null && StringUtil.isNotEmpty(vo.getSection().getRequestUri()) && StringUtil.isNotEmpty(vo.getType()) && StringUtil.isNotEmpty(vo.getName());
    }

    private void openCategoryWithOption(CategoryVO vo, CategoryVO option) {
        // Copies the fetched search option onto the original category, which changes that object,
        // before opening its product list.
        vo.setSearchOption(option.getSearchOption());
        CategoryProductListRemoteIntentBuilder.create().category(vo).start(getContext());
    }

    private void loadIcon(CategoryVO vo, ImageView imageView) {
        // Without an icon URL the image view is left as it is and nothing is loaded.
        if (!hasIconUrl(vo)) {
            return;
        }

        String iconUrl = vo.getResource().getIconUrl();

        ImageLoader.getInstance()
                .load(iconUrl)
                .into(imageView, LatencyManager.getInstance().createImageListener(iconUrl, imageView));
    }

    private void onCategoryClick(CategoryVO categoryVO, final int position) {
        // Null categories and categories without an id are ignored entirely, with no logging and
        // no navigation.
        if (categoryVO == null) return;

        String categoryId = categoryVO.getId();
        if (StringUtil.isNotEmpty(categoryId)) {
            // Listener notification runs before navigation, whichever branch follows: product-list
            // listeners get the section's logging data (only when a section exists), travel
            // listeners get the category itself.
            if (this.itemEventListener instanceof CategoryProductListAdapterEventListener && categoryVO.getSection() != null) {
                this.itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, LinkCategoryGroupView.this, categoryVO.getSection().getLogging());
            }
            if (this.itemEventListener instanceof TravelProductListAdapterEventListener) {
                this.itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, LinkCategoryGroupView.this, categoryVO);
            }
            // With a sender, navigation is delegated: the category is wrapped alone in a new group
            // entity for the landing event, then the tap is logged with its position against the
            // whole bound group.
            if (eventSender != null) {
                final LinkCategoryGroupEntity linkCategoryGroupEntity = new LinkCategoryGroupEntity();
                linkCategoryGroupEntity.addCategory(categoryVO);

                eventSender.send(new ViewEvent(ViewEvent.Action.LANDING, LinkCategoryGroupView.this, linkCategoryGroupEntity, -1));
                ViewEventLogHelper.logInnerViewClick(eventSender, LinkCategoryGroupView.this, categoryVO.getLoggingVO(), categoryGroup, TrackingEventHandler.InnerViewType.CHILD, position);
            } else if (CategoryType.TRAVEL.name().equals(categoryVO.getType()) && StringUtil.isNotEmpty(categoryVO.getLinkCode())) {
                schemeHandler.handle(getContext(), "coupang://list?linkcode=" + categoryVO.getLinkCode());
            } else if (hasValidSection(categoryVO) && CategoryHelper.isProductListCategory(categoryVO)) {
                SearchOption searchOption = categoryVO.getSearchOption();
                String linkCode = categoryVO.getLinkCode();

                // A category that already carries a search option, or has no link code, opens
                // directly; otherwise the option is fetched by link code and the list opens from
                // the callback.
                if (StringUtil.isEmpty(linkCode) || searchOption != null) {
                    CategoryProductListRemoteIntentBuilder.create().category(categoryVO).start(getContext());
                } else {
                    CategoryHelper.requestCategory(getContext(), linkCode, optionCategory -> {
                        LinkCategoryGroupView.this.openCategoryWithOption(categoryVO, optionCategory);
                    });
                }
            } else {
                // Any other category falls back to the global dispatcher, keyed by the category
                // id.
                globalDispatcher.get().dispatch(getContext(), categoryId, null, 0, false, null);
            }
        }
    }

    private void bindClick(CategoryVO vo, final int position, View view) {
        // Each bind sets a new listener, so the captured category and position follow the latest
        // data.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCategoryClick(vo, position);
            }
        });
    }

    /**
     * 카테고리명을 세팅한다.
     *
     * @param categoryVO 카테고리 정보
     * @param nameView 카테고리명을 노출해야 하는 view
     * 
     */
    private void bindName(CategoryVO categoryVO, TextView nameView) {
        if (categoryVO == null) {
            return;
        }

        // Same order as collectNames, styled name first and then plain name; with neither, the
        // view keeps its previous text.
        if (categoryVO.getStyledName() != null) {
            nameView.setText(SpannedUtil.toSpanned(categoryVO.getStyledName()));
        } else if (StringUtil.isNotEmpty(categoryVO.getName())) {
            nameView.setText(categoryVO.getName());
        }
        // Both name views are forced onto a single line.
        nameView.setSingleLine();
    }

    //그룹 레이아웃들 ( 그룹타이틀 제외 ) 의 전체 padding 컨트롤
    private void updateLayoutPadding(final LinkCategoryGroupEntity categoryGroup, boolean imageMode) {
        // Image mode sets a 20dp bottom padding for two columns and 10dp otherwise and hides the
        // top divider; text mode clears the padding and shows the divider; the bottom divider is
        // hidden in both modes.
        if (imageMode) {
            if (categoryGroup.getColumnCount() == 2) {
                findViewById(R.id.main_layout).setPadding(0, 0, 0, Dp.toPixel(getContext(), 20));
            } else {
                findViewById(R.id.main_layout).setPadding(0, 0, 0, Dp.toPixel(getContext(), 10));
            }
            findViewById(R.id.top_baseline).setVisibility(GONE);
        } else {
            findViewById(R.id.main_layout).setPadding(0, 0, 0, 0);
            findViewById(R.id.top_baseline).setVisibility(VISIBLE);
        }
        findViewById(R.id.bottom_baseline).setVisibility(GONE);
    }

    private void setTopDividerVisibility(@NonNull final CategoryVO categoryVO) {
        // Can only hide the top divider; its shown state comes from updateLayoutPadding, which
        // bind runs first.
        if ("EGIFT_LINK".equals(categoryVO.getAdditionalHeader())) {
            findViewById(R.id.top_baseline).setVisibility(GONE);
        }
    }

    public void bind(@NonNull final LinkCategoryGroupEntity linkCategoryGroupEntity, final ViewEventSender sender) {
        if (CollectionUtil.isNotEmpty(linkCategoryGroupEntity.getCategoryList())) {
            viewHolder.setContentVisibility(VISIBLE);

            // Without divider data the content gets a 12dp bottom padding; with a divider it gets
            // none.
            if (linkCategoryGroupEntity.getDividerVO() == null) {
                viewHolder.contentLayout.setPadding(0, 0, 0, Dp.toPixel(getContext(), 12));
            } else {
                viewHolder.contentLayout.setPadding(0,0,0,0);
            }

            boolean imageMode = hasAnyIcon(linkCategoryGroupEntity.getCategoryList());
            // The listener, sender and group are stored before building because click handlers
            // read these fields later.
            itemEventListener = linkCategoryGroupEntity.getItemEventListener();

            eventSender = sender;
            categoryGroup = linkCategoryGroupEntity;
            // layout init
            updateLayoutPadding(linkCategoryGroupEntity, imageMode);

            if (!imageMode) {
                viewHolder.bindRdsItems(linkCategoryGroupEntity, linkCategoryGroupEntity.getRdsListSize());
            } else {
                viewHolder.buildRows(linkCategoryGroupEntity.getCategorySize(), linkCategoryGroupEntity.getColumnCount(), imageMode);

                // Holders cover whole rows, so there can be more holders than categories; extra
                // cells are set INVISIBLE rather than GONE so they keep their space and the last
                // row's cells stay the same width.
                for (int i = 0; i < viewHolder.itemHolders.size(); i++) {
                    ViewItemHolder view = viewHolder.itemHolders.get(i);
                    view.applyColumnLayout(linkCategoryGroupEntity.getColumnCount());

                    if (i < linkCategoryGroupEntity.getCategorySize()) {
                        view.setItemVisibility(VISIBLE);
                        CategoryVO vo = linkCategoryGroupEntity.getCategoryList().get(i);
                        // Both name views are filled so the name appears whichever cell layout is
                        // visible.
                        bindName(vo, view.nameText);
                        bindName(vo, view.textNameView);
                        loadIcon(vo, view.imageView);
                        bindClick(vo, i, view.contentLayout);

                    } else {
                        view.setItemVisibility(INVISIBLE);
                    }
                }
            }

            // The group title appears only in image mode.
            viewHolder.setGroupTitle(imageMode ? linkCategoryGroupEntity.getGroupName() : null);

            // The first category decides the top divider; the list is non-empty in this branch, so
            // index 0 exists.
            CategoryVO tempVO = linkCategoryGroupEntity.getCategoryList().get(0);
            setTopDividerVisibility(tempVO);

        } else {
            // An empty category list hides the whole content area.
            viewHolder.setContentVisibility(GONE);
        }

    }
}
