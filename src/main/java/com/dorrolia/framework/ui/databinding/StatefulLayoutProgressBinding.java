/*
 * Empty binding class with no fields or methods.
 */
package com.dorrolia.framework.ui.databinding;

public final class StatefulLayoutProgressBinding {
}
