package com.fenraro.myseaapp.jobs;

import static org.junit.Assert.assertEquals;

import com.fenraro.myseaapp.AppDriver;
import com.fenraro.myseaapp.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer offers "Pay berth" to a user who lies inside the area of a marina that takes payment on the spot. */
@RunWith(RobolectricTestRunner.class)
public class PayBerthDrawerJobsTest {

    @After
    public void tearDown() {
        System.clearProperty("mysea.location");
    }

    @Test
    public void payBerthIsOfferedInsideTheMarinaArea() throws Exception {
        assertEquals(true, payBerthOfferedAt("43.5151,16.2502"));
    }

    private static boolean payBerthOfferedAt(String location) throws Exception {
        AppDriver.startServer();
        System.setProperty("mysea.location", location);
        NavigationView drawer = AppDriver.login().findViewById(R.id.nav_view);
        return drawer.getMenu().findItem(R.id.nav_pay_berth).isVisible();
    }
}
