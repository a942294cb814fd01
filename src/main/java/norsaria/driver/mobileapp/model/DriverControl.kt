/*
 * Room row for one driver, filled from an ObjDriverControl pool entry either by assigning data or
 * by calling setData. Copying overwrites every stored column except isDelete, isSelected and
 * requestTime, so those three keep the values set on the row. state4, state5 and data are ignored
 * by Room and hold their defaults on rows read back from the table.
 */
package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import norsaria.driver.mobileapp.`object`.ObjDriverControl

/**
 * A driver seen on the real socket, kept in tbDriverControl keyed by driverId. state4 and state5
 * (orders waiting for pickup and orders on the way) live only in memory.
 */
@Entity(tableName = "tbDriverControl", primaryKeys = ["driverId"], indices = [Index(value = ["driverId", "isSelected"])])
data class DriverControl(
    var companyId: Int = 0,
    var driverId: Int = 0,
    var driverName: String = "",
    var driverNum: String = "",
    var driverContactNum: String = "",
    var driverDeviceNum: String = "",
    var driverIsLogin: Int = 0,
    var locateX: Double = 0.0,
    var locateY: Double = 0.0,
    var locateName: String = "",
    var locateAddress: String = "",
    var runningCount: Int = 0,
    var doneCount: Int = 0,
    var gpsTime: Long = 0,
    var locateFlag: Int = 0,
    var companyLevel0Id: Int = 0,
    var companyLevel1Id: Int = 0,
    var companyLevel2Id: Int = 0,
    var companyLevel3Id: Int = 0,
    var companyLevel4Id: Int = 0,
    var companyParentId: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var isDelete: Boolean = false,
    @ColumnInfo(defaultValue = "0")
    var isSelected: Boolean = false,
    var requestTime: Long = 0,
    @Ignore
    var state4: Int = 0,
    @Ignore
    var state5: Int = 0
) {
    /** The pool entry this row was last copied from; setting it copies its values in. */
    @Ignore
    var data: ObjDriverControl? = null
        /**
         * Without this rename, the property setter and the setData method would share the JVM
         * signature setData(ObjDriverControl), and the class would not compile.
         */
        @JvmName("setDataObject")
        set(value) {
            field = value
            // Assigning null only clears the reference; the columns keep the values last copied.
            value?.let { setData(it) }
        }

    /**
     * Calling this directly does not update data, so data can still refer to an earlier entry.
     */
    fun setData(item: ObjDriverControl) {
        companyId = item.company_id
        driverId = item.driver_id
        driverName = item.driver_name
        driverNum = item.driver_num
        driverContactNum = item.driver_contact_num
        driverDeviceNum = item.driver_device_num
        driverIsLogin = item.is_login
        locateX = item.locate_x
        locateY = item.locate_y
        locateName = item.locate_name
        locateAddress = item.locate_address
        state4 = item.baecha_count
        state5 = item.pickup_count
        // For example, baecha_count 2 and pickup_count 3 give state4 2, state5 3 and runningCount
        // 5; only runningCount is stored in the table.
        runningCount = item.baecha_count + item.pickup_count
        doneCount = item.done_count
        gpsTime = item.gps_time
        locateFlag = item.locate_flag
        companyLevel0Id = item.company_level_0_id
        companyLevel1Id = item.company_level_1_id
        companyLevel2Id = item.company_level_2_id
        companyLevel3Id = item.company_level_3_id
        companyLevel4Id = item.company_level_4_id
        companyParentId = item.company_parent_id
    }
}
