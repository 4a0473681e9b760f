package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads; the data-binding compiler makes it in each app. It hands
 * on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalroria.notificationlog.DataBinderMapperImpl());
  }
}
