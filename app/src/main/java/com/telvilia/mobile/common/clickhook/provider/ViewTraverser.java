package com.telvilia.mobile.common.clickhook.provider;

import android.view.View;

import com.telvilia.mobile.common.clickhook.callback.DiffResult;
import com.telvilia.mobile.common.clickhook.callback.ViewState;
import com.telvilia.mobile.common.clickhook.callback.ViewTreeDiff;
import com.telvilia.mobile.common.clickhook.callback.ViewTreeSnapshot;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * View 및 ViewTree 스냅샷 비교에 사용되는 인터페이스
 *
 * ViewState 및 ViewTreeSnapshot 생성/비교 로직을 제공합니다.
 */
public interface ViewTraverser {

    /**
     * View 하위 트리를 탐색/캡처하여 스냅샷 맵으로 반환합니다.
     *
     * @param view 탐색 시작 기준 View
     */
    @NotNull
    HashMap<Integer, ViewState> captureSnapshotMap(@NotNull View view);

    /**
     * 특정 뷰 하위 트리를 Flat Map 형태로 탐색하여 ViewTreeSnapshot 을 생성합니다.
     *
     * @param root 스냅샷 생성 시작 기준 View
     * @return [ViewTreeSnapshot] 객체
     */
    @NotNull
    ViewTreeSnapshot captureSnapshot(@NotNull View root);

    /**
     * 두 ViewTreeSnapshot 을 비교합니다.
     *
     * @return [ViewTreeDiff] 형태로 diff 결과 반환
     */
    @NotNull
    ViewTreeDiff diff(@NotNull ViewTreeSnapshot root, @NotNull ViewTreeSnapshot snapshotMap);

    /**
     * Compares the live subtree under root against a map captured earlier, keyed by Integer.
     */
    @NotNull
    DiffResult diffWithEntries(@NotNull View root, @NotNull HashMap<Integer, ViewState> snapshotMap);

    /**
     * Diffs root against snapshotMap and returns a new map in one call. Detach receives two
     * Integer arguments per call.
     */
    @NotNull
    HashMap<Integer, ViewState> diffAndCaptureSnapshotMap(@NotNull View root, @NotNull HashMap<Integer, ViewState> snapshotMap, @NotNull Function2<? super Integer, ? super Integer, Unit> detach);
}
