/*
 * Builds and binds the trailing "more" cell of a horizontal category-home list for a RecyclerView.
 * createViewHolder inflates one of two layouts chosen from the header's view type, and
 * bindViewHolder fills that view's icon and title from the header's more-link and attaches a click
 * listener. Both steps call resolveFooterType on the same headerData field, so the inflated layout
 * and the filled fields agree. A click either opens the category deal list through the PLP
 * dispatcher or hands the more-link URL to the scheme handler, depending on whether a more-link
 * exists.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CategoryHomeFooterHandler implements ViewHolderHandler {

    /**
     * Footer layouts a header can request; any view type other than the exact name CENTER_IMAGE
     * maps to NONE.
     */
    public enum FooterType {
        NONE,
        CENTER_IMAGE
    }

    private Context context;
    private HeaderVO headerData;
    private HorizontalItemType.DataType dataType;

    private String categoryId;
    private final SchemeHandler schemeHandler;
    private final PlpDispatcher plpDispatcher;

    public CategoryHomeFooterHandler(Context context, String categoryId, HorizontalItemType.DataType dataType,  SchemeHandler schemeHandler, PlpDispatcher plpDispatcher) {
        this.context = context;
        this.categoryId = categoryId;
        this.dataType = dataType;

        this.schemeHandler = schemeHandler;
        this.plpDispatcher = plpDispatcher;
    }

    private FooterType resolveFooterType(HeaderVO headerData) {
        FooterType footerType = FooterType.NONE;

        String viewType = headerData.getViewType();
        // Comparing from the constant side keeps a null view type from throwing: "CENTER_IMAGE"
        // gives CENTER_IMAGE, while null, "center_image" or any other string stays NONE.
        if (FooterType.CENTER_IMAGE.name().equals(viewType)) {
            footerType = FooterType.CENTER_IMAGE;
        }

        return footerType;
    }

    private View createFooterView(ViewGroup parent) {
        View itemView;
        // Without header data the plain more layout is used, the same one the NONE case picks.
        if (headerData != null) {
            final FooterType footerType = resolveFooterType(headerData);
            switch (footerType) {
                case CENTER_IMAGE:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_view_plus_more, parent, false);
                    break;
                case NONE:
                default:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_view_more, parent, false);
                    break;
            }
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_view_more, parent, false);
        }
        return itemView;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreItemViewHolder moreItemViewHolder = (MoreItemViewHolder) holder;
        // The click listener is attached before the null checks so the cell stays clickable even
        // when there is no more-link to render; the listener itself decides where a click goes.
        ClickHookDispatcher.setOnClickListener(moreItemViewHolder.itemLayout, moreClickListener);

        // Only the CENTER_IMAGE footer gets an icon and title here; for NONE the inflated layout
        // is left as it is.
        if (headerData != null && headerData.getMoreLink() != null) {
             FooterType footerType = resolveFooterType(headerData);
             switch(footerType) {
                 case CENTER_IMAGE:
                     ImageLoader.newRequester().load(headerData.getMoreLink().getIconUrl()).into(moreItemViewHolder.image);
                     // A styled title wins over the plain title when both exist; it is converted
                     // to a spannable using the handler's context.
                     if (headerData.getMoreLink().getStyledTitle() != null) {
                         SpannableString spannable = SpannedUtil.toSpannableFromAttribute(context, headerData.getMoreLink().getStyledTitle());
                         moreItemViewHolder.text.setText(spannable);
                     } else {
                         moreItemViewHolder.text.setText(headerData.getMoreLink().getTitle());
                     }
                     break;
                 case NONE:
                 default:
                     break;
             }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = createFooterView(parent);
        return new MoreItemViewHolder(itemView);
    }

    /**
     * Looks up the three child views by id once per inflated footer so each bind reuses them.
     */
    private static class MoreItemViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView image;
        TextView text;

        MoreItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.more_item_layout);
            image = itemView.findViewById(R.id.more_image);
            text = itemView.findViewById(R.id.more_text);
        }
    }

    View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no header or no more-link the click falls back to the deal list for categoryId;
            // otherwise the more-link's tracking data is logged and its URL is routed through the
            // scheme handler.
            if (headerData == null || headerData.getMoreLink() == null) {
                plpDispatcher.moveToDealList(context, PlpType.CATEGORY_HOME_CATEGORY, categoryId, true);
            } else {
                ComponentLogFacade.logPopularShopClicks(headerData.getMoreLink().getComponentTrackingList(), false);
                String url = headerData.getMoreLink().getUrl();
                schemeHandler.handleUrl(context, url);
            }
        }
    };
}
