/*
 * Null-or-empty checker bound to one template id and container id, passing "root" plus both ids to
 * the three-argument superclass constructor.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.malfunction;

public final class NullOrEmptyComponentChecker extends NullOrEmptyChecker {

    public NullOrEmptyComponentChecker(String templateId, String containerId) {
        super("root", templateId, containerId);
    }
}
