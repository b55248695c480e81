/*
 * Abstract class with no members, so all it gives subclasses is a shared type.
 */
package com.telvilia.mobile.rds.parts;

public abstract class PartBase {
}
