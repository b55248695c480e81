/*
 * Lays out a category's visible children side by side in the root layout as equal-width tiles,
 * each with an icon, the child's name and a click handler that reports that child. Each bind
 * clears the row and rebuilds it, since holders are reused.
 */
package com.telvilia.mobile.domain.category.common.fragment.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.common.CategoryABTest;
import com.telvilia.mobile.domain.category.common.R;
import com.telvilia.mobile.domain.category.common.fragment.adapter.OnCategoryGridItemClickListener;
import com.telvilia.mobile.foundation.util.view.Dp;

public class SquareItemViewHolder extends CategoryViewHolder {

    public SquareItemViewHolder(View view, CategoryIconManager iconManager, OnCategoryGridItemClickListener itemClickListener) {
        super(view, iconManager, itemClickListener);
        // Only the bottom padding changes, to 10 dp; the other three sides keep the layout's
        // values.
        if (CategoryABTest.isThemeCategoryEnabled()) {
            rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), Dp.toPxForView(view, 10));
        }
    }

    private View createSquareItem(LinearLayout parent, final CategoryVO category) {
        // attachToRoot is false because addSquareItems adds the view itself after these layout
        // params are set.
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_category_item_square, parent, false);
        // Width 0 with weight 1 splits the row evenly: with three tiles, each gets a third of the
        // width left after margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // The child count is read before this tile is added, so only tiles after the first get the
        // 5 dp left margin; with three tiles the gaps are 0, 5 and 5 dp.
        if (parent.getChildCount() > 0) {
            layoutParams.leftMargin = Dp.toPx(itemView.getContext(), 5);
        }
        view.setLayoutParams(layoutParams);

        ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail);
        final int defaultImageResId = iconManager.getDefaultIconResId();
        // A missing resource or icon URL shows the default icon directly; otherwise the URL goes
        // to the icon manager together with that default id.
        if (category.getResource() == null || category.getResource().getIconUrl() == null) {
            imageView.setImageResource(defaultImageResId);
        } else {
            iconManager.loadIcon(category.getResource().getIconUrl(), imageView, defaultImageResId);
        }
        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(category.getName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(category);
                }
            }
        });

        return view;
    }

    private void addSquareItems(LinearLayout contents, CategoryVO category) {
        contents.removeAllViews();

        for (CategoryVO subCategory : category.getChildren()) {
            if (!CategoryHelper.shouldHide(subCategory)) {
                contents.addView(createSquareItem(contents, subCategory));
            }
        }
    }

    @Override
    public void bind(CategoryVO category) {
        addSquareItems(rootLayout, category);
    }
}
