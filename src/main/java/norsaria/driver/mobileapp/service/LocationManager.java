/*
 * Wraps LocationService: start and stop map to its init and removeLocationUpdate, and each
 * location that LocationService accepts is published to a StateFlow that holds null until the
 * first one. The address helpers reverse-geocode with the Korean locale.
 */
package norsaria.driver.mobileapp.service;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 앱과 서비스가 쓰는 위치 관리자. GPS/네트워크 수신 규칙은 LocationService 를 따르고, 받아들인
 * 마지막 위치를 currentLocationFlow 로 알린다.
 */
public class LocationManager extends LocationService
{
    /**
     * Null until the first accepted location, so getCurrentLocation can return null.
     */
    private final MutableStateFlow<Location> currentLocationFlow = StateFlowKt.MutableStateFlow(null);

    public LocationManager(Context ctx)
    {
        super(ctx);
    }

    public static boolean isGpsUseOn(Context context)
    {
        return LocationService.isGpsUseOn(context);
    }

    public StateFlow<Location> getCurrentLocationFlow() { return currentLocationFlow; }

    public Location getCurrentLocation() { return currentLocationFlow.getValue(); }

    public void startLocationManager() { init(); }

    public void stopLocationManager() { removeLocationUpdate(); }

    @Override
    protected void onLocationAccepted(Location location)
    {
        currentLocationFlow.setValue(location);
    }

    /**
     * 위치의 주소. 찾지 못하면 빈 문자열.
     */
    public String getAddressFromLocation(Location _location, Context _context)
    {
        List<String> address = getAddressFromLocationPair(_location, _context);
        // Only the first entry, the address line, is returned; any lookup failure gives an empty
        // string.
        return address.isEmpty() ? "" : address.get(0);
    }

    /**
     * [주소, 상세(건물/번지)] 또는 찾지 못하면 빈 목록.
     */
    public List<String> getAddressFromLocationPair(Location _location, Context _context)
    {
        List<String> result = new ArrayList<>();
        try
        {
            // Asks for a single result; any exception from the lookup ends in the catch below.
            List<Address> list = new Geocoder(_context, Locale.KOREA).getFromLocation(_location.getLatitude(), _location.getLongitude(), 1);
            if (list != null && !list.isEmpty())
            {
                Address address = list.get(0);
                String line = address.getAddressLine(0);
                String detail = address.getFeatureName();
                // Null parts become empty strings, so a found address always gives exactly two
                // entries.
                result.add(line == null ? "" : line);
                result.add(detail == null ? "" : detail);
            }
        }
        catch (Exception e)
        {
            // Clearing the list makes any failure return an empty list rather than a partial one.
            result.clear();
        }
        return result;
    }
}
