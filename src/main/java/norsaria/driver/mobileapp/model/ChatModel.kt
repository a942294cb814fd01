/*
 * Holds chat message records as serializable data classes. ChatList wraps a list of ChatItem. A
 * ChatItem is filled in one of four ways: by JSON decoding through its SerialName keys, from an
 * ObjChatList.Item, from a PK_CHAT_DATA_TO_CLIENT packet, or by copying another ChatItem. Each
 * setter overwrites every field in place, so one instance can be reused for a new message.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import norsaria.driver.mobileapp.`object`.ObjChatList
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * ChatModel has no members of its own and only groups the two nested classes.
 */
class ChatModel {

    /**
     * Because list defaults to empty, a JSON object without a "list" key decodes to an empty list
     * rather than failing.
     */
    @Serializable
    data class ChatList(
        var list : List<ChatItem> = emptyList()
    ) {

    }

    /**
     * Every field has a default, so decoding tolerates absent keys. The SerialName values are the
     * JSON keys, which differ from the Kotlin property names.
     */
    @Serializable
    data class ChatItem(

        /** 채팅 고유번호 nid */
        @SerialName("nid")
        var chatNid : Long = 0,
        /** 채팅 작성자 회원번호 */
        @SerialName("user_id")
        var chatUserId : Int = 0,

        /** 회사 고유번호 nid */
        @SerialName("company_id")
        var companyId : Int = 0,
        /** 채팅 작성자 회원 구분 코드 */
        @SerialName("user_type_cd")
        var chatUserTypeCd : Int = 0,
        @SerialName("user_name")
        var chatUserName : String = "",
        @SerialName("user_num")
        var chatUserNum : String = "",
        @SerialName("user_contact_num")
        var chatUserContactNum : String = "",
        /** 채팅 데이터 */
        @SerialName("chat_data")
        var chatData : String = "",
        /** 채팅 플래그 */
        @SerialName("chat_flag")
        var chatFlag : Int = 0,
        @SerialName("reg_date_time_tick")
        var regDateTimeTick : Int= 0

    ) {

        /**
         * Copies all ten fields one to one, including the source's registration tick.
         */
        fun setData(item : ObjChatList.Item) {
            this.chatNid = item.chat_nid
            this.chatUserId = item.chat_user_id
            this.companyId = item.company_id
            this.chatUserTypeCd = item.chat_user_type_cd
            this.chatUserName = item.chat_user_name
            this.chatUserNum = item.chat_user_num
            this.chatUserContactNum = item.chat_user_contact_num
            this.chatData = item.chat_data
            this.chatFlag = item.chat_flag
            this.regDateTimeTick = item.reg_date_time_tick
        }

        /** [ProtocolRealDriverApp.PK_CHAT_DATA_TO_CLIENT]를 입력받아서 세팅 */
        fun setPacketData(packet : ProtocolRealDriverApp.PK_CHAT_DATA_TO_CLIENT) {
            this.chatNid = packet.m_chat_nid
            this.chatUserId = packet.m_chat_user_id
            this.companyId = packet.m_company_id
            this.chatUserTypeCd = packet.m_chat_user_type_cd
            this.chatUserName = packet.m_chat_user_name
            this.chatUserNum = packet.m_chat_user_num
            this.chatUserContactNum = packet.m_chat_user_contact_num
            this.chatData = packet.m_chat_data
            this.chatFlag = packet.m_chat_flag
            // Unlike the other setters, the tick is not copied from the source; it is stamped with
            // the current time from TsUtil when this runs.
            this.regDateTimeTick = TsUtil.getCurrentTimeStampSecond()
        }

        /** [ChatItem]를 입력받아서 세팅 */
        fun setData(item : ChatItem) {
            this.chatNid = item.chatNid
            this.chatUserId = item.chatUserId
            this.companyId = item.companyId
            this.chatUserTypeCd = item.chatUserTypeCd
            this.chatUserName = item.chatUserName
            this.chatUserNum = item.chatUserNum
            this.chatUserContactNum = item.chatUserContactNum
            this.chatData = item.chatData
            this.chatFlag = item.chatFlag
            this.regDateTimeTick = item.regDateTimeTick
        }
    }
}
