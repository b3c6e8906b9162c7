package app.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.screen.DensityUtil
import app.watermark2.WatermarkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Where the watermark goes on the photo, and how the photo is turned to its capture rotation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkCombineUtilTest {
    private val util = WatermarkCombineUtil.instance

    @After
    fun tearDown() {
        // The position is a shared static setting, so it is reset to the default style 0 after
        // each test.
        WatermarkConfig.watermarkPosition = 0
    }

    @Test
    fun offsetFollowsThePositionStyle() {
        // Margins in pixels at the test density; the x and y margins differ.
        val mx = DensityUtil.dpToPx(10)
        val my = DensityUtil.dpToPx(8)
        // window 1000x800, watermark 200x100
        val expected = mapOf(
            0 to (800 - mx to 700 - my), // bottom right
            1 to (mx to 700 - my),       // bottom left
            2 to (400 to 700 - my),      // bottom centre
            3 to (mx to my),             // top left
            4 to (800 - mx to my),       // top right
            5 to (400 to my),            // top centre
            6 to (400 to 350),           // centre
            7 to (0 to 0),               // unknown style: top-left corner
        )
        for ((style, xy) in expected) {
            WatermarkConfig.watermarkPosition = style
            // E.g. for the centre, x is (1000 - 200) / 2 = 400 and y is (800 - 100) / 2 = 350;
            // bottom right is 800 - mx, 700 - my.
            val offset = util.computeOffset(1000, 800, 200, 100)
            assertEquals("style $style", xy, offset.x to offset.y)
        }
    }

    @Test
    fun photoIsTurnedByItsRotationAndWatermarkScaledToIt() {
        // Quadrants: red top left, green top right, blue bottom left, white bottom right.
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            val p = Paint()
            // Each quadrant is 32x24, a quarter of 64x48.
            for ((c, l, t) in listOf(Triple(Color.RED, 0, 0), Triple(Color.GREEN, 32, 0), Triple(Color.BLUE, 0, 24), Triple(Color.WHITE, 32, 24))) {
                p.color = c
                drawRect(l.toFloat(), t.toFloat(), l + 32f, t + 24f, p)
            }
        }
        // A solid black watermark, so any black pixel comes from it.
        val watermark = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        // rotation to (size, top-left colour, bottom-right colour), turning clockwise
        val cases = mapOf(
            0 to Triple(64 to 48, Color.RED, Color.WHITE),
            90 to Triple(48 to 64, Color.BLUE, Color.GREEN),
            180 to Triple(64 to 48, Color.WHITE, Color.RED),
            270 to Triple(48 to 64, Color.GREEN, Color.BLUE),
        )
        for ((degrees, want) in cases) {
            val (w, h) = want.first
            // The window is half the turned photo, so the watermark at (3,3) lands at (6,6), 8x8.
            val out = util.combineBitmaps(photo, degrees, w / 2, h / 2, watermark, Offset(3, 3))
            assertEquals("$degrees size", want.first, out.width to out.height)
            // (1, 1) and (w - 2, h - 2) sit one pixel in from opposite corners, inside the corner
            // quadrants.
            assertEquals("$degrees top left", want.second, out.getPixel(1, 1))
            assertEquals("$degrees bottom right", want.third, out.getPixel(w - 2, h - 2))
            // At scale 2 the watermark covers pixels 6 to 13, so (13, 13) lies inside it.
            assertEquals("$degrees watermark", Color.BLACK, out.getPixel(13, 13))
            // (15, 13) lies just right of the watermark, still inside the top-left quadrant for
            // every rotation.
            assertEquals("$degrees beside watermark", want.second, out.getPixel(15, 13))
        }
    }
}
