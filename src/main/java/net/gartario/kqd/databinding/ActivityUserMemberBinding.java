/*
 * Holds 52 typed references from the user-member layout as public final fields, all set once in
 * the constructor. Thirty-two are TextViews. The rest are five LinearLayouts, four each of
 * ImageView, FrameLayout and plain View, one CheckBox, one SwipeRefreshLayout and one nested
 * LayoutUserMemberBinding. The class does no work of its own: a subclass supplies every reference,
 * and callers read the fields directly.
 */
package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Being abstract, it cannot be built without a subclass that finds the views. Since every field is
 * final, pointing a field at a different view needs a new binding object.
 */
public abstract class ActivityUserMemberBinding extends ViewDataBinding {

    @NonNull
    public final TextView A;

    @NonNull
    public final TextView B;

    @NonNull
    public final TextView C;

    @NonNull
    public final TextView D;

    @NonNull
    public final TextView E;

    @NonNull
    public final TextView F;

    @NonNull
    public final TextView G;

    @NonNull
    public final TextView H;

    @NonNull
    public final TextView I;

    @NonNull
    public final TextView J;

    @NonNull
    public final TextView K;

    @NonNull
    public final TextView L;

    @NonNull
    public final TextView M;

    @NonNull
    public final TextView N;

    @NonNull
    public final TextView O;

    @NonNull
    public final TextView P;

    @NonNull
    public final ImageView T;

    @NonNull
    public final ImageView U;

    @NonNull
    public final ImageView V;

    @NonNull
    public final ImageView W;

    @NonNull
    public final TextView X;

    @NonNull
    public final TextView Y;

    @NonNull
    public final TextView Z;

    @NonNull
    public final LayoutUserMemberBinding a;

    @NonNull
    public final TextView a0;

    @NonNull
    public final LinearLayout b;

    @NonNull
    public final TextView b0;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final TextView c0;

    @NonNull
    public final LinearLayout d;

    @NonNull
    public final LinearLayout e;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final FrameLayout g;

    @NonNull
    public final FrameLayout h;

    @NonNull
    public final FrameLayout i;

    @NonNull
    public final FrameLayout j;

    @NonNull
    public final View k;

    @NonNull
    public final View l;

    @NonNull
    public final View m;

    @NonNull
    public final View n;

    @NonNull
    public final CheckBox o;

    @NonNull
    public final SwipeRefreshLayout p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    @NonNull
    public final TextView s;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView u;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView w;

    @NonNull
    public final TextView x;

    @NonNull
    public final TextView y;

    @NonNull
    public final TextView z;

    /**
     * Parameters are sorted by character code, so A to P and T to Z come before the lowercase
     * names, and a0 follows a but precedes b. Many neighbouring parameters share a type, such as
     * the long runs of TextViews. Passing two of those swapped still compiles and silently puts
     * views in the wrong fields, so callers must follow this order exactly.
     */
    public ActivityUserMemberBinding(Object _bindingComponent, View _root,
            TextView A,
            TextView B,
            TextView C,
            TextView D,
            TextView E,
            TextView F,
            TextView G,
            TextView H,
            TextView I,
            TextView J,
            TextView K,
            TextView L,
            TextView M,
            TextView N,
            TextView O,
            TextView P,
            ImageView T,
            ImageView U,
            ImageView V,
            ImageView W,
            TextView X,
            TextView Y,
            TextView Z,
            LayoutUserMemberBinding a,
            TextView a0,
            LinearLayout b,
            TextView b0,
            LinearLayout c,
            TextView c0,
            LinearLayout d,
            LinearLayout e,
            LinearLayout f,
            FrameLayout g,
            FrameLayout h,
            FrameLayout i,
            FrameLayout j,
            View k,
            View l,
            View m,
            View n,
            CheckBox o,
            SwipeRefreshLayout p,
            TextView q,
            TextView r,
            TextView s,
            TextView t,
            TextView u,
            TextView v,
            TextView w,
            TextView x,
            TextView y,
            TextView z) {
        // The trailing 0 is the number of observable fields this binding tracks; with none, there
        // are no field listeners to set up.
        super(_bindingComponent, _root, 0);
        // Each assignment copies the parameter of the same name, in declaration order. No argument
        // is checked, so a null passed in is stored despite the @NonNull annotation.
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
        this.a = a;
        this.a0 = a0;
        this.b = b;
        this.b0 = b0;
        this.c = c;
        this.c0 = c0;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        // This is the last of 52 assignments. A field left out here would not compile, because
        // every final field must be assigned in the constructor.
        this.z = z;
    }
}
