package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it merges the app's mapper, which brings in the mappers of
 * the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Called only through DataBindingUtil, which is why the constructor is package-private.
   */
  DataBinderMapperImpl() {
    // The app's mapper is the only one added here. Library mappers are reached through it.
    addMapper(new com.draberix.stol_mobile.DataBinderMapperImpl());
  }
}
