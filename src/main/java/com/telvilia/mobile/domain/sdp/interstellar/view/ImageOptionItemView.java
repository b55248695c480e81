/*
 * Builds an image option cell from the gift_card_image_option layout and fills it from a vendor
 * item. createView inflates the layout and keeps its image, more-text and border children, and the
 * constructor sizes the cell. bindData loads the option image, picks the border and opacity, and
 * shows or hides a "+N" label.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Locale;

public class ImageOptionItemView extends AbstractOptionItemView<RelativeLayout> {
    private ImageView imageView;
    private TextView moreTextView;
    private View borderView;

    ImageOptionItemView(@NonNull Context context, @NonNull ViewGroup parent, int maxCol, float aspectRatio) {
        super(context, parent);

        // Worked example: if the device width is 1080 and Dp.toPx gives 24 for 8 and 48 for 16,
        // maxCol 4 yields (1080 - 96 - 48) / 4.5 = 208 wide and 208 / 1.6 = 130 high after
        // truncation. A maxCol of zero or less keeps the inflated layout params.
        if (maxCol > 0) {
            // leaves room for half of the next item
            int itemWidth = (int) ((DeviceInfoSharedPref.getDeviceWidth() - Dp.toPx(this.context, 8) * maxCol - Dp.toPx(this.context, 16)) / (maxCol + 0.5));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, (int) (itemWidth / aspectRatio));
            getView().setLayoutParams(layoutParams);
        }
    }

    @Override
    public void reset() {
        // Only clears the selected state; the image and labels stay until the next bind.
        view.setSelected(false);
    }


    @Override
    public void bindData(@Nullable SdpVendorItemVO sdpVendorItemVO,
                         @Nullable SdpAttributeDetailVO sdpAttributeDetailVO,
                         boolean fixedImageSize,
                         boolean shouldUpdateNavigator,
                         int totalCount,
                         int remainCount) {
        super.bindData(sdpVendorItemVO, sdpAttributeDetailVO, fixedImageSize, shouldUpdateNavigator, totalCount, remainCount);

        // The parent bind runs first; with no vendor item the image, border and label are left as
        // they were.
        if (sdpVendorItemVO == null) {
            return;
        }

        ImageLoader.with(this.context).load(sdpVendorItemVO.getOptionImageUrl()).centerCrop().into(imageView);

        // A fixed size shows the plain border with the image at full alpha 255; otherwise it shows
        // the dimmed border with the image at 153 of 255.
        if (fixedImageSize) {
            borderView.setBackgroundResource(R.drawable.background_sdp_gift_card_image);
            imageView.setAlpha(255);
        } else {
            borderView.setBackgroundResource(R.drawable.background_sdp_gift_card_image_dimmed);
            imageView.setAlpha(153);
        }

        if (moreTextView != null) {
            if (shouldUpdateNavigator) {
                updateMoreText(totalCount, remainCount);
                moreTextView.setVisibility(View.VISIBLE);
            } else {
                moreTextView.setVisibility(View.GONE);
            }
        }
    }

    private void updateMoreText(int totalCount, int remainCount) {
        if (moreTextView == null) {
            return;
        }

        // The DEFAULT type uses a colour background; any other type uses the gift card border
        // drawable and a different text colour.
        if (getOptionViewType().equals(OptionViewType.DEFAULT)) {
            this.moreTextView.setBackgroundColor(ColorUtilKt.parseColor("#992d2d2d", "#ffffffff"));
            this.moreTextView.setTextColor(ColorUtilKt.parseColor("#ffffffff", "#ffffffff"));
        } else {
            moreTextView.setBackgroundResource(R.drawable.background_sdp_gift_card_image);
            moreTextView.setTextColor(ColorUtilKt.parseColor("#ff0273e8", "#ffffffff"));
        }

        // The text is totalCount minus remainCount plus one, e.g. 10 and 4 give "+7"; the digits
        // are formatted in the default locale.
        this.moreTextView.setText(String.format(Locale.getDefault(), "+%d", (totalCount - remainCount + 1)));
    }

    @NonNull
    @Override
    protected RelativeLayout createView(@NonNull Context context, @NonNull ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // view itself.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.gift_card_image_option, parent, false);
        imageView = view.findViewById(R.id.image);
        moreTextView = view.findViewById(R.id.more_text);
        borderView = view.findViewById(R.id.border);
        return view;
    }
}
