package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Holds the views of a list screen with a header card and a send button. Each field is set once in
 * the constructor.
 */
public abstract class RecyclerScreenBindingBase extends ViewDataBinding {

    public final TextView countText;
    public final TextView dateTimeText;
    public final TextView durationText;
    public final RecyclerView recyclerView;
    public final PrimaryButton sendButton;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Callers pass views by position. Reordering these parameters still compiles and silently
     * swaps the three leading TextViews.
     */
    public RecyclerScreenBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     TextView countText, TextView dateTimeText, TextView durationText,
                                     CardView infoView, RecyclerView recyclerView, PrimaryButton sendButton,
                                     TextView titleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.dateTimeText = dateTimeText;
        this.durationText = durationText;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
