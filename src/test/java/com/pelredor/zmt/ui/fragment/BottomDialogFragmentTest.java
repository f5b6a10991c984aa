/*
 * Shows a BottomDialogFragment over the community home, with a service point passed as JSON in its
 * "data" argument. It checks that the dialog sits at the window's bottom, fills in the point's
 * title, address, person in charge and phone, and closes when its close icon is tapped. close runs
 * closeAll after the test so the activity does not carry over.
 */
package com.pelredor.zmt.ui.fragment;

import static com.pelredor.zmt.ui.activity.CommunityMainActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.pelredor.zmt.ui.activity.CommunityMainActivity;
import com.sciov.nanshatong.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BottomDialogFragmentTest {
    @After
    public void close() {
        closeAll();
    }

    @Test
    public void showsTheServicePointAtTheBottomAndClosesOnItsIcon() throws Exception {
        CommunityMainActivity home = open();
        BottomDialogFragment bottom = new BottomDialogFragment();
        Bundle args = new Bundle();
        args.putString("data", "{\"servicePointName\":\"医疗卫生服务站2\",\"servicePointAddress\":\"南沙街进港大道3号\","
                + "\"servicePointResponse\":\"张先生\",\"servicePointPhonenumber\":\"020-84980001\"}");
        bottom.setArguments(args);
        bottom.show(home.getSupportFragmentManager(), "point");
        // Idles the main looper so the show transaction runs and the dialog is created before
        // getDialog is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = bottom.getDialog();
        View view = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // The four fields, read in order and joined by spaces, match the four JSON values.
        assertEquals("医疗卫生服务站2 南沙街进港大道3号 张先生 020-84980001", text(view, R.id.tvTitle, R.id.tvAddress, R.id.tvCharger, R.id.tvPhone));
        view.findViewById(R.id.ivClose).performClick();
        // Idles again so the dismissal started by the close icon finishes before isShowing is
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
