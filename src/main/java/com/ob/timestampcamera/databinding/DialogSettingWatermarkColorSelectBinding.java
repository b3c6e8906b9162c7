/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.ob.timestampcamera.databinding;

public final class DialogSettingWatermarkColorSelectBinding {
}
