/*
 * Holds integer constants that name notification background and icon drawables, so code in this
 * package can pass them wherever Android expects a drawable resource ID.
 */
package androidx.legacy.coreutils;

public final class R$drawable {
    /**
     * The twelve values run consecutively, each one above the field before it, from this value up
     * to the one on the final field.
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
     * A private constructor stops instances, since the class only carries static constants.
     */
    private R$drawable() {
    }
}
