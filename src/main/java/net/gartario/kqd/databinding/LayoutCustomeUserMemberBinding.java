package net.gartario.kqd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The VIP purchase panel of the member tab: a the model panel, G the VIP state, H the pay button,
 * M the price to pay, F the expiry after paying, p the agreement box, U the agreement link, f the
 * package cards and r the pay part. Cards g, h, i, j (tiers 1 to 4) each hold a background (b-e),
 * days (x, y, z, A), price (N, O, P, T), original price (I-L), gift points (Z, a0, b0, c0), a
 * bottom strip (k-n), a bought mark (s-v), a discount (B-E) and a tick (V-Y); d0 and e0 are the
 * one-time labels of tiers 1 and 4. o and w are the title and note of the panel.
 */
public abstract class LayoutCustomeUserMemberBinding extends ViewDataBinding {
    @NonNull
    public final TextView G;
    @NonNull
    public final TextView w;
    @NonNull
    public final LayoutUserMemberBinding a;
    @NonNull
    public final TextView o;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final RelativeLayout g;
    @NonNull
    public final View b;
    @NonNull
    public final TextView x;
    @NonNull
    public final TextView N;
    @NonNull
    public final TextView I;
    @NonNull
    public final TextView Z;
    @NonNull
    public final View k;
    @NonNull
    public final TextView d0;
    @NonNull
    public final TextView B;
    @NonNull
    public final TextView s;
    @NonNull
    public final ImageView V;
    @NonNull
    public final RelativeLayout h;
    @NonNull
    public final View c;
    @NonNull
    public final TextView y;
    @NonNull
    public final TextView O;
    @NonNull
    public final TextView J;
    @NonNull
    public final TextView a0;
    @NonNull
    public final View l;
    @NonNull
    public final TextView C;
    @NonNull
    public final TextView t;
    @NonNull
    public final ImageView W;
    @NonNull
    public final RelativeLayout i;
    @NonNull
    public final View d;
    @NonNull
    public final TextView z;
    @NonNull
    public final TextView P;
    @NonNull
    public final TextView K;
    @NonNull
    public final TextView b0;
    @NonNull
    public final View m;
    @NonNull
    public final TextView D;
    @NonNull
    public final TextView u;
    @NonNull
    public final ImageView X;
    @NonNull
    public final RelativeLayout j;
    @NonNull
    public final View e;
    @NonNull
    public final TextView A;
    @NonNull
    public final TextView T;
    @NonNull
    public final TextView L;
    @NonNull
    public final TextView c0;
    @NonNull
    public final View n;
    @NonNull
    public final TextView e0;
    @NonNull
    public final TextView E;
    @NonNull
    public final TextView v;
    @NonNull
    public final ImageView Y;
    @NonNull
    public final LinearLayout r;
    @NonNull
    public final CheckBox p;
    @NonNull
    public final TextView U;
    @NonNull
    public final TextView M;
    @NonNull
    public final TextView F;
    @NonNull
    public final TextView H;

    public LayoutCustomeUserMemberBinding(Object _bindingComponent, View _root, TextView G, TextView w,
            LayoutUserMemberBinding a, TextView o, LinearLayout f, RelativeLayout g, View b, TextView x,
            TextView N, TextView I, TextView Z, View k, TextView d0, TextView B, TextView s, ImageView V,
            RelativeLayout h, View c, TextView y, TextView O, TextView J, TextView a0, View l, TextView C,
            TextView t, ImageView W, RelativeLayout i, View d, TextView z, TextView P, TextView K,
            TextView b0, View m, TextView D, TextView u, ImageView X, RelativeLayout j, View e, TextView A,
            TextView T, TextView L, TextView c0, View n, TextView e0, TextView E, TextView v, ImageView Y,
            LinearLayout r, CheckBox p, TextView U, TextView M, TextView F, TextView H) {
        super(_bindingComponent, _root, 1);
        this.G = G;
        this.w = w;
        this.a = a;
        this.o = o;
        this.f = f;
        this.g = g;
        this.b = b;
        this.x = x;
        this.N = N;
        this.I = I;
        this.Z = Z;
        this.k = k;
        this.d0 = d0;
        this.B = B;
        this.s = s;
        this.V = V;
        this.h = h;
        this.c = c;
        this.y = y;
        this.O = O;
        this.J = J;
        this.a0 = a0;
        this.l = l;
        this.C = C;
        this.t = t;
        this.W = W;
        this.i = i;
        this.d = d;
        this.z = z;
        this.P = P;
        this.K = K;
        this.b0 = b0;
        this.m = m;
        this.D = D;
        this.u = u;
        this.X = X;
        this.j = j;
        this.e = e;
        this.A = A;
        this.T = T;
        this.L = L;
        this.c0 = c0;
        this.n = n;
        this.e0 = e0;
        this.E = E;
        this.v = v;
        this.Y = Y;
        this.r = r;
        this.p = p;
        this.U = U;
        this.M = M;
        this.F = F;
        this.H = H;
    }
}
