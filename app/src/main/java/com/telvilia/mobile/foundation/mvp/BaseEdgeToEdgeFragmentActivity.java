package com.telvilia.mobile.foundation.mvp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the MVP screens.
 */
public abstract class BaseEdgeToEdgeFragmentActivity extends AppCompatActivity {

    /**
     * Whether the screen lays itself out edge to edge; a screen that draws nothing of its own
     * overrides this to return false.
     */
    public boolean isHandleEdgeToEdge() {
        return true;
    }
}
