/*
 * Builds and recycles the quick search bar row of a list. createView reuses a convertView whose
 * tag is a ViewHolder of the same sub view type; otherwise it inflates the layout and makes a new
 * holder. Either way it binds the item at the position and stores the holder back as the tag.
 * Binding acts only on LinkCategoryEntity items. It tints a fixed search icon with the entity's
 * icon color and sets the title as a spannable. It also installs a click listener that opens the
 * category through the lazily resolved GlobalDispatcher and then logs a click event carrying the
 * tracking code.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.schema.ListQuickSearchBarClick;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;

import java.util.List;

public class QuickSearchBarItemDelegate extends ListItemDelegate {
    /**
     * The dispatcher is looked up only when get() is first called, which happens on the first
     * click, not at construction.
     */
    private ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public QuickSearchBarItemDelegate() {
        super(SubViewType.QUICK_SEARCH_BAR);
    }

    @Override
    public View createView(Context context, String trackingCd, int position, ViewGroup parent, View convertView, List<ListItemEntity> itemList, boolean useCacheView) {
        final ViewHolder holder;
        // A null convertView, or one tagged by another delegate or view type, is not reused, so
        // rows of different types never share views.
        if (canReuse(convertView)) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            convertView = inflateView(context, parent);
            holder = createViewHolder(convertView);
        }

        // Binding runs for reused and new views alike; when the item is not a LinkCategoryEntity
        // nothing is rebound, so a reused view keeps its earlier icon, title and listener.
        bindItem(position, itemList, holder, trackingCd);

        convertView.setTag(holder);
        return convertView;
    }

    private boolean canReuse(View convertView) {
        if (convertView == null) {
            return false;
        }

        // A null tag fails the instanceof check, so no separate null test is needed before the
        // cast.
        return (convertView.getTag() instanceof ViewHolder && ((ViewHolder) convertView.getTag()).viewType == subViewType);
    }

    private View inflateView(Context context, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without adding it, leaving attachment to the list.
        return LayoutInflater.from(context).inflate(R.layout.quick_search_bar_item, parent, false);
    }

    private ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(subViewType, convertView);
    }

    private void bindItem(final int position, List<ListItemEntity> itemList, final ViewHolder holder, final String trackingCd) {
        final ListItemEntity listItem = itemList.get(position);
        if (!(listItem instanceof LinkCategoryEntity)) {
            return;
        }

        final Context context = holder.itemView.getContext();
        final LinkCategoryEntity entity = (LinkCategoryEntity) listItem;
        final CategoryVO category = entity.getCategory();

        bindIcon(context, entity, holder);
        bindTitle(entity, holder);

        // The listener captures this bind's category and tracking code; each rebind replaces it,
        // so a recycled row never opens the category of a row it showed before.
        holder.itemView.setOnClickListener((v) -> {
            onItemClick(context, category, trackingCd, v);
        });
    }

    private void onItemClick(final Context context, final CategoryVO category, final String trackingCd, final View v) {
        // The category is opened first and the click is logged afterwards; the event carries only
        // the tracking code, not the category.
        globalDispatcher.get().openCategory(context, category);

        ListQuickSearchBarClick eventClick = ListQuickSearchBarClick.builder().trackingCode(trackingCd).build();
        FluentLogger.getInstance().log(eventClick).send();
    }

    private void bindIcon(Context context, LinkCategoryEntity entity, ViewHolder holder) {
        if (entity == null) {
            return;
        }

        final String colorString = "#111111";
        int color = Color.parseColor(colorString);
        try {
            color = Color.parseColor(entity.getIconColor());
        } catch (Exception ex) {
            // invalid or missing color keeps the default tint
        }
        // The drawable is fetched on every bind, and the color, either parsed from the entity or
        // the fallback, is applied as a tint to the wrapped drawable; if the resource yields null,
        // the icon is cleared.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.common_bg_iconbtn_search_tint);

        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
        }

        holder.iconImage.setImageDrawable(drawable);
    }

    private void bindTitle(LinkCategoryEntity entity, ViewHolder holder) {
        // A null title returns early and leaves whatever text a reused view already had.
        if (entity == null || entity.getTitle() == null) {
            return;
        }
        SpannableString spannedTitle = SpannedUtil.toSpannable(entity.getTitle());
        holder.titleText.setText(spannedTitle);
    }

    /**
     * Caches the icon and title views found once per inflated row, plus the view type that
     * canReuse compares.
     */
    public static class ViewHolder {
        private SubViewType viewType;
        private View itemView;
        private ImageView iconImage;
        private TextView titleText;

        public ViewHolder(SubViewType viewType, View itemView) {
            this.viewType = viewType;
            this.itemView = itemView;

            this.iconImage = itemView.findViewById(R.id.image_icon);
            this.titleText = itemView.findViewById(R.id.text_title);
        }
    }
}
