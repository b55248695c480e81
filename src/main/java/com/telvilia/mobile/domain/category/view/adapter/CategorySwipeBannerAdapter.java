/*
 * Pages through a list of categories in a ViewPager, one rounded card per category with an
 * optional background image, icon, group title and badge. The constructor drops categories that
 * CategoryHelper marks as hidden everywhere, working on a copy, and every other method reads that
 * filtered list. instantiateItem builds, fills and adds each page view, then returns the view
 * itself as the page key that isViewFromObject and destroyItem rely on. A click on a page passes
 * its category to the click listener.
 */
package com.telvilia.mobile.domain.category.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategorySwipeBannerAdapter extends PagerAdapter {

    /**
     * Corner radius in dp, shared by the background image and the content layout so that both
     * round alike. It is converted to pixels with Dp.toPx where it is used.
     */
    public static final int ROUND_CORNER_RADIUS_IN_DIP = 4;
    private List items;
    private OnCategoryGridItemClickListener clickListener;

    public CategorySwipeBannerAdapter(List items, OnCategoryGridItemClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        removeExcludedItems();
    }

    private View createView(Context context, ViewGroup parent, int resourceId) {
        return LayoutInflater.from(context).inflate(resourceId, parent, false);
    }

    /**
     * 카테고리 삭제 대상 판단 함수
     * - 아래 함수는 {@link CategoryGridItemAdapter} 와 {@link CategorySwipeBannerAdapter} 는 두 곳에서 사용
     */
    private void removeExcludedItems(){
        // A null list makes the copy throw. The exception is only logged and items stays null,
        // which getCount and getItemList then treat as empty.
        try {
            List itemCopy = new ArrayList(items);
            Iterator iterator = itemCopy.iterator();
            while (iterator.hasNext())
                if (CategoryHelper.isHideAllArea((CategoryVO) iterator.next()))
                    iterator.remove();
            this.items = itemCopy;
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    public List getItemList() {
        // Never returns null. When there is no list, a fresh empty list is returned, so changes to
        // it do not reach the adapter.
        if (this.items == null) {
            return new ArrayList();
        }
        return this.items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Page keys are the views themselves, so only a View key has anything to remove.
        if (view instanceof View) {
            container.removeView((View) view);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches a page view to the key that instantiateItem returned for it.
        return ObjectUtils.isEqual(view, object);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = createView(container.getContext(), container, R.layout.item_category_swipe_bg_icon_title);
        final CategoryVO category = (CategoryVO) this.items.get(position);

        ImageView layoutBgImage = view.findViewById(R.id.layout_bg_image);
        // The background comes from the category's themeCategoryBGImage asset; without that asset,
        // the image view keeps whatever its layout sets.
        String asset = ((CategoryVO) this.items.get(position)).extractAssetVal("themeCategoryBGImage");
        if (StringUtil.isNotEmpty(asset) && container.getContext() != null) {
            loadBackground(container.getContext(), asset, layoutBgImage, ROUND_CORNER_RADIUS_IN_DIP);
        }

        RoundCornerLayout content = view.findViewById(R.id.layout_content);
        content.setRoundLayoutRadius(Dp.toPx(view, ROUND_CORNER_RADIUS_IN_DIP));

        ImageView categoryIcon = view.findViewById(R.id.cate_icon);
        // The resource is optional, so the icon URL and the group title are both read null-safely.
        String iconUrl = category.getResource() != null ? category.getResource().getIconUrl() : null;
        if (StringUtil.isNotEmpty(iconUrl)) {
            ImageLoader.requesterFromContext(container.getContext()).load(iconUrl).dontTransform().into(categoryIcon);
        }

        TextView groupTitleText = view.findViewById(R.id.category_name);
        String groupTitle = category.getResource() != null ? category.getResource().getGroupTitle() : null;
        if (StringUtil.isNotEmpty(groupTitle)) {
            groupTitleText.setText(groupTitle);
            groupTitleText.setVisibility(View.VISIBLE);
        } else {
            // Without a title, the icon is laid out again at full width, 80dp tall and centered,
            // to fill the space.
            groupTitleText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(view, 80));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            categoryIcon.setLayoutParams(params);
        }

        ImageView newIcon = view.findViewById(R.id.new_icon);
        // Hidden first and shown only when a badge URL exists.
        newIcon.setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
            ImageLoader.newRequester().load(category.getCategoryBadge()).dontTransform().into(newIcon);
            newIcon.setVisibility(View.VISIBLE);
        }

        ClickHookDispatcher.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Looks the category up by position from the current items list when the click
                    // happens, rather than using the category bound above.
                    clickListener.setOnCategoryItemClick((CategoryVO) items.get(position));
                }
            }
        });

        // The page is added to the container before it is returned as its key.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return view;
    }

    private void loadBackground(final Context context, String asset, final ImageView imageView, final int radius) {
        // Loads the bitmap center-cropped to the image view's size. The rounded drawable, using
        // the radius passed in, is applied only when the download completes, inside the listener.
        ImageLoader.newRequester().load(asset).asBitmap().centerCrop().size(imageView).into(new ImageDownLoadBitmapListener() {
            @Override
            public void onDownloadCompleted(final Bitmap bitmap) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                roundedBitmapDrawable.setAntiAlias(true);
                roundedBitmapDrawable.setCornerRadius(Dp.toPx(imageView, radius));
                imageView.setImageDrawable(roundedBitmapDrawable);
            }
        });
    }
}
