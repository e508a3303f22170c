/*
 * Derives the device heading from the accelerometer and the magnetometer and pushes it to
 * registered listeners twice for each reading: once raw, and once smoothed over the last ten
 * headings. start registers for both sensors. onSensorChanged stores each sensor's latest values
 * and, once both sensors have reported, turns them into an azimuth in degrees. stop unregisters
 * and clears every reading, so a later start begins as if new. Magnetometer accuracy is tracked
 * separately for calibrationRequired.
 */
package eu.syrelio.features.location.bearing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that informs listeners about bearing changes.
 */
public class CompassAssistant implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;

    /**
     * A heading is computed only after both flags are true, so none is ever produced from one
     * sensor's zeroed array.
     */
    private boolean lastAccelerometerSet = false;
    private boolean lastMagnetometerSet = false;
    private float[] lastAccelerometer = new float[3];
    private float[] lastMagnetometer = new float[3];
    /**
     * Scratch buffers reused on every event: a 3x3 rotation matrix, and azimuth, pitch and roll in
     * radians.
     */
    private float[] rotationMatrix = new float[9];
    private float[] orientation = new float[3];
    private float currentDegree = 0;
    private float currentSmoothedDegree = 0;
    /**
     * Only magnetometer accuracy is kept; it starts unreliable, so calibrationRequired() reports
     * true until the sensor reports something better.
     */
    private int currentAccuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;
    /**
     * Holds the ten latest unwrapped headings, which may stray outside -180 to 180.
     */
    private MovingAverageList moovingAverageList = new MovingAverageList(10);
    private List<CompassAssistantListener> listeners = new ArrayList<>();


    public CompassAssistant(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void addListener(CompassAssistantListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CompassAssistantListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
        // Resetting the readings and the history keeps stale data from one session out of the
        // first headings and the average of the next.
        lastAccelerometer = new float[3];
        lastMagnetometer = new float[3];
        lastAccelerometerSet = false;
        lastMagnetometerSet = false;
        currentAccuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;
        currentDegree = 0;
        currentSmoothedDegree = 0;
        moovingAverageList = new MovingAverageList(10);
    }

    public boolean calibrationRequired() {
        return calibrationRequired(SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
    }

    public boolean calibrationRequired(int requiredAccuracy) {
        // Accuracy constants rise from UNRELIABLE (0) to HIGH (3), so with the default MEDIUM
        // threshold only HIGH accuracy counts as calibrated.
        return currentAccuracy <= requiredAccuracy;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor == accelerometer) {
            // The values are copied rather than kept, because the framework does not let listeners
            // hold on to a SensorEvent.
            System.arraycopy(event.values, 0, lastAccelerometer, 0, event.values.length);
            lastAccelerometerSet = true;
        } else if (event.sensor == magnetometer) {
            System.arraycopy(event.values, 0, lastMagnetometer, 0, event.values.length);
            lastMagnetometerSet = true;
        }

        if (lastAccelerometerSet && lastMagnetometerSet) {
            SensorManager.getRotationMatrix(
                    rotationMatrix, null, lastAccelerometer, lastMagnetometer);
            SensorManager.getOrientation(rotationMatrix, orientation);
            // orientation[0] is the azimuth in radians from -pi to pi, which gives -180 to 180
            // degrees with 0 at magnetic north.
            currentDegree = (float) Math.toDegrees(orientation[0]);
            informListenersAboutNewDegree(currentDegree);
            // Each heading is unwrapped against the previous one, so readings around +-180 average
            // correctly; the average is wrapped back into -180 to 180.
            float degree = currentDegree;
            if (!moovingAverageList.isEmpty()) {
                // Example: last stored 179, new reading -179; (179 + 179) / 360 rounds to 1, so
                // 181 is stored instead of -179.
                degree += 360f * Math.round((moovingAverageList.get(moovingAverageList.size() - 1) - degree) / 360f);
            }
            float average = moovingAverageList.addAndGetAverage(degree);
            // Continuing the example, the average of 179 and 181 is 180, and 180 - 360 *
            // round(0.5) gives -180.
            currentSmoothedDegree = average - 360f * Math.round(average / 360f);
            informListenersAboutNewSmoothedDegree(currentSmoothedDegree);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes from the accelerometer are ignored.
        if (sensor == magnetometer) {
            currentAccuracy = accuracy;
        }
    }

    /**
     * Listeners run synchronously in registration order, before the smoothed value is computed.
     */
    private void informListenersAboutNewDegree(float degree) {
        for (CompassAssistantListener listener : listeners) {
            listener.onNewDegreesToNorth(degree);
        }
    }

    private void informListenersAboutNewSmoothedDegree(float degree) {
        for (CompassAssistantListener listener : listeners) {
            listener.onNewSmoothedDegreesToNorth(degree);
        }
    }

    /**
     * Each event that has both readings calls onNewDegreesToNorth and then
     * onNewSmoothedDegreesToNorth, the smoothed value always within -180 to 180.
     */
    public interface CompassAssistantListener {
        void onNewDegreesToNorth(float degrees);

        void onNewSmoothedDegreesToNorth(float smoothedDegrees);
    }
}
