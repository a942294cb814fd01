/*
 * Declares access to AssignLocate rows in tbAssignLocate: a Flow of all rows ordered by nid that
 * emits again after writes, plus suspend insert, update and delete matched by nid.
 */
package norsaria.driver.mobileapp.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import norsaria.driver.mobileapp.model.AssignLocate

@Dao
interface LocateDao {

    @Query("SELECT * FROM tbAssignLocate ORDER BY nid")
    fun getLocateListFlow(): Flow<List<AssignLocate>>

    @Insert
    suspend fun insert(locate: AssignLocate)

    @Update
    suspend fun update(locate: AssignLocate)

    @Delete
    suspend fun delete(locate: AssignLocate)
}
