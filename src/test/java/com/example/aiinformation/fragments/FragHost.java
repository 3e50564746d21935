package com.example.aiinformation.fragments;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.MainActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the fragment tests: hosts fragments as the app does, reaches list rows and started screens. */
public final class FragHost {
    private FragHost() {
    }

    /** MainActivity, which adds its five tab fragments at once. */
    public static MainActivity main() {
        // setup() takes the activity through create, start, resume and visible, so the tab
        // fragments are attached when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A fragment hosted alone in a plain activity. */
    public static <T extends Fragment> T alone(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the add at once, so the fragment's views exist when alone() returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Searches only fragments added to this activity's manager, not child fragments, and returns
     * the first match. It throws an AssertionError when there is none.
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out and returns the row view at position. */
    public static View row(RecyclerView rv, int position) {
        // A RecyclerView has no view holders until it is measured and laid out. Rows that do not
        // fit within 4000 px have no holder, so the lookup below fails for them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Forgets the screens started so far from activity. */
    public static void drain(FragmentActivity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** The next screen started from activity, which must be of class type. */
    public static Intent started(FragmentActivity activity, Class<?> type) {
        // Takes the intent off the queue, so each started screen is checked once;
        // peekNextStartedActivity leaves it in place.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started, expected " + type.getSimpleName());
        // Expects an explicit intent, since the started class is read from its component.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + type.getName());
        }
        return intent;
    }
}
