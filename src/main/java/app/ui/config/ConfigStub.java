package app.ui.config;

/**
 * Empty type, held only as FrameConfigure.extra.
 */
public final class ConfigStub {
}
