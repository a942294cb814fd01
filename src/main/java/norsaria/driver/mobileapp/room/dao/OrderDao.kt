/*
 * Reads and writes the tbOrder table of orders, keyed by orderId and split into lists by stateCd.
 * The read queries return Room Flows, which emit again whenever tbOrder is written. Because of
 * that, the inserts, state changes, distance updates and deletes below reach the observers without
 * them reloading. The UPDATE queries change only the columns they name and leave the rest of the
 * row as stored.
 */
package norsaria.driver.mobileapp.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import norsaria.driver.mobileapp.model.OrderModel

@Dao
interface OrderDao {

    @Query("SELECT * FROM tbOrder")
    fun getOrders(): Flow<List<OrderModel.Order>>

    //배차 대기
    @Query("""
        SELECT * 
            FROM tbOrder
            WHERE stateCd = 2
        """)
    fun getOrderAcceptList(): Flow<List<OrderModel.Order>>

    //배차 대기 배달시간 임박순
    @Query("""
        SELECT * 
            FROM tbOrder
            WHERE stateCd = 2
            ORDER BY (dateTicks2 + (shopRequestTime * 60))
            LIMIT :limit
        """)
    /**
     * dateTicks2 is in seconds, since updatePassTime divides its difference by 60, and
     * shopRequestTime is multiplied into seconds, so the key is the due time. A row with
     * dateTicks2 1000 and shopRequestTime 30 sorts at 2800, ahead of one with 1200 and 30 at 3000.
     */
    fun getOrderAcceptListUrgency(limit : Int): Flow<List<OrderModel.Order>>

    //처리 중
    @Query("""
        SELECT * 
            FROM tbOrder
            WHERE stateCd IN (3,4,5)
                AND (stateCd != 3 OR 0 < (driverOrderFlag & 2)) --가배차 상태일 땐 강제 가배차 한것만 표시
        """)
    /**
     * States 4 and 5 always pass. A state 3 row passes only when the 2 bit of driverOrderFlag is
     * set, so flag 3 passes and flag 1 does not.
     */
    fun getOrderRunList(): Flow<List<OrderModel.Order>>

    //완료 & 취소 조회
    @Query("""
        SELECT * 
            FROM tbOrder
            WHERE stateCd = 6
        """)
    fun getOrderDoneList(): Flow<List<OrderModel.Order>>

    @Query("SELECT * FROM tbOrder WHERE stateCd = :stateCd")
    fun getOrderList(stateCd: Int): Flow<List<OrderModel.Order>>

    @Query("SELECT * FROM tbOrder WHERE orderId = :orderId")
    fun getOrder(orderId: Long): Flow<OrderModel.Order?>

    /**
     * A state with no orders yields no row, so a missing stateCd means zero.
     */
    @Query("SELECT stateCd, count(*) as count FROM tbOrder GROUP BY stateCd")
    fun getOrderCount(): Flow<List<OrderModel.OrderCount>>

    /**
     * REPLACE removes any row with the same key before inserting, so every column is overwritten;
     * the Long returned is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplace(order:OrderModel.Order) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(orderList:List<OrderModel.Order>)

    @Update
    suspend fun update(order:OrderModel.Order):Int

    /**
     * Unlike insertAllReplace, a row whose key already exists is skipped and keeps its stored
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(orderList:List<OrderModel.Order>)


    @Query("DELETE FROM tbOrder WHERE orderId = :orderId")
    suspend fun deleteOrder(orderId:Long)


    @Query("""
            UPDATE tbOrder 
                SET stateCd = :stateCd
                WHERE orderId = :orderId
        """)
    suspend fun updateState(orderId:Long, stateCd:Int)

    @Query("""
            UPDATE tbOrder 
                SET stateCd = :stateCd
                    ,dateTicks4 = :timeTicks
                WHERE orderId = :orderId
        """)
    suspend fun updateState4(orderId:Long, stateCd:Int, timeTicks:Int)

    @Query("""
            UPDATE tbOrder 
                SET stateCd = :stateCd
                    ,dateTicks5 = :timeTicks
                WHERE orderId = :orderId
        """)
    suspend fun updateState5(orderId:Long, stateCd:Int, timeTicks:Int)

    @Query("""
            UPDATE tbOrder 
                SET stateCd = :stateCd
                    ,dateTicks6 = :timeTicks
                WHERE orderId = :orderId
        """)
    suspend fun updateState6(orderId:Long, stateCd:Int, timeTicks:Int)

    @Query("""
            UPDATE tbOrder 
                SET dptDistance = :dptDistance
                    , arvDistance = :arvDistance 
                WHERE orderId = :orderId
        """)
    suspend fun updateDistance(orderId:Long, dptDistance:Float, arvDistance:Float)

    @Query("""
            UPDATE tbOrder 
                SET dptDistance = :dptDistance
                    , arvDistance = :arvDistance 
                    , bindOrderCount = :bindOrderCount
                WHERE orderId = :orderId
        """)
    suspend fun updateDistanceWithBindOrderCount(orderId:Long, dptDistance:Float, arvDistance:Float, bindOrderCount:Int)

    /**
     * Integer division floors the minutes: with curSec 1185 and dateTicks2 1000, passMin becomes
     * 3. Rows outside states 2 to 5 keep their last value.
     */
    @Query("""
            UPDATE tbOrder 
                SET passMin = ((:curSec - dateTicks2) / 60)
                WHERE stateCd in (2,3,4,5)
        """)
    suspend fun updatePassTime(curSec:Int)

    @Query("DELETE FROM tbOrder")
    suspend fun deleteAll()

    /**
     * Drops waiting orders missing from orderIds and leaves other states untouched. An empty list
     * makes NOT IN true for every row, so all state 2 rows go.
     */
    @Query("DELETE FROM tbOrder WHERE orderId NOT IN (:orderIds) AND stateCd = 2")
    suspend fun deleteAcceptOrder(orderIds: List<Long>)

    /**
     * OR only sets bits: flag 2 on a stored 1 gives 3, and repeating the call changes nothing.
     */
    @Query("""
            UPDATE tbOrder 
                SET driverOrderFlag =  driverOrderFlag | :flag
                WHERE orderId = :orderId
        """)
    suspend fun updateDriverFlag(orderId:Long, flag:Int)
}
