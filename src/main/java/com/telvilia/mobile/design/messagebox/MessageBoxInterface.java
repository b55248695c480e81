/*
 * Operations a message box view offers: hiding it, title and message text, styled character
 * ranges, and listeners for the right and close buttons. MessageBox implements it.
 */
package com.telvilia.mobile.design.messagebox;

import android.view.View;

public interface MessageBoxInterface {
    void hide();

    void setBoldRange(int start, int end);

    void setCloseBtnOnClickListener(View.OnClickListener onClickListener);

    void setMessage(String s);

    void setRedColorRange(int start, int end);

    void setRightBtn(String buttonText, View.OnClickListener onClickListener);

    void setRightBtnOnClickListener(View.OnClickListener onClickListener);

    void setTitle(String s);
}
