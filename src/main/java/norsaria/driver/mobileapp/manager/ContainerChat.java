/*
 * Keeps chat items in a map keyed by chat_nid; adding an id already present merges into the stored
 * item instead of replacing it. addAll rebuilds the whole set from a list, and getList copies the
 * current values out.
 */
package norsaria.driver.mobileapp.manager;

import java.util.ArrayList;
import java.util.HashMap;

import norsaria.driver.mobileapp.object.ObjChatList;

public class ContainerChat {
    private HashMap<Long, ObjChatList.Item> chatsById = new HashMap<>(500);

    public void add(ObjChatList.Item chat) {
        if(this.chatsById.containsKey(chat.chat_nid) == false) {
            this.chatsById.put(chat.chat_nid, chat);
        } else {
            ObjChatList.Item tmp = this.chatsById.get(chat.chat_nid);
            if(tmp != null) {
                // The stored object stays in the map, so references to it held elsewhere see the
                // update.
                tmp.setData(chat);
            }
        }
    }

    public void addAll(ArrayList<ObjChatList.Item> chatList) {
        // Clearing first makes the list the entire new contents; duplicate ids within it merge
        // into the first occurrence.
        this.chatsById.clear();
        for(ObjChatList.Item e : chatList) {
            if(e != null) {
                this.add(e);
            }
        }
    }

    public void clear() {
        this.chatsById.clear();
    }

    public ObjChatList.Item get(long chat_nid) {
        if(this.chatsById.containsKey(chat_nid)) {
            return this.chatsById.get(chat_nid);
        }
        return null;
    }


    public ArrayList<ObjChatList.Item> getList() {
        // An empty container yields null, not an empty list, so callers must check for it.
        if(this.chatsById.size() == 0) { return null; }
        return new ArrayList<>(this.chatsById.values());
    }

    public void remove(long chat_nid) {
        if (this.chatsById.containsKey(chat_nid)) {
            this.chatsById.remove(chat_nid);
        }
    }
}
