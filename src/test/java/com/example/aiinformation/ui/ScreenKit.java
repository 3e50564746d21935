package com.example.aiinformation.ui;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for screen tests: taps, list rows, views by text or class, private fields. */
final class ScreenKit {
    /**
     * Static helpers only; never instantiated.
     */
    private ScreenKit() {
    }

    /** Taps v and runs what it posted (Butter Knife re-enables clicks by a post). */
    static void tap(View v) {
        v.performClick();
        // Without idling, anything the click posted would not have run when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row pos of the list, laid out on a phone-sized frame. */
    static View row(RecyclerView rv, int pos) {
        // A list has no view holders until measured and laid out; the 5000 px height binds rows
        // far below a phone screen, and a row beyond it gives the AssertionError below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        if (holder == null) throw new AssertionError("no row " + pos);
        return holder.itemView;
    }

    /** Taps row pos of the list, as a user would. */
    static void clickRow(RecyclerView rv, int pos) {
        tap(row(rv, pos));
    }

    /** The first view under root showing text, or null. */
    static View withText(View root, String text) {
        // contentEquals compares any CharSequence, styled text included; the search is
        // depth-first, children in order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under root of the given class, or null. */
    static View withClass(View root, Class<?> type) {
        // The root itself counts, and so does any subclass of type.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withClass(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing text in the dialog shown last (e.g. a picker's 确定). */
    static void clickInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " in the dialog");
        tap(view);
    }

    /** A field of the screen that the code keeps private (e.g. a list loaded in the background). */
    static Object field(Object target, String name) {
        try {
            // Only fields declared on the runtime class itself are found; a field of a superclass
            // fails as an AssertionError.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            // Wrapped so callers need no checked exception and the test fails at once.
            throw new AssertionError(e);
        }
    }
}
