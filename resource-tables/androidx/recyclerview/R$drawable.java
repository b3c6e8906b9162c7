/*
 * Supplies this package's copies of the notification drawable resource IDs, identical to those in
 * the coreutils and loader classes.
 */
package androidx.recyclerview;

public final class R$drawable {
    /**
     * The sequence climbs by one per field, ending at the value on the last field, with no gaps
     * between.
     */
    public final static int notification_action_background = 2131165358;
    public final static int notification_bg = 2131165359;
    public final static int notification_bg_low = 2131165360;
    public final static int notification_bg_low_normal = 2131165361;
    public final static int notification_bg_low_pressed = 2131165362;
    public final static int notification_bg_normal = 2131165363;
    public final static int notification_bg_normal_pressed = 2131165364;
    public final static int notification_icon_background = 2131165365;
    public final static int notification_template_icon_bg = 2131165366;
    public final static int notification_template_icon_low_bg = 2131165367;
    public final static int notification_tile_bg = 2131165368;
    public final static int notify_panel_notification_icon_bg = 2131165369;

    /**
     * Blocks instantiation; only the static fields are meant to be read.
     */
    private R$drawable() {
    }
}
