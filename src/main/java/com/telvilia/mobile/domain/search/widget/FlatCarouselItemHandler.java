/*
 * Binds entities into flat horizontal carousel cards that show an image, title, sales price, price
 * unit and an optional delivery badge. The card width depends on how many items the list holds. A
 * single item nearly fills the padded width, while with several items each card takes four fifths
 * of it, leaving a fifth of the row for the next card. Clicking a product entity opens its product
 * detail screen, and any other entity opens a detail screen by the id that ProductAdapter reads.
 * Click logs are sent in both cases.
 */
package com.telvilia.mobile.domain.search.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class FlatCarouselItemHandler implements ViewHolderHandler {

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView productImage;
        private TextView discountedPrice;
        private TextView title;
        private TextView priceUnit;
        private View itemLayout;
        private ImageView deliveryBadge;

        ItemViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.product_img);
            discountedPrice = (TextView) view.findViewById(R.id.discounted_price);
            title = (TextView) view.findViewById(R.id.title);
            priceUnit = (TextView) view.findViewById(R.id.price_unit);
            itemLayout = view.findViewById(R.id.item_layout);
            deliveryBadge = (ImageView) view.findViewById(R.id.delivery_badge);
        }

    }

    /**
     * Horizontal padding in dp, applied once on each side of the carousel when computing card
     * width.
     */
    private final int padding = 16;

    private List<ListItemEntity> items;

    public FlatCarouselItemHandler(List<ListItemEntity> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_flat, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ListItemEntity entity = items.get(position);
        // The adapter is used only for the id in the non-product click path.
        final ProductAdapter adapter = new ProductAdapter(entity);
        final DisplayItemData displayItemData = new DisplayItemData(entity);
        final ItemViewHolder vh = (ItemViewHolder) holder;

        RelativeLayout layout = (RelativeLayout) vh.itemLayout;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
        // Without layout params the card keeps its inflated width.
        if(layoutParams != null) {
            // The width comes from the size of the whole list, so every card in one list gets the
            // same width.
            layoutParams.width = computeItemWidth(items.size());
            layout.setLayoutParams(layoutParams);
        }
        vh.discountedPrice.setText(displayItemData.getSalesPrice());
        vh.priceUnit.setText(displayItemData.getSalesPriceUnit());
        vh.title.setText(displayItemData.getTitle());
        // The lambda captures this bind's entity, data, position and adapter, and each rebind
        // replaces the listener.
        vh.itemLayout.setOnClickListener(view -> {
            onItemClicked(entity, displayItemData, position, adapter, view);
        });

        // Shows the list loading placeholder until the image arrives, and reports the load to
        // LatencyManager under the flat_carousel key.
        ImageLoader.get().load(displayItemData.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage)
                .into(vh.productImage, LatencyManager.getInstance().trackImageLoad("flat_carousel", displayItemData.getImageUrl(), vh.productImage));

        loadImage(displayItemData.getDeliveryBadgeIconUrl(), vh.deliveryBadge);
    }

    /**
     * Product entities open the product detail screen with a 1-based position and an empty source
     * type sent as null. Every other entity opens the other detail screen by its adapter id. Click
     * logs follow in both cases, and the logging VO is dereferenced without a null check.
     */
    private static void onItemClicked(ListItemEntity entity, DisplayItemData displayItemData, int position, ProductAdapter adapter, View view) {
        if (entity instanceof ProductVitaminEntity) {
            final String sourceType =
                    StringUtil.isNotEmpty(displayItemData.getLoggingVO().getSourceType()) ? displayItemData
                            .getLoggingVO().getSourceType() : null;
            final SdpRemoteIntentBuilder builder = SdpRemoteIntentBuilder.create((ProductVitaminEntity)entity)
                    .withView(view)
                    .withItemPosition(String.valueOf(position + 1))
                    .withAnimation(false)
                    .withSourceType(sourceType);

            builder.start(view.getContext());
        } else {
            final CoupangDetailRemoteIntentBuilder intentBuilder = CoupangDetailRemoteIntentBuilder.create()
                    .withId(adapter.getId());
            intentBuilder.start(view.getContext());
        }

        ComponentLogFacade.sendClickLog(displayItemData.getLoggingVO());
        // The ad tracking click log goes out only when the logging VO carries one.
        if (displayItemData.getLoggingVO().getAdzerkLog() != null) {
            AdzerkTrackingLogFacade.sendClickLog(displayItemData.getLoggingVO().getAdzerkLog());
        }
    }

    /**
     * If 16 dp is 48 px on a 1080 px wide device, one item gets 1080 - (int)(100.8) = 980 px.
     * Several items get (1080 - 96) / 5 * 4 = 196 * 4 = 784 px, because integer division runs
     * before the multiply and drops the remainder.
     */
    private int computeItemWidth(int size) {
        int itemWidth;
        if (size == 1) {
            itemWidth = DeviceInfoSharedPref.getDeviceWidth() - (int) (WidgetUtil.dpToPx(padding)*2.1);
        } else {
            itemWidth = (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(padding)*2) / 5*4;
        }
        return itemWidth;
    }

    /**
     * Sets the visibility in both branches, so a recycled card does not keep the previous item's
     * badge state.
     */
    private void loadImage(String imageUrl, ImageView imgDeliveryBadgeIcon) {
        if (StringUtil.isNotEmpty(imageUrl)) {
            ImageLoader.get().load(imageUrl)
                    .into(imgDeliveryBadgeIcon);
            imgDeliveryBadgeIcon.setVisibility(View.VISIBLE);
        } else {
            imgDeliveryBadgeIcon.setVisibility(View.GONE);
        }
    }
}
