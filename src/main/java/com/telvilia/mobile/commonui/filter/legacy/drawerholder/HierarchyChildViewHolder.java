/*
 * Binds one child row of a hierarchical filter group in the filter drawer and turns a tap on that
 * row into a selection change. bind draws only FilterGroupSection sections that carry a tag. It
 * fills the row with an optional icon loaded in the background, a left indent scaled by the item's
 * position, and a title with its selected state and close mark. The section and index are stored
 * on the row's view tag. The click handler reads them back, changes the FilterVO selection through
 * FilterUtil, and then forwards the tap to the adapter's listener.
 */
package com.telvilia.mobile.commonui.filter.legacy.drawerholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterLayoutType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterGroupSection;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.HierarchyItem;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.legacy.ClickItemWrapper;
import com.telvilia.mobile.commonui.filter.widget.DrawerSearchFilterRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.icon.GeneralIconManager;
import com.telvilia.mobile.commonui.widget.icon.IconManager;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;

public class HierarchyChildViewHolder extends DrawerSearchFilterRecyclerAdapter.BaseViewHolder {
    private RelativeLayout layout;
    private ImageView image;
    private TextView title;
    /**
     * Visible only while the row's filter is selected, and GONE otherwise, so the hidden mark
     * takes no room.
     */
    private ImageView closeButton;

    private IconManager iconManager;

    /**
     * Looks up the four child views once, so the layout inflated in create must contain these ids
     * with these view types, or the casts fail.
     */
    public HierarchyChildViewHolder(View view) {
        super(view);
        layout = (RelativeLayout) view.findViewById(R.id.hierarchy_layout);
        image = (ImageView) view.findViewById(R.id.filter_img);
        title = (TextView) view.findViewById(R.id.filter_title);
        closeButton = (ImageView) view.findViewById(R.id.filter_close);
        iconManager = new GeneralIconManager();
    }

    public static HierarchyChildViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_filter_hierarchy_item, parent, false);

        return new HierarchyChildViewHolder(view);
    }

    /**
     * Reads the selected flag of the child at the holder's item index; a null section or an empty
     * child list yields false.
     */
    private boolean isItemSelected(GroupSection groupSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (groupSection == null || CollectionUtil.isEmpty(groupSection.getChildren())) {
            return false;
        }

        return ((HierarchyItem)groupSection.getChildren().get(groupIndex.getItemIndex())).getFilter().isSelected();
    }

    /**
     * setSelected lets state-based drawables or colours in the layout follow the filter, and the
     * close mark ends up VISIBLE for a selected item and GONE for an unselected one.
     */
    private void bindTitle(GroupSection groupSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        int filterVOIndex = groupIndex.getItemIndex();
        HierarchyItem hierarchyItem = (HierarchyItem) groupSection.getChildren().get(filterVOIndex);

        title.setText(hierarchyItem.getFilter().getName());
        title.setSelected(hierarchyItem.getFilter().isSelected());

        if (hierarchyItem.getFilter().isSelected()) {
            if (isItemSelected(groupSection, groupIndex)) {
                setCloseVisible(hierarchyItem.getFilter().isSelected());
            } else {
                setCloseVisible(false);
            }
        } else {
            setCloseVisible(false);
        }
    }

    private void setCloseVisible(boolean visible) {
        if (visible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the section tag to be a FilterGroupVO; bind has already ensured the tag is non-null,
     * but the cast fails on any other type.
     */
    private void bindIcon(GroupSection groupSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        FilterGroupVO filterGroupVO = (FilterGroupVO) groupSection.getTag();
        FilterLayoutType filterLayoutType;

        if (filterGroupVO.getLayoutType() == null)
            return;

        int filterVOIndex = groupIndex.getItemIndex();
        FilterVO filterVO = ((HierarchyItem) groupSection.getChildren().get(filterVOIndex)).getFilter();

        // The image is hidden first and made visible only by the download callback, so a row
        // without an icon URL, or in a group that is not ICON_TEXT, shows no image.
        image.setVisibility(View.GONE);

        filterLayoutType = FilterLayoutType.ICON_TEXT;

        if (filterLayoutType.getType().equals(filterGroupVO.getLayoutType())) {
            if (filterVO.getResource() != null && StringUtil.isNotEmpty(filterVO.getResource().getIconUrl())) {
                // The download is asynchronous, and the listener sets the bitmap and shows the
                // image only when it arrives.
                iconManager.downloadBitmap(filterVO.getResource().getIconUrl(), new ImageDownLoadCompleteListener(image));
            }
        }
    }

    /**
     * Padding is fixed at 16dp left and 6dp right, while the title's left margin grows by 12dp per
     * hierarchy position: position 0 gives no margin and position 2 gives 24dp, always with 12dp
     * on the right.
     */
    private void bindIndent(GroupSection groupSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        layout.setPadding(Dp.viewToPixels(layout, 16), 0, Dp.viewToPixels(layout, 6), 0);

        HierarchyItem hierarchyItem = (HierarchyItem) groupSection.getChildren().get(groupIndex.getItemIndex());
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.setMargins(Dp.viewToPixels(layout, 12) * hierarchyItem.getPosition(), 0, Dp.viewToPixels(layout, 12), 0);
        title.setLayoutParams(layoutParams);
    }

    /**
     * super.bind runs first even for sections this holder cannot draw; those sections, and a
     * FilterGroupSection without a tag, return before any of this class's views are touched.
     */
    @Override
    public void bind(
            final Context context,
            final GroupSection groupSection,
            final GroupExpandableRecyclerAdapter.GroupIndex groupIndex,
            final GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener) {
        super.bind(context, groupSection, groupIndex, itemClickListener);

        if (!(groupSection instanceof FilterGroupSection)) {
            return;
        }

        final FilterGroupSection filterGroupSection = (FilterGroupSection) groupSection;
        if (filterGroupSection.getTag() == null) {
            return;
        }

        // 아이콘 설정
        bindIcon(groupSection, groupIndex);

        // 인덴트 설정
        bindIndent(groupSection, groupIndex);

        // 타이틀 설정
        bindTitle(groupSection, groupIndex);

        // The wrapper is stored on the view so the click handler reads the section and index from
        // the most recent bind, since a recycled row gets a new tag on each bind.
        itemView.setTag(new ClickItemWrapper(filterGroupSection, groupIndex));
        ClickHookDispatcher.setOnClickListener(itemView, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With a tag of any other type, or none, the tap is ignored completely, and the
                // adapter callback is not called either.
                if (!(view.getTag() instanceof ClickItemWrapper)) {
                    return;
                }

                ClickItemWrapper clickItemWrapper = (ClickItemWrapper) view.getTag();
                FilterGroupSection groupSection = clickItemWrapper.filterSection;
                GroupExpandableRecyclerAdapter.GroupIndex groupIndex = clickItemWrapper.groupIndex;

                // The index is checked against the current children because the list may have
                // changed since binding; if it is out of range, the selection is left alone but
                // the adapter listener is still called.
                if (CollectionUtil.hasIndex(groupSection.getChildren(), groupIndex.getItemIndex())) {
                    HierarchyItem hierarchyItem = (HierarchyItem) groupSection.getChildren().get(groupIndex.getItemIndex());
                    FilterVO hierarchicalChild = hierarchyItem.getFilter();
                    if (hierarchyItem.getData() == null) {
                        // Only items without attached data change selection, and their descendant
                        // selections are cleared before the item itself is toggled, whichever way
                        // it toggles.
                        if (hierarchicalChild.getChildren() != null) {
                            FilterUtil.clearSelectionRecursively(hierarchicalChild.getChildren());
                        }

                        // An already selected item is toggled off on its own, while an unselected
                        // one goes through toggleFilterSelection together with the group VO from
                        // the section tag.
                        if (hierarchicalChild.isSelected()) {
                            FilterUtil.toggleSelected(hierarchicalChild);
                        } else {
                            FilterUtil.toggleFilterSelection((FilterGroupVO) groupSection.getTag(), hierarchicalChild);
                        }
                    }
                }


                // The adapter is told after the model change, so its handler sees the new
                // selection; with a null listener the tap only updates the model.
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(view, groupIndex);
                }
            }
        });
    }

    /**
     * Static, so it holds only the target ImageView and keeps no reference to the holder.
     */
    private static final class ImageDownLoadCompleteListener implements ImageDownLoadBitmapListener {
        private ImageView imageView;

        /**
         * @param draweImage : Drawer에서 사용하는 이미지 Type을 가진 이미지뷰
         */
        ImageDownLoadCompleteListener(ImageView draweImage) {
            this.imageView = draweImage;
        }


        @Override
        public void onDownloadCompleted(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
