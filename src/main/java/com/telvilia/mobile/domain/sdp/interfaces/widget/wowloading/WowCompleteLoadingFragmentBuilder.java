/*
 * Builds the Fragment for the Wow complete loading screen from optional string parameters and an
 * optional callback, and never returns null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading;

import androidx.fragment.app.Fragment;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wow Complete Loading Fragment 생성을 위한 빌더 인터페이스
 */
public interface WowCompleteLoadingFragmentBuilder {
    @NotNull
    Fragment createFragment(@Nullable Map<String, String> params, @Nullable WowCompleteLoadingFragmentCallback callback);
}
