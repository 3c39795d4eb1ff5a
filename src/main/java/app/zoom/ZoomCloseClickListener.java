package app.zoom;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * Closes the zoom image screen by going back to the screen that opened it.
 */
public final class ZoomCloseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        try {
            Navigation.findNavController(view).navigateUp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
