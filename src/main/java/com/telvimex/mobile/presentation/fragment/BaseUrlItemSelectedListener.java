package com.telvimex.mobile.presentation.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.telvimex.mobile.domain.utils.SessionManager;

/**
 * Stores the base URL chosen from a selection list.
 */
class BaseUrlItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final HomeFragment homeFragment;

    BaseUrlItemSelectedListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * <p>Callback method to be invoked when an item in this view has been
     * selected. This callback is invoked only when the newly selected
     * position is different from the previously selected position or if
     * there was no selected item.</p>
     * <p>
     * Implementers can call getItemAtPosition(position) if they need to access the
     * data associated with the selected item.
     *
     * @param parent   The AdapterView where the selection happened
     * @param view     The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that is selected
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 selects the first address. Every other position, including any entry added
        // later, selects the second, so the list must keep the first entry at index 0.
        if (position == 0) {
            SessionManager.getInstance().setBaseUrl("https://portal.example");
        } else {
            // The address is only stored in the session. Nothing in this listener reloads content
            // or restarts the app afterwards.
            SessionManager.getInstance().setBaseUrl("http://staging.example");
        }
    }

    /**
     * Callback method to be invoked when the selection disappears from this
     * view. The selection can disappear for instance when touch is activated
     * or when the adapter becomes empty.
     *
     * @param parent The AdapterView that now contains no selected item.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
