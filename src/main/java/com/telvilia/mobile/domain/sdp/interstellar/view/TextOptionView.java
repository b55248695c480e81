/*
 * Renders one text option as a fixed-size text cell and restyles it from the current selection.
 * createTextView inflates the cell at a third of the screen width less 40dp and 44dp tall, and
 * createView hands it to the base class. bindData clears the text, shows the option's name only if
 * its value id appears among a selected key's ids, and switches between enabled and dimmed
 * styling. refresh only clears the selected state.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class TextOptionView extends AbstractOptionView {

    private int horizontalPadding;

    @Override
    protected View createView(final Context context, final ViewGroup parent) {
        return createTextView(context, parent);
    }

    TextOptionView(Context context, ViewGroup parent) {
        super(context, parent);
        // 10dp in pixels. bindData applies it to both sides after each background change, since a
        // new background drawable can replace the view's padding.
        horizontalPadding = WidgetUtil.dpToPx(10);

        ((TextView) contentView).setBackgroundResource(R.drawable.background_sdp_option);
    }

    protected TextView createTextView(final Context context, final ViewGroup parent) {

        final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.gift_card_text_option, parent, false);
        // Example: on a 1080px screen with 40dp = 120px, the width is (1080 - 120) / 3 = 320px, in
        // integer division.
        final int width = (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(40)) / 3;

        textView.setLayoutParams(new ViewGroup.LayoutParams(width, WidgetUtil.dpToPx(44)));

        return textView;
    }
    @Override
    public void bindData(final SdpAttributeDetailVO attributeValue, final Map selectedAttributeValues, final boolean enabled) {
        // A null attribute value or an empty selection leaves the view as last bound, text and
        // styling included.
        if (attributeValue == null || CollectionUtil.isEmpty(selectedAttributeValues)) {
            return;
        }

        ((TextView) contentView).setText("");
        for (Map.Entry<String, String> selectedAttributeValue : ((Set<Map.Entry<String, String>>) selectedAttributeValues.entrySet())) {
            // SdpUtil splits each selected key into value ids. The first key containing this
            // option's id sets the text and ends the loop; with no match, the text stays empty.
            if (Arrays.asList(SdpUtil.splitValueIds(selectedAttributeValue.getKey())).contains(attributeValue.getValueId())) {
                ((TextView) contentView).setText(attributeValue.getName());
                break;
            }
        }

        // Enabled options use the option background and a color state list; disabled ones get the
        // dimmed background and a fixed grey text color.
        if (enabled) {
            ((TextView) contentView).setBackgroundResource(R.drawable.background_sdp_option);
            ColorStateList colorList = ResourcesCompat.getColorStateList(context.getResources(), R.color.fashion_text_option, null);
            ((TextView) contentView).setTextColor(colorList);
        } else {
            ((TextView) contentView).setBackgroundResource(R.drawable.fashion_option_text_bg_dimmed);
            ((TextView) contentView).setTextColor(Color.parseColor("#bbbbbb"));
        }

        ((TextView) contentView).setPadding(horizontalPadding, ((TextView) contentView).getPaddingTop(), horizontalPadding, ((TextView) contentView).getPaddingBottom());
    }

    /**
     * Only the selected flag is reset; text and styling stay until the next bindData.
     */
    @Override
    public void refresh() {
        ((TextView) contentView).setSelected(false);
    }
}
