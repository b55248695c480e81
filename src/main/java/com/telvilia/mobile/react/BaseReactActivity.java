/*
 * Empty abstract base that gives app activities ReactActivity's behaviour.
 */
package com.telvilia.mobile.react;

import com.facebook.react.ReactActivity;

public abstract class BaseReactActivity extends ReactActivity {
}
