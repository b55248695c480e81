/*
 * Collects module exporters, then initialize gathers each exporter's modules and actions,
 * registers all gathered modules with ModuleManager, and runs the accumulated actions. Finally it
 * tells each exporter whether A/B testing is on. Exporters must be added before initialize runs,
 * since any added later are not visited.
 */
package com.telvilia.mobile.common.module;

import android.app.Application;
import android.content.Context;

import com.telvilia.mobile.duplo.ModuleExporter;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.duplo.action.ActionAggregator;

import java.util.ArrayList;
import java.util.List;

public class ModuleAssembler {
    private final List<ModuleExporter> exporters = new ArrayList<>();
    private final ActionAggregator actionAggregator = new ActionAggregator();

    // NOTE : 등록 전까지 모듈을 모아두는 임시 컨테이너.
    private final List pendingModules = new ArrayList<>();

    public ModuleAssembler() {
    }

    public void addExporter(ModuleExporter exporter) {
        exporters.add(exporter);
    }

    /**
     * Exporter 들의 Module 을 등록하고 누적된 Action 들을 실행한다.
     */
    public void initialize(Application app, boolean isAbEnabled) {
        Context context = app.getApplicationContext();

        // Applied before any exporter configures actions, so the setting is already in place
        // during every configureActions call.
        actionAggregator.setUniqueActions(isAbEnabled);

        for (ModuleExporter exp : exporters) {
            List modules = exp.createModules(context);
            // Empty module lists are skipped; only non-empty results reach the pending list.
            if (!modules.isEmpty()) {
                pendingModules.addAll(modules);
            }

            exp.configureActions(actionAggregator);
        }

        // createModules 에 의해 누설된 하위 Module 들을 먼저 등록한다.
        flushModules(isAbEnabled);

        // 이후 누적된 Action 들을 실행한다.
        actionAggregator.dispatchActions();

        for (ModuleExporter exp : exporters) {
            exp.setAbTestEnabled(isAbEnabled);
        }
    }

    private void flushModules(boolean isAbEnabled) {
        // All modules from every exporter are registered in one call, before any action is
        // dispatched.
        ModuleManager.register(pendingModules, isAbEnabled);
        // Cleared after registration so the list holds modules only until they are registered; a
        // repeated initialize call collects modules afresh from each exporter.
        pendingModules.clear();
    }
}
