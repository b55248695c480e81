package com.telvilia.mobile.foundation.intentbuilder;

import android.app.Activity;
import android.content.Intent;

/**
 * 사용하는 예시를 위한 Mock Activity
 * Activity Intent 를 생성하기 위한 빌더 패턴 예시(Activity Intent example)
 */
public class MockActivity extends Activity {

    public static final String EXTRA_STRING_KEY = "EXTRA_STRING_KEY";
    public static final String EXTRA_INT_KEY = "EXTRA_INT_KEY";

    /**
     * MockActivity 를 생성하기 위한 빌더 패턴
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private String stringExtra;
        private int intExtra;

        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra(EXTRA_STRING_KEY, stringExtra);
            // No member assigns these fields, so the intent always carries null and 0.
            intent.putExtra(EXTRA_INT_KEY, intExtra);
        }

        @Override
        protected Class getTargetClass() {
            return MockActivity.class;
        }
    }
}
