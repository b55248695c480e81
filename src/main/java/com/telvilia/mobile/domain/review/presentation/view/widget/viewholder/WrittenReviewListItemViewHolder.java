/*
 * Binds one written review to a list row: the product image and name, the review body, and a more
 * menu. bind fills the views that initViews looked up, then attaches click handlers that capture
 * the current WrittenReviewVO, so each rebind replaces the handlers of the row's previous item.
 * Product taps become a ReviewContentVO, and the two menu entries map to the modify and delete
 * callbacks. All three reach the host only through listListener, and only when it implements
 * OnReviewListItemClickListener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.menu.IMenuItem;
import com.telvilia.mobile.design.menu.MenuItem;
import com.telvilia.mobile.design.presentation.view.menu.MenuPopup;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.dto.WrittenReviewVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.WrittenReviewContentView;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListListener;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WrittenReviewListItemViewHolder extends ReviewViewHolder {
    ViewGroup productLayout;
    ImageView productImage;
    TextView productText;
    WrittenReviewContentView reviewProduct;
    ViewGroup moreMenuLayout;
    Button moreMenuButton;

    WrittenReviewListItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View itemView) {
        // The layout and the more-menu views are both looked up because bind attaches listeners to
        // each of them. These ids come from the review module's R, not the common R imported
        // above.
        productLayout = (ViewGroup) itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_layout);
        productImage = (ImageView) itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        productText = (TextView) itemView.findViewById(com.telvilia.mobile.domain.review.R.id.product_text);
        reviewProduct = (WrittenReviewContentView) itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_product);
        moreMenuLayout = (ViewGroup) itemView.findViewById(com.telvilia.mobile.domain.review.R.id.more_menu_layout);
        moreMenuButton = (Button) itemView.findViewById(com.telvilia.mobile.domain.review.R.id.more_menu);

        // The ripple background gives the product area touch feedback, since bind makes it
        // clickable.
        productLayout.setBackgroundResource(com.telvilia.mobile.design.R.drawable.dc_btn_text_white_ripple);
    }

    @Override
    public void setActivityType(ReviewActivityType activityType) {
        this.activityType = activityType;
    }

    @Override
    public void bind(Object object) {
        // Objects of any other type are ignored, so the row keeps whatever it was last bound to.
        if(object instanceof WrittenReviewVO) {
            final WrittenReviewVO vo = (WrittenReviewVO) object;

            // An empty path skips loading, so productImage keeps its current drawable. The same
            // path serves as both the full image and the thumbnail, and the latency wrapper tracks
            // the load without a page.
            if (StringUtil.isNotEmpty(vo.getItemImagePath())) {
                ImageLoader.requesterFromContext(getContext())
                        .load(vo.getItemImagePath())
                        .thumbnailUrl(vo.getItemImagePath())
                        .dontTransform()
                        .into(productImage, LatencyManager.create().wrapListenerWithoutPage(vo.getItemImagePath(), productImage));
            }

            productText.setText(vo.getItemName());

            // Without a product review the body is set to GONE rather than left showing stale
            // content, so the row collapses around it.
            if (vo.getProductReview() != null) {
                reviewProduct.bindReview(vo.getProductReview());
                reviewProduct.setVisibility(View.VISIBLE);
            } else {
                reviewProduct.setVisibility(View.GONE);
            }

            // Listeners are reassigned on every bind so that each lambda captures this row's
            // current vo. The layout and the button open the same menu.
            ClickHookDispatcher.setOnClickListener(productLayout, v -> notifyProductItemClick(vo, v));
            ClickHookDispatcher.setOnClickListener(moreMenuLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMoreMenu(vo);
                }
            });
            ClickHookDispatcher.setOnClickListener(moreMenuButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMoreMenu(vo);
                }
            });
        }
    }

    private void openMoreMenu(WrittenReviewVO vo) {
        showMoreMenu(vo);
    }

    private void showMoreMenu(WrittenReviewVO vo) {
        // Order matters here: index 0 is edit and index 1 is delete, matching the positions the
        // switch below dispatches on.
        final List menuItems = new ArrayList();
        MenuItem menuItem = new MenuItem();

        menuItem.setLabel(getResources().getString(R.string.description_edit));
        menuItems.add(menuItem);

        menuItem = new MenuItem();
        menuItem.setLabel(getResources().getString(R.string.description_delete));
        menuItems.add(menuItem);

        MenuPopup.create(getContext())
                .withItems(menuItems)
                .setOnItemClickListener(new MenuPopup.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, IMenuItem item) {
                        // Positions other than 0 and 1 do nothing. Either callback is dropped when
                        // listListener does not implement OnReviewListItemClickListener.
                        switch (position) {
                            case 0:
                                if(listListener instanceof OnReviewListItemClickListener) {
                                    ((OnReviewListItemClickListener)listListener).onModifyClick(vo);
                                }
                                break;

                            case 1:
                                if(listListener instanceof OnReviewListItemClickListener) {
                                    ((OnReviewListItemClickListener)listListener).onDeleteClick(vo);
                                }
                                break;
                        }
                    }
                })
                .show(moreMenuLayout);
    }

    /**
     * Copies only the product, vendor item and item ids into a new ReviewContentVO, which is all
     * the product click callback receives besides the view.
     */
    private ReviewContentVO createContentVo(WrittenReviewVO vo) {
        ReviewContentVO contentVO = new ReviewContentVO();

        contentVO.setProductId(vo.getProductId());
        contentVO.setVendorItemId(vo.getVendorItemId());
        contentVO.setItemId(vo.getItemId());

        return contentVO;
    }

    /**
     * The content VO is built only when a listener of the right type is present; otherwise the tap
     * does nothing.
     */
    private void notifyProductItemClick(WrittenReviewVO vo, View v) {
        if(listListener instanceof OnReviewListItemClickListener) {
            ReviewContentVO contentVO = createContentVo(vo);

            ((OnReviewListItemClickListener)listListener).onProductItemClick(contentVO, v);
        }
    }

    /**
     * The contract a host implements to receive row actions: a product tap delivers the ids and
     * the tapped view, and an edit or delete choice from the menu delivers the full VO.
     */
    public interface OnReviewListItemClickListener extends ReviewListListener {
        void onProductItemClick(ReviewContentVO reviewContentVO, @NonNull View view);
        void onModifyClick(WrittenReviewVO vo);
        void onDeleteClick(WrittenReviewVO vo);
    }
}
