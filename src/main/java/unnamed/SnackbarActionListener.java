package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The click listener of a snackbar's action label: runs the action, then dismisses the bar. */
public class SnackbarActionListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener action;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The action runs before dismiss, so it still sees the bar shown; if it throws, the bar
        // stays.
        action.onClick(view);
        snackbar.dismiss();
    }
}
