/*
 * Holds the views of a barcode-scanning screen: an add-participant button, a scanner view and a
 * toolbar. The constructor also receives two guidelines but keeps them in no field. A subclass
 * resolves the views, and this class stores them after passing the component, root and field count
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the scanner screen's views.
 */
public abstract class FragmentScanCardBinding extends ViewDataBinding {
    public final android.widget.Button addParticipantButton;
    public final me.dm7.barcodescanner.zbar.ZBarScannerView scannerView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The caller passes views in this order, which differs from their slot numbers; for example,
     * slot 5 comes first.
     */
    public FragmentScanCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button addParticipantButton
        , androidx.constraintlayout.widget.Guideline bottomGl
        , me.dm7.barcodescanner.zbar.ZBarScannerView scannerView
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.Guideline topGd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addParticipantButton = addParticipantButton;
        this.scannerView = scannerView;
        this.toolbar = toolbar;
    }
}
