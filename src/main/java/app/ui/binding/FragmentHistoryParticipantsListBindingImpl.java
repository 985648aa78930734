/*
 * Maps a five-slot search list layout onto its base binding and keeps one dirty flag, so the
 * runtime sees a pending pass after creation or invalidateAll. The public constructor collects the
 * views through mapBindings. The private constructor casts them into the base, clears the root's
 * mapping tag, registers itself on the root and requests a rebind. executeBindings has nothing to
 * evaluate, so it only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.R;
import com.zalvitia.mosdollet.ui.views.ContextSearchView;

/**
 * Arguments to the base are not in slot order. The root CoordinatorLayout is slot 0 and is passed
 * fourth.
 */
public class FragmentHistoryParticipantsListBindingImpl extends FragmentHistoryParticipantsListBinding {
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.context_search_view, 2);
    viewIds.put(R.id.recycler_view, 3);
    viewIds.put(R.id.participants_not_found, 4);
  }

  /**
   * Holds all bits until the constructor writes 1, and afterwards only 0 and 1 are stored.
   */
  public long dirtyFlags = -1;


  public FragmentHistoryParticipantsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {

    // Count 5 is the root at slot 0 plus slots 1–4 from viewIds. Adding an id to viewIds means
    // raising this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  private FragmentHistoryParticipantsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order: slots 2, 4, 3, 0, 1.
    super(bindingComponent, root, 0
, (ContextSearchView) bindings[2]
, (TextView) bindings[4]
, (RecyclerView) bindings[3]
, (CoordinatorLayout) bindings[0]
, (Toolbar) bindings[1]
);

    // coordinatorLayout is the base field filled from slot 0, so this clears the root view's
    // mapping tag.
    coordinatorLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Starts dirty, so hasPendingBindings() reports true until executeBindings() clears it.
    synchronized(this) {
      dirtyFlags = 1L;
    }
     requestRebind();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view takes a value from an expression, so clearing the flag is the whole pass.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable slots were declared to the base, so no field change can arrive that needs a
    // rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are handled, so every call returns false.
    return false;
  }
}
