package norsaria.driver.mobileapp.object;

/**
 * A card payment or cancel the server has logged (nid) and a VAN app is to carry out.
 * van_company_id is the VAN key of the selection lists in AppDoc.
 */
public class ObjOrderCardPayRequestInfo {
    public long nid = 0;
    public long dupKey = 0;
    public long order_id = 0;
    public String type_category = "";
    public int pay_type_cd = 0;             // 1: 승인, 2: 취소
    public String pay_type_name = "";
    public int pay_amount = 0;
    public int pay_request_tax_free_object_amount = 0;
    public int van_company_id = 0;
    public String tran_type = "";           // "credit", "credit_cancel"
    public int installment = 0;

    /** PG keys (card data entered in a web page) give "PG", every terminal VAN "VAN". */
    public static String getVanCategory(int _van_id) {
        switch (_van_id) {
            case 2: case 10: case 13: case 17: case 18:
                return "PG";
            default:
                return "VAN";
        }
    }

    public static String getVanAppName(int _van_id) {
        switch (_van_id) {
            case 1:  return "Koces VAN";
            case 2:  return "Koces PG";
            case 3:  return "Kicc VAN";
            case 4:  return "CheckBill";
            case 5:  return "FinPay";
            case 6:  return "NICE";
            case 7:  return "KisPay";
            case 8:  return "KoVan";
            case 9:  return "McPay";
            case 10: return "KsNet PG";
            case 11: return "KsNet VAN";
            case 12: return "KisMobile";
            case 13: return "Kicc PG";
            case 14: return "PayDo";
            case 15: return "Koces V2";
            case 16: return "Kicc (second)";
            case 17: return "스마트로 PG";
            case 18: return "NICE PG";
            default: return "";
        }
    }

    /**
     * The package of the VAN app that must be installed, where the app is started by package.
     * The others are reached through a link scheme and give "", so no install check is made.
     */
    public static String getVanAppPackage(int _van_id) {
        switch (_van_id) {
            case 3: case 13: case 16:
                return "kr.co.kicc.ecm";
            case 10: case 11:
                return "com.mtouch.ksr03";
            default:
                return "";
        }
    }
}
