/*
 * Abstract binding holding a Button, an EditText and a RecyclerView, with the Button and EditText
 * each also stored under a second name, plus a bindable ChangeIpViewModel reference.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gartario.kqd.ui.ip.ChangeIpViewModel;

public abstract class ActivityChangeIpBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText ipEditText;

    @NonNull
    public final RecyclerView recyclerView;

    /** The screen's name for confirmButton. */
    @NonNull
    public final Button btnConfirm;

    /** The screen's name for ipEditText. */
    @NonNull
    public final EditText etIpAndPort;

    @Bindable
    protected ChangeIpViewModel viewModel;

    public ActivityChangeIpBinding(Object _bindingComponent, View _root, Button confirmButton,
            EditText ipEditText, RecyclerView recyclerView) {
        // Passing 1 sizes the base's table of observed fields at one entry, where the view-only
        // bindings here pass 0.
        super(_bindingComponent, _root, 1);
        this.confirmButton = confirmButton;
        this.ipEditText = ipEditText;
        this.recyclerView = recyclerView;
        this.btnConfirm = confirmButton;
        this.etIpAndPort = ipEditText;
    }
}
