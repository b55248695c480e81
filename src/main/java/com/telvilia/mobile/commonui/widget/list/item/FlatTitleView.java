/*
 * Shows a flat title row for a BannerEntity: an icon enlarged from the image's size, a background
 * color taken from the image and the entity's title text. setStyle applies the entity's style to
 * the root layout, and setViewData binds the content; the two are independent calls. Only
 * two-argument and three-argument constructors exist, so the view is meant to be created with
 * attributes, such as from XML.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class FlatTitleView extends RelativeLayout {

    private TextView titleText;
    private LinearLayout rootLayout;
    private ImageView iconImage;

    public FlatTitleView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public FlatTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        final View view = View.inflate(getContext(), R.layout.item_flat_title_list_view, this);
        titleText = view.findViewById(R.id.title_text);
        rootLayout = view.findViewById(R.id.root_layout);
        iconImage= view.findViewById(R.id.icon_image);
    }

    private void bindIcon(final ImageVO image) {
        // Scales both sides by 1.15 and rounds before dp conversion: a 20 by 24 image gives 23 by
        // 28, since 27.6 rounds to 28.
        int iconWidth = (int)Math.round(image.getWidth() * 1.15);
        int iconHeight = (int)Math.round(image.getHeight() * 1.15);

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Dp.toPx(getContext(), iconWidth), Dp.toPx(getContext(),iconHeight));
        iconImage.setLayoutParams(params);
        ImageLoader.getDefaultRequester().load(image.getDynamicUrl()).into(iconImage);
    }

    private void setLayoutColor(final int color) {
        rootLayout.setBackgroundColor(color);
    }

    /**
     * A null entity or a null style leaves the current styling unchanged.
     */
    public void setStyle(@Nullable final BannerEntity bannerEntity) {
        if (bannerEntity == null || bannerEntity.getStyle() == null) {
            return;
        }

        WidgetUtil.applyStyle(rootLayout, bannerEntity.getStyle());
    }

    public void setViewData(final CommonListEntity commonListEntity) {
        // Entities that are not banners, and any exception thrown while binding, hide the root
        // layout. A banner missing its image or title returns early and leaves the row as it was,
        // without hiding it.
        try {
            if (commonListEntity instanceof BannerEntity) {
                BannerEntity bannerEntity = (BannerEntity) commonListEntity;
                bannerEntity.getExtras().getPreferenceCategoryId();
                if (bannerEntity.getImage() == null || bannerEntity.getTitle() == null) {
                    return;
                }
                bindIcon(bannerEntity.getImage());
                // The row background comes from the image's background color string, passed
                // through WidgetUtil.parseColor.
                setLayoutColor(WidgetUtil.parseColor(bannerEntity.getImage().getBackground()));
                titleText.setText(bannerEntity.getTitle());
            } else {
                rootLayout.setVisibility(GONE);
            }
        } catch (Exception ignore) {
            rootLayout.setVisibility(GONE);
        }
    }
}
