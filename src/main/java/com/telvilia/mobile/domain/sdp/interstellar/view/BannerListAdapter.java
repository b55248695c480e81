/*
 * Keeps banner resources in a SortedList ordered by weight and mirrors inserts and removals as
 * child views of a BannerListView. Adding an item makes the SortedList call onInserted, which
 * builds a child view chosen by the item's style and adds it at the same index; clear triggers
 * onRemoved, which removes the matching children. onChanged and onMoved are empty, so only inserts
 * and removals reach the children. The compact flag is shared state that addCompactItem sets and
 * that is read when a grid text banner is built.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SortedList;

import com.telvilia.mobile.domain.sdp.common.model.dto.ComplexBannerItem;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.interstellar.widget.GridTextBannerView;
import com.telvilia.mobile.domain.sdp.interstellar.widget.ImageBannerView;
import com.telvilia.mobile.domain.sdp.interstellar.widget.VfpBannerView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class BannerListAdapter extends SortedList.Callback<SdpResourceVO> {

    @NonNull
    private final SortedList<SdpResourceVO> items;

    @NonNull
    private final BannerListView listView;

    private boolean compact;

    public BannerListAdapter(@NonNull BannerListView listView) {
        this.listView = listView;
        this.items = new SortedList<>(SdpResourceVO.class, this);
    }

    @NonNull
    private View createItemView(int position) {
        // An out-of-range position gets a plain ImageView placeholder.
        if (position >= items.size() || position < 0) {
            return new ImageView(listView.getContext());
        }

        SdpResourceVO item = items.get(position);

        if (item != null) {
            String url = item.getUrl();
            // VFP_BANNER fills title, description, condition, image and click listener only when
            // the item is a ComplexBannerItem; any other item yields an empty banner with no
            // listener.
            if ("VFP_BANNER".equals(item.getStyle())) {
                VfpBannerView vfpBanner = new VfpBannerView(listView.getContext());
                if (item instanceof ComplexBannerItem) {
                    ComplexBannerItem comp = (ComplexBannerItem) item;
                    vfpBanner.setTitle(comp.getHeader1());
                    vfpBanner.setDescription(comp.getHeader2());
                    vfpBanner.setCondition(comp.getHeader3());
                    vfpBanner.setImage(url);
                    vfpBanner.setListener(listView);
                }
                return vfpBanner;
            }

            if ("ROUND_IMAGE_TEXT".equals(item.getStyle())) {
                VfpBannerView vfpBanner = new VfpBannerView(listView.getContext());
                vfpBanner.setTitle(item.getTitle());
                // The description comes from the subtitle when it is not empty, otherwise from the
                // first entry of items, and is limited to two lines either way.
                if (CollectionUtil.isNotEmpty(item.getSubtitle())) {
                    vfpBanner.setDescription(item.getSubtitle());
                    vfpBanner.setDescriptionMaxLines(2);
                } else if(CollectionUtil.isNotEmpty(item.getItems())) {
                    vfpBanner.setDescription(item.getItems().get(0));
                    vfpBanner.setDescriptionMaxLines(2);
                }
                vfpBanner.setImage(url);
                vfpBanner.setListener(listView);
                return vfpBanner;
            }

            // An IMAGE banner needs a non-empty URL; without one it falls through to the
            // placeholder below.
            if ("IMAGE".equals(item.getStyle()) && StringUtil.isNotEmpty(url)) {
                ImageBannerView imageBanner = new ImageBannerView(listView.getContext());
                imageBanner.setImage(url);
                imageBanner.setListener(listView);
                return imageBanner;
            }

            // Grid text banners get no click listener here and are sized by the compact flag.
            if ("GRID_TEXT".equals(item.getStyle())) {
                GridTextBannerView gridTextBannerView = new GridTextBannerView(listView.getContext());
                gridTextBannerView.setTitleText(item.getTitle(), compact);
                gridTextBannerView.addTextItems(item.getItems(), compact);
                return gridTextBannerView;
            }
        }

        // Null items and unmatched styles end as an empty ImageView.
        return new ImageView(listView.getContext());
    }

    public void addItem(@Nullable SdpResourceVO item) {
        if (item != null) {
            items.add(item);
        }
    }

    public void addCompactItem(@Nullable SdpResourceVO item, boolean compact) {
        // compact is stored before adding because the SortedList calls onInserted from add, and
        // that builds the view with this value.
        this.compact = compact;
        if (item != null) {
            items.add(item);
        }
    }

    @Override
    public int compare(@Nullable SdpResourceVO item1, @Nullable SdpResourceVO item2) {
        // A null item weighs 0. Example: weights 3 and 10 give -7, so the weight-3 banner sorts
        // first.
        int w1 = item1 == null ? 0 : item1.getWeight();
        int w2 = item2 == null ? 0 : item2.getWeight();
        return w1 - w2;
    }

    @Override
    public boolean areContentsTheSame(@Nullable SdpResourceVO oldItem, @Nullable SdpResourceVO newItem) {
        // Only the same instance counts as unchanged; two distinct items with equal weight are
        // both kept.
        return oldItem == newItem;
    }

    @Override
    public boolean areItemsTheSame(@Nullable SdpResourceVO item1, @Nullable SdpResourceVO item2) {
        return item1 == item2;
    }

    @Nullable
    public SdpResourceVO getItem(int position) {
        return position < items.size() && position >= 0 ? items.get(position) : null;
    }

    public void clear() {
        items.clear();
    }

    @Override
    public void onInserted(int position, int count) {
        View child = createItemView(position);
        // A position beyond the current child count is skipped, so that banner gets no child view.
        if (position <= listView.getChildCount()) {
            listView.addView(child, position);
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        // Removal happens only when the range fits inside the current children, and clearing every
        // child at once goes through removeAllViews.
        if (position >= 0 && count >= 0 && position + count <= listView.getChildCount()) {
            if (count == listView.getChildCount()) {
                listView.removeAllViews();
            } else {
                listView.removeViews(position, count);
            }
        }
    }

    @Override
    public void onChanged(int position, int count) {
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
    }
}
