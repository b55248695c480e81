/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.theme;

public abstract class ThemeRes {
}
