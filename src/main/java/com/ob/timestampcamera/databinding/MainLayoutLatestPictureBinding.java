/*
 * An empty final class with no fields, views or methods of its own.
 */
package com.ob.timestampcamera.databinding;

public final class MainLayoutLatestPictureBinding {
}
