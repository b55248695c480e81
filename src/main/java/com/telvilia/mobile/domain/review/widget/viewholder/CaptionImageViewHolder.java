/*
 * Shows one picked review image with an editable caption and reports each caption edit through an
 * optional Callback. bindData loads the image, fills the caption field and then attaches a watcher
 * that sends the full text after every change. Data of any other type is ignored.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CaptionImageViewHolder extends ReviewViewHolder {
    public interface Callback {
        void onCaptionChanged(String newCaption);
    }

    private ImageView captionImage;
    private AppCompatEditText captionEdit;

    private Callback callback;

    public CaptionImageViewHolder(View root) {
        super(root);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void bindViews(View root) {
        captionImage = (ImageView) root.findViewById(R.id.review_caption_image);
        captionEdit = (AppCompatEditText) root.findViewById(R.id.review_image_caption_text);
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof ReviewCaptionImageVO) {
            ReviewCaptionImageVO reviewCaptionImage = (ReviewCaptionImageVO) data;
            // A local Uri takes priority over the remote url. With neither, nothing is loaded and
            // the view keeps its earlier image.
            if (reviewCaptionImage.getImageUri() != null) {
                ImageUtil.loadImage(getContext(), reviewCaptionImage.getImageUri().toString(), captionImage);
            } else if (StringUtil.isNotEmpty(reviewCaptionImage.getImageUrl())) {
                ImageUtil.loadImage(getContext(), reviewCaptionImage.getImageUrl(), captionImage);
            }

            // The caption is set before this bind's watcher is attached, so that watcher does not
            // report the loaded text as an edit.
            captionEdit.setText(reviewCaptionImage.getCaption());
            captionEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (callback != null) {
                        callback.onCaptionChanged(s.toString());
                    }
                }
            });
        }
    }
}
