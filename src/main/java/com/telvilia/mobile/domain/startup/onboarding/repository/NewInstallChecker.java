/*
 * Single query reporting whether the app counts as newly installed.
 */
package com.telvilia.mobile.domain.startup.onboarding.repository;

public interface NewInstallChecker {
    boolean isAppNewInstalled();
}
