package norsaria.driver.mobileapp.socket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 소켓을 가진 쪽(서비스)이 끝나면 다시 붙지 않도록 종료 표시를 하고 연결을 끊는다.
 */
class SyncSocketLifeCycle(lifecycle: Lifecycle, private val client: SyncSocketContract) : DefaultLifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        client.setExit(true)
        client.disconnect()
    }
}
