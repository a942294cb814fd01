/*
 * Checks the Room order DAO against an in-memory AppDatabase that each test instance builds fresh
 * and closes after each test. Orders go in through the insert, replace and update methods. They
 * are read back through the Flow queries with first(), so each read is one snapshot of the table.
 * One test compares a reflectively filled order with its read-back, which catches a column mapped
 * to the wrong field. The others check the state-filtered lists and counts, the targeted updates
 * and deletes, and that a collected list Flow emits again after each write.
 */
package norsaria.driver.mobileapp.room.dao

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import norsaria.driver.mobileapp.model.OrderModel.Order
import norsaria.driver.mobileapp.model.OrderModel.OrderCount
import norsaria.driver.mobileapp.room.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The order table as the lists and the sync service use it (in memory, through AppDatabase). */
@RunWith(RobolectricTestRunner::class)
class OrderDaoTest {
    /**
     * JUnit builds a new test instance per test method, so every test starts on its own empty
     * database and nothing carries over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
    private val dao = db.orderDao()

    /**
     * Closing after each test drops the in-memory data along with the database.
     */
    @After
    fun close() = db.close()

    /** An order whose every stored field holds its own value, so a column read into another field shows. */
    private fun fullOrder(id: Long): Order {
        val o = Order()
        // Instance fields are walked in declaration order, so the index i makes each value
        // distinct. For example, field i = 2 gets 1002 if it is a long, 102 if an int, 2.25 if a
        // double and 2.5f if a float. Static fields are skipped. Fields of any other type,
        // including boxed nullable numbers, keep their defaults, and every primitive boolean
        // becomes true.
        Order::class.java.declaredFields.filterNot { java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEachIndexed { i, f ->
            f.isAccessible = true
            when (f.type) {
                Long::class.javaPrimitiveType -> f.setLong(o, 1000L + i)
                Int::class.javaPrimitiveType -> f.setInt(o, 100 + i)
                Double::class.javaPrimitiveType -> f.setDouble(o, i + 0.25)
                Float::class.javaPrimitiveType -> f.setFloat(o, i + 0.5f)
                Boolean::class.javaPrimitiveType -> f.setBoolean(o, true)
                String::class.java -> f.set(o, "값$i")
            }
        }
        // The id and isDel are set after the loop, so the generated values for those two fields
        // are overwritten here.
        return o.apply { orderId = id; isDel = false }
    }

    @Test
    fun everyColumnIsStoredAndReplaceOverwritesWhileInsertAllKeeps() = runBlocking {
        val order = fullOrder(7)
        dao.insertReplace(order)
        // Order is compared with equals, which data-class copy() makes field by field, so a column
        // read back into the wrong field fails this assert.
        assertEquals(order, dao.getOrder(7).first())

        dao.insertReplace(order.copy(stateCd = 5, shopName = "바뀐 가게"))
        // Order 7 already exists, so insertAll leaves the stored row alone: its state stays 5
        // instead of 2. Order 8 is added, which makes two rows.
        dao.insertAll(listOf(order.copy(stateCd = 2), fullOrder(8)))
        assertEquals(5, dao.getOrder(7).first()!!.stateCd)
        assertEquals("바뀐 가게", dao.getOrder(7).first()!!.shopName)
        assertEquals(2, dao.getOrders().first().size)

        // update rewrites the whole row found by its id.
        dao.update(order.copy(customerCost = 12000))
        assertEquals(12000, dao.getOrder(7).first()!!.customerCost)
    }

    @Test
    fun listsFilterByStateAndCount() = runBlocking {
        // Eight orders cover states 2 to 7. Orders 1 and 2 differ only in shopRequestTime, and
        // orders 3 and 4 differ only in driverOrderFlag.
        dao.insertAllReplace(listOf(
            Order(orderId = 1, stateCd = 2, dateTicks2 = 1000, shopRequestTime = 30),
            Order(orderId = 2, stateCd = 2, dateTicks2 = 1000, shopRequestTime = 10),
            Order(orderId = 3, stateCd = 3),
            Order(orderId = 4, stateCd = 3, driverOrderFlag = 2),
            Order(orderId = 5, stateCd = 4),
            Order(orderId = 6, stateCd = 5),
            Order(orderId = 7, stateCd = 6),
            Order(orderId = 8, stateCd = 7)))

        // The lists are sorted before comparing because the query's row order is not asserted.
        assertEquals(listOf(1L, 2L), dao.getOrderAcceptList().first().map { it.orderId }.sorted())
        // With the argument 1, only order 2 (request time 10) is returned, not order 1 (request
        // time 30), although both have dateTicks2 1000.
        assertEquals(listOf(2L), dao.getOrderAcceptListUrgency(1).first().map { it.orderId })
        // Order 4 is in state 3 with driverOrderFlag 2, and it joins the states 4 and 5, while
        // order 3 in plain state 3 stays out.
        assertEquals(listOf(4L, 5L, 6L), dao.getOrderRunList().first().map { it.orderId }.sorted())
        assertEquals(listOf(7L), dao.getOrderDoneList().first().map { it.orderId })
        assertEquals(listOf(8L), dao.getOrderList(7).first().map { it.orderId })
        // Each OrderCount pairs a state with its number of orders, for example two in state 2
        // (orders 1 and 2). A set is compared because the group order is not fixed.
        assertEquals(setOf(OrderCount(2, 2), OrderCount(3, 2), OrderCount(4, 1), OrderCount(5, 1), OrderCount(6, 1), OrderCount(7, 1)),
            dao.getOrderCount().first().toSet())
    }

    @Test
    fun updatesStampAndDeletesKeepWhatTheyMust() = runBlocking {
        dao.insertAllReplace(listOf(Order(orderId = 1, stateCd = 2, dateTicks2 = 850), Order(orderId = 2, stateCd = 2, dateTicks2 = 100),
            Order(orderId = 3, stateCd = 6, dateTicks2 = 100, passMin = 9), Order(orderId = 4, stateCd = 2)))

        // With 1000 as now, order 1 (850) gets 2 and order 2 (100) gets 15, which is whole minutes
        // of the difference rounded down. Order 3 in state 6 keeps its 9.
        dao.updatePassTime(1000)
        assertEquals(listOf(2, 15, 9), (1L..3L).map { dao.getOrder(it).first()!!.passMin })

        dao.updateState4(1, 4, 11); dao.updateState5(1, 5, 12); dao.updateState6(1, 6, 13)
        // Each updateStateN sets the state together with its own dateTicksN column.
        with(dao.getOrder(1).first()!!) { assertEquals(listOf(6, 11, 12, 13), listOf(stateCd, dateTicks4, dateTicks5, dateTicks6)) }
        dao.updateState(2, 3)
        // Flags are combined, not replaced: 2 followed by 8 leaves 10.
        dao.updateDriverFlag(2, 2); dao.updateDriverFlag(2, 8)
        dao.updateDistanceWithBindOrderCount(2, 1.5f, 2.5f, 3)
        with(dao.getOrder(2).first()!!) { assertEquals(listOf<Any>(3, 10, 1.5f, 2.5f, 3), listOf(stateCd, driverOrderFlag, dptDistance, arvDistance, bindOrderCount)) }
        dao.updateDistance(2, 4f, 5f)
        assertEquals(4f, dao.getOrder(2).first()!!.dptDistance)

        // a list reload deletes the waiting orders it no longer holds, and only those
        dao.insertReplace(Order(orderId = 5, stateCd = 2))
        // The list [5] holds order 5, so only order 4 goes: it was in state 2 and not listed.
        // Orders 1, 2 and 3 are no longer in state 2 and stay.
        dao.deleteAcceptOrder(listOf(5L))
        assertEquals(listOf(1L, 2L, 3L, 5L), dao.getOrders().first().map { it.orderId }.sorted())
        dao.deleteOrder(5)
        assertEquals(3, dao.getOrders().first().size)
        dao.deleteAll()
        assertEquals(0, dao.getOrders().first().size)
    }

    @Test
    fun listFlowsFollowTheTable() = runBlocking {
        // An unlimited channel means send never suspends the collector.
        val seen = Channel<List<Order>>(Channel.UNLIMITED)
        // The collector runs on IO as a child of runBlocking. Room runs the query again after each
        // write to the table.
        val job = launch(Dispatchers.IO) { dao.getOrderAcceptList().collect { seen.send(it) } }
        // The timeout fails the test instead of hanging when an expected emission never arrives.
        withTimeout(5000) {
            // The first emission is the current table, which is still empty.
            assertEquals(0, seen.receive().size)
            dao.insertReplace(Order(orderId = 1, stateCd = 2))
            assertEquals(listOf(1L), seen.receive().map { it.orderId })
            // State 4 takes the order out of the accept list, so the next emission is empty.
            dao.updateState(1, 4)
            assertEquals(0, seen.receive().size)
        }
        // Without cancel, runBlocking would wait forever for the collecting child.
        job.cancel()
    }
}
