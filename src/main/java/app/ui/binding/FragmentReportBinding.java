/*
 * Keeps the report screen's views as final fields, assigned once from positional constructor
 * arguments. A subclass finds the views and passes them in. The base ViewDataBinding is
 * initialised first, then seven of the eight views are stored.
 */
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
public abstract class FragmentReportBinding extends ViewDataBinding {

    /**
     * The count text comes first in the parameter list, although it sits in slot 6 of the
     * subclass's array.
     */
    public final TextView countTextView;
    public final TextView dateTimeTextView;
    public final TextView durationTextView;
    /**
     * The list view that the subclass reads from slot 7.
     */
    public final RecyclerView recyclerView;
    public final PrimaryButton sendButton;
    public final TextView titleTextView;
    public final Toolbar toolbar;

    /**
     * Callers pass views by position. Reordering these parameters still compiles and silently
     * swaps the three leading TextViews.
     */
    public FragmentReportBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView countText, TextView dateTimeText, TextView durationText,
                                     CardView infoView, RecyclerView recyclerView, PrimaryButton sendButton,
                                     TextView titleText, Toolbar toolbar) {
        // The subclass passes 0 for the local field count, since no fields are observed.
        super(bindingComponent, root, localFieldCount);
        // infoView, the CardView argument, is accepted but is not stored in any field.
        this.countTextView = countText;
        this.dateTimeTextView = dateTimeText;
        this.durationTextView = durationText;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
        this.titleTextView = titleText;
        this.toolbar = toolbar;
    }
}
