/*
 * Lets makers reach the touch delegate composite owned by the root builder.
 */
package com.telvilia.mobile.design.navigation;

interface TouchDelegateProvider {
    TouchDelegateComposite getTouchDelegate();
}
