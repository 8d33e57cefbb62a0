/*
 * Shows one practice item's subtitle and body in two WebViews and lets the user share the item or
 * change the text size. getInstance stores the header and the item as arguments. onViewCreated
 * reads them back, sets a text zoom from the font step saved in SessionManager, and loads the HTML
 * built from the item. onResume and the font menu actions reread that step through
 * notifyFontSizeUpdated and apply it to both views. If inflating throws, no view is created, and
 * DialogHelper handles leaving the screen.
 */
package com.telvimex.mobile.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PracticeItemEntity;
import com.telvimex.mobile.databinding.FragmentContentWebviewBinding;
import com.telvimex.mobile.domain.utils.DialogHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.ViewHelper;
import com.telvimex.mobile.domain.utils.WebViewHelper;
import com.garrofen.wizzyutils.ObjectHelper;

public class PracticeItemFragment extends Fragment {

    private FragmentContentWebviewBinding binding;
    private PracticeItemEntity data;
    private String header;
    /**
     * This is the font step read from SessionManager; the text zoom in percent is 76 + 3 × step.
     */
    private int fontSizeAdded = 0;

    //-----------------------------------------------------------
    // INIT
    //-----------------------------------------------------------
    public static PracticeItemFragment getInstance(String header, PracticeItemEntity data) {
        PracticeItemFragment fragment = new PracticeItemFragment();
        Bundle args = new Bundle();
        // The "data" and "header" keys must match the reads in onViewCreated. Stored as arguments,
        // both values survive fragment recreation.
        args.putParcelable("data", data);
        args.putString("header", header);
        fragment.setArguments(args);
        return fragment;
    }

    //-----------------------------------------------------------
    // MAIN LIFECYCLE
    //-----------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // The zoom is reapplied on every resume, so a font change made on another screen shows up
        // when the user returns.
        notifyFontSizeUpdated();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            binding = FragmentContentWebviewBinding.inflate(inflater, container, false);
            setHasOptionsMenu(true);
            return binding.getRoot();
        } catch (Exception e) {
            // inflating fails when no WebView package is installed
            DialogHelper.transferToNoPackageFoundActivity(getActivity(), (di, i) -> {
                // The callback backs out of the host activity if the fragment is still attached,
                // and otherwise only dismisses the dialog.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                } else {
                    di.dismiss();
                }
            }, this);
            // When onCreateView returns null the fragment has no view, so onViewCreated is skipped
            // and binding stays null.
            return null;
        }
    }

    private void transferToNoPackageFoundActivity() {
        // The dialog cannot be dismissed without a choice: cancel backs out of the host, and
        // install hands off to WebViewHelper.openGooglePlay.
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setTitle(getResources().getString(R.string.warning))
                .setMessage(getResources().getString(R.string.no_webview))
                .setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> {
                    getActivity().onBackPressed();
                })
                .setPositiveButton(getResources().getString(R.string.install), (dialogInterface, i) -> {
                    WebViewHelper.openGooglePlay(this, getActivity());
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        data = args.getParcelable("data");
        header = args.getString("header");

        fontSizeAdded = SessionManager.getInstance().getFontSize();
        // For example, step 0 gives a zoom of 76 and step 4 gives 88. Each unit of step moves the
        // zoom by 3 points.
        int textZoom = 76 + (3 * fontSizeAdded);

        binding.wvHeader.getSettings().setTextZoom(textZoom);
        binding.wvContent.getSettings().setTextZoom(textZoom);
        initView();
    }

    //-----------------------------------------------------------
    // INIT
    //-----------------------------------------------------------
    private void initView() {
        // The body passes through ObjectHelper.addArabicTag before it is wrapped in the page HTML.
        String contentString = ObjectHelper.addArabicTag(data.getBody());
        // The header array has a nonzero value only in the last of its four slots, while the
        // content array has values in the second and fourth. Each of these values is
        // ViewHelper.getPx(8f, ...), and both pages use the "barlow" font with "ttf".
        String headerStr = ObjectHelper.addHeaderHtmlTagWithFont(new float[]{
                0,
                0,
                0,
                ViewHelper.getPx(8f, getResources())
        }, data.getSubTitle(), "barlow", "ttf");

        String contentStr = ObjectHelper.addHtmlTagWithFont(new float[]{
                0,
                ViewHelper.getPx(8f, getResources()),
                0,
                ViewHelper.getPx(8f, getResources())
        }, contentString, "barlow", "ttf");

        // Relative references inside the HTML resolve against the given base URL. The empty last
        // argument is the history URL.
        binding.wvHeader.loadDataWithBaseURL("file://android_asset", headerStr, "text/html", "utf-8", "");
        binding.wvContent.loadDataWithBaseURL("file://android_asset", contentStr, "text/html", "utf-8", "");
    }

    //-----------------------------------------------------------
    // FONT NOTIFY
    //-----------------------------------------------------------
    public void notifyFontSizeUpdated(){
        fontSizeAdded = SessionManager.getInstance().getFontSize();
        // binding is null when inflating failed or before the view exists. In that case only the
        // field is updated, and onViewCreated applies the value later.
        if(binding != null && binding.wvContent != null){
            int textZoom = 76 + (3 * fontSizeAdded);
            binding.wvHeader.getSettings().setTextZoom(textZoom);
            binding.wvContent.getSettings().setTextZoom(textZoom);
        }
    }

    //-----------------------------------------------------------
    // ON CREATE OPTIONS MENU
    //-----------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share,menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_share){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");

            // The shared text is "# header", then the subtitle, the body as plain text and the
            // read-more string, separated by blank lines. Removing '#' from the body first means
            // only the header line starts with one.
            intent.putExtra(Intent.EXTRA_TEXT, String.format(
                    "# %s\n%s\n\n%s\n\n%s",
                    header,
                    data.getSubTitle(),
                    ObjectHelper.readHtmlToString(data.getBody().replaceAll("#","")),
                    getString(R.string.share_read_more)
            ));
            startActivity(Intent.createChooser(intent, getString(R.string.share_practice)));
        } else if(id == R.id.action_font_up){
            // SessionManager keeps the new step, and notifyFontSizeUpdated applies it at once to
            // both WebViews.
            SessionManager.getInstance().plusFontSize();
            notifyFontSizeUpdated();
        } else if(id == R.id.action_font_down){
            SessionManager.getInstance().minusFontSize();
            notifyFontSizeUpdated();
        }

        // true is returned for every item id, so even ids that match no branch count as handled.
        return true;
    }
}
