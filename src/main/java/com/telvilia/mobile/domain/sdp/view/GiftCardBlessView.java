/*
 * Free-text gift-card message field with a character counter. Each edit updates the counter text
 * and the error styling. Losing focus saves the text into the screen's GiftCardModel and posts
 * HIDE_KEY_BOARD on the screen's RxBus. A CLEAR_FOCUS action on that bus takes focus away from the
 * field. The model and the bus both come from InstanceManager, keyed by the Context's hash code.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.model.GiftCardModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;

public class GiftCardBlessView extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, SdpView {
    @BindView(R.id.blessing_info)
    EditText blessingInfo;
    @BindView(R.id.counter)
    TextView counter;
    /**
     * Fetched on the first focus loss and reused on later ones.
     */
    private GiftCardModel model;
    @BindView(R.id.max_length)
    TextView maxLength;
    private RxBus rxBus;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            int length = s.length();
            if (length >= 0) {
                // The counter only shows up when the text gets close to the limit
                if (length > 180) {
                    // Once shown, the counter and the max-length label are not hidden again here,
                    // even if the text later shrinks to 180 or fewer characters.
                    this.maxLength.setVisibility(View.VISIBLE);
                    this.counter.setVisibility(View.VISIBLE);
                }
                // Above 200 characters the counter turns red and the field gets the error
                // background. The return skips the text update, so the counter keeps its last
                // value from 200 or fewer; typing the 201st character leaves "200/" showing in
                // red.
                if (length > 200) {
                    this.counter.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_red_light, null));
                    this.blessingInfo.setBackgroundResource(R.drawable.background_sdp_gift_card_error);
                    return;
                }
                // At 200 or fewer characters the default background and black counter colour come
                // back, so deleting back under the limit undoes the error styling.
                this.blessingInfo.setBackgroundResource(R.drawable.background_sdp_option_default);
                this.counter.setTextColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.commonui.R.color.black_111111, null));
                // Shows the count followed by a slash; for example, 150 characters gives "150/".
                this.counter.setText(String.format("%s/", new Object[]{String.valueOf(length)}));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public GiftCardBlessView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_rw_gift_card_bless_info, this));
        setOrientation(VERTICAL);
        setPadding(WidgetUtil.dpToPx(12), 0, WidgetUtil.dpToPx(12), 0);
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(-1, -2)));
        setGravity(19);
        // The view registers itself as both listeners; the binding class attaches none.
        this.blessingInfo.setOnFocusChangeListener(this);
        this.blessingInfo.addTextChangedListener(this);
        // The bus is fetched and subscribed in the constructor, so CLEAR_FOCUS handling is active
        // from creation on.
        this.rxBus = InstanceManager.getRxBus(getContext().hashCode());
        this.rxBus.subscribe(Action.CLEAR_FOCUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData info) {
                // The qualified this reaches the outer view from inside the anonymous callback.
                GiftCardBlessView.this.blessingInfo.clearFocus();
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Work is done only on focus loss; gaining focus does nothing.
        if (!hasFocus) {
            if (this.model == null) {
                this.model = InstanceManager.getViewModel(getContext().hashCode()).getGiftCardModel();
            }
            // The view is blessingInfo, the only view this listener is set on in this class, so
            // the cast to EditText holds.
            this.model.setExtra(((EditText) view).getText().toString());
            if (this.rxBus != null) {
                // Posted with the sender name "SDP" from getSenderName.
                this.rxBus.post(getSenderName(), Action.HIDE_KEY_BOARD);
            }
        }
    }

    private String getSenderName() {
        return "SDP";
    }
}
