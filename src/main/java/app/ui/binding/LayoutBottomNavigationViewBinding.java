/*
 * Base binding for a bottom navigation bar that exposes its four buttons as public final fields.
 * Three share the NavigationButtonView type and one is a NotificationNavigationButton. A subclass
 * maps the views and passes them in activities, history, notification, profile order, and each is
 * stored exactly as received.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvitia.mosdollet.ui.views.NavigationButtonView;
import com.zalvitia.mosdollet.ui.views.NotificationNavigationButton;

/**
 * Holds the four buttons of the navigation bar. Each is final and set once.
 */
public abstract class LayoutBottomNavigationViewBinding extends ViewDataBinding {
    public final NavigationButtonView activitiesButton;
    public final NavigationButtonView historyButton;
    public final NotificationNavigationButton notificationButton;
    public final NavigationButtonView profileButton;

    /**
     * Three parameters share the NavigationButtonView type, so a swapped order compiles but binds
     * the wrong buttons.
     */
    public LayoutBottomNavigationViewBinding(Object bindingComponent, View root, int localFieldCount,
                                    NavigationButtonView activitiesButton, NavigationButtonView historyButton,
                                    NotificationNavigationButton notificationButton, NavigationButtonView profileButton) {
        // The parent constructor takes the component, root and local field count before any button
        // is stored.
        super(bindingComponent, root, localFieldCount);
        this.activitiesButton = activitiesButton;
        this.historyButton = historyButton;
        this.notificationButton = notificationButton;
        this.profileButton = profileButton;
    }
}
