/*
 * Contract for the signup nudge view in one-touch purchase. Callers set the checkbox state
 * together with its click listener, the bullet messages, the title text attributes and an image
 * shown before the title.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase;

import android.view.View;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.BulletMessagesVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneTouchPurchaseWowSignupNudge {
    void setCheckBox(boolean isChecked, @NotNull View.OnClickListener onClickListener);
    /**
     * Messages, title and image may each be null, so implementations must handle a missing value.
     */
    void setMessageBody(@Nullable List<BulletMessagesVO> messages);
    void setTitle(@Nullable List<? extends TextAttributeVO> titleTextAttributes);
    void setTitlePreImage(@Nullable ImageVO imageVO);
}
