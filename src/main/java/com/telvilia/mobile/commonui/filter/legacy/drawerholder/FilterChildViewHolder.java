/*
 * Binds one child row of a drawer filter group, showing a checkbox or a radio button and drawing
 * an image, icon, rating stars or image-with-text according to the group's layout type. bind
 * resolves the HierarchyItem for the row, fills content, and applies selection and enabled state,
 * padding and the divider. It then tags the row with a ClickItemWrapper. The shared clickListener
 * reads that tag, rejects disabled or non-filter rows, clears nested selections for service
 * groups, toggles the filter through FilterUtil, repaints and forwards the click. Sort-key rows
 * with a description also get a description icon whose taps reach the same listener with a null
 * index.
 */
package com.telvilia.mobile.commonui.filter.legacy.drawerholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterLayoutType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterViewCode;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterGroupSection;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterResourceVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.FilterViewType;
import com.telvilia.mobile.common.dto.search.HierarchyItem;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.legacy.ClickItemWrapper;
import com.telvilia.mobile.commonui.filter.widget.DrawerSearchFilterRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.icon.GeneralIconManager;
import com.telvilia.mobile.commonui.widget.icon.IconManager;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;

import java.util.List;

public class FilterChildViewHolder extends DrawerSearchFilterRecyclerAdapter.BaseViewHolder {

    private ImageView thumbImage;
    private ImageView descriptionImage;
    private RatingStarView ratingStar;
    private TextView titleText;
    private CheckBox checkBox;
    private RadioButton radioButton;
    private LinearLayout imageTextLayout;
    private TextView imageTextView;
    private ImageView imageTextImage;
    private View childLine;
    private RelativeLayout childLayout;
    /**
     * Loads remote images for the thumbnail and image-text views, handing each bitmap to one of
     * the listener classes at the end of this class.
     */
    private IconManager iconManager;
    /**
     * Listener from the most recent bind. Both click handlers read it at tap time, and it stays
     * null until a bind has completed.
     */
    private GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener;

    public static FilterChildViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.slide_filter_child_item, parent, false);
        return new FilterChildViewHolder(view);
    }

    private FilterChildViewHolder(View view) {
        super(view);

        thumbImage = (ImageView) view.findViewById(R.id.filter_child_img);
        ratingStar = (RatingStarView) view.findViewById(R.id.rating_star);
        titleText = (TextView) view.findViewById(R.id.filter_child_title);

        descriptionImage = (ImageView) view.findViewById(R.id.sort_filter_description_image);
        imageTextView = (TextView) view.findViewById(R.id.image_text_textview);
        imageTextImage = (ImageView) view.findViewById(R.id.image_text_imageview);
        checkBox = (CheckBox) view.findViewById(R.id.filter_child_check);
        radioButton = (RadioButton) view.findViewById(R.id.filter_child_radio);
        imageTextLayout = (LinearLayout) view.findViewById(R.id.image_text_layout);
        childLine = view.findViewById(R.id.child_line);
        childLayout = (RelativeLayout) view.findViewById(R.id.filter_child_layout);

        iconManager = new GeneralIconManager();
    }

    @Override
    public void bind(Context context, GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index,
                     GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener) {
        super.bind(context, section, index, itemClickListener);

        // Other section types, sections without a group tag, and indexes outside the children list
        // leave the row as previously bound.
        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        FilterGroupSection filterGroupSection = (FilterGroupSection) section;
        if (filterGroupSection.getTag() == null) {
            return;
        }

        FilterGroupVO filterGroupVO = (FilterGroupVO) filterGroupSection.getTag();
        HierarchyItem hierarchyItem = findItem(filterGroupSection, index);
        if (hierarchyItem == null) {
            return;
        }

        FilterVO filterVO = hierarchyItem.getFilter();

        // Content is bound before selection state, so the enabled settings from updateSelectView
        // override what bindContent set on the title.
        bindContent(filterGroupVO, filterVO);

        updateSelectView(filterGroupVO.getViewType(), filterVO, filterGroupVO);

        applyIndent(filterGroupVO);

        HierarchyItem nextItem = findNextItem(filterGroupSection, index);
        updateDividerVisibility(nextItem);

        // Only sort-key groups whose filter has a description show this icon. Its tag holds the
        // FilterVO and its tap reports a null index, so a receiver can tell it apart from a row
        // click.
        if (FilterValueType.SORT_KEY.getValueType().equals(filterGroupVO.getValueType()) && filterVO.getDescription() != null) {
            descriptionImage.setVisibility(View.VISIBLE);
            descriptionImage.setTag(filterVO);
            ClickHookDispatcher.setOnClickListener(descriptionImage, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the field at tap time, so the listener from the latest bind is the one
                    // called.
                    if (FilterChildViewHolder.this.itemClickListener != null) {
                        FilterChildViewHolder.this.itemClickListener.onItemClickListener(view, null);
                    }
                }
            });
        } else {
            descriptionImage.setVisibility(View.GONE);
        }

        ClickHookDispatcher.setOnClickListener(itemView, clickListener);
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
            if (clickItem == null) {
                return;
            }

            if (clickItem.getData() != null || clickItem.getFilter() == null) {
                return;
            }

            // Rows disabled by the selected-service rules ignore taps, and the listener is not
            // notified.
            if (checkItemDisabled(clickedGroupSection, clickItem)) {
                return;
            }

            // Attribute filters with a count of zero or less cannot be toggled, matching the
            // disabled box drawn by updateSelectView.
            if (FilterUtil.isAttributeGroup((FilterGroupVO) clickedGroupSection.getTag()) && clickItem.getFilter().getCount() <= 0) {
                return;
            }

            FilterVO filterVO = clickedGroupSection.getChild(clickedIndex.getItemIndex()).getFilter();
            FilterGroupVO filterGroupVO = (FilterGroupVO) clickedGroupSection.getTag();

            // In service groups, tapping a selected filter clears the selections nested under it
            // before it is toggled off. Tapping an unselected one clears the nested selections of
            // every other filter in the group, so nested choices remain only under the filter
            // being selected.
            if (StringUtil.isEqual(filterGroupVO.getValueType(), FilterValueType.SERVICE.getValueType())) {
                if (filterVO.isSelected()) {
                    FilterUtil.clearSelectionRecursively(filterVO.getChildren());
                } else {
                    List<FilterVO> childFilters = filterGroupVO.getFilters();
                    for (FilterVO child : childFilters) {
                        if (StringUtil.isEqual(filterVO.getValue(), child.getValue())) {
                            continue;
                        }
                        FilterUtil.clearSelectionRecursively(child.getChildren());
                    }
                }
            }

            // Toggle and repaint only this row, then notify the listener with the clicked index.
            FilterUtil.toggleFilterSelection(filterGroupVO, filterVO);
            updateSelectView(filterGroupVO.getViewType(), filterVO, filterGroupVO);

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
     * Reads the filter value as a whole star count. A null filter gives 0, and Integer.parseInt
     * throws NumberFormatException for a value that is not a decimal integer.
     */
    private int parseItemValue(FilterVO item) {
        int intValue = 0;
        if (item != null) {
            intValue = Integer.parseInt(item.getValue());
        }
        return intValue;
    }

    /**
     * Returns true when a selected rocket service excludes a best-price item, or a selected
     * best-price service excludes a rocket-delivery item. A missing tag or an empty filter list
     * means nothing is disabled.
     */
    private boolean checkItemDisabled(FilterGroupSection group, HierarchyItem item) {
        if (group.getTag() == null || CollectionUtil.isEmpty(((FilterGroupVO) group.getTag()).getFilters())) {
            return false;
        }

        if (FilterUtil.hasSelectedRocketService((FilterGroupVO) group.getTag())) {
            boolean isDisabled = FilterUtil.isBestPriceType(item.getFilter().getValue());
            return isDisabled;
        } else if (FilterUtil.hasSelectedBestPriceService((FilterGroupVO) group.getTag())) {
            boolean isDisabled = FilterUtil.isRocketDeliveryValue(item.getFilter().getValue());
            return isDisabled;
        }
        return false;
    }

    /**
     * A disabled row gets a 0.4-alpha thumbnail, a disabled title and box, and is shown unchecked
     * whatever its selection. An enabled row shows its isSelected value.
     */
    private void applyEnabledState(FilterVO filter, View boxView, boolean isDisabled) {
        thumbImage.setAlpha(isDisabled ? 0.4f : 1.0f);
        titleText.setEnabled(!isDisabled);
        boxView.setEnabled(!isDisabled);
        boolean isChecked = !isDisabled && filter.isSelected();
        setCheckedState(boxView, isChecked);
    }

    /**
     * Only Checkable views take a checked state; any other view is left unchanged.
     */
    private void setCheckedState(View boxView, boolean isChecked) {
        if (boxView instanceof Checkable) {
            ((Checkable) boxView).setChecked(isChecked);
        }
    }

    /**
     * SELECT shows the radio button, while CHECKBOX and any other select type show the checkbox.
     * The chosen box is made visible but not clickable so taps go to the row, and the other box is
     * hidden.
     */
    private void updateSelectView(FilterViewType viewType, FilterVO filter, FilterGroupVO group) {
        // A group without a view type leaves both boxes as previously bound.
        if (viewType == null) {
            return;
        }

        View checkedView;
        View uncheckedView;

        if (StringUtil.isEqual(viewType.getSelectType(), FilterViewCode.CHECKBOX.getCode())) {
            checkedView = checkBox;
            uncheckedView = radioButton;
        } else if (StringUtil.isEqual(viewType.getSelectType(), FilterViewCode.SELECT.getCode())) {
            checkedView = radioButton;
            uncheckedView = checkBox;
        } else {
            checkedView = checkBox;
            uncheckedView = radioButton;
        }

        if (checkedView == null || uncheckedView == null) {
            return;
        }

        checkedView.setVisibility(View.VISIBLE);
        checkedView.setClickable(false);
        uncheckedView.setVisibility(View.GONE);

        // The service rules are checked before the attribute-count rule, so the count only matters
        // when neither service is selected.
        if (FilterUtil.hasSelectedBestPriceService(group)) {
            boolean isDisabled = FilterUtil.isRocketDeliveryValue(filter.getValue());
            applyEnabledState(filter, checkedView, isDisabled);
        } else if (FilterUtil.hasSelectedRocketService(group)) {
            boolean isDisabled = FilterUtil.isBestPriceType(filter.getValue());
            applyEnabledState(filter, checkedView, isDisabled);
        } else if (FilterUtil.isAttributeGroup(group)) {
            // Attribute filters with a count of 0 or below get a disabled, unchecked box.
            boolean isDisabled = filter.getCount() <= 0;
            checkedView.setEnabled(!isDisabled);
            boolean isChecked = !isDisabled && filter.isSelected();
            setCheckedState(checkedView, isChecked);
        } else {
            // No exclusion applies, so the box is re-enabled and the thumbnail restored to full
            // opacity, which a reused row may have lost.
            checkedView.setEnabled(true);
            thumbImage.setAlpha(1.0f);
            setCheckedState(checkedView, filter.isSelected());
        }
    }

    /**
     * Child rows start 28dp in, or 16dp in for service groups; the end padding is 16dp in both
     * cases.
     */
    private void applyIndent(FilterGroupVO group) {
        int paddingLeft = Dp.toPx(childLayout, 28);
        int paddingRight = Dp.toPx(childLayout, 16);

        if (StringUtil.isEqual(group.getValueType(), FilterValueType.SERVICE.getValueType())) {
            paddingLeft = Dp.toPx(childLayout, 16);
        }

        childLayout.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    /**
     * The divider is hidden when another row follows whose position is not 1. It is shown under
     * the last child or before a row at position 1.
     */
    private void updateDividerVisibility(HierarchyItem nextItem) {
        if (nextItem != null && nextItem.getPosition() != 1) {
            childLine.setVisibility(View.GONE);
        } else {
            childLine.setVisibility(View.VISIBLE);
        }
    }

    private void bindContent(FilterGroupVO group, FilterVO filter) {
        // The optional views are hidden first so a reused row shows only what this layout type
        // turns on.
        FilterLayoutType layoutType = FilterLayoutType.getType(group.getLayoutType());
        thumbImage.setVisibility(View.GONE);
        ratingStar.setVisibility(View.GONE);
        imageTextLayout.setVisibility(View.GONE);

        titleText.setText(filter.getName());
        // The title is greyed out only for attribute filters with no results; every other group
        // keeps it enabled.
        boolean isEnabled = !FilterUtil.isAttributeGroup(group) || filter.getCount() > 0 ? true : false;
        titleText.setEnabled(isEnabled);

        switch (layoutType) {
            // The image replaces the title only when a URL exists. The thumbnail stays hidden
            // until the resize listener receives a bitmap.
            case IMAGE: {
                ImageVO imageVO = filter.getImage();
                if (imageVO != null && StringUtil.hasText(imageVO.getUrl())) {
                    iconManager.loadImage(imageVO.getUrl(), new ImageDownLoadCompleteWithResizeListener(thumbImage));
                    titleText.setVisibility(View.GONE);
                }
                break;
            }
            case ICON_TEXT: {
                titleText.setVisibility(View.VISIBLE);
                FilterResourceVO resourceVO = filter.getResource();

                if (resourceVO != null && StringUtil.hasText(resourceVO.getIconUrl())) {
                    // Icons are fixed at 16dp square with a 4dp gap before the title text.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dp.toPx(thumbImage, 16), Dp.toPx(thumbImage, 16));
                    params.rightMargin = Dp.toPx(thumbImage, 4);
                    thumbImage.setLayoutParams(params);
                    iconManager.loadImage(resourceVO.getIconUrl(), new ImageDownLoadCompleteListener(thumbImage));
                }
                break;
            }
            case RATING: {
                // A value of 0 or below, including the 0 returned for a null filter, shows no
                // stars.
                int intValue = parseItemValue(filter);
                if (intValue > 0) {
                    ratingStar.setRating(intValue);
                    titleText.setVisibility(View.VISIBLE);
                    ratingStar.setRating(intValue)
                            .setRatingType(RatingStarView.RatingType.PRODUCT_CLP)
                            .refresh();
                    ratingStar.setVisibility(View.VISIBLE);
                }
                break;
            }
            case IMAGE_TEXT: {
                // The name moves into the image-text layout; without an image URL only that text
                // shows.
                titleText.setVisibility(View.GONE);
                imageTextLayout.setVisibility(View.VISIBLE);
                imageTextView.setText(filter.getName());

                ImageVO imageVO = filter.getImage();
                if (imageVO != null && StringUtil.hasText(imageVO.getUrl())) {
                    iconManager.loadImage(imageVO.getUrl(), new ImageDownLoadCompleteListener(imageTextImage));
                } else {
                    imageTextImage.setVisibility(View.GONE);
                }

                break;
            }
            default: {
                titleText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Scales the downloaded bitmap to a fixed 16dp height while keeping its aspect ratio. At a
     * density where 16dp is 48px, a 120×60 bitmap gives a ratio of 0.8 and a width of 96px. A zero
     * height leaves the ratio and the width at 0, and a null bitmap changes nothing.
     */
    private static class ImageDownLoadCompleteWithResizeListener implements ImageDownLoadBitmapListener {
        private ImageView imageView;

        public ImageDownLoadCompleteWithResizeListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onDownloadCompleted(Bitmap bitmap) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();

            if (bitmap == null) {
                return;
            }

            int height = bitmap.getHeight();
            float ratio = 0;

            if (height > 0) {
                ratio = (float) Dp.toPx(imageView, 16) / (float) height;
            }

            int resizeWidth = (int) ((float) bitmap.getWidth() * ratio);

            params.width = resizeWidth;
            params.height = Dp.toPx(imageView, 16);
            imageView.setLayoutParams(params);
            // FIT_XY fills exactly the computed box, which already has the bitmap's proportions.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the bitmap at whatever size the layout gives the view, and makes the view visible even
     * when the bitmap is null.
     */
    private static class ImageDownLoadCompleteListener implements ImageDownLoadBitmapListener {
        private ImageView imageView;

        public ImageDownLoadCompleteListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onDownloadCompleted(Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }

}
