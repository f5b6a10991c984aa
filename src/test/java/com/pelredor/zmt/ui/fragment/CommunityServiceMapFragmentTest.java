/*
 * Checks the community service map. Opening a service type shows its points and the device as
 * markers, and the list icon switches to the list with the same filters. New filters fetch new
 * rows, a row opens the point's detail, and back plus the list icon return to the same map
 * fragment. The second test taps markers: the untitled device marker does nothing, and a point's
 * marker opens a MapDialogFragment whose content opens the detail and whose close icon or root
 * closes it. mapOf grants location and sets a fix before opening. markers reads each child of the
 * map view through its tag.
 */
package com.pelredor.zmt.ui.fragment;

import static com.pelredor.zmt.TestApp.find;
import static com.pelredor.zmt.TestApp.pick;
import static com.pelredor.zmt.ui.activity.CommunityMainActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.Marker;
import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.ui.activity.CommunityMainActivity;
import com.sciov.nanshatong.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityServiceMapFragmentTest {
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void aServiceTypeOpensItsMapTheListAndAPointsDetail() throws Exception {
        // Grid position 1 opens the map filtered to 金隆社区 and 医疗卫生.
        CommunityMainActivity home = mapOf(1);
        Fragment map = top(home);
        assertEquals("金隆社区 医疗卫生", text(map.getView(), R.id.tvSelectStreets, R.id.tvSelectService));
        List<String> shown = new ArrayList<>();
        for (Marker marker : markers(map)) {
            // A point marker carries the point's JSON in its title, and the regex keeps only
            // servicePointName. The untitled device marker is listed by its coordinates.
            shown.add(marker.getTitle() == null ? marker.getPosition().latitude + "," + marker.getPosition().longitude
                    : marker.getTitle().replaceAll(".*\"servicePointName\":\"([^\"]*).*", "$1"));
        }
        // Sorted so marker order does not matter; the coordinate string sorts first because digits
        // come before the CJK names.
        shown.sort(null);
        assertEquals("[22.79,113.51, 医疗卫生服务站11, 医疗卫生服务站17, 医疗卫生服务站5]", shown.toString());

        map.getView().findViewById(R.id.iv_right).performClick();
        // The list shows the same 3 points as the map's three titled markers.
        list(home, 3);
        View filters = top(home).getView();
        assertEquals("金隆社区 医疗卫生", text(filters, R.id.tvSelectStreets, R.id.tvSelectService));
        filters.findViewById(R.id.rlly_streets).performClick();
        pick(2);
        // Street row 2 with the same type gives 4 rows.
        list(home, 4);
        filters.findViewById(R.id.rlly_service).performClick();
        pick(3);
        // Type row 3 gives 文体活动, and the list then holds 3 rows.
        assertEquals("蕉门社区 文体活动", text(filters, R.id.tvSelectStreets, R.id.tvSelectService));
        list(home, 3).findViewHolderForAdapterPosition(1).itemView.performClick();

        View detail = top(home).getView();
        // The title appears twice, in the header's tv_title and in the body's tvTitle.
        assertEquals("文体活动服务站12 文体活动服务站12 南沙街进港大道23号 张先生 020-84980011 09:00-18:00",
                text(detail, R.id.tv_title, R.id.tvTitle, R.id.tvAddress, R.id.tvCharger, R.id.tvPhone, R.id.tvTime));
        assertEquals("<p>提供文体活动。</p>", html(detail));
        back(top(home));
        filters.findViewById(R.id.iv_right).performClick();
        // The list icon returns to the very same map instance, not a new one.
        assertSame(map, top(home));
    }

    @Test
    public void aMarkerOpensItsPointWhoseContentOpensTheDetailAndWhichCloses() throws Exception {
        CommunityMainActivity home = mapOf(0);
        Fragment map = top(home);
        View mapView = map.getView().findViewById(R.id.map);
        // Tapping the untitled device marker leaves the map on top.
        find(mapView, v -> v.getTag() instanceof Marker && ((Marker) v.getTag()).getTitle() == null).performClick();
        assertSame(map, top(home));
        // String.valueOf turns the device's null title into "null". The closing quote keeps this
        // from matching names with more digits after 7, such as 服务站70.
        View point = find(mapView, v -> v.getTag() instanceof Marker && String.valueOf(((Marker) v.getTag()).getTitle()).contains("服务站7\""));
        point.performClick();
        assertTrue(top(home) instanceof MapDialogFragment);
        View window = top(home).getView();
        assertEquals("党群服务服务站7 南沙街进港大道13号 张先生 020-84980006", text(window, R.id.tvTitle, R.id.tvAddress, R.id.tvCharger, R.id.tvPhone));
        // Tapping the window's content opens that point's detail on top of the dialog.
        window.findViewById(R.id.rlly_content).performClick();
        assertTrue(top(home) instanceof CommunityServiceDetailFragment);
        assertEquals("党群服务服务站7", text(top(home).getView(), R.id.tvTitle));
        back(top(home));

        window.findViewById(R.id.ivClose).performClick();
        // The close icon dismisses the dialog and leaves the map on top.
        assertSame(map, top(home));
        point.performClick();
        // Tapping the dialog's root area dismisses it as well.
        top(home).getView().findViewById(R.id.rlly_root).performClick();
        assertSame(map, top(home));
    }

    /** The service point list on top, once it holds count rows. */
    private static RecyclerView list(CommunityMainActivity home, int count) throws Exception {
        TestApp.idleUntil(() -> top(home) instanceof CommunityServiceListFragment);
        RecyclerView list = top(home).getView().findViewById(R.id.mRecyclerView);
        // More than one child is needed so a caller can use position 1.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 1);
        return list;
    }

    private static List<Marker> markers(Fragment map) {
        ViewGroup view = map.getView().findViewById(R.id.map);
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            markers.add((Marker) view.getChildAt(i).getTag());
        }
        return markers;
    }

    /** The map of the service type at the grid position, with the device at 22.79, 113.51. */
    private static CommunityMainActivity mapOf(int type) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.79);
        here.setLongitude(113.51);
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CommunityMainActivity home = open();
        ((RecyclerView) home.findViewById(R.id.rvServiceType)).getChildAt(type).performClick();
        // Until it shows the points (titled markers) and the device (no title).
        TestApp.idleUntil(() -> top(home) instanceof CommunityServiceMapFragment
                && markers(top(home)).stream().map(m -> m.getTitle() == null).distinct().count() == 2);
        return home;
    }
}
