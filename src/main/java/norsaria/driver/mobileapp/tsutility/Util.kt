/*
 * Image helpers: one scales a bitmap so its longer side matches a target length while rotating it,
 * and the other turns an EXIF orientation code into the rotation angle that resizeBitmap expects.
 */
package norsaria.driver.mobileapp.tsutility

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

object Util {
    fun resizeBitmap(src: Bitmap, resize: Float, rotate: Float): Bitmap {
        val oWidth = src.width
        val oHeight = src.height
        var nWidth: Float
        var nHeight: Float
        // The longer side becomes resize and the other keeps the aspect ratio; e.g. 4000x3000 with
        // resize 1000 gives 1000x750, so both scale factors are 0.25.
        if (oWidth > oHeight) {
            nWidth = resize
            nHeight = oHeight * (resize / oWidth)
        } else {
            nWidth = oWidth * (resize / oHeight)
            nHeight = resize
        }
        val scaleWidth = nWidth / oWidth
        val scaleHeight = nHeight / oHeight

        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()

        // ROTATE AND RESIZE THE BIT MAP
        matrix.postRotate(rotate)
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        val resizedBitmap = Bitmap.createBitmap(src, 0, 0, oWidth, oHeight, matrix, true)
        return resizedBitmap
    }

    fun imageExifInterface(_info: Int): Float {
        // EXIF 방향 값을 회전 각도로 변환한다.
        var rotate = 0.0f
        // Any other orientation value, including flips and undefined, leaves 0 degrees.
        when (_info) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270f
        }
        return rotate
    }
}
