/*
 * Checks that stored settings and parsed backend replies keep every value through a round trip.
 */
package com.rennolix.Json;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    @Test
    public void everyKeySurvivesSaveAndLoad() throws Exception {
        AppConfig2 saved = new AppConfig2();
        // Each public setter gets its own text; for example, setAdmobBanner1 gets "AdmobBanner1
        // value". A field saved or loaded under the wrong key then shows up as a mismatch.
        for (Method setter : AppConfig2.class.getMethods())
            if (setter.getName().startsWith("set"))
                setter.invoke(saved, setter.getName().substring(3) + " value");
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication());
        store.saveSettings(saved);
        AppConfig2 loaded = store.loadSettings();
        for (Method setter : AppConfig2.class.getMethods())
            if (setter.getName().startsWith("set")) {
                String field = setter.getName().substring(3);
                // Pairs setX with getX by name, so the alias getters are not checked here.
                assertEquals(field + " value", AppConfig2.class.getMethod("get" + field).invoke(loaded));
            }
    }

    @Test
    public void aResponseWithTwoEntriesSurvivesAParcel() {
        // The two entries carry different sets of keys, so a field absent from one must still be
        // absent after the parcel.
        String json = "{\"code\":\"202\",\"message\":\"ok\",\"comment\":["
                + "{\"id\":\"1\",\"App_Name\":\"one\",\"Ads_Company\":\"NO\",\"Live\":\"true\",\"Banner_1\":\"Admob\",\"Interstitial\":\"game\"},"
                + "{\"id\":\"2\",\"Live\":\"false\",\"Version_Code\":\"Update_First\",\"Video_Call_Url\":\"v\"}]}";
        ApiResponse response = new Gson().fromJson(json, ApiResponse.class);

        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start of what writeToParcel
        // wrote.
        parcel.setDataPosition(0);
        ApiResponse restored = ApiResponse.CREATOR.createFromParcel(parcel);
        // Gson leaves out null fields, so the JSON comparison also catches a value that became
        // non-null, or the reverse.
        assertEquals(new Gson().toJson(response), new Gson().toJson(restored));
        assertEquals(2, restored.getComment().size());
    }
}
