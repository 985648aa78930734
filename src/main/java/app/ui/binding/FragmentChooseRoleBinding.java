/*
 * Declares the role chooser's views, a list, an OK button and a toolbar, which the generated
 * subclass casts from its mapped slots and passes in. Only these three are kept, and no variable
 * is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Keeps the list, OK button and toolbar. The text view argument is accepted but not stored, yet it
 * still holds its place in the order.
 */
public abstract class FragmentChooseRoleBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final PrimaryButton okButton;
    public final Toolbar toolbar;

    public FragmentChooseRoleBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView list, PrimaryButton okButton, TextView textView, Toolbar toolbar) {
        // Receives 0 observed fields from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.okButton = okButton;
        this.toolbar = toolbar;
    }

}
