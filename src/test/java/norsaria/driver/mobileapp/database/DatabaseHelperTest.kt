/*
 * Checks that DatabaseHelper creates one table for each DB_TABLE value, looking up each name from
 * getTableName in sqlite_master.
 */
package norsaria.driver.mobileapp.database

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseHelperTest {
    @Test
    fun createsEveryLegacyTable() {
        val db = DatabaseHelper(RuntimeEnvironment.getApplication()).writableDatabase
        val names = DatabaseTableSchema.DB_TABLE.values().map { DatabaseTableSchema().getTableName(it) }
        for (name in names) {
            db.rawQuery("select count(*) from sqlite_master where type = 'table' and name = ?", arrayOf(name)).use {
                it.moveToFirst()
                // The table name is the assertion message, so a failure names the missing table.
                assertEquals(name, 1, it.getInt(0))
            }
        }
    }
}
