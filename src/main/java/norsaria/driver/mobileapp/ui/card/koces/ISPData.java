/*
 * Wraps the callback Uri returned by a payment app and reads its query parameters by name. Nothing
 * is parsed up front. Each getter calls Uri.getQueryParameter when asked and returns the decoded
 * string, or null when the parameter is absent. Amounts, dates and codes therefore stay strings
 * for the caller to convert.
 */
package norsaria.driver.mobileapp.ui.card.koces;

import android.net.Uri;

/**
 * Koces 결제앱이 callbackAppUrl(<app_schema>://default) 로 돌려준 결과. Each getter reads the
 * query parameter of the same name; a missing one gives null.
 */
public class ISPData {
    /**
     * Must not be null, because every getter dereferences it.
     */
    private final Uri m_uri;

    public ISPData(Uri _uri) {
        m_uri = _uri;
    }

    private String get(String _key) {
        // getQueryParameter works only on hierarchical URIs. It throws
        // UnsupportedOperationException on an opaque one, such as a URI with no // after the
        // scheme.
        return m_uri.getQueryParameter(_key);
    }

    public String getStoreCatId() { return get("storeCatId"); }
    public String getPaymentType() { return get("paymentType"); }
    public String getCardNumber() { return get("cardNumber"); }
    public String getIssuingCompanyName() { return get("issuingCompanyName"); }
    public String getOrderSupply() { return get("orderSupply"); }
    public String getOrderVat() { return get("orderVat"); }
    public String getOrderTax() { return get("orderTax"); }
    public String getInstallment() { return get("installment"); }
    public String getResult() { return get("result"); }
    public String getMessage() { return get("message"); }
    public String getAuthNumber() { return get("authNumber"); }
    public String getAuthDate() { return get("authDate"); }
    public String getAuthTime() { return get("authTime"); }
    public String getBuyingCompanyCode() { return get("buyingCompanyCode"); }
    public String getBuyingCompanyName() { return get("buyingCompanyName"); }
    public String getUniqueKey() { return get("uniqueKey"); }
    public String getStoreRootCatId() { return get("storeRootCatId"); }
    public String getStoreNumber() { return get("storeNumber"); }
    public String getTradeKey() { return get("tradeKey"); }
}
