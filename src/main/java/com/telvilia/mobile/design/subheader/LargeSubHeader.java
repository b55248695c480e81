/*
 * Custom header-middle view in a large variant: it inflates dc_subheader_large into itself, reads
 * the SubHeader styleable attributes into a private CustomAttrs holder, and hands each value to
 * SubHeaderHelper to fill or hide the matching child. Parsing and inflation must both happen
 * before applyAttrs, since the helper finds the children by id under this view. The SubHeader
 * getters then look those children up on demand, so callers can change titles, icons and buttons
 * after construction. In the layout editor nothing is inflated and the getters find nothing.
 */
package com.telvilia.mobile.design.subheader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.button.ArrowButton;

/**
 * 헤더 중단에 있는 SubHeader 큰 버전
 */
public class LargeSubHeader extends RelativeLayout implements SubHeader {

    /**
     * Parsed attribute values, kept after init; stays null in the layout editor because init
     * returns before parsing.
     */
    private CustomAttrs attrs;

    public LargeSubHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LargeSubHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Applies every parsed value to its child by id: null or empty text and icon id 0 make the
     * child GONE, anything else makes it VISIBLE. For example, XML that sets only dc_title and
     * dc_righticon1 leaves the title and the first right icon showing and hides the subtitle, left
     * icon, second right icon and all three buttons.
     */
    private void applyAttrs(CustomAttrs attrs) {
        SubHeaderHelper
                .of(this)
                .setTextById(R.id.subheader_title, attrs.getTitle(attrs))
                .setTextById(R.id.subheader_subtitle, attrs.getSubtitle(attrs))
                .setIconById(R.id.subheader_left_icon, attrs.getLeftIconId(attrs))
                .setIconById(R.id.subheader_right_icon1, attrs.getRightIcon1Id(attrs))
                .setIconById(R.id.subheader_right_icon2, attrs.getRightIcon2Id(attrs))
                .setTextById(R.id.subheader_arrow_btn_primary, attrs.getArrowPrimaryText(attrs))
                .setTextById(R.id.subheader_arrow_btn_basic, attrs.getArrowBasicText(attrs))
                .setTextById(R.id.subheader_text_btn, attrs.getTextButtonText(attrs));
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor the view stays empty: no attributes are read and no children are
        // inflated, so every getter below returns null there.
        if (isInEditMode()) {
            return;
        }

        this.attrs = LargeSubHeader.CustomAttrs.obtain(context, attrs);

        // Children are attached to this view itself, which is what lets applyAttrs and the getters
        // resolve the ids.
        inflate(getContext(), R.layout.dc_subheader_large, this);

        applyAttrs(this.attrs);
    }

    /**
     * Each getter runs findViewById on every call instead of caching, so it reflects the current
     * child tree and returns null if nothing was inflated.
     */
    @Override
    public ArrowButton getArrowButtonBasic() {
        return findViewById(R.id.subheader_arrow_btn_basic);
    }

    @Override
    public ArrowButton getArrowButtonPrimary() {
        return findViewById(R.id.subheader_arrow_btn_primary);
    }

    @Override
    public ImageView getLeftIconView() {
        return findViewById(R.id.subheader_left_icon);
    }

    @Override
    public ImageButton getRightIcon1View() {
        return findViewById(R.id.subheader_right_icon1);
    }

    @Override
    public ImageButton getRightIcon2View() {
        return findViewById(R.id.subheader_right_icon2);
    }

    @Override
    public TextView getSubTitleView() {
        return findViewById(R.id.subheader_subtitle);
    }

    @Override
    public Button getTextButton() {
        return findViewById(R.id.subheader_text_btn);
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.subheader_title);
    }

    /**
     * 커스텀 뷰를 위한 별도 CustomAttrs
     */
    private static class CustomAttrs {

        /**
         * Defaults used only when the AttributeSet is null; each one hides its child.
         */
        private CharSequence title = "";
        private CharSequence subtitle = "";
        private int leftIconId = 0;
        private int rightIcon1Id = 0;
        private int rightIcon2Id = 0;
        private CharSequence textButtonText = "";
        private CharSequence arrowPrimaryText = "";
        private CharSequence arrowBasicText = "";

        static CharSequence getArrowBasicText(CustomAttrs attrs) {
            return attrs.arrowBasicText;
        }

        static CharSequence getArrowPrimaryText(CustomAttrs attrs) {
            return attrs.arrowPrimaryText;
        }

        static int getLeftIconId(CustomAttrs attrs) {
            return attrs.leftIconId;
        }

        static int getRightIcon1Id(CustomAttrs attrs) {
            return attrs.rightIcon1Id;
        }

        static int getRightIcon2Id(CustomAttrs attrs) {
            return attrs.rightIcon2Id;
        }

        static CharSequence getSubtitle(CustomAttrs attrs) {
            return attrs.subtitle;
        }

        static CharSequence getTextButtonText(CustomAttrs attrs) {
            return attrs.textButtonText;
        }

        static CharSequence getTitle(CustomAttrs attrs) {
            return attrs.title;
        }

        static CustomAttrs obtain(Context context, AttributeSet attrs) {
            return parse(context, attrs);
        }

        private static CustomAttrs parse(Context context, AttributeSet attrs) {
            CustomAttrs subHeaderCustomAttrs = new CustomAttrs();

            // With no AttributeSet, parse returns the defaults, so the subheader shows no text,
            // icons or buttons until they are set through the getters.
            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubHeader);

                // 텍스트 영역 설정
                subHeaderCustomAttrs.title = typedArray.getText(R.styleable.SubHeader_dc_title);
                // getText returns null for an attribute absent from the XML, replacing the empty
                // default; SubHeaderHelper treats null like empty text and hides the view.
                subHeaderCustomAttrs.subtitle = typedArray.getText(R.styleable.SubHeader_dc_subtitle);
                subHeaderCustomAttrs.arrowPrimaryText = typedArray.getText(R.styleable.SubHeader_dc_arrowbutton_primary);
                subHeaderCustomAttrs.textButtonText = typedArray.getText(R.styleable.SubHeader_dc_textbutton);
                subHeaderCustomAttrs.arrowBasicText = typedArray.getText(R.styleable.SubHeader_dc_arrowbutton_basic);

                // Icon 설정
                subHeaderCustomAttrs.leftIconId = typedArray.getResourceId(R.styleable.SubHeader_dc_lefticon, 0);
                // A missing icon attribute yields 0, which SubHeaderHelper takes as no icon.
                subHeaderCustomAttrs.rightIcon1Id = typedArray.getResourceId(R.styleable.SubHeader_dc_righticon1, 0);
                subHeaderCustomAttrs.rightIcon2Id = typedArray.getResourceId(R.styleable.SubHeader_dc_righticon2, 0);

                // TypedArray는 다 사용하시고 반드시 recycle() 호출
                typedArray.recycle();
            }

            return subHeaderCustomAttrs;
        }
    }
}
