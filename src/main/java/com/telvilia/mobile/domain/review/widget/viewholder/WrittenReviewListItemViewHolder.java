/*
 * Displays one review that has already been written, as a single list row: the product image and
 * name, the review content when there is any, and a more-menu offering edit and delete. bindViews
 * must run first so the annotated fields are filled. bindData then fills those fields for each row
 * and installs click handlers that capture that row's WrittenReviewVO. Clicks reach the outside
 * only through the inherited listener, and only when that listener implements
 * OnReviewListItemClickListener; otherwise they are dropped without effect.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.menu.IMenuItem;
import com.telvilia.mobile.design.menu.MenuItem;
import com.telvilia.mobile.design.menu.MenuPopup;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.ReviewListListener;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewVO;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.WrittenReviewContentView;

import java.util.ArrayList;
import java.util.List;

public class WrittenReviewListItemViewHolder extends ReviewViewHolder {

    @BindView(R2.id.product_layout) ViewGroup productLayout;
    @BindView(R2.id.product_image) ImageView productImage;
    @BindView(R2.id.product_text) TextView productNameTxt;
    @BindView(R2.id.review_product) WrittenReviewContentView productReview;

    @BindView(R2.id.more_menu_layout) ViewGroup moreMenuLayout;
    @BindView(R2.id.more_menu) Button moreMenuView;

    /**
     * Callbacks a host implements to receive product, edit and delete events. A listener of any
     * other ReviewListListener type receives none of them.
     */
    public interface OnReviewListItemClickListener extends ReviewListListener {
        void onProductClick(ReviewContentVO reviewContentVO, @NonNull View view);
        void onEditClick(WrittenReviewVO writtenReviewVO);
        void onDeleteClick(WrittenReviewVO writtenReviewVO);
    }

    WrittenReviewListItemViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindViews(View view) {
        // Fills the BindView fields from view. The background call below relies on productLayout
        // already being set, so the two steps must stay in this order.
        ButterKnife.bind(this, view);

        productLayout.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_text_white_ripple);
    }

    @Override
    public void setActivityType(ReviewActivityType activityType) {
        this.activityType = activityType;
    }

    @Override
    public void bindData(Object rowData) {
        // Rows of any other type are ignored. The image, text and click handlers from the holder's
        // previous binding stay in place.
        if (rowData instanceof WrittenReviewVO) {
            final WrittenReviewVO review = (WrittenReviewVO) rowData;

            ImageUtil.loadImage(getContext(), review.getItemImagePath(), productImage);
            productNameTxt.setText(review.getItemName());

            // When there is no review the content view is hidden rather than rebound, so a
            // recycled row cannot show an earlier row's review.
            if (review.getProductReview() != null) {
                productReview.bindData(review.getProductReview());
                productReview.setVisibility(View.VISIBLE);

            } else {
                productReview.setVisibility(View.GONE);
            }

            // Handlers are installed again on every bind so they capture the current row's review,
            // not one from an earlier use of this recycled holder.
            productLayout.setOnClickListener(v -> onContentClick(review, v));
            // The layout and the button open the same menu, so a tap on either area behaves the
            // same.
            moreMenuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreMenu(review);
                }
            });

            moreMenuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMoreMenu(review);
                }
            });
        }
    }

    @NonNull
    private ReviewContentVO buildContent(WrittenReviewVO rowData) {
        ReviewContentVO contentVO = new ReviewContentVO();
        contentVO.setProductId(rowData.getProductId());
        contentVO.setVendorItemId(rowData.getVendorItemId());
        contentVO.setItemId(rowData.getItemId());
        return contentVO;
    }

    private void onContentClick(WrittenReviewVO rowData, View view) {
        if (listener instanceof OnReviewListItemClickListener) {
            ReviewContentVO contentVO = buildContent(rowData);
            ((OnReviewListItemClickListener) listener).onProductClick(contentVO, view);
        }
    }

    /**
     * Builds a fresh two-entry menu on every tap. The order of the adds defines the positions
     * handled below: edit is at 0 and delete is at 1.
     */
    private void showMoreMenu(final WrittenReviewVO writtenReviewVO) {
        final List<IMenuItem> menuItems = new ArrayList<>();

        MenuItem modifyMenu = new MenuItem();
        modifyMenu.setTitle(getResources2().getString(R.string.description_edit));
        menuItems.add(modifyMenu);

        MenuItem deleteMenu = new MenuItem();
        deleteMenu.setTitle(getResources2().getString(R.string.description_delete));
        menuItems.add(deleteMenu);

        MenuPopup.create(getContext())
                .setItems(menuItems)
                .setOnItemClickListener(new MenuPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, IMenuItem item) {
                        // Dispatch is by position, not by item. Inserting or reordering menu
                        // entries therefore means these cases must change to match, and any other
                        // position does nothing.
                        switch (position) {
                            case 0:
                                if (listener instanceof OnReviewListItemClickListener) {
                                    ((OnReviewListItemClickListener) listener).onEditClick(writtenReviewVO);
                                }
                                break;
                            case 1:
                                if (listener instanceof OnReviewListItemClickListener) {
                                    ((OnReviewListItemClickListener) listener).onDeleteClick(writtenReviewVO);
                                }
                                break;
                        }
                    }
                }).showAt(moreMenuLayout);
    }
}
