package norsaria.driver.mobileapp.room

import androidx.room.Database
import androidx.room.RoomDatabase
import norsaria.driver.mobileapp.model.AssignLocate
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.room.dao.DriverControlDao
import norsaria.driver.mobileapp.room.dao.LocateDao
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao
import norsaria.driver.mobileapp.room.dao.OrderDao

/**
 * The app's local database. Room builds AppDatabase_Impl beside this class; its schema is version
 * 7, and DatabaseModule holds the migrations up to it.
 */
@Database(
    entities = [OrderModel.Order::class, AssignLocate::class, Company.CompanyItem::class, DriverControl::class],
    version = 7,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao

    abstract fun locateDao(): LocateDao

    abstract fun orderCompanyDao(): OrderCompanyDao

    abstract fun driverControlDao(): DriverControlDao
}
