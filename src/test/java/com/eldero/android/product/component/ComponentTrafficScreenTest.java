/*
 * Opens the street view and map navigation activities from the intents built by their own static
 * intent helpers, captured from a plain caller activity. The street view tests check that the
 * point 32.06, 118.8 is shown converted from BD-09 to GCJ-02, first within a thousandth of a
 * degree and then to 1e-9 against the conversion worked out in the test. The map tests grant or
 * deny the location permission and set a last known network location. They then check the
 * navigation URL loaded into the WebView, or the toast shown instead.
 */
package com.eldero.android.product.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.traffic.lbsMap.LBSMapActivity;
import com.eldero.android.product.component.traffic.lbsStreet.LBSStreetActivity;
import com.eldero.android.widget.JmTopBar;
import com.tencent.tencentmap.streetviewsdk.StreetViewPanoramaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The street view and map navigation screens, opened as the navigator opens them. */
@RunWith(RobolectricTestRunner.class)
public class ComponentTrafficScreenTest {

    @Test
    public void streetViewShowsThePlaceInTheMapsCoordinates() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LBSStreetActivity.intent(caller, 32.06, 118.8, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The activity is built from the intent that intent() produced, so its extras are read
        // exactly as a real start would pass them.
        LBSStreetActivity activity = Robolectric.buildActivity(LBSStreetActivity.class, intent).setup().get();

        assertEquals("街景", ((JmTopBar) activity.findViewById(R.id.top_toolbar)).getTitle());
        StreetViewPanoramaView street = activity.findViewById(R.id.street_view);
        // BD-09 to GCJ-02 moves the point by well under a thousandth of a degree
        double latitude = street.getStreetViewPanorama().getLatitude();
        double longitude = street.getStreetViewPanorama().getLongitude();
        // Roughly the input minus 0.006 and 0.0065: 32.06 becomes about 32.054, and 118.8 about
        // 118.7935.
        assertEquals(32.054, latitude, 0.001);
        assertEquals(118.7935, longitude, 0.001);
        // The view's text starts with the latitude to six places; Locale.ROOT keeps the decimal
        // point a dot whatever the default locale is.
        assertTrue(street.getText().toString().startsWith(String.format(java.util.Locale.ROOT, "%.6f", latitude)));
    }

    @Test
    public void streetViewConvertsWithTheScaledPi() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LBSStreetActivity.intent(caller, 32.06, 118.8, "");
        LBSStreetActivity activity = Robolectric.buildActivity(LBSStreetActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        StreetViewPanoramaView street = activity.findViewById(R.id.street_view);

        // BD-09 to GCJ-02 as the standard writes it, with x_pi = PI * 3000 / 180 in both corrections
        double xPi = Math.PI * 3000.0 / 180.0, x = 118.8 - 0.0065, y = 32.06 - 0.006;
        // xPi is about 52.3599. x = 118.7935 and y = 32.054 are shifted back by the fixed offsets
        // before the radius and angle get their small corrections. The 1e-9 tolerance catches any
        // other pi scaling, which the 0.001 check in the test above would let through.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // Latitude is z·sin(theta) and longitude z·cos(theta), because y was taken from the
        // latitude and x from the longitude.
        assertEquals(z * Math.sin(theta), street.getStreetViewPanorama().getLatitude(), 1e-9);
        assertEquals(z * Math.cos(theta), street.getStreetViewPanorama().getLongitude(), 1e-9);
        activity.finish();
    }

    @Test
    public void mapNavigationRoutesFromThePhonesPlaceOnceLocated() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so that the activity may read the location set
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.95);
        here.setLongitude(118.85);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network provider is enabled and given 31.95, 118.85 as its last known place, which
        // the route then uses as its origin.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LBSMapActivity.intent(caller, "32.0403", "118.7849", "Bus station", "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LBSMapActivity activity = Robolectric.buildActivity(LBSMapActivity.class, intent).setup().get();

        assertEquals("地图导航", ((JmTopBar) activity.findViewById(R.id.top_toolbar)).getTitle());
        WebView web = activity.findViewById(R.id.webview);
        Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("destination"));
        String url = shadowOf(web).getLastLoadedUrl();
        // The destination uses the strings from the intent as given, with the space in the name
        // encoded as %20.
        assertTrue(url, url.contains("destination=latlng:32.0403,118.7849|name:Bus%20station"));
        assertTrue(url, url.contains("origin=latlng:31.95"));
    }

    @Test
    public void mapNavigationWithoutTheLocationPermissionSaysSo() {
        // Only coarse location is denied; the toast follows, and the WebView never receives a URL.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LBSMapActivity.intent(caller, "32.0403", "118.7849", "Bus station", "");
        LBSMapActivity activity = Robolectric.buildActivity(LBSMapActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> "定位权限申请失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
