/*
 * Shows community service points as markers on an AMap map, filtered by a community and a service
 * type whose lists and selected indices come in through the fragment arguments. initViews sets up
 * the map and registers this fragment as marker-click listener and location source. It then hands
 * the arguments to a CommunityServicePresenter, which loads services and calls back through the
 * ServiceView methods to update the two labels and the markers. Location fixes reach
 * onLocationChanged and are kept in lastLocation, so the user's position can be drawn again each
 * time the map is cleared. The titlebar list icon and marker clicks reach the rest of the app only
 * by posting a CommunityInfoEvent on the default EventBus.
 */
package com.pelredor.zmt.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.pelredor.zmt.base.BaseFragment;
import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.event.CommunityInfoEvent;
import com.pelredor.zmt.ui.community.CommunityServicePresenter;
import com.pelredor.zmt.ui.community.ServiceView;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.view.TitlebarClickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

public class CommunityServiceMapFragment extends BaseFragment implements AMapLocationListener, AMap.OnMarkerClickListener, LocationSource, ServiceView {

    @BindView(R.id.map) MapView mMapView;
    private AMap map;
    /**
     * Starts true; the first successful fix moves the camera and sets it false, so later fixes
     * never move the camera.
     */
    private boolean centerOnFirstFix = true;

    /**
     * Set by activate and nulled by deactivate; onLocationChanged drops every fix while it is
     * null.
     */
    private OnLocationChangedListener locationListener = null;
    private AMapLocationClient locationClient;
    /**
     * The most recent fix with error code 0; a failed fix never replaces it.
     */
    private AMapLocation lastLocation;
    @BindView(R.id.tvSelectStreets) TextView tvSelectStreets;
    @BindView(R.id.tvSelectService) TextView tvSelectService;

    CommunityServicePresenter presenter;

    /**
     * Both lists are stored as Serializable, so the caller must pass list types that implement it
     * or the cast throws. The index keys must match the ones initViews reads, where a negative
     * index means "all".
     */
    public static Fragment newInstance(List<CommunityBean> communities, List<CommunityServiceBean> types, int community, int type) {
        Fragment fragment = new CommunityServiceMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("streetList", (Serializable) communities);
        args.putSerializable("typeList", (Serializable) types);
        args.putInt("selStreet", community);
        args.putInt("selType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_service_map;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap; its other
        // lifecycle calls are forwarded in onResume, onPause, onDestroy and onSaveInstanceState
        // below.
        mMapView.onCreate(savedInstanceState);
        map = mMapView.getMap();
        this.map.setOnMarkerClickListener(this);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setScaleControlsEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        // Zoom 12 on a fixed centre is the view shown until the first fix re-centres it in
        // onLocationChanged.
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.80169, 113.52497)));
        // Registering this fragment as the location source makes the map call activate, which is
        // what starts the location client.
        map.setLocationSource(this);
        map.setMyLocationEnabled(true);
        titlebar.setRightIcon(R.mipmap.icon_list);
        titlebar.setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {
                    getFragmentManager().popBackStack();
                } else if (v.getId() == R.id.iv_right) {
                    // Sends the presenter's current indices rather than the argument values, so a
                    // selection changed through the pickers is carried over.
                    CommunityInfoEvent event = new CommunityInfoEvent();
                    event.setServerTypeClick(true);
                    event.setCommunitySelect(presenter.getCommunityIndex());
                    event.setTypeSelect(presenter.getServiceTypeIndex());
                    EventBus.getDefault().post(event);
                }
            }
        });

        // Unchecked casts; the values are the lists stored by newInstance.
        List<CommunityBean> communities = (List<CommunityBean>) getArguments().getSerializable("streetList");
        List<CommunityServiceBean> types = (List<CommunityServiceBean>) getArguments().getSerializable("typeList");
        int community = getArguments().getInt("selStreet");
        int type = getArguments().getInt("selType");
        // A negative index shows the "all" string instead of a list lookup.
        showCommunityName(community < 0 ? getString(R.string.community_all) : communities.get(community).getCommunityName());
        showServiceTypeName(type < 0 ? getString(R.string.type_all) : types.get(type).getServiceTypeName());
        // From here on the presenter owns the selection, and later label changes arrive through
        // showCommunityName and showServiceTypeName.
        presenter = new CommunityServicePresenter(this, getContext(), lifecycleSubject, true);
        presenter.setCommunities(communities);
        presenter.setServiceTypes(types);
        presenter.setCommunityIndex(community);
        presenter.setServiceTypeIndex(type);
        presenter.loadServices(true);
    }

    @Override
    public void showCommunityName(String name) {

        tvSelectStreets.setText(name);
    }

    @Override
    public void showServiceTypeName(String name) {
        tvSelectService.setText(name);
    }

    @Override
    public void showProgress() {
        // Clearing removes all markers, including the position marker, so the last good fix is
        // sent to the map's listener again to redraw the position.
        map.clear();
        if (lastLocation != null && lastLocation.getErrorCode() == 0) {
            locationListener.onLocationChanged(lastLocation);
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showServiceList(List<CommunityServiceBean> beans) {
        // Each service's whole JSON is stored as its marker title, and onMarkerClick posts it back
        // out from there. Coordinates are parsed from the bean's string fields with
        // AppUtils.parseDouble.
        map.clear();
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
        for (CommunityServiceBean bean : beans) {
             map.addMarker(new MarkerOptions().title(bean.toJsonString()).position(new LatLng(AppUtils.parseDouble(bean.getServicePointLatitude()), AppUtils.parseDouble(bean.getServicePointLongitude()))).icon(icon));
        }
        // The user's position is added after the services with its own icon and no title, unlike
        // the service markers.
        if (lastLocation != null && lastLocation.getErrorCode() == 0) {
            BitmapDescriptor defaultMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location);
            map.addMarker(new MarkerOptions().position(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())).icon(defaultMarker));
        }
    }

    @Override
    protected boolean hasTitlebar() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.community_service;
    }

    /**
     * Both selector rows hand the choice to the presenter, whose pickers then report the new names
     * back through the ServiceView callbacks.
     */
    @OnClick({R.id.rlly_streets, R.id.rlly_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlly_streets:
                presenter.showCommunityPicker();
                break;
            case R.id.rlly_service:
                presenter.showServiceTypePicker();
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null fixes and fixes arriving while deactivated are ignored; only error code 0 updates
        // lastLocation.
        if (locationListener != null && location != null) {
            if (location.getErrorCode() == 0) {
                lastLocation = location;
                if (centerOnFirstFix) {
                    // 移动地图到定位点
                    locationListener.onLocationChanged(location);
                    // On the first good fix the zoom is reset to 12 and the camera is centred on
                    // the fix, replacing the fixed start position.
                    map.moveCamera(CameraUpdateFactory.zoomTo(12));
                    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lastLocation.getLatitude(),
                            lastLocation.getLongitude())));
                    centerOnFirstFix = false;
                }
            } else {
                String errText = "Failure " + location.getErrorCode() + ": " + location.getErrorInfo();

            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is replaced on every call, but a client is built and started only when none
        // exists. Because deactivate nulls the client, an activate after a deactivate builds a new
        // one.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getContext());
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Called from onPause as well as by the map.
        locationListener = null;
        locationClient = null;
    }

    @Override
    public void onDestroy() {
        // mMapView can already be null here, because the view binding's unbind sets it to null.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Once deactivated, onLocationChanged ignores fixes until activate runs again.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers with a title (the service markers) post an event with the stored JSON and
        // the map-dialog flag set.
        if (!AppUtils.isEmpty(marker.getTitle())) {
            CommunityInfoEvent event = new CommunityInfoEvent();
            event.setMapDialog(true);
            event.setJsonStr(marker.getTitle());
            EventBus.getDefault().post(event);
        }
        // Returning true marks the click as handled, so the map does not also run its own default
        // marker behaviour.
        return true;
    }
}
