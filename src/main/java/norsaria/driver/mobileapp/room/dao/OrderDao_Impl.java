/*
 * Stores and reads order rows in the SQLite table tbOrder through Room, as the implementation of
 * OrderDao. Each write goes through CoroutinesRoom.execute and wraps one entity adapter or
 * prepared statement in an explicit begin, setTransactionSuccessful and end sequence, so a failure
 * before the success mark rolls the write back. Each read returns a kotlinx Flow built with
 * CoroutinesRoom.createFlow and watching tbOrder. Any change to that table makes every active Flow
 * rerun its query and emit a newly mapped result. The 74-column insert list, the 75-placeholder
 * update and the cursor mapping all follow the same column order, so a column change must be made
 * in all of them together.
 */
package norsaria.driver.mobileapp.room.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import norsaria.driver.mobileapp.model.OrderModel;

/**
 * Implements OrderDao on top of one RoomDatabase. The fixed write statements are built once in the
 * constructor and reused on every call. Read queries are acquired fresh each time a read method is
 * called. The unchecked and deprecation warnings are suppressed because the Room helper calls used
 * here rely on raw generic types and older API forms.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDao_Impl implements OrderDao {
  // Database that every adapter, shared statement and Flow in this class is bound to. It provides
  // the transactions that wrap each write, compiles the SQL, and supplies the invalidation tracker
  // that makes the Flows rerun their queries whenever tbOrder changes.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses the REPLACE conflict clause. insertReplace and insertAllReplace
  // use it, and they are its only users. An incoming row that collides with an existing one
  // overwrites that row in full.
  private final EntityInsertionAdapter<OrderModel.Order> __insertionAdapterOfOrder;

  // Insert adapter with the same column list and binding as __insertionAdapterOfOrder, but with
  // the IGNORE conflict clause. insertAll is its only user. A colliding row is skipped, so the
  // stored copy keeps every value it had.
  private final EntityInsertionAdapter<OrderModel.Order> __insertionAdapterOfOrder_1;

  // Update adapter that rewrites every column of the row whose orderId matches the entity's
  // orderId. update uses it and gets back the number of rows changed.
  private final EntityDeletionOrUpdateAdapter<OrderModel.Order> __updateAdapterOfOrder;

  // Reusable DELETE statement keyed on orderId, used by deleteOrder. It is acquired and released
  // around each call so the compiled form is shared.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrder;

  // Reusable statement that changes only stateCd for one orderId, used by updateState. The
  // dateTicks columns stay untouched.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  // Reusable statement that sets stateCd together with dateTicks4 for one orderId, used by
  // updateState4.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState4;

  // Reusable statement that sets stateCd together with dateTicks5 for one orderId, used by
  // updateState5.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState5;

  // Reusable statement that sets stateCd together with dateTicks6 for one orderId, used by
  // updateState6.
  private final SharedSQLiteStatement __preparedStmtOfUpdateState6;

  // Reusable statement that overwrites dptDistance and arvDistance for one orderId, used by
  // updateDistance.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDistance;

  // Same as __preparedStmtOfUpdateDistance, but it also overwrites bindOrderCount.
  // updateDistanceWithBindOrderCount is its only user.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDistanceWithBindOrderCount;

  // Reusable statement that recomputes passMin for every row whose stateCd is 2, 3, 4 or 5 from
  // one current-time value, used by updatePassTime.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePassTime;

  // Reusable statement that removes every row of tbOrder, used by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that ORs extra bits into driverOrderFlag for one orderId, used by
  // updateDriverFlag. Bits can be added but never cleared through it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDriverFlag;

  // Builds every write adapter and shared statement against the given database. Each one only
  // holds its SQL text here, and SharedSQLiteStatement compiles it the first time the statement is
  // acquired. Nothing is read from or written to the database during construction.
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter below pairs a createQuery string with a bind method. The n-th ? in the SQL
    // receives the value passed to stmt.bind* with index n, so the two must change in lockstep.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<OrderModel.Order>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any existing row that would violate a uniqueness
        // constraint and inserts the new one. Every column then takes the incoming value,
        // including passMin, driverOrderFlag bits, distances and dateTicks values that the
        // targeted update methods of this class wrote locally.
        return "INSERT OR REPLACE INTO `tbOrder` (`orderId`,`orderBizData`,`orderFlag`,`orderNum`,`orderTypeCd`,`originalOrderId`,`bindOrderId`,`obtainCompanyId`,`callFlag`,`callDatetimeTicks`,`callerLine`,`callerId`,`companyId`,`companyName`,`companyLevel0Id`,`companyLevel1Id`,`companyLevel2Id`,`companyLevel3Id`,`companyLevel4Id`,`companyParentId`,`stateCd`,`stateFlag`,`dateTicks2`,`dateTicks4`,`dateTicks5`,`dateTicks6`,`extraFlag`,`dptLocateX`,`dptLocateY`,`dptLocateName`,`dptLocateAddress`,`dptLocateAlternativeAddress`,`dptLocateMemo`,`dptPersonTelNum`,`arvLocateX`,`arvLocateY`,`arvLocateName`,`arvLocateAddress`,`arvLocateAlternativeAddress`,`arvLocateMemo`,`arvPersonTelNum`,`locateDistance`,`shopId`,`shopName`,`shopCost`,`shopCostCompanyTakeAmount`,`driverShopCostDiscountAmount`,`shopCostCompanySupportAmount`,`shopCostTaxAmount`,`shopCostPayTypeCd`,`shopRequestTime`,`shopRequestMemo`,`customerCost`,`customerPayTypeCd`,`shopCostFastAmount`,`shopCostFastTime`,`assignStep`,`assignStepData`,`isAssignOrder`,`customerPayStepMemo`,`driverOrderFlag`,`driverOrderFee`,`orderClickLockSec`,`orderSoundTypeCd`,`vibratorSec`,`ttsMessage`,`isJasaOrder`,`isReOrder`,`isBlinkEffect`,`passMin`,`date2to6`,`dptDistance`,`arvDistance`,`bindOrderCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Order into the 74 placeholders, following the column list of createQuery in the
      // same order. SQLite placeholder indexes start at 1, not 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderModel.Order value) {
        // orderId goes into placeholder 1, matching the first column of the list. The update
        // adapter uses this column as its WHERE key.
        stmt.bindLong(1, value.getOrderId());
        stmt.bindLong(2, value.getOrderBizData());
        stmt.bindLong(3, value.getOrderFlag());
        // Text columns such as orderNum use bindString. Numeric ids, amounts, codes and ticks use
        // bindLong, and coordinates and distances use bindDouble.
        stmt.bindString(4, value.getOrderNum());
        stmt.bindLong(5, value.getOrderTypeCd());
        stmt.bindLong(6, value.getOriginalOrderId());
        stmt.bindLong(7, value.getBindOrderId());
        stmt.bindLong(8, value.getObtainCompanyId());
        stmt.bindLong(9, value.getCallFlag());
        // callDatetimeTicks is bound as a 64-bit integer here. The read methods map it back
        // through getInt.
        stmt.bindLong(10, value.getCallDatetimeTicks());
        stmt.bindString(11, value.getCallerLine());
        stmt.bindString(12, value.getCallerId());
        stmt.bindLong(13, value.getCompanyId());
        stmt.bindString(14, value.getCompanyName());
        stmt.bindLong(15, value.getCompanyLevel0Id());
        stmt.bindLong(16, value.getCompanyLevel1Id());
        stmt.bindLong(17, value.getCompanyLevel2Id());
        stmt.bindLong(18, value.getCompanyLevel3Id());
        stmt.bindLong(19, value.getCompanyLevel4Id());
        stmt.bindLong(20, value.getCompanyParentId());
        // stateCd in placeholder 21 is the column that every filtered read and updatePassTime
        // select on.
        stmt.bindLong(21, value.getStateCd());
        stmt.bindLong(22, value.getStateFlag());
        // dateTicks2 in placeholder 23 is the base time for the passMin calculation in
        // updatePassTime and for the urgency ordering in getOrderAcceptListUrgency.
        stmt.bindLong(23, value.getDateTicks2());
        stmt.bindLong(24, value.getDateTicks4());
        stmt.bindLong(25, value.getDateTicks5());
        stmt.bindLong(26, value.getDateTicks6());
        stmt.bindLong(27, value.getExtraFlag());
        // The departure and arrival coordinates (placeholders 28–29 and 35–36) are stored as REAL
        // through bindDouble and read back with getDouble, so they keep full double precision.
        stmt.bindDouble(28, value.getDptLocateX());
        stmt.bindDouble(29, value.getDptLocateY());
        stmt.bindString(30, value.getDptLocateName());
        stmt.bindString(31, value.getDptLocateAddress());
        stmt.bindString(32, value.getDptLocateAlternativeAddress());
        stmt.bindString(33, value.getDptLocateMemo());
        stmt.bindString(34, value.getDptPersonTelNum());
        stmt.bindDouble(35, value.getArvLocateX());
        stmt.bindDouble(36, value.getArvLocateY());
        stmt.bindString(37, value.getArvLocateName());
        stmt.bindString(38, value.getArvLocateAddress());
        stmt.bindString(39, value.getArvLocateAlternativeAddress());
        stmt.bindString(40, value.getArvLocateMemo());
        stmt.bindString(41, value.getArvPersonTelNum());
        // locateDistance is an integer column in placeholder 42. It is separate from the float
        // distances dptDistance and arvDistance in placeholders 72 and 73.
        stmt.bindLong(42, value.getLocateDistance());
        stmt.bindLong(43, value.getShopId());
        stmt.bindString(44, value.getShopName());
        stmt.bindLong(45, value.getShopCost());
        stmt.bindLong(46, value.getShopCostCompanyTakeAmount());
        stmt.bindLong(47, value.getDriverShopCostDiscountAmount());
        stmt.bindLong(48, value.getShopCostCompanySupportAmount());
        stmt.bindLong(49, value.getShopCostTaxAmount());
        stmt.bindLong(50, value.getShopCostPayTypeCd());
        stmt.bindLong(51, value.getShopRequestTime());
        stmt.bindString(52, value.getShopRequestMemo());
        stmt.bindLong(53, value.getCustomerCost());
        stmt.bindLong(54, value.getCustomerPayTypeCd());
        stmt.bindLong(55, value.getShopCostFastAmount());
        stmt.bindLong(56, value.getShopCostFastTime());
        stmt.bindLong(57, value.getAssignStep());
        stmt.bindLong(58, value.getAssignStepData());
        // SQLite has no boolean type, so isAssignOrder is written as 1 for true and 0 for false.
        // The readers turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isAssignOrder() ? 1 : 0;
        stmt.bindLong(59, _tmp);
        stmt.bindString(60, value.getCustomerPayStepMemo());
        stmt.bindLong(61, value.getDriverOrderFlag());
        stmt.bindLong(62, value.getDriverOrderFee());
        stmt.bindLong(63, value.getOrderClickLockSec());
        stmt.bindLong(64, value.getOrderSoundTypeCd());
        stmt.bindLong(65, value.getVibratorSec());
        stmt.bindString(66, value.getTtsMessage());
        final int _tmp_1;
        _tmp_1 = value.isJasaOrder() ? 1 : 0;
        stmt.bindLong(67, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReOrder() ? 1 : 0;
        stmt.bindLong(68, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBlinkEffect() ? 1 : 0;
        stmt.bindLong(69, _tmp_3);
        // passMin takes whatever value the entity carries. A replace insert therefore discards a
        // value computed earlier by updatePassTime for the same row.
        stmt.bindLong(70, value.getPassMin());
        stmt.bindLong(71, value.getDate2to6());
        // The float distances are widened to double for bindDouble. The readers narrow them back
        // with getFloat.
        stmt.bindDouble(72, value.getDptDistance());
        stmt.bindDouble(73, value.getArvDistance());
        // bindOrderCount fills the last placeholder, number 74. Adding a column means extending
        // both the column list and the ? list, and appending a bind call here.
        stmt.bindLong(74, value.getBindOrderCount());
      }
    };
    // Same column list and binding as the REPLACE adapter. Only the conflict clause in createQuery
    // differs.
    this.__insertionAdapterOfOrder_1 = new EntityInsertionAdapter<OrderModel.Order>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint is silently skipped and
        // no error is raised. The stored row keeps its local stateCd, flags and distances, and the
        // rest of a batch continues.
        return "INSERT OR IGNORE INTO `tbOrder` (`orderId`,`orderBizData`,`orderFlag`,`orderNum`,`orderTypeCd`,`originalOrderId`,`bindOrderId`,`obtainCompanyId`,`callFlag`,`callDatetimeTicks`,`callerLine`,`callerId`,`companyId`,`companyName`,`companyLevel0Id`,`companyLevel1Id`,`companyLevel2Id`,`companyLevel3Id`,`companyLevel4Id`,`companyParentId`,`stateCd`,`stateFlag`,`dateTicks2`,`dateTicks4`,`dateTicks5`,`dateTicks6`,`extraFlag`,`dptLocateX`,`dptLocateY`,`dptLocateName`,`dptLocateAddress`,`dptLocateAlternativeAddress`,`dptLocateMemo`,`dptPersonTelNum`,`arvLocateX`,`arvLocateY`,`arvLocateName`,`arvLocateAddress`,`arvLocateAlternativeAddress`,`arvLocateMemo`,`arvPersonTelNum`,`locateDistance`,`shopId`,`shopName`,`shopCost`,`shopCostCompanyTakeAmount`,`driverShopCostDiscountAmount`,`shopCostCompanySupportAmount`,`shopCostTaxAmount`,`shopCostPayTypeCd`,`shopRequestTime`,`shopRequestMemo`,`customerCost`,`customerPayTypeCd`,`shopCostFastAmount`,`shopCostFastTime`,`assignStep`,`assignStepData`,`isAssignOrder`,`customerPayStepMemo`,`driverOrderFlag`,`driverOrderFee`,`orderClickLockSec`,`orderSoundTypeCd`,`vibratorSec`,`ttsMessage`,`isJasaOrder`,`isReOrder`,`isBlinkEffect`,`passMin`,`date2to6`,`dptDistance`,`arvDistance`,`bindOrderCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderModel.Order value) {
        stmt.bindLong(1, value.getOrderId());
        stmt.bindLong(2, value.getOrderBizData());
        stmt.bindLong(3, value.getOrderFlag());
        stmt.bindString(4, value.getOrderNum());
        stmt.bindLong(5, value.getOrderTypeCd());
        stmt.bindLong(6, value.getOriginalOrderId());
        stmt.bindLong(7, value.getBindOrderId());
        stmt.bindLong(8, value.getObtainCompanyId());
        stmt.bindLong(9, value.getCallFlag());
        stmt.bindLong(10, value.getCallDatetimeTicks());
        stmt.bindString(11, value.getCallerLine());
        stmt.bindString(12, value.getCallerId());
        stmt.bindLong(13, value.getCompanyId());
        stmt.bindString(14, value.getCompanyName());
        stmt.bindLong(15, value.getCompanyLevel0Id());
        stmt.bindLong(16, value.getCompanyLevel1Id());
        stmt.bindLong(17, value.getCompanyLevel2Id());
        stmt.bindLong(18, value.getCompanyLevel3Id());
        stmt.bindLong(19, value.getCompanyLevel4Id());
        stmt.bindLong(20, value.getCompanyParentId());
        // stateCd in placeholder 21 is taken from the entity only when the row is actually
        // inserted. A skipped duplicate keeps the stateCd already stored.
        stmt.bindLong(21, value.getStateCd());
        stmt.bindLong(22, value.getStateFlag());
        stmt.bindLong(23, value.getDateTicks2());
        stmt.bindLong(24, value.getDateTicks4());
        stmt.bindLong(25, value.getDateTicks5());
        stmt.bindLong(26, value.getDateTicks6());
        stmt.bindLong(27, value.getExtraFlag());
        stmt.bindDouble(28, value.getDptLocateX());
        stmt.bindDouble(29, value.getDptLocateY());
        stmt.bindString(30, value.getDptLocateName());
        stmt.bindString(31, value.getDptLocateAddress());
        stmt.bindString(32, value.getDptLocateAlternativeAddress());
        stmt.bindString(33, value.getDptLocateMemo());
        stmt.bindString(34, value.getDptPersonTelNum());
        // arvLocateX and arvLocateY take placeholders 35 and 36, right after the departure block
        // of 28 to 34.
        stmt.bindDouble(35, value.getArvLocateX());
        stmt.bindDouble(36, value.getArvLocateY());
        stmt.bindString(37, value.getArvLocateName());
        stmt.bindString(38, value.getArvLocateAddress());
        stmt.bindString(39, value.getArvLocateAlternativeAddress());
        stmt.bindString(40, value.getArvLocateMemo());
        stmt.bindString(41, value.getArvPersonTelNum());
        stmt.bindLong(42, value.getLocateDistance());
        stmt.bindLong(43, value.getShopId());
        stmt.bindString(44, value.getShopName());
        stmt.bindLong(45, value.getShopCost());
        stmt.bindLong(46, value.getShopCostCompanyTakeAmount());
        stmt.bindLong(47, value.getDriverShopCostDiscountAmount());
        stmt.bindLong(48, value.getShopCostCompanySupportAmount());
        stmt.bindLong(49, value.getShopCostTaxAmount());
        stmt.bindLong(50, value.getShopCostPayTypeCd());
        stmt.bindLong(51, value.getShopRequestTime());
        stmt.bindString(52, value.getShopRequestMemo());
        stmt.bindLong(53, value.getCustomerCost());
        stmt.bindLong(54, value.getCustomerPayTypeCd());
        stmt.bindLong(55, value.getShopCostFastAmount());
        stmt.bindLong(56, value.getShopCostFastTime());
        stmt.bindLong(57, value.getAssignStep());
        stmt.bindLong(58, value.getAssignStepData());
        // isAssignOrder sits in placeholder 59, between assignStepData and customerPayStepMemo,
        // exactly as in the column list. A true value is stored as 1.
        final int _tmp;
        _tmp = value.isAssignOrder() ? 1 : 0;
        stmt.bindLong(59, _tmp);
        stmt.bindString(60, value.getCustomerPayStepMemo());
        stmt.bindLong(61, value.getDriverOrderFlag());
        stmt.bindLong(62, value.getDriverOrderFee());
        stmt.bindLong(63, value.getOrderClickLockSec());
        stmt.bindLong(64, value.getOrderSoundTypeCd());
        stmt.bindLong(65, value.getVibratorSec());
        stmt.bindString(66, value.getTtsMessage());
        final int _tmp_1;
        _tmp_1 = value.isJasaOrder() ? 1 : 0;
        stmt.bindLong(67, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReOrder() ? 1 : 0;
        stmt.bindLong(68, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBlinkEffect() ? 1 : 0;
        stmt.bindLong(69, _tmp_3);
        // passMin and date2to6 occupy placeholders 70 and 71, ahead of the two float distances.
        stmt.bindLong(70, value.getPassMin());
        stmt.bindLong(71, value.getDate2to6());
        stmt.bindDouble(72, value.getDptDistance());
        stmt.bindDouble(73, value.getArvDistance());
        // Last of the 74 bindings. The ? count in createQuery must equal this index, or SQLite
        // rejects the bind.
        stmt.bindLong(74, value.getBindOrderCount());
      }
    };
    // Update adapter keyed on orderId. EntityDeletionOrUpdateAdapter.handle runs the statement
    // once per entity and returns how many rows changed.
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<OrderModel.Order>(__db) {
      @Override
      public String createQuery() {
        // Every column, orderId included, is SET from the entity, and the row is chosen by the
        // 75th placeholder. OR ABORT makes a constraint violation abort the statement and raise an
        // exception, which in update() skips setTransactionSuccessful and rolls back. If no row
        // has the orderId, nothing is changed and nothing is inserted.
        return "UPDATE OR ABORT `tbOrder` SET `orderId` = ?,`orderBizData` = ?,`orderFlag` = ?,`orderNum` = ?,`orderTypeCd` = ?,`originalOrderId` = ?,`bindOrderId` = ?,`obtainCompanyId` = ?,`callFlag` = ?,`callDatetimeTicks` = ?,`callerLine` = ?,`callerId` = ?,`companyId` = ?,`companyName` = ?,`companyLevel0Id` = ?,`companyLevel1Id` = ?,`companyLevel2Id` = ?,`companyLevel3Id` = ?,`companyLevel4Id` = ?,`companyParentId` = ?,`stateCd` = ?,`stateFlag` = ?,`dateTicks2` = ?,`dateTicks4` = ?,`dateTicks5` = ?,`dateTicks6` = ?,`extraFlag` = ?,`dptLocateX` = ?,`dptLocateY` = ?,`dptLocateName` = ?,`dptLocateAddress` = ?,`dptLocateAlternativeAddress` = ?,`dptLocateMemo` = ?,`dptPersonTelNum` = ?,`arvLocateX` = ?,`arvLocateY` = ?,`arvLocateName` = ?,`arvLocateAddress` = ?,`arvLocateAlternativeAddress` = ?,`arvLocateMemo` = ?,`arvPersonTelNum` = ?,`locateDistance` = ?,`shopId` = ?,`shopName` = ?,`shopCost` = ?,`shopCostCompanyTakeAmount` = ?,`driverShopCostDiscountAmount` = ?,`shopCostCompanySupportAmount` = ?,`shopCostTaxAmount` = ?,`shopCostPayTypeCd` = ?,`shopRequestTime` = ?,`shopRequestMemo` = ?,`customerCost` = ?,`customerPayTypeCd` = ?,`shopCostFastAmount` = ?,`shopCostFastTime` = ?,`assignStep` = ?,`assignStepData` = ?,`isAssignOrder` = ?,`customerPayStepMemo` = ?,`driverOrderFlag` = ?,`driverOrderFee` = ?,`orderClickLockSec` = ?,`orderSoundTypeCd` = ?,`vibratorSec` = ?,`ttsMessage` = ?,`isJasaOrder` = ?,`isReOrder` = ?,`isBlinkEffect` = ?,`passMin` = ?,`date2to6` = ?,`dptDistance` = ?,`arvDistance` = ?,`bindOrderCount` = ? WHERE `orderId` = ?";
      }

      // Binds the same 74 values in the same order as the insert adapters, then binds orderId once
      // more for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderModel.Order value) {
        // orderId goes into placeholder 1 as the SET value and again into 75 as the WHERE key.
        // Because both come from the same getter, the key column is rewritten with the value it
        // already has.
        stmt.bindLong(1, value.getOrderId());
        stmt.bindLong(2, value.getOrderBizData());
        stmt.bindLong(3, value.getOrderFlag());
        stmt.bindString(4, value.getOrderNum());
        stmt.bindLong(5, value.getOrderTypeCd());
        stmt.bindLong(6, value.getOriginalOrderId());
        stmt.bindLong(7, value.getBindOrderId());
        stmt.bindLong(8, value.getObtainCompanyId());
        stmt.bindLong(9, value.getCallFlag());
        stmt.bindLong(10, value.getCallDatetimeTicks());
        stmt.bindString(11, value.getCallerLine());
        stmt.bindString(12, value.getCallerId());
        stmt.bindLong(13, value.getCompanyId());
        stmt.bindString(14, value.getCompanyName());
        stmt.bindLong(15, value.getCompanyLevel0Id());
        stmt.bindLong(16, value.getCompanyLevel1Id());
        stmt.bindLong(17, value.getCompanyLevel2Id());
        stmt.bindLong(18, value.getCompanyLevel3Id());
        stmt.bindLong(19, value.getCompanyLevel4Id());
        stmt.bindLong(20, value.getCompanyParentId());
        // stateCd is overwritten like any other column. Calling update with an entity read earlier
        // can therefore undo a state change made by updateState in the meantime.
        stmt.bindLong(21, value.getStateCd());
        stmt.bindLong(22, value.getStateFlag());
        stmt.bindLong(23, value.getDateTicks2());
        stmt.bindLong(24, value.getDateTicks4());
        stmt.bindLong(25, value.getDateTicks5());
        stmt.bindLong(26, value.getDateTicks6());
        stmt.bindLong(27, value.getExtraFlag());
        stmt.bindDouble(28, value.getDptLocateX());
        stmt.bindDouble(29, value.getDptLocateY());
        stmt.bindString(30, value.getDptLocateName());
        stmt.bindString(31, value.getDptLocateAddress());
        stmt.bindString(32, value.getDptLocateAlternativeAddress());
        stmt.bindString(33, value.getDptLocateMemo());
        stmt.bindString(34, value.getDptPersonTelNum());
        stmt.bindDouble(35, value.getArvLocateX());
        stmt.bindDouble(36, value.getArvLocateY());
        stmt.bindString(37, value.getArvLocateName());
        stmt.bindString(38, value.getArvLocateAddress());
        stmt.bindString(39, value.getArvLocateAlternativeAddress());
        stmt.bindString(40, value.getArvLocateMemo());
        stmt.bindString(41, value.getArvPersonTelNum());
        // locateDistance and the other integer columns are rewritten from the entity even when
        // unchanged. The update replaces the whole row's values, not just the fields that differ.
        stmt.bindLong(42, value.getLocateDistance());
        stmt.bindLong(43, value.getShopId());
        stmt.bindString(44, value.getShopName());
        stmt.bindLong(45, value.getShopCost());
        stmt.bindLong(46, value.getShopCostCompanyTakeAmount());
        stmt.bindLong(47, value.getDriverShopCostDiscountAmount());
        stmt.bindLong(48, value.getShopCostCompanySupportAmount());
        stmt.bindLong(49, value.getShopCostTaxAmount());
        stmt.bindLong(50, value.getShopCostPayTypeCd());
        stmt.bindLong(51, value.getShopRequestTime());
        stmt.bindString(52, value.getShopRequestMemo());
        stmt.bindLong(53, value.getCustomerCost());
        stmt.bindLong(54, value.getCustomerPayTypeCd());
        stmt.bindLong(55, value.getShopCostFastAmount());
        stmt.bindLong(56, value.getShopCostFastTime());
        stmt.bindLong(57, value.getAssignStep());
        stmt.bindLong(58, value.getAssignStepData());
        // isAssignOrder is encoded as 1 or 0, the same encoding the insert adapters use, so reads
        // see the same boolean.
        final int _tmp;
        _tmp = value.isAssignOrder() ? 1 : 0;
        stmt.bindLong(59, _tmp);
        stmt.bindString(60, value.getCustomerPayStepMemo());
        stmt.bindLong(61, value.getDriverOrderFlag());
        stmt.bindLong(62, value.getDriverOrderFee());
        stmt.bindLong(63, value.getOrderClickLockSec());
        stmt.bindLong(64, value.getOrderSoundTypeCd());
        stmt.bindLong(65, value.getVibratorSec());
        stmt.bindString(66, value.getTtsMessage());
        final int _tmp_1;
        _tmp_1 = value.isJasaOrder() ? 1 : 0;
        stmt.bindLong(67, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReOrder() ? 1 : 0;
        stmt.bindLong(68, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isBlinkEffect() ? 1 : 0;
        stmt.bindLong(69, _tmp_3);
        stmt.bindLong(70, value.getPassMin());
        stmt.bindLong(71, value.getDate2to6());
        stmt.bindDouble(72, value.getDptDistance());
        stmt.bindDouble(73, value.getArvDistance());
        stmt.bindLong(74, value.getBindOrderCount());
        // Placeholder 75 is the WHERE orderId key. It is the only bind not present in the insert
        // adapters.
        stmt.bindLong(75, value.getOrderId());
      }
    };
    // Statement behind deleteOrder. It takes one placeholder, the orderId to remove.
    this.__preparedStmtOfDeleteOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tbOrder WHERE orderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes stateCd only. Placeholder 1 is the new state and placeholder 2 is the orderId.
        // This differs from the argument order of updateState, which takes orderId first.
        final String _query = "\n            UPDATE tbOrder \n                SET stateCd = ?\n                WHERE orderId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState4 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets stateCd and dateTicks4 in one UPDATE, so both change together or not at all. The
        // placeholder order is state, ticks, then orderId.
        final String _query = "\n            UPDATE tbOrder \n                SET stateCd = ?\n                    ,dateTicks4 = ?\n                WHERE orderId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState5 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the dateTicks4 variant, but it writes dateTicks5.
        final String _query = "\n            UPDATE tbOrder \n                SET stateCd = ?\n                    ,dateTicks5 = ?\n                WHERE orderId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateState6 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape again, but it writes dateTicks6. dateTicks2 is never written by any of the
        // updateState statements. Only the insert and update adapters change it.
        final String _query = "\n            UPDATE tbOrder \n                SET stateCd = ?\n                    ,dateTicks6 = ?\n                WHERE orderId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDistance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites both float distances for one order. Placeholders 1 and 2 are departure and
        // arrival, and placeholder 3 is orderId.
        final String _query = "\n            UPDATE tbOrder \n                SET dptDistance = ?\n                    , arvDistance = ? \n                WHERE orderId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDistanceWithBindOrderCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds bindOrderCount as placeholder 3, which moves orderId to placeholder 4.
        final String _query = "\n            UPDATE tbOrder \n                SET dptDistance = ?\n                    , arvDistance = ? \n                    , bindOrderCount = ?\n                WHERE orderId = ?\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePassTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // passMin = (now − dateTicks2) / 60 with SQLite integer division, for rows whose stateCd
        // is 2, 3, 4 or 5. Example: now 5000 and dateTicks2 4700 give 300 / 60 = 5, and dateTicks2
        // 4750 gives 250 / 60 = 4. If dateTicks2 is 5030, the result is −30 / 60, which truncates
        // to 0.
        final String _query = "\n            UPDATE tbOrder \n                SET passMin = ((? - dateTicks2) / 60)\n                WHERE stateCd in (2,3,4,5)\n        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of tbOrder in one statement. There is no WHERE clause.
        final String _query = "DELETE FROM tbOrder";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDriverFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // ORs the bound mask into the existing driverOrderFlag, so bits can only be added.
        // Example: a stored value of 1 with mask 2 becomes 3. Applying mask 2 again leaves 3
        // unchanged, so repeated calls are harmless. The run list checks bit 2 when stateCd is 3.
        final String _query = "\n            UPDATE tbOrder \n                SET driverOrderFlag =  driverOrderFlag | ?\n                WHERE orderId = ?\n        ";
        return _query;
      }
    };
  }

  // Inserts or replaces a single order and resumes the continuation with the rowid that SQLite
  // reports for the written row. The Object return value follows the Kotlin suspend calling
  // convention.
  @Override
  public Object insertReplace(final OrderModel.Order order, final Continuation<? super Long> continuation) {
    // With inTransaction set to true, CoroutinesRoom.execute runs the callable on Room's
    // transaction dispatcher. If the calling thread is already inside a transaction on this
    // database, it runs the callable directly instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction keeps the insert atomic. The same begin, success and end
        // pattern appears in every write below.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the order through the REPLACE adapter's bind and executes the
          // insert on the shared compiled statement.
          long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
          // Marking success before endTransaction is what commits the write. If insertAndReturnId
          // throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed and the
          // database is not left with an open transaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Replace-inserts every order in the list inside one transaction. Either all rows are written
  // or, on an exception, none are. An empty list commits an empty transaction.
  @Override
  public Object insertAllReplace(final List<OrderModel.Order> orderList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list and rebinds the same compiled statement for each
          // element, in list order. If the list holds two orders with the same key, the later one
          // wins.
          __insertionAdapterOfOrder.insert(orderList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites one order by orderId and resumes with the number of rows changed: 1 when the row
  // exists and 0 when no row has that orderId.
  @Override
  public Object update(final OrderModel.Order order, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and receives the count from the single handle call. A missing row
        // therefore yields 0, not an error.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfOrder.handle(order);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts a list with the IGNORE adapter inside one transaction. Orders already stored are
  // skipped and keep their local values. For example, with a list holding a new order A and an
  // existing order B, only A is written, and B keeps its current stateCd and flags.
  @Override
  public Object insertAll(final List<OrderModel.Order> orderList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insertAllReplace, a conflict here neither throws nor deletes anything. Only
          // genuinely new rows are added.
          __insertionAdapterOfOrder_1.insert(orderList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row with the given orderId. If no row has that id, the statement changes nothing
  // and the call still completes normally.
  @Override
  public Object deleteOrder(final long orderId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if it is currently in use,
        // so repeated calls skip recompiling the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrder.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction starts. Binding touches only the statement
        // object, not the database.
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction, inside finally, so it goes back for
          // reuse even when the delete throws.
          __preparedStmtOfDeleteOrder.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets stateCd for one order without touching its dateTicks columns. A missing orderId changes
  // nothing.
  @Override
  public Object updateState(final long orderId, final int stateCd, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
        int _argIndex = 1;
        // The SQL expects stateCd first and orderId second, the reverse of the method's parameter
        // order. The explicit indexes keep the binding correct.
        _stmt.bindLong(_argIndex, stateCd);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateState.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets stateCd and dateTicks4 together for one order. For example, orderId 7, stateCd 4 and
  // timeTicks 1000 leave row 7 with stateCd 4 and dateTicks4 1000, and its other tick columns
  // unchanged.
  @Override
  public Object updateState4(final long orderId, final int stateCd, final int timeTicks, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState4.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, stateCd);
        _argIndex = 2;
        // timeTicks is an int widened to long for bindLong. Placeholder 2 is dateTicks4.
        _stmt.bindLong(_argIndex, timeTicks);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateState4.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets stateCd and dateTicks5 together for one order, in one statement inside one transaction.
  @Override
  public Object updateState5(final long orderId, final int stateCd, final int timeTicks, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState5.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, stateCd);
        _argIndex = 2;
        // Placeholder 2 here is dateTicks5. The shape matches updateState4, but the statement
        // targets a different column.
        _stmt.bindLong(_argIndex, timeTicks);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateState5.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets stateCd and dateTicks6 together for one order.
  @Override
  public Object updateState6(final long orderId, final int stateCd, final int timeTicks, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState6.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, stateCd);
        _argIndex = 2;
        // Placeholder 2 writes dateTicks6, the column that getOrderDoneList readers see alongside
        // stateCd 6.
        _stmt.bindLong(_argIndex, timeTicks);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateState6.release(_stmt);
        }
      }
    }, continuation);
  }

  // Overwrites both float distances of one order. The floats are bound as doubles and later read
  // back with getFloat.
  @Override
  public Object updateDistance(final long orderId, final float dptDistance, final float arvDistance, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDistance.acquire();
        int _argIndex = 1;
        // Departure distance goes to placeholder 1 and arrival distance to placeholder 2, matching
        // the SET order in the SQL.
        _stmt.bindDouble(_argIndex, dptDistance);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, arvDistance);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDistance.release(_stmt);
        }
      }
    }, continuation);
  }

  // Overwrites both distances and bindOrderCount of one order in a single statement.
  @Override
  public Object updateDistanceWithBindOrderCount(final long orderId, final float dptDistance, final float arvDistance, final int bindOrderCount, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDistanceWithBindOrderCount.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, dptDistance);
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, arvDistance);
        _argIndex = 3;
        // bindOrderCount takes placeholder 3, and orderId follows in placeholder 4.
        _stmt.bindLong(_argIndex, bindOrderCount);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDistanceWithBindOrderCount.release(_stmt);
        }
      }
    }, continuation);
  }

  // Recomputes passMin for every row whose stateCd is 2, 3, 4 or 5 from one curSec value. Rows in
  // any other state keep their old passMin. Because the UPDATE changes tbOrder, every active Flow
  // reruns after each call.
  @Override
  public Object updatePassTime(final int curSec, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassTime.acquire();
        int _argIndex = 1;
        // curSec is the only bound value. Every matching row reads its own dateTicks2 within the
        // same statement.
        _stmt.bindLong(_argIndex, curSec);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePassTime.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties tbOrder inside a transaction. The Flows then emit empty lists, and getOrder emits
  // null.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement has no placeholders, so it is executed right after acquire, with nothing
        // to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Adds the bits of flag to one order's driverOrderFlag. Existing bits stay set, and a missing
  // orderId changes nothing.
  @Override
  public Object updateDriverFlag(final long orderId, final int flag, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDriverFlag.acquire();
        int _argIndex = 1;
        // flag fills the OR operand in placeholder 1, and orderId fills placeholder 2.
        _stmt.bindLong(_argIndex, flag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDriverFlag.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes rows with stateCd 2 whose orderId is not in orderIds, keeping only the listed ones in
  // that state. Example: with ids 10 and 11, and rows 10 and 12 at stateCd 2 and row 13 at stateCd
  // 3, only row 12 is deleted. An empty list yields NOT IN (), which SQLite treats as true for
  // every row, so every stateCd 2 row is removed.
  @Override
  public Object deleteAcceptOrder(final List<Long> orderIds, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is assembled per call because the number of placeholders equals the list size.
        // It therefore cannot be one of the shared statements built in the constructor.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM tbOrder WHERE orderId NOT IN (");
        final int _inputSize = orderIds.size();
        // appendPlaceholders writes one comma-separated ? per element. For three ids the final
        // text is DELETE FROM tbOrder WHERE orderId NOT IN (?,?,?) AND stateCd = 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND stateCd = 2");
        final String _sql = _stringBuilder.toString();
        // compileStatement compiles this one-off SQL directly on the database, without the acquire
        // and release reuse the fixed statements get.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          // A null element is bound as SQL NULL. With a NULL in the list, NOT IN is false for a
          // listed id and NULL for every other row, never true, so nothing is deleted.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          // The index advances once per element, so the bound values line up with the placeholders
          // in list order, starting at 1.
          _argIndex ++;
        }
        // Only the execution is inside the transaction. Building and binding the SQL happen before
        // it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Emits every row of tbOrder as a list, in the order SQLite returns them. There is no ORDER BY,
  // so that order is not fixed by the query.
  @Override
  public Flow<List<OrderModel.Order>> getOrders() {
    final String _sql = "SELECT * FROM tbOrder";
    // The query with zero arguments is taken from RoomSQLiteQuery's pool. It lives as long as the
    // Flow's callable and is returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow reruns call() whenever the invalidation tracker reports a change to tbOrder.
    // Consecutive emissions can therefore carry identical lists when an unrelated row or column
    // changed. The false flag runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<List<OrderModel.Order>>() {
      @Override
      public List<OrderModel.Order> call() throws Exception {
        // Each rerun opens a new cursor from the same bound statement. The false flag asks DBUtil
        // not to copy the cursor, and null means there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
          // schema that lacks any mapped column fails here before any row is read.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderBizData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBizData");
          final int _cursorIndexOfOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFlag");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
          final int _cursorIndexOfOriginalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalOrderId");
          final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
          final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
          final int _cursorIndexOfCallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "callFlag");
          final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "callDatetimeTicks");
          final int _cursorIndexOfCallerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLine");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCd");
          final int _cursorIndexOfStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stateFlag");
          final int _cursorIndexOfDateTicks2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks2");
          final int _cursorIndexOfDateTicks4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks4");
          final int _cursorIndexOfDateTicks5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks5");
          final int _cursorIndexOfDateTicks6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks6");
          final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
          final int _cursorIndexOfDptLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateX");
          final int _cursorIndexOfDptLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateY");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateName");
          final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAddress");
          final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAlternativeAddress");
          final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateMemo");
          final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dptPersonTelNum");
          final int _cursorIndexOfArvLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateX");
          final int _cursorIndexOfArvLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateY");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateName");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAddress");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAlternativeAddress");
          final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateMemo");
          final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arvPersonTelNum");
          final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locateDistance");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
          final int _cursorIndexOfShopCostCompanyTakeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
          final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverShopCostDiscountAmount");
          final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanySupportAmount");
          final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostTaxAmount");
          final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostPayTypeCd");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
          final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
          final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayTypeCd");
          final int _cursorIndexOfShopCostFastAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastAmount");
          final int _cursorIndexOfShopCostFastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastTime");
          final int _cursorIndexOfAssignStep = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStep");
          final int _cursorIndexOfAssignStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStepData");
          final int _cursorIndexOfIsAssignOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignOrder");
          final int _cursorIndexOfCustomerPayStepMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayStepMemo");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
          final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFee");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfOrderSoundTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSoundTypeCd");
          final int _cursorIndexOfVibratorSec = CursorUtil.getColumnIndexOrThrow(_cursor, "vibratorSec");
          final int _cursorIndexOfTtsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMessage");
          final int _cursorIndexOfIsJasaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isJasaOrder");
          final int _cursorIndexOfIsReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOrder");
          final int _cursorIndexOfIsBlinkEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlinkEffect");
          final int _cursorIndexOfPassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "passMin");
          final int _cursorIndexOfDate2to6 = CursorUtil.getColumnIndexOrThrow(_cursor, "date2to6");
          final int _cursorIndexOfDptDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "dptDistance");
          final int _cursorIndexOfArvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "arvDistance");
          final int _cursorIndexOfBindOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderCount");
          // The list is pre-sized to the cursor's row count. An empty table yields an empty list,
          // not null.
          final List<OrderModel.Order> _result = new ArrayList<OrderModel.Order>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once.
          while(_cursor.moveToNext()) {
            final OrderModel.Order _item;
            // A fresh Order is built per row with the no-argument constructor and filled field by
            // field through setters.
            _item = new OrderModel.Order();
            final long _tmpOrderId;
            // orderId, originalOrderId and bindOrderId are the only columns read with getLong.
            // Every other integer column is read with getInt.
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final int _tmpOrderBizData;
            _tmpOrderBizData = _cursor.getInt(_cursorIndexOfOrderBizData);
            _item.setOrderBizData(_tmpOrderBizData);
            final int _tmpOrderFlag;
            _tmpOrderFlag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _item.setOrderFlag(_tmpOrderFlag);
            final String _tmpOrderNum;
            // Text columns are checked with isNull first so a SQL NULL becomes a Java null, not
            // whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpOrderTypeCd;
            _tmpOrderTypeCd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item.setOrderTypeCd(_tmpOrderTypeCd);
            final long _tmpOriginalOrderId;
            _tmpOriginalOrderId = _cursor.getLong(_cursorIndexOfOriginalOrderId);
            _item.setOriginalOrderId(_tmpOriginalOrderId);
            final long _tmpBindOrderId;
            _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
            _item.setBindOrderId(_tmpBindOrderId);
            final int _tmpObtainCompanyId;
            _tmpObtainCompanyId = _cursor.getInt(_cursorIndexOfObtainCompanyId);
            _item.setObtainCompanyId(_tmpObtainCompanyId);
            final int _tmpCallFlag;
            _tmpCallFlag = _cursor.getInt(_cursorIndexOfCallFlag);
            _item.setCallFlag(_tmpCallFlag);
            final int _tmpCallDatetimeTicks;
            // callDatetimeTicks is read through getInt even though it is written with bindLong.
            _tmpCallDatetimeTicks = _cursor.getInt(_cursorIndexOfCallDatetimeTicks);
            _item.setCallDatetimeTicks(_tmpCallDatetimeTicks);
            final String _tmpCallerLine;
            if (_cursor.isNull(_cursorIndexOfCallerLine)) {
              _tmpCallerLine = null;
            } else {
              _tmpCallerLine = _cursor.getString(_cursorIndexOfCallerLine);
            }
            _item.setCallerLine(_tmpCallerLine);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpStateCd;
            // stateCd is mapped like any other column. Here it is unfiltered, so the list mixes
            // every state.
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            _item.setStateCd(_tmpStateCd);
            final int _tmpStateFlag;
            _tmpStateFlag = _cursor.getInt(_cursorIndexOfStateFlag);
            _item.setStateFlag(_tmpStateFlag);
            final int _tmpDateTicks2;
            // dateTicks2 is the base value that updatePassTime subtracts from the current time to
            // produce passMin.
            _tmpDateTicks2 = _cursor.getInt(_cursorIndexOfDateTicks2);
            _item.setDateTicks2(_tmpDateTicks2);
            final int _tmpDateTicks4;
            _tmpDateTicks4 = _cursor.getInt(_cursorIndexOfDateTicks4);
            _item.setDateTicks4(_tmpDateTicks4);
            final int _tmpDateTicks5;
            _tmpDateTicks5 = _cursor.getInt(_cursorIndexOfDateTicks5);
            _item.setDateTicks5(_tmpDateTicks5);
            final int _tmpDateTicks6;
            _tmpDateTicks6 = _cursor.getInt(_cursorIndexOfDateTicks6);
            _item.setDateTicks6(_tmpDateTicks6);
            final int _tmpExtraFlag;
            _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
            _item.setExtraFlag(_tmpExtraFlag);
            final double _tmpDptLocateX;
            // Coordinates come back through getDouble, keeping the full value that bindDouble
            // stored.
            _tmpDptLocateX = _cursor.getDouble(_cursorIndexOfDptLocateX);
            _item.setDptLocateX(_tmpDptLocateX);
            final double _tmpDptLocateY;
            _tmpDptLocateY = _cursor.getDouble(_cursorIndexOfDptLocateY);
            _item.setDptLocateY(_tmpDptLocateY);
            final String _tmpDptLocateName;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _tmpDptLocateName = null;
            } else {
              _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _item.setDptLocateName(_tmpDptLocateName);
            final String _tmpDptLocateAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
              _tmpDptLocateAddress = null;
            } else {
              _tmpDptLocateAddress = _cursor.getString(_cursorIndexOfDptLocateAddress);
            }
            _item.setDptLocateAddress(_tmpDptLocateAddress);
            final String _tmpDptLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
              _tmpDptLocateAlternativeAddress = null;
            } else {
              _tmpDptLocateAlternativeAddress = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
            }
            _item.setDptLocateAlternativeAddress(_tmpDptLocateAlternativeAddress);
            final String _tmpDptLocateMemo;
            if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
              _tmpDptLocateMemo = null;
            } else {
              _tmpDptLocateMemo = _cursor.getString(_cursorIndexOfDptLocateMemo);
            }
            _item.setDptLocateMemo(_tmpDptLocateMemo);
            final String _tmpDptPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
              _tmpDptPersonTelNum = null;
            } else {
              _tmpDptPersonTelNum = _cursor.getString(_cursorIndexOfDptPersonTelNum);
            }
            _item.setDptPersonTelNum(_tmpDptPersonTelNum);
            final double _tmpArvLocateX;
            _tmpArvLocateX = _cursor.getDouble(_cursorIndexOfArvLocateX);
            _item.setArvLocateX(_tmpArvLocateX);
            final double _tmpArvLocateY;
            _tmpArvLocateY = _cursor.getDouble(_cursorIndexOfArvLocateY);
            _item.setArvLocateY(_tmpArvLocateY);
            final String _tmpArvLocateName;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _tmpArvLocateName = null;
            } else {
              _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            _item.setArvLocateName(_tmpArvLocateName);
            final String _tmpArvLocateAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _tmpArvLocateAddress = null;
            } else {
              _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            _item.setArvLocateAddress(_tmpArvLocateAddress);
            final String _tmpArvLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _tmpArvLocateAlternativeAddress = null;
            } else {
              _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _item.setArvLocateAlternativeAddress(_tmpArvLocateAlternativeAddress);
            final String _tmpArvLocateMemo;
            if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
              _tmpArvLocateMemo = null;
            } else {
              _tmpArvLocateMemo = _cursor.getString(_cursorIndexOfArvLocateMemo);
            }
            _item.setArvLocateMemo(_tmpArvLocateMemo);
            final String _tmpArvPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
              _tmpArvPersonTelNum = null;
            } else {
              _tmpArvPersonTelNum = _cursor.getString(_cursorIndexOfArvPersonTelNum);
            }
            _item.setArvPersonTelNum(_tmpArvPersonTelNum);
            final int _tmpLocateDistance;
            _tmpLocateDistance = _cursor.getInt(_cursorIndexOfLocateDistance);
            _item.setLocateDistance(_tmpLocateDistance);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _item.setShopName(_tmpShopName);
            final int _tmpShopCost;
            _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
            _item.setShopCost(_tmpShopCost);
            final int _tmpShopCostCompanyTakeAmount;
            _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
            _item.setShopCostCompanyTakeAmount(_tmpShopCostCompanyTakeAmount);
            final int _tmpDriverShopCostDiscountAmount;
            _tmpDriverShopCostDiscountAmount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
            _item.setDriverShopCostDiscountAmount(_tmpDriverShopCostDiscountAmount);
            final int _tmpShopCostCompanySupportAmount;
            _tmpShopCostCompanySupportAmount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
            _item.setShopCostCompanySupportAmount(_tmpShopCostCompanySupportAmount);
            final int _tmpShopCostTaxAmount;
            _tmpShopCostTaxAmount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
            _item.setShopCostTaxAmount(_tmpShopCostTaxAmount);
            final int _tmpShopCostPayTypeCd;
            _tmpShopCostPayTypeCd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
            _item.setShopCostPayTypeCd(_tmpShopCostPayTypeCd);
            final int _tmpShopRequestTime;
            // shopRequestTime is the value multiplied by 60 and added to dateTicks2 to order
            // getOrderAcceptListUrgency.
            _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _item.setShopRequestTime(_tmpShopRequestTime);
            final String _tmpShopRequestMemo;
            if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
              _tmpShopRequestMemo = null;
            } else {
              _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
            }
            _item.setShopRequestMemo(_tmpShopRequestMemo);
            final int _tmpCustomerCost;
            _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
            _item.setCustomerCost(_tmpCustomerCost);
            final int _tmpCustomerPayTypeCd;
            _tmpCustomerPayTypeCd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _item.setCustomerPayTypeCd(_tmpCustomerPayTypeCd);
            final int _tmpShopCostFastAmount;
            _tmpShopCostFastAmount = _cursor.getInt(_cursorIndexOfShopCostFastAmount);
            _item.setShopCostFastAmount(_tmpShopCostFastAmount);
            final int _tmpShopCostFastTime;
            _tmpShopCostFastTime = _cursor.getInt(_cursorIndexOfShopCostFastTime);
            _item.setShopCostFastTime(_tmpShopCostFastTime);
            final int _tmpAssignStep;
            _tmpAssignStep = _cursor.getInt(_cursorIndexOfAssignStep);
            _item.setAssignStep(_tmpAssignStep);
            final int _tmpAssignStepData;
            _tmpAssignStepData = _cursor.getInt(_cursorIndexOfAssignStepData);
            _item.setAssignStepData(_tmpAssignStepData);
            final boolean _tmpIsAssignOrder;
            final int _tmp;
            // Any non-zero stored integer maps to true, not just 1. For example, a stored 2 would
            // also read back as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsAssignOrder);
            _tmpIsAssignOrder = _tmp != 0;
            _item.setAssignOrder(_tmpIsAssignOrder);
            final String _tmpCustomerPayStepMemo;
            if (_cursor.isNull(_cursorIndexOfCustomerPayStepMemo)) {
              _tmpCustomerPayStepMemo = null;
            } else {
              _tmpCustomerPayStepMemo = _cursor.getString(_cursorIndexOfCustomerPayStepMemo);
            }
            _item.setCustomerPayStepMemo(_tmpCustomerPayStepMemo);
            final int _tmpDriverOrderFlag;
            // driverOrderFlag carries the bits that updateDriverFlag ORs in. Bit 2 decides whether
            // a stateCd 3 row appears in getOrderRunList.
            _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _item.setDriverOrderFlag(_tmpDriverOrderFlag);
            final int _tmpDriverOrderFee;
            _tmpDriverOrderFee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
            _item.setDriverOrderFee(_tmpDriverOrderFee);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            _item.setOrderClickLockSec(_tmpOrderClickLockSec);
            final int _tmpOrderSoundTypeCd;
            _tmpOrderSoundTypeCd = _cursor.getInt(_cursorIndexOfOrderSoundTypeCd);
            _item.setOrderSoundTypeCd(_tmpOrderSoundTypeCd);
            final int _tmpVibratorSec;
            _tmpVibratorSec = _cursor.getInt(_cursorIndexOfVibratorSec);
            _item.setVibratorSec(_tmpVibratorSec);
            final String _tmpTtsMessage;
            if (_cursor.isNull(_cursorIndexOfTtsMessage)) {
              _tmpTtsMessage = null;
            } else {
              _tmpTtsMessage = _cursor.getString(_cursorIndexOfTtsMessage);
            }
            _item.setTtsMessage(_tmpTtsMessage);
            final boolean _tmpIsJasaOrder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJasaOrder);
            _tmpIsJasaOrder = _tmp_1 != 0;
            _item.setJasaOrder(_tmpIsJasaOrder);
            final boolean _tmpIsReOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReOrder);
            _tmpIsReOrder = _tmp_2 != 0;
            _item.setReOrder(_tmpIsReOrder);
            final boolean _tmpIsBlinkEffect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlinkEffect);
            _tmpIsBlinkEffect = _tmp_3 != 0;
            _item.setBlinkEffect(_tmpIsBlinkEffect);
            final int _tmpPassMin;
            // passMin reflects the last updatePassTime call, or the inserted value if no
            // recalculation has run since the row was written.
            _tmpPassMin = _cursor.getInt(_cursorIndexOfPassMin);
            _item.setPassMin(_tmpPassMin);
            final int _tmpDate2to6;
            _tmpDate2to6 = _cursor.getInt(_cursorIndexOfDate2to6);
            _item.setDate2to6(_tmpDate2to6);
            final float _tmpDptDistance;
            // The distances are narrowed to float here, matching the float parameters of
            // updateDistance.
            _tmpDptDistance = _cursor.getFloat(_cursorIndexOfDptDistance);
            _item.setDptDistance(_tmpDptDistance);
            final float _tmpArvDistance;
            _tmpArvDistance = _cursor.getFloat(_cursorIndexOfArvDistance);
            _item.setArvDistance(_tmpArvDistance);
            final int _tmpBindOrderCount;
            _tmpBindOrderCount = _cursor.getInt(_cursorIndexOfBindOrderCount);
            _item.setBindOrderCount(_tmpBindOrderCount);
            // Each row's Order is appended in cursor order. The finished list is what the Flow
            // emits for this run.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally on every run, even if a column read throws. The query
          // object itself stays open for the next rerun.
          _cursor.close();
        }
      }

      // finalize runs when the callable is garbage-collected, which happens after the Flow stops
      // being collected and is dropped. Only then does the pooled query go back for reuse.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the rows whose stateCd is exactly 2. The list has no ORDER BY. getOrderAcceptListUrgency
  // gives a sorted, limited view of the same rows.
  @Override
  public Flow<List<OrderModel.Order>> getOrderAcceptList() {
    // A literal state value in the SQL means no argument is bound, so the query is acquired with
    // an argument count of 0.
    final String _sql = "\n        SELECT * \n            FROM tbOrder\n            WHERE stateCd = 2\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the whole tbOrder table. A change to a row in any state reruns this query,
    // even though only stateCd 2 rows come back.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<List<OrderModel.Order>>() {
      @Override
      public List<OrderModel.Order> call() throws Exception {
        // Re-queries on every invalidation and maps the current stateCd 2 rows from a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These index lookups mirror getOrders. The SELECT * result has the same column set, so
          // the same names resolve here.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderBizData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBizData");
          final int _cursorIndexOfOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFlag");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
          final int _cursorIndexOfOriginalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalOrderId");
          final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
          final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
          final int _cursorIndexOfCallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "callFlag");
          final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "callDatetimeTicks");
          final int _cursorIndexOfCallerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLine");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCd");
          final int _cursorIndexOfStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stateFlag");
          final int _cursorIndexOfDateTicks2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks2");
          final int _cursorIndexOfDateTicks4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks4");
          final int _cursorIndexOfDateTicks5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks5");
          final int _cursorIndexOfDateTicks6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks6");
          final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
          final int _cursorIndexOfDptLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateX");
          final int _cursorIndexOfDptLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateY");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateName");
          final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAddress");
          final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAlternativeAddress");
          final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateMemo");
          final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dptPersonTelNum");
          final int _cursorIndexOfArvLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateX");
          final int _cursorIndexOfArvLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateY");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateName");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAddress");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAlternativeAddress");
          final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateMemo");
          final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arvPersonTelNum");
          final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locateDistance");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
          final int _cursorIndexOfShopCostCompanyTakeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
          final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverShopCostDiscountAmount");
          final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanySupportAmount");
          final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostTaxAmount");
          final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostPayTypeCd");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
          final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
          final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayTypeCd");
          final int _cursorIndexOfShopCostFastAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastAmount");
          final int _cursorIndexOfShopCostFastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastTime");
          final int _cursorIndexOfAssignStep = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStep");
          final int _cursorIndexOfAssignStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStepData");
          final int _cursorIndexOfIsAssignOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignOrder");
          final int _cursorIndexOfCustomerPayStepMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayStepMemo");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
          final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFee");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfOrderSoundTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSoundTypeCd");
          final int _cursorIndexOfVibratorSec = CursorUtil.getColumnIndexOrThrow(_cursor, "vibratorSec");
          final int _cursorIndexOfTtsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMessage");
          final int _cursorIndexOfIsJasaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isJasaOrder");
          final int _cursorIndexOfIsReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOrder");
          final int _cursorIndexOfIsBlinkEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlinkEffect");
          final int _cursorIndexOfPassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "passMin");
          final int _cursorIndexOfDate2to6 = CursorUtil.getColumnIndexOrThrow(_cursor, "date2to6");
          final int _cursorIndexOfDptDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "dptDistance");
          final int _cursorIndexOfArvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "arvDistance");
          final int _cursorIndexOfBindOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderCount");
          // An empty list is emitted when no row has stateCd 2, including right after
          // deleteAcceptOrder removed them all.
          final List<OrderModel.Order> _result = new ArrayList<OrderModel.Order>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderModel.Order _item;
            // One new Order per matching row. No instance is shared between emissions.
            _item = new OrderModel.Order();
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final int _tmpOrderBizData;
            _tmpOrderBizData = _cursor.getInt(_cursorIndexOfOrderBizData);
            _item.setOrderBizData(_tmpOrderBizData);
            final int _tmpOrderFlag;
            _tmpOrderFlag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _item.setOrderFlag(_tmpOrderFlag);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpOrderTypeCd;
            _tmpOrderTypeCd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item.setOrderTypeCd(_tmpOrderTypeCd);
            final long _tmpOriginalOrderId;
            _tmpOriginalOrderId = _cursor.getLong(_cursorIndexOfOriginalOrderId);
            _item.setOriginalOrderId(_tmpOriginalOrderId);
            final long _tmpBindOrderId;
            // bindOrderId is mapped as a plain long, with no lookup of the row it refers to.
            _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
            _item.setBindOrderId(_tmpBindOrderId);
            final int _tmpObtainCompanyId;
            _tmpObtainCompanyId = _cursor.getInt(_cursorIndexOfObtainCompanyId);
            _item.setObtainCompanyId(_tmpObtainCompanyId);
            final int _tmpCallFlag;
            _tmpCallFlag = _cursor.getInt(_cursorIndexOfCallFlag);
            _item.setCallFlag(_tmpCallFlag);
            final int _tmpCallDatetimeTicks;
            _tmpCallDatetimeTicks = _cursor.getInt(_cursorIndexOfCallDatetimeTicks);
            _item.setCallDatetimeTicks(_tmpCallDatetimeTicks);
            final String _tmpCallerLine;
            if (_cursor.isNull(_cursorIndexOfCallerLine)) {
              _tmpCallerLine = null;
            } else {
              _tmpCallerLine = _cursor.getString(_cursorIndexOfCallerLine);
            }
            _item.setCallerLine(_tmpCallerLine);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpStateCd;
            // Every row here has stateCd 2, but the value is still read from the cursor rather
            // than assumed.
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            _item.setStateCd(_tmpStateCd);
            final int _tmpStateFlag;
            _tmpStateFlag = _cursor.getInt(_cursorIndexOfStateFlag);
            _item.setStateFlag(_tmpStateFlag);
            final int _tmpDateTicks2;
            _tmpDateTicks2 = _cursor.getInt(_cursorIndexOfDateTicks2);
            _item.setDateTicks2(_tmpDateTicks2);
            final int _tmpDateTicks4;
            // dateTicks4 through dateTicks6 are filled by updateState4, 5 and 6. For a stateCd 2
            // row they hold whatever the insert wrote.
            _tmpDateTicks4 = _cursor.getInt(_cursorIndexOfDateTicks4);
            _item.setDateTicks4(_tmpDateTicks4);
            final int _tmpDateTicks5;
            _tmpDateTicks5 = _cursor.getInt(_cursorIndexOfDateTicks5);
            _item.setDateTicks5(_tmpDateTicks5);
            final int _tmpDateTicks6;
            _tmpDateTicks6 = _cursor.getInt(_cursorIndexOfDateTicks6);
            _item.setDateTicks6(_tmpDateTicks6);
            final int _tmpExtraFlag;
            _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
            _item.setExtraFlag(_tmpExtraFlag);
            final double _tmpDptLocateX;
            _tmpDptLocateX = _cursor.getDouble(_cursorIndexOfDptLocateX);
            _item.setDptLocateX(_tmpDptLocateX);
            final double _tmpDptLocateY;
            _tmpDptLocateY = _cursor.getDouble(_cursorIndexOfDptLocateY);
            _item.setDptLocateY(_tmpDptLocateY);
            final String _tmpDptLocateName;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _tmpDptLocateName = null;
            } else {
              _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _item.setDptLocateName(_tmpDptLocateName);
            final String _tmpDptLocateAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
              _tmpDptLocateAddress = null;
            } else {
              _tmpDptLocateAddress = _cursor.getString(_cursorIndexOfDptLocateAddress);
            }
            _item.setDptLocateAddress(_tmpDptLocateAddress);
            final String _tmpDptLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
              _tmpDptLocateAlternativeAddress = null;
            } else {
              _tmpDptLocateAlternativeAddress = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
            }
            _item.setDptLocateAlternativeAddress(_tmpDptLocateAlternativeAddress);
            final String _tmpDptLocateMemo;
            if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
              _tmpDptLocateMemo = null;
            } else {
              _tmpDptLocateMemo = _cursor.getString(_cursorIndexOfDptLocateMemo);
            }
            _item.setDptLocateMemo(_tmpDptLocateMemo);
            final String _tmpDptPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
              _tmpDptPersonTelNum = null;
            } else {
              _tmpDptPersonTelNum = _cursor.getString(_cursorIndexOfDptPersonTelNum);
            }
            _item.setDptPersonTelNum(_tmpDptPersonTelNum);
            final double _tmpArvLocateX;
            _tmpArvLocateX = _cursor.getDouble(_cursorIndexOfArvLocateX);
            _item.setArvLocateX(_tmpArvLocateX);
            final double _tmpArvLocateY;
            _tmpArvLocateY = _cursor.getDouble(_cursorIndexOfArvLocateY);
            _item.setArvLocateY(_tmpArvLocateY);
            final String _tmpArvLocateName;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _tmpArvLocateName = null;
            } else {
              _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            _item.setArvLocateName(_tmpArvLocateName);
            final String _tmpArvLocateAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _tmpArvLocateAddress = null;
            } else {
              _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            _item.setArvLocateAddress(_tmpArvLocateAddress);
            final String _tmpArvLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _tmpArvLocateAlternativeAddress = null;
            } else {
              _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _item.setArvLocateAlternativeAddress(_tmpArvLocateAlternativeAddress);
            final String _tmpArvLocateMemo;
            if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
              _tmpArvLocateMemo = null;
            } else {
              _tmpArvLocateMemo = _cursor.getString(_cursorIndexOfArvLocateMemo);
            }
            _item.setArvLocateMemo(_tmpArvLocateMemo);
            final String _tmpArvPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
              _tmpArvPersonTelNum = null;
            } else {
              _tmpArvPersonTelNum = _cursor.getString(_cursorIndexOfArvPersonTelNum);
            }
            _item.setArvPersonTelNum(_tmpArvPersonTelNum);
            final int _tmpLocateDistance;
            _tmpLocateDistance = _cursor.getInt(_cursorIndexOfLocateDistance);
            _item.setLocateDistance(_tmpLocateDistance);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _item.setShopName(_tmpShopName);
            final int _tmpShopCost;
            _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
            _item.setShopCost(_tmpShopCost);
            final int _tmpShopCostCompanyTakeAmount;
            _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
            _item.setShopCostCompanyTakeAmount(_tmpShopCostCompanyTakeAmount);
            final int _tmpDriverShopCostDiscountAmount;
            _tmpDriverShopCostDiscountAmount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
            _item.setDriverShopCostDiscountAmount(_tmpDriverShopCostDiscountAmount);
            final int _tmpShopCostCompanySupportAmount;
            _tmpShopCostCompanySupportAmount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
            _item.setShopCostCompanySupportAmount(_tmpShopCostCompanySupportAmount);
            final int _tmpShopCostTaxAmount;
            _tmpShopCostTaxAmount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
            _item.setShopCostTaxAmount(_tmpShopCostTaxAmount);
            final int _tmpShopCostPayTypeCd;
            _tmpShopCostPayTypeCd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
            _item.setShopCostPayTypeCd(_tmpShopCostPayTypeCd);
            final int _tmpShopRequestTime;
            // shopRequestTime is returned as stored. The scaling by 60 happens only inside the
            // urgency query's ORDER BY.
            _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _item.setShopRequestTime(_tmpShopRequestTime);
            final String _tmpShopRequestMemo;
            if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
              _tmpShopRequestMemo = null;
            } else {
              _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
            }
            _item.setShopRequestMemo(_tmpShopRequestMemo);
            final int _tmpCustomerCost;
            _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
            _item.setCustomerCost(_tmpCustomerCost);
            final int _tmpCustomerPayTypeCd;
            _tmpCustomerPayTypeCd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _item.setCustomerPayTypeCd(_tmpCustomerPayTypeCd);
            final int _tmpShopCostFastAmount;
            _tmpShopCostFastAmount = _cursor.getInt(_cursorIndexOfShopCostFastAmount);
            _item.setShopCostFastAmount(_tmpShopCostFastAmount);
            final int _tmpShopCostFastTime;
            _tmpShopCostFastTime = _cursor.getInt(_cursorIndexOfShopCostFastTime);
            _item.setShopCostFastTime(_tmpShopCostFastTime);
            final int _tmpAssignStep;
            _tmpAssignStep = _cursor.getInt(_cursorIndexOfAssignStep);
            _item.setAssignStep(_tmpAssignStep);
            final int _tmpAssignStepData;
            _tmpAssignStepData = _cursor.getInt(_cursorIndexOfAssignStepData);
            _item.setAssignStepData(_tmpAssignStepData);
            final boolean _tmpIsAssignOrder;
            final int _tmp;
            // isAssignOrder is decoded from the stored 1 or 0 written by the adapters.
            _tmp = _cursor.getInt(_cursorIndexOfIsAssignOrder);
            _tmpIsAssignOrder = _tmp != 0;
            _item.setAssignOrder(_tmpIsAssignOrder);
            final String _tmpCustomerPayStepMemo;
            if (_cursor.isNull(_cursorIndexOfCustomerPayStepMemo)) {
              _tmpCustomerPayStepMemo = null;
            } else {
              _tmpCustomerPayStepMemo = _cursor.getString(_cursorIndexOfCustomerPayStepMemo);
            }
            _item.setCustomerPayStepMemo(_tmpCustomerPayStepMemo);
            final int _tmpDriverOrderFlag;
            _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _item.setDriverOrderFlag(_tmpDriverOrderFlag);
            final int _tmpDriverOrderFee;
            _tmpDriverOrderFee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
            _item.setDriverOrderFee(_tmpDriverOrderFee);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            _item.setOrderClickLockSec(_tmpOrderClickLockSec);
            final int _tmpOrderSoundTypeCd;
            _tmpOrderSoundTypeCd = _cursor.getInt(_cursorIndexOfOrderSoundTypeCd);
            _item.setOrderSoundTypeCd(_tmpOrderSoundTypeCd);
            final int _tmpVibratorSec;
            _tmpVibratorSec = _cursor.getInt(_cursorIndexOfVibratorSec);
            _item.setVibratorSec(_tmpVibratorSec);
            final String _tmpTtsMessage;
            if (_cursor.isNull(_cursorIndexOfTtsMessage)) {
              _tmpTtsMessage = null;
            } else {
              _tmpTtsMessage = _cursor.getString(_cursorIndexOfTtsMessage);
            }
            _item.setTtsMessage(_tmpTtsMessage);
            final boolean _tmpIsJasaOrder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJasaOrder);
            _tmpIsJasaOrder = _tmp_1 != 0;
            _item.setJasaOrder(_tmpIsJasaOrder);
            final boolean _tmpIsReOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReOrder);
            _tmpIsReOrder = _tmp_2 != 0;
            _item.setReOrder(_tmpIsReOrder);
            final boolean _tmpIsBlinkEffect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlinkEffect);
            _tmpIsBlinkEffect = _tmp_3 != 0;
            _item.setBlinkEffect(_tmpIsBlinkEffect);
            final int _tmpPassMin;
            // For stateCd 2 rows, passMin is kept current by updatePassTime, since state 2 is
            // inside its 2–5 range.
            _tmpPassMin = _cursor.getInt(_cursorIndexOfPassMin);
            _item.setPassMin(_tmpPassMin);
            final int _tmpDate2to6;
            _tmpDate2to6 = _cursor.getInt(_cursorIndexOfDate2to6);
            _item.setDate2to6(_tmpDate2to6);
            final float _tmpDptDistance;
            _tmpDptDistance = _cursor.getFloat(_cursorIndexOfDptDistance);
            _item.setDptDistance(_tmpDptDistance);
            final float _tmpArvDistance;
            _tmpArvDistance = _cursor.getFloat(_cursorIndexOfArvDistance);
            _item.setArvDistance(_tmpArvDistance);
            final int _tmpBindOrderCount;
            _tmpBindOrderCount = _cursor.getInt(_cursorIndexOfBindOrderCount);
            _item.setBindOrderCount(_tmpBindOrderCount);
            _result.add(_item);
          }
          // The emitted list contains only accept-state rows, in SQLite's own order.
          return _result;
        } finally {
          // Closing the cursor each run frees its window before the next invalidation triggers a
          // new query.
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is collected, as for the other Flows.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with stateCd 4 or 5, plus rows with stateCd 3 only when bit 2 of driverOrderFlag is
  // set.
  @Override
  public Flow<List<OrderModel.Order>> getOrderRunList() {
    // A row passes when stateCd is 3, 4 or 5 and, if it is 3, driverOrderFlag & 2 is non-zero.
    // Example: stateCd 3 with flag 1 gives 1 & 2 = 0 and the row is excluded. Flag 2 or 3 includes
    // it. stateCd 4 or 5 is included for any flag. The trailing -- text is an SQL line comment
    // ended by the \n that follows it, so a condition appended after it must start on a new line.
    final String _sql = "\n        SELECT * \n            FROM tbOrder\n            WHERE stateCd IN (3,4,5)\n                AND (stateCd != 3 OR 0 < (driverOrderFlag & 2)) --가배차 상태일 땐 강제 가배차 한것만 표시\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any tbOrder change. A call to updateDriverFlag with mask 2 on a stateCd 3 row
    // therefore makes that row appear in the next emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<List<OrderModel.Order>>() {
      @Override
      public List<OrderModel.Order> call() throws Exception {
        // The filter runs in SQLite, so rows excluded by the flag test are never mapped.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderBizData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBizData");
          final int _cursorIndexOfOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFlag");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
          final int _cursorIndexOfOriginalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalOrderId");
          final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
          final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
          final int _cursorIndexOfCallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "callFlag");
          final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "callDatetimeTicks");
          final int _cursorIndexOfCallerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLine");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          // stateCd is resolved by name like the other columns. The filter has already limited it
          // to 3, 4 or 5.
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCd");
          final int _cursorIndexOfStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stateFlag");
          final int _cursorIndexOfDateTicks2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks2");
          final int _cursorIndexOfDateTicks4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks4");
          final int _cursorIndexOfDateTicks5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks5");
          final int _cursorIndexOfDateTicks6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks6");
          final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
          final int _cursorIndexOfDptLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateX");
          final int _cursorIndexOfDptLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateY");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateName");
          final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAddress");
          final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAlternativeAddress");
          final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateMemo");
          final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dptPersonTelNum");
          final int _cursorIndexOfArvLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateX");
          final int _cursorIndexOfArvLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateY");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateName");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAddress");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAlternativeAddress");
          final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateMemo");
          final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arvPersonTelNum");
          final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locateDistance");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
          final int _cursorIndexOfShopCostCompanyTakeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
          final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverShopCostDiscountAmount");
          final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanySupportAmount");
          final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostTaxAmount");
          final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostPayTypeCd");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
          final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
          final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayTypeCd");
          final int _cursorIndexOfShopCostFastAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastAmount");
          final int _cursorIndexOfShopCostFastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastTime");
          final int _cursorIndexOfAssignStep = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStep");
          final int _cursorIndexOfAssignStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStepData");
          final int _cursorIndexOfIsAssignOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignOrder");
          final int _cursorIndexOfCustomerPayStepMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayStepMemo");
          // driverOrderFlag is both a filter input in the SQL and a mapped field. The value read
          // here is the one that passed the bit test.
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
          final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFee");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfOrderSoundTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSoundTypeCd");
          final int _cursorIndexOfVibratorSec = CursorUtil.getColumnIndexOrThrow(_cursor, "vibratorSec");
          final int _cursorIndexOfTtsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMessage");
          final int _cursorIndexOfIsJasaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isJasaOrder");
          final int _cursorIndexOfIsReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOrder");
          final int _cursorIndexOfIsBlinkEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlinkEffect");
          final int _cursorIndexOfPassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "passMin");
          final int _cursorIndexOfDate2to6 = CursorUtil.getColumnIndexOrThrow(_cursor, "date2to6");
          final int _cursorIndexOfDptDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "dptDistance");
          final int _cursorIndexOfArvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "arvDistance");
          final int _cursorIndexOfBindOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderCount");
          // The list holds only rows that passed both conditions. An empty list means no order is
          // currently in states 3–5 under those rules.
          final List<OrderModel.Order> _result = new ArrayList<OrderModel.Order>(_cursor.getCount());
          // Rows are mapped in SQLite's return order. The query does not sort by state or time.
          while(_cursor.moveToNext()) {
            final OrderModel.Order _item;
            _item = new OrderModel.Order();
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final int _tmpOrderBizData;
            _tmpOrderBizData = _cursor.getInt(_cursorIndexOfOrderBizData);
            _item.setOrderBizData(_tmpOrderBizData);
            final int _tmpOrderFlag;
            _tmpOrderFlag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _item.setOrderFlag(_tmpOrderFlag);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpOrderTypeCd;
            _tmpOrderTypeCd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item.setOrderTypeCd(_tmpOrderTypeCd);
            final long _tmpOriginalOrderId;
            _tmpOriginalOrderId = _cursor.getLong(_cursorIndexOfOriginalOrderId);
            _item.setOriginalOrderId(_tmpOriginalOrderId);
            final long _tmpBindOrderId;
            _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
            _item.setBindOrderId(_tmpBindOrderId);
            final int _tmpObtainCompanyId;
            _tmpObtainCompanyId = _cursor.getInt(_cursorIndexOfObtainCompanyId);
            _item.setObtainCompanyId(_tmpObtainCompanyId);
            final int _tmpCallFlag;
            _tmpCallFlag = _cursor.getInt(_cursorIndexOfCallFlag);
            _item.setCallFlag(_tmpCallFlag);
            final int _tmpCallDatetimeTicks;
            _tmpCallDatetimeTicks = _cursor.getInt(_cursorIndexOfCallDatetimeTicks);
            _item.setCallDatetimeTicks(_tmpCallDatetimeTicks);
            final String _tmpCallerLine;
            if (_cursor.isNull(_cursorIndexOfCallerLine)) {
              _tmpCallerLine = null;
            } else {
              _tmpCallerLine = _cursor.getString(_cursorIndexOfCallerLine);
            }
            _item.setCallerLine(_tmpCallerLine);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpStateCd;
            // The value read here is 3, 4 or 5. A 3 appears only alongside a driverOrderFlag with
            // bit 2 set.
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            _item.setStateCd(_tmpStateCd);
            final int _tmpStateFlag;
            _tmpStateFlag = _cursor.getInt(_cursorIndexOfStateFlag);
            _item.setStateFlag(_tmpStateFlag);
            final int _tmpDateTicks2;
            _tmpDateTicks2 = _cursor.getInt(_cursorIndexOfDateTicks2);
            _item.setDateTicks2(_tmpDateTicks2);
            final int _tmpDateTicks4;
            _tmpDateTicks4 = _cursor.getInt(_cursorIndexOfDateTicks4);
            _item.setDateTicks4(_tmpDateTicks4);
            final int _tmpDateTicks5;
            _tmpDateTicks5 = _cursor.getInt(_cursorIndexOfDateTicks5);
            _item.setDateTicks5(_tmpDateTicks5);
            final int _tmpDateTicks6;
            _tmpDateTicks6 = _cursor.getInt(_cursorIndexOfDateTicks6);
            _item.setDateTicks6(_tmpDateTicks6);
            final int _tmpExtraFlag;
            _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
            _item.setExtraFlag(_tmpExtraFlag);
            final double _tmpDptLocateX;
            _tmpDptLocateX = _cursor.getDouble(_cursorIndexOfDptLocateX);
            _item.setDptLocateX(_tmpDptLocateX);
            final double _tmpDptLocateY;
            _tmpDptLocateY = _cursor.getDouble(_cursorIndexOfDptLocateY);
            _item.setDptLocateY(_tmpDptLocateY);
            final String _tmpDptLocateName;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _tmpDptLocateName = null;
            } else {
              _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _item.setDptLocateName(_tmpDptLocateName);
            final String _tmpDptLocateAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
              _tmpDptLocateAddress = null;
            } else {
              _tmpDptLocateAddress = _cursor.getString(_cursorIndexOfDptLocateAddress);
            }
            _item.setDptLocateAddress(_tmpDptLocateAddress);
            final String _tmpDptLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
              _tmpDptLocateAlternativeAddress = null;
            } else {
              _tmpDptLocateAlternativeAddress = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
            }
            _item.setDptLocateAlternativeAddress(_tmpDptLocateAlternativeAddress);
            final String _tmpDptLocateMemo;
            if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
              _tmpDptLocateMemo = null;
            } else {
              _tmpDptLocateMemo = _cursor.getString(_cursorIndexOfDptLocateMemo);
            }
            _item.setDptLocateMemo(_tmpDptLocateMemo);
            final String _tmpDptPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
              _tmpDptPersonTelNum = null;
            } else {
              _tmpDptPersonTelNum = _cursor.getString(_cursorIndexOfDptPersonTelNum);
            }
            _item.setDptPersonTelNum(_tmpDptPersonTelNum);
            final double _tmpArvLocateX;
            _tmpArvLocateX = _cursor.getDouble(_cursorIndexOfArvLocateX);
            _item.setArvLocateX(_tmpArvLocateX);
            final double _tmpArvLocateY;
            _tmpArvLocateY = _cursor.getDouble(_cursorIndexOfArvLocateY);
            _item.setArvLocateY(_tmpArvLocateY);
            final String _tmpArvLocateName;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _tmpArvLocateName = null;
            } else {
              _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            _item.setArvLocateName(_tmpArvLocateName);
            final String _tmpArvLocateAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _tmpArvLocateAddress = null;
            } else {
              _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            _item.setArvLocateAddress(_tmpArvLocateAddress);
            final String _tmpArvLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _tmpArvLocateAlternativeAddress = null;
            } else {
              _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _item.setArvLocateAlternativeAddress(_tmpArvLocateAlternativeAddress);
            final String _tmpArvLocateMemo;
            if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
              _tmpArvLocateMemo = null;
            } else {
              _tmpArvLocateMemo = _cursor.getString(_cursorIndexOfArvLocateMemo);
            }
            _item.setArvLocateMemo(_tmpArvLocateMemo);
            final String _tmpArvPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
              _tmpArvPersonTelNum = null;
            } else {
              _tmpArvPersonTelNum = _cursor.getString(_cursorIndexOfArvPersonTelNum);
            }
            _item.setArvPersonTelNum(_tmpArvPersonTelNum);
            final int _tmpLocateDistance;
            _tmpLocateDistance = _cursor.getInt(_cursorIndexOfLocateDistance);
            _item.setLocateDistance(_tmpLocateDistance);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _item.setShopName(_tmpShopName);
            final int _tmpShopCost;
            _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
            _item.setShopCost(_tmpShopCost);
            final int _tmpShopCostCompanyTakeAmount;
            _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
            _item.setShopCostCompanyTakeAmount(_tmpShopCostCompanyTakeAmount);
            final int _tmpDriverShopCostDiscountAmount;
            _tmpDriverShopCostDiscountAmount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
            _item.setDriverShopCostDiscountAmount(_tmpDriverShopCostDiscountAmount);
            final int _tmpShopCostCompanySupportAmount;
            _tmpShopCostCompanySupportAmount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
            _item.setShopCostCompanySupportAmount(_tmpShopCostCompanySupportAmount);
            final int _tmpShopCostTaxAmount;
            _tmpShopCostTaxAmount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
            _item.setShopCostTaxAmount(_tmpShopCostTaxAmount);
            final int _tmpShopCostPayTypeCd;
            _tmpShopCostPayTypeCd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
            _item.setShopCostPayTypeCd(_tmpShopCostPayTypeCd);
            final int _tmpShopRequestTime;
            _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _item.setShopRequestTime(_tmpShopRequestTime);
            final String _tmpShopRequestMemo;
            if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
              _tmpShopRequestMemo = null;
            } else {
              _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
            }
            _item.setShopRequestMemo(_tmpShopRequestMemo);
            final int _tmpCustomerCost;
            _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
            _item.setCustomerCost(_tmpCustomerCost);
            final int _tmpCustomerPayTypeCd;
            _tmpCustomerPayTypeCd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _item.setCustomerPayTypeCd(_tmpCustomerPayTypeCd);
            final int _tmpShopCostFastAmount;
            _tmpShopCostFastAmount = _cursor.getInt(_cursorIndexOfShopCostFastAmount);
            _item.setShopCostFastAmount(_tmpShopCostFastAmount);
            final int _tmpShopCostFastTime;
            _tmpShopCostFastTime = _cursor.getInt(_cursorIndexOfShopCostFastTime);
            _item.setShopCostFastTime(_tmpShopCostFastTime);
            final int _tmpAssignStep;
            _tmpAssignStep = _cursor.getInt(_cursorIndexOfAssignStep);
            _item.setAssignStep(_tmpAssignStep);
            final int _tmpAssignStepData;
            _tmpAssignStepData = _cursor.getInt(_cursorIndexOfAssignStepData);
            _item.setAssignStepData(_tmpAssignStepData);
            final boolean _tmpIsAssignOrder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAssignOrder);
            _tmpIsAssignOrder = _tmp != 0;
            _item.setAssignOrder(_tmpIsAssignOrder);
            final String _tmpCustomerPayStepMemo;
            if (_cursor.isNull(_cursorIndexOfCustomerPayStepMemo)) {
              _tmpCustomerPayStepMemo = null;
            } else {
              _tmpCustomerPayStepMemo = _cursor.getString(_cursorIndexOfCustomerPayStepMemo);
            }
            _item.setCustomerPayStepMemo(_tmpCustomerPayStepMemo);
            final int _tmpDriverOrderFlag;
            // For a stateCd 3 row this value always has bit 2 set, since otherwise the WHERE
            // clause would have excluded the row.
            _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _item.setDriverOrderFlag(_tmpDriverOrderFlag);
            final int _tmpDriverOrderFee;
            _tmpDriverOrderFee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
            _item.setDriverOrderFee(_tmpDriverOrderFee);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            _item.setOrderClickLockSec(_tmpOrderClickLockSec);
            final int _tmpOrderSoundTypeCd;
            _tmpOrderSoundTypeCd = _cursor.getInt(_cursorIndexOfOrderSoundTypeCd);
            _item.setOrderSoundTypeCd(_tmpOrderSoundTypeCd);
            final int _tmpVibratorSec;
            _tmpVibratorSec = _cursor.getInt(_cursorIndexOfVibratorSec);
            _item.setVibratorSec(_tmpVibratorSec);
            final String _tmpTtsMessage;
            if (_cursor.isNull(_cursorIndexOfTtsMessage)) {
              _tmpTtsMessage = null;
            } else {
              _tmpTtsMessage = _cursor.getString(_cursorIndexOfTtsMessage);
            }
            _item.setTtsMessage(_tmpTtsMessage);
            final boolean _tmpIsJasaOrder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJasaOrder);
            _tmpIsJasaOrder = _tmp_1 != 0;
            _item.setJasaOrder(_tmpIsJasaOrder);
            final boolean _tmpIsReOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReOrder);
            _tmpIsReOrder = _tmp_2 != 0;
            _item.setReOrder(_tmpIsReOrder);
            final boolean _tmpIsBlinkEffect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlinkEffect);
            _tmpIsBlinkEffect = _tmp_3 != 0;
            _item.setBlinkEffect(_tmpIsBlinkEffect);
            final int _tmpPassMin;
            _tmpPassMin = _cursor.getInt(_cursorIndexOfPassMin);
            _item.setPassMin(_tmpPassMin);
            final int _tmpDate2to6;
            _tmpDate2to6 = _cursor.getInt(_cursorIndexOfDate2to6);
            _item.setDate2to6(_tmpDate2to6);
            final float _tmpDptDistance;
            // dptDistance and arvDistance here reflect the latest updateDistance or
            // updateDistanceWithBindOrderCount call for the row.
            _tmpDptDistance = _cursor.getFloat(_cursorIndexOfDptDistance);
            _item.setDptDistance(_tmpDptDistance);
            final float _tmpArvDistance;
            _tmpArvDistance = _cursor.getFloat(_cursorIndexOfArvDistance);
            _item.setArvDistance(_tmpArvDistance);
            final int _tmpBindOrderCount;
            // bindOrderCount reflects the latest updateDistanceWithBindOrderCount call, or the
            // inserted value if that method has not run for this row.
            _tmpBindOrderCount = _cursor.getInt(_cursorIndexOfBindOrderCount);
            _item.setBindOrderCount(_tmpBindOrderCount);
            _result.add(_item);
          }
          // The emitted run list for this invalidation.
          return _result;
        } finally {
          // Closes this run's cursor. The same _statement serves the next rerun.
          _cursor.close();
        }
      }

      // Releases the run-list query back to the pool once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows whose stateCd is exactly 6, unsorted. updatePassTime skips state 6, so passMin
  // stays at its last computed value for these rows.
  @Override
  public Flow<List<OrderModel.Order>> getOrderDoneList() {
    // The literal 6 needs no bound argument, matching the 0 passed to acquire.
    final String _sql = "\n        SELECT * \n            FROM tbOrder\n            WHERE stateCd = 6\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other lists, this Flow reruns on any write to tbOrder, including writes that do not
    // touch state 6 rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<List<OrderModel.Order>>() {
      @Override
      public List<OrderModel.Order> call() throws Exception {
        // Opens a fresh cursor over the current stateCd 6 rows on each rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderBizData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBizData");
          final int _cursorIndexOfOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFlag");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
          final int _cursorIndexOfOriginalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalOrderId");
          final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
          final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
          final int _cursorIndexOfCallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "callFlag");
          final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "callDatetimeTicks");
          final int _cursorIndexOfCallerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLine");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCd");
          final int _cursorIndexOfStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stateFlag");
          final int _cursorIndexOfDateTicks2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks2");
          final int _cursorIndexOfDateTicks4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks4");
          final int _cursorIndexOfDateTicks5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks5");
          final int _cursorIndexOfDateTicks6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks6");
          final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
          final int _cursorIndexOfDptLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateX");
          final int _cursorIndexOfDptLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateY");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateName");
          final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAddress");
          final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAlternativeAddress");
          final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateMemo");
          final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dptPersonTelNum");
          final int _cursorIndexOfArvLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateX");
          final int _cursorIndexOfArvLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateY");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateName");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAddress");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAlternativeAddress");
          final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateMemo");
          final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arvPersonTelNum");
          final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locateDistance");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
          final int _cursorIndexOfShopCostCompanyTakeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
          final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverShopCostDiscountAmount");
          final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanySupportAmount");
          final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostTaxAmount");
          final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostPayTypeCd");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
          final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
          final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayTypeCd");
          final int _cursorIndexOfShopCostFastAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastAmount");
          final int _cursorIndexOfShopCostFastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastTime");
          final int _cursorIndexOfAssignStep = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStep");
          final int _cursorIndexOfAssignStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStepData");
          final int _cursorIndexOfIsAssignOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignOrder");
          final int _cursorIndexOfCustomerPayStepMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayStepMemo");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
          final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFee");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfOrderSoundTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSoundTypeCd");
          final int _cursorIndexOfVibratorSec = CursorUtil.getColumnIndexOrThrow(_cursor, "vibratorSec");
          final int _cursorIndexOfTtsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMessage");
          final int _cursorIndexOfIsJasaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isJasaOrder");
          final int _cursorIndexOfIsReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOrder");
          final int _cursorIndexOfIsBlinkEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlinkEffect");
          final int _cursorIndexOfPassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "passMin");
          final int _cursorIndexOfDate2to6 = CursorUtil.getColumnIndexOrThrow(_cursor, "date2to6");
          final int _cursorIndexOfDptDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "dptDistance");
          final int _cursorIndexOfArvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "arvDistance");
          final int _cursorIndexOfBindOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderCount");
          // Pre-sized to the number of state 6 rows. It is empty when none exist.
          final List<OrderModel.Order> _result = new ArrayList<OrderModel.Order>(_cursor.getCount());
          // Visits each state 6 row once and maps it the same way as the other list queries.
          while(_cursor.moveToNext()) {
            final OrderModel.Order _item;
            _item = new OrderModel.Order();
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final int _tmpOrderBizData;
            _tmpOrderBizData = _cursor.getInt(_cursorIndexOfOrderBizData);
            _item.setOrderBizData(_tmpOrderBizData);
            final int _tmpOrderFlag;
            _tmpOrderFlag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _item.setOrderFlag(_tmpOrderFlag);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpOrderTypeCd;
            _tmpOrderTypeCd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item.setOrderTypeCd(_tmpOrderTypeCd);
            final long _tmpOriginalOrderId;
            _tmpOriginalOrderId = _cursor.getLong(_cursorIndexOfOriginalOrderId);
            _item.setOriginalOrderId(_tmpOriginalOrderId);
            final long _tmpBindOrderId;
            _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
            _item.setBindOrderId(_tmpBindOrderId);
            final int _tmpObtainCompanyId;
            _tmpObtainCompanyId = _cursor.getInt(_cursorIndexOfObtainCompanyId);
            _item.setObtainCompanyId(_tmpObtainCompanyId);
            final int _tmpCallFlag;
            _tmpCallFlag = _cursor.getInt(_cursorIndexOfCallFlag);
            _item.setCallFlag(_tmpCallFlag);
            final int _tmpCallDatetimeTicks;
            _tmpCallDatetimeTicks = _cursor.getInt(_cursorIndexOfCallDatetimeTicks);
            _item.setCallDatetimeTicks(_tmpCallDatetimeTicks);
            final String _tmpCallerLine;
            if (_cursor.isNull(_cursorIndexOfCallerLine)) {
              _tmpCallerLine = null;
            } else {
              _tmpCallerLine = _cursor.getString(_cursorIndexOfCallerLine);
            }
            _item.setCallerLine(_tmpCallerLine);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpStateCd;
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            _item.setStateCd(_tmpStateCd);
            final int _tmpStateFlag;
            _tmpStateFlag = _cursor.getInt(_cursorIndexOfStateFlag);
            _item.setStateFlag(_tmpStateFlag);
            final int _tmpDateTicks2;
            _tmpDateTicks2 = _cursor.getInt(_cursorIndexOfDateTicks2);
            _item.setDateTicks2(_tmpDateTicks2);
            final int _tmpDateTicks4;
            _tmpDateTicks4 = _cursor.getInt(_cursorIndexOfDateTicks4);
            _item.setDateTicks4(_tmpDateTicks4);
            final int _tmpDateTicks5;
            _tmpDateTicks5 = _cursor.getInt(_cursorIndexOfDateTicks5);
            _item.setDateTicks5(_tmpDateTicks5);
            // dateTicks6 is the column updateState6 writes together with stateCd.
            final int _tmpDateTicks6;
            _tmpDateTicks6 = _cursor.getInt(_cursorIndexOfDateTicks6);
            _item.setDateTicks6(_tmpDateTicks6);
            final int _tmpExtraFlag;
            _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
            _item.setExtraFlag(_tmpExtraFlag);
            final double _tmpDptLocateX;
            // The departure coordinate comes back as a double, exactly as bound on insert.
            _tmpDptLocateX = _cursor.getDouble(_cursorIndexOfDptLocateX);
            _item.setDptLocateX(_tmpDptLocateX);
            final double _tmpDptLocateY;
            _tmpDptLocateY = _cursor.getDouble(_cursorIndexOfDptLocateY);
            _item.setDptLocateY(_tmpDptLocateY);
            final String _tmpDptLocateName;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _tmpDptLocateName = null;
            } else {
              _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _item.setDptLocateName(_tmpDptLocateName);
            final String _tmpDptLocateAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
              _tmpDptLocateAddress = null;
            } else {
              _tmpDptLocateAddress = _cursor.getString(_cursorIndexOfDptLocateAddress);
            }
            _item.setDptLocateAddress(_tmpDptLocateAddress);
            final String _tmpDptLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
              _tmpDptLocateAlternativeAddress = null;
            } else {
              _tmpDptLocateAlternativeAddress = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
            }
            _item.setDptLocateAlternativeAddress(_tmpDptLocateAlternativeAddress);
            final String _tmpDptLocateMemo;
            if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
              _tmpDptLocateMemo = null;
            } else {
              _tmpDptLocateMemo = _cursor.getString(_cursorIndexOfDptLocateMemo);
            }
            _item.setDptLocateMemo(_tmpDptLocateMemo);
            final String _tmpDptPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
              _tmpDptPersonTelNum = null;
            } else {
              _tmpDptPersonTelNum = _cursor.getString(_cursorIndexOfDptPersonTelNum);
            }
            _item.setDptPersonTelNum(_tmpDptPersonTelNum);
            final double _tmpArvLocateX;
            // The arrival coordinate is read the same way as the departure coordinate, as a full
            // double.
            _tmpArvLocateX = _cursor.getDouble(_cursorIndexOfArvLocateX);
            _item.setArvLocateX(_tmpArvLocateX);
            final double _tmpArvLocateY;
            _tmpArvLocateY = _cursor.getDouble(_cursorIndexOfArvLocateY);
            _item.setArvLocateY(_tmpArvLocateY);
            final String _tmpArvLocateName;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _tmpArvLocateName = null;
            } else {
              _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            _item.setArvLocateName(_tmpArvLocateName);
            final String _tmpArvLocateAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _tmpArvLocateAddress = null;
            } else {
              _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            _item.setArvLocateAddress(_tmpArvLocateAddress);
            final String _tmpArvLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _tmpArvLocateAlternativeAddress = null;
            } else {
              _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _item.setArvLocateAlternativeAddress(_tmpArvLocateAlternativeAddress);
            final String _tmpArvLocateMemo;
            if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
              _tmpArvLocateMemo = null;
            } else {
              _tmpArvLocateMemo = _cursor.getString(_cursorIndexOfArvLocateMemo);
            }
            _item.setArvLocateMemo(_tmpArvLocateMemo);
            final String _tmpArvPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
              _tmpArvPersonTelNum = null;
            } else {
              _tmpArvPersonTelNum = _cursor.getString(_cursorIndexOfArvPersonTelNum);
            }
            _item.setArvPersonTelNum(_tmpArvPersonTelNum);
            final int _tmpLocateDistance;
            // locateDistance is an integer column read with getInt. It is independent of the float
            // distances further down.
            _tmpLocateDistance = _cursor.getInt(_cursorIndexOfLocateDistance);
            _item.setLocateDistance(_tmpLocateDistance);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _item.setShopName(_tmpShopName);
            final int _tmpShopCost;
            // The amount columns, from shopCost through shopCostFastTime, are read as plain ints
            // in the same order as the column list.
            _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
            _item.setShopCost(_tmpShopCost);
            final int _tmpShopCostCompanyTakeAmount;
            _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
            _item.setShopCostCompanyTakeAmount(_tmpShopCostCompanyTakeAmount);
            final int _tmpDriverShopCostDiscountAmount;
            _tmpDriverShopCostDiscountAmount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
            _item.setDriverShopCostDiscountAmount(_tmpDriverShopCostDiscountAmount);
            final int _tmpShopCostCompanySupportAmount;
            _tmpShopCostCompanySupportAmount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
            _item.setShopCostCompanySupportAmount(_tmpShopCostCompanySupportAmount);
            final int _tmpShopCostTaxAmount;
            _tmpShopCostTaxAmount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
            _item.setShopCostTaxAmount(_tmpShopCostTaxAmount);
            final int _tmpShopCostPayTypeCd;
            _tmpShopCostPayTypeCd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
            _item.setShopCostPayTypeCd(_tmpShopCostPayTypeCd);
            final int _tmpShopRequestTime;
            _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _item.setShopRequestTime(_tmpShopRequestTime);
            final String _tmpShopRequestMemo;
            if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
              _tmpShopRequestMemo = null;
            } else {
              _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
            }
            _item.setShopRequestMemo(_tmpShopRequestMemo);
            final int _tmpCustomerCost;
            // customerCost is mapped straight from the stored integer, with no conversion.
            _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
            _item.setCustomerCost(_tmpCustomerCost);
            final int _tmpCustomerPayTypeCd;
            _tmpCustomerPayTypeCd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _item.setCustomerPayTypeCd(_tmpCustomerPayTypeCd);
            final int _tmpShopCostFastAmount;
            _tmpShopCostFastAmount = _cursor.getInt(_cursorIndexOfShopCostFastAmount);
            _item.setShopCostFastAmount(_tmpShopCostFastAmount);
            final int _tmpShopCostFastTime;
            _tmpShopCostFastTime = _cursor.getInt(_cursorIndexOfShopCostFastTime);
            _item.setShopCostFastTime(_tmpShopCostFastTime);
            final int _tmpAssignStep;
            _tmpAssignStep = _cursor.getInt(_cursorIndexOfAssignStep);
            _item.setAssignStep(_tmpAssignStep);
            final int _tmpAssignStepData;
            _tmpAssignStepData = _cursor.getInt(_cursorIndexOfAssignStepData);
            _item.setAssignStepData(_tmpAssignStepData);
            final boolean _tmpIsAssignOrder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAssignOrder);
            _tmpIsAssignOrder = _tmp != 0;
            _item.setAssignOrder(_tmpIsAssignOrder);
            final String _tmpCustomerPayStepMemo;
            if (_cursor.isNull(_cursorIndexOfCustomerPayStepMemo)) {
              _tmpCustomerPayStepMemo = null;
            } else {
              _tmpCustomerPayStepMemo = _cursor.getString(_cursorIndexOfCustomerPayStepMemo);
            }
            _item.setCustomerPayStepMemo(_tmpCustomerPayStepMemo);
            final int _tmpDriverOrderFlag;
            _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _item.setDriverOrderFlag(_tmpDriverOrderFlag);
            final int _tmpDriverOrderFee;
            _tmpDriverOrderFee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
            _item.setDriverOrderFee(_tmpDriverOrderFee);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            _item.setOrderClickLockSec(_tmpOrderClickLockSec);
            final int _tmpOrderSoundTypeCd;
            _tmpOrderSoundTypeCd = _cursor.getInt(_cursorIndexOfOrderSoundTypeCd);
            _item.setOrderSoundTypeCd(_tmpOrderSoundTypeCd);
            final int _tmpVibratorSec;
            _tmpVibratorSec = _cursor.getInt(_cursorIndexOfVibratorSec);
            _item.setVibratorSec(_tmpVibratorSec);
            final String _tmpTtsMessage;
            if (_cursor.isNull(_cursorIndexOfTtsMessage)) {
              _tmpTtsMessage = null;
            } else {
              _tmpTtsMessage = _cursor.getString(_cursorIndexOfTtsMessage);
            }
            _item.setTtsMessage(_tmpTtsMessage);
            final boolean _tmpIsJasaOrder;
            final int _tmp_1;
            // isJasaOrder, isReOrder and isBlinkEffect, here and on the next lines, are decoded
            // the same way as isAssignOrder: zero is false and anything else is true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJasaOrder);
            _tmpIsJasaOrder = _tmp_1 != 0;
            _item.setJasaOrder(_tmpIsJasaOrder);
            final boolean _tmpIsReOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReOrder);
            _tmpIsReOrder = _tmp_2 != 0;
            _item.setReOrder(_tmpIsReOrder);
            final boolean _tmpIsBlinkEffect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlinkEffect);
            _tmpIsBlinkEffect = _tmp_3 != 0;
            _item.setBlinkEffect(_tmpIsBlinkEffect);
            final int _tmpPassMin;
            _tmpPassMin = _cursor.getInt(_cursorIndexOfPassMin);
            _item.setPassMin(_tmpPassMin);
            final int _tmpDate2to6;
            _tmpDate2to6 = _cursor.getInt(_cursorIndexOfDate2to6);
            _item.setDate2to6(_tmpDate2to6);
            final float _tmpDptDistance;
            _tmpDptDistance = _cursor.getFloat(_cursorIndexOfDptDistance);
            _item.setDptDistance(_tmpDptDistance);
            final float _tmpArvDistance;
            _tmpArvDistance = _cursor.getFloat(_cursorIndexOfArvDistance);
            _item.setArvDistance(_tmpArvDistance);
            final int _tmpBindOrderCount;
            _tmpBindOrderCount = _cursor.getInt(_cursorIndexOfBindOrderCount);
            _item.setBindOrderCount(_tmpBindOrderCount);
            _result.add(_item);
          }
          // The done list as of this rerun.
          return _result;
        } finally {
          // The cursor is closed even if a getter throws partway through a row.
          _cursor.close();
        }
      }

      // Returns the done-list query to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits at most limit rows with stateCd 2, sorted by dateTicks2 plus shopRequestTime × 60 in
  // ascending order. The limit is fixed when the Flow is created, so a different limit needs a new
  // call.
  @Override
  public Flow<List<OrderModel.Order>> getOrderAcceptListUrgency(final int limit) {
    // Sort key example: row A with dateTicks2 1000 and shopRequestTime 10 scores 1600, and row B
    // with 1200 and 5 scores 1500, so B comes first. With limit 1 only B is emitted. SQLite treats
    // a negative LIMIT as no limit, and a limit of 0 yields an empty list. Rows with equal keys
    // have no secondary order.
    final String _sql = "\n        SELECT * \n            FROM tbOrder\n            WHERE stateCd = 2\n            ORDER BY (dateTicks2 + (shopRequestTime * 60))\n            LIMIT ?\n        ";
    // One argument slot is reserved for the LIMIT placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, outside the callable, so every rerun of the Flow reuses the
    // same value.
    _statement.bindLong(_argIndex, limit);
    // Reruns the sorted, limited query whenever tbOrder changes. Because the key is recomputed
    // each time, a changed shopRequestTime or dateTicks2 can reorder the output.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<List<OrderModel.Order>>() {
      @Override
      public List<OrderModel.Order> call() throws Exception {
        // Each rerun opens a cursor from the statement that already carries the bound limit.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderBizData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBizData");
          final int _cursorIndexOfOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFlag");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
          final int _cursorIndexOfOriginalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalOrderId");
          final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
          final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
          final int _cursorIndexOfCallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "callFlag");
          final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "callDatetimeTicks");
          final int _cursorIndexOfCallerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLine");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCd");
          final int _cursorIndexOfStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stateFlag");
          final int _cursorIndexOfDateTicks2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks2");
          final int _cursorIndexOfDateTicks4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks4");
          final int _cursorIndexOfDateTicks5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks5");
          final int _cursorIndexOfDateTicks6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks6");
          final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
          final int _cursorIndexOfDptLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateX");
          final int _cursorIndexOfDptLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateY");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateName");
          final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAddress");
          final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAlternativeAddress");
          final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateMemo");
          final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dptPersonTelNum");
          final int _cursorIndexOfArvLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateX");
          final int _cursorIndexOfArvLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateY");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateName");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAddress");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAlternativeAddress");
          final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateMemo");
          final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arvPersonTelNum");
          final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locateDistance");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
          final int _cursorIndexOfShopCostCompanyTakeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
          final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverShopCostDiscountAmount");
          final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanySupportAmount");
          final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostTaxAmount");
          final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostPayTypeCd");
          // shopRequestTime is both part of the sort key in SQL and a mapped field of each Order.
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
          final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
          final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayTypeCd");
          final int _cursorIndexOfShopCostFastAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastAmount");
          final int _cursorIndexOfShopCostFastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastTime");
          final int _cursorIndexOfAssignStep = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStep");
          final int _cursorIndexOfAssignStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStepData");
          final int _cursorIndexOfIsAssignOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignOrder");
          final int _cursorIndexOfCustomerPayStepMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayStepMemo");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
          final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFee");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfOrderSoundTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSoundTypeCd");
          final int _cursorIndexOfVibratorSec = CursorUtil.getColumnIndexOrThrow(_cursor, "vibratorSec");
          final int _cursorIndexOfTtsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMessage");
          final int _cursorIndexOfIsJasaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isJasaOrder");
          final int _cursorIndexOfIsReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOrder");
          final int _cursorIndexOfIsBlinkEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlinkEffect");
          final int _cursorIndexOfPassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "passMin");
          final int _cursorIndexOfDate2to6 = CursorUtil.getColumnIndexOrThrow(_cursor, "date2to6");
          final int _cursorIndexOfDptDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "dptDistance");
          final int _cursorIndexOfArvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "arvDistance");
          final int _cursorIndexOfBindOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderCount");
          // The list can be shorter than limit when fewer stateCd 2 rows exist.
          final List<OrderModel.Order> _result = new ArrayList<OrderModel.Order>(_cursor.getCount());
          // Rows arrive already sorted and limited by SQLite, and the loop keeps that order.
          while(_cursor.moveToNext()) {
            final OrderModel.Order _item;
            _item = new OrderModel.Order();
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final int _tmpOrderBizData;
            _tmpOrderBizData = _cursor.getInt(_cursorIndexOfOrderBizData);
            _item.setOrderBizData(_tmpOrderBizData);
            final int _tmpOrderFlag;
            _tmpOrderFlag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _item.setOrderFlag(_tmpOrderFlag);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpOrderTypeCd;
            _tmpOrderTypeCd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item.setOrderTypeCd(_tmpOrderTypeCd);
            final long _tmpOriginalOrderId;
            _tmpOriginalOrderId = _cursor.getLong(_cursorIndexOfOriginalOrderId);
            _item.setOriginalOrderId(_tmpOriginalOrderId);
            final long _tmpBindOrderId;
            _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
            _item.setBindOrderId(_tmpBindOrderId);
            final int _tmpObtainCompanyId;
            _tmpObtainCompanyId = _cursor.getInt(_cursorIndexOfObtainCompanyId);
            _item.setObtainCompanyId(_tmpObtainCompanyId);
            final int _tmpCallFlag;
            _tmpCallFlag = _cursor.getInt(_cursorIndexOfCallFlag);
            _item.setCallFlag(_tmpCallFlag);
            final int _tmpCallDatetimeTicks;
            _tmpCallDatetimeTicks = _cursor.getInt(_cursorIndexOfCallDatetimeTicks);
            _item.setCallDatetimeTicks(_tmpCallDatetimeTicks);
            final String _tmpCallerLine;
            if (_cursor.isNull(_cursorIndexOfCallerLine)) {
              _tmpCallerLine = null;
            } else {
              _tmpCallerLine = _cursor.getString(_cursorIndexOfCallerLine);
            }
            _item.setCallerLine(_tmpCallerLine);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpStateCd;
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            _item.setStateCd(_tmpStateCd);
            final int _tmpStateFlag;
            _tmpStateFlag = _cursor.getInt(_cursorIndexOfStateFlag);
            _item.setStateFlag(_tmpStateFlag);
            final int _tmpDateTicks2;
            // dateTicks2 is the first term of the sort key. Smaller values move a row toward the
            // front.
            _tmpDateTicks2 = _cursor.getInt(_cursorIndexOfDateTicks2);
            _item.setDateTicks2(_tmpDateTicks2);
            final int _tmpDateTicks4;
            _tmpDateTicks4 = _cursor.getInt(_cursorIndexOfDateTicks4);
            _item.setDateTicks4(_tmpDateTicks4);
            final int _tmpDateTicks5;
            _tmpDateTicks5 = _cursor.getInt(_cursorIndexOfDateTicks5);
            _item.setDateTicks5(_tmpDateTicks5);
            final int _tmpDateTicks6;
            _tmpDateTicks6 = _cursor.getInt(_cursorIndexOfDateTicks6);
            _item.setDateTicks6(_tmpDateTicks6);
            final int _tmpExtraFlag;
            _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
            _item.setExtraFlag(_tmpExtraFlag);
            final double _tmpDptLocateX;
            _tmpDptLocateX = _cursor.getDouble(_cursorIndexOfDptLocateX);
            _item.setDptLocateX(_tmpDptLocateX);
            final double _tmpDptLocateY;
            _tmpDptLocateY = _cursor.getDouble(_cursorIndexOfDptLocateY);
            _item.setDptLocateY(_tmpDptLocateY);
            final String _tmpDptLocateName;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _tmpDptLocateName = null;
            } else {
              _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _item.setDptLocateName(_tmpDptLocateName);
            final String _tmpDptLocateAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
              _tmpDptLocateAddress = null;
            } else {
              _tmpDptLocateAddress = _cursor.getString(_cursorIndexOfDptLocateAddress);
            }
            _item.setDptLocateAddress(_tmpDptLocateAddress);
            final String _tmpDptLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
              _tmpDptLocateAlternativeAddress = null;
            } else {
              _tmpDptLocateAlternativeAddress = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
            }
            _item.setDptLocateAlternativeAddress(_tmpDptLocateAlternativeAddress);
            final String _tmpDptLocateMemo;
            if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
              _tmpDptLocateMemo = null;
            } else {
              _tmpDptLocateMemo = _cursor.getString(_cursorIndexOfDptLocateMemo);
            }
            _item.setDptLocateMemo(_tmpDptLocateMemo);
            final String _tmpDptPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
              _tmpDptPersonTelNum = null;
            } else {
              _tmpDptPersonTelNum = _cursor.getString(_cursorIndexOfDptPersonTelNum);
            }
            _item.setDptPersonTelNum(_tmpDptPersonTelNum);
            final double _tmpArvLocateX;
            _tmpArvLocateX = _cursor.getDouble(_cursorIndexOfArvLocateX);
            _item.setArvLocateX(_tmpArvLocateX);
            final double _tmpArvLocateY;
            _tmpArvLocateY = _cursor.getDouble(_cursorIndexOfArvLocateY);
            _item.setArvLocateY(_tmpArvLocateY);
            final String _tmpArvLocateName;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _tmpArvLocateName = null;
            } else {
              _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            _item.setArvLocateName(_tmpArvLocateName);
            final String _tmpArvLocateAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _tmpArvLocateAddress = null;
            } else {
              _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            _item.setArvLocateAddress(_tmpArvLocateAddress);
            final String _tmpArvLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _tmpArvLocateAlternativeAddress = null;
            } else {
              _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _item.setArvLocateAlternativeAddress(_tmpArvLocateAlternativeAddress);
            final String _tmpArvLocateMemo;
            if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
              _tmpArvLocateMemo = null;
            } else {
              _tmpArvLocateMemo = _cursor.getString(_cursorIndexOfArvLocateMemo);
            }
            _item.setArvLocateMemo(_tmpArvLocateMemo);
            final String _tmpArvPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
              _tmpArvPersonTelNum = null;
            } else {
              _tmpArvPersonTelNum = _cursor.getString(_cursorIndexOfArvPersonTelNum);
            }
            _item.setArvPersonTelNum(_tmpArvPersonTelNum);
            final int _tmpLocateDistance;
            _tmpLocateDistance = _cursor.getInt(_cursorIndexOfLocateDistance);
            _item.setLocateDistance(_tmpLocateDistance);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _item.setShopName(_tmpShopName);
            final int _tmpShopCost;
            _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
            _item.setShopCost(_tmpShopCost);
            final int _tmpShopCostCompanyTakeAmount;
            _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
            _item.setShopCostCompanyTakeAmount(_tmpShopCostCompanyTakeAmount);
            final int _tmpDriverShopCostDiscountAmount;
            _tmpDriverShopCostDiscountAmount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
            _item.setDriverShopCostDiscountAmount(_tmpDriverShopCostDiscountAmount);
            final int _tmpShopCostCompanySupportAmount;
            _tmpShopCostCompanySupportAmount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
            _item.setShopCostCompanySupportAmount(_tmpShopCostCompanySupportAmount);
            final int _tmpShopCostTaxAmount;
            _tmpShopCostTaxAmount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
            _item.setShopCostTaxAmount(_tmpShopCostTaxAmount);
            final int _tmpShopCostPayTypeCd;
            _tmpShopCostPayTypeCd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
            _item.setShopCostPayTypeCd(_tmpShopCostPayTypeCd);
            final int _tmpShopRequestTime;
            // The raw shopRequestTime value, before the ×60 scaling used by the ORDER BY.
            _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _item.setShopRequestTime(_tmpShopRequestTime);
            final String _tmpShopRequestMemo;
            if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
              _tmpShopRequestMemo = null;
            } else {
              _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
            }
            _item.setShopRequestMemo(_tmpShopRequestMemo);
            final int _tmpCustomerCost;
            _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
            _item.setCustomerCost(_tmpCustomerCost);
            final int _tmpCustomerPayTypeCd;
            _tmpCustomerPayTypeCd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _item.setCustomerPayTypeCd(_tmpCustomerPayTypeCd);
            final int _tmpShopCostFastAmount;
            _tmpShopCostFastAmount = _cursor.getInt(_cursorIndexOfShopCostFastAmount);
            _item.setShopCostFastAmount(_tmpShopCostFastAmount);
            final int _tmpShopCostFastTime;
            _tmpShopCostFastTime = _cursor.getInt(_cursorIndexOfShopCostFastTime);
            _item.setShopCostFastTime(_tmpShopCostFastTime);
            final int _tmpAssignStep;
            _tmpAssignStep = _cursor.getInt(_cursorIndexOfAssignStep);
            _item.setAssignStep(_tmpAssignStep);
            final int _tmpAssignStepData;
            _tmpAssignStepData = _cursor.getInt(_cursorIndexOfAssignStepData);
            _item.setAssignStepData(_tmpAssignStepData);
            final boolean _tmpIsAssignOrder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAssignOrder);
            _tmpIsAssignOrder = _tmp != 0;
            _item.setAssignOrder(_tmpIsAssignOrder);
            final String _tmpCustomerPayStepMemo;
            if (_cursor.isNull(_cursorIndexOfCustomerPayStepMemo)) {
              _tmpCustomerPayStepMemo = null;
            } else {
              _tmpCustomerPayStepMemo = _cursor.getString(_cursorIndexOfCustomerPayStepMemo);
            }
            _item.setCustomerPayStepMemo(_tmpCustomerPayStepMemo);
            final int _tmpDriverOrderFlag;
            _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _item.setDriverOrderFlag(_tmpDriverOrderFlag);
            final int _tmpDriverOrderFee;
            _tmpDriverOrderFee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
            _item.setDriverOrderFee(_tmpDriverOrderFee);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            _item.setOrderClickLockSec(_tmpOrderClickLockSec);
            final int _tmpOrderSoundTypeCd;
            _tmpOrderSoundTypeCd = _cursor.getInt(_cursorIndexOfOrderSoundTypeCd);
            _item.setOrderSoundTypeCd(_tmpOrderSoundTypeCd);
            final int _tmpVibratorSec;
            _tmpVibratorSec = _cursor.getInt(_cursorIndexOfVibratorSec);
            _item.setVibratorSec(_tmpVibratorSec);
            final String _tmpTtsMessage;
            if (_cursor.isNull(_cursorIndexOfTtsMessage)) {
              _tmpTtsMessage = null;
            } else {
              _tmpTtsMessage = _cursor.getString(_cursorIndexOfTtsMessage);
            }
            _item.setTtsMessage(_tmpTtsMessage);
            final boolean _tmpIsJasaOrder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJasaOrder);
            _tmpIsJasaOrder = _tmp_1 != 0;
            _item.setJasaOrder(_tmpIsJasaOrder);
            final boolean _tmpIsReOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReOrder);
            _tmpIsReOrder = _tmp_2 != 0;
            _item.setReOrder(_tmpIsReOrder);
            final boolean _tmpIsBlinkEffect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlinkEffect);
            _tmpIsBlinkEffect = _tmp_3 != 0;
            _item.setBlinkEffect(_tmpIsBlinkEffect);
            final int _tmpPassMin;
            _tmpPassMin = _cursor.getInt(_cursorIndexOfPassMin);
            _item.setPassMin(_tmpPassMin);
            final int _tmpDate2to6;
            _tmpDate2to6 = _cursor.getInt(_cursorIndexOfDate2to6);
            _item.setDate2to6(_tmpDate2to6);
            final float _tmpDptDistance;
            _tmpDptDistance = _cursor.getFloat(_cursorIndexOfDptDistance);
            _item.setDptDistance(_tmpDptDistance);
            final float _tmpArvDistance;
            _tmpArvDistance = _cursor.getFloat(_cursorIndexOfArvDistance);
            _item.setArvDistance(_tmpArvDistance);
            final int _tmpBindOrderCount;
            _tmpBindOrderCount = _cursor.getInt(_cursorIndexOfBindOrderCount);
            _item.setBindOrderCount(_tmpBindOrderCount);
            _result.add(_item);
          }
          // Emits the top rows for this rerun in urgency order.
          return _result;
        } finally {
          // Closes this run's cursor. The bound limit stays on _statement.
          _cursor.close();
        }
      }

      // Releases the query and its bound limit back to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the rows whose stateCd equals the given value, with no ordering. For example,
  // getOrderList(2) yields the same rows as getOrderAcceptList, and getOrderList(6) the same rows
  // as getOrderDoneList.
  @Override
  public Flow<List<OrderModel.Order>> getOrderList(final int stateCd) {
    // The state is a bound parameter here rather than a literal, so one method covers any state
    // value.
    final String _sql = "SELECT * FROM tbOrder WHERE stateCd = ?";
    // One argument slot is reserved for the stateCd placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once at Flow creation. Every rerun filters on this same state value.
    _statement.bindLong(_argIndex, stateCd);
    // The Flow watches all of tbOrder, so a change to a row in another state also triggers a
    // rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<List<OrderModel.Order>>() {
      @Override
      public List<OrderModel.Order> call() throws Exception {
        // Re-queries with the bound state on each invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderBizData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBizData");
          final int _cursorIndexOfOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFlag");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
          final int _cursorIndexOfOriginalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalOrderId");
          final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
          final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
          final int _cursorIndexOfCallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "callFlag");
          final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "callDatetimeTicks");
          final int _cursorIndexOfCallerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLine");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCd");
          final int _cursorIndexOfStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stateFlag");
          final int _cursorIndexOfDateTicks2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks2");
          final int _cursorIndexOfDateTicks4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks4");
          final int _cursorIndexOfDateTicks5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks5");
          final int _cursorIndexOfDateTicks6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks6");
          final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
          final int _cursorIndexOfDptLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateX");
          final int _cursorIndexOfDptLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateY");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateName");
          final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAddress");
          final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAlternativeAddress");
          final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateMemo");
          final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dptPersonTelNum");
          final int _cursorIndexOfArvLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateX");
          final int _cursorIndexOfArvLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateY");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateName");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAddress");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAlternativeAddress");
          final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateMemo");
          final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arvPersonTelNum");
          final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locateDistance");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
          final int _cursorIndexOfShopCostCompanyTakeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
          final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverShopCostDiscountAmount");
          final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanySupportAmount");
          final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostTaxAmount");
          final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostPayTypeCd");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
          final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
          final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayTypeCd");
          final int _cursorIndexOfShopCostFastAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastAmount");
          final int _cursorIndexOfShopCostFastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastTime");
          final int _cursorIndexOfAssignStep = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStep");
          final int _cursorIndexOfAssignStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStepData");
          final int _cursorIndexOfIsAssignOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignOrder");
          final int _cursorIndexOfCustomerPayStepMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayStepMemo");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
          final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFee");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfOrderSoundTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSoundTypeCd");
          final int _cursorIndexOfVibratorSec = CursorUtil.getColumnIndexOrThrow(_cursor, "vibratorSec");
          final int _cursorIndexOfTtsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMessage");
          final int _cursorIndexOfIsJasaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isJasaOrder");
          final int _cursorIndexOfIsReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOrder");
          final int _cursorIndexOfIsBlinkEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlinkEffect");
          final int _cursorIndexOfPassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "passMin");
          final int _cursorIndexOfDate2to6 = CursorUtil.getColumnIndexOrThrow(_cursor, "date2to6");
          final int _cursorIndexOfDptDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "dptDistance");
          final int _cursorIndexOfArvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "arvDistance");
          final int _cursorIndexOfBindOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderCount");
          // An unmatched state value yields an empty list, not an error.
          final List<OrderModel.Order> _result = new ArrayList<OrderModel.Order>(_cursor.getCount());
          // Each row that matches the bound state is mapped once.
          while(_cursor.moveToNext()) {
            final OrderModel.Order _item;
            _item = new OrderModel.Order();
            final long _tmpOrderId;
            // Mapping starts with orderId, read as a long, followed by the remaining columns in
            // column-list order.
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final int _tmpOrderBizData;
            _tmpOrderBizData = _cursor.getInt(_cursorIndexOfOrderBizData);
            _item.setOrderBizData(_tmpOrderBizData);
            final int _tmpOrderFlag;
            _tmpOrderFlag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _item.setOrderFlag(_tmpOrderFlag);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final int _tmpOrderTypeCd;
            _tmpOrderTypeCd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item.setOrderTypeCd(_tmpOrderTypeCd);
            final long _tmpOriginalOrderId;
            _tmpOriginalOrderId = _cursor.getLong(_cursorIndexOfOriginalOrderId);
            _item.setOriginalOrderId(_tmpOriginalOrderId);
            final long _tmpBindOrderId;
            _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
            _item.setBindOrderId(_tmpBindOrderId);
            final int _tmpObtainCompanyId;
            _tmpObtainCompanyId = _cursor.getInt(_cursorIndexOfObtainCompanyId);
            _item.setObtainCompanyId(_tmpObtainCompanyId);
            final int _tmpCallFlag;
            _tmpCallFlag = _cursor.getInt(_cursorIndexOfCallFlag);
            _item.setCallFlag(_tmpCallFlag);
            final int _tmpCallDatetimeTicks;
            _tmpCallDatetimeTicks = _cursor.getInt(_cursorIndexOfCallDatetimeTicks);
            _item.setCallDatetimeTicks(_tmpCallDatetimeTicks);
            final String _tmpCallerLine;
            if (_cursor.isNull(_cursorIndexOfCallerLine)) {
              _tmpCallerLine = null;
            } else {
              _tmpCallerLine = _cursor.getString(_cursorIndexOfCallerLine);
            }
            _item.setCallerLine(_tmpCallerLine);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompanyName(_tmpCompanyName);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpStateCd;
            // The value read here always equals the bound stateCd, since the WHERE clause filtered
            // on it.
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            _item.setStateCd(_tmpStateCd);
            final int _tmpStateFlag;
            _tmpStateFlag = _cursor.getInt(_cursorIndexOfStateFlag);
            _item.setStateFlag(_tmpStateFlag);
            final int _tmpDateTicks2;
            _tmpDateTicks2 = _cursor.getInt(_cursorIndexOfDateTicks2);
            _item.setDateTicks2(_tmpDateTicks2);
            final int _tmpDateTicks4;
            _tmpDateTicks4 = _cursor.getInt(_cursorIndexOfDateTicks4);
            _item.setDateTicks4(_tmpDateTicks4);
            final int _tmpDateTicks5;
            _tmpDateTicks5 = _cursor.getInt(_cursorIndexOfDateTicks5);
            _item.setDateTicks5(_tmpDateTicks5);
            final int _tmpDateTicks6;
            _tmpDateTicks6 = _cursor.getInt(_cursorIndexOfDateTicks6);
            _item.setDateTicks6(_tmpDateTicks6);
            final int _tmpExtraFlag;
            _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
            _item.setExtraFlag(_tmpExtraFlag);
            final double _tmpDptLocateX;
            _tmpDptLocateX = _cursor.getDouble(_cursorIndexOfDptLocateX);
            _item.setDptLocateX(_tmpDptLocateX);
            final double _tmpDptLocateY;
            _tmpDptLocateY = _cursor.getDouble(_cursorIndexOfDptLocateY);
            _item.setDptLocateY(_tmpDptLocateY);
            final String _tmpDptLocateName;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _tmpDptLocateName = null;
            } else {
              _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _item.setDptLocateName(_tmpDptLocateName);
            final String _tmpDptLocateAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
              _tmpDptLocateAddress = null;
            } else {
              _tmpDptLocateAddress = _cursor.getString(_cursorIndexOfDptLocateAddress);
            }
            _item.setDptLocateAddress(_tmpDptLocateAddress);
            final String _tmpDptLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
              _tmpDptLocateAlternativeAddress = null;
            } else {
              _tmpDptLocateAlternativeAddress = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
            }
            _item.setDptLocateAlternativeAddress(_tmpDptLocateAlternativeAddress);
            final String _tmpDptLocateMemo;
            if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
              _tmpDptLocateMemo = null;
            } else {
              _tmpDptLocateMemo = _cursor.getString(_cursorIndexOfDptLocateMemo);
            }
            _item.setDptLocateMemo(_tmpDptLocateMemo);
            final String _tmpDptPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
              _tmpDptPersonTelNum = null;
            } else {
              _tmpDptPersonTelNum = _cursor.getString(_cursorIndexOfDptPersonTelNum);
            }
            _item.setDptPersonTelNum(_tmpDptPersonTelNum);
            final double _tmpArvLocateX;
            _tmpArvLocateX = _cursor.getDouble(_cursorIndexOfArvLocateX);
            _item.setArvLocateX(_tmpArvLocateX);
            final double _tmpArvLocateY;
            _tmpArvLocateY = _cursor.getDouble(_cursorIndexOfArvLocateY);
            _item.setArvLocateY(_tmpArvLocateY);
            final String _tmpArvLocateName;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _tmpArvLocateName = null;
            } else {
              _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            _item.setArvLocateName(_tmpArvLocateName);
            final String _tmpArvLocateAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _tmpArvLocateAddress = null;
            } else {
              _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            _item.setArvLocateAddress(_tmpArvLocateAddress);
            final String _tmpArvLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _tmpArvLocateAlternativeAddress = null;
            } else {
              _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _item.setArvLocateAlternativeAddress(_tmpArvLocateAlternativeAddress);
            final String _tmpArvLocateMemo;
            if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
              _tmpArvLocateMemo = null;
            } else {
              _tmpArvLocateMemo = _cursor.getString(_cursorIndexOfArvLocateMemo);
            }
            _item.setArvLocateMemo(_tmpArvLocateMemo);
            final String _tmpArvPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
              _tmpArvPersonTelNum = null;
            } else {
              _tmpArvPersonTelNum = _cursor.getString(_cursorIndexOfArvPersonTelNum);
            }
            _item.setArvPersonTelNum(_tmpArvPersonTelNum);
            final int _tmpLocateDistance;
            _tmpLocateDistance = _cursor.getInt(_cursorIndexOfLocateDistance);
            _item.setLocateDistance(_tmpLocateDistance);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _item.setShopId(_tmpShopId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _item.setShopName(_tmpShopName);
            final int _tmpShopCost;
            _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
            _item.setShopCost(_tmpShopCost);
            final int _tmpShopCostCompanyTakeAmount;
            _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
            _item.setShopCostCompanyTakeAmount(_tmpShopCostCompanyTakeAmount);
            final int _tmpDriverShopCostDiscountAmount;
            _tmpDriverShopCostDiscountAmount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
            _item.setDriverShopCostDiscountAmount(_tmpDriverShopCostDiscountAmount);
            final int _tmpShopCostCompanySupportAmount;
            _tmpShopCostCompanySupportAmount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
            _item.setShopCostCompanySupportAmount(_tmpShopCostCompanySupportAmount);
            final int _tmpShopCostTaxAmount;
            _tmpShopCostTaxAmount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
            _item.setShopCostTaxAmount(_tmpShopCostTaxAmount);
            final int _tmpShopCostPayTypeCd;
            _tmpShopCostPayTypeCd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
            _item.setShopCostPayTypeCd(_tmpShopCostPayTypeCd);
            final int _tmpShopRequestTime;
            _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _item.setShopRequestTime(_tmpShopRequestTime);
            final String _tmpShopRequestMemo;
            if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
              _tmpShopRequestMemo = null;
            } else {
              _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
            }
            _item.setShopRequestMemo(_tmpShopRequestMemo);
            final int _tmpCustomerCost;
            _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
            _item.setCustomerCost(_tmpCustomerCost);
            final int _tmpCustomerPayTypeCd;
            _tmpCustomerPayTypeCd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _item.setCustomerPayTypeCd(_tmpCustomerPayTypeCd);
            final int _tmpShopCostFastAmount;
            _tmpShopCostFastAmount = _cursor.getInt(_cursorIndexOfShopCostFastAmount);
            _item.setShopCostFastAmount(_tmpShopCostFastAmount);
            final int _tmpShopCostFastTime;
            _tmpShopCostFastTime = _cursor.getInt(_cursorIndexOfShopCostFastTime);
            _item.setShopCostFastTime(_tmpShopCostFastTime);
            final int _tmpAssignStep;
            _tmpAssignStep = _cursor.getInt(_cursorIndexOfAssignStep);
            _item.setAssignStep(_tmpAssignStep);
            final int _tmpAssignStepData;
            _tmpAssignStepData = _cursor.getInt(_cursorIndexOfAssignStepData);
            _item.setAssignStepData(_tmpAssignStepData);
            final boolean _tmpIsAssignOrder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAssignOrder);
            _tmpIsAssignOrder = _tmp != 0;
            _item.setAssignOrder(_tmpIsAssignOrder);
            final String _tmpCustomerPayStepMemo;
            if (_cursor.isNull(_cursorIndexOfCustomerPayStepMemo)) {
              _tmpCustomerPayStepMemo = null;
            } else {
              _tmpCustomerPayStepMemo = _cursor.getString(_cursorIndexOfCustomerPayStepMemo);
            }
            _item.setCustomerPayStepMemo(_tmpCustomerPayStepMemo);
            final int _tmpDriverOrderFlag;
            _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _item.setDriverOrderFlag(_tmpDriverOrderFlag);
            final int _tmpDriverOrderFee;
            _tmpDriverOrderFee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
            _item.setDriverOrderFee(_tmpDriverOrderFee);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            _item.setOrderClickLockSec(_tmpOrderClickLockSec);
            final int _tmpOrderSoundTypeCd;
            _tmpOrderSoundTypeCd = _cursor.getInt(_cursorIndexOfOrderSoundTypeCd);
            _item.setOrderSoundTypeCd(_tmpOrderSoundTypeCd);
            final int _tmpVibratorSec;
            _tmpVibratorSec = _cursor.getInt(_cursorIndexOfVibratorSec);
            _item.setVibratorSec(_tmpVibratorSec);
            final String _tmpTtsMessage;
            if (_cursor.isNull(_cursorIndexOfTtsMessage)) {
              _tmpTtsMessage = null;
            } else {
              _tmpTtsMessage = _cursor.getString(_cursorIndexOfTtsMessage);
            }
            _item.setTtsMessage(_tmpTtsMessage);
            final boolean _tmpIsJasaOrder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJasaOrder);
            _tmpIsJasaOrder = _tmp_1 != 0;
            _item.setJasaOrder(_tmpIsJasaOrder);
            final boolean _tmpIsReOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReOrder);
            _tmpIsReOrder = _tmp_2 != 0;
            _item.setReOrder(_tmpIsReOrder);
            final boolean _tmpIsBlinkEffect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlinkEffect);
            _tmpIsBlinkEffect = _tmp_3 != 0;
            _item.setBlinkEffect(_tmpIsBlinkEffect);
            final int _tmpPassMin;
            _tmpPassMin = _cursor.getInt(_cursorIndexOfPassMin);
            _item.setPassMin(_tmpPassMin);
            final int _tmpDate2to6;
            _tmpDate2to6 = _cursor.getInt(_cursorIndexOfDate2to6);
            _item.setDate2to6(_tmpDate2to6);
            final float _tmpDptDistance;
            _tmpDptDistance = _cursor.getFloat(_cursorIndexOfDptDistance);
            _item.setDptDistance(_tmpDptDistance);
            final float _tmpArvDistance;
            _tmpArvDistance = _cursor.getFloat(_cursorIndexOfArvDistance);
            _item.setArvDistance(_tmpArvDistance);
            final int _tmpBindOrderCount;
            _tmpBindOrderCount = _cursor.getInt(_cursorIndexOfBindOrderCount);
            _item.setBindOrderCount(_tmpBindOrderCount);
            _result.add(_item);
          }
          // The list for the requested state at this rerun.
          return _result;
        } finally {
          // The cursor is closed on every run.
          _cursor.close();
        }
      }

      // Returns the parameterised query to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the single order with this orderId, or null while no such row exists. It reruns on every
  // tbOrder change, so the same order can be emitted again unchanged after writes to other rows.
  @Override
  public Flow<OrderModel.Order> getOrder(final long orderId) {
    // Filters on orderId, the column that the update adapter and the single-row write statements
    // also key on.
    final String _sql = "SELECT * FROM tbOrder WHERE orderId = ?";
    // One argument slot is reserved for the orderId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The orderId is bound once, so this Flow always follows the same row.
    _statement.bindLong(_argIndex, orderId);
    // The callable returns one Order rather than a list. createFlow passes null results through as
    // emissions.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<OrderModel.Order>() {
      @Override
      public OrderModel.Order call() throws Exception {
        // Each rerun opens a new cursor for the current state of the one row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved before checking whether any row exists, so a schema
          // mismatch throws even when the order is absent.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfOrderBizData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderBizData");
          final int _cursorIndexOfOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderFlag");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
          final int _cursorIndexOfOriginalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalOrderId");
          final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
          final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
          final int _cursorIndexOfCallFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "callFlag");
          final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "callDatetimeTicks");
          final int _cursorIndexOfCallerLine = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLine");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "stateCd");
          final int _cursorIndexOfStateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "stateFlag");
          final int _cursorIndexOfDateTicks2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks2");
          final int _cursorIndexOfDateTicks4 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks4");
          final int _cursorIndexOfDateTicks5 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks5");
          final int _cursorIndexOfDateTicks6 = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTicks6");
          final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
          final int _cursorIndexOfDptLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateX");
          final int _cursorIndexOfDptLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateY");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateName");
          final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAddress");
          final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateAlternativeAddress");
          final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dptLocateMemo");
          final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dptPersonTelNum");
          final int _cursorIndexOfArvLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateX");
          final int _cursorIndexOfArvLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateY");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateName");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAddress");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateAlternativeAddress");
          final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arvLocateMemo");
          final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arvPersonTelNum");
          final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locateDistance");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
          final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
          final int _cursorIndexOfShopCostCompanyTakeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
          final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverShopCostDiscountAmount");
          final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanySupportAmount");
          final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostTaxAmount");
          final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostPayTypeCd");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
          final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
          final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayTypeCd");
          final int _cursorIndexOfShopCostFastAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastAmount");
          final int _cursorIndexOfShopCostFastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostFastTime");
          final int _cursorIndexOfAssignStep = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStep");
          final int _cursorIndexOfAssignStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "assignStepData");
          final int _cursorIndexOfIsAssignOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignOrder");
          final int _cursorIndexOfCustomerPayStepMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPayStepMemo");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
          final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFee");
          final int _cursorIndexOfOrderClickLockSec = CursorUtil.getColumnIndexOrThrow(_cursor, "orderClickLockSec");
          final int _cursorIndexOfOrderSoundTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSoundTypeCd");
          final int _cursorIndexOfVibratorSec = CursorUtil.getColumnIndexOrThrow(_cursor, "vibratorSec");
          final int _cursorIndexOfTtsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMessage");
          final int _cursorIndexOfIsJasaOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isJasaOrder");
          final int _cursorIndexOfIsReOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReOrder");
          final int _cursorIndexOfIsBlinkEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlinkEffect");
          final int _cursorIndexOfPassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "passMin");
          final int _cursorIndexOfDate2to6 = CursorUtil.getColumnIndexOrThrow(_cursor, "date2to6");
          final int _cursorIndexOfDptDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "dptDistance");
          final int _cursorIndexOfArvDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "arvDistance");
          final int _cursorIndexOfBindOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderCount");
          // Declared final and assigned in exactly one branch: a new Order or null.
          final OrderModel.Order _result;
          // moveToFirst returns false on an empty cursor. Only the first row would be used if more
          // than one matched.
          if(_cursor.moveToFirst()) {
            // The row exists, so a new Order is filled field by field, in the same order as the
            // list mappings.
            _result = new OrderModel.Order();
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            // The orderId read back equals the bound argument.
            _result.setOrderId(_tmpOrderId);
            final int _tmpOrderBizData;
            _tmpOrderBizData = _cursor.getInt(_cursorIndexOfOrderBizData);
            _result.setOrderBizData(_tmpOrderBizData);
            final int _tmpOrderFlag;
            _tmpOrderFlag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _result.setOrderFlag(_tmpOrderFlag);
            final String _tmpOrderNum;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _result.setOrderNum(_tmpOrderNum);
            final int _tmpOrderTypeCd;
            _tmpOrderTypeCd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _result.setOrderTypeCd(_tmpOrderTypeCd);
            final long _tmpOriginalOrderId;
            _tmpOriginalOrderId = _cursor.getLong(_cursorIndexOfOriginalOrderId);
            _result.setOriginalOrderId(_tmpOriginalOrderId);
            final long _tmpBindOrderId;
            _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
            _result.setBindOrderId(_tmpBindOrderId);
            final int _tmpObtainCompanyId;
            _tmpObtainCompanyId = _cursor.getInt(_cursorIndexOfObtainCompanyId);
            _result.setObtainCompanyId(_tmpObtainCompanyId);
            final int _tmpCallFlag;
            _tmpCallFlag = _cursor.getInt(_cursorIndexOfCallFlag);
            _result.setCallFlag(_tmpCallFlag);
            final int _tmpCallDatetimeTicks;
            _tmpCallDatetimeTicks = _cursor.getInt(_cursorIndexOfCallDatetimeTicks);
            _result.setCallDatetimeTicks(_tmpCallDatetimeTicks);
            final String _tmpCallerLine;
            if (_cursor.isNull(_cursorIndexOfCallerLine)) {
              _tmpCallerLine = null;
            } else {
              _tmpCallerLine = _cursor.getString(_cursorIndexOfCallerLine);
            }
            _result.setCallerLine(_tmpCallerLine);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _result.setCallerId(_tmpCallerId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _result.setCompanyId(_tmpCompanyId);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _result.setCompanyName(_tmpCompanyName);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _result.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _result.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _result.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _result.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _result.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _result.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpStateCd;
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            _result.setStateCd(_tmpStateCd);
            final int _tmpStateFlag;
            _tmpStateFlag = _cursor.getInt(_cursorIndexOfStateFlag);
            _result.setStateFlag(_tmpStateFlag);
            final int _tmpDateTicks2;
            _tmpDateTicks2 = _cursor.getInt(_cursorIndexOfDateTicks2);
            _result.setDateTicks2(_tmpDateTicks2);
            final int _tmpDateTicks4;
            _tmpDateTicks4 = _cursor.getInt(_cursorIndexOfDateTicks4);
            _result.setDateTicks4(_tmpDateTicks4);
            final int _tmpDateTicks5;
            _tmpDateTicks5 = _cursor.getInt(_cursorIndexOfDateTicks5);
            _result.setDateTicks5(_tmpDateTicks5);
            final int _tmpDateTicks6;
            _tmpDateTicks6 = _cursor.getInt(_cursorIndexOfDateTicks6);
            _result.setDateTicks6(_tmpDateTicks6);
            final int _tmpExtraFlag;
            _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
            _result.setExtraFlag(_tmpExtraFlag);
            final double _tmpDptLocateX;
            _tmpDptLocateX = _cursor.getDouble(_cursorIndexOfDptLocateX);
            _result.setDptLocateX(_tmpDptLocateX);
            final double _tmpDptLocateY;
            _tmpDptLocateY = _cursor.getDouble(_cursorIndexOfDptLocateY);
            _result.setDptLocateY(_tmpDptLocateY);
            final String _tmpDptLocateName;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _tmpDptLocateName = null;
            } else {
              _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _result.setDptLocateName(_tmpDptLocateName);
            final String _tmpDptLocateAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
              _tmpDptLocateAddress = null;
            } else {
              _tmpDptLocateAddress = _cursor.getString(_cursorIndexOfDptLocateAddress);
            }
            _result.setDptLocateAddress(_tmpDptLocateAddress);
            final String _tmpDptLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
              _tmpDptLocateAlternativeAddress = null;
            } else {
              _tmpDptLocateAlternativeAddress = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
            }
            _result.setDptLocateAlternativeAddress(_tmpDptLocateAlternativeAddress);
            final String _tmpDptLocateMemo;
            if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
              _tmpDptLocateMemo = null;
            } else {
              _tmpDptLocateMemo = _cursor.getString(_cursorIndexOfDptLocateMemo);
            }
            _result.setDptLocateMemo(_tmpDptLocateMemo);
            final String _tmpDptPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
              _tmpDptPersonTelNum = null;
            } else {
              _tmpDptPersonTelNum = _cursor.getString(_cursorIndexOfDptPersonTelNum);
            }
            _result.setDptPersonTelNum(_tmpDptPersonTelNum);
            final double _tmpArvLocateX;
            _tmpArvLocateX = _cursor.getDouble(_cursorIndexOfArvLocateX);
            _result.setArvLocateX(_tmpArvLocateX);
            final double _tmpArvLocateY;
            _tmpArvLocateY = _cursor.getDouble(_cursorIndexOfArvLocateY);
            _result.setArvLocateY(_tmpArvLocateY);
            final String _tmpArvLocateName;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _tmpArvLocateName = null;
            } else {
              _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            _result.setArvLocateName(_tmpArvLocateName);
            final String _tmpArvLocateAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _tmpArvLocateAddress = null;
            } else {
              _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            _result.setArvLocateAddress(_tmpArvLocateAddress);
            final String _tmpArvLocateAlternativeAddress;
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _tmpArvLocateAlternativeAddress = null;
            } else {
              _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _result.setArvLocateAlternativeAddress(_tmpArvLocateAlternativeAddress);
            final String _tmpArvLocateMemo;
            if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
              _tmpArvLocateMemo = null;
            } else {
              _tmpArvLocateMemo = _cursor.getString(_cursorIndexOfArvLocateMemo);
            }
            _result.setArvLocateMemo(_tmpArvLocateMemo);
            final String _tmpArvPersonTelNum;
            if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
              _tmpArvPersonTelNum = null;
            } else {
              _tmpArvPersonTelNum = _cursor.getString(_cursorIndexOfArvPersonTelNum);
            }
            _result.setArvPersonTelNum(_tmpArvPersonTelNum);
            final int _tmpLocateDistance;
            _tmpLocateDistance = _cursor.getInt(_cursorIndexOfLocateDistance);
            _result.setLocateDistance(_tmpLocateDistance);
            final int _tmpShopId;
            _tmpShopId = _cursor.getInt(_cursorIndexOfShopId);
            _result.setShopId(_tmpShopId);
            final String _tmpShopName;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _tmpShopName = null;
            } else {
              _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            }
            _result.setShopName(_tmpShopName);
            final int _tmpShopCost;
            _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
            _result.setShopCost(_tmpShopCost);
            final int _tmpShopCostCompanyTakeAmount;
            _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
            _result.setShopCostCompanyTakeAmount(_tmpShopCostCompanyTakeAmount);
            final int _tmpDriverShopCostDiscountAmount;
            _tmpDriverShopCostDiscountAmount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
            _result.setDriverShopCostDiscountAmount(_tmpDriverShopCostDiscountAmount);
            final int _tmpShopCostCompanySupportAmount;
            _tmpShopCostCompanySupportAmount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
            _result.setShopCostCompanySupportAmount(_tmpShopCostCompanySupportAmount);
            final int _tmpShopCostTaxAmount;
            _tmpShopCostTaxAmount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
            _result.setShopCostTaxAmount(_tmpShopCostTaxAmount);
            final int _tmpShopCostPayTypeCd;
            _tmpShopCostPayTypeCd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
            _result.setShopCostPayTypeCd(_tmpShopCostPayTypeCd);
            final int _tmpShopRequestTime;
            _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _result.setShopRequestTime(_tmpShopRequestTime);
            final String _tmpShopRequestMemo;
            if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
              _tmpShopRequestMemo = null;
            } else {
              _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
            }
            _result.setShopRequestMemo(_tmpShopRequestMemo);
            final int _tmpCustomerCost;
            _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
            _result.setCustomerCost(_tmpCustomerCost);
            final int _tmpCustomerPayTypeCd;
            _tmpCustomerPayTypeCd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _result.setCustomerPayTypeCd(_tmpCustomerPayTypeCd);
            final int _tmpShopCostFastAmount;
            _tmpShopCostFastAmount = _cursor.getInt(_cursorIndexOfShopCostFastAmount);
            _result.setShopCostFastAmount(_tmpShopCostFastAmount);
            final int _tmpShopCostFastTime;
            _tmpShopCostFastTime = _cursor.getInt(_cursorIndexOfShopCostFastTime);
            _result.setShopCostFastTime(_tmpShopCostFastTime);
            final int _tmpAssignStep;
            _tmpAssignStep = _cursor.getInt(_cursorIndexOfAssignStep);
            _result.setAssignStep(_tmpAssignStep);
            final int _tmpAssignStepData;
            _tmpAssignStepData = _cursor.getInt(_cursorIndexOfAssignStepData);
            _result.setAssignStepData(_tmpAssignStepData);
            final boolean _tmpIsAssignOrder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAssignOrder);
            _tmpIsAssignOrder = _tmp != 0;
            _result.setAssignOrder(_tmpIsAssignOrder);
            final String _tmpCustomerPayStepMemo;
            if (_cursor.isNull(_cursorIndexOfCustomerPayStepMemo)) {
              _tmpCustomerPayStepMemo = null;
            } else {
              _tmpCustomerPayStepMemo = _cursor.getString(_cursorIndexOfCustomerPayStepMemo);
            }
            _result.setCustomerPayStepMemo(_tmpCustomerPayStepMemo);
            final int _tmpDriverOrderFlag;
            _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _result.setDriverOrderFlag(_tmpDriverOrderFlag);
            final int _tmpDriverOrderFee;
            _tmpDriverOrderFee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
            _result.setDriverOrderFee(_tmpDriverOrderFee);
            final int _tmpOrderClickLockSec;
            _tmpOrderClickLockSec = _cursor.getInt(_cursorIndexOfOrderClickLockSec);
            _result.setOrderClickLockSec(_tmpOrderClickLockSec);
            final int _tmpOrderSoundTypeCd;
            _tmpOrderSoundTypeCd = _cursor.getInt(_cursorIndexOfOrderSoundTypeCd);
            _result.setOrderSoundTypeCd(_tmpOrderSoundTypeCd);
            final int _tmpVibratorSec;
            _tmpVibratorSec = _cursor.getInt(_cursorIndexOfVibratorSec);
            _result.setVibratorSec(_tmpVibratorSec);
            final String _tmpTtsMessage;
            if (_cursor.isNull(_cursorIndexOfTtsMessage)) {
              _tmpTtsMessage = null;
            } else {
              _tmpTtsMessage = _cursor.getString(_cursorIndexOfTtsMessage);
            }
            _result.setTtsMessage(_tmpTtsMessage);
            final boolean _tmpIsJasaOrder;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJasaOrder);
            _tmpIsJasaOrder = _tmp_1 != 0;
            _result.setJasaOrder(_tmpIsJasaOrder);
            final boolean _tmpIsReOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReOrder);
            _tmpIsReOrder = _tmp_2 != 0;
            _result.setReOrder(_tmpIsReOrder);
            final boolean _tmpIsBlinkEffect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlinkEffect);
            _tmpIsBlinkEffect = _tmp_3 != 0;
            _result.setBlinkEffect(_tmpIsBlinkEffect);
            final int _tmpPassMin;
            _tmpPassMin = _cursor.getInt(_cursorIndexOfPassMin);
            _result.setPassMin(_tmpPassMin);
            final int _tmpDate2to6;
            _tmpDate2to6 = _cursor.getInt(_cursorIndexOfDate2to6);
            _result.setDate2to6(_tmpDate2to6);
            final float _tmpDptDistance;
            _tmpDptDistance = _cursor.getFloat(_cursorIndexOfDptDistance);
            _result.setDptDistance(_tmpDptDistance);
            final float _tmpArvDistance;
            _tmpArvDistance = _cursor.getFloat(_cursorIndexOfArvDistance);
            _result.setArvDistance(_tmpArvDistance);
            final int _tmpBindOrderCount;
            _tmpBindOrderCount = _cursor.getInt(_cursorIndexOfBindOrderCount);
            // bindOrderCount is the last field mapped. After it the single Order is complete.
            _result.setBindOrderCount(_tmpBindOrderCount);
          } else {
            // No row has this orderId, for example after deleteOrder or deleteAll, so the Flow
            // emits null.
            _result = null;
          }
          // Either the mapped Order or null is returned for this rerun.
          return _result;
        } finally {
          // The cursor is closed whether or not a row was found.
          _cursor.close();
        }
      }

      // Returns the single-row query to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one (stateCd, count) pair per state that currently has rows. States with no rows are
  // absent rather than reported as 0. Example: rows with stateCd 2, 2 and 3 give [(2, 2), (3, 1)].
  // An empty table gives an empty list.
  @Override
  public Flow<List<OrderModel.OrderCount>> getOrderCount() {
    // GROUP BY stateCd collapses the rows of each state into one result row. There is no ORDER BY,
    // so the order of the pairs is not fixed by the query.
    final String _sql = "SELECT stateCd, count(*) as count FROM tbOrder GROUP BY stateCd";
    // No arguments are needed, so the query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any tbOrder change, so the counts follow every insert, delete and state update
    // made through this class.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tbOrder"}, new Callable<List<OrderModel.OrderCount>>() {
      @Override
      public List<OrderModel.OrderCount> call() throws Exception {
        // Opens a cursor over the grouped result, one row per state present.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed positions are used because the SELECT list itself fixes the column order:
          // stateCd at 0 and the count(*) alias at 1. Reordering the SELECT list would require
          // changing these two indexes.
          final int _cursorIndexOfStateCd = 0;
          final int _cursorIndexOfCount = 1;
          // Sized to the number of distinct states currently present.
          final List<OrderModel.OrderCount> _result = new ArrayList<OrderModel.OrderCount>(_cursor.getCount());
          // Visits each state group once.
          while(_cursor.moveToNext()) {
            final OrderModel.OrderCount _item;
            final int _tmpStateCd;
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            // OrderCount is built through its two-argument constructor, not through setters as
            // Order is.
            _item = new OrderModel.OrderCount(_tmpStateCd,_tmpCount);
            _result.add(_item);
          }
          // The per-state counts for this rerun.
          return _result;
        } finally {
          // The grouped cursor is closed on every run.
          _cursor.close();
        }
      }

      // Returns the count query to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because no method here uses a type converter. Booleans are encoded
  // inline as 1 or 0, and every other column is a plain number or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
