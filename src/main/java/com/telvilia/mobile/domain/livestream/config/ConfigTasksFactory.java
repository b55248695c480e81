/*
 * Interface whose one method returns a non-null list of ConfigTask instances.
 */
package com.telvilia.mobile.domain.livestream.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ConfigTasksFactory {

    @NotNull List<ConfigTask> create();
}
