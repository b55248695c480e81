/*
 * Renders banner rows with text laid over an image. createView reuses a convertView holding a
 * matching ViewHolder or inflates a new one, and when a holder is created it sizes the image and
 * overlay to the screen width at the banner aspect ratio. The item is then cast to BannerEntity
 * and bound. The banner's view type name selects a category or an inventory binding: each sets
 * padding, title, a black overlay whose opacity comes from the entity's alpha, and visibility of
 * the arrow and bottom info. Any other type only loads the image, which every path does last.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.AppInfoSharedPref;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.PressEffectImageView;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class TextOverlayBannerItemDelegate extends ListItemDelegate {
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public TextOverlayBannerItemDelegate() {
        super(SubViewType.LIST_BANNER_TEXT_OVERLAY);
    }

    @Override
    public View createView(Context context, String trackingCd, int position, ViewGroup parent, View convertView, List<ListItemEntity> itemList, boolean needResizeImage) {
        final ViewHolder holder;
        if (canReuse(convertView)) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflateView(context, parent);
            holder = createViewHolder(convertView);
        }

        // The cast is unchecked: an item at this position that is not a BannerEntity throws
        // ClassCastException.
        final BannerEntity bannerEntity = (BannerEntity)itemList.get(position);
        bindBanner(context, bannerEntity, holder);

        convertView.setTag(holder);
        return convertView;
    }


    private boolean canReuse(View convertView) {
        if(convertView == null) {
            return false;
        }

        return (convertView.getTag() instanceof ViewHolder && ((ViewHolder) convertView.getTag()).viewType == subViewType);
    }

    private View inflateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_text_overlay_banner_list, parent, false);
    }

    private void adjustImageSize(final View root) {
        // The image and overlay must sit directly inside a RelativeLayout, or this cast fails.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.getLayoutParams();
        params.width = DeviceInfoSharedPref.getScreenWidth();
        // Multiplying before dividing keeps integer precision; for a 1080 px screen and a 720x360
        // banner the height is 1080*360/720 = 540. A stored banner width of 0 would throw
        // ArithmeticException.
        params.height = (params.width * AppInfoSharedPref.getBannerImageHeight()) / AppInfoSharedPref.getBannerImageWidth();
        root.setLayoutParams(params);
    }

    private ViewHolder createViewHolder(View convertView) {
        final ViewHolder holder = new ViewHolder();
        holder.viewType = subViewType;
        holder.layoutItem = (RelativeLayout) convertView.findViewById(R.id.text_overlay_item_layout);
        holder.image = (PressEffectImageView) convertView.findViewById(R.id.image);
        // Sizing happens only when a holder is created; reused views keep the params set here.
        adjustImageSize(holder.image);
        holder.overlay = (ImageView) convertView.findViewById(R.id.overlay);
        adjustImageSize(holder.overlay);
        holder.overlayArrow = (ImageView) convertView.findViewById(R.id.overlay_arrow_image);
        holder.title = (TextView) convertView.findViewById(R.id.title);
        holder.bottomInfo = (RelativeLayout) convertView.findViewById(R.id.bottom_info);
        holder.bottomInfoText = (TextView) convertView.findViewById(R.id.bottom_info_text);
        return holder;
    }

    private void bindBanner(final Context context, final BannerEntity bannerEntity, final ViewHolder holder) {

        // The name is mapped to a display type; a name matching neither branch skips the text
        // binding and only the image is loaded.
        final BannerEntity.TextOverlayDisplayType displayType = BannerEntity.TextOverlayDisplayType.fromName(bannerEntity.getViewType());

        if (BannerEntity.TextOverlayDisplayType.IMAGE_CATEGORY == displayType) {
            bindCategoryBanner(context, bannerEntity, holder);
        } else if (BannerEntity.TextOverlayDisplayType.IMAGE_INVENTORY == displayType) {
            bindInventoryBanner(context, bannerEntity, holder);
        }

        loadImage(bannerEntity.getImage(), holder);
    }

    private void bindCategoryBanner(final Context context, final BannerEntity bannerEntity, final ViewHolder holder) {
        final String categoryId = bannerEntity.getCategoryId();
        final String title = bannerEntity.getTitle();
        final int alpha = bannerEntity.getAlpha();

        // Category banners get 1 dp of bottom padding, inventory banners 10 dp.
        holder.layoutItem.setPadding(0, 0, 0, WidgetUtil.dpToPx(1));
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is checked at click time; with an empty id the tap does nothing.
                if (StringUtil.isNotEmpty(categoryId)) {
                    globalDispatcher.get().openCategoryById(context, categoryId, null, 0, false, null);
                }
            }
        });
        // Title and arrow are set only for a non-empty title, so a reused view otherwise keeps its
        // previous title and arrow state.
        if (StringUtil.isNotEmpty(title)) {
            holder.title.setText(title);
            holder.overlayArrow.setVisibility(View.VISIBLE);
        }

        // Color.argb takes alpha from 0 to 255; an alpha of 128 gives a roughly half-opaque black
        // layer over the image.
        holder.overlay.setBackgroundColor(Color.argb(alpha, 0, 0, 0));

        holder.bottomInfo.setVisibility(View.GONE);
    }

    private void bindInventoryBanner(final Context context, final BannerEntity bannerEntity, final ViewHolder holder) {
        bannerEntity.getUrl();
        final String title = bannerEntity.getTitle();
        final int alpha = bannerEntity.getAlpha();

        holder.layoutItem.setPadding(0, 0, 0, WidgetUtil.dpToPx(10));
        // The size is given in scaled pixels, so it follows the user's font scale.
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
        if (StringUtil.isNotEmpty(title)) {
            holder.title.setText(title);
        }

        holder.overlayArrow.setVisibility(View.GONE);

        holder.overlay.setBackgroundColor(Color.argb(alpha, 0, 0, 0));

        holder.bottomInfo.setVisibility(View.VISIBLE);
        bindBottomDescriptions(bannerEntity, holder);
    }

    private void bindBottomDescriptions(final BannerEntity bannerEntity, final ViewHolder holder) {
        // Null or empty descriptions leave the text view unchanged; otherwise all descriptions are
        // joined into one spannable.
        if (CollectionUtil.isNotEmpty(bannerEntity.getBottomDescriptions())) {
            holder.bottomInfoText.setText(SpannedUtil.concatSpannable(bannerEntity.getBottomDescriptions()));
        }
    }

    private void loadImage(final ImageVO image, final ViewHolder holder) {
        // A null image skips loading, so a reused view keeps the image from its previous bind.
        if (image != null) {
            ImageLoader.getInstance()
                    .load(image.getUrl(), holder.image, R.drawable.plan_list_imgframe, true, LatencyManager.getInstance().createImageListener(image.getUrl(), holder.image));
        }
    }

    /**
     * Holds the views found once at creation, plus the view type that canReuse compares.
     */
    private static class ViewHolder {
        SubViewType viewType;
        public RelativeLayout layoutItem;
        public PressEffectImageView image;
        public ImageView overlay;
        public ImageView overlayArrow;
        public TextView title;
        public TextView bottomInfoText;
        public RelativeLayout bottomInfo;
    }
}
