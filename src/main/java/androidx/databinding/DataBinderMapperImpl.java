/*
 * Registers the app's own DataBinderMapperImpl with this merged mapper, so binding lookups are
 * delegated to it.
 */
package androidx.databinding;

/** Generated per app by the data binding compiler: the mapper DataBindingUtil loads. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalvitia.mosdollet.DataBinderMapperImpl());
  }
}
