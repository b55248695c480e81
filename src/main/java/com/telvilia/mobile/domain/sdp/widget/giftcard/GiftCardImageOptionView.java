/*
 * Shows a gift card design option as an image and times its download. The constructor replaces the
 * base background with an image-specific one. bindOption registers a timing profile with the "pdp"
 * logger when one exists and starts loading the image into the item view. The load callback then
 * stores the elapsed time and the success flag on that profile.
 */
package com.telvilia.mobile.domain.sdp.widget.giftcard;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

public class GiftCardImageOptionView extends AbstractGiftCardOptionView<ImageView> {

    @Override
    protected ImageView createItemView(@NonNull Context context, @NonNull ViewGroup parent) {
        return createImageView(context, parent);
    }

    public GiftCardImageOptionView(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent);
        // Runs after the base constructor, so this background overrides the generic option
        // background set there.
        itemView.setBackgroundResource(R.drawable.background_sdp_gift_card_image);
    }

    protected ImageView createImageView(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_card_image_option, parent, false);
        return (ImageView) view;
    }

    @Override
    public void bindOption(BrandOptionAttributeVO option) {
        // With no URL the view is left showing whatever it had before, and no profile is created.
        if (option == null || TextUtils.isEmpty(option.getImageUrl())) {
            return;
        }
        final Profile.Image profile = createProfile(option);
        // Taken just before the request so the recorded time covers the whole load.
        final long startTime = SystemClock.elapsedRealtime();

        ImageLoader.getInstance().loadImage(option.getImageUrl(), itemView, 0, new ImageDownLoadListener() {
            @Override
            public void onDownloadCompleted(String imageUrl, boolean isSuccess) {
                // only the first completed load is recorded
                if (profile == null || profile.getLoadTime() != null) {
                    return;
                }

                profile.setLoadTime(startTime, SystemClock.elapsedRealtime());
                profile.setSuccess(isSuccess);
            }
        });
    }

    private Profile.Image createProfile(BrandOptionAttributeVO option) {
        TtiLogger tti = Falcon.getLogger("pdp");
        if (tti == null) {
            // A null profile makes the load callback skip timing.
            return null;
        }

        Profile.Image profile = new Profile.Image();
        // Key "7" gives the profile name "DESIGN_OPTION_7"; each bind registers a new profile.
        profile.setName("DESIGN_OPTION_" + option.getKey());
        tti.addProfile(profile);

        return profile;
    }
}
