/*
 * Lets the driver take a preview photo for an order and upload it as a JPEG together with the
 * driver key and the order state code. The order id, state code and order number come from the
 * intent, and the photo is kept in a field until it is sent. On a WEB_RECV_JSON reply, the file
 * name and state code go back to the caller with RESULT_OK and the screen closes. Other replies
 * show a message and keep the photo for another try.
 */
package norsaria.driver.mobileapp.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import java.io.ByteArrayOutputStream
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.databinding.ActivityOrderImageBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * 주문 사진 보고: the driver takes a photo for the order, it is uploaded as an order-done picture
 * (Order_DoneImageSave) and the order card gets its file name (key_msg_body) and type
 * (key_type_cd, the order state it was taken in) to save as a photo report.
 */
class OrderImageActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated on first access. When onCreate finishes early because of a
     * bad id, the layout is never set.
     */
    private val binding: ActivityOrderImageBinding by lazy {
        DataBindingUtil.setContentView<ActivityOrderImageBinding>(this, R.layout.activity_order_image)
    }
    private var orderId = 0L
    private var orderStateCd = 0
    private var photo: Bitmap? = null

    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. A cancelled capture returns null and keeps any earlier photo.
     */
    private val takePhotoResult =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (null != bitmap) {
                photo = bitmap
                binding.ivwOrderImage.setImageBitmap(bitmap)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getLongExtra(getString(R.string.key_id), 0L)
        if (0L >= orderId) {
            finish()
            return
        }
        // Defaults to 0 when the extra is missing. The same value is sent with the image and
        // returned to the caller.
        orderStateCd = intent.getIntExtra(getString(R.string.keyOrderStateCode), 0)
        binding.lifecycleOwner = this
        binding.tvwOrderNum.text = intent.getStringExtra(getString(R.string.key_num)) ?: ""
        binding.btnTakePhoto.setOnClickListener { takePhotoResult.launch(null) }
        binding.btnSendPhoto.setOnClickListener { onSendPhotoClick() }
        binding.btnImageCancel.setOnClickListener { finish() }
    }

    private fun onSendPhotoClick() {
        val bitmap = photo
        if (null == bitmap) {
            CustomToastView.show(this, getString(R.string.failed_order_image_empty))
            return
        }
        val out = ByteArrayOutputStream()
        // Writes a quality-90 JPEG into memory; those bytes become part of the upload packet.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        // For order 42 this gives "42_", then the current value of getCurrentTimeStampSecond(),
        // then ".jpg".
        val fileName = "${orderId}_${TsUtil.getCurrentTimeStampSecond()}.jpg"
        val packet = TsUtil.getOrderDoneImageHttpPostData(appCore.appDoc.mLoginInfoHttp.driver_key, orderStateCd, fileName, out.toByteArray())

        displayLoading(true, false)
        appCore.onRequestByteData(ProtocolHttpRest.HTTP.ORDER_DONE_IMAGE_SAVE, null, packet, false, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                displayLoading(false)
                if (IAppNotify.APP_NOTIFY.WEB_RECV_JSON.ordinal == msg.what) {
                    val data = Intent().apply {
                        putExtra(getString(R.string.key_msg_body), fileName)
                        putExtra(getString(R.string.key_type_cd), orderStateCd)
                    }
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else {
                    showMessageBox(msg.obj?.toString() ?: getString(R.string.failed_network_error))
                }
            }
        })
    }
}
