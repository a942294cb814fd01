/*
 * Puts card and cash approval rows behind one set of read-only properties, so the pay dialog list
 * can bind either kind the same way. Every getter looks at cardItem first. nid, orderId, the
 * amount and the approval date then fall back to cashItem, and after that to a fixed default.
 * Card-only fields read 0 or an empty string on a cash row.
 */
package norsaria.driver.mobileapp.model

/**
 * One row of the pay dialog's approval list: a card approval or a cash payment, whichever is set.
 * payTypeCode is 1 for a card row and 0 for a cash row, as the pay dialog numbers them.
 */
class PayApprovalItem {
    /**
     * payTypeCode looks only at whether cardItem is set, so a row with both items set counts as a
     * card row.
     */
    var cardItem: CardPayApprovalList.Item? = null
    var cashItem: CashPayApprovalList.Item? = null

    val payTypeCode: Int
        get() = if (null != cardItem) 1 else 0
    /**
     * With neither item set, nid and orderId both read 0.
     */
    val nid: Long
        get() = cardItem?.nid ?: cashItem?.nid ?: 0L
    val orderId: Long
        get() = cardItem?.orderId ?: cashItem?.orderId ?: 0L
    /**
     * A cash row reports its payAmount here, so both kinds show their amount through this one
     * property.
     */
    val payRequestAmount: Int
        get() = cardItem?.payRequestAmount ?: cashItem?.payAmount ?: 0
    val payTypeCategory: String
        get() = cardItem?.payTypeCategory ?: ""
    val payRequestCategoryCompanyId: Int
        get() = cardItem?.payRequestCategoryCompanyId ?: 0
    val payRequestTypeCd: Int
        get() = cardItem?.payRequestTypeCd ?: 0
    val productName: String
        get() = cardItem?.productName ?: ""
    val productCost: Int
        get() = cardItem?.productCost ?: 0
    val cardName: String
        get() = cardItem?.cardName ?: ""
    val payRequestTaxAmount: String
        get() = cardItem?.payRequestTaxAmount ?: ""
    val payRequestTaxFreeAmount: Int
        get() = cardItem?.payRequestTaxFreeAmount ?: 0
    val resTranNum: String
        get() = cardItem?.resTranNum ?: ""
    val resTranSerialNum: String
        get() = cardItem?.resTranSerialNum ?: ""
    val resAcquirerName: String
        get() = cardItem?.resAcquirerName ?: ""
    val resInstallment: String
        get() = cardItem?.resInstallment ?: ""
    val resApprovalNum: String
        get() = cardItem?.resApprovalNum ?: ""
    /**
     * On a cash row the approval date is the cash row's regDate. With neither item set it is an
     * empty string.
     */
    val resApprovalDate: String
        get() = cardItem?.resApprovalDate ?: cashItem?.regDate ?: ""
    val resOrgApprovalNum: String
        get() = cardItem?.resOrgApprovalNum ?: ""
    val isUseDupCheck: Int
        get() = cardItem?.isUseDupCheck ?: 0
    val dupKey: Long
        get() = cardItem?.dupKey ?: 0L
}
