/*
 * Abstract binding that takes thirteen views from its subclass and keeps each in a final field.
 * They are three EditTexts, two ConstraintLayouts, four RoundTextViews, a RoundButton, a
 * LinearLayout, a TextView and a TitleLayout. The 0 passed up means no observable fields are
 * watched.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.evbevia.lib_base.widgets.TitleLayout;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundTextView;

/**
 * Two steps: firstLayout checks the bound phone by a code, secondLayout sets the new phone.
 */
public abstract class ActivityChangePhoneBinding extends ViewDataBinding {

    @NonNull
    public final RoundButton btnSubmit;

    @NonNull
    public final EditText etNewCode;

    @NonNull
    public final EditText etOldCode;

    @NonNull
    public final EditText etNewPhone;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final RoundTextView tvGetNewCode;

    @NonNull
    public final RoundTextView tvGetOldCode;

    @NonNull
    public final RoundTextView tvNext;

    @NonNull
    public final TextView tvOldPhone;

    @NonNull
    public final RoundTextView tvConfirm;

    /**
     * Several neighbouring parameters share a type. etNewCode, etOldCode and etNewPhone are all
     * EditTexts, and secondLayout comes before firstLayout, so a swapped argument still compiles
     * but wires the wrong view.
     */
    public ActivityChangePhoneBinding(Object _bindingComponent, View _root, RoundButton btnSubmit,
            EditText etNewCode, EditText etOldCode, EditText etNewPhone, LinearLayout llContent,
            ConstraintLayout secondLayout, ConstraintLayout firstLayout, TitleLayout titleLayout,
            RoundTextView tvGetNewCode, RoundTextView tvGetOldCode, RoundTextView tvNext,
            TextView tvOldPhone, RoundTextView tvConfirm) {
        super(_bindingComponent, _root, 0);
        this.btnSubmit = btnSubmit;
        this.etNewCode = etNewCode;
        this.etOldCode = etOldCode;
        this.etNewPhone = etNewPhone;
        this.llContent = llContent;
        this.secondLayout = secondLayout;
        this.firstLayout = firstLayout;
        this.titleLayout = titleLayout;
        this.tvGetNewCode = tvGetNewCode;
        // tvGetOldCode follows tvGetNewCode in the parameters, mirroring etNewCode before
        // etOldCode; keep both pairs in that order when adding views.
        this.tvGetOldCode = tvGetOldCode;
        this.tvNext = tvNext;
        this.tvOldPhone = tvOldPhone;
        this.tvConfirm = tvConfirm;
    }
}
