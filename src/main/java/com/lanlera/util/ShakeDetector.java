/*
 * Counts shakes from accelerometer events: each event's acceleration magnitude, in units of
 * gravity, is compared with 2.7, hits that come too close together are skipped, and the running
 * count is passed to the registered listener. Nothing is computed until a listener is set.
 */
package com.lanlera.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

@SuppressWarnings("all")
public class ShakeDetector implements SensorEventListener {
    private OnShakeListener listener;
    private long lastShakeTime;
    private int shakeCount;

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public interface OnShakeListener {
        void onShake(int count);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will be close to 1 when there is no movement.
            float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            // Worked timing: hits at T, T+300 and T+700 ms report 1, are skipped, then report 2; a
            // hit at T+4000 ms resets the count and reports 1 again.
            if (gForce > 2.7f) {
                long now = System.currentTimeMillis();
                // ignore shake event too close to each other (500ms)
                if (lastShakeTime + 500 > now) {
                    return;
                }
                // reset the shake count after 3 seconds of no shakes
                if (lastShakeTime + 3000 < now) {
                    shakeCount = 0;
                }
                lastShakeTime = now;
                shakeCount++;
                listener.onShake(shakeCount);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
