/*
 * Exercises four Room DAOs on the database file from DatabaseModule. Areas get generated ids and
 * are then updated and deleted. Companies and drivers are written twice under the same key, and
 * one order is stored. The database is then closed and opened again on the same file, and every
 * table is read back. The reopened reads show that the changes persisted and that replace kept one
 * row per key.
 */
package norsaria.driver.mobileapp.room.dao

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import norsaria.driver.mobileapp.di.DatabaseModule
import norsaria.driver.mobileapp.model.AssignLocate
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.OrderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The auto-assign areas, the chosen call companies and the control-map drivers, in the app's own database file
 * (DatabaseModule), closed and opened again so that Room checks the stored schema against the entities.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseDaoTest {
    @Test
    fun areasCompaniesAndDriversAreKeptByTheirKeys() = runBlocking {
        val ctx = RuntimeEnvironment.getApplication()
        val db = DatabaseModule.provideDatabase(ctx)
        val areas = db.locateDao()
        areas.insert(AssignLocate(locateName = "중구"))
        areas.insert(AssignLocate(locateName = "종로구", memo = "야간"))
        val list = areas.getLocateListFlow().first()
        // nid is generated from 1 in insertion order.
        assertEquals(listOf(1L to "중구", 2L to "종로구"), list.map { it.nid to it.locateName })
        // Area 1 is checked and area 2 is deleted, so only area 1 remains, with isChecked true.
        areas.update(list[0].copy(isChecked = true))
        areas.delete(list[1])

        val companies = db.orderCompanyDao()
        companies.insertAllReplace(listOf(Company.CompanyItem(companyId = 3, companyName = "가"), Company.CompanyItem(companyId = 4, companyName = "나")))
        // The replace on companyId 3 overwrites its name and isShow, while company 4 is left as it
        // was.
        companies.insertAllReplace(listOf(Company.CompanyItem(companyId = 3, companyName = "가2", isShow = true)))

        val drivers = db.driverControlDao()
        drivers.insertReplace(DriverControl(driverId = 9, driverName = "김기사", locateX = 126.9, state4 = 2))
        // The second row for driver 9 replaces the first, so a single row remains, with locateX
        // 127.1.
        drivers.insertReplace(DriverControl(driverId = 9, driverName = "김기사", locateX = 127.1))
        db.orderDao().insertReplace(OrderModel.Order(orderId = 1, stateCd = 2))
        db.close()

        // The database is reopened on the same file, so Room validates the stored schema against
        // the entities before any read.
        val again = DatabaseModule.provideDatabase(ctx)
        assertEquals(listOf(AssignLocate(1, "중구", "", true)), again.locateDao().getLocateListFlow().first())
        // The results are sorted by id because the query's order is not part of the check.
        assertEquals(listOf(3 to "가2", 4 to "나"), again.orderCompanyDao().getSelCompanyList().first().sortedBy { it.companyId }.map { it.companyId to it.companyName })
        assertEquals(true, again.orderCompanyDao().getSelCompanyList().first().first { it.companyId == 3 }.isShow)
        again.query("SELECT driverId, locateX FROM tbDriverControl", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // Column 1 is locateX, and it must equal exactly the value from the later insert.
            assertEquals(127.1, it.getDouble(1), 0.0)
        }
        assertEquals(1, again.orderDao().getOrders().first().size)
        again.close()
    }
}
