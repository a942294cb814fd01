package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class Company {

    @Serializable
    data class CompanyList(
        @SerialName("list")
        val companyItems: List<CompanyItem> = listOf()
    ) {
        fun getList(): List<CompanyItem> = companyItems
    }

    /**
     * One company the driver may take orders from, also stored in tbOrderCompany keyed by
     * companyId. isShow is the driver's own choice and never comes from the server.
     */
    @Entity(tableName = "tbOrderCompany", primaryKeys = ["companyId"], indices = [Index(value = ["isShow"])])
    @Serializable
    data class CompanyItem(
        @SerialName("company_level_1_id")
        var companyLevel1Id: Int = 0,
        @SerialName("company_level_1_name")
        var companyLevel1Name: String = "",
        @SerialName("company_id")
        var companyId: Int = 0,
        @SerialName("company_name")
        var companyName: String = "",
        @SerialName("company_num")
        var companyNum: String = "",
        @SerialName("share_config_flag")
        var shareConfigFlag: Int = 0,
        @SerialName("order_click_lock_sec")
        var orderClickLockSec: Int = 0,
        @ColumnInfo(defaultValue = "0")
        var isShow: Boolean = false
    )
}
