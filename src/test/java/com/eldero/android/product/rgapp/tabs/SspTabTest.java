/*
 * Shows the 随手拍 tab fragment in a fresh host activity and waits for its first load of cases from
 * the backend. It then lays out the list by hand so the rows bind, and checks the first row's
 * name, title and address against the backend's data.
 */
package com.eldero.android.product.rgapp.tabs;

import static com.eldero.android.product.rgapp.RgappScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.backend.Backend;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.ssp.fragment.RgSspFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 随手拍 tab (route /rgapp/ssp/SspFragment): the open cases from the portal when it is first shown. */
@RunWith(RobolectricTestRunner.class)
public class SspTabTest {

    @Test
    public void firstShowingListsTheCases() {
        // Called only for its effect: the shared backend is in place before the fragment is added
        // and makes its first request.
        Backend.shared();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        RgSspFragment fragment = RgSspFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(R.id.ssp_rv);
        // The adapter may be set only when the data arrives, so the wait checks for null before
        // counting the two cases.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.nodata_exp).getVisibility());
        // Exact 1080×1920 measuring and layout make the list create and bind its rows. Without it
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("王女士", ((TextView) first.findViewById(R.id.loginnanme_tv)).getText().toString());
        assertEquals("东大街路灯连续三晚不亮", ((TextView) first.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("如皋市东大街", ((TextView) first.findViewById(R.id.address_tv)).getText().toString());
    }
}
