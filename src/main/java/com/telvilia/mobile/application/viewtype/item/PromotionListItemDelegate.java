/*
 * Draws one full-width promotion banner row in a list. createView reuses a tagged ViewHolder whose
 * sub-view type matches; otherwise it inflates the banner layout and sizes its image once.
 * bindItem then applies the entity's style and layout style and loads the main image with a
 * placeholder and latency tracking. It wires click forwarding only on screens that allow it.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.application.preference.AppInfoSharedPref;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.PromotionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class PromotionListItemDelegate extends ListItemDelegate {
    public PromotionListItemDelegate() {
        super(SubViewType.LIST_PROMOTION);
    }

    @Override
    public View createView(Context context, String id, int pos, ViewGroup parent, View view, List<ListItemEntity> items, boolean data) {
        ViewHolder viewHolder;

        if (isReusableView(view)) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflateItemView(context, parent);
            viewHolder = createViewHolder(view);
        }

        // The cast assumes the item at this position is a PromotionEntity, and any other type
        // throws ClassCastException.
        PromotionEntity entity = (PromotionEntity) items.get(pos);
        bindItem(context, entity, viewHolder);
        view.setTag(viewHolder);

        return view;
    }

    private boolean isReusableView(View view) {
        if (view == null) return false;
        return view.getTag() instanceof ViewHolder && ((ViewHolder)view.getTag()).viewType == subViewType;
    }

    private View inflateItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_promotion_list_new, parent, false);
    }

    private ViewHolder createViewHolder(View itemView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.viewType = subViewType;
        viewHolder.itemView = itemView;
        viewHolder.image = (ImageView) itemView.findViewById(R.id.promotion_item_image);

        // The image size is fixed once per inflated view. Width is the device width and height
        // keeps the configured thumbnail ratio, multiplying before dividing so integer math loses
        // little. For example, width 1080 with a height of 360 and a width of 720 gives
        // 1080*360/720 = 540.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.image.getLayoutParams();
        params.width = DeviceInfoSharedPref.getDeviceWidth();
        params.height = params.width * AppInfoSharedPref.getImgHeightThumbnailPromotion() / AppInfoSharedPref.getImgWidthThumbnailPromotion();
        viewHolder.image.setLayoutParams(params);
        return viewHolder;
    }

    /**
     * The listener reads the entity's event listener at click time, so a listener set on the
     * entity after binding is still used. Without one, the click is ignored.
     */
    private void setItemClickListener(View view, final PromotionEntity entity) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getItemEventListener() != null) {
                    entity.getItemEventListener().onEvent(ListItemEntity.ItemEvent.CLICK, v, entity);
                }
            }
        });
    }

    private boolean allowItemClick(Context context) {
        // 메인화면: 프로모션배너 클릭 이벤트 전달을 하지 않도록 함.
        return !(context instanceof MainActivityMarker)
                // 카테고리상품목록 : 배너 클릭 이벤트 전달 하지 않도록 함.
                && !(context instanceof CategoryProductListActivityMarker);
    }

    private void bindItem(Context context, PromotionEntity itemEntity, ViewHolder vh) {
        WidgetUtil.applyStyle(vh.itemView, itemEntity.getStyleVO());
        WidgetUtil.applyLayoutStyle(vh.itemView, itemEntity.getStyleVO());
        loadMainImage(itemEntity.getPromotion(), vh);

        // When clicks are not allowed, the view's click listener is left as it is.
        if (allowItemClick(context)) {
            setItemClickListener(vh.itemView, itemEntity);
        }
    }

    private void loadMainImage(PromotionVO promotion, ViewHolder vh) {
        // The URL and target view are also handed to LatencyManager, so this image load is tracked
        // alongside the placeholder-backed load.
        ImageLoader.getInstance()
                .load(promotion.getMainImage(), true)
                .placeholder(R.drawable.plan_list_imgframe)
                .into(
                        vh.image,
                        LatencyManager.getInstance().trackImageLoad(promotion.getMainImage(), vh.image)
                );
    }

    /**
     * Holds the banner image, the row view and the sub-view type that isReusableView checks.
     */
    public static class ViewHolder {
        SubViewType viewType;
        ImageView image;
        View itemView;
    }
}
