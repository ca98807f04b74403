/*
 * Reads the position the system last cached, once and in the constructor, and never asks for fresh
 * updates. GPS is tried first and the network provider second, so a stale GPS fix wins over a
 * newer network one. Callers check canGetLocation before they read coordinates.
 */
package sanb.akgpr.net.CLibrary;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from the GPS provider or else the network provider.
 */
public class GPSTracker {
    private Location location;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // Network is consulted only when GPS has no cached fix.
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission: no position
            location = null;
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * Call only when canGetLocation is true, because location is null otherwise and this
     * dereference throws.
     */
    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
