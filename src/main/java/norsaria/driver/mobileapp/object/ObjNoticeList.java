/*
 * Holds notices that Gson binds from a "list" key. add skips any item whose nid is already
 * present, so each nid appears once, and SortNidAsc orders items by nid ascending.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public class ObjNoticeList {
	public static class Item {
		@SerializedName("nid") public long nid;
		@SerializedName("head") public String head;
		@SerializedName("body") public String body;
		@SerializedName("reg_person") public String reg_person;
		@SerializedName("img_url") public String img_url;

		@SerializedName("reg_date") public String reg_date;
		@SerializedName("notice_last_nid") public long notice_last_nid;

		/**
		 * Defaults the strings to empty and the last nid to zero, so these fields are not null
		 * after construction; nid stays at zero.
		 */
		public Item() {
			this.head = "";
			this.body = "";
			this.reg_person = "";
			this.img_url = "";
			this.reg_date = "";
			this.notice_last_nid = 0;
		}
	}

	@SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

	// Adds the item only if no item with the same nid is already in the list
	public void add(Item _item) {
		boolean isExist = false;
		// Linear scan, so each add costs time in proportion to the list size; the first item with
		// a given nid is kept.
		Iterator<Item> iterator = this.list.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().nid == _item.nid) {
				isExist = true;
				break;
			}
		}

		if (!isExist)
			this.list.add(_item);
	}

	public ArrayList<Item> getList() {
		return this.list;
	}

	public static final Comparator<Item> SortNidAsc = new Comparator<Item>() {
		@Override
		public int compare(Item _item1, Item _item2) {
			// Uses explicit comparisons rather than subtraction: nids 5 and 9 give -1, 9 and 5
			// give 1, and equal nids give 0.
			if (_item1.nid == _item2.nid)
				return 0;
			else if (_item1.nid < _item2.nid)
				return -1;
			else
				return 1;
		}
	};
}
