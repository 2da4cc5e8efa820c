package net.gartario.kqd;

/**
 * Ids of the binding variables of the app's layouts.
 */
public class BR {
    public static final int _all = 0;
    public static final int article = 1;
    public static final int collectArticle = 2;
    public static final int collectUrl = 3;
    public static final int integral = 4;
    public static final int item = 5;
    public static final int showLoading = 6;
    public static final int text = 7;
    public static final int viewModel = 8;
}
