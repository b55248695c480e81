/*
 * Binds one device photo or video from a DeviceMediaVO into a multi-select grid cell with a
 * thumbnail, a radio button and a duration label. bind is the entry point: it loads the thumbnail,
 * shows the duration for videos, sets the radio state, applies the stored clickable flag and then
 * attaches click handlers that report to one OnImageItemClickListener. The clickable flag and the
 * listener live in fields, so setClickable takes effect on the next bind and setListener on the
 * next tap. updateSelectionNumber is called on its own to label the radio with the item's position
 * among the chosen paths.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.model.dto.DeviceMediaVO;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MultiSelectImageViewHolder {
    private ImageView itemImage;
    private ViewGroup radioLayout;
    private Button radio;
    private OnImageItemClickListener listener;
    private TextView durationText;

    /**
     * Pushed to the views only inside bind, so a call to setClickable shows on screen after the
     * next bind.
     */
    private boolean clickable = true;

    public MultiSelectImageViewHolder(@NonNull View itemView) {
        bindViews(itemView);
    }

    /**
     * Total minutes and total seconds are cut back to their remainders by subtracting whole hours
     * and whole minutes. For example, 3,725,000 ms gives hour 1, minute 62 and second 3725, so the
     * result is "01:02:05". 125,000 ms gives hour 0, minute 2 and second 125, so the result is
     * "02:05".
     */
    private String formatDuration(long duration) {
        final long hour = TimeUnit.MILLISECONDS.toHours(duration);
        final long minute = TimeUnit.MILLISECONDS.toMinutes(duration);
        final long second = TimeUnit.MILLISECONDS.toSeconds(duration);

        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    hour,
                    minute - TimeUnit.HOURS.toMinutes(hour),
                    second - TimeUnit.MINUTES.toSeconds(minute));
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d",
                    minute - TimeUnit.HOURS.toMinutes(hour),
                    second - TimeUnit.MINUTES.toSeconds(minute));
        }
    }

    private void bindViews(View view) {
        if (view == null) {
            return;
        }

        // The layout must provide all four ids, since the other methods use these fields without
        // checks.
        itemImage = view.findViewById(R.id.item_image);
        radioLayout = (FrameLayout) view.findViewById(R.id.item_radio_layout);
        radio = view.findViewById(R.id.item_radio);
        durationText = view.findViewById(R.id.media_duration_text);
    }


    private void bindClickListeners(@NonNull final DeviceMediaVO vo) {
        View.OnClickListener selectionChangedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The new state is the inverse of the VO's flag, not of the radio's. The VO itself
                // is not changed here.
                final boolean selected = !vo.isSelected();
                radio.setSelected(selected);
                if (listener != null) {
                    listener.onSelectionChanged(selected);
                }
            }
        };
        radioLayout.setOnClickListener(selectionChangedClickListener);
        radio.setOnClickListener(selectionChangedClickListener);

        // Images open through onImageClick. Videos have no visible radio, so a tap on their
        // thumbnail toggles selection instead.
        if (MediaType.IMAGE.equals(vo.getMediaType())) {
            //image 클릭시 리스너로 이미지 URI 전달
            itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(vo.getImageUri());
                    }
                }
            });
        } else {
            //Video 클릭시 선택 처리.
            itemImage.setOnClickListener(selectionChangedClickListener);
        }
    }

    private void updateClickable(boolean clickable) {
        itemImage.setClickable(clickable);
        radio.setClickable(clickable);
        radioLayout.setClickable(clickable);

        // The enabled state is reset first because a reused cell may have been disabled by an
        // earlier bind.
        radio.setEnabled(true);

        // When clicks are off, only selected radios stay enabled. This reads the state set by
        // bindRadio, so bindRadio must run first.
        if (!clickable) {
            if (!radio.isSelected()) {
                radio.setEnabled(false);
            }
        }
    }

    private void bindImage(DeviceMediaVO vo) {
        // The loading image is set first so a reused cell never shows the previous item's
        // thumbnail while the new one loads.
        itemImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc);
        if (vo.getImageUri() != null) {
            // The URI string serves as both source and cache key, and the image is decoded at
            // 100x100 and center-cropped.
            ImageLoader.getInstance()
                    .load(vo.getImageUri().toString())
                    .cacheKey(vo.getImageUri().toString())
                    .resize(100, 100)
                    .centerCrop()
                    .into(itemImage);
        }
    }

    private void bindRadio(DeviceMediaVO vo) {
        radio.setSelected(vo.isSelected());
        // The radio is shown only for images.
        WidgetUtil.setVisible(radio, MediaType.IMAGE.equals(vo.getMediaType()));
    }

    private void bindDuration(DeviceMediaVO vo) {
        // The label shows only for a video with a positive duration. In every other case it is
        // hidden.
        if (vo != null && MediaType.VIDEO.equals(vo.getMediaType()) && vo.getVideoDuration() > 0) {
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(formatDuration(vo.getVideoDuration()));
        } else {
            durationText.setVisibility(View.GONE);
        }
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setLayoutParams(@NonNull ViewGroup.LayoutParams params) {
        itemImage.setLayoutParams(params);
    }

    public void setListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public void setRadioText(String text) {
        radio.setText(text);
    }

    public void bind(DeviceMediaVO vo) {
        if (vo != null) {
            bindImage(vo);
            bindDuration(vo);
            bindRadio(vo);

            // Runs after bindRadio because it reads radio.isSelected(), and before the listeners
            // are attached.
            updateClickable(clickable);
            bindClickListeners(vo);
        }
    }

    public void updateSelectionNumber(List<String> filePaths, DeviceMediaVO vo) {
        boolean isSelect = false;
        // The label is the 1-based index of the VO's URI string in filePaths. For example, [a, b,
        // c] with URI b gives "2". If the path occurs more than once, the last match wins, and
        // with no match the text is cleared. A non-empty list needs a non-null image URI.
        for (int i = 0; i < filePaths.size(); i++) {
            if (filePaths.get(i).equals(vo.getImageUri().toString())) {
                setRadioText(String.valueOf(i + 1));
                isSelect = true;
            }
        }
        if (!isSelect) {
            setRadioText("");
        }
    }

    /**
     * Receives the tapped image's URI, or the new selection state after a radio or video tap.
     */
    public interface OnImageItemClickListener {
        void onImageClick(Uri uri);

        void onSelectionChanged(boolean selected);
    }
}
