/*
 * Renders a group of category links as either an icon grid or a list of text rows, and routes a
 * tap on any item to a category, deal-list or link-code landing. The host calls bindEntity
 * directly, or calls setProviders first and then setEntity. Binding checks whether any category
 * has an icon URL to pick the grid or the list path. The grid path builds rows of item holders
 * through the inner ViewHolder, and the list path fills ListColumnItem rows. Both paths end in
 * handleCategoryClick. The item count is cached so the views are rebuilt only when the number of
 * categories changes.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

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

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryType;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupItemStyleVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.rds.openplatform.image.ImageExtensionKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.util.PreloadImageUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag;
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator;
import com.telvilia.mobile.domain.plp.presentation.navigation.deeplink.CategoryProductListRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentViewExtensionKt;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelStyleBuilder;
import com.telvilia.mobile.rds.extension.util.ThemeHelperKt;
import com.telvilia.mobile.rds.openplatform.adapter.LabelExtensionKt;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.list.ListColumnItem;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * A LinearLayout whose children come from one inflated layout, chosen once at construction by a
 * feature flag. It also acts as a StickyView, so a list framework can hand it entities through
 * setEntity.
 */
public class LinkCategoryGroupView extends LinearLayout implements StickyView {
    /**
     * Resolved from the application-level Hilt entry point in the constructor. It handles the
     * link-code URL in the fallback click path.
     */
    private final SchemeHandler schemeHandler;
    /**
     * Opens the deal list for categories that match neither the travel case nor a valid
     * general-category landing in the fallback click path.
     */
    private final GlobalDispatcher globalDispatcher;

    /**
     * Created in initViews, which runs in every constructor, so it is set before any bind call.
     */
    @NonNull ViewHolder viewHolder;
    /**
     * The last entity passed to bindEntity. Click logging sends the whole group as context for the
     * tapped child.
     */
    private LinkCategoryGroupEntity categoryEntity;
    /**
     * When set, taps go through this navigator and click logging instead of the activity-based
     * fallback landing. bindEntity overwrites it with whatever it is given, including null.
     */
    private Lazy<LinkCategoryGroupNavigator> navigatorProvider = null;
    /**
     * Read only on the navigator path of a click. If it is null, the click still lands but nothing
     * is logged.
     */
    private Lazy<TrackingLogger> trackingLoggerProvider = null;
    /**
     * Copied from the feature flag in initViews. It later picks the item layout and the holder
     * type in createRow, so one view instance never mixes V1 and V2 items.
     */
    private boolean useV2Layout = false;

    /**
     * Delegates to the three-argument constructor, so every instance resolves its handlers and
     * inflates its layout the same way.
     */
    public LinkCategoryGroupView(Context context) {
        this(context, null);
    }

    public LinkCategoryGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both handlers come from the application graph through the same entry point interface.
     * initViews must run after super so that inflate can attach children to this layout.
     */
    public LinkCategoryGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getSchemeHandler();
        globalDispatcher = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getGlobalDispatcher();
        initViews();
    }

    /**
     * Prefixes relative paths with the high- or low-quality CDN base stored in NetworkSharedPref.
     * Any URL starting with "http" is returned unchanged. For example, "/a.png" with isHiQuality
     * false becomes the low-quality base followed by "/a.png". Here it is only used to build the
     * preload tag.
     */
    private String buildUrl(String iconUrl, boolean isHiQuality) {
        StringBuilder filePath = new StringBuilder();
        if (!iconUrl.startsWith("http")) {
            if (isHiQuality) {
                filePath.append(NetworkSharedPref.getHighQualityCdnUri());
            } else {
                filePath.append(NetworkSharedPref.getLowQualityCdnUri());
            }
        }
        filePath.append(iconUrl);
        return filePath.toString();
    }

    /**
     * Null-safe test used to decide image mode and to skip icon loading. A category counts only if
     * its resource exists and its icon URL is non-empty.
     */
    private static boolean isIconCategory(final CategoryVO categoryVO) {
        return categoryVO != null
                && categoryVO.getResource() != null
                && !StringUtil.isEmpty(categoryVO.getResource().getIconUrl());
    }

    /**
     * The flag is read once here. A flag change affects only views created afterwards, not views
     * that are already inflated.
     */
    private void initViews() {
        useV2Layout = PlpFeatureFlag.isRdsPlpMigrationStep1Enabled();

        if (useV2Layout) {
            // inflate with this as the root attaches the layout, so the returned view is this
            // container, and ViewHolder looks up its children from it.
            viewHolder = new ViewHolder(inflate(getContext(), R.layout.item_link_category_multi_list_v2, this));
        } else {
            viewHolder = new ViewHolder(inflate(getContext(), R.layout.item_link_category_multi_list, this));
        }
    }

    /**
     * A single category with an icon is enough to switch the whole group into grid mode. A null or
     * empty list returns false.
     */
    private boolean anyHasIcon(final List<CategoryVO> categoryList) {
        if (CollectionUtil.isNotEmpty(categoryList)) {
            for (CategoryVO category : categoryList) {
                if (isIconCategory(category)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * All four fields must be present: section request URI, type and name. Otherwise the fallback
     * click skips the category-list landing and goes to the deal list.
     */
    private boolean hasValidLanding(@NonNull CategoryVO category) {
        return category.getSection() != null
                && StringUtil.isNotEmpty(category.getSection().getRequestUri())
                && StringUtil.isNotEmpty(category.getType())
                && StringUtil.isNotEmpty(category.getName());
    }

    /**
     * 링크형 카테고리 클릭 처리.
     */
    private static void launchCategoryList(@NonNull CategoryVO category, @NonNull Activity activity, @NonNull CategoryVO categoryVO) {
        // Called from the link-code lookup callback. It copies the search option of the fetched
        // category onto the tapped category before starting the category product list with it.
        category.setSearchOption(categoryVO.getSearchOption());
        new CategoryProductListRemoteIntentBuilderImpl().category(category).start(activity);
    }

    /**
     * Does nothing for categories without an icon. It dispatches on the concrete view type,
     * because V2 items use an ImageComponentView and V1 items use a plain ImageView.
     */
    private void loadIcon(@NonNull CategoryVO category, @NonNull View imageView) {
        if (!isIconCategory(category)) {
            return;
        }

        // Component path: sets the remote image with the component's current ImageState and a
        // latency listener tied to this view.
        if (imageView instanceof ImageComponentView) {
            ImageComponentView imageComponent = (ImageComponentView) imageView;
            String url = category.getResource().getIconUrl();
            ImageExtensionKt.setRemoteImage(
                    imageComponent,
                    url,
                    null,
                    false,
                    (ImageState) imageComponent.getComponent().getState(),
                    LatencyManager
                            .create()
                            .wrapListenerForView(
                                    "",
                                    url,
                                    imageComponent));
        } else if (imageView instanceof ImageView) {
            ImageView iconView = (ImageView) imageView;
            String iconUrl = category.getResource().getIconUrl();
            // The A/B switch adds a preload tag built from the low-quality CDN URL, then loads
            // through the tracking requester with a fixed key. The other branch loads plainly with
            // a page-less latency listener.
            if (CommonABTestMap.enhancePLPImagePreloading()) {
                PreloadImageUtil.INSTANCE.addPreloadUrlTag(iconView, buildUrl(iconUrl, false));
                ImageLoader.newRequester()
                        .load(iconUrl)
                        .notifyWithLoadingData(true)
                        .isTrackingLatency(true)
                        .refillImageMetrics(true)
                        .key("category_group_view")
                        .into(iconView);
            } else {
                ImageLoader.newRequester()
                        .load(iconUrl)
                        .into(iconView, LatencyManager.create().wrapListenerWithoutPage(iconUrl, iconView));
            }
        }
    }

    /**
     * Nothing happens for a null category or an empty id. This covers V2 empty slots, whose click
     * listener is bound with a null category.
     */
    private void handleCategoryClick(@Nullable CategoryVO category, int position) {
        if (category == null) {
            return;
        }

        String categoryId = category.getId();
        if (!StringUtil.isNotEmpty(categoryId)) {
            return;
        }

        // Navigator path: the tapped category is wrapped in a fresh single-item entity, so the
        // navigator sees only this category and not the whole group.
        if (navigatorProvider != null) {
            LinkCategoryGroupEntity entity = new LinkCategoryGroupEntity();
            entity.addCategory(category);

            LinkCategoryGroupNavigator plpNaviVM = navigatorProvider.getValue();
            if (plpNaviVM != null) {
                plpNaviVM.landing(entity);
            }

            // Logs with the tapped category's logging data, the whole bound group entity and the
            // item position. For example, the third item in the grid logs position 2.
            if (trackingLoggerProvider != null) {
                ViewEventLogHelper.logClickAction(trackingLoggerProvider.getValue()
                        , this
                        , category.getLoggingVO()
                        , categoryEntity
                        , TrackingActionHolder.InnerViewType.CHILD , position);
            }
        } else {
            // Fallback path used when no navigator is set. It needs a host Activity to start
            // screens, and stops if the context does not lead to one.
            Activity activity = ActivityUtil.findActivity(getContext());
            if (activity == null) {
                return;
            }

            // 타입 체크를 한다.
            if (CategoryType.TRAVEL.name().equals(category.getType()) && StringUtil.isNotEmpty(category.getLinkCode())) {
                // Travel categories with a link code are opened as a scheme URL carrying that
                // code, and never reach the category or deal-list branches.
                schemeHandler.handleUrl(activity, "coupang://list?linkcode=" + category.getLinkCode());
            } else if (hasValidLanding(category) && CategoryHelper.isGeneralCategory(category)) {
                final SearchOption searchOption = category.getSearchOption();
                final String linkCode = category.getLinkCode();
                // If a link code exists but no search option, the category is fetched by link code
                // first. The list starts in the callback with the fetched search option. Otherwise
                // it starts at once.
                if (!StringUtil.isEmpty(linkCode) && null == searchOption) {
                    CategoryHelper.requestCategoryByLinkCode(
                            activity, linkCode, categoryVO -> launchCategoryList(category, activity, categoryVO), null, null);
                } else {
                    new CategoryProductListRemoteIntentBuilderImpl().category(category).start(activity);
                }
            } else {
                // Used when no earlier case applies, keyed only by the category id.
                globalDispatcher.moveToDealList(activity, categoryId, null, 0, false, null, true);
            }
        }
    }

    /**
     * Captures the category and position at bind time. A re-bind must call this again so that a
     * reused view does not keep an older category.
     */
    private void bindClickListener(CategoryVO category, int position, View view) {
        ClickHookDispatcher.setOnClickListener(view, new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCategoryClick(category, position);
            }
        });
    }

    /**
     * Holds the views of the inflated group layout and builds the item rows. Any of these fields
     * can be null if the chosen layout lacks the id, which is why applyGroupName and applyTitle
     * test for null.
     */
    private class ViewHolder {
        /**
         * Filled only by the grid path, one holder per slot in row-major order. The index in this
         * list equals the category index.
         */
        private List<ViewItemHolder> itemHolders = new ArrayList<>();
        private ViewGroup mainLayout;
        private LinearLayout rdsContainer;
        private TextView groupNameView;
        private View contentLayout;
        private TextView titleView;
        private LabelComponentView groupNameComponent;
        private LabelComponentView titleComponent;
        private Divider bottomDivider;
        /**
         * Shared by the grid and list paths. A change in category count between binds triggers a
         * full rebuild. An equal count reuses the existing children and only rebinds them.
         */
        private int lastItemCount;

        private ViewHolder(@NonNull final View view) {
            mainLayout = view.findViewById(R.id.main_layout);
            rdsContainer = view.findViewById(R.id.rds_main_layout);
            groupNameView = view.findViewById(R.id.group_name);
            contentLayout = view.findViewById(R.id.layout_content);
            titleView = view.findViewById(R.id.title);
            groupNameComponent = view.findViewById(R.id.group_name_component);
            titleComponent = view.findViewById(R.id.title_component);
            bottomDivider = view.findViewById(R.id.bottom_divider);
        }

        // 컬럼 아이템을 생성.
        private ListColumnItem createColumnItem(int columnCount) {
            // Exactly three columns selects the three-column style, and any other count falls back
            // to the two-column style. The icon tint is a fixed blue-gray color.
            ListColumnItem item = new ListColumnItem(mainLayout.getContext());
            item.setStyle(columnCount == 3 ? ListColumnItem.Style.MEDIUM_THREE : ListColumnItem.Style.MEDIUM_TWO);
            item.setIconColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_bluegray_400)));
            return item;
        }

        /**
         * Turns the row-local column index from ListColumnItem back into a flat category index.
         * For example, row 1 with 3 columns and column 2 gives index 5. Indices at or past the
         * category count are ignored.
         */
        private void onItemClick(int rowIndex, int columnCount, LinkCategoryGroupEntity entity, int column, View v) {
            // 각 Row의 column indexing이 0부터 반복되어 position을 계산
            int targetIdx = rowIndex * columnCount + column;
            if (targetIdx < entity.getCategorySize()) {
                CategoryVO category = entity.getCategoryList().get(targetIdx);
                handleCategoryClick(category, targetIdx);
            }
        }

        /**
         * Shows the grid container and hides the list container. When the cached holders are kept,
         * the padding and row structure from the earlier build remain as they were.
         */
        private void buildGridLayout(final int categorySize, final int columnCount, final boolean isImageMode, final boolean showTextTypeBaselineOffset) {
            rdsContainer.setVisibility(GONE);
            mainLayout.setVisibility(VISIBLE);
            // Holders are discarded only when a previous build exists and the count has changed.
            // Clearing the list is what makes the next check rebuild.
            if (CollectionUtil.isNotEmpty(itemHolders) && lastItemCount != categorySize) {
                mainLayout.removeAllViews();
                itemHolders.clear();
            }
            lastItemCount = categorySize;

            if (CollectionUtil.isEmpty(itemHolders)) {
                // The local variable shadows the field. Rows go into this new vertical container,
                // which is then added to the field's layout as a single child.
                LinearLayout mainLayout = new LinearLayout(this.mainLayout.getContext());
                mainLayout.setOrientation(LinearLayout.VERTICAL);

                // Uses ceiling division to count the rows. For example, 5 categories in 3 columns
                // gives 1 full row plus a partial one, so 2 rows and 6 slots. The extra slot is
                // later made invisible.
                int remainder = categorySize % columnCount;
                int rowCount = categorySize / columnCount;

                if (remainder != 0) {
                    rowCount++;
                }

                for (int i = 0; i < rowCount; i++) {
                    boolean isLastRow = (i == rowCount - 1);
                    View rowLayout = createRow(columnCount, isImageMode, isLastRow);
                    mainLayout.addView(rowLayout);
                }

                // Adds 16dp padding on the left, top and right, with no bottom padding, around a
                // freshly built grid when the group has no title.
                if (isImageMode && showTextTypeBaselineOffset) {
                    mainLayout.setPadding(
                            Dp.viewToPixels(this.mainLayout, 16),
                            Dp.viewToPixels(this.mainLayout, 16),
                            Dp.viewToPixels(this.mainLayout, 16),
                            0);
                }

                this.mainLayout.addView(mainLayout);
            }
        }

        /**
         * Each row gets columnCount weighted item views. If no Activity is found from the context,
         * the row stays empty and no holders are added, so binding then covers fewer slots.
         */
        private View createRow(final int columnCount, final boolean isImageMode, final boolean isLastRow) {
            LinearLayout rowLayout = new LinearLayout(mainLayout.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            Activity activity = ActivityUtil.findActivity(mainLayout.getContext());
            for (int column = 0; column < columnCount; column++) {
                if (null != activity) {
                    View itemView = inflateItemView(activity);
                    rowLayout.addView(itemView);

                    // Holders are appended in creation order, row by row and column by column.
                    // bindEntity relies on this to match holder i to category i.
                    if (useV2Layout) {
                        ViewItemHolderV2 holderV2 = new ViewItemHolderV2(itemView);
                        itemHolders.add(holderV2);
                    } else {
                        ViewItemHolderV1 holderV1 = new ViewItemHolderV1(itemView, isImageMode);
                        itemHolders.add(holderV1);
                    }
                }
            }

            return rowLayout;
        }

        /**
         * Inflates without a parent, so the layout params are set by hand. Weight 1 divides each
         * row evenly among its columns.
         */
        private View inflateItemView(@NonNull final Activity activity) {
            View convertView;
            if (useV2Layout) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_link_category_multi_list_layout_new_v2, null);
            } else {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_link_category_multi_list_layout_new, null);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            convertView.setLayoutParams(lp);
            return convertView;
        }

        /**
         * List path for groups with no icons. Each ListColumnItem shows up to columnCount category
         * names as one row.
         */
        private void buildListItems(final LinkCategoryGroupEntity entity,
                                    final LinkCategoryGroupItemStyleVO itemStyle) {
            rdsContainer.setVisibility(VISIBLE);
            mainLayout.setVisibility(GONE);
            int categorySize = entity.getCategorySize();
            int columnCount = entity.getColumnCount();

            // 뷰 풀 재사용
            if (rdsContainer.getChildCount() > 0 && lastItemCount != categorySize) {
                // Views are cleared only when rows exist and the category count has changed. An
                // equal count keeps the existing rows and rebinds them below.
                rdsContainer.removeAllViews();
            }
            lastItemCount = categorySize;

            int existingChildCount = rdsContainer.getChildCount();
            if (existingChildCount == 0) {
                int remainder = categorySize % columnCount;
                // The same ceiling division as the grid: 7 categories in 2 columns gives 3 full
                // rows plus 1, so 4 rows.
                int rowCount = categorySize / columnCount + (remainder != 0 ? 1 : 0);
                for (int i = 0; i < rowCount; i++) {
                    ListColumnItem item = createColumnItem(entity.getColumnCount());
                    bindListItem(item, entity, i, itemStyle);
                    rdsContainer.addView(item);
                }
            } else {
                // Reuse branch: each existing child is assumed to be a ListColumnItem created
                // earlier by this method, and is rebound to row i.
                for (int i = 0; i < existingChildCount; i++) {
                    ListColumnItem item = (ListColumnItem) rdsContainer.getChildAt(i);
                    bindListItem(item, entity, i, itemStyle);
                }
            }
        }

        /**
         * Returns the texts of the categories in row rowIndex. For example, row 1 of a 2-column
         * group with 3 categories covers only index 2, since the range is capped by categorySize.
         * A styled name wins over the plain name, and a category with neither adds no entry.
         */
        private List<? extends CharSequence> collectItemTexts(int rowIndex,
                                                              int columnCount,
                                                              int categorySize, List<CategoryVO> categoryList) {
            // The start index of the row in the flat category list.
            int from = rowIndex * columnCount;
            List<CharSequence> texts = new ArrayList<>();
            for (int i = from; i < Math.min(categorySize, from + columnCount); i++) {
                CategoryVO category = categoryList.get(i);
                if (category.getStyledName() != null) {
                    TextAttributeVO textAttr = category.getStyledName();
                    texts.add(SpannedUtil.toSpannableFromAttribute(getContext(), textAttr));
                } else if (StringUtil.isNotEmpty(category.getName())) {
                    texts.add(category.getName());
                }
            }
            return texts;
        }

        /**
         * Same priority as collectItemTexts: the styled name first, then the plain name. If
         * neither exists, the previous text stays in a reused view. The view is always forced to a
         * single line.
         */
        private void bindName(@Nullable final CategoryVO category, @NonNull final TextView nameView) {
            if (category == null) {
                return;
            }

            if (category.getStyledName() != null) {
                nameView.setText(SpannedUtil.toSpannableFromAttribute(getContext(), category.getStyledName()));
            } else if (StringUtil.isNotEmpty(category.getName())) {
                nameView.setText(category.getName());
            }
            nameView.setSingleLine();
        }

        /**
         * Sets the row's texts and optional style, and installs a click listener. The listener
         * captures the row index, column count and entity, so a later tap resolves against this
         * bind.
         */
        private void bindListItem(ListColumnItem item,
                                  LinkCategoryGroupEntity entity,
                                  int i,
                                  final LinkCategoryGroupItemStyleVO itemStyle) {
            // 가변 개수 사용자 클릭 인덱스용
            final int columnCount = entity.getColumnCount();
            final List<? extends CharSequence> texts = collectItemTexts(i, columnCount, entity.getCategorySize(), entity.getCategoryList());
            item.setContents(texts);
            if (itemStyle != null) {
                // The arrow is only ever turned off here. A later bind without hideEndIcon does
                // not turn it back on.
                if (itemStyle.getHideEndIcon()) {
                    item.setArrowVisible(false);
                }
                final StyleVO itemStyleVO = itemStyle.getStyle();
                // Custom padding applies only if at least one side is positive. The layout height
                // is then set to -2, the Android value of WRAP_CONTENT, so the padding can grow
                // the row. The spaces are converted from dp to pixels.
                if (itemStyleVO != null &&
                        (itemStyleVO.getLeftSpace() > 0 || itemStyleVO.getTopSpace() > 0 ||
                                itemStyleVO.getRightSpace() > 0 || itemStyleVO.getBottomSpace() > 0)) {
                    item.setLayoutHeight(-2);
                    item.setItemPadding(
                            Dp.convertToPixels(item.getContext(), itemStyleVO.getLeftSpace()),
                            Dp.convertToPixels(item.getContext(), itemStyleVO.getTopSpace()),
                            Dp.convertToPixels(item.getContext(), itemStyleVO.getRightSpace()),
                            Dp.convertToPixels(item.getContext(), itemStyleVO.getBottomSpace())
                    );
                }
            }
            item.setOnItemClickListener((column, v) -> onItemClick(i, columnCount, entity, column, v));
        }

        /**
         * A layout with the label component uses it for any name, including null. A legacy layout
         * hides its text view for a null or empty name.
         */
        private void applyGroupName(final String name) {
            if (groupNameComponent != null) {
                LabelExtensionKt.updateLabel(groupNameComponent, name, false, (LabelState) groupNameComponent.getComponent().getState());
            } else {
                if (groupNameView == null) return;
                if (StringUtil.isNotEmpty(name)) {
                    groupNameView.setVisibility(View.VISIBLE);
                    groupNameView.setText(name);
                } else {
                    groupNameView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * A non-null list, even an empty one, makes the legacy title visible. Only a null list
         * hides it.
         */
        private void applyTitle(final List<TextAttributeVO> textList) {
            if (titleComponent != null) {
                LabelExtensionKt.updateLabel(
                        titleComponent,
                        SpannedUtil.buildSpannableList(getContext(), textList),
                        false,
                        (LabelState) titleComponent.getComponent().getState());
            } else {
                if (titleView == null) return;
                if (textList != null) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(SpannedUtil.buildSpannableList(getContext(), textList));
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Toggles the whole content area. bindEntity uses it to hide the group entirely when the
         * category list is empty.
         */
        private void applyContentVisibility(final int visibility) {
            contentLayout.setVisibility(visibility);
        }
    }

    /**
     * Image mode uses a bottom padding of 20dp for 2 columns and 10dp otherwise, and hides the top
     * baseline. Text mode removes the padding and shows the top baseline. The bottom baseline is
     * hidden in both modes.
     */
    private void applyLayoutPadding(@NonNull LinkCategoryGroupEntity categoryEntity, boolean isImageMode) {
        if (isImageMode) {
            if (categoryEntity.getColumnCount() == 2) {
                findViewById(R.id.main_layout).setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 20));
            } else {
                findViewById(R.id.main_layout).setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 10));
            }
            findViewById(R.id.top_baseline).setVisibility(View.GONE);
        } else {
            findViewById(R.id.main_layout).setPadding(0, 0, 0, 0);
            findViewById(R.id.top_baseline).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.bottom_baseline).setVisibility(View.GONE);
    }

    /**
     * Runs after applyLayoutPadding, so it can hide a top baseline that text mode had just made
     * visible. It only hides and never shows.
     */
    private void setTopDividerVisibility(@NonNull CategoryVO category) {
        if ("EGIFT_LINK".equals(category.getAdditionalHeader())) {
            findViewById(R.id.top_baseline).setVisibility(View.GONE);
        }
    }

    /**
     * Public entry point. An empty or null category list hides the content and leaves the stored
     * providers and entity unchanged.
     */
    public void bindEntity(@NonNull final LinkCategoryGroupEntity categoryEntity,
                           Lazy<LinkCategoryGroupNavigator> navigatorProvider,
                           final Lazy<TrackingLogger> trackingLoggerProvider) {
        if (CollectionUtil.isNotEmpty(categoryEntity.getCategoryList())) {
            viewHolder.applyContentVisibility(VISIBLE);

            // Handle bottom divider
            if (categoryEntity.getBottomDivider() != null && categoryEntity.getBottomDivider().getTheme() != null) {
                // A themed bottom divider takes priority over the divider VO. Both divider cases
                // drop the 12dp bottom padding, which is only used when there is no divider at
                // all.
                viewHolder.bottomDivider.setVisibility(View.VISIBLE);
                viewHolder.bottomDivider.applyTheme(ThemeHelperKt.parseThemeSafely(categoryEntity.getBottomDivider().getTheme()));

                // Remove extra padding since we have bottom divider
                viewHolder.contentLayout.setPadding(0, 0, 0, 0);
            } else if (categoryEntity.getDividerVO() == null) {
                // No divider
                viewHolder.contentLayout.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 12));
            } else {
                // With divider
                viewHolder.contentLayout.setPadding(0, 0, 0, 0);
            }

            // 1. iconUrl 이 있는 아이템들
            final boolean isImageMode = anyHasIcon(categoryEntity.getCategoryList());

            this.navigatorProvider = navigatorProvider;
            this.trackingLoggerProvider = trackingLoggerProvider;
            this.categoryEntity = categoryEntity;

            // 그룹의 padding 설정
            applyLayoutPadding(categoryEntity, isImageMode);

            // 4. 이미지 or 텍스트 아이템 뷰 크기 설정, 클릭리스너 설정
            if (!isImageMode) {
                // In text mode, rows are built or rebound with the entity's item style.
                viewHolder.buildListItems(categoryEntity, categoryEntity.getItemStyle());
            } else {
                // A null or empty title triggers the extra grid padding, but only when the grid is
                // built fresh.
                boolean showTextTypeBaselineOffset = categoryEntity.getTitle() == null || categoryEntity.getTitle().isEmpty();
                viewHolder.buildGridLayout(categoryEntity.getCategorySize(), categoryEntity.getColumnCount(), isImageMode, showTextTypeBaselineOffset);
                // Walks every slot holder, including the trailing empty slots of the last row.
                // Column sizing is applied each bind, since the column count may differ from the
                // last build.
                for (int i = 0; i < viewHolder.itemHolders.size(); i++) {
                    ViewItemHolder holder = viewHolder.itemHolders.get(i);
                    holder.applyColumnLayout(categoryEntity.getColumnCount());

                    // UI 설정
                    if (holder instanceof ViewItemHolderV1) {
                        ViewItemHolderV1 holderV1 = (ViewItemHolderV1) holder;
                        // V1 slots beyond the category count are made INVISIBLE rather than GONE,
                        // so they keep their weighted width and the last row stays aligned.
                        if (i < categoryEntity.getCategorySize()) {
                            holderV1.applyVisibility(VISIBLE);

                            // UI 텍스트 설정
                            final CategoryVO category = categoryEntity.getCategoryList().get(i);
                            // Both the image-mode name view and the text-type name view are
                            // filled, so either layout variant shows the name.
                            viewHolder.bindName(category, ViewItemHolderV1.getNameView(holderV1));
                            viewHolder.bindName(category, ViewItemHolderV1.getTextTypeNameView(holderV1));

                            final View imageView = ViewItemHolderV1.getImageView(holderV1);
                            if (imageView != null) {
                                loadIcon(category, imageView);
                            }
                            bindClickListener(category, i, ViewItemHolderV1.getContentView(holderV1));
                        } else {
                            holderV1.applyVisibility(INVISIBLE);
                        }
                    } else if (holder instanceof ViewItemHolderV2) {
                        ViewItemHolderV2 holderV2 = (ViewItemHolderV2) holder;

                        // V2 slots past the category count bind a null category, which the holder
                        // shows as an invisible empty slot.
                        CategoryVO category = null;
                        if (i < categoryEntity.getCategorySize()) {
                            category = categoryEntity.getCategoryList().get(i);
                        }
                        holderV2.bind(category, i);
                        bindClickListener(category, i, ViewItemHolderV2.getContentView(holderV2));
                    }
                }
            }

            // The group name is shown only in image mode. Text mode passes null, which hides the
            // legacy group name view.
            String groupName = null;
            if (isImageMode) {
                groupName = categoryEntity.getGroupName();
            }
            viewHolder.applyGroupName(groupName);

            // Display title if present
            viewHolder.applyTitle(categoryEntity.getTitle());

            // top divider
            setTopDividerVisibility(categoryEntity.getCategoryList().get(0));
        } else {
            // Hides the content area only. The item views and cached counts remain for the next
            // non-empty bind.
            viewHolder.applyContentVisibility(GONE);
        }
    }

    /**
     * 하나의 아이템
     */
    private static abstract class ViewItemHolder {
        /**
         * Implemented per item layout version to size the icon and name for the given column
         * count.
         */
        abstract void applyColumnLayout(int columnCount);
    }

    /**
     * Legacy item holder. imageMode is fixed at creation and selects either the icon and name
     * layout or the text-only layout.
     */
    private static class ViewItemHolderV1 extends ViewItemHolder {
        private View itemView;
        private boolean imageMode;
        private TextView nameView;
        private ImageView imageView;
        private View contentLayout;
        private View textTypeLayout;
        private TextView textTypeNameView;

        /**
         * Static accessors let the outer class read the private views. Each may return null if the
         * item layout lacks the id.
         */
        @Nullable
        private static View getContentView(@NonNull final ViewItemHolderV1 holder) {
            return holder.contentLayout;
        }

        @Nullable
        private static ImageView getImageView(@NonNull final ViewItemHolderV1 holder) {
            return holder.imageView;
        }

        @Nullable
        private static TextView getNameView(@NonNull final ViewItemHolderV1 holder) {
            return holder.nameView;
        }

        @Nullable
        private static TextView getTextTypeNameView(@NonNull final ViewItemHolderV1 holder) {
            return holder.textTypeNameView;
        }

        /**
         * Looks up all item views once. The text-type layout and name are only shown when image
         * mode is off.
         */
        private ViewItemHolderV1(@NonNull View view, boolean isImageMode) {
            itemView = view;
            imageMode = isImageMode;
            nameView = view.findViewById(R.id.link_name);
            imageView = view.findViewById(R.id.link_image);
            contentLayout = view.findViewById(R.id.link_content_layout);
            textTypeLayout = view.findViewById(R.id.text_type_link_name_layout);
            textTypeNameView = view.findViewById(R.id.text_type_link_name);
        }

        /**
         * Two columns give a 102dp icon with 20dp/10dp margins and 18sp text. Any other count
         * gives an 80dp icon with 10dp/8dp margins, a 10dp name bottom margin and 12sp text. The
         * setTextSize float overload uses sp.
         */
        @Override
        void applyColumnLayout(int columnCount) {
            if (imageMode) {
                imageView.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.VISIBLE);
                textTypeLayout.setVisibility(View.GONE);

                ViewGroup.MarginLayoutParams imageLp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                ViewGroup.MarginLayoutParams nameLp = (ViewGroup.MarginLayoutParams) nameView.getLayoutParams();
                if (columnCount == 2) {
                    imageLp.width = Dp.viewToPixels(itemView, 102);
                    imageLp.height = Dp.viewToPixels(itemView, 102);
                    imageLp.topMargin = Dp.viewToPixels(itemView, 20);
                    imageLp.bottomMargin = Dp.viewToPixels(itemView, 10);
                    nameView.setTextSize(18);
                } else {
                    imageLp.width = Dp.viewToPixels(itemView, 80);
                    imageLp.height = Dp.viewToPixels(itemView, 80);
                    imageLp.topMargin = Dp.viewToPixels(itemView, 10);
                    imageLp.bottomMargin = Dp.viewToPixels(itemView, 8);
                    nameLp.bottomMargin = Dp.viewToPixels(itemView, 10);
                    nameView.setTextSize(12);
                }
                imageView.setLayoutParams(imageLp);
                nameView.setLayoutParams(nameLp);
            } else {
                imageView.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
                textTypeLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets the whole item view, so an INVISIBLE slot still takes up its space in the row.
         */
        private void applyVisibility(final int visibility) {
            itemView.setVisibility(visibility);
        }
    }

    /**
     * Item holder for the component-based layout: the name is a LabelComponentView and the icon an
     * ImageComponentView.
     */
    private static class ViewItemHolderV2 extends ViewItemHolder {
        private View itemView;
        private LabelComponentView nameLabel;
        private ImageComponentView imageView;
        private View contentLayout;

        @Nullable
        private static View getContentView(@NonNull final ViewItemHolderV2 holder) {
            return holder.contentLayout;
        }

        /**
         * Style callback for the name label: 18 for two columns, 12 otherwise, and the label is
         * always made visible.
         */
        private static Unit applyLabelStyle(int columnCount, LabelStyleBuilder it) {
            if (columnCount == 2) {
                it.addFontSize(18);
            } else {
                it.addFontSize(12);
            }
            it.setVisibility(VisibilityOption.VISIBLE);
            return null;
        }

        /**
         * Uses the same ids as V1, but expects component views behind them.
         */
        private ViewItemHolderV2(@NonNull View view) {
            itemView = view;
            nameLabel = view.findViewById(R.id.link_name);
            imageView = view.findViewById(R.id.link_image);
            contentLayout = view.findViewById(R.id.link_content_layout);
        }

        /**
         * Loads the icon through the component using its current image state and a latency
         * listener. Categories without an icon are left as they are.
         */
        private void bindIcon(@NonNull CategoryVO category, @NonNull ImageComponentView imageComponent) {
            if (!isIconCategory(category)) {
                return;
            }

            String url = category.getResource().getIconUrl();
            ImageExtensionKt.setRemoteImage(
                    imageComponent,
                    url,
                    null,
                    false,
                    (ImageState) imageComponent.getComponent().getState(),
                    LatencyManager
                            .create()
                            .wrapListenerForView(
                                    "",
                                    url,
                                    imageComponent));
        }

        /**
         * A styled name is converted to a spannable and wins over the plain name. If neither is
         * present, the label keeps its previous text.
         */
        private void bindLabel(@Nullable final CategoryVO category, @NonNull final LabelComponentView nameView) {
            if (category == null) {
                return;
            }

            if (category.getStyledName() != null) {
                LabelExtensionKt.setLabelText(nameView, SpannedUtil.toSpannableFromAttribute(itemView.getContext(), category.getStyledName()));
            } else if (StringUtil.isNotEmpty(category.getName())) {
                LabelExtensionKt.setLabelText(nameView, category.getName());
            }
        }

        /**
         * Returns without change if either component is missing from the item layout. The dp
         * values match V1, and the font size goes through the label style update.
         */
        @Override
        void applyColumnLayout(int columnCount) {
            if (imageView == null || nameLabel == null) {
                return;
            }

            ViewGroup.MarginLayoutParams imageLp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            ViewGroup.MarginLayoutParams nameLp = (ViewGroup.MarginLayoutParams) nameLabel.getLayoutParams();
            if (columnCount == 2) {
                imageLp.width = Dp.viewToPixels(itemView, 102);
                imageLp.height = Dp.viewToPixels(itemView, 102);
                imageLp.topMargin = Dp.viewToPixels(itemView, 20);
                imageLp.bottomMargin = Dp.viewToPixels(itemView, 10);
            } else {
                imageLp.width = Dp.viewToPixels(itemView, 80);
                imageLp.height = Dp.viewToPixels(itemView, 80);
                imageLp.topMargin = Dp.viewToPixels(itemView, 10);
                imageLp.bottomMargin = Dp.viewToPixels(itemView, 8);
                nameLp.bottomMargin = Dp.viewToPixels(itemView, 10);
            }
            imageView.setLayoutParams(imageLp);
            nameLabel.setLayoutParams(nameLp);

            LabelComponentViewExtensionKt.updateStyle(
                    nameLabel,
                    (LabelState) nameLabel.getComponent().getState(),
                    (it) -> applyLabelStyle(columnCount, it)
            );
        }

        /**
         * A non-null category makes the slot visible and binds its label and icon. A null category
         * is an empty trailing slot, kept INVISIBLE so the row stays aligned. The position
         * argument is not used in this method.
         */
        void bind(@Nullable final CategoryVO category, int position) {
            if (category != null) {
                itemView.setVisibility(VISIBLE);
                bindLabel(category, nameLabel);
                bindIcon(category, imageView);
            } else {
                // 빈 슬롯
                itemView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Binds only when both providers are already set, so setProviders must come first. Entities of
     * any other type are ignored.
     */
    @Override
    public void setEntity(@Nullable CommonListEntity entity) {
        if (!(entity instanceof LinkCategoryGroupEntity)) {
            return;
        }

        final LinkCategoryGroupEntity categoryEntity = (LinkCategoryGroupEntity) entity;
        if (navigatorProvider != null && trackingLoggerProvider != null) {
            bindEntity(categoryEntity, navigatorProvider, trackingLoggerProvider);
        }
    }

    /**
     * Stores the providers for later setEntity calls. A bindEntity call replaces them again with
     * its own arguments.
     */
    public void setProviders(Lazy<LinkCategoryGroupNavigator> navigatorProvider,
                             Lazy<TrackingLogger> trackingLoggerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.trackingLoggerProvider = trackingLoggerProvider;
    }
}
