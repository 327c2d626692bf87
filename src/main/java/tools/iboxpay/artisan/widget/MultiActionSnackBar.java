/*
 * Extends a Material Snackbar with a custom layout of extra buttons. addViewToSnackbar tints the
 * bar and appends an inflated layout to its root view. setAction1 and setAction2 attach click
 * listeners to views found by id in that hierarchy, so a layout holding those ids must be added
 * before they are called.
 */
package tools.iboxpay.artisan.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.google.android.material.snackbar.Snackbar;

import tools.iboxpay.artisan.R;

/**
 * Class 多操作Snackbar
 *
 */
public class MultiActionSnackBar {

    public static void addViewToSnackbar(final Snackbar snackbar, @LayoutRes int layoutId) {

        snackbar.setBackgroundTint(snackbar.getView().getResources().getColor(R.color.snackbar_background));

        View snackbarLayout = snackbar.getView();

        // The root view of a Snackbar is its SnackbarLayout, so this cast lets the layout take
        // child views.
        Snackbar.SnackbarLayout mls = (Snackbar.SnackbarLayout) snackbarLayout;

        // Inflating with a null parent ignores the layout params on the inflated layout's root.
        mls.addView(LayoutInflater.from(snackbarLayout.getContext()).inflate(layoutId, null));

    }

    public static void setAction1(Snackbar snackbar, @IdRes int id, View.OnClickListener listener) {
        View view = snackbar.getView();
        if (view != null) {
            // The view with this id must be a TextView or a subclass of it, or the cast fails.
            TextView actionButton1 = (TextView) view.findViewById(id);
            actionButton1.setOnClickListener(listener);
        }
    }

    public static void setAction2(Snackbar snackbar, @IdRes int id, View.OnClickListener listener) {
        View view = snackbar.getView();
        if (view != null) {
            TextView actionButton2 = (TextView) view.findViewById(id);
            actionButton2.setOnClickListener(listener);
        }
    }
}
