/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.layout;

public abstract class AnchorLayout {
}
