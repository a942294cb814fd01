/*
 * Implements LocateDao on a RoomDatabase with three statement adapters, one each for inserting,
 * deleting and updating AssignLocate rows in tbAssignLocate. Each write runs its adapter inside a
 * write transaction as a suspend call. getLocateListFlow returns a Flow that reruns the SELECT
 * whenever Room reports a write to tbAssignLocate. Rows are matched by nid, and isChecked is
 * stored as 1 or 0 and read back as nonzero.
 */
package norsaria.driver.mobileapp.room.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import norsaria.driver.mobileapp.model.AssignLocate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocateDao_Impl implements LocateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssignLocate> __insertionAdapterOfAssignLocate;

  private final EntityDeletionOrUpdateAdapter<AssignLocate> __deletionAdapterOfAssignLocate;

  private final EntityDeletionOrUpdateAdapter<AssignLocate> __updateAdapterOfAssignLocate;

  public LocateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssignLocate = new EntityInsertionAdapter<AssignLocate>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a nid of 0 into NULL, so an AssignLocate built with nid 0 is stored without
        // a key value and SQLite supplies one. OR ABORT makes a duplicate nid throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `tbAssignLocate` (`nid`,`locateName`,`memo`,`isChecked`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignLocate value) {
        stmt.bindLong(1, value.getNid());
        stmt.bindString(2, value.getLocateName());
        stmt.bindString(3, value.getMemo());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Deletes by nid alone: the other fields of the passed object are ignored, and a nid that
    // matches no row deletes nothing, without error.
    this.__deletionAdapterOfAssignLocate = new EntityDeletionOrUpdateAdapter<AssignLocate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tbAssignLocate` WHERE `nid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignLocate value) {
        stmt.bindLong(1, value.getNid());
      }
    };
    // Finds the row by the object's nid, and binding the same nid in SET keeps the key unchanged.
    // A nid with no stored row updates nothing.
    this.__updateAdapterOfAssignLocate = new EntityDeletionOrUpdateAdapter<AssignLocate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tbAssignLocate` SET `nid` = ?,`locateName` = ?,`memo` = ?,`isChecked` = ? WHERE `nid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignLocate value) {
        stmt.bindLong(1, value.getNid());
        stmt.bindString(2, value.getLocateName());
        stmt.bindString(3, value.getMemo());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getNid());
      }
    };
  }

  @Override
  public Object insert(final AssignLocate locate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A constraint conflict here throws, skips setTransactionSuccessful and rolls the insert
          // back before the exception reaches the caller.
          __insertionAdapterOfAssignLocate.insert(locate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AssignLocate locate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of deleted rows, which is dropped here, so callers see the
          // same result whether or not a row existed.
          __deletionAdapterOfAssignLocate.handle(locate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AssignLocate locate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the count of affected rows is discarded.
          __updateAdapterOfAssignLocate.handle(locate);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<AssignLocate>> getLocateListFlow() {
    final String _sql = "SELECT * FROM tbAssignLocate ORDER BY nid";
    // Acquired once per Flow and reused for every rerun. It goes back to Room's pool only when the
    // callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs without a transaction. The table list is what Room watches, so a
    // write through any DAO to tbAssignLocate triggers a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbAssignLocate"}, new Callable<List<AssignLocate>>() {
      @Override
      public List<AssignLocate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, and a
          // missing column throws.
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "locateName");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final List<AssignLocate> _result = new ArrayList<AssignLocate>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssignLocate _item;
            final long _tmpNid;
            _tmpNid = _cursor.getLong(_cursorIndexOfNid);
            final String _tmpLocateName;
            // Text columns are checked for NULL and passed on as null, while nid and isChecked are
            // read without a NULL check.
            if (_cursor.isNull(_cursorIndexOfLocateName)) {
              _tmpLocateName = null;
            } else {
              _tmpLocateName = _cursor.getString(_cursorIndexOfLocateName);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            // Any nonzero value reads as true: 1 and 2 both give isChecked true, matching the 1 or
            // 0 the adapters write.
            _tmpIsChecked = _tmp != 0;
            // Arguments are positional (nid, locateName, memo, isChecked), so reordering
            // AssignLocate's parameters means changing this call.
            _item = new AssignLocate(_tmpNid,_tmpLocateName,_tmpMemo,_tmpIsChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when reading a row throws, so no cursor is left open between emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
