/*
 * Adapts a list of entities into store cards for a RecyclerView. createViewHolder inflates one
 * layout into a StoreBriefHolder whatever the view type, and bindViewHolder fills that holder from
 * the entity at the given position in the list passed to the constructor. Tapping a card opens the
 * store's URL through the scheme handler from ModuleManager and logs a click with the entity's
 * logging data.
 */
package com.telvilia.mobile.domain.eats.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandlerItemEventUsable;
import com.telvilia.mobile.domain.eats.R;
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreBriefDTO;
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreWidgetEntity;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class EatsWidgetViewHolderHandler implements ViewHolderHandlerItemEventUsable {

    @NonNull
    private SchemeHandler schemeHandler;

    /**
     * Indexed directly by adapter position, so every bound position must be within its size.
     */
    @NonNull
    private List<CommonListEntity> entities;

    @NonNull
    private Context context;

    public EatsWidgetViewHolderHandler(@NonNull Context context, @NonNull List<CommonListEntity> storeEntities) {
        this.context = context;
        this.entities = storeEntities;
        this.schemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CommonListEntity entity = entities.get(position);
        // Entities of any other type are not bound, and the holder keeps whatever it showed
        // before.
        if (entity instanceof EatsStoreWidgetEntity) {
            final EatsStoreBriefDTO store = ((EatsStoreWidgetEntity) entity).getStore();
            // This cast relies on every holder coming from createViewHolder, which only returns
            // StoreBriefHolder.
            StoreBriefHolder storeHolder = (StoreBriefHolder) viewHolder;
            if (store != null) {
                storeHolder.nameText.setText(store.getName());
                // The score shows only when both rating and count are positive; for example, a
                // rating of 4.5 and a count of 120 display as "4.5 (120)", while a count of 0
                // hides the score.
                if (store.getReviewRating() > 0 && store.getReviewCount() > 0) {
                    storeHolder.scoreText.setVisibility(View.VISIBLE);
                    storeHolder.scoreText.setText(String.format("%s (%d)", store.getReviewRating(), store.getReviewCount()));
                } else {
                    // INVISIBLE rather than GONE keeps the score's space in the row, so the other
                    // views do not shift.
                    storeHolder.scoreText.setVisibility(View.INVISIBLE);
                }
                storeHolder.etaText.setText(store.getEstimatedDeliveryTime());
                // The thumbnail load is paired with a latency listener tagged with this widget's
                // image key and path.
                ImageLoader.getInstance().load(store.getImagePath()).into(storeHolder.thumbnail,
                        LatencyManager.getInstance().createImageListener("image_eatsStoreWidgetThumbnail", store.getImagePath(), storeHolder.thumbnail));

                // The listener is set on each bind, so a recycled row opens the store it currently
                // shows.
                storeHolder.itemView.setOnClickListener(view -> onStoreClicked(store, entity, view));
            }
        }
    }

    /**
     * The cast relies on the caller having already checked that the entity is an
     * EatsStoreWidgetEntity.
     */
    private void onStoreClicked(EatsStoreBriefDTO store, CommonListEntity entity, View view) {
        schemeHandler.openUrl(context, store.getUrl());
        ComponentLogFacade.logClick(((EatsStoreWidgetEntity) entity).getLogging());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // rows itself.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_eats_store_widget, viewGroup, false);
        return new StoreBriefHolder(itemView);
    }

    @Override
    public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {

    }

    /**
     * Finds the four child views once per inflated row, so binds do not repeat findViewById.
     */
    static class StoreBriefHolder extends RecyclerView.ViewHolder {
        @NonNull
        ImageView thumbnail;
        @NonNull
        TextView nameText;
        @NonNull
        TextView scoreText;
        @NonNull
        TextView etaText;

        StoreBriefHolder(@NonNull View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.image_store_thumb);
            nameText = (TextView) itemView.findViewById(R.id.text_store_name);
            scoreText = (TextView) itemView.findViewById(R.id.text_store_score);
            etaText = (TextView) itemView.findViewById(R.id.text_store_eta);
        }
    }
}
