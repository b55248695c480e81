/*
 * Custom RelativeLayout that inflates its spec layout through view binding and attaches it as its
 * own child, skipping inflation in the layout editor preview. A nested enum pairs two icon kinds
 * with drawable resources and resolves one from a string.
 */
package com.telvilia.mobile.domain.travel.widget.rentalcar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.databinding.RentalcarBookingBridgeSpecsBinding;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelRentalCarBridgeSpecView extends RelativeLayout {

    static class ViewHolder {

    }

    private enum IconType {
        PERSON(R.drawable.icon_seat), GAS(R.drawable.icon_gas);

        private int drawableResId;        IconType(int id) {
            drawableResId = id;
        }

        /**
         * Matches the string against constant names exactly and case-sensitively; a null or empty
         * string, or one that names no constant, yields null, so callers must handle a missing
         * icon.
         */
        public static IconType findIconType(final String type) {
            if (StringUtil.isEmpty(type)) {
                return null;
            }

            for (IconType item : IconType.values()) {
                if (item.name().equals(type)) {
                    return item;
                }
            }

            return null;
        }
    }

    private RentalcarBookingBridgeSpecsBinding binding;

    private void initBinding(Context context) {
        // In the layout editor preview no inflation happens and binding stays null.
        if (isInEditMode()) {
            return;
        }

        binding = RentalcarBookingBridgeSpecsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public TravelRentalCarBridgeSpecView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public TravelRentalCarBridgeSpecView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }
}
