/*
 * Robolectric tests of QiblaActivity. setUp saves a Jakarta location and adds orientation and
 * magnetic-field sensors to the shadow SensorManager before any activity is built. The first test
 * sends orientation events through turnTo and checks the bearing text and how far the needle and
 * compass images rotate. The second recreates the activity and delivers a location settings result
 * to the new instance, checking the qibla card stays visible.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class QiblaActivityTest {

    /**
     * The application context, whose SensorManager both setUp and turnTo use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so turnTo can send its events from the same sensor the activity found.
     */
    private Sensor orientation;

    @Before
    public void setUp() {
        // Jakarta, whose qibla lies about 295 degrees from north.
        SessionManager.getInstance().setLocation(-6.2088, 106.8456, 0d);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Both sensors are added before the activity is built, so it finds them when it starts.
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensorManager).addSensor(orientation);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    @Test
    public void showsTheBearingOfJakartaAndTheNeedleFollowsTheHeading() {
        QiblaActivity activity = Robolectric.buildActivity(QiblaActivity.class).setup().get();
        ImageView needle = activity.findViewById(R.id.qibla);
        ImageView compass = activity.findViewById(R.id.compass);

        turnTo(0f);
        String degree = ((TextView) activity.findViewById(R.id.qibla_degree)).getText().toString();
        // The number before "°" is parsed with any comma turned into a point, since the shown
        // number may use a decimal comma; it must lie within 0.3 of 295.1.
        assertEquals(295.1, Double.parseDouble(degree.substring(0, degree.indexOf('°')).replace(',', '.')), 0.3);
        // The rotations at heading 0 are the baselines, because the needle's starting angle
        // already contains the bearing.
        float needleAtNorth = needle.getRotation();
        float compassAtNorth = compass.getRotation();

        // Turning the phone 90 degrees to the east turns the needle and the dial 90 degrees back.
        turnTo(90f);
        // Heading 90 lowers both rotations by 90 degrees from their baselines, within 0.01.
        assertEquals(needleAtNorth - 90f, needle.getRotation(), 0.01f);
        assertEquals(compassAtNorth - 90f, compass.getRotation(), 0.01f);
    }

    @Test
    public void aLocationSettingsResultAfterARotationLeavesTheCompassShown() {
        ActivityController<QiblaActivity> controller = Robolectric.buildActivity(QiblaActivity.class).setup();
        // The location settings screen that auto location opened (code 1235) answers the screen
        // made again by a rotation.
        controller.recreate();
        // The result is called directly on the recreated instance, which the controller now
        // returns.
        controller.get().onActivityResult(1235, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.card_qibla).getVisibility());
    }

    private void turnTo(float azimuth) {
        // Each event carries the heading as its first value, with pitch and roll at zero, and goes
        // to every registered listener.
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{azimuth, 0f, 0f}).build());
    }
}
