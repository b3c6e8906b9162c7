package app.camera

interface CameraOps {
    fun startCamera()
    fun switchCamera()
    fun takePicture()
    fun setTargetRotation(rotation: Int)
    fun onDestroy()
}
