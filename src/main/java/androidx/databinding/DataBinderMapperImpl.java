package androidx.databinding;

/**
 * The root mapper that the data-binding compiler generates: DataBindingUtil creates it and it
 * hands every layout to the app module's mapper. The app's mapper is added by its package (the
 * base class loads "<package>.DataBinderMapperImpl" on first use), so this class builds before
 * all of the app's binding classes do.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.mitavel.mdabali");
  }
}
