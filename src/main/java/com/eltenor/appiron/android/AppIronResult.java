/*
 * Declares no fields, constructors or methods; instances carry no data.
 */
package com.eltenor.appiron.android;

public class AppIronResult {
}
