/*
 * Defines a Room database of four tables (tbOrder, tbAssignLocate, tbOrderCompany and
 * tbDriverControl) at schema version 7, and hands out lazily built DAO objects that work on it.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite helper produced by the builder's
 * factory. That delegate creates, drops, validates and opens the file, and passes each of these
 * events on to the callbacks in mCallbacks. The invalidation tracker watches the same four table
 * names, so observers of DAO queries learn about writes. clearAllTables empties all four tables in
 * one transaction and then compacts the file.
 */
package norsaria.driver.mobileapp.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import norsaria.driver.mobileapp.room.dao.DriverControlDao;
import norsaria.driver.mobileapp.room.dao.DriverControlDao_Impl;
import norsaria.driver.mobileapp.room.dao.LocateDao;
import norsaria.driver.mobileapp.room.dao.LocateDao_Impl;
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao;
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao_Impl;
import norsaria.driver.mobileapp.room.dao.OrderDao;
import norsaria.driver.mobileapp.room.dao.OrderDao_Impl;

/**
 * Subclass of AppDatabase that supplies the open helper, invalidation tracker, DAO objects and
 * converter map the base class asks for. A schema change has to touch several places together: the
 * CREATE statements, the expected TableInfo in onValidateSchema, the table lists in clearAllTables
 * and the tracker, and the identity hash that appears twice.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until orderDao() is first called. It is volatile so that a thread reading a non-null
  // reference outside the lock also sees a fully constructed object, which the double-checked
  // getter relies on.
  private volatile OrderDao _orderDao;

  // Filled lazily by locateDao(), with the same volatile double-checked caching as _orderDao.
  private volatile LocateDao _locateDao;

  // Filled lazily by orderCompanyDao(), with the same volatile double-checked caching as
  // _orderDao.
  private volatile OrderCompanyDao _orderCompanyDao;

  // Filled lazily by driverControlDao(), with the same volatile double-checked caching as
  // _orderDao.
  private volatile DriverControlDao _driverControlDao;

  // Removes every row from the four tables but keeps the tables, the indexes and the schema
  // version. assertNotMainThread throws when this is called on the main thread, unless the builder
  // allowed main-thread queries. All four deletes share one transaction, so if any statement
  // throws, none of the deletions is kept.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable connection is fetched once, outside the try, so the finally block can run the
    // checkpoint and VACUUM on the same connection that did the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Every foreign-key set in onValidateSchema is empty, so the order of these deletes does not
      // matter. DELETE does not reset the AUTOINCREMENT counter of tbAssignLocate, so nid values
      // inserted after a clear continue above the largest one ever used.
      _db.execSQL("DELETE FROM `tbOrder`");
      _db.execSQL("DELETE FROM `tbAssignLocate`");
      _db.execSQL("DELETE FROM `tbOrderCompany`");
      _db.execSQL("DELETE FROM `tbDriverControl`");
      // Without this mark, endTransaction below would roll back all four deletes.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the connection is never left inside the transaction
      // this method opened.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main database file, so the
      // following VACUUM sees the deletions. The cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When the caller already had an outer
      // transaction open on this connection, the rewrite is skipped and the freed pages stay in
      // the file.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, giving the pages freed by the deletes back to the file
        // system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Both maps are empty: there are no shadow tables and no views to map onto base tables. Only
  // writes to the four named tables notify observers, so a new table must be added to this list or
  // queries watching it will not refresh.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbOrder","tbAssignLocate","tbOrderCompany","tbDriverControl");
  }

  // RoomDatabase calls this during initialization with the builder's configuration. The returned
  // helper is what getOpenHelper() later returns, and the delegate callbacks below only run when a
  // readable or writable database is first requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is compared with the version stored in the file, and a lower stored version sends
    // Room down its migration path. The first string after the delegate is the identity hash. It
    // must equal the value inserted into room_master_table in createAllTables, or Room refuses to
    // open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // orderId is the only primary-key column and has no AUTOINCREMENT, so callers supply it
        // and it must be unique. Only the four flag columns have DEFAULT 0, and validation expects
        // exactly those defaults as the text "0".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbOrder` (`orderId` INTEGER NOT NULL, `orderBizData` INTEGER NOT NULL, `orderFlag` INTEGER NOT NULL, `orderNum` TEXT NOT NULL, `orderTypeCd` INTEGER NOT NULL, `originalOrderId` INTEGER NOT NULL, `bindOrderId` INTEGER NOT NULL, `obtainCompanyId` INTEGER NOT NULL, `callFlag` INTEGER NOT NULL, `callDatetimeTicks` INTEGER NOT NULL, `callerLine` TEXT NOT NULL, `callerId` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `companyLevel0Id` INTEGER NOT NULL, `companyLevel1Id` INTEGER NOT NULL, `companyLevel2Id` INTEGER NOT NULL, `companyLevel3Id` INTEGER NOT NULL, `companyLevel4Id` INTEGER NOT NULL, `companyParentId` INTEGER NOT NULL, `stateCd` INTEGER NOT NULL, `stateFlag` INTEGER NOT NULL, `dateTicks2` INTEGER NOT NULL, `dateTicks4` INTEGER NOT NULL, `dateTicks5` INTEGER NOT NULL, `dateTicks6` INTEGER NOT NULL, `extraFlag` INTEGER NOT NULL, `dptLocateX` REAL NOT NULL, `dptLocateY` REAL NOT NULL, `dptLocateName` TEXT NOT NULL, `dptLocateAddress` TEXT NOT NULL, `dptLocateAlternativeAddress` TEXT NOT NULL, `dptLocateMemo` TEXT NOT NULL, `dptPersonTelNum` TEXT NOT NULL, `arvLocateX` REAL NOT NULL, `arvLocateY` REAL NOT NULL, `arvLocateName` TEXT NOT NULL, `arvLocateAddress` TEXT NOT NULL, `arvLocateAlternativeAddress` TEXT NOT NULL, `arvLocateMemo` TEXT NOT NULL, `arvPersonTelNum` TEXT NOT NULL, `locateDistance` INTEGER NOT NULL, `shopId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `shopCost` INTEGER NOT NULL, `shopCostCompanyTakeAmount` INTEGER NOT NULL, `driverShopCostDiscountAmount` INTEGER NOT NULL, `shopCostCompanySupportAmount` INTEGER NOT NULL, `shopCostTaxAmount` INTEGER NOT NULL, `shopCostPayTypeCd` INTEGER NOT NULL, `shopRequestTime` INTEGER NOT NULL, `shopRequestMemo` TEXT NOT NULL, `customerCost` INTEGER NOT NULL, `customerPayTypeCd` INTEGER NOT NULL, `shopCostFastAmount` INTEGER NOT NULL, `shopCostFastTime` INTEGER NOT NULL, `assignStep` INTEGER NOT NULL, `assignStepData` INTEGER NOT NULL, `isAssignOrder` INTEGER NOT NULL DEFAULT 0, `customerPayStepMemo` TEXT NOT NULL, `driverOrderFlag` INTEGER NOT NULL, `driverOrderFee` INTEGER NOT NULL, `orderClickLockSec` INTEGER NOT NULL, `orderSoundTypeCd` INTEGER NOT NULL, `vibratorSec` INTEGER NOT NULL, `ttsMessage` TEXT NOT NULL, `isJasaOrder` INTEGER NOT NULL DEFAULT 0, `isReOrder` INTEGER NOT NULL DEFAULT 0, `isBlinkEffect` INTEGER NOT NULL DEFAULT 0, `passMin` INTEGER NOT NULL, `date2to6` INTEGER NOT NULL, `dptDistance` REAL NOT NULL, `arvDistance` REAL NOT NULL, `bindOrderCount` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // The composite index starts with orderId, so SQLite can use it for lookups by orderId
        // alone or by orderId together with stateCd, but not by stateCd alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbOrder_orderId_stateCd` ON `tbOrder` (`orderId`, `stateCd`)");
        // SQLite assigns nid when a row is inserted without one, and AUTOINCREMENT keeps it from
        // reusing the number of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbAssignLocate` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locateName` TEXT NOT NULL, `memo` TEXT NOT NULL, `isChecked` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbAssignLocate_nid` ON `tbAssignLocate` (`nid`)");
        // The primary key is companyId, not the first column companyLevel1Id. Inserting the same
        // companyId twice therefore conflicts, even when the level names differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbOrderCompany` (`companyLevel1Id` INTEGER NOT NULL, `companyLevel1Name` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `companyNum` TEXT NOT NULL, `shareConfigFlag` INTEGER NOT NULL, `orderClickLockSec` INTEGER NOT NULL, `isShow` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`companyId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbOrderCompany_isShow` ON `tbOrderCompany` (`isShow`)");
        // driverId is the primary key and companyId is an ordinary column, so a single companyId
        // can appear on many driver rows. isDelete and isSelected default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbDriverControl` (`companyId` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `driverName` TEXT NOT NULL, `driverNum` TEXT NOT NULL, `driverContactNum` TEXT NOT NULL, `driverDeviceNum` TEXT NOT NULL, `driverIsLogin` INTEGER NOT NULL, `locateX` REAL NOT NULL, `locateY` REAL NOT NULL, `locateName` TEXT NOT NULL, `locateAddress` TEXT NOT NULL, `runningCount` INTEGER NOT NULL, `doneCount` INTEGER NOT NULL, `gpsTime` INTEGER NOT NULL, `locateFlag` INTEGER NOT NULL, `companyLevel0Id` INTEGER NOT NULL, `companyLevel1Id` INTEGER NOT NULL, `companyLevel2Id` INTEGER NOT NULL, `companyLevel3Id` INTEGER NOT NULL, `companyLevel4Id` INTEGER NOT NULL, `companyParentId` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL DEFAULT 0, `isSelected` INTEGER NOT NULL DEFAULT 0, `requestTime` INTEGER NOT NULL, PRIMARY KEY(`driverId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbDriverControl_driverId_isSelected` ON `tbDriverControl` (`driverId`, `isSelected`)");
        // room_master_table sits outside the entity tables. It is absent from clearAllTables and
        // from the tracker, so clearing data keeps the stored identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42 even if this runs again. The hash
        // written here must match the identity hash passed to RoomOpenHelper after this delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0e49b56ca53259b6339cf53d9a0b821')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `tbAssignLocate`");
        _db.execSQL("DROP TABLE IF EXISTS `tbOrderCompany`");
        _db.execSQL("DROP TABLE IF EXISTS `tbDriverControl`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations change tables. This schema
        // has no shadow tables, which is why onPostMigrate has nothing to recreate.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 74 equals the number of columns put below. Each Column gets the name, declared
        // type, not-null flag, position within the primary key (1 for orderId, 0 for the other
        // columns) and default text. For example, isAssignOrder carries "0" to match DEFAULT 0,
        // while a column without DEFAULT carries null.
        final HashMap<String, TableInfo.Column> _columnsTbOrder = new HashMap<String, TableInfo.Column>(74);
        _columnsTbOrder.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("orderBizData", new TableInfo.Column("orderBizData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("orderFlag", new TableInfo.Column("orderFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("orderNum", new TableInfo.Column("orderNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("orderTypeCd", new TableInfo.Column("orderTypeCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("originalOrderId", new TableInfo.Column("originalOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("bindOrderId", new TableInfo.Column("bindOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("obtainCompanyId", new TableInfo.Column("obtainCompanyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("callFlag", new TableInfo.Column("callFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("callDatetimeTicks", new TableInfo.Column("callDatetimeTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("callerLine", new TableInfo.Column("callerLine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("callerId", new TableInfo.Column("callerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyLevel0Id", new TableInfo.Column("companyLevel0Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyLevel1Id", new TableInfo.Column("companyLevel1Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyLevel2Id", new TableInfo.Column("companyLevel2Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyLevel3Id", new TableInfo.Column("companyLevel3Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyLevel4Id", new TableInfo.Column("companyLevel4Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("companyParentId", new TableInfo.Column("companyParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("stateCd", new TableInfo.Column("stateCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("stateFlag", new TableInfo.Column("stateFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dateTicks2", new TableInfo.Column("dateTicks2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dateTicks4", new TableInfo.Column("dateTicks4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dateTicks5", new TableInfo.Column("dateTicks5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dateTicks6", new TableInfo.Column("dateTicks6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("extraFlag", new TableInfo.Column("extraFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptLocateX", new TableInfo.Column("dptLocateX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptLocateY", new TableInfo.Column("dptLocateY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptLocateName", new TableInfo.Column("dptLocateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptLocateAddress", new TableInfo.Column("dptLocateAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptLocateAlternativeAddress", new TableInfo.Column("dptLocateAlternativeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptLocateMemo", new TableInfo.Column("dptLocateMemo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptPersonTelNum", new TableInfo.Column("dptPersonTelNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvLocateX", new TableInfo.Column("arvLocateX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvLocateY", new TableInfo.Column("arvLocateY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvLocateName", new TableInfo.Column("arvLocateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvLocateAddress", new TableInfo.Column("arvLocateAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvLocateAlternativeAddress", new TableInfo.Column("arvLocateAlternativeAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvLocateMemo", new TableInfo.Column("arvLocateMemo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvPersonTelNum", new TableInfo.Column("arvPersonTelNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("locateDistance", new TableInfo.Column("locateDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopId", new TableInfo.Column("shopId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopCost", new TableInfo.Column("shopCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopCostCompanyTakeAmount", new TableInfo.Column("shopCostCompanyTakeAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("driverShopCostDiscountAmount", new TableInfo.Column("driverShopCostDiscountAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopCostCompanySupportAmount", new TableInfo.Column("shopCostCompanySupportAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopCostTaxAmount", new TableInfo.Column("shopCostTaxAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopCostPayTypeCd", new TableInfo.Column("shopCostPayTypeCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopRequestTime", new TableInfo.Column("shopRequestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopRequestMemo", new TableInfo.Column("shopRequestMemo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("customerCost", new TableInfo.Column("customerCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("customerPayTypeCd", new TableInfo.Column("customerPayTypeCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopCostFastAmount", new TableInfo.Column("shopCostFastAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("shopCostFastTime", new TableInfo.Column("shopCostFastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("assignStep", new TableInfo.Column("assignStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("assignStepData", new TableInfo.Column("assignStepData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This "0" must stay identical to the DEFAULT in the CREATE statement. If only one of them
        // changes, validation fails even though the stored rows are fine.
        _columnsTbOrder.put("isAssignOrder", new TableInfo.Column("isAssignOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("customerPayStepMemo", new TableInfo.Column("customerPayStepMemo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("driverOrderFlag", new TableInfo.Column("driverOrderFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("driverOrderFee", new TableInfo.Column("driverOrderFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("orderClickLockSec", new TableInfo.Column("orderClickLockSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("orderSoundTypeCd", new TableInfo.Column("orderSoundTypeCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("vibratorSec", new TableInfo.Column("vibratorSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("ttsMessage", new TableInfo.Column("ttsMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("isJasaOrder", new TableInfo.Column("isJasaOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("isReOrder", new TableInfo.Column("isReOrder", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("isBlinkEffect", new TableInfo.Column("isBlinkEffect", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("passMin", new TableInfo.Column("passMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("date2to6", new TableInfo.Column("date2to6", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("dptDistance", new TableInfo.Column("dptDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("arvDistance", new TableInfo.Column("arvDistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrder.put("bindOrderCount", new TableInfo.Column("bindOrderCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the table on disk must also have no foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbOrder = new HashSet<TableInfo.Index>(1);
        // Compared by name, uniqueness (false) and ordered column list against the CREATE INDEX
        // statement. Renaming the index or swapping its columns in only one place fails
        // validation.
        _indicesTbOrder.add(new TableInfo.Index("index_tbOrder_orderId_stateCd", false, Arrays.asList("orderId","stateCd")));
        final TableInfo _infoTbOrder = new TableInfo("tbOrder", _columnsTbOrder, _foreignKeysTbOrder, _indicesTbOrder);
        final TableInfo _existingTbOrder = TableInfo.read(_db, "tbOrder");
        if (! _infoTbOrder.equals(_existingTbOrder)) {
          // The message names the entity class and prints the expected and found definitions,
          // which is what shows up when opening fails.
          return new RoomOpenHelper.ValidationResult(false, "tbOrder(norsaria.driver.mobileapp.model.OrderModel.Order).\n"
                  + " Expected:\n" + _infoTbOrder + "\n"
                  + " Found:\n" + _existingTbOrder);
        }
        // nid has key position 1. The AUTOINCREMENT keyword is not part of these column
        // descriptions, so only name, type, nullability, key position and default are compared.
        final HashMap<String, TableInfo.Column> _columnsTbAssignLocate = new HashMap<String, TableInfo.Column>(4);
        _columnsTbAssignLocate.put("nid", new TableInfo.Column("nid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAssignLocate.put("locateName", new TableInfo.Column("locateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAssignLocate.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAssignLocate.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbAssignLocate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbAssignLocate = new HashSet<TableInfo.Index>(1);
        _indicesTbAssignLocate.add(new TableInfo.Index("index_tbAssignLocate_nid", false, Arrays.asList("nid")));
        final TableInfo _infoTbAssignLocate = new TableInfo("tbAssignLocate", _columnsTbAssignLocate, _foreignKeysTbAssignLocate, _indicesTbAssignLocate);
        final TableInfo _existingTbAssignLocate = TableInfo.read(_db, "tbAssignLocate");
        if (! _infoTbAssignLocate.equals(_existingTbAssignLocate)) {
          return new RoomOpenHelper.ValidationResult(false, "tbAssignLocate(norsaria.driver.mobileapp.model.AssignLocate).\n"
                  + " Expected:\n" + _infoTbAssignLocate + "\n"
                  + " Found:\n" + _existingTbAssignLocate);
        }
        // Columns are matched by name in the map, so the order of the put calls does not matter.
        // What counts is that companyId carries key position 1 and every other column carries 0.
        final HashMap<String, TableInfo.Column> _columnsTbOrderCompany = new HashMap<String, TableInfo.Column>(8);
        _columnsTbOrderCompany.put("companyLevel1Id", new TableInfo.Column("companyLevel1Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrderCompany.put("companyLevel1Name", new TableInfo.Column("companyLevel1Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrderCompany.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrderCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrderCompany.put("companyNum", new TableInfo.Column("companyNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrderCompany.put("shareConfigFlag", new TableInfo.Column("shareConfigFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrderCompany.put("orderClickLockSec", new TableInfo.Column("orderClickLockSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbOrderCompany.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOrderCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbOrderCompany = new HashSet<TableInfo.Index>(1);
        _indicesTbOrderCompany.add(new TableInfo.Index("index_tbOrderCompany_isShow", false, Arrays.asList("isShow")));
        final TableInfo _infoTbOrderCompany = new TableInfo("tbOrderCompany", _columnsTbOrderCompany, _foreignKeysTbOrderCompany, _indicesTbOrderCompany);
        final TableInfo _existingTbOrderCompany = TableInfo.read(_db, "tbOrderCompany");
        if (! _infoTbOrderCompany.equals(_existingTbOrderCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "tbOrderCompany(norsaria.driver.mobileapp.model.Company.CompanyItem).\n"
                  + " Expected:\n" + _infoTbOrderCompany + "\n"
                  + " Found:\n" + _existingTbOrderCompany);
        }
        // Capacity 24 equals the number of columns put below, with driverId as the only key
        // column, matching PRIMARY KEY(driverId) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTbDriverControl = new HashMap<String, TableInfo.Column>(24);
        _columnsTbDriverControl.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("driverName", new TableInfo.Column("driverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("driverNum", new TableInfo.Column("driverNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("driverContactNum", new TableInfo.Column("driverContactNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("driverDeviceNum", new TableInfo.Column("driverDeviceNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("driverIsLogin", new TableInfo.Column("driverIsLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("locateX", new TableInfo.Column("locateX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("locateY", new TableInfo.Column("locateY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("locateName", new TableInfo.Column("locateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("locateAddress", new TableInfo.Column("locateAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("runningCount", new TableInfo.Column("runningCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("doneCount", new TableInfo.Column("doneCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("gpsTime", new TableInfo.Column("gpsTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("locateFlag", new TableInfo.Column("locateFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("companyLevel0Id", new TableInfo.Column("companyLevel0Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("companyLevel1Id", new TableInfo.Column("companyLevel1Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("companyLevel2Id", new TableInfo.Column("companyLevel2Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("companyLevel3Id", new TableInfo.Column("companyLevel3Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("companyLevel4Id", new TableInfo.Column("companyLevel4Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("companyParentId", new TableInfo.Column("companyParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTbDriverControl.put("requestTime", new TableInfo.Column("requestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbDriverControl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbDriverControl = new HashSet<TableInfo.Index>(1);
        // The order driverId then isSelected must match the CREATE INDEX statement, because the
        // column list is compared in order.
        _indicesTbDriverControl.add(new TableInfo.Index("index_tbDriverControl_driverId_isSelected", false, Arrays.asList("driverId","isSelected")));
        final TableInfo _infoTbDriverControl = new TableInfo("tbDriverControl", _columnsTbDriverControl, _foreignKeysTbDriverControl, _indicesTbDriverControl);
        final TableInfo _existingTbDriverControl = TableInfo.read(_db, "tbDriverControl");
        if (! _infoTbDriverControl.equals(_existingTbDriverControl)) {
          return new RoomOpenHelper.ValidationResult(false, "tbDriverControl(norsaria.driver.mobileapp.model.DriverControl).\n"
                  + " Expected:\n" + _infoTbDriverControl + "\n"
                  + " Found:\n" + _existingTbDriverControl);
        }
        // Reached only when all four tables matched. The message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a0e49b56ca53259b6339cf53d9a0b821", "1b97f6a172ddcc0792e5d45aa576d3cf");
    // The context and name come from the builder, and the RoomOpenHelper callback drives create,
    // upgrade, validation and open. A null name gives an in-memory database that disappears when
    // it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the builder, so the SQLite implementation behind this database
    // can change without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public LocateDao locateDao() {
    if (_locateDao != null) {
      return _locateDao;
    } else {
      synchronized(this) {
        if(_locateDao == null) {
          _locateDao = new LocateDao_Impl(this);
        }
        return _locateDao;
      }
    }
  }

  @Override
  public OrderCompanyDao orderCompanyDao() {
    if (_orderCompanyDao != null) {
      return _orderCompanyDao;
    } else {
      synchronized(this) {
        if(_orderCompanyDao == null) {
          _orderCompanyDao = new OrderCompanyDao_Impl(this);
        }
        return _orderCompanyDao;
      }
    }
  }

  @Override
  public DriverControlDao driverControlDao() {
    if (_driverControlDao != null) {
      return _driverControlDao;
    } else {
      synchronized(this) {
        if(_driverControlDao == null) {
          _driverControlDao = new DriverControlDao_Impl(this);
        }
        return _driverControlDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocateDao.class, LocateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderCompanyDao.class, OrderCompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverControlDao.class, DriverControlDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
