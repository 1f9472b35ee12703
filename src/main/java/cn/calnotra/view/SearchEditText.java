/*
 * Debounces search by reposting one Runnable 500 ms after each edit, so only the last edit in a
 * burst triggers searchKey, with the trimmed text. The cancel flag removes a pending post and is
 * checked again when the task runs. The view never clears that flag itself, so after onStop the
 * owner has to call setCancel(false) for searches to resume.
 */
package cn.calnotra.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Search box: reports each text change, and asks for a search of the typed key once typing has
 * paused (or at once on the keyboard's search key). setCancel(true) and onStop drop a pending search.
 */
public class SearchEditText extends EditText {
    /**
     * Delay in milliseconds after the last edit before the search runs.
     */
    private static final long SEARCH_DELAY = 500;

    private SearchListenerInterface searchListenerInterface;
    private boolean cancel;
    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            // Checked at run time because the search key calls run directly instead of posting it.
            if (!cancel && searchListenerInterface != null) {
                searchListenerInterface.searchKey(getText().toString().trim());
            }
        }
    };

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchListenerInterface != null) {
                    // textChange gets the raw, untrimmed text on every edit, before any
                    // debouncing.
                    searchListenerInterface.textChange(s.toString());
                }
                // Removing first keeps at most one pending search: typing "ab" quickly posts for
                // "a", removes that, then posts for "ab".
                removeCallbacks(searchTask);
                postDelayed(searchTask, SEARCH_DELAY);
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false, so their default handling still takes place.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // The pending post is dropped so the search does not run a second time after the
            // delay.
            removeCallbacks(searchTask);
            searchTask.run();
            return true;
        });
    }

    public void setSearchListenerInterface(SearchListenerInterface searchListenerInterface) {
        this.searchListenerInterface = searchListenerInterface;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
        if (cancel) {
            removeCallbacks(searchTask);
        }
    }

    /**
     * cancelSearch is reported even when no search was pending.
     */
    public void onStop() {
        setCancel(true);
        if (searchListenerInterface != null) {
            searchListenerInterface.cancelSearch();
        }
    }

    public interface SearchListenerInterface {
        void searchKey(String key);

        void cancelSearch();

        void textChange(String text);
    }
}
