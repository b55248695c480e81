/*
 * Wires a security keypad to a row of password indicators. The key controller builds the key views
 * and holds the entered password. Each key click reaches the inner listener, which adds or removes
 * one indicator in the display controller and, after an addition, notifies the length listener
 * once the count reaches 6. create sets up the keys before the display so the display can copy
 * length, input count and display mode from the key controller, and reset clears both sides.
 */
package com.telvilia.mobile.domain.rocketpay.util.controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.rocketpay.securitykeypad.common.KeyData;
import com.telvilia.mobile.domain.rocketpay.securitykeypad.util.PasswordDisplayController;
import com.telvilia.mobile.domain.rocketpay.securitykeypad.util.PasswordKeyController;
import com.telvilia.mobile.domain.rocketpay.securitykeypad.widget.PasswordInputDisplayLayout;

/**
 * 키패드와 표시 패널을 담당하는 객체.
 */
public class PasswordDisplayKeyController {

    public interface OnPasswordLengthCheckListener {
        void onLengthReached();
    }

    /**
     * 키패드 관련 조작을 담당하는 객체
     */
    private PasswordKeyController keyController;

    /**
     * 패스워드 표시 관련 조작을 담당하는 객체
     */
    private PasswordDisplayController displayController;

    private OnPasswordLengthCheckListener lengthCheckListener;

    private int numPadDepth;

    /**
     * Only back and ordinary key actions change the indicators; any other action is ignored here.
     */
    private class OnKeyListener implements PasswordKeyController.KeyViewBuilder.OnKeyClickListener{

        @Override
        public void onKeyClick(View view, KeyData keyData) {
            if (KeyData.Action.ACTION_BACK == keyData.action) {
                displayController.removeOne();

            } else if (KeyData.Action.ACTION_KEY == keyData.action) {
                displayController.addOne();
                checkPasswordComplete();

            }
        }

        private void checkPasswordComplete() {
            // Compares the displayed count with a fixed 6. It runs only after an addition, so
            // deleting from 6 down to 5 never fires the listener.
            if (displayController.getInputCount() == 6) {
                lengthCheckListener.onLengthReached();
            }
        }
    }

    private PasswordDisplayKeyController(final Context context,
                                         final int numPadDepth,
                                         final int passwordLength,
                                         final ViewGroup keyPadLayout,
                                         final ViewGroup passwordDisplayContainer) {
        // numPadDepth is stored first because setupKeys reads it when creating the keys.
        this.numPadDepth = numPadDepth;
        keyController = createKeyController(passwordLength);
        setupKeys(context, keyPadLayout);

        // The display is created after the keys so it can take the key controller's length, count
        // and mode.
        displayController = createDisplayController(context, keyController, passwordDisplayContainer);
    }

    private PasswordKeyController createKeyController(final int passwordLength) {
        final PasswordKeyController keyController = new PasswordKeyController();
        keyController.setOnKeyClickListener(new OnKeyListener());
        // Equal minimum and maximum make passwordLength the only accepted length.
        keyController.setMinLength(passwordLength);
        keyController.setMaxLength(passwordLength);

        return keyController;
    }

    private PasswordDisplayController createDisplayController(final Context context,
                                                              final PasswordKeyController keyController,
                                                              final ViewGroup passwordDisplayContainer) {
        final int passwordLength = keyController.getPasswordLength();
        final PasswordInputDisplayLayout displayLayout = createDisplayLayout(context, passwordLength, passwordDisplayContainer);

        final PasswordDisplayController displayController = new PasswordDisplayController(displayLayout.getViewList(), passwordLength);
        // Starting from the key controller's count keeps the indicators in step if it already
        // holds input.
        displayController.setInputCount(keyController.getInputCount());
        displayController.setDisplayMode(keyController.getDisplayMode());
        return displayController;
    }

    public static PasswordDisplayKeyController create(final Context context,
                                            final int numPadDepth,
                                            final int passwordLength,
                                            final ViewGroup keyPadLayout,
                                            final ViewGroup passwordDisplayContainer) {
        return new PasswordDisplayKeyController(context, numPadDepth, passwordLength, keyPadLayout, passwordDisplayContainer);
    }

    private PasswordInputDisplayLayout createDisplayLayout(final Context context, final int passwordLength, ViewGroup parentView) {
        final PasswordInputDisplayLayout displayLayout = new PasswordInputDisplayLayout(context, passwordLength);
        // The new layout is appended to the given container, so every controller created for that
        // container adds another display view.
        parentView.addView(displayLayout);
        return displayLayout;
    }

    private void setupKeys(final Context context, final ViewGroup topLayout) {
        // Key data depends on numPadDepth, and the resulting key views are added to topLayout.
        final KeyData[] keys = keyController.createKeys(numPadDepth);
        keyController.addKeyViews(context, topLayout, keys);
    }

    public String getPassword() {
        return keyController.getPassword();
    }

    /**
     * 비밀번호 자릿수가 모자람.
     *
     * @return true if password length is incompleted.
     */
    public boolean isIncomplete() {
        return !keyController.isComplete();
    }

    /**
     * Clears both the stored input and the indicator count. Resetting only one would leave the
     * display and the password out of step.
     */
    public void reset() {
        keyController.clear();
        displayController.setInputCount(0);
    }

    public void setLengthCheckListener(final OnPasswordLengthCheckListener lengthCheckListener) {
        this.lengthCheckListener = lengthCheckListener;
    }
}
