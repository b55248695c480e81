/*
 * Builds the list cell for a single promotion banner image that opens its landing page when
 * tapped. The factory inflates the layout; the holder sizes the image once in its constructor, and
 * each bind applies spacing, background and the image URL, then sets a click listener that
 * forwards the entity to a lazily injected navigator.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.PromotionVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.image.loader.ImageLoader;

import kotlin.Lazy;

public class PromotionVHFactory implements CommonViewHolderFactory<PromotionEntity> {

    @Override
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plp_view_item_promotion_list, parent, false);
        return new PromotionViewHolder(itemView);
    }

    private static final class PromotionViewHolder extends CommonViewHolder<PromotionEntity> {
        private ImageView image;

        private PromotionViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.promotion_item_image);
            // Full screen width, height kept at the configured promotion thumbnail ratio
            ViewGroup.LayoutParams params = image.getLayoutParams();
            // Integer math multiplies before dividing so the ratio is not truncated: a 1080px
            // screen with a configured 720 by 320 ratio gives 1080 * 320 / 720 = 480px. This runs
            // once per holder, so later changes to the stored ratio affect only newly created
            // holders.
            params.width = DisplayMetricsProvider.INSTANCE.getScreenWidth(itemView.getContext());
            params.height = params.width * AppInfoSharedPref.getImgHeightThumbnailPromotion() / AppInfoSharedPref.getImgWidthThumbnailPromotion();
            image.setLayoutParams(params);
        }

        private Lazy<ListItemEntityNavigator> navigator = ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);

        @Override
        protected void bindItem(PromotionEntity entity) {
            // A null entity leaves the previous bind's image, style and click listener in place.
            if (entity != null) {
                bindEntity(entity);
            }
        }

        private void bindEntity(PromotionEntity entity) {

            // Spacing and background both come from the entity's style object and are applied to
            // the whole cell before the image loads.
            WidgetUtil.applyStyleSpacing(itemView, entity.getStyleVO());
            WidgetUtil.applyBackgroundColor(itemView, entity.getStyleVO());

            bindMainImage(entity.getPromotion());

            // The listener captures this entity, so each rebind replaces it with one bound to the
            // new item.
            ClickHookDispatcher.setOnClickListener(itemView, v -> openLanding(entity, v));
        }

        private void bindMainImage(@NonNull final PromotionVO promotionVO) {
            // Loads the main image URL into the pre-sized view, with a placeholder frame shown
            // until it arrives.
            ImageLoader.newRequester()
                    .load(promotionVO.getMainImage(), true)
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.plan_list_imgframe)
                    .into(image, LatencyManager.create().wrapListenerWithoutPage(promotionVO.getMainImage(), image));
        }

        private void openLanding(@NonNull final PromotionEntity entity, final View v) {
            final ListItemEntityNavigator navigator = this.navigator.getValue();
            // When the navigator resolves to null the tap is ignored; the clicked view argument
            // goes unused, and the cell itself is passed instead.
            if (navigator != null) {
                navigator.landing(entity, itemView);
            }
        }
    }
}
