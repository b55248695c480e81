/*
 * Binds one saved-brand row: the name, the logo, a delete button, and a dimmed look with a status
 * message when the brand's status code is UNUSED. Clicks go to the adapter's OnWishListClickEvents
 * listener. A delete-button click passes the item, the button's view id and the position; a click
 * on the row passes only the item. When the wish font-scale check is true, the text block is
 * anchored left of the logo and the row gets a 72dp minimum height with wrap-content height.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStatusType;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.domain.wish.adaptor.BrandWishRecyclerAdapter;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;

import io.reactivex.rxjava3.functions.Consumer;

public class BrandWishListViewHolder extends BaseWishViewHolder<ListItemEntity> {
	private BrandWishRecyclerAdapter.OnWishListClickEvents listener;
	private RelativeLayout itemLayout;
	private TextView nameText;
	private TextView unusedDescription;
	private ImageView logoImage;
	private TextView deleteButton;
	/**
	 * findViewById may return null here, and bindData checks for that before changing its layout.
	 */
	private final ViewGroup textContainer;

	public BrandWishListViewHolder(View itemView, BrandWishRecyclerAdapter.OnWishListClickEvents listener) {
		super(itemView);
		this.listener = listener;
		itemLayout = itemView.findViewById(R.id.wish_brand_item_layout);
		nameText = itemView.findViewById(R.id.brand_name);
		unusedDescription = itemView.findViewById(R.id.unused_brand_description);
		logoImage = itemView.findViewById(R.id.brand_logo);
		deleteButton = itemView.findViewById(R.id.brand_delete_button);
		textContainer = itemView.findViewById(R.id.text_container);

	}

	/**
	 * Changes the passed params in place; bindData hands it to applyLayoutParams as the callback
	 * for textContainer.
	 */
	private void layoutTextBesideLogo(RelativeLayout.LayoutParams params) {
		params.addRule(RelativeLayout.LEFT_OF, logoImage.getId());
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Sets the minimum height on the row view itself, then makes the passed params wrap content so
	 * the row can grow past that minimum.
	 */
	private void layoutItemMinHeight(ViewGroup.LayoutParams params) {
		itemLayout.setMinimumHeight(Dp.toPx(itemLayout.getContext(), 72));
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	public void bindData(final ListItemEntity data) {
		// A null item leaves the row as it was last bound.
		if (data == null) {
			return;
		}

		if (data instanceof BrandShopEntity) {
			BrandShopEntity item = (BrandShopEntity) data;
			// An empty name keeps the previous text.
			if (StringUtil.isNotEmpty(item.getName())) {
				nameText.setText(item.getName());
			}

			// getStatus() is dereferenced without a check, so a BrandShopEntity must carry a
			// status. UNUSED shows the status message, puts a translucent white filter over the
			// logo and grays the name. The else branch restores the filter and name color and
			// hides the message, because the holder may be reused for another brand.
			if (BrandStatusType.UNUSED.equals(item.getStatus().getCode())) {
				unusedDescription.setVisibility(View.VISIBLE);
				unusedDescription.setText(item.getStatus().getMessage());
				logoImage.setColorFilter(WidgetUtil.parseColor("#CCFFFFFF"));
				nameText.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.rds.elements.R.color.rds_gray_400));
			} else {
				logoImage.setColorFilter(null);
				nameText.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.commonui.R.color.black_111111));
				unusedDescription.setVisibility(View.GONE);
			}

			// getLogoImage() must be non-null here. An empty URL clears the logo instead of
			// loading one.
			loadLogo(item.getLogoImage().getUrl());
		}
		// These layout changes are only ever applied; a later bind with the check false does not
		// revert them.
		if (FontScaleInfoProvider.applyFontScaleForWish(itemView.getContext())) {
			// Repositioning needs the logo visible, because the text is anchored LEFT_OF the
			// logo's id.
			if (textContainer != null && logoImage != null && logoImage.getVisibility() == View.VISIBLE)
				WidgetUtilKt.applyLayoutParams(textContainer, RelativeLayout.LayoutParams.class,
						(Consumer<RelativeLayout.LayoutParams>) params -> layoutTextBesideLogo(params));
			if (itemLayout != null)
				WidgetUtilKt.applyLayoutParams(itemLayout, ViewGroup.LayoutParams.class,
						(Consumer<ViewGroup.LayoutParams>) params -> layoutItemMinHeight(params));
		}
	}

	@Override
	public void bindClickListeners(final ListItemEntity data, final int position) {
		// data and position are captured at bind time, so this method must run on every bind to
		// keep the listener arguments current.
		ClickHookDispatcher.setOnClickListener(deleteButton, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemChildClick(data, R.id.brand_delete_button, position);
			}
		});

		ClickHookDispatcher.setOnClickListener(itemLayout, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemClick(data);
			}
		});
	}

	/**
	 * A null or empty URL clears the logo. Otherwise the image loads with a latency listener keyed
	 * by that URL.
	 */
	public void loadLogo(String url) {
		if (StringUtil.isNotEmpty(url)) {
			ImageLoader.newRequester()
					.load(url, true)
					.into(logoImage, LatencyManager.create().wrapListenerWithoutPage(url, logoImage));
		} else {
			logoImage.setImageDrawable(null);
		}
	}
}
