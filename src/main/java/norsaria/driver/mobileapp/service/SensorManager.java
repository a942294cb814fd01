/*
 * Registers for rotation-vector updates at UI rate as soon as it is built and turns each update
 * into a compass azimuth, published through a StateFlow that starts at 0. stop unregisters the
 * listener; without a sensor service or a rotation-vector sensor the flow simply stays at 0.
 */
package norsaria.driver.mobileapp.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 단말이 향한 방위각(북쪽 0도, 시계 방향 0~360도)을 azimuthFlow 로 알린다. 지도 회전에 쓴다.
 */
public class SensorManager implements SensorEventListener
{
    private android.hardware.SensorManager m_sensor_manager;
    private final MutableStateFlow<Float> m_azimuth_flow = StateFlowKt.MutableStateFlow(0f);
    /**
     * Scratch arrays reused on every event so sensor callbacks allocate nothing.
     */
    private final float[] m_rotation_matrix = new float[9];
    private final float[] m_orientation = new float[3];

    public SensorManager(Context _context)
    {
        m_sensor_manager = (android.hardware.SensorManager) _context.getSystemService(Context.SENSOR_SERVICE);
        if (m_sensor_manager != null)
        {
            Sensor sensor = m_sensor_manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (sensor != null)
                m_sensor_manager.registerListener(this, sensor, android.hardware.SensorManager.SENSOR_DELAY_UI);
        }
    }

    public StateFlow<Float> getAzimuthFlow() { return m_azimuth_flow; }

    public void stop()
    {
        if (m_sensor_manager != null)
        {
            m_sensor_manager.unregisterListener(this);
            // Clearing the field makes a second stop call do nothing.
            m_sensor_manager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent _event)
    {
        android.hardware.SensorManager.getRotationMatrixFromVector(m_rotation_matrix, _event.values);
        android.hardware.SensorManager.getOrientation(m_rotation_matrix, m_orientation);
        // orientation[0] is the azimuth in radians from -π to π; it is turned into degrees and
        // negatives are shifted, so -90 becomes 270.
        float azimuth = (float) Math.toDegrees(m_orientation[0]);
        m_azimuth_flow.setValue(azimuth < 0 ? azimuth + 360f : azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor _sensor, int _accuracy) { }
}
