package androidx.databinding;

/**
 * Generated per app by the data binding compiler; databinding-runtime only refers to it. Empty:
 * the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
