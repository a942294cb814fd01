/*
 * Implements DriverControlDao on a RoomDatabase. The constructor builds one insertion adapter that
 * holds an INSERT OR REPLACE statement for tbDriverControl and binds a DriverControl's 24 fields
 * by position. insertReplace runs that adapter inside a write transaction as a suspend call that
 * returns the inserted row id.
 */
package norsaria.driver.mobileapp.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import norsaria.driver.mobileapp.model.DriverControl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverControlDao_Impl implements DriverControlDao {
  private final RoomDatabase __db;

  // Holds the insert statement and its binding, and is shared by every insertReplace call on this
  // instance.
  private final EntityInsertionAdapter<DriverControl> __insertionAdapterOfDriverControl;

  public DriverControlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverControl = new EntityInsertionAdapter<DriverControl>(__db) {
      @Override
      public String createQuery() {
        // On a unique or primary-key conflict SQLite deletes the old row before inserting, so an
        // existing row is overwritten rather than rejected. The column order here fixes the
        // indexes used in bind().
        return "INSERT OR REPLACE INTO `tbDriverControl` (`companyId`,`driverId`,`driverName`,`driverNum`,`driverContactNum`,`driverDeviceNum`,`driverIsLogin`,`locateX`,`locateY`,`locateName`,`locateAddress`,`runningCount`,`doneCount`,`gpsTime`,`locateFlag`,`companyLevel0Id`,`companyLevel1Id`,`companyLevel2Id`,`companyLevel3Id`,`companyLevel4Id`,`companyParentId`,`isDelete`,`isSelected`,`requestTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverControl value) {
        // Indexes 1 to 24 follow the column list one to one, so a new column needs its own
        // placeholder and a bind at the same position.
        stmt.bindLong(1, value.getCompanyId());
        stmt.bindLong(2, value.getDriverId());
        stmt.bindString(3, value.getDriverName());
        stmt.bindString(4, value.getDriverNum());
        stmt.bindString(5, value.getDriverContactNum());
        stmt.bindString(6, value.getDriverDeviceNum());
        stmt.bindLong(7, value.getDriverIsLogin());
        stmt.bindDouble(8, value.getLocateX());
        stmt.bindDouble(9, value.getLocateY());
        stmt.bindString(10, value.getLocateName());
        stmt.bindString(11, value.getLocateAddress());
        stmt.bindLong(12, value.getRunningCount());
        stmt.bindLong(13, value.getDoneCount());
        stmt.bindLong(14, value.getGpsTime());
        stmt.bindLong(15, value.getLocateFlag());
        stmt.bindLong(16, value.getCompanyLevel0Id());
        stmt.bindLong(17, value.getCompanyLevel1Id());
        stmt.bindLong(18, value.getCompanyLevel2Id());
        stmt.bindLong(19, value.getCompanyLevel3Id());
        stmt.bindLong(20, value.getCompanyLevel4Id());
        stmt.bindLong(21, value.getCompanyParentId());
        final int _tmp;
        // Booleans are stored as integers: isDelete true binds 1 and false binds 0, and isSelected
        // below works the same way.
        _tmp = value.isDelete() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        stmt.bindLong(24, value.getRequestTime());
      }
    };
  }

  @Override
  public Object insertReplace(final DriverControl driverControl, final Continuation<? super Long> continuation) {
    // With inTransaction true, Room runs the callable on its transaction executor and suspends the
    // caller until the write finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // write back before the exception reaches the suspended caller.
          long _result = __insertionAdapterOfDriverControl.insertAndReturnId(driverControl);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because the only booleans are mapped by hand in bind().
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
