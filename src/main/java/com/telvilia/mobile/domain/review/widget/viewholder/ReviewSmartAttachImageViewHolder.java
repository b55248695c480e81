/*
 * Controls one attached-image slot inside an ordinary view, not a RecyclerView item. The
 * constructor finds the child views once. bind then shows either the loaded image with its mask
 * and remove button, or an empty image slot, along with the caption when one exists. Finally it
 * sets click handlers that report to whichever listener is set when a click happens. Background
 * color and layout params can be changed separately through the public setters.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewSmartAttachImageViewHolder {
	private Context context;
	/**
	 * Read at click time, not when bind runs, so the listener can be set before or after bind and
	 * a null simply ignores clicks.
	 */
	private OnSmartImageItemClickListener listener;
	private ViewGroup itemLayout;
	private ImageView smartImage;
	private View maskLayout;
	private TextView templateText;
	private AppCompatImageButton removeButton;

	public ReviewSmartAttachImageViewHolder(Context context, View view) {
		this.context = context;

		bindViews(view);
	}

	private void bindViews(View view) {
		// With a null view no lookup is done and every view field stays null, while the other
		// methods use those fields without a check.
		if (view == null) {
			return;
		}

		// item_layout must be a RelativeLayout, or this cast throws.
		itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
		maskLayout = view.findViewById(R.id.mask_layout);
		smartImage = view.findViewById(R.id.smart_image);
		templateText = view.findViewById(R.id.template_text);
		removeButton = view.findViewById(R.id.remove_smart_image);
	}

	/**
	 * Runs on every bind and replaces the earlier handlers, so a remove click always reports the
	 * VO from the latest bind.
	 */
	private void bindClickListeners(@NonNull final ReviewCaptionImageVO imageVo) {
		smartImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onImageClick();
				}
			}
		});

		removeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onRemoveClick(imageVo);
				}
			}
		});
	}

	// 이미지 바인딩
	private void bindImage(Uri imageUri) {
		// 이미지 없는 경우에는 이미지를 비우고 클릭 가능하도록 처리
		if (imageUri == null) {
			smartImage.setImageDrawable(null);
			smartImage.setClickable(true);
			maskLayout.setVisibility(View.GONE);
			removeButton.setVisibility(View.GONE);
		} else {
			ImageUtil.loadImage(context, imageUri, smartImage);
			smartImage.setClickable(false);
			maskLayout.setVisibility(View.VISIBLE);
			removeButton.setVisibility(View.VISIBLE);
		}
	}

	// 템플릿 캡션 바인딩
	private void bindCaption(String caption) {
		// The text is set only for a non-empty caption. An empty or null caption keeps the old
		// text, but the next line hides the view anyway.
		if (StringUtil.isNotEmpty(caption)) {
			templateText.setText(caption);
		}

		WidgetUtil.setVisibleOrGone(templateText, StringUtil.isNotEmpty(caption));
	}

	public void setBackgroundColor(int color) {
		// color is a color resource ID, not an ARGB value. It is resolved through the context's
		// resources before being applied.
		itemLayout.setBackgroundColor(context.getResources().getColor(color));
	}

	public void setClickListener(OnSmartImageItemClickListener listener) {
		this.listener = listener;
	}

	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// A null params is ignored, so the current layout params stay in place.
		if (params != null) {
			itemLayout.setLayoutParams(params);
		}
	}

	public void bind(ReviewCaptionImageVO imageVo) {
		// A null VO is ignored, so the slot keeps whatever image, caption and handlers it showed
		// before.
		if (imageVo == null) {
			return;
		}

		bindImage(imageVo.getImageUri());
		bindCaption(imageVo.getCaption());
		bindClickListeners(imageVo);
	}


	public interface OnSmartImageItemClickListener {
		void onImageClick();
		void onRemoveClick(ReviewCaptionImageVO imageVo);
	}
}
