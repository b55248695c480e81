/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package app.richtext;

public abstract class RichTextWriter {
}
