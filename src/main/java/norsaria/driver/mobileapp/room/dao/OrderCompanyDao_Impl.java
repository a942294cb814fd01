/*
 * Implements OrderCompanyDao on a RoomDatabase. An insertion adapter writes Company.CompanyItem
 * rows into tbOrderCompany with INSERT OR REPLACE, binding eight fields by position, and
 * insertAllReplace runs it over a whole list inside one write transaction as a suspend call.
 * getSelCompanyList returns a Flow that rereads the entire table whenever Room reports a write to
 * tbOrderCompany, mapping isShow from 1 or 0 back to a boolean.
 */
package norsaria.driver.mobileapp.room.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import norsaria.driver.mobileapp.model.Company;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderCompanyDao_Impl implements OrderCompanyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Company.CompanyItem> __insertionAdapterOfCompanyItem;

  public OrderCompanyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyItem = new EntityInsertionAdapter<Company.CompanyItem>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key is deleted and replaced by the new one.
        // The column order here fixes the indexes in bind().
        return "INSERT OR REPLACE INTO `tbOrderCompany` (`companyLevel1Id`,`companyLevel1Name`,`companyId`,`companyName`,`companyNum`,`shareConfigFlag`,`orderClickLockSec`,`isShow`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Company.CompanyItem value) {
        // Indexes 1 to 8 follow the column list above one to one.
        stmt.bindLong(1, value.getCompanyLevel1Id());
        stmt.bindString(2, value.getCompanyLevel1Name());
        stmt.bindLong(3, value.getCompanyId());
        stmt.bindString(4, value.getCompanyName());
        stmt.bindString(5, value.getCompanyNum());
        stmt.bindLong(6, value.getShareConfigFlag());
        stmt.bindLong(7, value.getOrderClickLockSec());
        final int _tmp;
        // isShow true binds 1 and false binds 0.
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
  }

  @Override
  public Object insertAllReplace(final List<Company.CompanyItem> companyList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each item is inserted in turn inside the same transaction, so if any insert throws,
          // none of the list is kept. An empty list writes nothing.
          __insertionAdapterOfCompanyItem.insert(companyList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Company.CompanyItem>> getSelCompanyList() {
    final String _sql = "SELECT * FROM tbOrderCompany";
    // Acquired once per Flow and reused on every rerun, and released back to Room's pool only in
    // finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches tbOrderCompany, so any Room write to it, including insertAllReplace, makes the
    // Flow emit a fresh full list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrderCompany"}, new Callable<List<Company.CompanyItem>>() {
      @Override
      public List<Company.CompanyItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the column order of SELECT * does not matter,
          // and a missing column throws.
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel1Name = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Name");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNum");
          final int _cursorIndexOfShareConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "shareConfigFlag");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "isShow");
          final List<Company.CompanyItem> _result = new ArrayList<Company.CompanyItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Company.CompanyItem _item;
            final int _tmpCompanyLevel1Id;
            // Integer columns are read directly, while each text column is checked for NULL and
            // passed on as null.
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            final String _tmpCompanyLevel1Name;
            if (_cursor.isNull(_cursorIndexOfCompanyLevel1Name)) {
              _tmpCompanyLevel1Name = null;
            } else {
              _tmpCompanyLevel1Name = _cursor.getString(_cursorIndexOfCompanyLevel1Name);
            }
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyNum;
            if (_cursor.isNull(_cursorIndexOfCompanyNum)) {
              _tmpCompanyNum = null;
            } else {
              _tmpCompanyNum = _cursor.getString(_cursorIndexOfCompanyNum);
            }
            final int _tmpShareConfigFlag;
            _tmpShareConfigFlag = _cursor.getInt(_cursorIndexOfShareConfigFlag);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            final boolean _tmpIsShow;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShow);
            // Any nonzero stored value reads as true, such as the 1 written for isShow true.
            _tmpIsShow = _tmp != 0;
            // Arguments are positional in the order companyLevel1Id, companyLevel1Name, companyId,
            // companyName, companyNum, shareConfigFlag, orderClickLockSec, isShow, so they must
            // follow CompanyItem's constructor.
            _item = new Company.CompanyItem(_tmpCompanyLevel1Id,_tmpCompanyLevel1Name,_tmpCompanyId,_tmpCompanyName,_tmpCompanyNum,_tmpShareConfigFlag,_tmpOrderClickLockSec,_tmpIsShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the only boolean, isShow, is converted by hand.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
