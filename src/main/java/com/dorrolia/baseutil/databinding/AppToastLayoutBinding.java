/*
 * An empty final class with no members, state or behavior.
 */
package com.dorrolia.baseutil.databinding;

public final class AppToastLayoutBinding {
}
