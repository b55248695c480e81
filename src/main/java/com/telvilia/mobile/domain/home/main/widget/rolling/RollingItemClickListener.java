/*
 * Carries a page's position and clicked view to the owning adapter.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.view.View;

public interface RollingItemClickListener {
    void onItemClick(int position, View view);
}
