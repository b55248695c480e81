/*
 * Binds one product card per position in a horizontal category-home list, reading the entity from
 * the items list and its product and resource parts through ListItemEntityUtil. bindViewHolder
 * stores the holder in the itemHolder field, hides every optional view, and then the bind helpers
 * fill title, prices, rating, rank badge and sale-state badge from that shared field, so they may
 * only run after it is set. The thumbnail loads through an injected requester when one is
 * available, and a click routes to a product detail page or a travel detail page depending on the
 * entity type.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SaleStateBadgeType;
import com.telvilia.mobile.common.i18n.currency.ECommerceCurrencyBehaviorImpl;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.item.ItemViewHolder;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint;
import com.telvilia.mobile.i18n.currency.internal.CurrencyBehaviorImpl;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

public class CategoryHomeItemHandler implements ViewHolderHandler {
    /**
     * Source tag passed with each thumbnail load request.
     */
    public static final String SOURCE_HORIZONTAL_PROMO = "horizontal_promo";
    private Context context;
    private List items;
    private HorizontalItemType.DataType dataType;

    /**
     * Holder currently being bound; assigned at the start of bindViewHolder and read by every bind
     * helper, so it only refers to the right card during a bind call.
     */
    private ItemViewHolder itemHolder;
    /**
     * Optional source of an injected image requester; the three-argument constructor leaves it
     * null, which makes getImageLoadRequester2 use the default loader.
     */
    private Lazy imageLoaderLazy;

    public CategoryHomeItemHandler(Context context, List items, HorizontalItemType.DataType dataType) {
        this(context, items, dataType, null);
    }

    public CategoryHomeItemHandler(Context context, List items, HorizontalItemType.DataType dataType, Lazy imageLoaderLazy) {

        this.context = context;
        this.items = items;
        this.dataType = dataType;
        this.imageLoaderLazy = imageLoaderLazy;
    }

    private void bindPrice(ProductVO productVO) {
        // The currency behavior is looked up from the application's Hilt entry point on every
        // bind, and the cast requires the provider to return an ECommerceCurrencyBehaviorImpl,
        // otherwise a ClassCastException is thrown.
        CurrencyBehaviorImpl currencyBehavior = ((ECommerceCurrencyBehaviorImpl)EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getCurrencyBehaviorProvider().getCurrencyBehavior());

        WidgetUtil.setTextOrHide(itemHolder.titleText, productVO.getTitle());
        // Formats the rate with a literal percent sign, e.g. a discount rate of 15 becomes "15%";
        // Locale.US keeps the digits ASCII whatever the device locale.
        WidgetUtil.setTextOrHide(itemHolder.discountRate, String.format(Locale.US, "%d%%", productVO.getDiscountRate()));
        // ORs in the strike-through flag so paint flags already on the view are kept; setting it
        // again on a recycled holder simply leaves it set.
        itemHolder.originalPrice.setPaintFlags(itemHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        double originalPriceAmount = productVO.getOriginalPriceWrapper().getAmount().doubleValue();
        String orgPricePattern = currencyBehavior.formatDecimalAmountByPattern(originalPriceAmount);
        String lowestPricePattern = currencyBehavior.formatDecimalAmountByPatternAsLowestPrice(originalPriceAmount);
        
        // Both formats are computed from the same amount; the lowest-price pattern is shown when
        // the product reports isVitaminProuct and the regular pattern otherwise, and the sales
        // price below follows the same rule.
        itemHolder.originalPrice.setText(productVO.isVitaminProuct() ? lowestPricePattern : orgPricePattern);

        double priceAmount = productVO.getSalesPriceWrapper().getAmount().doubleValue();
        String price = currencyBehavior.formatDecimalAmountByPattern(priceAmount);
        String lowestPrice = currencyBehavior.formatDecimalAmountByPatternAsLowestPrice(priceAmount);
        itemHolder.priceText.setText(productVO.isVitaminProuct() ? lowestPrice : price);
    }

    private void bindRating(ProductVO productVO) {
        // Without rating data the star view and review count keep the GONE state from hideBadges.
        if (productVO.getRating() == null) {
            return;
        }

        // 평점 표시
        if (productVO.getRating().getRatingAverage() > 0) {
            // Only a positive average draws stars; an average of 0 hides the star view.
            itemHolder.reviewRatingView.setRatingType(RatingStarView.RatingType.PRODUCT_PDP)
                    .setRating(productVO.getRating().getRatingAverage())
                    .refresh();
            itemHolder.reviewRatingView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.reviewRatingView.setVisibility(View.GONE);
        }

        // 리뷰 갯수 표시
        WidgetUtil.setTextOrHide(itemHolder.reviewCountText, productVO.getRatingCountText());
    }
    /**
     * Picks one of three destinations: a ProductVitaminEntity with a division type goes through
     * the detail page dispatcher with an ExtraDTO, one without goes through the remote intent
     * builder, and any other entity opens the travel detail page by the product's id; both product
     * routes tag the source as "category_home" and pass the clicked view.
     */
    private void openProductPage(CommonListEntity productHorizontalItemVO, ProductVO productVO, View view) {
        ExtraDTO extraDto;
        if (productHorizontalItemVO instanceof ProductVitaminEntity) {
            if (ListItemEntityUtil.hasDivisionType(productHorizontalItemVO)) {
                extraDto = new ExtraDTO.Builder()
                        .withSourceType("category_home")
                        .withClickedView(view)
                        .build();
                EntryPointAccessors.fromApplication(view.getContext(), SdpEntryPoint.class).getProductDetailPageDispatcher().moveToDetailByEntity(context, (ProductVitaminEntity)productHorizontalItemVO, extraDto);
            } else {
                EntryPointAccessors.fromApplication(view.getContext(), SdpEntryPoint.class).getSdpRemoteIntentBuilder()
                        .from((ProductVitaminEntity)productHorizontalItemVO).setSourceType("category_home")
                        .setClickedView(view).start(context);
            }
        } else {
            ((TravelEntryPoint)EntryPointAccessors.fromApplication(context, TravelEntryPoint.class)).getCoupangDetailRemoteIntentBuilder().coupangSrl(productVO.getId()).start(context);
        }
    }

    // 처음 bind시 뷰들을 GONE으로 숨긴다.
    private void hideBadges(ItemViewHolder itemHolder) {
        // Resets every optional view to GONE so values from a previously bound product do not show
        // on a recycled holder; the later helpers make visible only what the current product
        // needs.
        itemHolder.wowBadgeImage.setVisibility(View.GONE);
        itemHolder.titleText.setVisibility(View.GONE);
        itemHolder.priceText.setVisibility(View.GONE);
        itemHolder.priceTextPostfix.setVisibility(View.GONE);
        itemHolder.saleStateText.setVisibility(View.GONE);
        itemHolder.bestBadge.setVisibility(View.GONE);
        itemHolder.outOfStockInfo.setVisibility(View.GONE);
        itemHolder.discountRate.setVisibility(View.GONE);
        itemHolder.originalPrice.setVisibility(View.GONE);
        itemHolder.originalPricePostfix.setVisibility(View.GONE);
        itemHolder.reviewRatingView.setVisibility(View.GONE);
        itemHolder.reviewCountText.setVisibility(View.GONE);
        itemHolder.salesPricePrefix.setVisibility(View.GONE);
    }

    private void bindRankBadge(int position) {
        switch (this.dataType) {
            case BEST_PRODUCT:
                itemHolder.bestBadge.setVisibility(View.VISIBLE);
                itemHolder.wowBadgeImage.setVisibility(View.GONE);
                // Ranks are one-based: position 0 shows "1", position 4 shows "5".
                itemHolder.bestBadge.setText(String.valueOf(position + 1));
                break;
            case ROCKET_DELIVERY:
                itemHolder.wowBadgeImage.setVisibility(View.VISIBLE);
                itemHolder.bestBadge.setVisibility(View.GONE);
                break;
            default:
                itemHolder.bestBadge.setVisibility(View.GONE);
                itemHolder.wowBadgeImage.setVisibility(View.GONE);
        }
    }

    private void bindSaleBadge(Context context, ImageVO badge) {
        // Hidden first so a null badge leaves nothing from a previous bind on screen.
        itemHolder.saleStateText.setVisibility(View.GONE);

        if (badge == null) {
            return;
        }

        // The badge id picks the sale state; the default style set just below is what SALE_END and
        // SOLD_OUT use, while the two time-based states swap the drawable and left-align the text.
        final SaleStateBadgeType saleStateBadgeType = SaleStateBadgeType.getSaleStateBadgeType(badge.getId());
        itemHolder.saleStateText.setBackgroundResource(R.drawable.badge_plp_soldout);
        itemHolder.saleStateText.setText(badge.getText());
        itemHolder.saleStateText.setTextAppearance(context, com.telvilia.mobile.business.ecommerce.R.style.badge_plp_sale_text);
        itemHolder.saleStateText.setGravity(Gravity.CENTER);
        itemHolder.saleStateText.setPadding(0, 0, 0, 0);
        itemHolder.saleStateText.setVisibility(View.VISIBLE);

        if(saleStateBadgeType == SaleStateBadgeType.SALE_END) {
            itemHolder.saleStateText.setBackgroundResource(R.drawable.badge_plp_soldout);
            itemHolder.saleStateText.setText(badge.getText());
            itemHolder.saleStateText.setTextAppearance(context,com.telvilia.mobile.business.ecommerce.R.style.badge_plp_sale_text);
            itemHolder.saleStateText.setGravity(Gravity.CENTER);
            itemHolder.saleStateText.setPadding(0, 0, 0, 0);
            itemHolder.saleStateText.setVisibility(View.VISIBLE);
        } else if (saleStateBadgeType == SaleStateBadgeType.SOLD_OUT) {
            itemHolder.saleStateText.setBackgroundResource(R.drawable.badge_plp_soldout);
            itemHolder.saleStateText.setText(badge.getText());
            itemHolder.saleStateText.setTextAppearance(context,com.telvilia.mobile.business.ecommerce.R.style.badge_plp_sale_text);
            itemHolder.saleStateText.setGravity(Gravity.CENTER);
            itemHolder.saleStateText.setPadding(0, 0, 0, 0);
            itemHolder.saleStateText.setVisibility(View.VISIBLE);
        }  else if (saleStateBadgeType == SaleStateBadgeType.CLOSE_TO_SOLD_OUT) {
            // Time-based states keep the zero padding set above and only change the background and
            // gravity.
            itemHolder.saleStateText.setBackgroundResource(R.drawable.badge_plp_time);
            itemHolder.saleStateText.setText(badge.getText());
            itemHolder.saleStateText.setTextAppearance(context,com.telvilia.mobile.business.ecommerce.R.style.badge_plp_sale_text);
            itemHolder.saleStateText.setGravity(Gravity.LEFT);
            itemHolder.saleStateText.setVisibility(View.VISIBLE);
        } else if (saleStateBadgeType == SaleStateBadgeType.TODAY_CLOSE) {
            itemHolder.saleStateText.setBackgroundResource(R.drawable.badge_plp_time);
            itemHolder.saleStateText.setText(badge.getText());
            itemHolder.saleStateText.setTextAppearance(context,com.telvilia.mobile.business.ecommerce.R.style.badge_plp_sale_text);
            itemHolder.saleStateText.setGravity(Gravity.LEFT);
            itemHolder.saleStateText.setVisibility(View.VISIBLE);
        } else {
            // An unrecognized sale state hides the badge again, undoing the default setup above.
            itemHolder.saleStateText.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast requires each element of items to be a CommonListEntity; position indexes items
        // directly.
        final CommonListEntity productHorizontalItemVO = (CommonListEntity) items.get(position);
        final ProductVO productVO = ListItemEntityUtil.getProductVO(productHorizontalItemVO);
        final ResourceVO resourceVO = ListItemEntityUtil.getResourceVO(productHorizontalItemVO);
        itemHolder = (ItemViewHolder) holder;
        // Must come after itemHolder is assigned and before the bind helpers, which re-show only
        // what applies.
        hideBadges(itemHolder);
        bindPrice(productVO);
        bindRating(productVO);

        bindRankBadge(position);
        // The sale badge is read from the badge map under BadgeType.SALESTATUS and may be null,
        // which bindSaleBadge handles by hiding it.
        ImageVO badge = (ImageVO) resourceVO.getBadgeMap().get(BadgeType.SALESTATUS);
        bindSaleBadge(context, badge);

        String imageUrl = resourceVO.getThumbnailSquare();
        // A placeholder drawable shows until the square thumbnail arrives.
        getImageLoadRequester2().load(imageUrl).from(SOURCE_HORIZONTAL_PROMO).placeholder(com.telvilia.mobile.business.ecommerce.R.drawable.list_loadingimage_hc).into(itemHolder.productImage);
        // The lambda captures this position's entity and product, so each rebind replaces the
        // listener with one for the new item.
        ClickHookDispatcher.setOnClickListener(itemHolder.itemLayout, v -> openProductPage(productHorizontalItemVO, productVO, v));
    }
    private ImageLoadRequester getImageLoadRequester2() {
        // Uses the injected requester only when the lazy, its value and the proxy's requester are
        // all non-null; the cast requires the lazy value to be an InjectedImageLoadRequesterProxy.
        if (this.imageLoaderLazy != null && this.imageLoaderLazy.getValue() != null && ((InjectedImageLoadRequesterProxy)this.imageLoaderLazy.getValue()).getImageLoadRequester() != null) {
            return ((InjectedImageLoadRequesterProxy)this.imageLoaderLazy.getValue()).getImageLoadRequester();
        } else {
            return ImageLoader.newRequester();
        }
    }
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.business.ecommerce.R.layout.item_horizontal_item_view, parent, false);
        return new ItemViewHolder(itemView);
    }
}
