package androidx.databinding;

/**
 * The binding component the data binding compiler generates for the app. No binding adapter of
 * this app is an instance method, so the component has no getters.
 */
public interface DataBindingComponent {
}
