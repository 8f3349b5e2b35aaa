package androidx.databinding.library.baseAdapters;

/**
 * Binding ids of the baseAdapters library. It declares no bindable property of its own, so it has
 * only the catch-all id.
 */
public class BR {
  /**
   * Id 0 stands for every property at once in change notifications.
   */
  public static final int _all = 0;
}
