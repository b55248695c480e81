/*
 * Renders a category's child banners as a vertical stack of full-width images inside the shared
 * root layout, and rebuilds that stack on every bind. Each visible child becomes an ImageView with
 * a height scaled from the image's declared size and a 5 dp gap below it. A click on that view
 * passes the child to the shared click listener.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class BannerItemViewHolder extends CategoryViewHolder {

    public BannerItemViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener clickListener) {
        super(view, iconManager, clickListener);
    }

    @Override
    public void bind(CategoryVO category) {
        addBannerChildren(category, rootLayout);
    }

    private void loadBannerImage(ImageVO image, ImageView imageView) {
        // A null image leaves the view empty; otherwise the placeholder shows until the URL
        // finishes loading.
        if (image != null) {
            ImageLoader.get().load(image.getUrl(), true)
                    .placeholder(R.drawable.plan_list_imgframe)
                    .into(imageView);
        }
    }

    private void addBannerChildren(CategoryVO category, LinearLayout bannersContainer) {
        // Old views are cleared first because holders are recycled, and adding views alone would
        // stack the old banners with the new ones.
        bannersContainer.removeAllViews();
        // Children hidden by CategoryHelper.isHidden get no view, so three children with one
        // hidden show two images.
        for (CategoryVO banner : category.getChildren()) {
            if (!CategoryHelper.isHidden(banner)) {
                bannersContainer.addView(createBannerView(banner));
            }
        }
    }

    private View createBannerView(CategoryVO category) {
        final ImageView imageView = new ImageView(itemView.getContext());

        // The image is read here for its size, so every visible child needs a resource that
        // carries an image.
        final ImageVO bannerImage = category.getResource().getImage();
        // The height comes from WidgetUtil.calculateScaledHeight using the image's declared width
        // and height, while the width matches the container.
        int convertedHeight = WidgetUtil.calculateScaledHeight(
                itemView.getContext(),
                bannerImage.getWidth(),
                bannerImage.getHeight(),
                0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                convertedHeight);
        layoutParams.bottomMargin = Dp.toPixels(itemView.getContext(), 5);

        // FIT_XY stretches the bitmap to exactly these bounds, so the shown proportions follow the
        // computed height rather than the bitmap's own.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        ClickHookDispatcher.setOnClickListener(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.setOnCategoryItemClick(category);
                }
            }
        });
        loadBannerImage(category.getResource().getImage(), imageView);

        return imageView;
    }
}
