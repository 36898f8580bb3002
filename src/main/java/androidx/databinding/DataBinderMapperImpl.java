package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands on to the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vn.beldavex.tv365.DataBinderMapperImpl());
  }
}
