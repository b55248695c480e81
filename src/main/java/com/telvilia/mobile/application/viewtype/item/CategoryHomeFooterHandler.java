/*
 * Supplies the trailing "more" cell of a horizontal item list on a category home. The header field
 * decides which layout is inflated. When its more link exists and its view type is CENTER_IMAGE,
 * the header also supplies the icon and title. A click follows the more link's URL through the
 * scheme handler, or otherwise opens the category PLP by categoryName. header starts as null;
 * while it stays null, both view methods take the plain-layout path and clicks open the PLP.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CategoryHomeFooterHandler implements ViewHolderHandler {
    /**
     * A header's view type maps to CENTER_IMAGE only when it exactly matches that constant's name;
     * anything else is NONE.
     */
    public enum FooterType {
        NONE,
        CENTER_IMAGE
    }
    private Context context;
    private HeaderVO header;
    private String categoryName;
    private HorizontalItemType.DataType dataType;

    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<PlpDispatcher> plpDispatcherLazy = new ModuleLazy<>(PlpModule.PLP_DISPATCHER);

    public CategoryHomeFooterHandler(Context context, String categoryName, HorizontalItemType.DataType dataType) {
        this.context = context;
        this.categoryName = categoryName;
        this.dataType = dataType;
    }

    /**
     * For example, "CENTER_IMAGE" gives CENTER_IMAGE, while "center_image" or null gives NONE.
     * equals is called on the constant's name, so the check is case-sensitive and safe for null.
     */
    private FooterType resolveFooterType(HeaderVO model) {
        FooterType result = FooterType.NONE;
        String viewType = model.getViewType();
        if(FooterType.CENTER_IMAGE.name().equals(viewType)) {
            result = FooterType.CENTER_IMAGE;
        }
        return result;
    }

    /**
     * One listener is shared by every bound cell. It reads header when the click happens, not when
     * the cell is bound. Component tracking is logged before navigating, and the PLP fallback runs
     * whenever header or its more link is null.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(header != null && header.getMoreLink() != null) {
                ComponentLogFacade.logComponents(header.getMoreLink().getComponentTrackingList(), false);
                final String move = header.getMoreLink().getUrl();
                schemeHandlerLazy.get().handleScheme(context, move);
            } else {
                plpDispatcherLazy.get().openPlp(context, PlpType.CATEGORY_HOME_CATEGORY, categoryName, true);
            }
        }
    };

    /**
     * Looks the views up once per created cell. Both layouts need a more_item_layout view, because
     * binding sets a listener on it without a null check.
     */
    private static class MoreItemViewHolder extends RecyclerView.ViewHolder {
        View layout;
        ImageView icon;
        TextView title;

        MoreItemViewHolder(View view) {
            super(view);
            this.layout = view.findViewById(R.id.more_item_layout);
            this.icon = (ImageView) view.findViewById(R.id.more_image);
            this.title = (TextView) view.findViewById(R.id.more_text);
        }
    }

    /**
     * A null header and a header that is not CENTER_IMAGE both inflate the plain more layout.
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    private View createView(ViewGroup parent) {
        View convertView;
        if(header != null) {
            FooterType type = resolveFooterType(header);
            switch (type) {
                case CENTER_IMAGE:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_view_plus_more, parent, false);
                    break;
                default:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_view_more, parent, false);
                    break;
            }
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_item_view_more, parent, false);
        }

        return convertView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreItemViewHolder viewHolder = ((MoreItemViewHolder) holder);

        viewHolder.layout.setOnClickListener(clickListener);

        // The icon and title are written only in the case where createView picked the image
        // layout. The plain layout keeps whatever its XML shows. This condition must stay in step
        // with createView.
        if(header != null && header.getMoreLink() != null && resolveFooterType(header) == FooterType.CENTER_IMAGE) {
            ImageLoader.getInstance().load(header.getMoreLink().getIconUrl()).into(viewHolder.icon);

            // A styled title takes precedence over the plain title, which is used only when the
            // styled one is null.
            if(header.getMoreLink().getStyledTitle() != null) {
                SpannableString text = SpannedUtil.fromStyledText(header.getMoreLink().getStyledTitle());
                viewHolder.title.setText(text);
            } else {
                viewHolder.title.setText(header.getMoreLink().getTitle());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. The layout depends only on header at creation time, so a cell
        // created while header was null keeps the plain layout.
        View view = createView(parent);

        return new MoreItemViewHolder(view);
    }
}
