/*
 * Provides the same notification drawable resource IDs as the coreutils class, value for value, so
 * both constants resolve to the same drawable.
 */
package androidx.loader;

public final class R$drawable {
    /**
     * Values here must stay equal to their namesakes in the other holders, or the packages would
     * point at different drawables.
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
     * Private so the constant holder is never instantiated.
     */
    private R$drawable() {
    }
}
