/*
 * Renders a brand-shop banner row in a list with an image, a title and an optional product-count
 * line, and logs impressions and clicks. createView reuses the recycled view only when its tag
 * holds a ViewHolder whose viewType equals this delegate's subViewType; otherwise it inflates a
 * new one. bindItem writes the entity's sub view type into the holder, and the tag is set after
 * binding, so the next reuse check sees that value. Every bind logs an impression with third
 * argument 2, and every click logs with third argument 1, both with the 1-based row position.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.search.log.SearchLogger;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class BrandShopBannerItemDelegate extends ListItemDelegate {
    /**
     * The scheme handler is read through get() only inside the click handler, so it is needed only
     * when a banner with a valid URL is tapped.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Caches the child views of one inflated row. viewType is not set here but in bindItem, so a
     * new holder stays null until a BrandShopBannerEntity is bound to it.
     */
    public static class ViewHolder {
        View itemView;
        ImageView imageView;
        TextView titleView;
        TextView contentView;
        SubViewType viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.brand_shop_banner_image);
            titleView = itemView.findViewById(R.id.brand_shop_banner_title);
            contentView = itemView.findViewById(R.id.brand_shop_banner_content);
        }
    }

    public BrandShopBannerItemDelegate() {
        super(SubViewType.BRAND_SHOP_BANNER);
    }

    @Override
    public View createView(Context context, String viewType, int position, ViewGroup parent, View convertView, List<ListItemEntity> bindItem, boolean isScrolling) {
        ViewHolder viewHolder;
        // Reuse requires both a tagged ViewHolder and a matching viewType; a null convertView or a
        // holder from another row type leads to a fresh inflate.
        if (isReusable(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();

        } else {
            convertView = inflateView(context, parent);
            viewHolder = createViewHolder(convertView);
        }
        // Does nothing unless the item is a BrandShopBannerEntity, so a new holder then keeps a
        // null viewType and will not pass isReusable later.
        bindItem(context, bindItem.get(position), viewHolder, position);
        // Tagging after the bind makes the stored holder carry the viewType written in bindItem.
        convertView.setTag(viewHolder);
        return convertView;
    }

    private void bindItem(Context context, ListItemEntity item, ViewHolder viewHolder, final int index) {
        if (item instanceof BrandShopBannerEntity) {
            final BrandShopBannerEntity entity = (BrandShopBannerEntity) item;
            viewHolder.viewType = entity.getSubViewType();
            viewHolder.titleView.setText(entity.getImage().getText());
            bindImage(viewHolder, entity);
            bindProductCount(context, viewHolder, entity);
            // The listener is replaced on every bind and captures this entity and index, so a
            // recycled view always acts for the row it currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is logged 1-based, e.g. index 0 is logged as 1. The log is sent
                    // even when the URL turns out invalid.
                    SearchLogger.logBrandShopBanner(entity.getKeyword(), index + 1, 1);
                    if (SchemeUtil.isValid(entity.getUrl())) {
                        schemeHandler.get().handle(context, entity.getUrl());
                    }
                }
            });
            // Runs on every bind, so scrolling a row back into view logs it again.
            SearchLogger.logBrandShopBanner(entity.getKeyword(), index + 1, 2);
        }
    }

    private void bindImage(ViewHolder viewHolder, BrandShopBannerEntity entity) {
        // The image is hidden unless both the image object and its URL are present.
        if (entity.getImage() != null && entity.getImage().getUrl() != null) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            ImageLoader.get().load(entity.getImage().getUrl(), viewHolder.imageView, 0);
        } else {
            viewHolder.imageView.setVisibility(View.GONE);
        }
    }

    private void bindProductCount(Context context, ViewHolder viewHolder, BrandShopBannerEntity entity) {
        String textColor = context.getString(R.color.primary_black_text_02);
        String accentColor = context.getString(R.color.primary_blue_01);
        // A count of zero or less hides the line. Otherwise it reads label, space, number, suffix;
        // for 12345 the number is formatted with the #,### pattern as 12,345 and appended in the
        // accent colour with the true flag.
        if (entity.getProductCount() > 0) {
            final SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();
            spannableBuilder.append(context.getString(R.string.total_text), textColor, false);
            spannableBuilder.appendSpace();
            spannableBuilder.append(String.valueOf(NumberUtil.format(entity.getProductCount(), "#,###")), accentColor, true);
            spannableBuilder.append(context.getString(R.string.count_of_product), textColor, false);
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText(spannableBuilder.build());
        } else {
            viewHolder.contentView.setVisibility(View.GONE);
        }
    }

    private View inflateView(Context context, ViewGroup parent) {
        // attachToRoot is false so the list itself adds the returned view to its parent.
        return LayoutInflater.from(context).inflate(R.layout.item_brand_home_banner, parent, false);
    }

    private ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    private boolean isReusable(View convertView) {
        if (convertView == null) {
            return false;
        }
        return (convertView.getTag() instanceof ViewHolder) && ((ViewHolder) convertView.getTag()).viewType == subViewType;
    }
}
