/*
 * Turns the coordinates stored in SessionManager into checks and a display name. isLocationFound
 * treats 0 in either coordinate as unset. isLocationValid accepts a fix at most one hour old.
 * getLocationName picks a name from the first geocoder address and falls back to "(lat, lng)".
 */
package com.telvimex.mobile.domain.utils;

import android.location.Address;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocationHelper {

    public static boolean isLocationFound() {
        return SessionManager.getInstance().getLatitude() != 0 && SessionManager.getInstance().getLongitude() != 0;
    }

    public static boolean isLocationValid() {
        // Compares the elapsed milliseconds with 3,600,000. A stored time in the future gives a
        // negative difference and passes.
        return (new Date().getTime() - new Date(SessionManager.getInstance().getLocationTime()).getTime()) <= TimeUnit.HOURS.toMillis(1);
    }

    public static String getLocationName(List<Address> addresses) {
        String locationName = "(" + SessionManager.getInstance().getLatitude() + ", " + SessionManager.getInstance().getLongitude() + ")";
        if (addresses.isEmpty()) {
            return locationName;
        }
        Address address = addresses.get(0);
        if (address.getMaxAddressLineIndex() < 0) {
            return locationName;
        }
        String[] locations = address.getAddressLine(0).split(", ");
        // A single-part line is used as is. Lines of two or three parts keep the coordinate
        // fallback.
        if (locations.length == 1) {
            locationName = locations[0];
        } else if (locations.length >= 4) {
            // With four or more parts, the city is the locality, or else the fourth part from the
            // end. The sub-city is the third part from the end. For example, "A, B, C, D, E" with
            // no locality gives "B, C".
            String city = address.getLocality() == null ? locations[locations.length - 4] : address.getLocality();
            String subCity = locations[locations.length - 3];
            locationName = String.format("%s%s", (city == null ? "" : city + ", "), (subCity == null ? "" : subCity));
            // Strips a trailing separator when the sub-city is empty; for example, "X, " becomes
            // "X". Note that replace removes every ", " in the string, not only the last one.
            locationName = locationName.endsWith(", ") ? locationName.replace(", ", "") : locationName;
            if (locationName.equals("")) {
                locationName = "(" + SessionManager.getInstance().getLatitude() + ", " + SessionManager.getInstance().getLongitude() + ")";
            }
        }
        return locationName;
    }
}
