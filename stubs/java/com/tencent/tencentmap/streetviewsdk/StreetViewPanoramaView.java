/* Stand-in for the Tencent street view SDK (not served by Maven Central): a plain view in place of the
 * panorama; it shows the position its StreetViewPanorama was set to as text. */
package com.tencent.tencentmap.streetviewsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class StreetViewPanoramaView extends TextView {

    private final StreetViewPanorama panorama = new StreetViewPanorama(this);

    public StreetViewPanoramaView(Context context) {
        this(context, null);
    }

    public StreetViewPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public StreetViewPanorama getStreetViewPanorama() {
        return panorama;
    }

    void showPosition(double latitude, double longitude) {
        setText(String.format(java.util.Locale.ROOT, "%.6f, %.6f", latitude, longitude));
    }
}
