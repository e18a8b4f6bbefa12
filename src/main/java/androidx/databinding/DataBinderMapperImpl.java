package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the mapper that DataBindingUtil loads,
 * joined to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new arm.ysk.insss88.DataBinderMapperImpl());
  }
}
