/*
 * A vertical LinearLayout that inflates a fixed layout into itself and counts as an SdpView.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.R;

public class InvalidBtfView extends LinearLayout implements SdpView {
    public InvalidBtfView(@NonNull Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.sdp_invalid_btf, this);
    }
}
