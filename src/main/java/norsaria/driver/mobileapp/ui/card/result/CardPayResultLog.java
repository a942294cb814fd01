/*
 * Keeps card payment results in a local SQLite table so that they can be sent to the server again
 * until it confirms them. saveCardPayResult writes one row per result, loadCardPayLog reads every
 * row back into result objects, deleteCardPayLog drops the rows of one request nid, and
 * getSendParams turns a result into the form map for the server call. Each method opens its own
 * DatabaseHelper, closes the database itself and swallows its exceptions, so callers learn of a
 * failure only through the null that loadCardPayLog returns.
 */
package norsaria.driver.mobileapp.ui.card.result;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import norsaria.driver.mobileapp.database.DatabaseHelper;
import norsaria.driver.mobileapp.database.DatabaseTableSchema;
import norsaria.driver.mobileapp.object.ObjOrderCardPayResult;

/**
 * 카드결제 결과 로그 (pay_log 테이블). A result is saved as soon as the VAN app answers and its
 * row is deleted once the server has received it, so the rows left are the results still to send.
 */
public class CardPayResultLog {

    /**
     * Opens the database once so that pay_log exists before the first payment.
     */
    public void prepareSendMsgDB(Context _context) {
        // Any failure to open the database is ignored, so a caller gets no signal that the table
        // may still be missing.
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(_context);
            // Only the side effect of opening through the helper is wanted, so the handle is
            // closed at once.
            dbHelper.getWritableDatabase().close();
        } catch (Exception ex) {}
    }

    /**
     * Does nothing for a null result. The van id is taken from the argument rather than from the
     * result, and any exception leaves no row and is not reported.
     */
    public static void saveCardPayResult(Context _context, ObjOrderCardPayResult _result, int _van_id) {
        if (_result == null) return;
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(_context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Nothing is written when no database handle is returned.
            if (db != null) {
                ContentValues values = new ContentValues();
                // The result's nid is stored as req_nid, the column deleteCardPayLog later matches
                // on.
                values.put("req_nid", _result.nid);
                values.put("order_id", _result.order_id);
                values.put("van_id", _van_id);
                values.put("pay_type_category", _result.pay_type_category);
                values.put("pay_type_cd", _result.pay_type_cd);
                values.put("pay_type_name", _result.pay_type_name);
                values.put("pay_amount", _result.pay_amount);
                values.put("activity_result_message", _result.activity_result_message);
                values.put("res_tran_num", _result.res_tran_num);
                values.put("res_tran_type", _result.res_tran_type);
                values.put("res_card_num", _result.res_card_num);
                values.put("res_card_name", _result.res_card_name);
                values.put("res_total_amount", _result.res_total_amount);
                values.put("res_tax", _result.res_tax);
                values.put("res_tax_free", _result.res_tax_free);
                values.put("res_tip", _result.res_tip);
                values.put("res_installment", _result.res_installment);
                values.put("res_result_cd", _result.res_result_cd);
                values.put("res_result_msg", _result.res_result_msg);
                values.put("res_approval_num", _result.res_approval_num);
                values.put("res_approval_date", _result.res_approval_date);
                values.put("res_org_approval_num", _result.res_org_approval_num);
                values.put("res_acquirer_code", _result.res_acquirer_code);
                values.put("res_acquirer_name", _result.res_acquirer_name);
                values.put("res_order_num", _result.res_order_num);
                values.put("res_shop_tid", _result.res_shop_tid);
                values.put("res_shop_biz_num", _result.res_shop_biz_num);
                values.put("res_shop_name", _result.res_shop_name);
                values.put("res_shop_owner", _result.res_shop_owner);
                values.put("res_shop_tel", _result.res_shop_tel);
                // No uniqueness is checked here, so saving the same result twice leaves two rows
                // with the same req_nid. Both are removed together by a single deleteCardPayLog
                // call, because the delete matches every row with that value.
                db.insert(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.PAY_LOG), null, values);
                db.close();
            }
        } catch (Exception ex) {}
    }

    /**
     * Every saved result not yet sent. The van id column is read into both res_van_id and
     * m_van_id, which is what the main screen checks. Returns null when the table cannot be read.
     */
    public static List<ObjOrderCardPayResult> loadCardPayLog(Context _context) {
        // An empty table gives an empty list, not null.
        List<ObjOrderCardPayResult> list = new ArrayList<>();
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(_context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // All columns of every row, in ascending order of the table's nid column.
            Cursor cursor = db.query(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.PAY_LOG), null, null, null, null, null, "nid");
            while (cursor.moveToNext()) {
                ObjOrderCardPayResult r = new ObjOrderCardPayResult();
                // getColumnIndexOrThrow throws when a column is missing, which ends the whole load
                // with null rather than skipping that row.
                r.nid = cursor.getLong(cursor.getColumnIndexOrThrow("req_nid"));
                r.order_id = cursor.getLong(cursor.getColumnIndexOrThrow("order_id"));
                r.res_van_id = cursor.getInt(cursor.getColumnIndexOrThrow("van_id"));
                r.m_van_id = r.res_van_id;
                r.pay_type_category = cursor.getString(cursor.getColumnIndexOrThrow("pay_type_category"));
                r.pay_type_cd = cursor.getInt(cursor.getColumnIndexOrThrow("pay_type_cd"));
                r.pay_type_name = cursor.getString(cursor.getColumnIndexOrThrow("pay_type_name"));
                r.pay_amount = cursor.getInt(cursor.getColumnIndexOrThrow("pay_amount"));
                r.activity_result_message = cursor.getString(cursor.getColumnIndexOrThrow("activity_result_message"));
                r.res_tran_num = cursor.getString(cursor.getColumnIndexOrThrow("res_tran_num"));
                r.res_tran_type = cursor.getString(cursor.getColumnIndexOrThrow("res_tran_type"));
                r.res_card_num = cursor.getString(cursor.getColumnIndexOrThrow("res_card_num"));
                r.res_card_name = cursor.getString(cursor.getColumnIndexOrThrow("res_card_name"));
                r.res_total_amount = cursor.getString(cursor.getColumnIndexOrThrow("res_total_amount"));
                r.res_tax = cursor.getString(cursor.getColumnIndexOrThrow("res_tax"));
                r.res_tax_free = cursor.getString(cursor.getColumnIndexOrThrow("res_tax_free"));
                r.res_tip = cursor.getString(cursor.getColumnIndexOrThrow("res_tip"));
                r.res_installment = cursor.getString(cursor.getColumnIndexOrThrow("res_installment"));
                r.res_result_cd = cursor.getString(cursor.getColumnIndexOrThrow("res_result_cd"));
                r.res_result_msg = cursor.getString(cursor.getColumnIndexOrThrow("res_result_msg"));
                r.res_approval_num = cursor.getString(cursor.getColumnIndexOrThrow("res_approval_num"));
                r.res_approval_date = cursor.getString(cursor.getColumnIndexOrThrow("res_approval_date"));
                r.res_org_approval_num = cursor.getString(cursor.getColumnIndexOrThrow("res_org_approval_num"));
                r.res_acquirer_code = cursor.getString(cursor.getColumnIndexOrThrow("res_acquirer_code"));
                r.res_acquirer_name = cursor.getString(cursor.getColumnIndexOrThrow("res_acquirer_name"));
                r.res_order_num = cursor.getString(cursor.getColumnIndexOrThrow("res_order_num"));
                r.res_shop_tid = cursor.getString(cursor.getColumnIndexOrThrow("res_shop_tid"));
                r.res_shop_biz_num = cursor.getString(cursor.getColumnIndexOrThrow("res_shop_biz_num"));
                r.res_shop_name = cursor.getString(cursor.getColumnIndexOrThrow("res_shop_name"));
                r.res_shop_owner = cursor.getString(cursor.getColumnIndexOrThrow("res_shop_owner"));
                r.res_shop_tel = cursor.getString(cursor.getColumnIndexOrThrow("res_shop_tel"));
                list.add(r);
            }
            // The cursor is closed before the database it reads from.
            cursor.close();
            db.close();
        } catch (Exception ex) {
            // Rows already read are dropped, so a caller gets either the full list or nothing.
            return null;
        }
        return list;
    }

    /**
     * Removes the rows of one payment (its request nid) once the server has answered for it.
     */
    public static void deleteCardPayLog(Context _context, long _req_nid) {
        try {
            DatabaseHelper dbHelper = new DatabaseHelper(_context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null) {
                // Matches on req_nid, the value saveCardPayResult took from the result's nid. A
                // value with no rows deletes nothing.
                db.delete(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.PAY_LOG), "req_nid = ?", new String[]{String.valueOf(_req_nid)});
                db.close();
            }
        } catch (Exception ex) {}
    }

    /**
     * Form fields of Order_CardPayResultSet4, named after the result's own fields.
     */
    public static HashMap<String, Object> getSendParams(ObjOrderCardPayResult _result) {
        // The result must not be null. Numeric fields go in as boxed numbers and every string
        // field passes through nvl, so no value in the map is null. The van id is read from
        // res_van_id, which loadCardPayLog fills from the stored van_id column.
        HashMap<String, Object> params = new HashMap<>();
        params.put("nid", _result.nid);
        params.put("order_id", _result.order_id);
        params.put("van_id", _result.res_van_id);
        params.put("pay_type_category", nvl(_result.pay_type_category));
        params.put("pay_type_cd", _result.pay_type_cd);
        params.put("pay_type_name", nvl(_result.pay_type_name));
        params.put("pay_amount", _result.pay_amount);
        params.put("res_tran_num", nvl(_result.res_tran_num));
        params.put("res_tran_type", nvl(_result.res_tran_type));
        params.put("res_card_num", nvl(_result.res_card_num));
        params.put("res_card_name", nvl(_result.res_card_name));
        params.put("res_total_amount", nvl(_result.res_total_amount));
        params.put("res_tax", nvl(_result.res_tax));
        params.put("res_tax_free", nvl(_result.res_tax_free));
        params.put("res_tip", nvl(_result.res_tip));
        params.put("res_installment", nvl(_result.res_installment));
        params.put("res_result_cd", nvl(_result.res_result_cd));
        params.put("res_result_msg", nvl(_result.res_result_msg));
        params.put("res_approval_num", nvl(_result.res_approval_num));
        params.put("res_approval_date", nvl(_result.res_approval_date));
        params.put("res_org_approval_num", nvl(_result.res_org_approval_num));
        params.put("res_acquirer_code", nvl(_result.res_acquirer_code));
        params.put("res_acquirer_name", nvl(_result.res_acquirer_name));
        params.put("res_order_num", nvl(_result.res_order_num));
        params.put("res_shop_tid", nvl(_result.res_shop_tid));
        params.put("res_shop_biz_num", nvl(_result.res_shop_biz_num));
        params.put("res_shop_name", nvl(_result.res_shop_name));
        params.put("res_shop_owner", nvl(_result.res_shop_owner));
        params.put("res_shop_tel", nvl(_result.res_shop_tel));
        // loadCardPayLog never sets tran_serial_num, so a result read back from the table sends
        // the object's initial value here, or "" when that is null.
        params.put("tran_serial_num", nvl(_result.tran_serial_num));
        return params;
    }

    /**
     * Maps null to "" and returns any other value unchanged. For example, a null res_tip is sent
     * as "".
     */
    private static String nvl(String _value) {
        return (_value == null) ? "" : _value;
    }
}
