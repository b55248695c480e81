/*
 * Option cell that shows a vendor item's option image in an inflated ImageView. bindVendorItem
 * loads the URL through ImageLoader, and leaves the view untouched when the item or its URL is
 * missing. setAvailable switches between a normal and a dimmed background and changes alpha with
 * it. bindDetail passes the detail to AbstractOptionView unchanged.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ImageOptionView extends AbstractOptionView<ImageView> {
    public ImageOptionView(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    @NonNull
    protected ImageView createView(@NonNull Context context, @NonNull ViewGroup parent) {
        return (ImageView) LayoutInflater.from(context).inflate(R.layout.fashion_image_option, parent, false);
    }

    @Override
    public void bindVendorItem(@Nullable SdpVendorItemVO vo) {
        // A null item or an empty option image URL returns early, so the cell keeps whatever image
        // it already shows.
        if (vo == null || TextUtils.isEmpty(vo.getOptionImageUrl())) return;

        ImageLoader.getInstance().load(vo.getOptionImageUrl()).into(view);
    }

    @Override
    public void setAvailable(boolean available) {
        if (available) {
            view.setBackgroundResource(R.drawable.fashion_option_bg);
            view.setAlpha(0xff);
        } else {
            view.setBackgroundResource(R.drawable.fashion_option_text_bg_dimmed);
            view.setAlpha(41);
        }
    }

    @Override
    public void bindDetail(@Nullable SdpAttributeDetailVO sdpAttributeDetail) {
        super.bindDetail(sdpAttributeDetail);
    }
}
