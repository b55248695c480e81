/*
 * Holds the typed password for a shuffled numeric security keypad and builds the keypad's views.
 * getKeys or shuffleKeys produce the key order, and addKeypad turns it into a grid through
 * KeyViewBuilder and attaches it. Each tap goes through OnKeyClickListenerInternal, which appends
 * or removes a digit before forwarding the tap to the listener set with setKeyListener. The
 * password string is the shared state: passwordLength caps its length, and clear resets it.
 */
package com.telvilia.mobile.domain.rocketpay.securitykeypad.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.securitykeypad.common.KeyData;
import com.telvilia.mobile.domain.rocketpay.securitykeypad.common.KeypadType;
import com.telvilia.mobile.domain.rocketpay.securitykeypad.widget.KeyView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PasswordKeyController {
    private SecureRandom random;
    private String password;
    private KeyViewBuilder.OnKeyClickListener keyListener;
    private int passwordLength;
    private int displayLength;

    private View keypadView;

    public PasswordKeyController() {
        this.init();
    }

    private void init() {
        try {
            this.random = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            // The exception is handed to L.d and not rethrown, so construction still completes
            // with random left null.
            L.d(getClass().getSimpleName(), e);
        }

        // Defaults: six digits required and six shown, starting from empty input.
        this.displayLength = 6;
        this.passwordLength = 6;
        this.password = "";
    }

    /**
     * Builds the keypad view from a key array. Keys fill rows of COLS cells, and the final row
     * also holds a blank cell before the last key and the back button after it. setKeys must be
     * called before build.
     */
    public static class KeyViewBuilder {
        public final static int COLS = 3;
        private Context context;
        private KeyData[] keys;
        private OnKeyClickListener listener;

        /**
         * Shared click handler that reads the KeyData stored as the view's tag and forwards it.
         * Only digit keys and the back button get this handler, so blank and dummy cells never
         * report taps.
         */
        private class KeyOnClick implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                KeyData keyData = (KeyData) v.getTag();
                if (listener != null) {
                    listener.onKeyClick(v, keyData);
                }
            }
        }

        public static interface OnKeyClickListener {
            void onKeyClick(View v, KeyData data);
        }

        public KeyViewBuilder(Context context) {
            this.context = context;
        }

        /**
         * Worked case with the 10 digit keys: indexes 0 to 8 fill three rows of three, and index 9
         * starts a fourth row. That row becomes blank cell, last key, back button, so every row
         * has three cells of equal weight.
         */
        private View createLayout() {
            LinearLayout layout = new LinearLayout(this.context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(0, WidgetUtil.b(this.context, 12), 0, WidgetUtil.b(this.context, 20));
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            layout.setBackgroundResource(this.getBackgroundRes());

            LinearLayout line = null;
            for (int i = 0; i < this.keys.length; i++) {
                // A new row starts at every multiple of COLS; rows get height 0 and weight 1 so
                // they share the vertical space equally.
                if (i % COLS == 0) {
                    line = new LinearLayout(this.context);
                    line.setOrientation(LinearLayout.HORIZONTAL);
                    layout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
                }

                // an empty key is placed in front of the last key
                if (i == this.keys.length - 1) {
                    // The filler is a plain KeyView with no tag or click handler, so it only takes
                    // up a cell.
                    KeyView keyView = new KeyView(this.context);
                    keyView.setBackgroundResource(this.getBackgroundRes());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    if (line != null) {
                        line.addView(keyView, lp);
                    }
                }
                View keyView = this.createKeyView(this.context, this.keys[i], new KeyOnClick());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                if (line != null) {
                    line.addView(keyView, lp);
                }
            }
            // line stays null only when the key array is empty, since index 0 always starts a row.
            if (line == null) {
                throw new IllegalStateException();
            }
            // The back button always goes at the end of the last row, after the last key.
            line.addView(this.createBackButton(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            return layout;
        }

        private ViewGroup createBackButton() {
            RelativeLayout layout = new RelativeLayout(this.context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // -1 is the value RelativeLayout treats as true for a verb rule, so the icon is
            // centred.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            layout.addView(this.createBackIcon(), lp);

            layout.setBackgroundResource(this.getBackgroundRes());
            layout.setOnClickListener(new KeyOnClick());
            // ACTION_BACK with a null value makes the click path delete one digit.
            layout.setTag(new KeyData(KeyData.Action.ACTION_BACK, null));

            return layout;
        }

        private ImageView createBackIcon() {
            ImageView imageView = new ImageView(this.context);
            imageView.setImageResource(R.drawable.rocketpay_pw_back_arrow);

            int width = WidgetUtil.b(this.context, 33);
            int height = WidgetUtil.b(this.context, 17);
            imageView.setMinimumWidth(width);
            imageView.setMinimumHeight(height);
            imageView.setImageResource(R.drawable.rocketpay_pw_back_arrow_type);

            return imageView;
        }

        private int getBackgroundRes() {
            return R.drawable.background_rocketpay_security_keypad;
        }

        private View createKeyView(Context context, KeyData data, View.OnClickListener listener) {
            final KeyView keyView = new KeyView(context);

            if (data.action == KeyData.Action.ACTION_KEY) {
                // -1 means no image: a digit outside 0 to 9 still gets its tag and click handler,
                // but no sub-image.
                int image = -1;
                switch (data.value) {
                    case "0":
                        image = R.drawable.rocketpay_pw_no_0;
                        break;
                    case "1":
                        image = R.drawable.rocketpay_pw_no_1;
                        break;
                    case "2":
                        image = R.drawable.rocketpay_pw_no_2;
                        break;
                    case "3":
                        image = R.drawable.rocketpay_pw_no_3;
                        break;
                    case "4":
                        image = R.drawable.rocketpay_pw_no_4;
                        break;
                    case "5":
                        image = R.drawable.rocketpay_pw_no_5;
                        break;
                    case "6":
                        image = R.drawable.rocketpay_pw_no_6;
                        break;
                    case "7":
                        image = R.drawable.rocketpay_pw_no_7;
                        break;
                    case "8":
                        image = R.drawable.rocketpay_pw_no_8;
                        break;
                    case "9":
                        image = R.drawable.rocketpay_pw_no_9;
                        break;
                    default:
                        break;
                }

                keyView.setTag(data);
                if (image != -1) {
                    keyView.setSubImageResource(image);
                }

                keyView.setBackgroundResource(this.getBackgroundRes());
                keyView.setOnClickListener(listener);
            } else {
                // Any non-digit action, such as ACTION_DUMMY, gets only the background, with no
                // tag and no listener, so the cell is inert.
                keyView.setBackgroundResource(this.getBackgroundRes());
            }

            return keyView;
        }

        public View build() {
            return this.createLayout();
        }

        public KeyViewBuilder setKeys(KeyData[] keys) {
            // Copies the array so that later changes to the caller's array do not alter the
            // layout; the KeyData objects themselves are shared.
            this.keys = Arrays.copyOf(keys, keys.length);
            return this;
        }

        public KeyViewBuilder setListener(OnKeyClickListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Works on a copy because Arrays.asList writes through to the array; the input keeps its
     * order, and a new array is returned.
     */
    private static KeyData[] shuffle(KeyData[] keys) {
        List<KeyData> list = new ArrayList<>(Arrays.asList(keys));
        Collections.shuffle(list);

        return list.toArray(new KeyData[0]);
    }

    /**
     * Inserts count ACTION_DUMMY keys at random positions; nextInt(size + 1) allows the end of the
     * list, and the list grows with each insert. Example: 10 keys with count 2 give 12 entries.
     */
    private static KeyData[] addDummyKeys(SecureRandom random, KeyData[] keys, int count) {
        List<KeyData> list = new ArrayList<>(Arrays.asList(keys));
        for (int i = 0; i < count; i++) {
            int index = random.nextInt(list.size() + 1);
            list.add(index, new KeyData(KeyData.Action.ACTION_DUMMY, null));
        }

        return list.toArray(new KeyData[0]);
    }

    /**
     * Does nothing when no digits have been entered.
     */
    private void deleteLast() {
        if (this.password.length() > 0) {
            this.password = this.password.substring(0, this.password.length() - 1);
        }
    }

    /**
     * Digits beyond passwordLength are dropped silently, so the seventh tap on a six-digit keypad
     * leaves the password unchanged.
     */
    private void appendDigit(String value) {
        if (this.canAppend()) {
            this.password += value;
        }
    }

    /**
     * Updates the password before forwarding, so the outside listener already sees the new value
     * through getPassword or getInputLength. Done and dummy taps change nothing and are only
     * forwarded.
     */
    private class OnKeyClickListenerInternal implements KeyViewBuilder.OnKeyClickListener {
        @Override
        public void onKeyClick(View v, KeyData data) {
            if (KeyData.Action.ACTION_KEY.equals(data.action)) {
                appendDigit(data.value);
            } else if (KeyData.Action.ACTION_BACK.equals(data.action)) {
                deleteLast();
            }
            if (keyListener != null) {
                keyListener.onKeyClick(v, data);
            }
        }
    }

    /**
     * For the number type, returns the ten digits as ACTION_KEY entries in order 1 to 9 then 0;
     * returns null for any other type.
     */
    public KeyData[] getDigitKeys(int type) {
        if (KeypadType.isNumber(type)) {
            String[] values = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};

            List<KeyData> list = new ArrayList<>();
            for (String value : values) {
                list.add(new KeyData(KeyData.Action.ACTION_KEY, value));
            }
            return list.toArray(new KeyData[0]);
        }
        return null;
    }

    /**
     * Each call builds and attaches a new keypad view wired to this controller's password, and
     * keeps a reference to the latest one.
     */
    public void addKeypad(Context context, ViewGroup viewGroup, KeyData[] keys) {
        KeyViewBuilder builder = new KeyViewBuilder(context)
                .setKeys(keys)
                .setListener(new OnKeyClickListenerInternal());

        View view = builder.build();

        this.keypadView = view;

        viewGroup.addView(view);
    }

    /**
     * Shuffles the digit keys with no dummy keys; with a count of 0, addDummyKeys adds nothing and
     * never calls random.
     */
    public KeyData[] getKeys(int type) {
        return this.shuffleKeys(this.getDigitKeys(type), 0);
    }

    public String getPassword() {
        return this.password;
    }

    public int getInputLength() {
        return this.password.length();
    }

    public int getPasswordLength() {
        return this.passwordLength;
    }

    public int getDisplayLength() {
        return this.displayLength;
    }

    /**
     * Uses equality, so if setPasswordLength drops below the current input length, neither isFull
     * nor canAppend is true until digits are deleted or clear is called.
     */
    public boolean isFull() {
        return this.getInputLength() == this.passwordLength;
    }

    public boolean canAppend() {
        return this.getInputLength() < this.passwordLength;
    }

    /**
     * Dummy keys are inserted first, and then the whole array is shuffled.
     */
    public KeyData[] shuffleKeys(KeyData[] keys, int count) {
        return PasswordKeyController.shuffle(PasswordKeyController.addDummyKeys(this.random, keys, count));
    }

    public void clear() {
        this.password = "";
    }

    public void setKeyListener(KeyViewBuilder.OnKeyClickListener listener) {
        this.keyListener = listener;
    }

    /**
     * Changes only the cap; an existing password longer than the new value is not trimmed.
     */
    public void setPasswordLength(int num) {
        this.passwordLength = num;
    }

    public void setDisplayLength(int num) {
        this.displayLength = num;
    }
}
