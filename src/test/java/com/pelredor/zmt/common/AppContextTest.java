/*
 * Checks AppContext.sign against the weather API served by StubServer. Signatures made with the
 * app's private key for thirty consecutive minute timestamps each return a forecast whose first fc
 * is 28. One made with another key is refused with HTTP 403.
 */
package com.pelredor.zmt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelredor.zmt.net.Api;
import com.pelredor.zmt.net.ApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.adapter.rxjava.HttpException;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
    /** The weather API checks the key independently (stub server): the app's signature passes for any minute, another key's doesn't. */
    @Test
    public void theWeatherApiAcceptsTheAppsSignatureAndRefusesAnotherKey() {
        StubServer.start();
        ApiService weather = Api.getWeatherApi();
        StringBuilder keys = new StringBuilder();
        // Thirty timestamps give thirty signatures, and the check after the loop needs at least
        // one with a + sent URL-encoded as %2B.
        for (int minute = 0; minute < 30; minute++) {
            String date = String.format("2018120108%02d", minute);
            String key = AppContext.sign(url(date), "YOUR_WEATHER_PRIVATE_KEY");
            keys.append(key);
            // The date and area sent here match those inside the signed URL built by url(date).
            assertEquals("28", weather.getWeather("101280101", "forecast_v", date, "YOUR_W", key).toBlocking().first().f.f1.get(0).fc);
        }
        assertTrue("a signature with a + was sent", keys.toString().contains("%2B"));
        try {
            weather.getWeather("101280101", "forecast_v", "201812010800", "YOUR_W",
                    AppContext.sign(url("201812010800"), "ANOTHER_KEY")).toBlocking().first();
            fail("another key was accepted");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    private static String url(String date) {
        // Area 101280101, type forecast_v and the date match the arguments of the request it
        // signs.
        return "http://open.weather.com.cn/data/?areaid=101280101&type=forecast_v&date=" + date + "&appid=YOUR_WEATHER_APP_ID";
    }
}
