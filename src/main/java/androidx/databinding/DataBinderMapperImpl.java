package androidx.databinding;

/**
 * Entry mapper that ViewDataBinding's DataBindingUtil loads by this name: it merges the app's
 * mapper (com.alrelio.english.DataBinderMapperImpl), which brings in the base adapters' mapper
 * through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alrelio.english.DataBinderMapperImpl());
  }
}
