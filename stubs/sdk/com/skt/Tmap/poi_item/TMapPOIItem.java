// Stand-in for the TMap SDK (not served by any registry): a point of interest handed to press listeners.
package com.skt.Tmap.poi_item;

public class TMapPOIItem {
}
