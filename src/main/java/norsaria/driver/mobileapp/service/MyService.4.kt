package norsaria.driver.mobileapp.service

import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.socket.RealPacket
import norsaria.driver.mobileapp.socket.RealSocketContract
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.socket.SyncSocketContract

@AndroidEntryPoint
class MyService : Hilt_MyService() {

    @Inject
    lateinit var repository: ServiceRepository

    lateinit var syncSocketContact: SyncSocketContract
    lateinit var realSocketContact: RealSocketContract

    private var syncChannelJob: Job? = null
    private var realChannelJob: Job? = null

    val syncChannel = Channel<SyncPacket.Base>()
    val realChannel = Channel<RealPacket.Base>()

    private val orderQueue: Queue<SyncPacket.Base> = LinkedList()
    private var isPoolList : Boolean = false//대기 목록 pool 루프를 돌때는 너무 빠르게 받아서 처리되도록 딜레이를 줌
    private var isOrderJobList : Boolean = true//오더 최신화 프로세스 큐를 통해서 하게 함

    private fun startSockets() {

        // Order packets queued in an earlier start are dropped before the new sockets can add
        // more.
        orderQueue.clear()

        syncSocketContact = getSocketContractUseCase.syncExecute(
            this.lifecycle,
            preferencesService,
            defaultContext,
            ioContext,
            loginInfo,
            onPacketReceiver = { packet ->
                lifecycleScope.launch(ioContext) {
                    syncPacketSender(packet)
                }
            },
            onServerStatus = { isConnected ->
                if (isConnected) {
                    // syncStartTask runs on every report of a connected state, not only the first
                    // one.
                    lifecycleScope.launch(ioContext) {
                        syncStartTask()
                    }
                }
            }
        )

        syncChannelJob = lifecycleScope.launch(defaultContext) {
            for (packet in syncChannel) {
                try {
                    // Handler failures are swallowed by runCatching
                    runCatching {
                        when (packet) {
                            is SyncPacket.Alive -> {
                                EventBus.post(AppEvent.SyncPacketEvent(packet))
                            }
                            is SyncPacket.LoginResponse -> {
                                // A resultValue of zero or below counts as a failed login, and
                                // only msgBody is shown.
                                if (packet.resultValue <= 0) {
                                    showToast(packet.msgBody)
                                } else {
                                    // The login follow-up runs in its own coroutine so the receive
                                    // loop can go on taking packets.
                                    lifecycleScope.launch(defaultContext) {
                                        eventPostTask()
                                    }

                                }
                            }
                            is SyncPacket.Common -> {
                                receiveCommon(SyncPacket.Common())

                            }
                            is SyncPacket.OrderResponse -> {
                                if(isOrderJobList){
                                    if(isPoolList){
                                        // This delay runs inside the receive loop, so every later
                                        // sync packet waits 2 seconds. Senders on the unbuffered
                                        // syncChannel also suspend until the loop receives again.
                                        delay(2000L)
                                    }
                                    // With queueing on, OrderResponse, OrderDel and
                                    // ServerBaechaAssign share one FIFO queue, so they are
                                    // replayed in arrival order. Otherwise each is handled
                                    // immediately.
                                    orderQueue.offer(packet) // 큐에 추가
                                }else{
                                    handleOrderResponse(packet, false)
                                }
                            }
                            is SyncPacket.OrderDel -> {
                                if(isOrderJobList){
                                    if(isPoolList){
                                        delay(2000L)
                                    }
                                    orderQueue.offer(packet) // 큐에 추가
                                }else{
                                    val orderId = (packet as SyncPacket.OrderDel).orderId
                                    removeOrder(orderId)
                                    repository.deleteOrder(orderId)
                                }


                            }
                            is SyncPacket.ServerBaechaAssign -> {
                                if(isOrderJobList) {
                                    if (isPoolList) {
                                        delay(2000L)
                                    }
                                    orderQueue.offer(packet) // 큐에 추가
                                }else{
                                    val orderId = (packet as SyncPacket.ServerBaechaAssign).orderId
                                    removeOrder(orderId)
                                    handleBaechaAssignPacket(packet)
                                }
                            }
                            is SyncPacket.Shutdown -> {
                                // With no current activity there is nothing to close, so the
                                // shutdown is posted as event 99 instead.
                                getAppCore()?.appCurrentActivity?.let { activity ->
                                    activity.lifecycleScope.launch(mainContext) {
                                        exitAppTask(activity)
                                    }
                                } ?: run {
                                    EventBus.post(99)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                } catch (e: Exception) {
                    // firstOrNull suspends until the login key flow emits once or completes.
                    FirebaseCrashlytics.getInstance().recordException(Exception("패킷 수신 에러 loginKey:${preferencesService.loginKey.firstOrNull()} orderId:${packet}"))
                }
            }
        }

        syncChannelJob?.start()


        realSocketContact = getSocketContractUseCase.realExecute(
            this.lifecycle,
            preferencesService,
            defaultContext,
            ioContext,
            loginInfo,
            onPacketReceiver = { packet ->
                lifecycleScope.launch(ioContext) {
                    realPacketListener(packet)
                }
            }
        )

        // This is the same loop shape as the sync channel. Packets are consumed one at a time in
        // channel order.
        realChannelJob = lifecycleScope.launch(defaultContext) {
            for (packet in realChannel) {
                try {
                    // Handler failures are swallowed by runCatching
                    runCatching {
                        when (packet) {
                            is RealPacket.LoginResult -> {
                                if (packet.resultValue <= 0) {
                                    showToast(packet.msgBody)
                                } else {
                                    // 성공
                                }
                            }
                            is RealPacket.DriverLogin -> {
                                updateDriverControl( packet.driverId, packet)
                            }
                            is RealPacket.DriverLogOut -> {
                                updateDriverControl( packet.driverId, packet)
                            }
                            is RealPacket.DriverLocate -> {
                                // A locate packet can carry several drivers, and each entry
                                // updates its own driverId.
                                packet.data.forEach {
                                    updateDriverControl( it.driverId, it)
                                }
                            }
                            is RealPacket.DriverLocateList -> {
                                packet.data.forEach {
                                    updateDriverControl( it.driverId, it)
                                }
                            }
                            is RealPacket.DriverLocateSimpleList -> {
                                packet.data.forEach {
                                    updateDriverControl( it.driverId, it)
                                }
                            }
                            else -> {
                            }
                        }
                        // This runs after the when block for every real packet, including
                        // unhandled types. As a child of realChannelJob it is cancelled with that
                        // job, and it does not hold up the receive loop.
                        launch(ioContext) {
                            realPacketProcessorTask(packet)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("real 패킷 수신 에러 loginKey:${preferencesService.loginKey.firstOrNull()} orderId:${packet}"))
                }
            }
        }

        realChannelJob?.start()


        // The sockets start only after both receive loops are launched, so the first packets
        // already have a consumer.
        syncSocketContact.start()
        realSocketContact.start()

    }


}
