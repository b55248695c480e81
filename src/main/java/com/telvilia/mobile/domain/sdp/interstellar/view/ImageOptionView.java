/*
 * Shows one option value as an image tile: bindData finds a vendor item whose value-id key
 * contains the option's value id, loads that item's option image into the inflated ImageView, then
 * styles the tile as active or dimmed. refresh only clears the selected state.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class ImageOptionView extends AbstractOptionView {

    ImageOptionView(Context context, ViewGroup parent) {
        super(context, parent);
        ((ImageView) contentView).setBackgroundResource(R.drawable.background_sdp_gift_card_image);
    }

    @Override
    protected View createView(Context context, ViewGroup parent) {
        return createImageView(context, parent);
    }

    protected ImageView createImageView(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it to the parent.
        return (ImageView) LayoutInflater.from(context).inflate(R.layout.gift_card_image_option, parent, false);
    }

    @Override
    public void bindData(SdpAttributeDetailVO optionValue, Map imageVendorItemMap, boolean isActive) {
        // Returning early keeps whatever image and styling the view already had; past this point
        // the old image is cleared, so a value with no matching item shows no image.
        if (optionValue == null || CollectionUtil.isEmpty(imageVendorItemMap)) {
            return;
        }

        ((ImageView) contentView).setImageBitmap(null);
        // Walks entries in the map's iteration order; the first entry whose split key contains
        // this value id and whose item has a non-empty image URL wins. A matching entry without a
        // URL is skipped and the search goes on.
        for (Map.Entry vendorItemEntry : (Set<Map.Entry>) imageVendorItemMap.entrySet()) {
            SdpVendorItemVO vendorItemVO = (SdpVendorItemVO) vendorItemEntry.getValue();
            String[] attrToValueIds = SdpUtil.splitValueIds((String) vendorItemEntry.getKey());
            if (!Arrays.asList(attrToValueIds).contains(optionValue.getValueId())) {
                continue;
            }

            String imageUrl = vendorItemVO.getOptionImageUrl();
            if (StringUtil.isNotEmpty(imageUrl)) {
                ImageLoader.getInstance().load(imageUrl, (ImageView) contentView, 0, null);
                break;
            }
        }

        // setAlpha takes 0 to 255: 255 is fully opaque, while 41 leaves an inactive tile at about
        // 16 percent opacity (41 / 255).
        if (isActive) {
            ((ImageView) contentView).setBackgroundResource(R.drawable.background_sdp_gift_card_image);
            ((ImageView) contentView).setAlpha(255);
        } else {
            ((ImageView) contentView).setBackgroundResource(R.drawable.fashion_option_text_bg_dimmed);
            ((ImageView) contentView).setAlpha(41);
        }
    }

    @Override
    public void refresh() {
        ((ImageView) contentView).setSelected(false);
    }
}
