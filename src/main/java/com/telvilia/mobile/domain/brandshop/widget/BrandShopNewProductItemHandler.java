/*
 * Creates and binds server-driven cells for a horizontal row of new brand products and handles
 * taps on them. onCreateViewHolder picks an item by the parent's child count. It either returns a
 * blank RelativeLayout or generates the item's server-driven view into a 120dp-wide container.
 * onBindViewHolder then pushes the item's data into that view and attaches a click listener
 * through the action hook. A tap opens a product detail screen and logs a
 * BrandShopNewProductClick. The event carries the brand name read once from the header and the
 * current view from the referrer store.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductClick;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandShopNewProductItemHandler implements ViewHolderHandler {
    private final Context context;
    private final List<ListItemEntity> items;
    private final ReferrerStore referrerStore;
    /**
     * Resolved once in the constructor; it stays null when the header or its more-link is missing,
     * and is then logged as null on every click.
     */
    private final String brandName;

    public BrandShopNewProductItemHandler(Context context, List<ListItemEntity> items, HeaderVO header) {
        this.context = context;
        this.items = items;
        if(header != null && header.getMoreLink() != null) {
            this.brandName = header.getMoreLink().getBrandName();
        } else {
            this.brandName = null;
        }
        // Fetched once from the module manager; each click reads its current view for tracking.
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
    }

    /**
     * Cells are created in attach order: with two children already in the parent, items.get(2) is
     * used and the position argument is ignored. Items that aren't a ModelStatus, or that lack
     * layout info or a display item, still get a holder wrapping an empty RelativeLayout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        // The parent's current child count is used as the index of the item to create
        ListItemEntity item = items.get(parent.getChildCount());

        if (!(item instanceof ModelStatus)) {
            return new EmptyViewHolder(new RelativeLayout(parent.getContext()));
        }
        ModelStatus status = (ModelStatus) item;

        if (status.getLayoutInfo() == null || status.getDisplayItem() == null) {
            return new EmptyViewHolder(new RelativeLayout(parent.getContext()));
        }

        View view = buildView(status);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    private View buildView(final ModelStatus status) {
        RelativeLayout layout = new RelativeLayout(context);
        // Each cell is a fixed 120dp, converted to pixels, and takes the full parent height.
        layout.setLayoutParams(new ViewGroup.LayoutParams(WidgetUtil.dpToPx(120), ViewGroup.LayoutParams.MATCH_PARENT));

        // The item's layout info supplies the view type, resource URL and version that select the
        // generated view. On failure the container is set to GONE so the slot takes no space;
        // success needs no extra step.
        ServerDriven.newRequest()
                .viewType(status.getLayoutInfo().getViewType())
                .resourceUrl(status.getLayoutInfo().getResourceUrl())
                .resourceVersion(status.getLayoutInfo().getResourceVersion())
                .context(context)
                .container(layout)
                .listener(new ViewGenerationListener() {
                    @Override
                    public void success(ViewGroup viewGroup, View view) {

                    }

                    @Override
                    public void failToGenerateView(ViewGroup viewGroup, Exception e) {
                        viewGroup.setVisibility(View.GONE);
                    }
                }).generate();
        // The container is returned whatever the generation outcome; only the failure callback
        // decides whether it is hidden.
        return layout;
    }


    private void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        // Binding indexes by adapter position, unlike creation. Non-ModelStatus items are left
        // unbound and get no click listener.
        ListItemEntity item = items.get(position);
        if (!(item instanceof ModelStatus)) {
            return;
        }
        final ModelStatus status = (ModelStatus) items.get(position);
        // The generated view receives its data under the keys "model" and "displayItem".
        Map<String, Object> map = new HashMap<>();
        map.put("model", status);
        map.put("displayItem", status.getDisplayItem());

        ServerDriven.applyData(holder.itemView, ServerDriven.bindData().data(map).build());
        // The listener is set on the view group the action hook supplies. It is recreated on each
        // bind, so it always refers to the item currently bound to this holder.
        ServerDriven.applyAction(holder.itemView, new IAction() {
            @Override
            public void apply(View view, ViewGroup viewGroup) {
                viewGroup.setOnClickListener(new OnItemClickListener((ListItemEntity) status));
            }
        });
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static, so it can read the handler's context, brandName and referrerStore.
     */
    class OnItemClickListener implements View.OnClickListener {
        private ListItemEntity entity;

        public OnItemClickListener(ListItemEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // The wrapper gives one way to read the id for both branches below.
            ProductAdapter item = new ProductAdapter(entity);

            BrandShopNewProductClick.Builder builder = BrandShopNewProductClick.builder()
                    .setBrandName(brandName)
                    .setExtra(TrackingKey.CURRENT_VIEW.key(), referrerStore.getCurrentView());

            // Vitamin products open the product detail builder with the tapped view as shared
            // element and source type brandShop, and log the id as productId. Any other entity
            // opens the other detail builder by id alone and logs the id as the detail id.
            if (entity instanceof ProductVitaminEntity) {
                builder.setProductId(item.getId());
                SdpRemoteIntentBuilder.create((ProductVitaminEntity) entity)
                        .sharedView(v)
                        .sourceType("brandShop")
                        .start(context);

            } else {
                builder.setCoupangDetailId(item.getId());
                CoupangDetailRemoteIntentBuilder.create()
                        .productId(item.getId())
                        .start(context);
            }

            // The event is logged after navigation has been started.
            FluentLogger.create().withData(builder.build()).log();
        }
    }
}
