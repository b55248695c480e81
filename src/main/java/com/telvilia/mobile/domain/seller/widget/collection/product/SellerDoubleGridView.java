/*
 * Shows two product cells side by side for one MixedProductGroupEntity row. The layout is inflated
 * and its fields bound in the constructor. After that, bind hands the group's first and second
 * products to the left and right SellerGridItemView, and setItemClickListener makes each cell
 * forward clicks for the product at its own index. If either product in the group has ratings, the
 * supported product types are flagged for review display before binding.
 */
package com.telvilia.mobile.domain.seller.widget.collection.product;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.VfpEntityVo;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.widget.list.SellerViewInnerItemListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SellerDoubleGridView extends ConstraintLayout {

    @BindView(R.id.layout)
    LinearLayout layout_2;
    @BindView(R.id.left_deal)
    SellerGridItemView firstItem;
    @BindView(R.id.right_deal)
    SellerGridItemView secondItem;

    public SellerDoubleGridView(Context context) {
        super(context);
        init();
    }

    public SellerDoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        SellerDoubleGridView.inflate(getContext(), R.layout.item_seller_double_grid_layout, this);
        ButterKnife.bind(this, this);
    }

    public void bind(ListItemEntity entity, int position, ViewMode viewMode) {
        // Any other entity type is ignored, leaving both cells as they were.
        if(entity instanceof MixedProductGroupEntity) {
            for(int i = 0; i < 2; i++) {
                SellerGridItemView itemView = (i == 0) ? firstItem : secondItem;
                List<ListItemEntity> productEntities = ((MixedProductGroupEntity)entity).getProductEntities();

                // A missing product hides its cell with INVISIBLE rather than GONE, so the empty
                // cell still occupies its space.
                if(CollectionUtil.size(productEntities) >= i + 1) {
                    ListItemEntity productEntity = productEntities.get(i);
                    itemView.setVisibility(View.VISIBLE);
                    // Equals 2 * position + 1 + i; for row position 3, the cells get 7 and 8.
                    int itemPosition = position + 1 + position + i;
                    // When any product in the group is rated, each ProductVitaminEntity or
                    // VfpEntityVo in it is marked with setItemProductReview(true) before binding.
                    if(hasRatedItem(entity)) {
                        if(productEntity instanceof ProductVitaminEntity) {
                            ((ProductVitaminEntity) productEntity).setItemProductReview(true);
                        } else if(productEntity instanceof VfpEntityVo) {
                            ((VfpEntityVo) productEntity).setItemProductReview(true);
                        }
                    }
                    itemView.bindItem(productEntities.get(i), itemPosition, viewMode);
                } else {
                    itemView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public View getContentLayout() {
        return layout_2;
    }

    /**
     * Casts to MixedProductGroupEntity without checking, so callers must pass that type. Only
     * groups of one or two products are checked; any other size returns false.
     */
    public boolean hasRatedItem(ListItemEntity entity) {
        List<ListItemEntity> productEntities = ((MixedProductGroupEntity)entity).getProductEntities();

        if(CollectionUtil.size(productEntities) == 1) {
            return isRated(productEntities.get(0));
        } else if(CollectionUtil.size(productEntities) == 2) {
            boolean isleftRated = isRated(productEntities.get(0));
            boolean isRightRated = isRated(productEntities.get(1));
            return isleftRated || isRightRated;
        }

        return false;
    }

    /**
     * Rated means a non-empty rating count string for ProductVitaminEntity, or a non-zero count
     * for VfpEntityVo; any other type is never rated.
     */
    private boolean isRated(ListItemEntity entity) {
        if(entity instanceof ProductVitaminEntity) {
            DisplayItemData data = new DisplayItemData(entity);

            if(StringUtil.isNotEmpty(data.getRatingCount())) {
                return true;
            }
        } else if(entity instanceof VfpEntityVo) {
            return ((VfpEntityVo) entity).getRatingCount() != 0;
        }

        return false;
    }

    /**
     * Both cells get the inner listener for their buttons; the click on the cell itself is handled
     * here by index.
     */
    public void setItemClickListener(final SellerViewInnerItemListener listener, final ListItemEntity entity, final int position) {
        SellerGridItemView[] itemViews = new SellerGridItemView[2];
        itemViews[0] = firstItem;
        itemViews[1] = secondItem;

        for(int i = 0; i < itemViews.length; i++) {
            itemViews[i].setViewInnerItemClickListener(listener);

            final int viewIndex = i;

            itemViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!(entity instanceof MixedProductGroupEntity) || listener == null) {
                        return;
                    }

                    // The tag is the zero-based overall index, position * 2 plus the cell index.
                    // For position 3 it is 6 or 7, one less than the position bind gives the same
                    // cell.
                    v.setTag(viewIndex == 0 ? (position  * 2) : (position * 2) +1);
                    List<ListItemEntity> productEntities = ((MixedProductGroupEntity)entity).getProductEntities();

                    // The index check ignores a right-cell click when the group has one product.
                    // The event carries the cell's thumbnail view instead of the whole cell.
                    if(CollectionUtil.isValidIndex(productEntities, viewIndex)) {
                        View v2 = (v instanceof SellerGridItemView) ? ((SellerGridItemView)v).getHolderItem().thumbnailImage : v;
                        listener.onItemViewEvent(productEntities.get(viewIndex), v2);
                    }
                }
            });
        }
    }
}
