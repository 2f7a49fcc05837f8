package androidx.databinding;

/**
 * The app's binding component. This app has no instance binding adapters, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
