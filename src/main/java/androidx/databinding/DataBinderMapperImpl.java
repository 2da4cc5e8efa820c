package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.gartario.kqd.DataBinderMapperImpl());
    }
}
