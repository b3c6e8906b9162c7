/*
 * Immutable pair of integer x and y coordinates, used here as a watermark drawing offset.
 */
package app.watermark;

public final class Offset {

    public final int x;
    public final int y;

    public Offset(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }
}
