/*
 * Runs the service's event date-time load from page 0, retry 0; on a false result posts 98.
 */
package norsaria.driver.mobileapp.service

import norsaria.driver.mobileapp.event.EventBus

/**
 * 이벤트 전송
 */
internal class EventPostTask(
        private val service: MyService) {
    suspend operator fun invoke() {
        val result = service.loadEventDateTime(0, 0)
        if (!result){
            EventBus.post(98)
        }
    }
}
