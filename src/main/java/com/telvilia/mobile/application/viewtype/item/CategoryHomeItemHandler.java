/*
 * Binds product cards in a horizontal category-home list. Each bind takes the product and resource
 * from the entity at that position and hides every optional view. It then re-shows what the price,
 * rating, rank and sale-badge steps need, loads the square thumbnail, and sets a click that opens
 * a detail screen. The viewHolder field is reassigned at the start of each onBindViewHolder, and
 * the private bind helpers write through it, so they work only after that assignment. dataType
 * decides whether a rank number, a rocket badge or neither appears.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SaleStateBadgeType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.item.ItemViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Locale;

public class CategoryHomeItemHandler implements ViewHolderHandler {
    private ItemViewHolder viewHolder;
    private Context context;
    private List<CommonListEntity> entities;
    private HorizontalItemType.DataType dataType;
    public CategoryHomeItemHandler(Context context, List<CommonListEntity> entities, HorizontalItemType.DataType dataType) {
        this.context = context;
        this.entities = entities;
        this.dataType = dataType;
    }

    /**
     * Title and discount rate go through setTextWithVisibility, while the two price texts are only
     * given text. Both prices use the pattern "#,###원"; vitamin products get a trailing "~" on
     * both.
     */
    private void bindPrice(@NonNull ProductVO product) {
        WidgetUtil.setTextWithVisibility(viewHolder.titleText, product.getTitle());
        // "%%" is a literal percent sign, so a rate of 15 becomes "15%". Locale.US keeps the
        // digits ASCII.
        WidgetUtil.setTextWithVisibility(viewHolder.discountRateText, String.format(Locale.US, "%d%%", product.getDiscountRate()));
        // OR-ing in the strike-through flag keeps the existing paint flags. Repeating it on a
        // reused holder changes nothing.
        viewHolder.originalPriceText.setPaintFlags(viewHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.originalPriceText.setText(NumberUtil.format(product.getOriginalPrice(), product.isVitaminProuct() ? "#,###원~" : "#,###원"));
        viewHolder.salesPriceText.setText(NumberUtil.format(product.getSalesPrice(), !product.isVitaminProuct() ? "#,###원" : "#,###원~"));
    }

    /**
     * With no rating object, both rating views stay hidden from the reset step. An average of zero
     * or below hides the stars, but the count text is still set.
     */
    private void bindRating(@NonNull ProductVO product) {
        if (product.getRating() != null) {
            if (product.getRating().getRatingAverage() > 0d) {
                viewHolder.ratingStarView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP)
                        .setRating(product.getRating().getRatingAverage())
                        .render();
                viewHolder.ratingStarView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ratingStarView.setVisibility(View.GONE);
            }
            WidgetUtil.setTextWithVisibility(viewHolder.ratingCountText, product.getRatingCountText());
        }
    }

    /**
     * Vitamin entities open through SdpRemoteIntentBuilder, passing the clicked view and a
     * category_home source type. Any other entity opens by product id only.
     */
    private void openDetail(CommonListEntity entity, ProductVO product, View view) {
        if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity vitaminEntity = (ProductVitaminEntity) entity;
            SdpRemoteIntentBuilder.fromEntity(vitaminEntity).sourceType("category_home").clickedView(view).start(context);
        } else {
            CoupangDetailRemoteIntentBuilder.create().productId(product.getId()).start(context);
        }
    }

    /**
     * 모든 뷰 요소들을 숨김 처리한다. 필요한 요소는 이후 바인딩 단계에서 다시 표시한다.
     * @param viewHolderParam ViewHolder
     */
    private void hideAllBadges(@NonNull ItemViewHolder viewHolderParam) {
        // Holders are recycled, so without this reset a view shown for one product would stay
        // visible for the next.
        viewHolderParam.rocketBadge.setVisibility(View.GONE);
        viewHolderParam.titleText.setVisibility(View.GONE);
        viewHolderParam.salesPriceText.setVisibility(View.GONE);
        viewHolderParam.priceInfoView.setVisibility(View.GONE);
        viewHolderParam.saleStatusBadge.setVisibility(View.GONE);
        viewHolderParam.rankText.setVisibility(View.GONE);
        viewHolderParam.labelView.setVisibility(View.GONE);
        viewHolderParam.discountRateText.setVisibility(View.GONE);
        viewHolderParam.originalPriceText.setVisibility(View.GONE);
        viewHolderParam.deliveryInfoView.setVisibility(View.GONE);
        viewHolderParam.ratingStarView.setVisibility(View.GONE);
        viewHolderParam.ratingCountText.setVisibility(View.GONE);
        viewHolderParam.bottomInfoView.setVisibility(View.GONE);
    }

    /**
     * Uses the list position, so the rank is 1-based: position 0 shows "1". A null dataType would
     * throw NullPointerException at the switch.
     */
    private void bindRank(int position) {
        switch (dataType) {
            case BEST_PRODUCT:
                viewHolder.rankText.setVisibility(View.VISIBLE);
                viewHolder.rocketBadge.setVisibility(View.GONE);
                viewHolder.rankText.setText(String.valueOf(position + 1));
                break;
            case ROCKET_DELIVERY:
                viewHolder.rocketBadge.setVisibility(View.VISIBLE);
                viewHolder.rankText.setVisibility(View.GONE);
                break;
            default:
                viewHolder.rankText.setVisibility(View.GONE);
                viewHolder.rocketBadge.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Hides the badge first, so a null badge leaves it hidden. SALE_END and SOLD_OUT use the
     * sold-out drawable, centred. CLOSE_TO_SOLD_OUT and TODAY_CLOSE use the time drawable,
     * left-aligned, and keep the zero padding from the common setup above. Any other type ends
     * hidden.
     */
    private void bindSaleBadge(Context context, ImageVO saleBadge) {
        viewHolder.saleStatusBadge.setVisibility(View.GONE);
        if (saleBadge == null) return;

        SaleStateBadgeType badgeType = SaleStateBadgeType.getSaleStateBadgeType(saleBadge.getId());
        viewHolder.saleStatusBadge.setBackgroundResource(R.drawable.badge_plp_soldout);
        viewHolder.saleStatusBadge.setText(saleBadge.getText());
        viewHolder.saleStatusBadge.setTextAppearance(context, com.telvilia.mobile.application.R.style.badge_plp_sale_text);
        viewHolder.saleStatusBadge.setGravity(Gravity.CENTER);
        viewHolder.saleStatusBadge.setPadding(0, 0, 0, 0);
        viewHolder.saleStatusBadge.setVisibility(View.VISIBLE);


        if (badgeType == SaleStateBadgeType.SALE_END) {
            viewHolder.saleStatusBadge.setBackgroundResource(R.drawable.badge_plp_soldout);
            viewHolder.saleStatusBadge.setText(saleBadge.getText());
            viewHolder.saleStatusBadge.setTextAppearance(context, com.telvilia.mobile.application.R.style.badge_plp_sale_text);
            viewHolder.saleStatusBadge.setGravity(Gravity.CENTER);
            viewHolder.saleStatusBadge.setPadding(0, 0, 0, 0);
            viewHolder.saleStatusBadge.setVisibility(View.VISIBLE);
        } else if (badgeType == SaleStateBadgeType.SOLD_OUT) {
            viewHolder.saleStatusBadge.setBackgroundResource(R.drawable.badge_plp_soldout);
            viewHolder.saleStatusBadge.setText(saleBadge.getText());
            viewHolder.saleStatusBadge.setTextAppearance(context, com.telvilia.mobile.application.R.style.badge_plp_sale_text);
            viewHolder.saleStatusBadge.setGravity(Gravity.CENTER);
            viewHolder.saleStatusBadge.setPadding(0, 0, 0, 0);
            viewHolder.saleStatusBadge.setVisibility(View.VISIBLE);
        } else if (badgeType == SaleStateBadgeType.CLOSE_TO_SOLD_OUT) {
            viewHolder.saleStatusBadge.setBackgroundResource(R.drawable.badge_plp_time);
            viewHolder.saleStatusBadge.setText(saleBadge.getText());
            viewHolder.saleStatusBadge.setTextAppearance(context, com.telvilia.mobile.application.R.style.badge_plp_sale_text);
            viewHolder.saleStatusBadge.setGravity(Gravity.LEFT);
            viewHolder.saleStatusBadge.setVisibility(View.VISIBLE);
        } else if (badgeType == SaleStateBadgeType.TODAY_CLOSE) {
            viewHolder.saleStatusBadge.setBackgroundResource(R.drawable.badge_plp_time);
            viewHolder.saleStatusBadge.setText(saleBadge.getText());
            viewHolder.saleStatusBadge.setTextAppearance(context, com.telvilia.mobile.application.R.style.badge_plp_sale_text);
            viewHolder.saleStatusBadge.setGravity(Gravity.LEFT);
            viewHolder.saleStatusBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.saleStatusBadge.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must be within entities. The resource and its badge map are dereferenced
        // without checks. A missing SALESTATUS entry yields null from the map, and bindSaleBadge
        // treats that as no badge.
        CommonListEntity entity = entities.get(position);
        ProductVO product = ListItemEntityUtil.getProduct(entity);
        ResourceVO resource = ListItemEntityUtil.getResource(entity);

        viewHolder = ((ItemViewHolder) holder);
        // Must run before the bind steps, which only re-show views; calling it after them would
        // hide what they just set.
        hideAllBadges(viewHolder);
        bindPrice(product);
        bindRating(product);
        bindRank(position);
        bindSaleBadge(context, resource.getBadgeMap().get(BadgeType.SALESTATUS));

        String image = resource.getThumbnailSquare();
        // The placeholder drawable shows until the square thumbnail loads.
        ImageLoader.getInstance().load(image).placeholder(com.telvilia.mobile.application.R.drawable.list_loadingimage_hc).into(viewHolder.productImage);

        // The lambda captures this bind's entity and product, so a click opens whichever item was
        // last bound to this holder.
        viewHolder.rootLayout.setOnClickListener(view -> {
            openDetail(entity, product, view);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself. viewType is unused,
        // so every item uses the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.application.R.layout.item_horizontal_item_view, parent, false);
        return new ItemViewHolder(view);
    }
}
