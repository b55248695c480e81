/*
 * Holds the views of one tile in a device media picker and fills them from a DeviceMediaVO. The
 * constructor looks up the views once. bind then sets the thumbnail, the video duration label, the
 * radio state, clickability and the click handlers, in that order. The selectable flag and the
 * listener are set separately. The flag takes effect on the next bind, while the listener is read
 * when a tap happens, so it can be set after binding. updateRadioNumber is a separate call that
 * labels the radio with the item's 1-based place in the selection order.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MultiSelectImageViewHolder{
    /**
     * onMediaItemChecked receives the state the tap asks for, and onMediaClick is only fired for
     * image items.
     */
    public interface OnImageItemClickListener {
        void onMediaItemChecked(boolean isAdded);
        void onMediaClick(Uri uri);
    }

    @Nullable private ImageView itemImage;
    @Nullable private ViewGroup radioLayout;
    @Nullable private Button radioButton;
    @Nullable private TextView durationText;
    @Nullable
    private OnImageItemClickListener listener;

    /**
     * Defaults to true and is read only when bind passes it to updateClickableState.
     */
    private boolean selectable = true;

    public MultiSelectImageViewHolder(View view) {
        findViews(view);
    }

    /**
     * For 3,725,000 ms: hours=1, minutes=62 and seconds=3725 are totals, so the fields become
     * 62-60=2 and 3725-3720=5, giving "01:02:05". Under an hour, 65,000 ms gives "01:05". Digits
     * follow the device locale.
     */
    private String formatDuration(long milliseconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    hours,
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes));
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d",
                    minutes - TimeUnit.HOURS.toMinutes(hours),
                    seconds - TimeUnit.MINUTES.toSeconds(minutes));
        }
    }
    private void findViews(View view){
        // With a null view every view field stays null, and later binds that use them would fail.
        if(view == null) return;
        itemImage = (ImageView) view.findViewById(R.id.item_image);
        // The cast needs the layout to hold a FrameLayout under this id, even though the field is
        // only typed as ViewGroup.
        radioLayout = (FrameLayout) view.findViewById(R.id.item_radio_layout);
        radioButton = (Button) view.findViewById(R.id.item_radio);
        durationText = (TextView)view.findViewById(R.id.media_duration_text);
    }

    private void bindClickListeners(final DeviceMediaVO vo) {
        final View.OnClickListener radioClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the item's stored flag, not of the button. Only
                // the button's look changes here; the listener decides what happens to the data.
                boolean added = !vo.isSelected();
                radioButton.setSelected(added);
                if(listener != null) {
                    listener.onMediaItemChecked(added);
                }
            }
        };

        // Both the radio's frame and the button share one handler, so tapping either one toggles
        // the selection.
        ClickHookDispatcher.setOnClickListener(radioLayout, radioClick);
        ClickHookDispatcher.setOnClickListener(radioButton, radioClick);

        // Tapping an image thumbnail opens it through onMediaClick. For other media types the
        // radio is hidden by bindSelection, so a thumbnail tap toggles selection instead.
        if(MediaType.IMAGE.equals(vo.getMediaType())) {
            ClickHookDispatcher.setOnClickListener(itemImage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onMediaClick(vo.getImageUri());
                    }
                }
            });
        } else {
            ClickHookDispatcher.setOnClickListener(itemImage, radioClick);
        }
    }

    /**
     * Both radio views are enabled again first, so a recycled holder does not keep an earlier
     * disabled state. When items are not selectable, only radios that are not currently selected
     * are disabled; selected ones stay enabled.
     */
    private void updateClickableState(final boolean selectable) {
        itemImage.setClickable(selectable);
        radioButton.setClickable(selectable);
        radioLayout.setClickable(selectable);

        // selection view click state control
        radioButton.setEnabled(true);
        radioLayout.setEnabled(true);

        if(!selectable) {
            if(!radioButton.isSelected()) {
                radioButton.setEnabled(false);
                radioLayout.setEnabled(false);
            }
        }
    }

    private void bindImage(DeviceMediaVO vo) {
        // The loading image is set before the request so a recycled view never shows the previous
        // item's picture, and it stays if the Uri is null.
        itemImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc);
        if(vo.getImageUri() != null) {
            ImageLoader.newRequester()
                    .load(vo.getImageUri().toString())
                    .thumbnailUrl(vo.getImageUri().toString())   // local path used as thumbnailUrl
                    .thumbnailSize(100, 100)
                    .dontTransform()
                    .into(itemImage);
        }
    }

    private void bindSelection(DeviceMediaVO vo) {
        // The radio is shown only for images; for other types it is gone, even though its selected
        // state is still set.
        radioButton.setSelected(vo.isSelected());
        WidgetUtil.setVisibleOrGone(radioButton, MediaType.IMAGE.equals(vo.getMediaType()));
    }

    private void bindDuration(DeviceMediaVO vo) {
        // The label is shown only for videos with a positive duration, for example 65,000 ms
        // becomes "01:05". Every other case hides it so recycled tiles drop old text.
        if(vo != null && MediaType.VIDEO.equals(vo.getMediaType()) && vo.getVideoDuration() > 0) {
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(formatDuration(vo.getVideoDuration()));
        } else {
            durationText.setVisibility(View.GONE);
        }
    }

    /**
     * This is not applied to the views now; it only takes effect on the next bind.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setImageLayoutParams(ViewGroup.LayoutParams params) {
        itemImage.setLayoutParams(params);
    }

    public void setOnImageItemClickListener(@Nullable OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public void setRadioText(@Nullable final String radioText) {
        this.radioButton.setText(radioText);
    }

    public void bind(final DeviceMediaVO vo) {
        if(vo != null) {
            bindImage(vo);
            bindDuration(vo);
            bindSelection(vo);
            updateClickableState(selectable);
            bindClickListeners(vo);
        }
    }

    /**
     * The whole list is scanned, so if the path appears twice the later index wins. For the list
     * [a, b, c] and an item b, the label is "2". If nothing matches, the label is cleared.
     */
    public void updateRadioNumber(List<String> selectedPathList, DeviceMediaVO vo) {
        boolean selectState = false;
        for(int i = 0; i < selectedPathList.size(); i++){
            String p = selectedPathList.get(i);
            if(p.equals(vo.getImageUri().toString())){
                setRadioText(String.valueOf(i + 1));
                selectState = true;
            }
        }
        if(!selectState){
            setRadioText("");
        }
    }
}
