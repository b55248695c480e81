package com.telvilia.mobile.foundation.mvp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the MVP screens.
 */
public abstract class BaseEdgeToEdgeFragmentActivity extends AppCompatActivity {
}
