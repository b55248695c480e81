/*
 * Renders a category title row from a BannerEntity: the title text, a background color from its
 * style, and an icon loaded by ImageLoader with a latency listener. Each part is applied by its
 * own helper, and each helper skips null input. Item types other than BannerEntity leave the row
 * untouched.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class BrandWishCategoryTitleViewHolder extends BaseWishViewHolder<ListItemEntity> {

	private LinearLayout rootLayout;
	private TextView titleText;
	private ImageView iconImage;

	public BrandWishCategoryTitleViewHolder(View itemView) {
		super(itemView);
		rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
		titleText = (TextView) itemView.findViewById(R.id.title_text);
		iconImage = (ImageView) itemView.findViewById(R.id.icon_image);
	}

	@Override
	public void bindData(ListItemEntity item) {
		if (item instanceof BannerEntity) {
			BannerEntity data = (BannerEntity) item;
			bindTitle(data.getTitle());
			applyBackground(data.getStyle());
			loadIcon(data.getImage());
		}
	}

	private void loadIcon(ImageVO imageVO) {
		// A null image leaves whatever icon the view already shows.
		if (imageVO == null) {
			return;
		}

		if (StringUtil.isNotEmpty(imageVO.getIconUrl())) {
			ImageLoader.newRequester()
					.load(imageVO.getIconUrl(), true)
					.into(iconImage, LatencyManager.create().wrapListenerWithoutPage(imageVO.getIconUrl(), iconImage));
		} else {
			// An image without an icon URL clears the icon, so a recycled row shows no stale icon.
			iconImage.setImageDrawable(null);
		}
	}

	private void applyBackground(StyleVO styleVO) {
		if (styleVO == null) {
			return;
		}
		if (StringUtil.isNotEmpty(styleVO.getBackground())) {
			// The color string is trimmed before it is parsed. A null or empty background keeps
			// the layout's current color.
			rootLayout.setBackgroundColor(WidgetUtil.parseColor(styleVO.getBackground().trim()));
		}
	}

	private void bindTitle(String title) {
		if (StringUtil.isNotEmpty(title)) {
			titleText.setText(title);
		}
	}

	@Override
	public void bindClickListeners(ListItemEntity item, int position) {

	}
}
