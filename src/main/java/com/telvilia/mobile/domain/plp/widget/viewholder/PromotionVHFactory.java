/*
 * Builds full-width promotion banner rows for the list. The factory inflates the item layout, and
 * each holder fixes the image size once at creation from the stored screen width and the
 * configured ratio. On each bind it applies margin and background from the entity's style, loads
 * the main image with a placeholder, and sends a landing event with the whole entity when the row
 * is tapped.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.PromotionVO;
import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.image.loader.ImageLoader;

public class PromotionVHFactory implements CommonViewHolderFactory<PromotionEntity> {

    @NonNull
    @Override
    public CommonViewHolder<PromotionEntity> createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.plp_view_item_promotion_list, parent, false);
        return new PromotionViewHolder(view);
    }

    private static final class PromotionViewHolder extends CommonViewHolder<PromotionEntity> {
        private ImageView promotionItemImage;

        private PromotionViewHolder(@NonNull View itemView) {
            super(itemView);

            promotionItemImage = itemView.findViewById(R.id.promotion_item_image);

            // Full screen width, height from the configured promotion aspect ratio
            int imageWidth = DeviceInfoSharedPref.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = promotionItemImage.getLayoutParams();
            layoutParams.width = imageWidth;
            // Multiplying before the integer division keeps precision. For example, a width of
            // 1080 with a height ratio of 9 and a width ratio of 16 gives 1080 * 9 / 16 = 607,
            // with the .5 dropped. The size is computed only here, so later changes to the stored
            // values affect only newly created holders.
            layoutParams.height = imageWidth * AppInfoSharedPref.getPromotionHeightRatio() / AppInfoSharedPref.getPromotionWidthRatio();
            promotionItemImage.setLayoutParams(layoutParams);
        }

        @Override
        protected void onBind(@Nullable PromotionEntity entity) {
            // A null entity leaves the row exactly as its previous bind left it.
            if (entity == null) {
                return;
            }

            bindItem(entity);
        }

        private void bindItem(PromotionEntity entity) {
            WidgetUtil.applyMargin(itemView, entity.getStyleVO());
            WidgetUtil.applyBackground(itemView, entity.getStyleVO());
            bindPromotionImage(entity.getPromotion());

            // The listener is replaced on every bind, so a tap always reports the entity bound
            // last.
            itemView.setOnClickListener(view -> onItemClicked(entity, view));
        }

        private void bindPromotionImage(PromotionVO promotion) {
            ImageLoader.getInstance().loadImage(promotion.getMainImage(), true).placeholder(com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                    .into(promotionItemImage, LatencyManager.getInstance().createImageLoadListener(promotion.getMainImage(), promotionItemImage));
        }

        private void onItemClicked(PromotionEntity entity, View view) {
            sendViewEvent(ViewEvent.Action.LANDING, itemView, entity);
        }
    }}
