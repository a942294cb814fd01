/*
 * Declares one suspend write that stores a DriverControl, replacing any row with a conflicting
 * key, and returns the row id.
 */
package norsaria.driver.mobileapp.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import norsaria.driver.mobileapp.model.DriverControl

@Dao
interface DriverControlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplace(driverControl: DriverControl): Long
}
