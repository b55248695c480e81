/*
 * Backs a device media picker grid with an optional leading camera cell, bucket filtering and
 * multi-selection. allMedia holds every item, visibleMedia the current filtered subset, and
 * selectedUris the selected image URIs as strings. All three persist across filters, so a
 * selection survives a bucket change. getView builds either a camera cell or a selectable image
 * cell and forwards clicks to one OnImageClickListener. addCameraItem changes both lists without
 * notifying, so the grid shows the camera cell only on its next refresh.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.CameraImageViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.MultiSelectImageViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MediaGalleryGridAdapter extends BaseAdapter {

    private Context context;
    private OnImageClickListener listener;
    /**
     * dismissToast only cancels this toast; this class never assigns it.
     */
    Toast toast;
    private RelativeLayout.LayoutParams layoutParams;
    private boolean showCheckBox = true;

    /**
     * The holder last built or reused by getView for an image cell. It is null until the first
     * image cell is built, and bindMediaItem reads it.
     */
    private MultiSelectImageViewHolder viewHolder;
    private final List<DeviceMediaVO> allMedia = new ArrayList<>();
    private final List<DeviceMediaVO> visibleMedia = new ArrayList<>();
    private final List<String> selectedUris = new ArrayList<>();

    public MediaGalleryGridAdapter(Context context, List<DeviceMediaVO> media, int numColumns) {
        this.context = context;
        this.allMedia.addAll(media);
        this.visibleMedia.addAll(allMedia);

        updateLayoutParams(numColumns);
    }

    public void addCameraItem() {
        // The camera entry has no URI, which is why updateMedia null-checks getImageUri.
        DeviceMediaVO cameraMedia = new DeviceMediaVO(MediaType.CAMERA, 0, null);
        // Inserted at index 0 of both lists so it comes first in the unfiltered view. A bucket
        // filter keeps it only if its bucket name matches.
        allMedia.add(0, cameraMedia);
        visibleMedia.add(0, cameraMedia);
    }

    public void addMedia(DeviceMediaVO vo) {
        // Does nothing when the visible list is empty or its first item is not the camera cell.
        if (CollectionUtil.isEmpty(visibleMedia)) return;

        if (MediaType.CAMERA.equals(visibleMedia.get(0).getMediaType())) {// 최신화된 미디어를 폴더 구분에 추가한다
            // Inserted at index 1, right after the camera cell, and only into visibleMedia, not
            // allMedia, so the next filterByBucket call drops it. Its URI is recorded as selected.
            visibleMedia.add(1, vo);
            selectedUris.add(vo.getImageUri().toString());
            notifyDataSetChanged();
        }
    }

    public void dismissToast() {
        if (toast != null) {
            toast.cancel();
        }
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
        DeviceMediaVO curMedia = visibleMedia.get(position);

        // A convert view is reused only if its tag holds the matching holder type, because camera
        // and image cells use different layouts.
        if (MediaType.CAMERA.equals(curMedia.getMediaType())) {
            CameraImageViewHolder cameraViewHolder = null;
            if (convertView != null && convertView.getTag() instanceof CameraImageViewHolder) {
                cameraViewHolder = (CameraImageViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_image, parent, false);
                cameraViewHolder = new CameraImageViewHolder(convertView);
                cameraViewHolder.setLayoutParams(layoutParams);
            }

            // The camera click listener is reset on every bind.
            cameraViewHolder.setClickListener(() -> onCameraClicked());

            convertView.setTag(cameraViewHolder);
        } else {
            if (convertView != null && convertView.getTag() instanceof MultiSelectImageViewHolder) {
                viewHolder = (MultiSelectImageViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_select_image, parent, false);
                viewHolder = new MultiSelectImageViewHolder(convertView);
                viewHolder.setImageLayoutParams(layoutParams);
            }
            viewHolder.setSelectable(showCheckBox);

            // The listener captures this position and reads visibleMedia when the click happens,
            // so it acts on whatever item sits at that index at click time.
            viewHolder.setOnImageItemClickListener(createItemClickListener(position));

            // Relies on the viewHolder field assigned just above for this cell.
            bindMediaItem(curMedia);

            viewHolder.bind(curMedia);

            convertView.setTag(viewHolder);
        }

        return convertView;
    }

    public void filterByBucket(String bucketName) {

        // A null or empty bucket name restores the full list. Any other name keeps only items
        // whose bucket name matches exactly.
        visibleMedia.clear();
        if (StringUtil.isNotEmpty(bucketName)){
            for (DeviceMediaVO media : allMedia) {
                if (StringUtil.equals(media.getBucketName(), bucketName)) {
                    visibleMedia.add(media);
                }
            }
        } else {
            visibleMedia.addAll(allMedia);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so callers see later selection changes.
     */
    public List getSelectedUris() {
        return selectedUris;
    }

    public void setShowCheckBox(boolean selectEnable) {
        // notifyDataSetChanged runs even when the value is unchanged.
        if (showCheckBox != selectEnable) {
            showCheckBox = selectEnable;
        }

        notifyDataSetChanged();
    }
    
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the first visible item whose URI equals vo's, then syncs selectedUris: the URI is
     * removed if vo is unselected, or appended if it is selected and not yet present. allMedia
     * keeps the old object.
     */
    public void updateMedia(DeviceMediaVO vo) {
        if (CollectionUtil.isEmpty(visibleMedia)) return;
        for (int i = 0; i < visibleMedia.size(); i++) {
            DeviceMediaVO deviceMedia = visibleMedia.get(i);
            if (deviceMedia.getImageUri() != null && deviceMedia.getImageUri().equals(vo.getImageUri())) {
                visibleMedia.set(i, vo);
                String uri = vo.getImageUri().toString();
                if (!vo.isSelected()) {
                    selectedUris.remove(uri);
                } else if (!selectedUris.contains(uri)) {
                    selectedUris.add(uri);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void bindMediaItem(DeviceMediaVO curMedia) {
        viewHolder.updateRadioNumber(selectedUris, curMedia);
    }

    /**
     * A check change mutates the DeviceMediaVO in place, and that object is shared with allMedia.
     * It then adds or removes the URI without a duplicate check and notifies the listener. No
     * notifyDataSetChanged happens here.
     */
    private MultiSelectImageViewHolder.OnImageItemClickListener createItemClickListener(final int position) {
        return new MultiSelectImageViewHolder.OnImageItemClickListener() {
            @Override
            public void onMediaClick(Uri uri) {
                if (listener != null) {
                    listener.onImageClick(uri);
                }
            }

            @Override
            public void onMediaItemChecked(boolean isSelected) {
                final DeviceMediaVO vo = visibleMedia.get(position);
                vo.setSelected(isSelected);

                if (isSelected) {
                    selectedUris.add(vo.getImageUri().toString());
                } else {
                    selectedUris.remove(vo.getImageUri().toString());
                }

                if( listener != null ) {
                    listener.onImageChecked(vo, isSelected);
                }
            }
        };
    }

    private void onCameraClicked() {
        if (listener != null) {
            listener.onCameraClick();
        }
    }

    private void updateLayoutParams(int numColumns) {
        DisplayMetricsProvider provider = DisplayMetricsProvider.INSTANCE;
        int screenWidth = provider.getScreenWidth(context);
        // For example, a 1080px width with 4 columns gives 270px rows.
        int imageSize = screenWidth / numColumns;
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageSize);
    }

    /**
     * Callbacks for camera taps, image taps by URI and check changes; each call is skipped when no
     * listener is set.
     */
    public interface OnImageClickListener {
        void onCameraClick();
        void onImageClick(Uri uri);
        void onImageChecked(@NonNull DeviceMediaVO vo, boolean isChecked);
    }
}
