/*
 * Holds a list of chat entries read with Gson, where each Item's annotated fields map to JSON keys
 * such as nid and chat_data. An Item can also be filled by copying another Item or from a
 * real-time chat packet, and SortNid orders items by chat_nid ascending.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;

import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class ObjChatList {
    public static class Item {
        @SerializedName("nid")				public long chat_nid					= 0;                    // 채팅 고유번호
        @SerializedName("user_id")			public int  chat_user_id				= 0;			        // 채팅 작성자 ID
        @SerializedName("company_id")			public int  company_id				    = 0;			        // 회사 ID
        @SerializedName("user_type_cd")		public int  chat_user_type_cd	    	= 0;                    // 채팅 유저 타입
        @SerializedName("user_name")		public String	 chat_user_name			= "";                   // 채팅 작성자 이름
        @SerializedName("user_num")			public String	 chat_user_num			= "";
        @SerializedName("user_contact_num")	public String    chat_user_contact_num	= "";					// 채팅 작성자 연락처
        @SerializedName("chat_data")		public String    chat_data				= "";					// 채팅 내용
        @SerializedName("chat_flag")		public int		 chat_flag  			= 0;			        // 채팅 플래그
        /**
         * setPacketData sets this from TsUtil.getCurrentTimeStampSecond when a packet arrives, not
         * from a packet field.
         */
        @SerializedName("reg_date_time_tick")	public int   reg_date_time_tick		= 0;			        // 등록일자 타임 Tick

        /**
         * Has no SerializedName key; setPacketData resets it to false.
         */
        public boolean is_show    = false;

        /**
         * Copies the identity, author and content fields; reg_date_time_tick and is_show keep
         * their current values.
         */
        public void setData(Item _item)
        {
            this.chat_nid            = _item.chat_nid;
            this.chat_user_id        = _item.chat_user_id;
            this.company_id          = _item.company_id;
            this.chat_user_type_cd   = _item.chat_user_type_cd;
            this.chat_user_name      = _item.chat_user_name;
            this.chat_user_num       = _item.chat_user_num;
            this.chat_user_contact_num = _item.chat_user_contact_num;
            this.chat_data           = _item.chat_data;
            this.chat_flag           = _item.chat_flag;
        }

		/**
		 * Fills an item from a live chat packet, mapping its fields one to one, while the time
		 * comes from this device at the moment of the call.
		 */
		public void setPacketData(ProtocolRealDriverApp.PK_CHAT_DATA_TO_CLIENT _packet)
		{
			this.chat_nid            = _packet.m_chat_nid;
            this.chat_user_id        = _packet.m_chat_user_id;
            this.company_id          = _packet.m_company_id;
            this.chat_user_type_cd   = _packet.m_chat_user_type_cd;
            this.chat_user_name      = _packet.m_chat_user_name;
            this.chat_user_num       = _packet.m_chat_user_num;
            this.chat_user_contact_num = _packet.m_chat_user_contact_num;
            this.chat_data           = _packet.m_chat_data;
            this.chat_flag           = _packet.m_chat_flag;

            this.reg_date_time_tick  = TsUtil.getCurrentTimeStampSecond();

            is_show    = false;
		}
    }

    /**
     * Starts empty, so getList returns an empty list rather than null when the JSON has no list
     * key.
     */
    @SerializedName("list")	    private ArrayList<Item> list    = new ArrayList<>();

    public ArrayList<Item> getList() { return list; }

    /**
     * Compares with explicit branches instead of subtracting, since the difference of two longs
     * cast to int could overflow or lose its sign. Example: nids 5 and 9 give -1, so 5 sorts
     * first, and equal nids give 0.
     */
    public static final Comparator<Item> SortNid        	    = new Comparator<Item>() {
        @Override
        public int compare(Item _item1, Item _item2) {
            if (_item1.chat_nid < _item2.chat_nid) { return -1;} else if(_item1.chat_nid == _item2.chat_nid) { return 0; } else { return 1; }
        }
    };

}
