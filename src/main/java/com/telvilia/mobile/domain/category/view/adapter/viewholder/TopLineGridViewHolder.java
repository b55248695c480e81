/*
 * A category row that lays its category out as a grid: the constructor passes the icon manager and
 * click listener up to CategoryViewHolder and sets up the view with id grid through initGridList.
 */
package com.telvilia.mobile.domain.category.view.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.view.adapter.OnCategoryGridItemClickListener;

public class TopLineGridViewHolder extends CategoryViewHolder {
    public TopLineGridViewHolder(@NonNull final View itemView,
                                 @NonNull final CategoryIconManager iconManager,
                                 @NonNull final OnCategoryGridItemClickListener listener) {
        super(itemView, iconManager, listener);
        initGridList(itemView.findViewById(R.id.grid));
    }

    @Override
    public void bind(@NonNull final CategoryVO categoryVO) {
        // Bind touches no views itself and hands the whole CategoryVO to innerAdapter, which comes
        // from the base class.
        innerAdapter.setCategory(categoryVO);
    }
}
