package norsaria.driver.mobileapp.service

import kotlinx.coroutines.flow.FlowCollector

/**
 * EventBus 수신부. 98(화면을 닫고 종료) 과 99(화면 없이 종료) 는 서비스를 끝낸다.
 */
class EventCollector(private val service: MyService) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value == 98 || value == 99) {
            service.shutdown()
        }
    }
}
