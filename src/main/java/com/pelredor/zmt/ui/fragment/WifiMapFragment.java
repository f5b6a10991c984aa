/*
 * Inflates fragment_wifi_map and points its MyWebView at one fixed web page. The page is loaded
 * again every time the fragment's view is created.
 */
package com.pelredor.zmt.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;

public class WifiMapFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wifi_map, container, false);
        MyWebView mWebView = (MyWebView) view.findViewById(R.id.webView);
        mWebView.load("http://portal.example/h5/environment/mobile/index.html", true, false);
        return view;
    }
}
