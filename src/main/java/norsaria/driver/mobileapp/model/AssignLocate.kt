package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A destination area name the driver keeps for auto-assign. Only checked rows filter the offered
 * orders. nid is given by SQLite on insert.
 */
@Entity(tableName = "tbAssignLocate", indices = [Index(value = ["nid"])])
data class AssignLocate(
    @PrimaryKey(autoGenerate = true)
    var nid: Long = 0,
    var locateName: String = "",
    var memo: String = "",
    @ColumnInfo(defaultValue = "0")
    var isChecked: Boolean = false
)
