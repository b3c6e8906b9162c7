/*
 * An empty final class that declares no fields, views or methods.
 */
package com.ob.timestampcamera.databinding;

public final class MainLayoutFlashSettingBinding {
}
