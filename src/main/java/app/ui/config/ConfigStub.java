package app.ui.config;

/**
 * Action-bar data, held as FrameConfigure.extra.
 */
public final class ConfigStub {
    public CharSequence title;
}
