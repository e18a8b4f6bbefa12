package androidx.databinding;

/**
 * What the data binding compiler generates for an app that declares no binding adapters: an empty
 * component, which DataBindingUtil and ViewDataBinding name.
 */
public interface DataBindingComponent {
}
