/*
 * Defines the database file name and version and, for each DB_TABLE key, a table name with its
 * create statement. The constructor fills a map keyed by enum ordinal. The enum lookups delegate
 * to the int overloads, which return null for any key not in the map. DatabaseHelper walks keys 0
 * to getTableCount()-1 to create or drop the tables.
 */
package norsaria.driver.mobileapp.database;

import java.util.HashMap;

public class DatabaseTableSchema {

    /**
     * One table's name and its full create statement, both filled in by the constructor.
     */
    private class TableSchemaEntry {
        /** table name */
        String name = "";
        /** table create query string */
        String schema = "";
    }

    /**
     * Ordinals are the map keys, so reordering these constants changes which integer points to
     * which table.
     */
    public enum DB_TABLE {
        PAY_LOG,            // 카드결제 로그
        ERROR_LOG,          // 오류 로그
        ORDER_RECV_LOG,     // 배차 수신 로그
        SEL_COMPANY_LIST,   // 선택된 회사 ID 리스트
        STANDARD_TEXT,      // 문구 목록
    }

    public static final String DB_FILE_NAME = "callgo.norsaria.driver.mobileapp.db";
    /**
     * Changing this number makes DatabaseHelper.onUpgrade drop and recreate each table listed
     * here.
     */
    public static final int DB_FILE_VERSION = 20;

    /**
     * Keyed by DB_TABLE ordinal, from 0 to 4 with the five entries below.
     */
    private HashMap<Integer, TableSchemaEntry> m_map_table = new HashMap<Integer, TableSchemaEntry>();

    public DatabaseTableSchema() {
        TableSchemaEntry entry = null;

        // (로그 데이터 테이블) 카드결제 로그
        entry = new TableSchemaEntry();
        entry.name = "pay_log";
        // "create table if not exists" keeps the statement harmless when it runs against an
        // existing table.
        entry.schema = "create table if not exists "
                + entry.name
                + "(nid INTEGER primary key, activity_request_code INTEGER, activity_result_code INTEGER, activity_result_message INTEGER, "
                + "req_nid INTEGER,order_id INTEGER,van_id INTEGER,pay_type_category TEXT, pay_type_cd INTEGER, pay_type_name TEXT, pay_amount INTEGER, "
                + "res_tran_num TEXT, res_tran_type TEXT, res_card_num TEXT, res_card_name TEXT, res_total_amount TEXT, res_tax TEXT, res_tax_free TEXT, res_tip TEXT, "
                + "res_installment TEXT, res_result_cd TEXT, res_result_msg TEXT, res_approval_num TEXT, res_approval_date TEXT, res_org_approval_num TEXT, "
                + "res_acquirer_code TEXT, res_acquirer_name TEXT, res_order_num TEXT, res_shop_tid TEXT, res_shop_biz_num TEXT, "
                + "res_shop_name TEXT, res_shop_owner TEXT, res_shop_tel TEXT )";
        // A column declared "INTEGER primary key" is SQLite's rowid alias, so nid is assigned
        // automatically when an insert omits it.
        m_map_table.put(DB_TABLE.PAY_LOG.ordinal(), entry);

        // (로그 데이터 테이블) 오류 로그
        entry = new TableSchemaEntry();
        entry.name = "error_log";
        entry.schema = "create table if not exists "
                + entry.name
                + "(nid INTEGER primary key, error_class_name TEXT, error_log_message TEXT )";
        m_map_table.put(DB_TABLE.ERROR_LOG.ordinal(), entry);

        // (로그 데이터 테이블) 배차 수신 로그
        entry = new TableSchemaEntry();
        entry.name = "order_recv_log";
        // No primary key here, so duplicate rows are accepted.
        entry.schema = "create table if not exists "
                + entry.name
                + "(order_id INTEGER, order_biz_date INTEGER, order_state_cd INTEGER, driver_order_flag INTEGER, order_delay_time INTEGER, "
                + "is_show_order INTEGER, reg_date_tick_time TEXT )";
        m_map_table.put(DB_TABLE.ORDER_RECV_LOG.ordinal(), entry);

        // 선택된 회사 ID 리스트
        entry = new TableSchemaEntry();
        entry.name = "sel_company_list";
        entry.schema = "create table if not exists "
                + entry.name
                + "(company_id INTEGER )";
        m_map_table.put(DB_TABLE.SEL_COMPANY_LIST.ordinal(), entry);

        // 문구 목록
        entry = new TableSchemaEntry();
        entry.name = "standard_text_list";
        entry.schema = "create table if not exists "
                + entry.name
                + "(nid INTEGER, standard_text TEXT )";
        m_map_table.put(DB_TABLE.STANDARD_TEXT.ordinal(), entry);
    }

    /**
     * 5 with the entries above; callers treat keys 0 to count-1 as valid.
     */
    public int getTableCount() {
        return m_map_table.size();
    }

    public String getTableName(DB_TABLE _table) {
        return this.getTableName(_table.ordinal());
    }

    public String getTableSchema(DB_TABLE _table) {
        return this.getTableSchema(_table.ordinal());
    }

    public String getTableName(int _table_key) {
        // containsKey guards the get. Example: key 7 returns null instead of dereferencing a
        // missing entry.
        if (m_map_table.containsKey(_table_key)) {
            return m_map_table.get(_table_key).name;
        }
        else {
            return null;
        }
    }

    public String getTableSchema(int _table_key) {
        // Same guard as getTableName: an unknown key yields null.
        if (m_map_table.containsKey(_table_key)) {
            return m_map_table.get(_table_key).schema;
        }
        else {
            return null;
        }
    }
}
