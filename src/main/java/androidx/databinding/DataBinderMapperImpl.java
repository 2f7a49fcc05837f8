package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name. It registers the app's mapper, which in
 * turn adds the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Left package-private; DataBindingUtil reaches this class by its name, not through app code.
   */
  DataBinderMapperImpl() {
    addMapper(new com.pellaro.digitalcatalogue.DataBinderMapperImpl());
  }
}
