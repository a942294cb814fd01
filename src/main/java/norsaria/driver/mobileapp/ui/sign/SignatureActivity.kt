package norsaria.driver.mobileapp.ui.sign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.databinding.ActivityOrderSignatureBinding
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi

/**
 * 완료 서명 화면. The driver has the customer sign; the signature is uploaded for the order and
 * RESULT_OK (with key_id) tells the order card that the order is signed.
 */
@AndroidEntryPoint
class SignatureActivity : Hilt_SignatureActivity() {

    private val binding: ActivityOrderSignatureBinding by lazy {
        DataBindingUtil.setContentView<ActivityOrderSignatureBinding>(this, R.layout.activity_order_signature)
    }
    private val viewModel: SignatureViewModel by viewModels()
    private var orderId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getLongExtra(getString(R.string.key_id), 0L)
        if (0L >= orderId) {
            finish()
            return
        }
        binding.lifecycleOwner = this
        binding.tvwOrderNum.text = intent.getStringExtra(getString(R.string.key_order_num)) ?: ""
        binding.btnSignClear.setOnClickListener { binding.signView.clear() }
        binding.btnSignCancel.setOnClickListener { finish() }
        binding.btnSignOk.setOnClickListener { onSignOkClick() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.signResultFlow.collect { onSignResult(it) }
            }
        }
    }

    private fun onSignOkClick() {
        if (binding.signView.isEmpty) {
            CustomToastView.show(this, getString(R.string.please_input_signature))
            return
        }
        viewModel.requestSignSave(orderId, binding.signView.getJpegBytes())
    }

    private fun onSignResult(result: ResultApi<ProcedureResult>) {
        when (result) {
            is ResultApi.Loading -> displayLoading(true, false)
            is ResultApi.Success -> {
                displayLoading(false)
                if (0 < result.data.ret_cd) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(getString(R.string.key_id), orderId))
                    finish()
                } else {
                    showMessageBox(result.data.ret_msg)
                }
            }
            is ResultApi.ApiError -> {
                displayLoading(false)
                showMessageBox(result.message)
            }
            else -> {}
        }
    }
}
