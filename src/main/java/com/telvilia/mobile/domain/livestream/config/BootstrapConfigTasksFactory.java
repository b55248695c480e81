/*
 * ConfigTasksFactory that supplies two tasks, a PlayerConfigTask followed by a
 * PopProductListConfigTask.
 */
package com.telvilia.mobile.domain.livestream.config;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BootstrapConfigTasksFactory implements ConfigTasksFactory {

    @Override
    @SuppressWarnings({
            "rawtypes"
    })
    public List create() {

        // New task instances are created on every call.
        return CollectionsKt.q(new ConfigTask[]{new PlayerConfigTask(), new PopProductListConfigTask()});
    }
}
