/*
 * Builds notifications of one of two kinds, message or notice, each with its own high-importance
 * channel and group chosen from the constructor's type. On API 26 and later the constructor
 * registers the channel before any builder is made. getChannelNotification returns a builder for
 * one item whose tap opens the given activity with the item's data as extras.
 * getSummaryNotification returns the summary sharing that group key, and posting either is left to
 * the caller, for example through manager.
 */
package norsaria.driver.mobileapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import norsaria.driver.mobileapp.R

class NotificationHelper(context: Context, private val type: NOTIFICATION_TYPE_CD) : ContextWrapper(context) {
    enum class NOTIFICATION_TYPE_CD{
        MESSAGE,
        NOTICE
    }

    private val channelId = if(type == NOTIFICATION_TYPE_CD.MESSAGE) "message_channel" else "notice_channel"
    private val channelName = if(type == NOTIFICATION_TYPE_CD.MESSAGE) "message" else "notice"
    private val notificationGroup = if(type == NOTIFICATION_TYPE_CD.MESSAGE) "message_group" else "notice_group"


    /**
     * Channels exist only from API 26; registering an id that already exists creates no second
     * channel, so each new helper reuses it.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createChannel()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel() {
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.apply {
            enableLights(true)
            enableVibration(true)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        }.also {
            manager.createNotificationChannel(it)
        }
    }

    fun getChannelNotification(nid: Long, userId:Int, companyId:Int, title: String, message: String, regPerson: String, regDate:String, cls: Class<*>, msgType:Int = 0): NotificationCompat.Builder {
        val intent = Intent(this@NotificationHelper, cls).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(this@NotificationHelper.getString(R.string.key_msg_id), nid)
            putExtra(getString(R.string.key_user_id), userId)
            putExtra(getString(R.string.key_target_id), companyId)
            putExtra(getString(R.string.key_type_cd), msgType)
            putExtra(getString(R.string.key_msg_head), title)
            putExtra(getString(R.string.key_msg_body), message)
            putExtra(getString(R.string.key_msg_reg_date), regDate)
            putExtra(getString(R.string.key_msg_reg_persn), regPerson)
            putExtra(getString(R.string.key_type_cd), msgType)
            putExtra("targetName", regPerson)
        }

        // nid.toInt() is the request code, so each message id gets its own PendingIntent and
        // FLAG_CANCEL_CURRENT replaces an older one with the same code. Ids 1 and 4294967297 both
        // truncate to 1 and share it.
        val defaultIntentPendingIntent: PendingIntent =
            PendingIntent.getActivity(this@NotificationHelper, nid.toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)

        return NotificationCompat.Builder(this@NotificationHelper, channelId).apply {
            // A message shows the sender as title with no subtext; a notice shows its own title
            // with the sender as subtext.
            setSubText(if(type == NOTIFICATION_TYPE_CD.MESSAGE) "" else regPerson)
            setContentTitle(if(type == NOTIFICATION_TYPE_CD.MESSAGE) regPerson else title)
            setContentText(message)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(R.mipmap.ic_launcher_round)
            setContentIntent(defaultIntentPendingIntent)
            setGroup(notificationGroup)
        }
    }

    /**
     * Fetched from the system on each access, not cached.
     */
    val manager: NotificationManager
        get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    /**
     * Carries no content text; it only gathers the items that share notificationGroup under one
     * heading.
     */
    fun getSummaryNotification() =
        NotificationCompat.Builder(this, channelId).apply {
            val head = getString(if(type == NOTIFICATION_TYPE_CD.MESSAGE) R.string.text_message else R.string.text_notice)
            setContentTitle(head)
            setSmallIcon(R.mipmap.ic_launcher_round)
            setGroup(notificationGroup)
            setGroupSummary(true)
        }
}
