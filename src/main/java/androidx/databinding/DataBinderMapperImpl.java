package androidx.databinding;

/**
 * The app's binder mapper, which DataBindingUtil looks up by this name (the data-binding compiler
 * writes it): the app module's mapper, which brings in each module mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quarovo.erp.DataBinderMapperImpl());
    }
}
