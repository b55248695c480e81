/*
 * A RelativeLayout that shows a rental car bridge's main image and a caption built from text
 * attributes. Construction inflates the layout as a child and binds the image and caption views;
 * bindData then passes the DTO's image URL and description to bindImage, which loads the image or
 * hides both views.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeDTO;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class TravelRentalCarBridgeMainImageView extends RelativeLayout {
    @BindView(R2.id.main_image)
    ImageView mainImage;

    @BindView(R2.id.image_description)
    TextView imageDescription;

    public TravelRentalCarBridgeMainImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TravelRentalCarBridgeMainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor nothing is inflated or bound, so mainImage and imageDescription
        // stay null there.
        if (isInEditMode()) {
            return;
        }
        // Binding against the inflated child lets ButterKnife search the tree that holds the ids.
        View view = LayoutInflater.from(context).inflate(R.layout.rentalcar_booking_bridge_main_image, null);
        addView(view);
        ButterKnife.bind(this, view);
    }

    private void bindImage(String imageUrl, List<TextAttributeVO> imageDescription) {
        // A null URL hides both the image and the caption and skips loading entirely.
        if (imageUrl == null) {
            mainImage.setVisibility(GONE);
            this.imageDescription.setVisibility(GONE);
            return;
        }

        // The shared no_image drawable shows in place of the image until loading completes.
        ImageLoader.getInstance().load(imageUrl).prepare().placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc).into(mainImage);
        // The caption is built from the attribute list by SpannedUtil.fromTextAttributes.
        WidgetUtil.setText(this.imageDescription, SpannedUtil.fromTextAttributes(imageDescription));
    }

    public void bindData(@Nullable TravelRentalCarBridgeDTO bridge) {
        // A null bridge returns without touching either view.
        if (bridge == null) {
            return;
        }

        bindImage(bridge.getMainImage(), bridge.getImageDescription());
    }
}
