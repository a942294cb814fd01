package norsaria.driver.mobileapp.model

import androidx.room.Entity
import androidx.room.Index
import kotlinx.serialization.Serializable

/**
 * Holds only the nested Order, which Room can build without an OrderModel instance because it is
 * not inner.
 */
class OrderModel {
                /**
                 * OrderModel
                 *      주요 TABLE 중 주문 테이블 한 건을 모델링한것이다.
                 */
                @Entity(tableName = "tbOrder", primaryKeys = ["orderId"], indices = [Index(value = ["orderId", "stateCd"])])
                @Serializable
                class Order {
                        /** 주문번호 */
                        var orderId: Long = 0L
                }
}
