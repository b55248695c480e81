/*
 * Binds a recommended-brand card from a MixedProductGroupEntity: margins from its style, a header
 * with the brand name, status and logo, and a strip of up to four product thumbnails. The
 * thumbnail ImageViews are created on the first bind that shows products and reused afterwards.
 * Each later bind loads or clears the image in every slot. For brands whose status is UNUSED, the
 * header is dimmed and the strip is hidden. A tap anywhere on the card reports the item to the
 * adapter listener.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStatusType;
import com.telvilia.mobile.common.dto.product.BrandStatusVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.domain.wish.adaptor.BrandWishRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class BrandWishRecommendViewHolder extends BaseWishViewHolder<ListItemEntity> {

	/**
	 * Number of thumbnail slots. Both the slot width and the number of products loaded derive from
	 * it.
	 */
	private final int imageCount = 4;
	private BrandWishRecyclerAdapter.OnWishListClickEvents listener;
	private RelativeLayout itemLayout;
	private TextView nameText;
	private TextView unusedDescription;
	private ImageView logoImage;
	private LinearLayout productImageLayout;

	public BrandWishRecommendViewHolder(View itemView, BrandWishRecyclerAdapter.OnWishListClickEvents listener) {
		super(itemView);
		this.listener = listener;
		itemLayout = itemView.findViewById(R.id.wish_brand_item_layout);
		nameText = (TextView) itemView.findViewById(R.id.brand_name);
		unusedDescription = (TextView) itemView.findViewById(R.id.unused_brand_description);
		logoImage = (ImageView) itemView.findViewById(R.id.brand_logo);
		productImageLayout = (LinearLayout) itemView.findViewById(R.id.product_image_layout);
	}

	/**
	 * Runs only when the strip has no children, so each holder adds its slots once.
	 */
	private void addImageViews(StyleVO styleVO) {
		//하단 썸네일
		for (int i = 0; i < imageCount; i++) {
			ImageView imageView = createImageView(styleVO);
			productImageLayout.addView(imageView);
		}
	}

	private ImageView createImageView(StyleVO styleVO) {
		// The slot width is the screen width minus the strip's horizontal padding and the style's
		// converted side spaces, split four ways with integer division. Example: a 1080 screen
		// with 0 padding and side spaces converting to 20 and 20 gives (1080 - 40) / 4 = 260 per
		// slot.
		int width = DeviceInfoUtil.getScreenWidth(itemView.getContext()) - productImageLayout.getPaddingLeft() - productImageLayout.getPaddingRight();

		if (styleVO != null) {
			width -= WidgetUtil.pxToDp(styleVO.getLeftSpace()) + WidgetUtil.pxToDp(styleVO.getRightSpace());
		}

		ImageView imageView = new ImageView(itemView.getContext());
		imageView.setLayoutParams(new LinearLayout.LayoutParams(width / imageCount, ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageDrawable(null);
		return imageView;
	}

	/**
	 * The strip must already hold imageCount children, otherwise getChildAt returns null and the
	 * cast view is unusable.
	 */
	private void loadProductImages(List<CommonListEntity> productEntities) {
		// The count is capped at imageCount: 6 products fill slots 0 to 3, and 2 products fill
		// slots 0 and 1.
		int productImageSize = productEntities.size() > imageCount ? imageCount : productEntities.size();

		int index;
		for (index = 0; index < productImageSize; index++) {
			ResourceAdapter resourceAdapter = new ResourceAdapter(productEntities.get(index));
			loadImage((ImageView) productImageLayout.getChildAt(index), resourceAdapter.getThumbnailSquareImageUrl());
		}

		// Slots past the product count are cleared, so a recycled card shows no images from
		// another brand. With 2 products, slots 2 and 3 are emptied.
		if (imageCount > productImageSize) {
			for (index = productEntities.size(); index < imageCount; index++) {
				ImageView imageView = (ImageView) productImageLayout.getChildAt(index);
				imageView.setImageDrawable(null);
			}
		}
	}

	/**
	 * brandStatusVO must be non-null. UNUSED dims the logo, grays the name and shows the status
	 * message; otherwise all three are restored for reuse.
	 */
	private void bindHeader(String brandName, BrandStatusVO brandStatusVO) {
		if (StringUtil.isNotEmpty(brandName)) {
			nameText.setText(brandName);
		}
		if (BrandStatusType.UNUSED.equals(brandStatusVO.getCode())) {
			unusedDescription.setVisibility(View.VISIBLE);
			unusedDescription.setText(brandStatusVO.getMessage());
			logoImage.setColorFilter(WidgetUtil.parseColor("#CCFFFFFF"));
			nameText.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.rds.elements.R.color.rds_gray_400));
		} else {
			logoImage.setColorFilter(null);
			nameText.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.commonui.R.color.black_111111));
			unusedDescription.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared by the logo and every thumbnail slot. A null or empty URL clears the view instead of
	 * loading.
	 */
	private void loadImage(ImageView view, String url) {
		if (StringUtil.isNotEmpty(url)) {
			ImageLoader.newRequester()
					.load(url, true)
					.into(view, LatencyManager.create().wrapListenerWithoutPage(url, view));
		} else {
			view.setImageDrawable(null);
		}
	}

	private void bindProducts(List<CommonListEntity> productEntities, StyleVO styleVO, BrandStatusVO brandStatusVO) {
		// No products, or an UNUSED brand, hides the whole strip and skips creating and loading
		// slots. brandStatusVO must be non-null here too.
		if (CollectionUtil.isEmpty(productEntities) || BrandStatusType.UNUSED.equals(brandStatusVO.getCode())) {
			productImageLayout.setVisibility(View.GONE);
			return;
		}

		// The height is recomputed on each bind from the 92-unit design height, converted with
		// pxToDp and scaled to the screen width.
		productImageLayout.setVisibility(View.VISIBLE);
		// height 92
		productImageLayout.getLayoutParams().height = WidgetUtil.scaleToScreenWidth(itemView.getContext(), DeviceInfoUtil.getScreenWidth(itemView.getContext()), WidgetUtil.pxToDp(92));

		// Existing slots are reused as they are, so their widths stay as computed from the style
		// of the first bind that reached this point.
		if (productImageLayout.getChildCount() > 0) {
			loadProductImages(productEntities);
		} else {
			addImageViews(styleVO);
			loadProductImages(productEntities);
		}
	}

	/**
	 * The style's four spaces are converted with pxToDp and set as itemLayout margins. A null
	 * style keeps the margins from the previous bind.
	 */
	private void applyPadding(StyleVO styleVO) {
		if (styleVO == null) {
			return;
		}
		int top = WidgetUtil.pxToDp(styleVO.getTopSpace());
		int bottom = WidgetUtil.pxToDp(styleVO.getBottomSpace());
		int left = WidgetUtil.pxToDp(styleVO.getLeftSpace());
		int right = WidgetUtil.pxToDp(styleVO.getRightSpace());
		WidgetUtil.setMargins(itemLayout, left, top, right, bottom);
	}

	/**
	 * Only a MixedProductGroupEntity is bound, and any other type leaves the card untouched.
	 * getHeader(), its image and getStatus() are dereferenced without checks, so they must be
	 * present.
	 */
	@Override
	public void bindData(ListItemEntity data) {
		if (data instanceof MixedProductGroupEntity) {
			MixedProductGroupEntity item = (MixedProductGroupEntity) data;
			applyPadding(item.getStyle());
			bindHeader(item.getHeader().getName(), item.getStatus());
			loadImage(logoImage, item.getHeader().getImage().getUrl());
			bindProducts(item.getProductEntities(), item.getStyle(), item.getStatus());
		}
	}

	/**
	 * Only the card layout is clickable. The position is not used, and the listener receives just
	 * the item.
	 */
	@Override
	public void bindClickListeners(final ListItemEntity data, final int position) {
		ClickHookDispatcher.setOnClickListener(itemLayout, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onItemClick(data);
			}
		});
	}

}
