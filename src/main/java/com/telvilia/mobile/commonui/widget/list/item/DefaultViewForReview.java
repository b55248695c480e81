/*
 * Shows one product as a compact row with an image, title, price, star rating and a sample text,
 * and opens the product page when tapped. Each constructor inflates the layout into this view and
 * caches its children. bindWithMode then wraps the entity in a DisplayItemData and fills every
 * child from it. A listener set through setViewInnerItemClickListener takes over tap handling;
 * without one, the row starts navigation and logs the click itself.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IDefaultViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class DefaultViewForReview extends ConstraintLayout implements IDefaultViewHolder<ListItemEntity> {
    private ImageView itemImage;
    private TextView info_title;
    private TextView item_price;
    private TextView item_review_sampler;
    private LinearLayout layout_rating;
    private RatingStarView rating_star_view;
    private TextView rating_count;
    /**
     * Optional; it is read when the tap happens rather than at bind time, so a listener set after
     * bindWithMode still redirects taps.
     */
    private ViewInnerItemListener.ClickListener innerItemClickListener;

    /**
     * Wraps the global dispatcher module key; get() is only called from the click handler below.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    @SuppressWarnings("unused")
    public DefaultViewForReview(final Context context) {
        super(context);
        initViews();
    }

    @SuppressWarnings("unused")
    public DefaultViewForReview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @SuppressWarnings("unused")
    public DefaultViewForReview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout to this view, so v is this view
        // and the lookups below search its new children; all three constructors go through here.
        final View v = inflate(getContext(), R.layout.item_default_product_review_focus, this);
        itemImage = v.findViewById(R.id.item_image);
        info_title = v.findViewById(R.id.info_title);
        item_price = v.findViewById(R.id.item_price);
        rating_star_view = v.findViewById(R.id.rating_star_view);
        rating_count = v.findViewById(R.id.rating_count);
        item_review_sampler = v.findViewById(R.id.item_review_sampler);
        layout_rating = v.findViewById(R.id.layout_rating);
    }

    /**
     * Left empty, so position, category and list arguments have no effect on this row; all of its
     * content comes from bindWithMode.
     */
    @Override
    public void bindList(final ListItemEntity listItemData, final ListItemEntity additionalItemData, final int position, final String categoryType, final List<ListItemEntity> list) {
        // 이 템플릿을 사용하지 않음
    }


    @Override
    public void bindWithMode(final ListItemEntity entity, final ViewMode viewMode) {
        // viewMode is not read. Both wrappers are built once per bind and captured by the click
        // listener; each bind replaces the listener, so a tap always acts on the entity bound
        // last.
        final ProductAdapter productAdapter = new ProductAdapter(entity);
        final DisplayItemData displayItemData = new DisplayItemData(entity);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered inner listener takes over completely: in that case no navigation
                // starts and no click is logged.
                if (innerItemClickListener != null) {
                    innerItemClickListener.onInnerItemClick(entity, v);
                } else {
                    // Vitamin entities open the detail screen with the entity itself, the clicked
                    // view and a fixed source string; any other entity opens it by the id that
                    // ProductAdapter extracts.
                    if (entity instanceof ProductVitaminEntity) {
                        globalDispatcherLazy.get().startProductDetail(v.getContext(), (ProductVitaminEntity) entity, v, "review");
                    } else {
                        globalDispatcherLazy.get().startProductDetailById(v.getContext(), productAdapter.getId());
                    }
                    // Logged only on the fallback path, after navigation has been started.
                    ComponentLogFacade.logClick(displayItemData.getLoggingVO());
                }
            }
        });

        setTitle(displayItemData);
        setPrice(displayItemData);
        setReviewSimpleInfo(displayItemData);
        setReviewContentSampler(displayItemData);
        loadImage(displayItemData);
    }

    private void setTitle(DisplayItemData displayItemData) {
        info_title.setText(displayItemData.getTitle());
    }

    private void setPrice(DisplayItemData displayItemData) {
        item_price.setText(buildPriceText(displayItemData.getSalePrice(), displayItemData.getSalePriceUnit()));
    }

    /**
     * The color is read from a color resource as a string and shared by both parts. The two parts
     * differ only in the flag and size arguments: true and 18 for the price, false and 14 for the
     * unit. The result is one styled CharSequence with the price followed by its unit.
     */
    private CharSequence buildPriceText(String price, String priceUnit) {
        final String blackColor = getContext().getString(com.telvilia.mobile.design.R.color.primary_black_text_02);
        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
        spannableBuilder.append(price, blackColor, true, 18);
        spannableBuilder.append(priceUnit, blackColor, false, 14);
        return spannableBuilder.build();
    }

    private void setReviewSimpleInfo(DisplayItemData displayItemData) {
        final String rating = displayItemData.getRatingCount();
        // The rating block is made visible only when the count text is non-empty. The count is
        // shown as given, and the average sets the star fill.
        if (StringUtil.isNotEmpty(rating)) {
            layout_rating.setVisibility(View.VISIBLE);
            double ratingDouble = displayItemData.getRatingAverage();
            rating_star_view.setFill(ratingDouble).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            rating_count.setText(rating);
        }

    }

    private void setReviewContentSampler(DisplayItemData displayItemData) {
        item_review_sampler.setText(displayItemData.getReviewContentSampler());
    }

    private void loadImage(DisplayItemData displayItemData) {
        // The image URL and the loading drawable are passed together, so the image slot shows that
        // drawable until the URL loads.
        ImageLoader.getInstance().load(displayItemData.getImageUrl(), itemImage, R.drawable.list_loadingimage);
    }

    @Override
    public void setViewInnerItemClickListener(final ViewInnerItemListener.ClickListener clickListener) {
        innerItemClickListener = clickListener;
    }
}
