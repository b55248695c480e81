/*
 * Callback contract for an action passed as a nullable Uri, plus the optional view state inherited
 * from ViewStateProvider.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface MlpActionHandler extends ViewStateProvider {

    void onMlpAction(@Nullable final Uri uri);

}
