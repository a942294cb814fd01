/*
 * Holds shared Comparator<ObjOrder> instances for sorting order lists by order_id, by the
 * date_2_ticks_sec stamp, by dpt_locate_name through a Collator, by my_distance, by time left
 * before the shop request time, by whether an order is the logged-in company's own, and by a
 * top-position flag bit. SortOrderAccept reads mOrderSort from AppCore's app document on every
 * comparison and picks one of ten orderings, several of which combine ownership with a second key.
 * Comparators that consult AppCore return 0 when it is missing, which leaves the input order
 * unchanged under a stable sort.
 */
package norsaria.driver.mobileapp.tsutility;

import java.text.Collator;
import java.util.Comparator;

import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjCompanyList;
import norsaria.driver.mobileapp.object.ObjOrder;

public class OrderSortUtil
{
    /**
     * Ascending by order_id. The explicit three-way test returns -1, 0 or 1 and never subtracts,
     * so the result cannot overflow.
     */
    public static final Comparator<ObjOrder> SortOrderIdAsc = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            if (item1.order_id == item2.order_id)
                return 0;
            else if (item1.order_id < item2.order_id)
                return -1;
            else
                return 1;
        }
    };

    /**
     * Mirror of SortOrderIdAsc with the -1 and 1 results swapped, so larger ids come first.
     */
    public static final Comparator<ObjOrder> SortOrderIdDesc = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            if (item1.order_id == item2.order_id)
                return 0;
            else if (item1.order_id < item2.order_id)
                return 1;
            else
                return -1;
        }
    };

    /**
     * Oldest first by date_2_ticks_sec. Equal stamps compare as 0, so a stable sort keeps their
     * input order.
     */
    public static final Comparator<ObjOrder> SortDate2Asc = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            if (item1.date_2_ticks_sec == item2.date_2_ticks_sec)
                return 0;
            else if (item1.date_2_ticks_sec < item2.date_2_ticks_sec)
                return -1;
            else
                return 1;
        }
    };

    /**
     * Newest first, using the same test as SortDate2Asc with the signs flipped.
     */
    public static final Comparator<ObjOrder> SortDate2Desc = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            if (item1.date_2_ticks_sec == item2.date_2_ticks_sec)
                return 0;
            else if (item1.date_2_ticks_sec < item2.date_2_ticks_sec)
                return 1;
            else
                return -1;
        }
    };

    public static final Comparator<ObjOrder> SortGaNaDaAsc = new Comparator<ObjOrder>() {
        // The Collator is created once, for the default locale in effect when this class is
        // initialised. A later locale change does not affect this instance.
        public final Collator collator = Collator.getInstance();

        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            return collator.compare(item1.dpt_locate_name, item2.dpt_locate_name);
        }
    };

    public static final Comparator<ObjOrder> SortGaNaDaDesc = new Comparator<ObjOrder>() {
        public final Collator collator = Collator.getInstance();

        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            // The arguments are swapped instead of negating the result, which reverses the
            // collation order to Z to A.
            return collator.compare(item2.dpt_locate_name, item1.dpt_locate_name);
        }
    };

    /**
     * Nearest first: it returns 1 when item1 is farther. For example, distances 3 and 5 give -1,
     * so the order at distance 3 goes first.
     */
    public static final Comparator<ObjOrder> SortDistance = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            if (item1.my_distance == item2.my_distance)
                return 0;
            else if (item2.my_distance < item1.my_distance)
                return 1;
            else
                return -1;
        }
    };

    /**
     * Farthest first, using the same tests as SortDistance with the results inverted.
     */
    public static final Comparator<ObjOrder> SortDistanceDesc = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {
            if (item1.my_distance == item2.my_distance)
                return 0;
            else if (item2.my_distance < item1.my_distance)
                return -1;
            else
                return 1;
        }
    };

    public static final Comparator<ObjOrder> SortUrgency = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {

            // cur_t appears in both balances and cancels out when they are compared. The order
            // therefore depends only on shop_request_time*60 + date_2_ticks_sec, the deadline.
            int cur_t = TsUtil.getCurrentTimeStampSecond();
            int  rc_time1    = (cur_t - item1.date_2_ticks_sec);
            int  rc_time2    = (cur_t - item2.date_2_ticks_sec);
            // The balance is the time left: request minutes times 60, minus the seconds elapsed
            // since date_2_ticks_sec. For example, with now=1000, an order dated 400 with 15
            // minutes gives 900-600=300, and one dated 900 with 5 minutes gives 300-100=200. The
            // second order sorts first.
            int  time_bal1 = ((item1.shop_request_time * 60) - rc_time1);
            int  time_bal2 = ((item2.shop_request_time * 60) - rc_time2);

            // Smallest balance first, so overdue orders with a negative balance lead the list.
            if(time_bal1 == time_bal2)
                return 0;
            else if(time_bal2 < time_bal1)
                return 1;
            else
                return -1;
        }
    };

    public static final Comparator<ObjOrder> SortJasaOrder = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {

            // Returns 0, meaning no reordering, when the app singleton is absent.
            if(AppCore.getInstance() == null)
                return 0;

            int iCompId = AppCore.getInstance().getAppDoc().mLoginInfoHttp.company_id;
            ObjCompanyList CompanyCallList = AppCore.getInstance().getAppDoc().mCompanyCallList;
            // Ownership is decided by ObjOrder.isMyOrder from the logged-in company id and the
            // company call list.
            boolean bMyOrder1 = item1.isMyOrder(iCompId, CompanyCallList);
            boolean bMyOrder2 = item2.isMyOrder(iCompId, CompanyCallList);

            // Own orders go first: when only item2 is own, item1 moves after it. Orders with the
            // same ownership compare as 0 and keep their relative order.
            if(bMyOrder1 == bMyOrder2) {
                return 0;
            }else {

                if(bMyOrder2){
                    return 1;
                }else{
                    return -1;
                }
            }
        }
    };

    public static final Comparator<ObjOrder> SortTopPosOrder = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {

            if(AppCore.getInstance() == null)
                return 0;

            // Keeps only the top-position bits of extra_flag, so other flag bits have no effect on
            // the order.
            int iExFlag1    = item1.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DRV_APP_SHOW_TOP_POS.getValue();
            int iExFlag2    = item2.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DRV_APP_SHOW_TOP_POS.getValue();

            // Flagged orders go first: if only item2 carries the flag, it sorts ahead of item1.
            if(iExFlag1 == iExFlag2) {
                return 0;
            }else {

                if(iExFlag2 > 0){
                    return 1;
                }else{
                    return -1;
                }
            }
        }
    };

    public static final Comparator<ObjOrder> SortOrderAccept = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder item1, ObjOrder item2) {

            // This also requires getAppDoc() to be non-null, because mOrderSort and the login data
            // are read from it.
            if(AppCore.getInstance() == null || AppCore.getInstance().getAppDoc() == null)
                return 0;

            // mOrderSort is re-read for every pair and must not change during a sort, or the
            // comparisons become inconsistent. Values without a case fall through to the final
            // return.
            switch (AppCore.getInstance().getAppDoc().mOrderSort) {
                // Case 0 orders oldest date_2_ticks_sec first, as SortDate2Asc does.
                case 0: {
                    if (item1.date_2_ticks_sec == item2.date_2_ticks_sec)
                        return 0;
                    else if (item1.date_2_ticks_sec < item2.date_2_ticks_sec)
                        return -1;
                    else
                        return 1;
                }
                // Case 1 orders newest first, as SortDate2Desc does.
                case 1: {
                    if (item1.date_2_ticks_sec == item2.date_2_ticks_sec)
                        return 0;
                    else if (item1.date_2_ticks_sec < item2.date_2_ticks_sec)
                        return 1;
                    else
                        return -1;
                }
                // Case 2 orders nearest first. Equal distances are broken by order_id, with the
                // smaller id first.
                case 2: {
                    if (item1.my_distance == item2.my_distance) {

                        if (item2.order_id < item1.order_id)
                            return 1;
                        else
                            return -1;
                    }else {

                        if (item2.my_distance < item1.my_distance)
                            return 1;
                        else
                            return -1;
                    }
                }
                // Case 3 sorts location names A to Z with a default-locale Collator obtained on
                // each comparison.
                case 3: {
                    return Collator.getInstance().compare(item1.dpt_locate_name, item2.dpt_locate_name);
                }
                // Case 4 is the reverse of case 3, done by swapping the arguments.
                case 4: {
                    return Collator.getInstance().compare(item2.dpt_locate_name, item1.dpt_locate_name);
                }
                // Case 5 uses the same deadline ordering as SortUrgency, least time left first.
                case 5: {

                    int cur_t = TsUtil.getCurrentTimeStampSecond();
                    int  rc_time1    = (cur_t - item1.date_2_ticks_sec);
                    int  rc_time2    = (cur_t - item2.date_2_ticks_sec);
                    int  time_bal1 = ((item1.shop_request_time * 60) - rc_time1);
                    int  time_bal2 = ((item2.shop_request_time * 60) - rc_time2);

                    if(time_bal1 == time_bal2)
                        return 0;
                    else if(time_bal2 < time_bal1)
                        return 1;
                    else
                        return -1;
                }
                // Case 6 puts own orders first, then oldest first within each group. For example,
                // an own order dated 500 precedes another company's order dated 100.
                case 6: {

                    int iCompId = AppCore.getInstance().getAppDoc().mLoginInfoHttp.company_id;
                    ObjCompanyList CompanyCallList = AppCore.getInstance().getAppDoc().mCompanyCallList;
                    boolean bMyOrder1 = item1.isMyOrder(iCompId, CompanyCallList);
                    boolean bMyOrder2 = item2.isMyOrder(iCompId, CompanyCallList);

                    if(bMyOrder1 == bMyOrder2) {

                        if (item1.date_2_ticks_sec == item2.date_2_ticks_sec)
                            return 0;
                        else if (item1.date_2_ticks_sec < item2.date_2_ticks_sec)
                            return -1;
                        else
                            return 1;
                    }else {

                        if(bMyOrder2){
                            return 1;
                        }else{
                            return -1;
                        }
                    }
                }
                // Case 7 puts own orders first, then newest first within each group.
                case 7: {

                    int iCompId = AppCore.getInstance().getAppDoc().mLoginInfoHttp.company_id;
                    ObjCompanyList CompanyCallList = AppCore.getInstance().getAppDoc().mCompanyCallList;
                    boolean bMyOrder1 = item1.isMyOrder(iCompId, CompanyCallList);
                    boolean bMyOrder2 = item2.isMyOrder(iCompId, CompanyCallList);

                    if(bMyOrder1 == bMyOrder2) {

                        if (item1.date_2_ticks_sec == item2.date_2_ticks_sec)
                            return 0;
                        else if (item1.date_2_ticks_sec < item2.date_2_ticks_sec)
                            return 1;
                        else
                            return -1;
                    }else {

                        if(bMyOrder2){
                            return 1;
                        }else{
                            return -1;
                        }
                    }
                }
                // Case 8 puts own orders first, then nearest first, with order_id breaking equal
                // distances.
                case 8: {

                    int iCompId = AppCore.getInstance().getAppDoc().mLoginInfoHttp.company_id;
                    ObjCompanyList CompanyCallList = AppCore.getInstance().getAppDoc().mCompanyCallList;
                    boolean bMyOrder1 = item1.isMyOrder(iCompId, CompanyCallList);
                    boolean bMyOrder2 = item2.isMyOrder(iCompId, CompanyCallList);

                    if(bMyOrder1 == bMyOrder2) {

                        if (item1.my_distance == item2.my_distance) {

                            if (item2.order_id < item1.order_id)
                                return 1;
                            else
                                return -1;
                        }else {

                            if (item2.my_distance < item1.my_distance)
                                return 1;
                            else
                                return -1;
                        }
                    }else{

                        if(bMyOrder2){
                            return 1;
                        }else{
                            return -1;
                        }
                    }
                }
                // Case 9 puts own orders first, then orders each group by time left, as case 5
                // does.
                case 9: {

                    int iCompId = AppCore.getInstance().getAppDoc().mLoginInfoHttp.company_id;
                    ObjCompanyList CompanyCallList = AppCore.getInstance().getAppDoc().mCompanyCallList;
                    boolean bMyOrder1 = item1.isMyOrder(iCompId, CompanyCallList);
                    boolean bMyOrder2 = item2.isMyOrder(iCompId, CompanyCallList);

                    if(bMyOrder1 == bMyOrder2) {

                        int cur_t = TsUtil.getCurrentTimeStampSecond();
                        int rc_time1 = (cur_t - item1.date_2_ticks_sec);
                        int rc_time2 = (cur_t - item2.date_2_ticks_sec);
                        int time_bal1 = ((item1.shop_request_time * 60) - rc_time1);
                        int time_bal2 = ((item2.shop_request_time * 60) - rc_time2);

                        if (time_bal1 == time_bal2)
                            return 0;
                        else if (time_bal2 < time_bal1)
                            return 1;
                        else
                            return -1;
                    }else{

                        if(bMyOrder2){
                            return 1;
                        }else{
                            return -1;
                        }
                    }
                }
            }

            // Reached only for mOrderSort values without a case. Every pair then counts as equal,
            // and a stable sort leaves the list as it was.
            return 0;
        }
    };

}
