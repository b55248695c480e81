/*
 * Common accessor contract for both subheader sizes, giving callers the title, subtitle, icon and
 * button children; the small variant returns null from getLeftIconView.
 */
package com.telvilia.mobile.design.subheader;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.design.button.ArrowButton;

public interface SubHeader {
    ArrowButton getArrowButtonBasic();

    ArrowButton getArrowButtonPrimary();

    ImageView getLeftIconView();

    ImageButton getRightIcon1View();

    ImageButton getRightIcon2View();

    TextView getSubTitleView();

    Button getTextButton();

    TextView getTitleView();
}
