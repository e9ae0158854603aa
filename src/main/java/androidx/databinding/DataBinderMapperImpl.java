package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data-binding compiler would have generated it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fennolor.videormlogou.DataBinderMapperImpl());
  }
}
