/*
 * Fills the empty-state row of the brand wish list. It sizes the row against the screen width,
 * shows the banner's title and subtitle, and adjusts padding and alignment when the wish
 * font-scale check applies.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class BrandWishEmptyViewHolder extends BaseWishViewHolder<ListItemEntity> {

	private LinearLayout rootLayout;
	private TextView titleView;
	private TextView descriptionView;

	public BrandWishEmptyViewHolder(View itemView) {
		super(itemView);
		rootLayout = itemView.findViewById(R.id.no_data_wish_brand_list);
		titleView = itemView.findViewById(R.id.notice_title);
		descriptionView = itemView.findViewById(R.id.notice_description);
	}

	/**
	 * The height is set before the type check, so every item gets it. The 220-unit design height
	 * is converted with pxToDp and then scaled by scaleToScreenWidth against the current screen
	 * width.
	 */
	@Override
	public void bindData(ListItemEntity item) {
		// height 220
		rootLayout.getLayoutParams().height = WidgetUtil.scaleToScreenWidth(itemView.getContext(), DeviceInfoUtil.getScreenWidth(itemView.getContext()), WidgetUtil.pxToDp(220));

		// An empty title or subtitle keeps the previously shown text instead of clearing it.
		if (item instanceof BannerEntity) {
			BannerEntity data = (BannerEntity) item;
			if (StringUtil.isNotEmpty(data.getTitle())) {
				titleView.setText(data.getTitle());
			}
			if (StringUtil.isNotEmpty(data.getSubTitle())) {
				descriptionView.setText(data.getSubTitle());
			}
		}
		// When applyFontScaleForWish is true, left and right padding become 16dp, top and bottom
		// padding are kept, and the description is centered. These changes are not undone on a
		// later bind where the check is false.
		if (FontScaleInfoProvider.applyFontScaleForWish(rootLayout.getContext())) {
			rootLayout.setPadding(Dp.toPx(rootLayout.getContext(), 16), rootLayout.getPaddingTop(), Dp.toPx(rootLayout.getContext(), 16), rootLayout.getPaddingBottom());
			descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);
		}
	}

	@Override
	public void bindClickListeners(ListItemEntity item, int position) {

	}
}
