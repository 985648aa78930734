/*
 * Abstract binding for a card row that stores eight views in final fields: seven TextViews and the
 * return PrimaryButton. The constructor receives eleven views, but bg, buttonNavigate and
 * guideline are accepted without being kept in any field. The Impl subclass supplies every
 * argument from its mapped array, and the fields never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.PrimaryButton;

/**
 * Holds the text views and return button of a lesson card. Each field is assigned once.
 */
public abstract class LayoutHistoryViewHolderBinding extends ViewDataBinding {

    public final TextView addressTextView;
    public final TextView groupTextView;
    public final TextView nameTextView;
    public final TextView organisationTextView;
    public final TextView participantCountTextView;
    public final PrimaryButton returnButton;
    public final TextView sendTimeTextView;
    public final TextView startTimeTextView;

    /**
     * Seven of the eleven view parameters are TextView, so a swapped argument compiles and shows
     * text in the wrong view.
     */
    public LayoutHistoryViewHolderBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView addressText, ConstraintLayout bg, ImageView buttonNavigate,
                                 TextView groupText, Guideline guideline, TextView nameText,
                                 TextView organisationText, TextView participantCountText,
                                 PrimaryButton returnButton, TextView sendTimeText, TextView startTimeText) {
        super(bindingComponent, root, localFieldCount);
        // Taking the assignments below in order, the subclass supplies them from slots 7, 5, 6, 9,
        // 8, 11, 4 and 2. The values for bg (slot 1), guideline (slot 3) and buttonNavigate (slot
        // 10) go no further than this constructor.
        this.addressTextView = addressText;
        this.groupTextView = groupText;
        this.nameTextView = nameText;
        this.organisationTextView = organisationText;
        this.participantCountTextView = participantCountText;
        this.returnButton = returnButton;
        this.sendTimeTextView = sendTimeText;
        this.startTimeTextView = startTimeText;
    }
}
