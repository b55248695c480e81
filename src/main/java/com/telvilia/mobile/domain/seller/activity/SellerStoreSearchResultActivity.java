/*
 * Search result screen inside the seller store. It is built on the base store activity and uses a
 * SellerStoreSearchResultFragment as its content.
 */
package com.telvilia.mobile.domain.seller.activity;

import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.domain.seller.fragment.SellerStoreSearchResultFragment;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;

public class SellerStoreSearchResultActivity extends SellerStoreBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentFragment(savedInstanceState, SellerStoreSearchResultFragment.requestSearchFilter());
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden through the focused view's window token before the base back
        // handling runs, which may still keep the screen open for a drawer.
        View view = getCurrentFocus();
        if (view != null) {
            SoftKeyboardManager.hideSoftKeyboard(this, view.getWindowToken());
        }
        super.onBackPressed();
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder(SellerStoreSearchResultActivity.class);
    }
}
