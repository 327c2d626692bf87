package androidx.databinding;

/**
 * Written by the data-binding compiler: getters for instance @BindingAdapter holders. Every
 * adapter of this app is static, so it has none.
 */
public interface DataBindingComponent {
}
