/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.ui;

public abstract class UiNode {
}
