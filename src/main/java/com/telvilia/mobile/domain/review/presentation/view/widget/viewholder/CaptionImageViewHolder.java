/*
 * Shows a review photo with an editable caption. The image loads from a local URI or a remote URL.
 * Each caption edit reports the full caption text to the Callback. The Callback is read at edit
 * time, so it can be set after bind. Objects other than ReviewCaptionImageVO are ignored.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CaptionImageViewHolder extends ReviewViewHolder {

    public interface Callback {
        void onCaptionTextChanged(String caption);
    }

    private ImageView captionImageView;
    private AppCompatEditText captionEditText;
    private Callback callback;

    public CaptionImageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Loads the image unchanged through dontTransform. The latency listener is keyed by the same
     * URI string as the load.
     */
    private void loadCaptionImage(Context context, String imageUri, ImageView imageView) {
        ImageLoader.requesterFromContext(context).load(imageUri).dontTransform()
                .into(imageView, LatencyManager.create().wrapListenerWithoutPage(imageUri, imageView));
    }

    @Override
    protected void initViews(View view) {
        captionImageView = view.findViewById(R.id.review_caption_image);
        captionEditText = view.findViewById(R.id.review_image_caption_text);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof ReviewCaptionImageVO) {
            final ReviewCaptionImageVO item = (ReviewCaptionImageVO) object;
            // A local URI takes precedence over a URL. When both are missing, nothing loads and
            // the view keeps its previous image.
            if (item.getImageUri() != null) {
                loadCaptionImage(getContext(), item.getImageUri().toString(), captionImageView);
            } else if (StringUtil.isNotEmpty(item.getImageUrl())) {
                loadCaptionImage(getContext(), item.getImageUrl(), captionImageView);
            }

            // The caption is set before this bind's watcher is attached, so that watcher does not
            // report the initial text.
            captionEditText.setText(item.getCaption());
            // Only afterTextChanged acts. It passes the whole text rather than the changed range.
            captionEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                }

                @Override
                public void afterTextChanged(final Editable editable) {
                    if (callback != null) {
                        callback.onCaptionTextChanged(editable.toString());
                    }
                }
            });
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
