/*
 * Backs the media picker grid for reviews. It holds every device photo and video, the subset shown
 * after filtering by bucket, and the URIs the user has selected, in pick order. getView binds
 * either a camera tile, which forwards taps to onCameraClicked, or a multi-select tile whose
 * listener, made for its position, updates the selection and notifies OnImageClickListener.
 * Selection is kept in two places, each DeviceMediaVO's selected flag and selectedUris, and the
 * number shown on a tile is worked out from that list. Videos under 10 seconds are refused with a
 * toast at the top of the screen.
 */
package com.telvilia.mobile.domain.review.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.model.dto.DeviceMediaVO;
import com.telvilia.mobile.domain.review.widget.viewholder.CameraImageViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.MultiSelectImageViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaGalleryGridAdapter extends BaseAdapter {
    private boolean selectable = true;
    private Context context;

    /**
     * Full unfiltered media list; filterByBucket rebuilds visibleMedia from it.
     */
    private final List<DeviceMediaVO> allMedia = new ArrayList<>();
    /**
     * What the grid shows; positions passed to getView and to item listeners index into this list.
     */
    private final List<DeviceMediaVO> visibleMedia = new ArrayList<>();
    /**
     * URI strings of the selected media in the order they were added; holders are given this list
     * to work out their selection numbers.
     */
    private final List<String> selectedUris = new ArrayList<>();
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The multi-select holder most recently bound in getView. updateHolderSelection acts on this
     * one, and it is null until a non-camera tile has been bound.
     */
    private MultiSelectImageViewHolder currentHolder;

    private OnImageClickListener listener;

    /**
     * The last limit toast, kept so dismissToast can cancel it.
     */
    Toast toast;

    public MediaGalleryGridAdapter(Context context, List<DeviceMediaVO> mediaList, int divideCount) {
        this.context = context;
        this.allMedia.addAll(mediaList);
        this.visibleMedia.addAll(allMedia);

        updateLayoutParams(divideCount);
    }

    /**
     * The listener keeps the position from bind time and reads visibleMedia on each callback, so
     * it acts on whatever item is at that position when tapped.
     */
    private MultiSelectImageViewHolder.OnImageItemClickListener createItemClickListener(final int position) {
        return new MultiSelectImageViewHolder.OnImageItemClickListener() {

            @Override
            public void onSelectionChanged(boolean selected) {

                final DeviceMediaVO mediaVO = visibleMedia.get(position);
                // videos shorter than 10 seconds cannot be selected
                if(selected && MediaType.VIDEO.equals(mediaVO.getMediaType()) && TimeUnit.MILLISECONDS.toSeconds(mediaVO.getVideoDuration()) < 10L) {
                    // toSeconds truncates, so 9999 ms becomes 9 and is refused while 10000 ms
                    // passes; deselecting is never blocked. The return comes before setSelected
                    // and before the listener is notified, so the item and selectedUris stay
                    // unchanged.
                    showLimitToast();
                    return;
                }
                mediaVO.setSelected(selected);

                if (selected) {
                    // Selection order is the order of these adds; removing an entry moves every
                    // later entry down one index.
                    selectedUris.add(mediaVO.getImageUri().toString());
                } else {
                    selectedUris.remove(mediaVO.getImageUri().toString());
                }

                if (listener != null) {
                    listener.onMediaSelected(mediaVO);
                }

            }

            @Override
            public void onImageClick(Uri uri) {
                if (listener != null) {
                    listener.onPreviewRequested(uri);
                }
            }
        };
    }

    /**
     * Cell height is the device width divided by the column count, e.g. 1080 / 4 = 270 px;
     * divideCount must be non-zero.
     */
    private void updateLayoutParams(int divideCount) {
        int divideDeviceWidth = DeviceInfoSharedPref.getDeviceWidth() / divideCount;
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, divideDeviceWidth);
    }

    private void showLimitToast() {

        if (context == null) {
            return;
        }
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.shape_top_message_toast_layout, null);
        toastLayout.findViewById(R.id.toast_background_layout).setBackgroundResource(android.R.color.black);
        toast.setView(toastLayout);
        int yOffset= context.getResources().getDimensionPixelOffset(R.dimen.review_video_limitation_toast_offset_y);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, yOffset);
        // Any toast still on screen is cancelled before the new one shows, so repeated refusals do
        // not queue up.
        dismissToast();
        toast.show();
        this.toast = toast;
    }

    /**
     * Puts a camera tile at index 0 of both lists; getView recognises it by its CAMERA media type.
     */
    public void addCameraItem() {
        DeviceMediaVO deviceMediaVO = new DeviceMediaVO(MediaType.CAMERA, 0, null);
        allMedia.add(0, deviceMediaVO);
        visibleMedia.add(0, deviceMediaVO);
    }

    /**
     * Works only when the camera tile is first: the new item goes to index 1, right after it, and
     * its URI is added to selectedUris. With an empty grid or no camera tile at the front, the
     * call does nothing.
     */
    public void insertMedia(@NonNull DeviceMediaVO deviceMediaVO) {
        if (CollectionUtil.isEmpty(visibleMedia)) {
            return;
        }

        if (!MediaType.CAMERA.equals(visibleMedia.get(0).getMediaType())) {
            return;
        }

        visibleMedia.add(1, deviceMediaVO);
        selectedUris.add(deviceMediaVO.getImageUri().toString());

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleMedia.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleMedia.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DeviceMediaVO deviceMedia = visibleMedia.get(position);

        if (MediaType.CAMERA.equals(deviceMedia.getMediaType())) {
            CameraImageViewHolder imageViewHolder;
            // Only a view whose tag is a camera holder is reused; a recycled multi-select view is
            // inflated again instead.
            if (convertView != null && convertView.getTag() instanceof CameraImageViewHolder) {
                imageViewHolder = (CameraImageViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_image, parent, false);

                imageViewHolder = new CameraImageViewHolder(convertView);
                imageViewHolder.setLayoutParams(layoutParams);
            }

            // A new listener is set on every bind, and it calls whichever OnImageClickListener the
            // adapter holds at the time of the tap.
            imageViewHolder.setClickListener(new CameraImageViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    if (listener != null) {
                        listener.onCameraClicked();
                    }
                }
            });

            convertView.setTag(imageViewHolder);
        } else {
            if(convertView != null && convertView.getTag() instanceof MultiSelectImageViewHolder) {
                currentHolder = (MultiSelectImageViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_select_image, parent, false);
                currentHolder = new MultiSelectImageViewHolder(convertView);
                currentHolder.setLayoutParams(layoutParams);
            }
            // When selection is turned off, tiles are made non-clickable; setSelectable rebinds
            // all rows to apply this.
            currentHolder.setClickable(selectable);
            currentHolder.setListener(createItemClickListener(position));
            // Must run after currentHolder is assigned above, because updateHolderSelection uses
            // that field.
            updateHolderSelection(deviceMedia);

            currentHolder.bind(deviceMedia);
            convertView.setTag(currentHolder);
        }
        return convertView;
    }

    public void dismissToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void filterByBucket(String label) {
        visibleMedia.clear();

        // A null or empty label shows all media; otherwise only items whose bucket name equals the
        // label are shown, in allMedia order.
        if (!StringUtil.isNotEmpty(label)) {
            visibleMedia.addAll(allMedia);
        } else {
            for (DeviceMediaVO deviceMedia : allMedia) {
                if (StringUtil.equals(deviceMedia.getBucketName(), label)) {
                    visibleMedia.add(deviceMedia);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes to it change the adapter's selection.
     */
    public List<String> getSelectedUris() {
        return selectedUris;
    }

    public void setSelectable(boolean selectable) {
        if(this.selectable != selectable) {
            this.selectable = selectable;
        }

        // Notifies even when the value did not change.
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the first visible item with the same URI and brings selectedUris in line with its
     * selected flag: the URI is removed when unselected, appended when newly selected, and left in
     * place when already present. Nothing happens if no visible item matches.
     */
    public void updateMedia(@NonNull DeviceMediaVO deviceMediaVO) {
        if (CollectionUtil.isEmpty(visibleMedia)) {
            return;
        }

        for (int i = 0; i < visibleMedia.size(); i++) {
            DeviceMediaVO mediaFromList = visibleMedia.get(i);
            if (mediaFromList.getImageUri() == null || !mediaFromList.getImageUri().equals(deviceMediaVO.getImageUri())) {
                continue;
            }
            visibleMedia.set(i, deviceMediaVO);
            String uri = deviceMediaVO.getImageUri().toString();
            if (!deviceMediaVO.isSelected()) {
                selectedUris.remove(uri);
            } else if (!selectedUris.contains(uri)) {
                selectedUris.add(uri);
            }
            notifyDataSetChanged();
            break;
        }
    }

    /**
     * Requires currentHolder to be set; it is null before getView has bound a non-camera tile.
     */
    public void updateHolderSelection(@NonNull DeviceMediaVO deviceMediaVO) {
        currentHolder.updateSelectionNumber(selectedUris, deviceMediaVO);
    }

    /**
     * Callbacks to the screen hosting the grid: a selection change, a tap asking for a preview,
     * and a tap on the camera tile.
     */
    public interface OnImageClickListener {
        void onMediaSelected(DeviceMediaVO deviceMedia);

        void onPreviewRequested(Uri uri);

        void onCameraClicked();
    }
}
