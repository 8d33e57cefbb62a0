/*
 * Shows a paged, searchable list of book reviews loaded through BookViewModel, with a skeleton
 * placeholder until the first response or error arrives. The paging state lives in the keyword,
 * page, totalData and dataFetched fields. Search, pull-to-refresh and the first load all request
 * page 1, while the adapter's MORE action requests the next page. Two LiveData observers apply the
 * results: a page-1 response replaces the list or shows the empty view, a later page is appended,
 * and an error rolls the page back. The adapter's other actions open the book link, share a text
 * containing it, or show a detail dialog built from the same null-tolerant getters.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.bookreview.BookReview;
import com.telvimex.mobile.data.model.network.khb.Category;
import com.telvimex.mobile.databinding.ActivityListBinding;
import com.telvimex.mobile.domain.utils.ShareUtil;
import com.telvimex.mobile.domain.utils.StringHelper;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.BookAdapter;
import com.telvimex.mobile.presentation.viewmodel.BookViewModel;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class BookActivity extends BaseActivity {

    private ActivityListBinding binding;
    private BookViewModel viewModel;
    private BookAdapter adapter;
    private SkeletonScreen skeleton;
    /**
     * Starts empty, so the request in onCreate sends an empty keyword; the search listener
     * overwrites it on each text change.
     */
    private String keyword = "";
    /**
     * One-based number of the last page requested; the response observer reads it to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Total reported by the server with the page-1 response. Comparing it with dataFetched decides
     * whether the adapter shows a more button: with a total of 25 and pages of 10, 10 and 5, the
     * button stays for 10 < 25 and 20 < 25 and goes at 25.
     */
    private int totalData = 0;
    private int dataFetched = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViewModel();
        initView();
        // Bound after initView because it wraps the adapter created there; both observers hide it,
        // so it disappears on success or error.
        skeleton = Skeleton.bind(binding.rvList)
                .adapter(adapter)
                .load(R.layout.skeleton_album)
                .color(R.color.white)
                .show();

        // Issued after initViewModel has registered the observers that will receive the result.
        viewModel.getBook(keyword, page);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            Handler handler;
            Runnable runnable;

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored at once, but the delayed runnable reads this field when it runs, so only
                // the latest text is searched.
                keyword = newText;

                // Debounce: each change cancels the pending search and schedules a new one 300 ms
                // later, so typing three letters quickly sends one request.
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                handler = new Handler();
                runnable = () -> {
                    // Back to page 1 so the observer replaces the list and recomputes totalData
                    // and dataFetched from the new result.
                    page = 1;
                    viewModel.getBook(keyword, page);
                };

                handler.postDelayed(runnable, 300);
                return false;
            }
        });

        // The logo is hidden while the expanded search view is attached and shown again when it
        // detaches.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Search opens
                binding.appbar.logo.setVisibility(View.GONE);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // Search closes
                binding.appbar.logo.setVisibility(View.VISIBLE);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BookViewModel.class);
        viewModel.getErrorLiveData().observe(this, s -> {
            // The failure text from the view model is compared with this resource to tell a
            // connection failure, shown as offline mode, from other errors, which are toasted.
            if (s.equals(getString(R.string.text_on_failure))) {
                setOffline(getString(R.string.offline_mode));
            } else {
                Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
            }
            // A failed "more" page is asked for again by the next tap.
            if (page > 1) page--;
            binding.swipeLayout.setRefreshing(false);
            skeleton.hide();
        });

        // data.first holds the page's books and data.second the server total, which may be null.
        viewModel.getBookLiveData().observe(this, data -> {
            setOnline();
            // The scroll position is saved before the adapter changes and restored at the end, so
            // appending a page or refreshing does not jump the list.
            Parcelable state = binding.rvList.getLayoutManager().onSaveInstanceState();

            if (data.first != null && !data.first.isEmpty() && page == 1) {
                dataFetched = data.first.size();
                // A null total becomes 0, which makes dataFetched < totalData false, so no more
                // button is shown.
                totalData = data.second == null ? 0 : data.second;
                binding.rvList.setVisibility(View.VISIBLE);
                binding.ivNoData.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.GONE);
                adapter.updateData(data.first, dataFetched < totalData);
            } else if (page == 1) {
                binding.rvList.setVisibility(View.GONE);
                binding.ivNoData.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            } else {
                // A later page that comes back empty only removes the button, leaving dataFetched
                // unchanged.
                if (data.first == null || data.first.isEmpty()) {
                    adapter.removeMoreButton();
                } else {
                    dataFetched += data.first.size();
                    adapter.addData(data.first, dataFetched < totalData);
                }
            }
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
            binding.rvList.getLayoutManager().onRestoreInstanceState(state);
        });
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.tvNoData.setText(getResources().getString(R.string.no_album));
        // A refresh resets the counters and the page, so the page-1 branch rebuilds the list from
        // scratch.
        binding.swipeLayout.setOnRefreshListener(() -> {
            totalData = 0;
            dataFetched = 0;
            page = 1;
            viewModel.getBook(keyword, 1);
        });

        String text = getResources().getString(R.string.download_book);
        // The bold span covers the first space-separated word of the title; if the text has no
        // space, the whole text is bold.
        String bold = text.split(" ")[0];
        SpannableString spannableTitle = new SpannableString(text);
        StyleSpan bSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableTitle.setSpan(bSpan, 0, bold.length(), 0);
        binding.tvTitle.setText(spannableTitle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setHasFixedSize(true);
        // The callback receives the tapped book and the action chosen for it.
        adapter = new BookAdapter((data, behavior) -> {
            switch (behavior) {
                case MORE:
                    // page is incremented before the request because the response observer reads
                    // it to decide whether to append. The error observer takes it back.
                    page++;
                    viewModel.getBook(keyword, page);
                    break;
                case DOWNLOAD:
                    // The book URL is opened by whichever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getBookLink(data)));
                    startActivity(intent);
                    break;
                case SHARE:
                    // The message combines title, summary, book link and the app's store link; the
                    // dialog's share button builds the same text.
                    String shareText = "Download " + data.getTitle() + "\n\n"
                            + data.getShortSummary() + "\n\n"
                            + "Download di\n" + getBookLink(data) + "\n\n"
                            + "Dapatkan kitab lainnya di aplikasi SRB Official https://play.google.com/store/apps/details?id=com.telvimex.mobile";

                    ShareUtil.get().shareText(this, shareText);
                    break;
                case DETAIL:
                    // Inflated without a parent because the AlertDialog supplies the container for
                    // this view.
                    View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_book_detail, null, false);
                    TextView title = dialog.findViewById(R.id.tv_title);
                    ImageButton download = dialog.findViewById(R.id.btn_download);
                    ImageButton share = dialog.findViewById(R.id.btn_share);
                    TextView description = dialog.findViewById(R.id.tv_description);
                    TextView body = dialog.findViewById(R.id.tv_body);
                    TextView category = dialog.findViewById(R.id.tv_category);

                    title.setText(data.getTitle());
                    description.setText(data.getShortSummary());
                    // Category display names are joined with ", " into one line.
                    category.setText(StringHelper.connectWords(", ", "", getBookCategory(data).toArray(new String[0])));
                    body.setText(getBookBody(data));
                    // As in the list, download is offered only for a book with a link.
                    download.setVisibility(getBookLink(data).isEmpty() ? View.GONE : View.VISIBLE);
                    download.setOnClickListener(v -> {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(getBookLink(data)));
                        startActivity(browserIntent);
                    });
                    share.setOnClickListener(v -> {
                        String text1 = "Download " + data.getTitle() + "\n\n"
                                + data.getShortSummary() + "\n\n"
                                + "Download di\n" + getBookLink(data) + "\n\n"
                                + "Dapatkan kitab lainnya di aplikasi SRB Official https://play.google.com/store/apps/details?id=com.telvimex.mobile";

                        ShareUtil.get().shareText(this, text1);
                    });

                    // The dialog has no buttons of its own, so starting a download or share leaves
                    // it open behind the new screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_Dialog);
                    builder
                            .setView(dialog)
                            .show();
                    break;
            }
        });
        binding.rvList.setAdapter(adapter);
    }

    /**
     * Returns an empty string instead of null when the link or its URL is missing, so callers can
     * test isEmpty and string concatenation never prints null.
     */
    private String getBookLink(BookReview book) {
        if (book.getLink() == null || book.getLink().getUrl() == null) return "";
        return book.getLink().getUrl();
    }

    /**
     * A missing body or missing HTML yields an empty Spanned; otherwise the HTML is converted to
     * styled text for the dialog.
     */
    private Spanned getBookBody(BookReview book) {
        if (book.getHtmlBody() == null) return new SpannableString("");
        if (book.getHtmlBody().getHtml() == null) return new SpannableString("");
        return Html.fromHtml(book.getHtmlBody().getHtml());
    }

    /**
     * Maps each category to its display text; a missing category object or list gives an empty
     * list rather than null.
     */
    private List<String> getBookCategory(BookReview book) {
        if (book.getCategory() == null) return new ArrayList<>();
        if (book.getCategory().getCategories() == null) return new ArrayList<>();
        return StreamSupport.stream(book.getCategory().getCategories()).map(Category::getDisplayText).collect(Collectors.toList());
    }
}
