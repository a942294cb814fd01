package norsaria.driver.mobileapp.object;

/**
 * A choice in a selection dialog that also carries an object, e.g. the sound it plays.
 */
public class ObjKeyObjectPair {
    public int key;
    public String value;
    public Object object;

    public ObjKeyObjectPair(int _key, String _value, Object _object) {
        this.key = _key;
        this.value = _value;
        this.object = _object;
    }
}
