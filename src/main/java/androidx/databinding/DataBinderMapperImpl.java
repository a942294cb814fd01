/*
 * Root mapper that data binding loads; its constructor registers the app module's mapper for
 * lookups.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new norsaria.driver.mobileapp.DataBinderMapperImpl());
  }
}
