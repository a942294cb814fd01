package norsaria.driver.mobileapp.service

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.`object`.ObjDriverControl
import norsaria.driver.mobileapp.socket.RealPacket
import norsaria.driver.mobileapp.tsutility.TsUtil

@AndroidEntryPoint
class MyService : Hilt_MyService() {

    internal val smallOrderHashMap = HashMap<Long, SmallOrder>()

    private suspend fun reportLocationLoop() {

        // Starting at 0,0 means the first fix is sent unless it lies within 10 m of that point
        // with the same mapped attendance.
        var longitudeOld = 0.0
        var latitudeOld = 0.0
        var driverAttendOld = 0
        var locateCheckCnt = 0

        while (true) {

            val location = getLocationManager().currentLocationFlow.value

            if (location != null) {

                // 출근 상태를 전송용 값으로 변환
                val driverAttend = getAppCore()?.appDoc?.mLoginInfoHttp?.driver_attend ?: -1
                // Login info that is missing (-1) or any value other than 0 or 2 is sent as 0; 0
                // is sent as 4.
                val driverAttendNew = when (driverAttend) {

                    0 -> 4

                    2 -> 2

                    else -> 0
                }

                // 거리가 10m 이내이고 횟수가 초과 되지 않았으며 출근 상태가 같으면 로케이션을 담지 않는다.

                if (
                    !(
                            (
                                    10 >= TsUtil.getDistance(
                                        location.latitude, location.longitude, latitudeOld, longitudeOld
                                    )
                                    &&
                                    5 >= locateCheckCnt &&
                                    driverAttendOld == driverAttendNew
                                    )
                            )
                ) {

                    val address = getLocationManager().getAddressFromLocation(location, this@MyService)

                    var cntWait = 0
                    var cntActive = 0
                    var cntComplete = 0
                    // States 4 and 5 also get the approach check; 6 is only counted, and other
                    // states are ignored.
                    smallOrderHashMap.values.forEach { smallOrderCur ->
                        when (smallOrderCur.stateCode) {

                            4 -> {
                                ++cntWait
                                checkApproachArrival(location, smallOrderCur)
                            }

                            5 -> {
                                ++cntActive
                                checkApproachArrival(location, smallOrderCur)
                            }

                            6 -> {
                                ++cntComplete
                            }
                            else -> {}
                        }
                    }

                    // Updated only when a location is sent, so distance is measured from the last
                    // sent point, not from the previous tick.
                    longitudeOld = location.longitude
                    latitudeOld = location.latitude
                    driverAttendOld = driverAttendNew

                    val driverLocateToServer = RealPacket.DriverLocateToServer(loginInfo.driver_key, loginInfo.company_id, 1, cntWait, cntActive, cntComplete, location.longitude, location.latitude, address, location.time, driverAttendNew)

                    getSocketContractUseCase.getRealFactory().sendPacket(driverLocateToServer)
                } else {
                    ++locateCheckCnt
                }
            }
            // Polls once per second, including ticks with no location yet.
            delay(1000)
        }
    }

    private suspend fun updateDriverControl(callId: Int, udpPacket: Any) {
        getAppCore()?.let { appCore ->

            val isRecvDriverUserPool = appCore.appDoc.mRecvDriverUserPool.containsKey(callId)

            // A new control is added to the pool only after its packet data is set.
            val userControl = if (!isRecvDriverUserPool) {
                ObjDriverControl()
            } else {
                appCore.appDoc.mRecvDriverUserPool[callId]
            }

            // Other packet types leave the control unchanged, but it is still written to the
            // repository.
            when (udpPacket) {

                is RealPacket.LocateItem -> {
                    userControl.setLocatePacketData(udpPacket)
                }

                is RealPacket.DriverLocateList -> {
                    udpPacket.data.forEach {
                        userControl.setLocatePacketData(it)
                    }
                }

                is RealPacket.LocateSimpleItem -> {
                    userControl.setLocatePacketData(udpPacket)
                }

                is RealPacket.DriverLogin -> {
                    userControl.setLoginPacketData(udpPacket)
                }

                is RealPacket.DriverLogOut -> {
                    userControl.setLogoutPacketData(udpPacket)
                }
            }

            if (!isRecvDriverUserPool) {
                appCore.appDoc.mRecvDriverUserPool.add(userControl)
            }

            val driverControl = DriverControl()
            driverControl.data = userControl
            repository.insertReplace(driverControl)
        }
    }

    internal fun log(msg: String) {
        // Empty messages show no toast.
        if (TsUtil.isEmptyString(msg)) return
        showToast(msg)
    }
}
