/*
 * Binds a filter group row in a drawer: a bold header built from the group's layout, plus the
 * group's filters as chips in a wrapping Flexbox list. The group always comes from the section's
 * tag, cast to FilterGroup. Because each chip's maximum width depends on the row width, the chip
 * adapter is built in a runnable posted to itemView after layout. A chip tap goes from
 * ChipViewHolder through FilterClickListener to ChipAdapter.onChipClicked. That method changes
 * selection by the group's view type, applies deselect rules, then calls
 * onSectionItemClickListener. The holder exposes its chip list, and each chip its filter, for
 * impression tracking.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterColorSet;
import com.telvilia.mobile.common.dto.search.filter.FilterColorSetExtensionKt;
import com.telvilia.mobile.common.dto.search.filter.FilterContent;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManager;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.filter.widget.FilterTextStyle;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSectionAdapter;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.Chip;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supplies its one chip RecyclerView to the impression manager.
 */
public class FilterGroupRedesignViewHolder extends FilterGroupSectionAdapter.BaseViewHolder implements FilterItemImpressionManager.RecyclerViewsProvider{
    private ViewGroup leftLayout;
    private RecyclerView recyclerView;
    private TextView seeMore;
    private View divider;
    private FilterContentViewBinder contentBinder;
    private ChipAdapter chipAdapter;
    /**
     * Passed to every ChipAdapter and chip; RLUX changes chip colors and rating icons.
     */
    private final Theme theme;

    public static FilterGroupRedesignViewHolder create(final ViewGroup parent, final Theme theme) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_group_redesign, parent, false);
        return new FilterGroupRedesignViewHolder(view, theme);
    }

    private FilterGroupRedesignViewHolder(final View view, final Theme theme) {
        super(view);
        this.theme = theme;
        leftLayout = view.findViewById(R.id.layout_left);
        recyclerView = view.findViewById(R.id.recycler_view);
        seeMore = view.findViewById(R.id.see_more);
        divider = view.findViewById(R.id.divider);

        final Context context = view.getContext();
        // Header text uses 14 size, gray 800 and bold. The right layout is null, so the binder
        // fills only the left side.
        final FilterTextStyle filterTextStyle = FilterTextStyle.builder()
            .textSize(14)
            .textColor(ContextCompat.getColor(context, R.color.rds_gray_800))
            .bold(true)
            .build();

        contentBinder = new FilterContentViewBinder(context, leftLayout, null);
        contentBinder.setFilterTextStyle(filterTextStyle);
        contentBinder.registerAction(FilterContentAction.Type.POPUP, (FilterContentAction fca)-> {
           return showPopup(view, fca);
        });
    }

    /**
     * Returns a null Void, which the POPUP lambda hands back.
     */
    private static Void showPopup(final View view, final FilterContentAction action) {
        CommonDialog.showAlert(view.getContext(), null, action.getValue(),
            view.getResources().getString(R.string.str_identify), null, null);
        return null;
    }

    /**
     * Builds a new adapter on each call, replacing the last one. The chip max width is the row
     * width minus 32dp: a 1080px row where 32dp is 96px gives 984px.
     */
    private void setupChips(final FilterGroupSection section, final GroupExpandableRecyclerAdapter.GroupIndex index, final FilterData filterData, final GroupExpandableRecyclerAdapter.OnItemClickListener clickListener, final List<Filter> filters) {
        final int chipMaxWidth = itemView.getWidth() - Dp.convertToPixels(itemView.getContext(), 32);
        chipAdapter = new ChipAdapter(section, index, filterData, clickListener, chipMaxWidth, theme);
        chipAdapter.setItems(filters);
        recyclerView.setAdapter(chipAdapter);
    }

    private void bindGroup(final FilterGroup group) {
        contentBinder.bind(group.getLayout());
    }

    /**
     * Casts the section tag to FilterGroup. A null or empty filter list hides the chip list and
     * posts no adapter setup.
     */
    private void bindChips(final FilterGroupSection section, final GroupExpandableRecyclerAdapter.GroupIndex index, final FilterData filterData, final GroupExpandableRecyclerAdapter.OnItemClickListener clickListener) {
        final FilterGroup filterGroup = (FilterGroup) section.getTag();
        final List<Filter> filters = filterGroup.getFilters();
        if (CollectionUtil.isEmpty(filters)) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // ROW direction lays chips left to right, and FlexboxLayoutManager wraps them to new lines
        // by default.
        final FlexboxLayoutManager lm = new FlexboxLayoutManager(recyclerView.getContext());
        lm.setFlexDirection(FlexDirection.ROW);
        recyclerView.setLayoutManager(lm);
        // Posted so the item view is laid out and its width is known for the chip max width
        itemView.post(() -> setupChips(section, index, filterData, clickListener, filters));
        // The list is shown at once, while its adapter arrives only when the posted runnable runs.
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Tags itemView with the group index. Both the header and chips cast the section's tag to
     * FilterGroup, so a FilterGroupSection here must carry one.
     */
    @Override
    public void bind(final FilterData filterData, final GroupSection section, final GroupExpandableRecyclerAdapter.GroupIndex index, final GroupExpandableRecyclerAdapter.OnItemClickListener clickListener) {
        super.bind(filterData, section, index, clickListener);

        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        final FilterGroupSection filterGroupSection = (FilterGroupSection) section;
        itemView.setTag(index);
        bindGroup((FilterGroup) filterGroupSection.getTag());
        bindChips(filterGroupSection, index, filterData, clickListener);
    }

    @Override
    public List<RecyclerView> getRecyclerViews() {
        return Collections.singletonList(recyclerView);
    }

    /**
     * Links a chip tap to ChipAdapter.onChipClicked, matched by method reference.
     */
    private interface FilterClickListener {
        void onFilterClick(@NonNull View clickedView, @NonNull Filter filter);
    }

    /**
     * Keeps its own copy of the filters plus the section, index, data and listener captured when
     * setupChips ran.
     */
    private static class ChipAdapter extends RecyclerView.Adapter<ChipViewHolder> {
        private final List<Filter> items = new ArrayList<>();
        private final FilterGroupSection section;
        private final GroupExpandableRecyclerAdapter.GroupIndex groupIndex;
        private final FilterData filterData;
        private final GroupExpandableRecyclerAdapter.OnItemClickListener clickListener;
        private final int chipWidth;
        private final Theme theme;

        ChipAdapter(final FilterGroupSection section, final GroupExpandableRecyclerAdapter.GroupIndex groupIndex, final FilterData filterData, final GroupExpandableRecyclerAdapter.OnItemClickListener clickListener, final int chipWidth, Theme theme) {
            this.section = section;
            this.groupIndex = groupIndex;
            this.filterData = filterData;
            this.clickListener = clickListener;
            this.chipWidth = chipWidth;
            this.theme = theme;
        }

        @NonNull
        @Override
        public ChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int itemType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_group_redesign_chip, parent, false);
            return new ChipViewHolder(view, chipWidth, this::onChipClicked, theme);
        }

        /**
         * Makes no change when there is no listener or data, when the filter's groupId has no
         * group in getFilterGroupMap, or when that group has no view type. The group comes from
         * filterData, not from the section.
         */
        void onChipClicked(@NonNull View clickedView, @NonNull Filter filter) {
            if (clickListener == null) {
                return;
            }
            if (filterData == null) {
                return;
            }
            final FilterGroup filterGroup = (FilterGroup) filterData.getFilterGroupMap().get(filter.getGroupId());
            if (filterGroup == null) {
                return;
            }

            final FilterGroup.ViewType viewType = filterGroup.getViewType();
            if (viewType == null) {
                return;
            }

            // CHECKBOX flips the filter and its ancestors; RADIO calls selectSingleFilter for the
            // group; any other type returns without change.
            switch (viewType) {
                case CHECKBOX:
                    FilterUtils.setFilterAndAncestorsSelected(filter, !filter.isSelected());
                    break;
                case RADIO:
                    FilterUtils.selectSingleFilter(filterGroup, filter);
                    break;
                default:
                    return;
            }

            // Reached only after a CHECKBOX or RADIO change, so deselect rules and the callback
            // follow a real selection change.
            FilterUtils.applyDeselectFilters(filterData.getFilterMap(), filter);
            clickListener.onSectionItemClickListener(clickedView, groupIndex, filter);
        }

        /**
         * Reads the view type from the section tag on every bind, so chips take their end icon
         * rule from the section's group.
         */
        @Override
        public void onBindViewHolder(@NonNull final ChipViewHolder holder, final int position) {
            final Filter item = items.get(position);
            final FilterGroup filterGroup = (FilterGroup) section.getTag();
            final FilterGroup.ViewType viewType = filterGroup.getViewType();
            holder.bind(item, viewType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the given list into its own list and redraws every chip.
         */
        void setItems(final List<Filter> filters) {
            items.clear();
            items.addAll(filters);
            notifyDataSetChanged();
        }
    }

    private static class ChipViewHolder extends RecyclerView.ViewHolder implements FilterItemImpressionManager.FilterItemProvider{
        /**
         * The filter of the last bind; it is null before one, which makes dispatchClick ignore
         * taps and getFilter return null.
         */
        private Filter filter;
        private final Chip chip;
        private Theme theme;

        /**
         * A close icon shows only on selected chips in CHECKBOX groups, never in RADIO groups.
         */
        private void updateEndIcon(final Filter filter, final FilterGroup.ViewType viewType) {
            if (isCheckedCheckbox(filter, viewType)) {
                chip.setEndIconResource(com.telvilia.mobile.rds.elements.R.drawable.rds_ic_close_outline_white);
            } else {
                chip.setEndIcon(null);
            }
        }

        /**
         * Recycled chips get icon and text reset first, so a filter with no usable layout shows an
         * empty chip.
         */
        private void clearChip() {
            chip.setStartIcon((Drawable) null);
            chip.setText((CharSequence) null);
        }

        /**
         * Early returns on a null layout or lefts skip the selected, enabled and end icon updates,
         * so those keep their earlier values.
         */
        public void bind(final Filter filter, final FilterGroup.ViewType viewType) {
            final FilterLayout filterLayout = filter.getLayout();
            this.filter = filter;
            clearChip();
            if (filterLayout == null) {
                // 일부 케이스에서 FilterLayout 이 null 임
                return;
            }

            final List<FilterContent> left = filterLayout.getLefts();
            if (left == null) {
                return;
            }

            // Contents are applied in order, so a later TEXT or ATTRIBUTED_TEXT entry overwrites
            // earlier text, and entries with a null type are skipped.
            for (final FilterContent filterContent : left) {
                final FilterContent.Type type = filterContent.getType();
                if (type == null) {
                    continue;
                } else if (type == FilterContent.Type.ATTRIBUTED_TEXT) {
                    final CharSequence text;
                    // Selected chips join their selected expressions, while unselected chips build
                    // a spannable from the plain expressions.
                    if (filter.isSelected()) {
                        text = SpannedUtil.joinText(filterContent.getSelectedExpressions());
                    } else {
                        text = SpannedUtil.buildSpannableList(chip.getContext(), filterContent.getExpressions());
                    }
                    chip.setText(text);
                } else if (type == FilterContent.Type.TEXT) {
                    chip.setText(filterContent.getValue());
                } else if (type == FilterContent.Type.IMAGE) {
                    bindImageContent(filterContent, filter.isSelected(), filterLayout.getColorSet(), filter);
                }
            }

            chip.setSelected(filter.isSelected());
            setEnabledState(!filter.isDisabled());
            updateEndIcon(filter, viewType);
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        /**
         * Disabled chips stop taking input and are drawn at 30% opacity.
         */
        private void setEnabledState(final boolean enabled) {
            if (enabled) {
                chip.setEnabled(true);
                chip.setAlpha(1.0F);
            } else {
                chip.setEnabled(false);
                chip.setAlpha(0.3F);
            }
        }

        private boolean isCheckedCheckbox(final Filter filter, final FilterGroup.ViewType viewType) {
            return filter.isSelected() && viewType == FilterGroup.ViewType.CHECKBOX;
        }

        /**
         * Under RLUX, filter ids starting with "RATING" use bundled drawables. Other images get a
         * size from the content's dp width and height, 0 when missing. The tint from the color set
         * for this selection state is preferred, then the content's tintColor, and an empty string
         * means none.
         */
        private void bindImageContent(final FilterContent filterContent, final boolean isSelected, final FilterColorSet colorSet, final Filter filter) {
            if (theme == Theme.RLUX && filter.getId() != null && filter.getId().startsWith("RATING")) {
                applyRatingIcon(chip, filter.getId(), isSelected);
                return;
            }
            final Context context = itemView.getContext();
            final Resources resources = context.getResources();
            final int targetWidth;
            if (filterContent.getWidth() != null) {
                targetWidth = Dp.convertToPixels(context, filterContent.getWidth());
            } else {
                targetWidth = 0;
            }

            final int targetHeight;
            if (filterContent.getHeight() != null) {
                targetHeight = Dp.convertToPixels(context, filterContent.getHeight());

            } else {
                targetHeight = 0;
            }

            final String selectedColor;
            if (colorSet != null) {
                final String colorHex = FilterColorSetExtensionKt.selectImageTintColor(colorSet, isSelected);
                selectedColor = colorHex;
            } else {
                selectedColor = "";
            }
            final String tintColor;
            if (filterContent.getTintColor() != null) {
                tintColor = filterContent.getTintColor();
            } else {
                tintColor = "";
            }
            chip.setStartIconSize(targetWidth, targetHeight);
            // A transparent placeholder of the target size holds the icon space until the loader
            // delivers the bitmap.
            chip.setStartIcon(createPlaceholder(targetWidth, targetHeight));
            ImageLoader.requesterFromContext(context)
                .load(filterContent.getValue())
                .into((final Bitmap bitmap) -> {
                    applyIcon(resources, selectedColor, tintColor, targetWidth, targetHeight, bitmap);
                });
        }

        /**
         * Fixes the icon at 68×13dp. Only ids RATING-1 to RATING-4 get a drawable; other RATING
         * ids keep the icon cleared by clearChip.
         */
        private void applyRatingIcon(final Chip chip, final String id, final boolean isSelected) {
            chip.setStartIconSize(Dp.convertToPixels(itemView.getContext(), 68), Dp.convertToPixels(itemView.getContext(), 13));
            if ("RATING-4".equals(id)) {
                chip.setStartIcon(ContextCompat.getDrawable(itemView.getContext(), isSelected ? R.drawable.ic_rlux_star_rating_4_selected : R.drawable.ic_rlux_star_rating_4_unselected));
            } else if ("RATING-3".equals(id)) {
                chip.setStartIcon(ContextCompat.getDrawable(itemView.getContext(), isSelected ? R.drawable.ic_rlux_star_rating_3_selected : R.drawable.ic_rlux_star_rating_3_unselected));
            } else if ("RATING-2".equals(id)) {
                chip.setStartIcon(ContextCompat.getDrawable(itemView.getContext(), isSelected ? R.drawable.ic_rlux_star_rating_2_selected : R.drawable.ic_rlux_star_rating_2_unselected));
            } else if ("RATING-1".equals(id)) {
                chip.setStartIcon(ContextCompat.getDrawable(itemView.getContext(), isSelected ? R.drawable.ic_rlux_star_rating_1_selected : R.drawable.ic_rlux_star_rating_1_unselected));
            }
        }

        /**
         * A null bitmap leaves the placeholder in place. SRC_IN paints the bitmap's opaque pixels
         * in the tint, and the selection tint beats the content tint.
         */
        private void applyIcon(final Resources resources, final String selectedTintColor, final String tintColor, final int width, final int height, final Bitmap icon) {
            if (icon == null) {
                return;
            }
            final BitmapDrawable imageDrawable = new BitmapDrawable(resources, icon);
            if (StringUtil.hasText(selectedTintColor)) {
                final int colorInt = WidgetUtil.parseColor(selectedTintColor);
                imageDrawable.setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN));
            } else if (StringUtil.hasText(tintColor)) {
                final int colorInt = WidgetUtil.parseColor(tintColor);
                imageDrawable.setColorFilter(new PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN));
            }
            imageDrawable.setBounds(0, 0, width, height);
            chip.setStartIcon(imageDrawable);
        }

        private void dispatchClick(final FilterClickListener listener, final View clickedView) {
            if (filter != null) {
                listener.onFilterClick(clickedView, filter);
            }
        }

        /**
         * Sets both intrinsic size and bounds so the chip reserves the icon area while the
         * drawable draws nothing visible.
         */
        private Drawable createPlaceholder(final int width, final int height) {
            final ShapeDrawable drawable = new ShapeDrawable(new RectShape());
            Paint paint = drawable.getPaint();
            paint.setColor(Color.TRANSPARENT);
            drawable.setIntrinsicHeight(height);
            drawable.setIntrinsicWidth(width);
            drawable.setBounds(0, 0, width, height);
            return drawable;
        }

        /**
         * Applies the system font scale, caps the width, and routes taps through
         * ClickHookDispatcher. RLUX chips get the bluegray selected palette.
         */
        private ChipViewHolder(View itemView, int chipWidth, final FilterClickListener filterClickListener, Theme theme) {
            super(itemView);
            this.theme = theme;
            chip = itemView.findViewById(R.id.chip_filter);
            chip.setFontScale(FontScaleInfoProvider.Companion.getFontScale(chip.getContext()));
            chip.setMaxWidth(chipWidth);
            ClickHookDispatcher.setOnClickListener(chip, (final View clickedView) -> dispatchClick(filterClickListener, clickedView));
            if (theme == Theme.RLUX) {
                chip.applyTheme(Theme.RLUX);
                chip.setSelectedColor(Chip.ColorSet.BLUEGRAY);
                chip.setSelectedColors(ContextCompat.getColor(chip.getContext(), R.color.rds_bluegray_1000), ContextCompat.getColor(chip.getContext(), R.color.rds_white), ContextCompat.getColor(chip.getContext(), R.color.rds_bluegray_800));
            }
        }
    }
}
