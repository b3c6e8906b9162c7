/*
 * Commands for a camera: start, switch, take a picture, set flash, destroy.
 */
package app.camera

interface CameraOps {
    fun startCamera()
    fun switchCamera()
    fun takePicture()
    fun setFlashMode(flashMode: Int)
    fun onDestroy()
}
