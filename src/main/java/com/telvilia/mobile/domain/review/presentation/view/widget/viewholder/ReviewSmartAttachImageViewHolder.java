/*
 * Drives one slot of a smart image attachment area outside any RecyclerView. It looks up the
 * slot's views once, and bind then shows either an attached image with its mask and remove button
 * or an empty, tappable slot that asks for a photo. Taps go to a listener that can be set before
 * or after bind, because the click handlers read it only when clicked. Each bind registers both
 * click handlers again, so the remove callback reports the image of the latest bind.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewSmartAttachImageViewHolder {
    private Context context;
    private ViewGroup itemLayout;
    private View maskLayout;
    private ImageView smartImage;
    private TextView templateText;
    private AppCompatImageButton removeButton;
    private ReviewSmartAttachImageViewHolder.OnSmartImageItemClickListener clickListener;

    public interface OnSmartImageItemClickListener {
        void onAddPhotoClick();
        void onRemoveClick(@NonNull ReviewCaptionImageVO vo);
    }

    public ReviewSmartAttachImageViewHolder(Context context, @NonNull View view) {
        this.context = context;
        bindViews(view);
    }

    /**
     * A null view returns early and leaves every view field null, so the other methods need a
     * non-null view.
     */
    private void bindViews(final View view) {
        if (view == null) {
            return;
        }
        itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
        maskLayout = view.findViewById(R.id.mask_layout);
        smartImage = view.findViewById(R.id.smart_image);
        templateText = view.findViewById(R.id.template_text);
        removeButton = view.findViewById(R.id.remove_smart_image);
    }

    /**
     * Rebuilt on each bind so the remove handler captures the current image; both clicks go
     * through ClickHookDispatcher rather than straight to the view.
     */
    private void setClickListeners(final ReviewCaptionImageVO captionImage) {
        ClickHookDispatcher.setOnClickListener(smartImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAddPhotoClick();
                }
            }
        });

        ClickHookDispatcher.setOnClickListener(removeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRemoveClick(captionImage);
                }
            }
        });
    }

    /**
     * A null uri means an empty slot: the image is cleared and made clickable so taps reach
     * onAddPhotoClick. With an image, the slot stops taking clicks and the remove button becomes
     * the only action.
     */
    private void updateImage(Uri uri) {
        if (uri != null) {
            loadImage(context, uri, smartImage);
            smartImage.setClickable(false);
            maskLayout.setVisibility(View.VISIBLE);
            removeButton.setVisibility(View.VISIBLE);
        } else {
            smartImage.setImageDrawable(null);
            smartImage.setClickable(true);
            maskLayout.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Text is written only when non-empty; an empty or null caption just hides the view and keeps
     * the old text.
     */
    private void updateCaption(String caption) {
        if (StringUtil.isNotEmpty(caption)) {
            templateText.setText(caption);
        }
        WidgetUtil.setVisibleOrGone(templateText, StringUtil.isNotEmpty(caption));
    }

    /**
     * The uri string serves as both the full and the thumbnail url with no transformation, and the
     * load is wrapped in a latency listener. An empty string loads nothing and leaves the current
     * drawable in place.
     */
    private void loadImage(Context context, Uri imgUri, ImageView imageView) {
        String urlPath = imgUri.toString();
        if (StringUtil.isNotEmpty(urlPath)) {
            ImageLoader.requesterFromContext(context)
                .load(urlPath)
                .thumbnailUrl(urlPath)
                .dontTransform()
                .into(imageView, LatencyManager.create().wrapListenerWithoutPage(urlPath, imageView));
        }
    }

    /**
     * colorRes is a resource id, resolved to a color through the context's resources.
     */
    public void setItemBackgroundColor(@ColorRes int colorRes) {
        itemLayout.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public void setClickListener(ReviewSmartAttachImageViewHolder.OnSmartImageItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null params are ignored, so the current ones stay.
     */
    public void setItemLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (layoutParams != null) {
            itemLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * A null value returns without touching the slot, which keeps whatever the previous bind
     * showed.
     */
    public void bind(@Nullable final ReviewCaptionImageVO captionImage) {
        if (captionImage == null) {
            return;
        }
        updateImage(captionImage.getImageUri());
        updateCaption(captionImage.getCaption());
        setClickListeners(captionImage);
    }
}
