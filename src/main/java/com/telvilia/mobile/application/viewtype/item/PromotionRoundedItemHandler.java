/*
 * Binds product entries into rounded horizontal cards, handing most layout work to a
 * RelativeRecommendBaseLayoutManager that is created on first use and shared by every bind. For
 * each position, a hides all badge views, runs the delegate calls b, f, e and d, sets the click
 * listener, runs c, and loads the product image. On a click, a listener marked
 * TodayRecommendEventListenerMarker takes over completely. Otherwise handleClick reports
 * contribution data, navigates through the lazily resolved GlobalDispatcher, and logs a view
 * event.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.list.item.ItemViewHolder;
import com.telvilia.mobile.commonui.widget.list.item.RelativeRecommendItemHandler;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class PromotionRoundedItemHandler implements ViewHolderHandlerItemEventUsable {
    /**
     * Passed to LatencyManager along with each product image URL.
     */
    public static final String IMAGE_KEY_PROMOTION_ITEM = "promotion_item";

    /**
     * Resolved only inside handleClick, so the dispatcher is not looked up until the first click.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private Context context;
    private List<CommonListEntity> entities;
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Stays null until the first getLayoutManager call, then that one instance serves every
     * position.
     */
    private RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager layoutManager = null;
    @Nullable private ViewEventSender viewEventSender;

    public PromotionRoundedItemHandler(Context context, List<CommonListEntity> entities,
                                       @Nullable ViewEventSender viewEventSender) {
        this.context = context;
        this.entities = entities;
        this.viewEventSender = viewEventSender;
    }

    private RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager getLayoutManager() {
        if (this.layoutManager == null) {
            this.layoutManager = new RelativeRecommendItemHandler.RelativeRecommendBaseLayoutManager();
        }
        return this.layoutManager;
    }

    private void bindClickListener(View itemView, CommonListEntity item, final DisplayItemData displayItemData) {
        // Supplies the product id used when the clicked entry is not a ProductVitaminEntity.
        final ProductAdapter systemData = new ProductAdapter(item);
        final ResourceAdapter resourceData = new ResourceAdapter(item);

        itemView.setOnClickListener(view -> handleClick(item, displayItemData, systemData, view));
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        CommonListEntity entity = entities.get(position);
        DisplayItemData displayItemData;
        if (entity instanceof ProductBaseEntity) {
            displayItemData = new DisplayItemData((ProductBaseEntity) entity);
        } else {
            displayItemData = new DisplayItemData(new HashMap<>());
        }

        // 숨김 처리 초기화
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        hideAllBadges(itemViewHolder);

        RelativeRecommendItemHandler.RelativeRecommendLayoutDelegate layoutDelegate = getLayoutManager();

        // The delegate steps run in this fixed order for each position.
        layoutDelegate.b(itemViewHolder, position);
        layoutDelegate.f(displayItemData, itemViewHolder, position);
        layoutDelegate.e(displayItemData, itemViewHolder, position);
        layoutDelegate.d(displayItemData, itemViewHolder, position);

        // The listener is replaced on every bind and captures this position's entity and data.
        bindClickListener(itemViewHolder.itemView, entity, displayItemData);
        layoutDelegate.c(itemViewHolder, displayItemData, displayItemData.Q3(), position);

        String imageUrl = displayItemData.Y2();
        // The image URL and IMAGE_KEY_PROMOTION_ITEM both go to LatencyManager while the
        // placeholder is shown.
        ImageLoader.c().a(imageUrl)
                .o(R.drawable.list_loadingimage_hc)
                .a(itemViewHolder.b, LatencyManager.d().c(IMAGE_KEY_PROMOTION_ITEM, imageUrl, itemViewHolder.b));
    }

    private void handleClick(CommonListEntity item, DisplayItemData displayItemData, ProductAdapter systemData, View view) {
        // A marker listener receives the raw entity rather than the DisplayItemData and replaces
        // the rest of the click handling. Contribution reporting, navigation and logging are all
        // skipped.
        if (itemEventListener instanceof TodayRecommendEventListenerMarker) {
            itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, item);
        } else {
            if (context instanceof ContributionContext) {
                ((ContributionContext) context).g7(displayItemData.a1());
            }
            if (item instanceof ProductVitaminEntity) {
                // When StringUtil.t returns false for the source type, null is passed in its
                // place.
                final String sourceType = StringUtil.t(displayItemData.a1().getSourceType())
                        ? displayItemData.a1().getSourceType() : null;
                // Passes the context, the entity, the clicked view, false and the source type;
                // every other argument is null.
                globalDispatcher.a().e(context, (ProductVitaminEntity) item, null, view, null, null, false, sourceType, null, null, null, null);
            } else {
                globalDispatcher.a().g(context, systemData.getId());
            }
            // Logging runs after either navigation branch.
            ViewEventLogHelper.a(viewEventSender, view, displayItemData.a1());
        }
    }

    /**
     * Hides all thirteen views from c through o, with none left out.
     */
    private void hideAllBadges(@NonNull ItemViewHolder viewHolder) {
        viewHolder.c.setVisibility(View.GONE);
        viewHolder.d.setVisibility(View.GONE);
        viewHolder.e.setVisibility(View.GONE);
        viewHolder.f.setVisibility(View.GONE);
        viewHolder.g.setVisibility(View.GONE);
        viewHolder.h.setVisibility(View.GONE);
        viewHolder.i.setVisibility(View.GONE);
        viewHolder.j.setVisibility(View.GONE);
        viewHolder.k.setVisibility(View.GONE);
        viewHolder.l.setVisibility(View.GONE);
        viewHolder.m.setVisibility(View.GONE);
        viewHolder.n.setVisibility(View.GONE);
        viewHolder.o.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {
        // The layout comes from the application R, while the placeholder drawable uses the
        // imported commonui R.
        View adapter = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.application.R.layout.item_horizontal_rounded_item_view, parent, false);
        return new ItemViewHolder(adapter);
    }

    @Override
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        // When this is null, the instanceof check in handleClick is false, so clicks take the
        // default path.
        this.itemEventListener = itemEventListener;
    }
}
