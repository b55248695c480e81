/*
 * Binds a banner item into views provided by BaseTitleBanner, choosing one of three presentations
 * from the banner's image data. A full image URL shows the main image. A thumbnail URL alone shows
 * the logo. Otherwise the title and subtitle text are shown. Claim text goes to the claim view of
 * whichever image or title area is active, and styling is delegated to the base class's
 * applyBannerStyle.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class ImageIconTextView extends BaseTitleBanner implements IViewHolder<BannerEntity> {

    public ImageIconTextView(Context context) {
        super(context);
    }

    public ImageIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageIconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void adjustStyle(BannerEntity data) {
        applyBannerStyle(data);
    }

    @Override
    public void setData(@Nullable BannerEntity data) {
        if (data == null) {
            return;
        }

        // The share and wish buttons are bound for every non-null banner, before a layout branch
        // is chosen.
        shareWishButtonLayout.setData(data);

        if (data.getImage() != null && StringUtil.isNotEmpty(data.getImage().getUrl())) {
            mainImage.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the title area's space in the layout while the
            // image fills the banner.
            mainTitleLayout.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.INVISIBLE);
            loadImage(data.getImage().getUrl(), mainImage);

            bindTextAttribute(mainImageClaimText, data.getClaimText());
            mainTitleClaimText.setVisibility(View.GONE);

        } else if (data.getImage() != null && StringUtil.isNotEmpty(data.getImage().getThumbnailUrl())) {
            logoImage.setVisibility(View.VISIBLE);
            mainImage.setVisibility(View.INVISIBLE);
            mainTitleLayout.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.INVISIBLE);

            loadImage(data.getImage().getThumbnailUrl(), logoImage);

            mainImageClaimText.setVisibility(View.GONE);
            mainTitleClaimText.setVisibility(View.GONE);
        } else {
            mainTitleLayout.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.GONE);
            mainImage.setVisibility(View.INVISIBLE);
            mainTitle.setText(data.getTitle());
            subTitle.setText(data.getSubTitle());

            // Only this text branch starts the activity's postponed enter transition here; the
            // step is skipped when the context has no activity.
            Activity activity = ActivityUtil.findActivity(getContext());
            if(activity != null) {
                ActivityCompat.startPostponedEnterTransition(activity);
            }

            bindTextAttribute(mainTitleClaimText, data.getClaimText());
            mainImageClaimText.setVisibility(View.GONE);
        }
    }
}
