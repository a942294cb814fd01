/*
 * Plays a SoundPlay.SoundType sound or vibrates for given milliseconds.
 */
package norsaria.driver.mobileapp.sound

/**
 * 알림음과 진동
 */
interface SoundPlayService {
    fun play(type: SoundPlay.SoundType)

    fun doVibrate(milliSeconds: Long)
}
