/*
 * Builds the pay dialog for the selected order from its card payment info and its card and cash
 * approval history, and hands the result to the view model as one PayDialog event. Progress goes
 * out through viewModel._resultApiLoading as Loading, then NullResult on success or ApiError on
 * failure. One call to load requests the card pay info, keeps the VAN companies the order has set
 * up, picks a default VAN index, then fetches both approval lists and merges them. A missing or
 * failed response goes back through viewModel.requestCardPayInfoGet with a higher retry count, and
 * load stops requesting once that count passes 3.
 */
package norsaria.driver.mobileapp.ui.assign

import android.util.Pair
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.PayApprovalItem
import norsaria.driver.mobileapp.`object`.ObjKeyStringPair
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

/**
 * 결제 다이얼로그에 필요한 카드/현금 결제정보와 승인목록을 로드하는 클래스
 */
internal class PayDialogLoader(
    private val retryCount: Int,
    private val viewModel: AssignViewModel,
    private val errorMessage: String,
    private val hasCashFallback: Boolean
) {
    /**
     * Runs one attempt; retryCount is 0 on the first call, and each retry path below passes
     * retryCount + 1.
     */
    suspend fun load() {
        // For example, retryCount 4 reports errorMessage with no network call, while counts 1 to 3
        // wait 2 seconds before asking again.
        if (retryCount > 3) {
            viewModel._resultApiLoading.emit(ResultApi.ApiError(errorMessage))
            return
        } else if (retryCount > 0) {
            delay(2000)
        }

        val orderDetail = viewModel.selOrderDetail.value
        // A missing flag counts as 0, so no edit-block bit is set and the block checks below pass.
        val driverConfigFlag = viewModel.repository.getCompanyDriverConfigFlag().firstOrNull() ?: 0

        // An orderId of 0 or less means there is no usable order, so this fails before Loading is
        // emitted.
        if (0L >= orderDetail.orderId) {
            viewModel._resultApiLoading.emit(ResultApi.ApiError(viewModel.resourceContextService.getString(R.string.failed_order_detail)))
            return
        }

        viewModel._resultApiLoading.emit(ResultApi.Loading())
        val cardPayInfoGetResult = viewModel.repository.requestOrderCardPayInfoGet(viewModel.loginKey, orderDetail.orderId).firstOrNull()

        if (cardPayInfoGetResult == null) {
            // Null means the flow ended without emitting a value, which is treated as a transient
            // failure and retried.
            viewModel.requestCardPayInfoGet(retryCount + 1, "결제 정보를 불러오지 못했습니다. 잠시 후 다시 시도 해 주세요.")
            return
        }

        val payItems = ArrayList<PayApprovalItem>()
        var isCompleted = false
        val vanCompanyList = ArrayList<ObjKeyStringPair>()
        var defaultCardVanCompanyTid = -1

        if (cardPayInfoGetResult is ResultApi.Success) {
            var vanValue: ObjKeyStringPair
            val cardPayInfoGetResultData = cardPayInfoGetResult.data

            var isShowCashPay = false
            val isShowCardPay = false

            // For example, a cost of 30000 with 10000 remaining shows cash pay, 0 remaining marks
            // the order complete, and a remainder equal to the cost leaves both false.
            if (cardPayInfoGetResultData.customerCost != cardPayInfoGetResultData.remainAmount) {
                if (0 >= cardPayInfoGetResultData.remainAmount) {
                    isCompleted = true
                } else {
                    isShowCashPay = true
                }
            }

            fun check(keyStringValue: ObjKeyStringPair): Boolean {
                // Each VAN key is a bit position in vanSetupFlag; for example, a flag of 5 (binary
                // 101) keeps keys 0 and 2.
                return ((1 shl keyStringValue.key) and cardPayInfoGetResultData.vanSetupFlag) > 0
            }

            for (i in OrderCheck.vanCompanyList) {
                vanValue = i
                if (check(vanValue)) {
                    vanCompanyList.add(vanValue)
                }
            }

            // With no usable VAN, the dialog opens only when a cash fallback exists, with card pay
            // hidden, no approval items and a default index of -1.
            if (vanCompanyList.isEmpty()) {
                if (hasCashFallback) {
                    viewModel.event(
                        AppEvent.PayDialog(
                                orderId = orderDetail.orderId,
                                customerCost = cardPayInfoGetResultData.customerCost,
                                customerRemainAmount = cardPayInfoGetResultData.remainAmount,
                                customerPayTypeCd = orderDetail.customerPayTypeCd,
                                customerCostTaxFreeObjectAmount = orderDetail.customerCostTaxFreeObjectAmount,
                                isShowCardPay = isShowCardPay,
                                isComplete = isCompleted,
                                isShowCashPay = isShowCashPay,
                                isCustomerCostEdit = !isCompleted && !isShowCashPay && 0 >= (ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.CUSTOMER_COST_EDIT_BLOCK.value and driverConfigFlag),
                                isCustomerPayTypeCdEdit = !isCompleted && orderDetail.customerPayTypeCd != ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT.value && 0 >= (ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.CUSTOMER_PAY_TYPE_EDIT_BLOCK.value and driverConfigFlag),
                                items = payItems,
                                vanCompanyList = vanCompanyList,
                                defaultCardVanCompanyTid = defaultCardVanCompanyTid
                            )
                    )
                    viewModel._resultApiLoading.emit(ResultApi.NullResult())
                } else {
                    // 4 is above the limit of 3 that load checks, so if this count reaches load
                    // again it reports the given message without another request.
                    viewModel.requestCardPayInfoGet(4, viewModel.resourceContextService.getString(R.string.fail_card_pay_type))
                }
                return
            }

            if (1 == vanCompanyList.size) {
                // defaultCardVanCompanyTid is an index into vanCompanyList, not a VAN key. The
                // choice below tries, in order: avoiding the last failed VAN, then vanAutoPayId,
                // then the saved selection, then index 0.
                defaultCardVanCompanyTid = 0
            } else {
                if (viewModel.appCore?.appDoc?.isCardPayFailOrder(cardPayInfoGetResultData.orderId) == true) {
                    // When no stored pair exists, the key defaults to 0.
                    val cardPayFailVanCompany = viewModel.appCore?.appDoc?.cardPayFailVanCompany ?: Pair(0L, 0)
                    val lastCardPayFailVanCompanyTid = cardPayFailVanCompany.second
                    var isFoundFailVan = false

                    // 직전에 결제 실패한 VAN 앞의 VAN을, 없으면 바로 다음 VAN을 기본값으로 선택
                    for (index in vanCompanyList.indices) {
                        // Example with keys [1, 3, 5]: a failed key of 3 gives index 0, a failed
                        // key of 1 gives index 1, and a failed key missing from the list leaves
                        // the last index, 2.
                        vanValue = vanCompanyList[index]
                        if (isFoundFailVan) {
                            defaultCardVanCompanyTid = index
                            break
                        }
                        if (vanValue.key != lastCardPayFailVanCompanyTid) {
                            defaultCardVanCompanyTid = index
                        } else {
                            if (0 <= defaultCardVanCompanyTid) {
                                break
                            }
                            isFoundFailVan = true
                        }
                    }
                }

                // This only applies when the failure rule above chose nothing; the auto-pay VAN
                // key is matched to its position in the list.
                if (0 < cardPayInfoGetResultData.vanAutoPayId && defaultCardVanCompanyTid < 0) {
                    val cardPayFailVanCompany = cardPayInfoGetResultData.vanAutoPayId
                    for (index in vanCompanyList.indices) {
                        vanValue = vanCompanyList[index]

                        if (vanValue.key == cardPayFailVanCompany) {
                            defaultCardVanCompanyTid = index
                            break
                        }
                    }
                }

                // The stored default is a VAN key, so it is looked up by key; a value of 0 or
                // missing is skipped.
                val vanSeq = viewModel.appCore?.appDoc?.mSelDefaultCardVanTid ?: 0
                if (defaultCardVanCompanyTid < 0 && 0 < vanSeq) {
                    for (index in vanCompanyList.indices) {
                        vanValue = vanCompanyList[index]

                        if (vanValue.key == vanSeq) {
                            defaultCardVanCompanyTid = index
                            break
                        }
                    }
                }

                if (defaultCardVanCompanyTid < 0) {
                    // If no rule matched, the first listed VAN becomes the default.
                    defaultCardVanCompanyTid = 0
                }
            }

            val resultData = viewModel.repository.requestOrderCardPayApprovalList(viewModel.loginKey, orderDetail.orderId)
                .firstOrNull()
            if (resultData == null) {
                // A null approval list retries the whole load, including the card pay info
                // request.
                viewModel.requestCardPayInfoGet(retryCount + 1, "결제 취소 목록을 불러오지 못했습니다. 잠시 후 다시 시도 해 주세요.")
                return
            }
            if (resultData is ResultApi.Success) {
                val payApprovalList = resultData.data.list

                val cashPayApprovalResult = viewModel.repository.requestOrderCashPayApprovalList(viewModel.loginKey, orderDetail.orderId)
                    .firstOrNull()
                // A failed cash list is not retried; it simply adds no cash items.
                val cachPayApprovalList = if (cashPayApprovalResult is ResultApi.Success) {
                    cashPayApprovalResult.data.list
                } else {
                    emptyList()
                }

                // Card approvals come before cash approvals in items, keeping the order each
                // server list returned.
                for (item in payApprovalList) {
                    val cardPayApprovalItem = PayApprovalItem()
                    cardPayApprovalItem.cardItem = item
                    payItems.add(cardPayApprovalItem)
                }

                for (item in cachPayApprovalList) {
                    val cashPayApprovalItem = PayApprovalItem()
                    cashPayApprovalItem.cashItem = item
                    payItems.add(cashPayApprovalItem)
                }

                // With two or more approvals, cash pay is shown even if the amount check above
                // left it off.
                isShowCashPay = 1 < payItems.size || isShowCashPay

                // The cost stays editable only when the order is not complete, has no approvals
                // yet, and the company has not set the cost-edit block bit.
                viewModel.event(
                    AppEvent.PayDialog(
                        orderId = orderDetail.orderId,
                        customerCost = cardPayInfoGetResultData.customerCost,
                        customerRemainAmount = cardPayInfoGetResultData.remainAmount,
                        customerPayTypeCd = orderDetail.customerPayTypeCd,
                        customerCostTaxFreeObjectAmount = orderDetail.customerCostTaxFreeObjectAmount,
                        isShowCardPay = !hasCashFallback,
                        isComplete = isCompleted,
                        isShowCashPay = isShowCashPay,
                        isCustomerCostEdit = !isCompleted && payItems.isEmpty() && 0 >= (ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.CUSTOMER_COST_EDIT_BLOCK.value and driverConfigFlag),
                        isCustomerPayTypeCdEdit = !isCompleted && orderDetail.customerPayTypeCd != ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT.value && 0 >= (ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.CUSTOMER_PAY_TYPE_EDIT_BLOCK.value and driverConfigFlag),
                        items = payItems,
                        vanCompanyList = vanCompanyList,
                        defaultCardVanCompanyTid = defaultCardVanCompanyTid
                    )
                )

                // NullResult ends the loading state once the dialog event has been sent.
                viewModel._resultApiLoading.emit(ResultApi.NullResult())
            } else {
                // A non-success approval response is retried the same way as a null one.
                viewModel.requestCardPayInfoGet(retryCount + 1, "결제 취소 목록을 불러오지 못했습니다. 잠시 후 다시 시도 해 주세요.")
            }
        } else {
            // An error from the card pay info request is reported at once and is not retried.
            viewModel._resultApiLoading.emit(ResultApi.ApiError(viewModel.resourceContextService.getString(R.string.failed_order_detail)))
        }
    }
}
