/*
 * Builds the pages of a swipe banner, one page per visible category. The constructor removes
 * hidden categories once. instantiateItem then inflates a page, loads a rounded background, icon,
 * title and badge, sets a click handler, adds the page to the pager and returns the page view as
 * its key. destroyItem removes that view, and isViewFromObject matches a page against its key.
 * getCount and getItems treat a null list as empty.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.category.common.R;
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
     * Corner radius in dp shared by the content layout clip and the rounded background bitmap, so
     * both curves line up.
     */
    public static final int ROUND_CORNER_RADIUS_IN_DIP = 4;
    /**
     * Filtered copy of the list passed in, or null if that list was null.
     */
    private List<CategoryVO> items;
    private OnCategoryGridItemClickListener listener;


    /**
     * 생성자
     */
    public CategorySwipeBannerAdapter(List<CategoryVO> categoryList, OnCategoryGridItemClickListener listener) {
        super();
        this.items = categoryList;
        this.listener = listener;
        // Runs before the pager first calls getCount, so hidden categories never get a page.
        removeHiddenItems(); // 숨김항목 처리
    }


    /**
     * 뷰 구성 생성 로직.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without attaching; the view is added to the container at the end of this
        // method.
        View view = inflateView(container.getContext(), container, R.layout.item_category_swipe_bg_icon_title);
        final CategoryVO category = items.get(position);


        // 배경 이미지 바인딩
        ImageView ivLayoutBackground = view.findViewById(R.id.layout_bg_image);
        // The background URL comes from the category asset named themeCategoryBGImage. With no
        // URL, the background view keeps whatever the layout sets.
        String bgUrl = items.get(position).extractAssetVal("themeCategoryBGImage");
        if (StringUtil.isNotEmpty(bgUrl)) {
            loadRoundedBackground(bgUrl, ivLayoutBackground, ROUND_CORNER_RADIUS_IN_DIP);
        }

        // 라운드 코너를 만든다.
        RoundCornerLayout layoutContent = view.findViewById(R.id.layout_content);
        // The 4 dp radius is converted to pixels for the clip.
        layoutContent.setRoundLayoutRadius(Dp.toPx(view, ROUND_CORNER_RADIUS_IN_DIP));

        // 카테고리 아이콘 표시영역
        ImageView ivCateIcon = view.findViewById(R.id.cate_icon);
        String categoryImageUrl = category.getResource() != null ? category.getResource().getIconUrl() : null;
        // With no resource or an empty icon URL, nothing is loaded into the icon view.
        if (StringUtil.isNotEmpty(categoryImageUrl)) {
            ImageLoader.with(container.getContext())
                    .load(categoryImageUrl)
                    .fitCenter()
                    .into(ivCateIcon);
        }

        // 카테고리 타이틀
        TextView tvCategoryTitle = view.findViewById(R.id.category_name);
        String categoryName = category.getResource() != null ? category.getResource().getGroupTitle() : null;
        if (StringUtil.isNotEmpty(categoryName)) {
            tvCategoryTitle.setText(categoryName);
            tvCategoryTitle.setVisibility(View.VISIBLE);
        } else {
            // With no group title, the title view is removed from layout and the icon is laid out
            // full width, 80 dp high and centered in its parent.
            tvCategoryTitle.setVisibility(View.GONE);   // 텍스트 없앨 땐 타이틀 컴포넌트 아예 지움

            // 아이콘을 중앙에 놓는다.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPx(view, 80));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ivCateIcon.setLayoutParams(params);
        }

        // 배지
        ImageView newIcon = view.findViewById(R.id.new_icon);
        // The badge is hidden by default and shown only when a badge URL is present.
        newIcon.setVisibility(View.GONE);

        if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
            ImageLoader.getInstance()
                    .load(category.getCategoryBadge())
                    .fitCenter()
                    .into(newIcon);
            newIcon.setVisibility(View.VISIBLE);
        }

        // 클릭이벤트
        view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        // Looks the category up again by the captured position when the page is
                        // tapped.
                        listener.onItemClick(items.get(position));
                    }
                }
            });

        // Added with full-size params so the page fills the pager.
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page view itself is the key object passed back to destroyItem and isViewFromObject.
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only View keys are removed, which matches what instantiateItem returns.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page belongs to a key only when the two are equal, which holds for the view that
        // instantiateItem returned.
        return ObjectUtils.isEqual(view, object);
    }



    // inflate View
    private View inflateView(Context context, ViewGroup parent, int resource) {
        return LayoutInflater.from(context).inflate(resource, parent, false);
    }

    private void removeHiddenItems() {
        try {
            // Filters a copy so the caller's list is untouched. If items is null, the copy throws,
            // the exception is logged and items stays null.
            List<CategoryVO> hideCategories = new ArrayList<>(items);
            Iterator<CategoryVO> it = hideCategories.iterator();
            while (it.hasNext()) {
                if(CategoryHelper.isHiddenCategory(it.next())) {
                    it.remove();
                }
            }
            items = hideCategories;
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }
    }


    private void loadRoundedBackground(final String url, final ImageView imageView, final int roundedRadiusDp) {
        ImageLoader.getInstance()
                .load(url)
                .asBitmap()
                .dontAnimate()
                .target(imageView)
                .download(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // The drawable is built with the application context's resources. Its
                        // corner radius is the dp value converted to pixels against the image
                        // view, 4 dp here.
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources(), bitmap);
                        roundedBitmapDrawable.setAntiAlias(true);
                        roundedBitmapDrawable.setCornerRadius(Dp.toPx(imageView, roundedRadiusDp));
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }


    public List<CategoryVO> getItems() {
        // Returns a new empty list when items is null, and otherwise the adapter's own list.
        return items == null ? new ArrayList<>() : items;
    }

}
