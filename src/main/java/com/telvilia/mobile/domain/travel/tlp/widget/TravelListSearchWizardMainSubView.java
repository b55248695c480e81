/*
 * Inflates a three-line label block (description, main text and sub text) and fills it from the
 * XML attributes of the TravelListSearchWizardMainSubView styleable. Code that needs to change the
 * text later or handle touches uses the getters for the main and sub TextViews and for the ripple
 * touch area.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardSubMainBinding;

public class TravelListSearchWizardMainSubView extends LinearLayout {

    private TravelListPageSearchWizardSubMainBinding binding; //NOSONAR

    public TravelListSearchWizardMainSubView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindAttributes(attrs);
    }

    public TravelListSearchWizardMainSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindAttributes(attrs);
    }

    /**
     * Called by both constructors. Inflation happens before the attrs check, so with null attrs
     * the layout still exists but its texts stay as inflated.
     */
    public void bindAttributes(AttributeSet attrs) {
        binding = TravelListPageSearchWizardSubMainBinding.inflate(LayoutInflater.from(getContext()), this, true);

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TravelListSearchWizardMainSubView);

            // An attribute missing from the XML makes getString return null, and that null is
            // passed to setTextOrHide for its field.
            String descriptionText = attributes.getString(R.styleable.TravelListSearchWizardMainSubView_description);
            String mainText = attributes.getString(R.styleable.TravelListSearchWizardMainSubView_mainText);
            String subText = attributes.getString(R.styleable.TravelListSearchWizardMainSubView_subText);

            WidgetUtil.setTextOrHide(binding.descriptionText, descriptionText);
            WidgetUtil.setTextOrHide(binding.mainText, mainText);
            WidgetUtil.setTextOrHide(binding.subText, subText);

            // A TypedArray must be recycled after use. Here it is obtained and recycled only
            // inside the non-null branch.
            attributes.recycle();
        }
    }

    public @NonNull
    TextView getMainText() {
        return binding.mainText;
    }

    public @NonNull
    TextView getSubText() {
        return binding.subText;
    }

    /**
     * Exposed so callers can attach touch handling to the ripple area; this class sets none
     * itself.
     */
    public @NonNull
    RippleLinearLayout getTouchAreaLayout() {
        return binding.touchAreaLayout;
    }
}
