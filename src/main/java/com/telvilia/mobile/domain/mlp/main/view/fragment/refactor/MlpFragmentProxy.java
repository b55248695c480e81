/*
 * Declares fragment lifecycle callbacks, activity results and back handling as an interface,
 * together with IMlpFragment and MlpActionHandler. A fragment can therefore pass this work to an
 * implementation, such as one returned by MlpFragmentProxyProvider. setInitWidgets and getConfig
 * add the widget and configuration hooks.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.mlp.main.model.MlpActionHandler;
import com.telvilia.mobile.domain.mlp.main.view.fragment.IMlpFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpFragmentProxy extends IMlpFragment, MlpActionHandler {

        void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState);

        @NotNull
        View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

        void onCreate(@Nullable Bundle savedInstanceState);

        void onResume();

        void onPause();

        void onStop();

        void onDestroy();

        /**
         * Context is non-null here, unlike the nullable Bundle arguments of the creation
         * callbacks.
         */
        void onAttach(@NotNull Context context);

        void onDetach();

        void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        boolean onBackPressed();

        void setInitWidgets(@NotNull List<? extends CommonListEntity> widgets);

        /**
         * Returns null when a key has no value; the key itself must be non-null.
         */
        @Nullable
        Object getConfig(@NotNull String key);

        /**
         * Empty holder: the interface gives no default method bodies.
         */
        final class DefaultImpls {
        }
}
