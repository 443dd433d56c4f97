/*
 * An empty public class with no fields, constructors or methods.
 */
package com.eldero.android.jsmc.utils;

public class VideoDbUtils {
}
