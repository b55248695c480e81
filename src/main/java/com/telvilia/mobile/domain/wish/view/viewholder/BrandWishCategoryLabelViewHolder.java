/*
 * Shows a category group title and subtitle taken from a BannerEntity. Other item types are
 * ignored, and no clicks are bound.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.foundation.util.StringUtil;

public class BrandWishCategoryLabelViewHolder extends BaseWishViewHolder<ListItemEntity> {

	private TextView subCategoryTitle;
	private TextView categoryTitle;

	public BrandWishCategoryLabelViewHolder(View itemView) {
		super(itemView);
		subCategoryTitle = (TextView) itemView.findViewById(R.id.sub_category_group_title);
		categoryTitle = (TextView) itemView.findViewById(R.id.category_group_title);
	}

	@Override
	public void bindData(ListItemEntity item) {
		if (item instanceof BannerEntity) {
			BannerEntity data = (BannerEntity) item;
			// Empty or null texts are skipped rather than cleared. In that case a recycled holder
			// keeps the text from its previous bind.
			if (StringUtil.isNotEmpty(data.getSubTitle())) {
				subCategoryTitle.setText(data.getSubTitle());
			}
			if (StringUtil.isNotEmpty(data.getTitle())) {
				categoryTitle.setText(data.getTitle());
			}
		}
	}

	@Override
	public void bindClickListeners(ListItemEntity item, int position) {

	}
}
