package androidx.databinding;

/**
 * The binding component type the data-binding compiler would have generated. No layout binds
 * through an instance binding adapter, so it declares no getters.
 */
public interface DataBindingComponent {
}
