package norsaria.driver.mobileapp.object;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A route from the TMap route API: the points of every LineString feature in order, each as
 * {x, y} (longitude, latitude), with the total distance (m) and time (s) of the first feature.
 */
public class ObjTMapPolyLine {
    public int total_distance = 0;
    public int total_time = 0;
    public ArrayList<double[]> points = new ArrayList<>();

    public ObjTMapPolyLine(String _json) throws JSONException {
        JSONArray features = new JSONObject(_json).getJSONArray("features");
        for (int i = 0; i < features.length(); i++) {
            JSONObject feature = features.getJSONObject(i);
            if (0 == i) {
                JSONObject properties = feature.optJSONObject("properties");
                if (null != properties) {
                    total_distance = properties.optInt("totalDistance", 0);
                    total_time = properties.optInt("totalTime", 0);
                }
            }
            JSONObject geometry = feature.getJSONObject("geometry");
            if (!"LineString".equals(geometry.optString("type")))
                continue;
            JSONArray coordinates = geometry.getJSONArray("coordinates");
            for (int j = 0; j < coordinates.length(); j++) {
                JSONArray point = coordinates.getJSONArray(j);
                points.add(new double[]{point.getDouble(0), point.getDouble(1)});
            }
        }
    }
}
