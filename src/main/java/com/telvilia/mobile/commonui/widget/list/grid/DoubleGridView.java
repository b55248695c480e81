/*
 * Shows one row of up to two product cells side by side, taken from a MixedProductGroupEntity,
 * with an optional divider between them and a baseline beneath. initViews inflates the layout into
 * this view and caches the two GridItemView cells and both line views. For each row, bindItems
 * shows or hides each cell, attaches its long click, sets review flags, applies the lines and
 * binds the cell together with the module store from bindScopedModuleStore, then stretches both
 * cells when either aligns to the grid bottom. bindClickListeners wires clicks as a separate step.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.VfpEntity;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.Divider;

import java.util.List;

import kotlin.Lazy;

/**
 * 딜 영역, 두개 라인
 */
public class DoubleGridView extends FrameLayout implements ScopedModuleStoreBinder<ProductScopedModuleStore> {
    private GridItemView leftItem;
    private GridItemView rightItem;
    private View dividerLine;
    private View bottomBaseline;
    private ViewGroup contentLayout;
    /**
     * Read when a long click happens, not when bindItems runs, so setLongClickEvent may be called
     * before or after binding.
     */
    private ViewInnerItemListener.LongClickListener longClickListener;
    private ProductScopedModuleStore moduleStore;

    public DoubleGridView(Context context) {
        super(context);
        initViews();
    }

    public DoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Attaches the inflated layout to this FrameLayout, so the ids below are found among its
        // children.
        final View rootView = View.inflate(getContext(), getLayoutResource(), this);
        contentLayout = rootView.findViewById(R.id.layout_content);
        dividerLine = rootView.findViewById(R.id.divider_view);
        bottomBaseline = rootView.findViewById(R.id.bottom_baseline);
        leftItem = rootView.findViewById(R.id.left_deal);
        rightItem = rootView.findViewById(R.id.right_deal);
    }

    @LayoutRes
    private int getLayoutResource() {
        return R.layout.item_double_grid_linear_layout;
    }

    @Override
    public void bindScopedModuleStore(final ProductScopedModuleStore moduleStore) {
        this.moduleStore = moduleStore;
    }

    /**
     * Casts without a type check, so callers must pass a MixedProductGroupEntity; only groups of
     * one or two products are examined, and any other size returns false.
     */
    public boolean hasReviewInGroup(CommonListEntity commonListEntity) {
        MixedProductGroupEntity testEtity = (MixedProductGroupEntity) commonListEntity;
        int listSize = CollectionUtil.size(testEtity.getProductEntities());
        if (listSize == 1) {
            CommonListEntity listItemEntity = testEtity.getProductEntities().get(0);
            return hasReview(listItemEntity);
        } else if (CollectionUtil.size(testEtity.getProductEntities()) == 2) {
            CommonListEntity listItemEntity = testEtity.getProductEntities().get(0);
            CommonListEntity listItemEntity2 = testEtity.getProductEntities().get(1);
            return hasReview(listItemEntity) || hasReview(listItemEntity2);
        }
        return false;
    }

    public void bindClickListeners(final ViewInnerItemListener.ClickListener clickListener, final CommonListEntity entity,
                                   final int i, final Lazy<ListItemEntityNavigator> listItemEntityNavigator) {
        // Slot 0 is the left cell and slot 1 the right, matching the product index used inside the
        // click handler.
        final GridItemView[] views = new GridItemView[]{leftItem, rightItem};

        for (int j = 0; j < 2; j++) {
            final int index = j;
            views[j].setViewInnerItemClickListener(clickListener);
            ClickHookDispatcher.setOnClickListener(views[j], new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (entity instanceof MixedProductGroupEntity) {
                        if (clickListener != null) {
                            // Tags the clicked view with a 1-based ordinal across rows of two: row
                            // i = 0 gives 1 and 2, and row i = 2 gives 5 and 6.
                            view.setTag(index == 0 ? ((i + 1) * 2) - 1 : ((i + 1) * 2));
                            clickListener.onInnerItemClick(((MixedProductGroupEntity) entity).getProductEntities().get(index), view);
                        }
                    }

                    // Landing runs after the inner click callback and only for ListItemEntity
                    // products; the lazy navigator is resolved only when a click happens.
                    if (entity instanceof MixedProductGroupEntity) {
                        final CommonListEntity commonListEntity = ((MixedProductGroupEntity) entity).getProductEntities().get(index);
                        if (commonListEntity instanceof ListItemEntity) {
                            final ListItemEntityNavigator listItemNavigator = listItemEntityNavigator.getValue();
                            if (listItemNavigator != null) {
                                listItemNavigator.landing((ListItemEntity) commonListEntity, view);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * A product counts as reviewed when its DisplayItemData has a non-empty message
     * (ProductVitaminEntity) or its rating count is non-zero (VfpEntity); any other type counts as
     * not reviewed.
     */
    private boolean hasReview(CommonListEntity listItemEntity) {
        if (listItemEntity instanceof ProductVitaminEntity) {
            ProductVitaminEntity productEntity = (ProductVitaminEntity) listItemEntity;
            DisplayItemData instance = new DisplayItemData(productEntity);
            if (StringUtil.isNotEmpty(instance.getMessage())) {
                return true;
            }
        } else if (listItemEntity instanceof VfpEntity) {
            VfpEntity vfpEntity = (VfpEntity) listItemEntity;
            int ratingCount = vfpEntity.getRatingCount();
            if (ratingCount != 0) {
                return true;
            }
        }
        return false;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    @Nullable
    public View getFirstItem() {
        return leftItem;
    }

    @Nullable
    public View getSecondItem() {
        return rightItem;
    }

    /**
     * Does nothing unless the entity is a MixedProductGroupEntity; i is the row number from which
     * each cell's position is derived.
     */
    public void bindItems(CommonListEntity entity, final int i, ViewMode viewMode, Chronometer chronometer) {

        if (entity instanceof MixedProductGroupEntity) {
            boolean isHeightExpand = false;
            for (int index = 0; index < 2; index++) {
                final GridItemView tempItem = index == 0 ? leftItem : rightItem;

                List<CommonListEntity> productEntities =
                        ((MixedProductGroupEntity) entity).getProductEntities();
                final CommonListEntity item = (CollectionUtil.size(productEntities)) > index
                        ? productEntities.get(index) : null;

                // A missing product leaves its cell INVISIBLE rather than GONE, so the empty slot
                // still takes up its space.
                if (CollectionUtil.size(productEntities) > index) {
                    tempItem.setVisibility(View.VISIBLE);
                    ClickHookDispatcher.setOnLongClickListener(tempItem, new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(final View v) {
                            if (longClickListener != null && item instanceof ListItemEntity) {
                                longClickListener.onInnerItemLongClick((ListItemEntity) item);
                                return true;
                            }
                            return false;
                        }
                    });
                } else {
                    tempItem.setVisibility(View.INVISIBLE);
                    continue;
                }

                // Equals 2i + 1 + index, the same 1-based numbering as the click tags: row 3 gives
                // 7 and 8.
                int position = (i + 1) + i + index;

                // If either product in the group has a review, every shown product in it gets the
                // flag, not only the one with the review.
                if (hasReviewInGroup(entity)) {
                    if (item instanceof ProductVitaminEntity) {
                        ((ProductVitaminEntity) item).setItemProductReview(true);
                    } else if (item instanceof VfpEntity) {
                        ((VfpEntity) item).setItemProductReview(true);
                    }
                }

                final ResourceAdapter resourceAdapter = new ResourceAdapter(item);

                // Only the left cell's divider settings are applied; otherwise, and always for the
                // right cell, setLineVisibility may hide both lines, so the right cell can undo
                // what the left one set.
                if (index == 0 && resourceAdapter.getDivider() != null) {
                    applyDividers(resourceAdapter.getDivider());
                } else {
                    setLineVisibility(item);
                }

                tempItem.bindScopedModuleStore(moduleStore);
                // Binds the same object as item, since missing slots were already skipped above.
                tempItem.bindEntity(productEntities.get(index), position, viewMode, chronometer);

                // Once any cell reports isAlignGridBottom, the flag stays true for the rest of the
                // loop.
                if (!isHeightExpand) {
                    isHeightExpand = tempItem.isAlignGridBottom();
                }
            }

            if (isHeightExpand) {
                for (int index = 0; index < 2; index++) {
                    final View tempItem = index == 0 ? leftItem : rightItem;
                    if (tempItem == null || tempItem.getLayoutParams() == null) {
                        continue;
                    }
                    // Both cells get MATCH_PARENT height, including one whose own flag was false;
                    // setLayoutParams is called so the change is laid out.
                    tempItem.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tempItem.setLayoutParams(tempItem.getLayoutParams());
                }
            }
        }
    }

    public void setBottomBaselineVisibility(boolean isVisible) {
        if (bottomBaseline != null) {
            bottomBaseline.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setDividerLineVisibility(boolean isVisible) {
        if (dividerLine != null) {
            dividerLine.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * first Item 의 오른쪽에 표시됨.
     */
    private void applyDividers(DividerVO dividerDto) {
        // NONE hides the right divider; SMALL picks the small style and any other value the medium
        // one, whose weight becomes the line's width.
        if (dividerDto.getRight() == DividerType.NONE) {
            setDividerLineVisibility(false);
        } else {
            final Divider divider = Divider.create(getContext(),
                    dividerDto.getRight() == DividerType.SMALL ? Divider.Style.HORIZONTAL_SMALL
                            : Divider.Style.HORIZONTAL_MEDIUM);
            dividerLine.getLayoutParams().width =
                    divider.getDividerWeight();
            dividerLine.setBackgroundColor(divider.getDividerColor());
            setDividerLineVisibility(true);
        }

        // Same choice for the bottom baseline, where the divider weight sets its height instead.
        if (dividerDto.getBottom() == DividerType.NONE) {
            setBottomBaselineVisibility(false);
        } else {
            final Divider divider = Divider.create(getContext(),
                    dividerDto.getBottom() == DividerType.SMALL ? Divider.Style.HORIZONTAL_SMALL
                            : Divider.Style.HORIZONTAL_MEDIUM);
            bottomBaseline.getLayoutParams().height =
                    divider.getDividerWeight();
            bottomBaseline.setBackgroundColor(divider.getDividerColor());
            setBottomBaselineVisibility(true);
        }
    }

    public void setLongClickEvent(ViewInnerItemListener.LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Only ever hides: for a DOUBLE_GRID_WIDE inner type or a hidden-divider flag it removes both
     * lines and makes the background transparent, and it never shows them again.
     */
    private void setLineVisibility(CommonListEntity entity) {
        final ResourceAdapter adapter = new ResourceAdapter(entity);
        CommonViewType commonViewType =
                CommonViewType.findCommonViewType(adapter.getGroupInnerViewType());

        if (commonViewType == CommonViewType.DOUBLE_GRID_WIDE || adapter.isHiddenDivider()) {
            // 그리드 기본 구분선 삭제
            setDividerLineVisibility(false);
            setBottomBaselineVisibility(false);
            setBackgroundColor(WidgetUtil.getColorCompat(getResources(), android.R.color.transparent));
        }

    }

    /**
     * Without a style the content layout's padding is reset to zero; nothing happens when the
     * content layout is missing.
     */
    public void setStyle(@Nullable StyleVO styleVO) {
        if (styleVO != null && contentLayout != null) {
            WidgetUtil.applyStyleSpacingOrMargin(contentLayout, styleVO, true);
        } else {
            if (contentLayout != null) {
                contentLayout.setPadding(0, 0, 0, 0);
            }
        }
    }
}
