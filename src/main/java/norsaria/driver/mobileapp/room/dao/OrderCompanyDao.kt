/*
 * Declares access to tbOrderCompany: a Flow of every stored Company.CompanyItem and a suspend
 * batch insert.
 */
package norsaria.driver.mobileapp.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import norsaria.driver.mobileapp.model.Company

@Dao
interface OrderCompanyDao {

    /** Every stored call company. */
    @Query("SELECT * FROM tbOrderCompany")
    fun getSelCompanyList(): Flow<List<Company.CompanyItem>>

    /**
     * Rows that conflict on a key are replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(companyList: List<Company.CompanyItem>)
}
