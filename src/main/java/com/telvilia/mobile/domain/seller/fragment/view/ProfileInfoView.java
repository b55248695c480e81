/*
 * Shows a profile row made of an image, a name, an optional description and an arrow with its own
 * text, all inflated from inc_profile_info into this RelativeLayout. Both constructors inflate and
 * bind the child views first, so every setter can rely on the bound fields. Callers fill in the
 * content, adjust the arrow, height and text size, and register an OnProfileInfoListener for taps
 * on the info layout.
 */
package com.telvilia.mobile.domain.seller.fragment.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProfileInfoView extends RelativeLayout {
    @BindView(R2.id.profile_arrow_text)
    TextView profileArrowText;
    @BindView(R2.id.profile_arrow)
    ImageView profileArrow;
    @BindView(R2.id.profile_image)
    ImageView profileImage;
    @BindView(R2.id.layout_profile_info)
    RelativeLayout profileInfoLayout;
    @BindView(R2.id.profile_desc)
    TextView profileDesc;
    @BindView(R2.id.profile_name)
    TextView profileName;

    private OnProfileInfoListener listener;

    public ProfileInfoView(Context context) {
        super(context);
        initView();
    }

    public ProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating with this view as root attaches the layout's children here and returns this view,
     * so ButterKnife binds the annotated fields from this view's own hierarchy.
     */
    private void initView() {
        View rootView = inflate(getContext(), R.layout.inc_profile_info, this);
        ButterKnife.bind(this, rootView);
    }

    public void setProfileInfo(String imageUrl, String title) {
        // Passes null for the arrow text and the description, and the description's visibility is
        // then decided the same way as in the full method.
        setProfileInfoWithArrow(imageUrl, title, null, null );
    }

    public void setProfileInfoWithArrow(String imageUrl, String title, String arrowTitle, SpannableString desc) {
        ImageLoader.a().a(imageUrl, profileImage, com.telvilia.mobile.commonui.R.drawable.image_loading_gray_bg);
        profileName.setText(title);
        profileDesc.setText(desc);
        profileArrowText.setText(arrowTitle);
        // The description is VISIBLE only when StringUtil.b(desc) returns true; otherwise it is
        // GONE and takes no space.
        profileDesc.setVisibility(StringUtil.b(desc) ? VISIBLE : GONE);
    }

    public void setOnProfileInfoListener(OnProfileInfoListener listener) {
        this.listener = listener;
    }

    public void setProfileArrowVisibility(int visibility) {
        profileArrow.setVisibility(visibility);
    }

    public void setProfileArrowTextVisibility(int visibility) {
        profileArrowText.setVisibility(visibility);
    }

    public void setLayoutHeight(int height) {
        // height is a dimension resource id, not pixels: getDimension resolves it for the current
        // density and the cast drops any fraction. The new params replace any rules and margins
        // that the layout file gave profileInfoLayout.
        int pixelHeight = (int) getContext().getResources().getDimension(height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixelHeight);
        profileInfoLayout.setLayoutParams(layoutParams);
    }

    public void setTextSize(final int size) {
        // Both texts get the same size in sp, so a size of 14 gives 14sp for the name and the
        // description alike.
        profileDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        profileName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @OnClick(R2.id.layout_profile_info)
    public void onProfileInfoClick(View view) {
        // Taps that arrive before a listener is set are ignored.
        if (listener != null) {
            listener.onInfoClick(view);
        }
    }

    /**
     * Callback for clicks on the profile info area.
     */
    public interface OnProfileInfoListener {
        void onInfoClick(View view);
    }
}
