package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: the mapper of the app module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obrevia.qishiqianbaoer.DataBinderMapperImpl());
  }
}
