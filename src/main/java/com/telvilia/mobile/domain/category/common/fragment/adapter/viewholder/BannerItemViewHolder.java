/*
 * Renders a category as a vertical stack of full-width banner images, one for each child category
 * that is not hidden. Each bind rebuilds the stack in the root layout. Each image gets a height
 * derived from its image size, a 5 dp bottom margin, and a click handler that reports its child
 * category to the shared click listener.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class BannerItemViewHolder extends CategoryViewHolder {

    public BannerItemViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener itemClickListener) {
        super(view, iconManager, itemClickListener);
    }

    /**
     * When the image is null nothing is loaded and the view stays blank; otherwise the URL is
     * loaded with the frame placeholder shown until the load finishes.
     */
    private void loadImage(ImageVO resource, ImageView imageView) {
        if (resource != null) {
            ImageLoader.getInstance()
                    .loadImage(resource.getUrl(), true)
                    .placeholder(R.drawable.plan_list_imgframe)
                    .into(imageView);
        }
    }

    private void addItems(final CategoryVO category, LinearLayout contents) {
        // Holders are reused, so the old banners must be removed first; without this a rebind
        // would append to the previous category's rows.
        contents.removeAllViews();

        for (CategoryVO subCategory : category.getChildren()) {
            // Children for which CategoryHelper.shouldHide returns true get no view, so the stack
            // can be shorter than getChildren.
            if (!CategoryHelper.shouldHide(subCategory)) {
                contents.addView(createItemView(subCategory));
            }
        }
    }

    private View createItemView(final CategoryVO sub) {
        ImageView imageView = new ImageView(itemView.getContext());

        ImageVO resource = sub.getResource().getImage();

        // Height comes from WidgetUtil.getScaledHeight given the image's own width and height; the
        // width is MATCH_PARENT, and FIT_XY below stretches the bitmap to exactly this box.
        int height = WidgetUtil.getScaledHeight(itemView.getContext(), resource.getWidth(), resource.getHeight(), 0);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.bottomMargin = Dp.toPx(itemView.getContext(), 5);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(sub);
                }
            }
        });

        loadImage(sub.getResource().getImage(), imageView);
        return imageView;
    }

    @Override
    public void bind(final CategoryVO category) {
        addItems(category, rootLayout);
    }
}
