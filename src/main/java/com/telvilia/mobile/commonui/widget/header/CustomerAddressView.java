/*
 * Compound view that inflates an address row and starts out hidden, then fills itself from an
 * AddressInfoVO. setData loads the warning icon, sets the address and change-button text, stores
 * the entry URL and slides the address layout in. When the change text is tapped, the stored URL
 * goes to the registered listener. setData never changes the view's own visibility, so the GONE
 * set during inflation stays until a caller changes it.
 */
package com.telvilia.mobile.commonui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.AddressInfoVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class CustomerAddressView extends LinearLayout {
    private RelativeLayout addressLayout;
    private ImageView statusImage;
    private TextView addressText;
    private TextView changeText;
    /**
     * Written only by setData and passed unchanged to the listener on a tap; it stays null until
     * the first non-null setData.
     */
    private String entryUrl;
    private CustomerAddressViewListener listener;

    public CustomerAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomerAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        final View rootView = inflate(getContext(), R.layout.common_view_customer_address, this);
        addressLayout = rootView.findViewById(R.id.customer_address_layout);
        statusImage = rootView.findViewById(R.id.eligible_status_image);
        addressText = rootView.findViewById(R.id.customer_address_text);

        changeText = rootView.findViewById(R.id.change_text);
        ClickHookDispatcher.setOnClickListener(changeText,  view -> CustomerAddressView.this.onChangeButtonClicked(view));

        // Hidden from construction; nothing in this class makes it visible again.
        setVisibility(GONE);
    }

    private void onChangeButtonClicked(View v) {
        // With no listener set, taps on the change text are ignored.
        if(listener != null) {
            listener.onChangeButtonClick(entryUrl);
        }
    }

    private void playSlideAnimation() {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_view_slide_top_open);
        // The fixed 500 ms replaces whatever duration the animation resource declares.
        animation.setDuration(500);
        addressLayout.startAnimation(animation);
    }

    public void setData(final AddressInfoVO vo) {
        // A null value leaves the icon, texts and stored URL as they were and plays no animation.
        if (vo == null) {
            return;
        }

        ImageLoader.newRequester().load(vo.getWarnIconUrl()).dontAnimate().into(statusImage);
        addressText.setText(vo.getAddress());
        // The change button text is turned into a styled span via SpannedUtil rather than set as
        // plain text.
        changeText.setText(SpannedUtil.toSpannableFromAttribute(getContext(), vo.getChangeButton()));
        entryUrl = vo.getEntryUrl();
        playSlideAnimation();
    }

    public void setListener(CustomerAddressViewListener listener) {
        this.listener = listener;
    }
}
