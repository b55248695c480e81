/*
 * Gives Rocketpay fragments one shared way to carry a serialized RocketpayActionData under a
 * single key, in both intents and bundles. It also registers the fragment as the back-press
 * listener of a host activity that implements OnBackPressedListenable when the fragment attaches.
 * Each subclass decides through onBackPressed whether it consumes the press.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.interfaces.OnBackPressedListenable;
import com.telvilia.mobile.domain.rocketpay.interfaces.OnBackPressedListener;

public abstract class BaseRocketpayFragment extends Fragment implements OnBackPressedListener {
    /**
     * The put and get helpers share this key, so action data stored as intent extras or as
     * fragment arguments is read back the same way.
     */
    public static final String KEY_ROCKET_PAY_ACTION_DATA = "rocket_pay_action_data";
    public static final String KEY_KEYPAD_TYPE = "keypad_type";
    public static final String KEY_APP_TITLE = "app_title";
    public static final String KEY_APP_USE_BI = "app_use_bi";

    /**
     * Returns null when the intent carries no extras; otherwise it reads through the bundle
     * helper.
     */
    public static RocketpayActionData getActionDataFromIntent(Intent intent) {
        return intent.getExtras() != null ? getActionDataFromBundle(intent.getExtras()) : null;
    }

    /**
     * The bundle must be non-null. A missing key yields null.
     */
    public static RocketpayActionData getActionDataFromBundle(Bundle bundle) {
        return (RocketpayActionData) bundle.getSerializable(KEY_ROCKET_PAY_ACTION_DATA);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only hosts that implement the interface register this fragment; other hosts never route
        // back presses to it.
        if (context instanceof OnBackPressedListenable) {
            ((OnBackPressedListenable) context).addOnBackPressedListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        FragmentActivity activity = getActivity();
        if (activity instanceof OnBackPressedListenable) {
            ((OnBackPressedListenable) activity).addOnBackPressedListener(null);
        }
    }

    public static void putActionDataToIntent(Intent intent, RocketpayActionData actionData) {
        intent.putExtra(KEY_ROCKET_PAY_ACTION_DATA, actionData);
    }

    public static void putActionDataToBundle(Bundle bundle, RocketpayActionData actionData) {
        bundle.putSerializable(KEY_ROCKET_PAY_ACTION_DATA, actionData);
    }
}
