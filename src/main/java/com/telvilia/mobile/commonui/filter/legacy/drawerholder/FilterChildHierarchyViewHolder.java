/*
 * Binds one row of a hierarchical filter list: a thumbnail, a label and a checkbox, indented by
 * the item's position value. bind looks up the HierarchyItem at the row's item index in the
 * FilterGroupSection and fills the content. It then sets enabled and checked state from the
 * group's selected services, and stores a ClickItemWrapper as the row's tag. The shared
 * clickListener reads that tag back, flips the see-only selection through FilterUtil, repaints the
 * row and forwards the click to the listener saved by the last bind.
 */
package com.telvilia.mobile.commonui.filter.legacy.drawerholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterGroupSection;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterResourceVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.HierarchyItem;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.legacy.ClickItemWrapper;
import com.telvilia.mobile.commonui.filter.widget.DrawerSearchFilterRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class FilterChildHierarchyViewHolder extends DrawerSearchFilterRecyclerAdapter.BaseViewHolder {

    private ViewGroup childLayout;
    private ImageView childImage;
    private TextView childText;
    private CheckBox childCheck;
    private View childLine;
    /**
     * Listener from the most recent bind. clickListener reports to it after changing the
     * selection, and it stays null until a bind has completed.
     */
    private GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener;

    public static FilterChildHierarchyViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.slide_filter_child_hierarchy_item, parent, false);
        return new FilterChildHierarchyViewHolder(view);
    }

    private FilterChildHierarchyViewHolder(View view) {
        super(view);
        childLayout = (ViewGroup) view.findViewById(R.id.filter_child_layout);
        childImage = (ImageView) view.findViewById(R.id.filter_child_image);
        childText = (TextView) view.findViewById(R.id.filter_child_text);
        childCheck = (CheckBox) view.findViewById(R.id.filter_child_check);
        childLine = view.findViewById(R.id.child_line);

        // The checkbox never handles taps itself, so its checked state only changes through
        // bindContent and updateItemState.
        childCheck.setClickable(false);
        view.setClickable(false);
    }

    @Override
    public void bind(Context context, GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index,
                     GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener) {
        super.bind(context, section, index, itemClickListener);

        // Other section types, sections without a group tag, and indexes outside the children list
        // leave the views as previously bound.
        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        FilterGroupSection filterGroupSection = (FilterGroupSection) section;
        if (filterGroupSection.getTag() == null) {
            return;
        }

        FilterGroupVO group = (FilterGroupVO) filterGroupSection.getTag();
        HierarchyItem hierarchyItem = findItem(filterGroupSection, index);
        if (hierarchyItem == null) {
            return;
        }

        FilterVO filter = hierarchyItem.getFilter();
        // bindContent sets the box from isSelected alone. updateItemState runs after it so the
        // service rules decide the final checked and enabled state.
        bindContent(filter);

        updateItemState(filter, group);

        int position = hierarchyItem.getPosition();
        applyIndent(position);

        HierarchyItem nextItem = findNextItem(filterGroupSection, index);
        updateDividerVisibility(nextItem);

        ClickHookDispatcher.setOnClickListener(itemView, clickListener);
        // The tag carries this bind's section and index, so the shared listener resolves the row
        // as it was last bound.
        itemView.setTag(new ClickItemWrapper(filterGroupSection, index));

        this.itemClickListener = itemClickListener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!(view.getTag() instanceof ClickItemWrapper)) {
                return;
            }
            ClickItemWrapper clickItemWrapper = (ClickItemWrapper) view.getTag();
            GroupExpandableRecyclerAdapter.GroupIndex clickedIndex = clickItemWrapper.groupIndex;
            FilterGroupSection clickedGroupSection = clickItemWrapper.filterSection;

            HierarchyItem clickItem = findItem(clickedGroupSection, clickedIndex);
            // Rows carrying data or lacking a filter are not toggleable, and the click is dropped
            // without notifying the listener.
            if (clickItem == null || clickItem.getData() != null || clickItem.getFilter() == null) {
                return;
            }

            FilterVO filter = clickedGroupSection.getChild(clickedIndex.getItemIndex()).getFilter();
            FilterGroupVO group = (FilterGroupVO) clickedGroupSection.getTag();

            // The new see-only state is the inverse of what the box shows now; for example, an
            // unchecked box applies true.
            boolean nextCheckedState = !childCheck.isChecked();
            FilterUtil.applySeeOnlyFilter(group, filter, nextCheckedState);

            // Repaint from the updated model rather than from nextCheckedState, since the service
            // rules can still leave the box disabled and unchecked.
            updateItemState(filter, group);

            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(view, clickedIndex);
            }
        }
    };

    /**
     * Returns the child at the index's item index. Returns null for a null section, an empty
     * children list or an out-of-range index.
     */
    private HierarchyItem findItem(FilterGroupSection clickedGroup, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (clickedGroup == null) {
            return null;
        }

        HierarchyItem item = null;
        if (!CollectionUtil.isEmpty(clickedGroup.getChildren())) {
            int position = groupIndex.getItemIndex();
            if (CollectionUtil.hasIndex(clickedGroup.getChildren(), position)) {
                item = clickedGroup.getChildren().get(position);
            }
        }
        return item;
    }

    /**
     * Same lookup one slot further on. Returns null when this row is the last child, which keeps
     * the divider visible.
     */
    private HierarchyItem findNextItem(FilterGroupSection clickedGroup, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (clickedGroup == null) {
            return null;
        }

        HierarchyItem item = null;
        if (!CollectionUtil.isEmpty(clickedGroup.getChildren())) {
            int position = groupIndex.getItemIndex() + 1;
            if (CollectionUtil.hasIndex(clickedGroup.getChildren(), position)) {
                item = clickedGroup.getChildren().get(position);
            }
        }
        return item;
    }

    /**
     * A disabled row is dimmed to 0.4 image alpha, made non-interactive and shown unchecked. An
     * enabled one is checked only when its filter is both selected and see-only.
     */
    private void applyDisabledState(FilterVO filter, boolean isDisabled) {
        childImage.setAlpha(isDisabled ? 0.4f : 1.0f);
        itemView.setEnabled(!isDisabled);
        childText.setEnabled(!isDisabled);
        childCheck.setEnabled(!isDisabled);
        boolean isChecked = !isDisabled && filter.isSelected() && filter.isSeeOnly();
        childCheck.setChecked(isChecked);
    }

    /**
     * The best-price check runs first, so if both services report selected, only rocket-delivery
     * values are disabled. With neither selected, every control is enabled and the box follows
     * isSelected alone.
     */
    private void updateItemState(FilterVO filter, FilterGroupVO group) {
        if (FilterUtil.hasSelectedBestPriceService(group)) {
            boolean isDisabled = FilterUtil.isRocketDeliveryValue(filter.getValue());
            applyDisabledState(filter, isDisabled);
        } else if (FilterUtil.hasSelectedRocketService(group)) {
            boolean isDisabled = FilterUtil.isBestPriceType(filter.getValue());
            applyDisabledState(filter, isDisabled);
        } else {
            itemView.setEnabled(true);
            childCheck.setEnabled(true);
            childText.setEnabled(true);
            childImage.setAlpha(1.0f);
            childCheck.setChecked(filter.isSelected());
        }
    }

    private void bindContent(FilterVO filter) {
        FilterResourceVO resource = filter.getResource();
        // The resource icon URL takes priority over the text image; when neither has a URL, no
        // image load is started.
        if (resource != null && StringUtil.hasText(resource.getIconUrl())) {
            ImageLoader.newRequester().load(resource.getIconUrl()).thumbnailUrl(resource.getIconUrl()).into(childImage);
        } else if (filter.getTextImage() != null && StringUtil.hasText(filter.getTextImage().getUrl())) {
            ImageLoader.newRequester().load(filter.getTextImage().getUrl()).thumbnailUrl(filter.getTextImage().getUrl()).into(childImage);
        }

        // The description is preferred as the label, and the name is used when the description has
        // no text.
        if (StringUtil.hasText(filter.getDescription())) {
            childText.setText(filter.getDescription());
        } else {
            childText.setText(filter.getName());
        }

        childCheck.setChecked(filter.isSelected());
    }

    private void applyIndent(int position) {
        int marginStart = Dp.toPx(childLayout, Dp.toPx(childLayout, 16));
        int marginEnd = Dp.toPx(childLayout, 16);

        // Positions above 1 add 20dp per step beyond the first; for example, position 3 adds 2 ×
        // 20dp = 40dp to the start padding, while position 1 or lower adds nothing.
        if (position > 1) {
            marginStart = marginStart + (position - 1) * Dp.toPx(childLayout, 20);
        }

        childLayout.setPadding(marginStart, 0, marginEnd, 0);
    }

    private void updateDividerVisibility(HierarchyItem nextItem) {
        // The divider is hidden when another row follows whose position is not 1. It is shown
        // under the last child or before a row at position 1.
        if (nextItem != null && nextItem.getPosition() != 1) {
            childLine.setVisibility(View.GONE);
        } else {
            childLine.setVisibility(View.VISIBLE);
        }
    }
}
