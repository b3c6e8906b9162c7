// Stand-in for CameraX's FocusMeteringAction (not served here): one point, flags, auto-cancel.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

/**
 * This keeps one point only, and unlike CameraX it has no getters, addPoint or disableAutoCancel.
 */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    private final MeteringPoint point;
    private final int flags;
    private final long autoCancelDurationMillis;

    private FocusMeteringAction(Builder b) {
        point = b.point;
        flags = b.flags;
        autoCancelDurationMillis = b.autoCancelDurationMillis;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int flags;
        private long autoCancelDurationMillis = 5000;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.flags = meteringMode;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            if (duration < 1) throw new IllegalArgumentException("autoCancelDuration must be at least 1");
            autoCancelDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
