package camera

/**
 * What the watermark camera starts with: the lens (front or back).
 */
class CameraOptions(var useFrontCamera: Boolean = false)
