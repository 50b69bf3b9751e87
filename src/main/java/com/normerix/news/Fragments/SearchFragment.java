/*
 * Lets the user type a query and press the keyboard's search key, done key or Enter, then fetches
 * matching results and lists them in a RecyclerView. onCreateView wires the editor listener and
 * reads the access token once. SearchResult sends the query with a Bearer header and the fixed
 * "100" argument through Retrofit's asynchronous enqueue. Each response builds a new
 * SearchAdapter, and a failure is only logged.
 */
package com.normerix.news.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.news.API.ApiClient;
import com.normerix.news.API.ApiInterface;
import com.normerix.news.API.SearchResult;
import com.normerix.news.Adapters.SearchAdapter;
import com.normerix.news.R;
import com.normerix.news.Utils.PreferenceUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {

    SearchAdapter searchAdapter;
    EditText Search;
    String Token,Search_text;
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    ArrayList<SearchResult.SearchDatum> SearchData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_search, container, false);
        Search = myView.findViewById(R.id.et_search_text);
        recyclerView = myView.findViewById(R.id.rv_search_result_list);
        recyclerView.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        Token = PreferenceUtil.getAccessTokenFromServer(getContext());
        Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search or done action, or a hardware Enter key-down. event can
                // be null for IME actions, which is why it is tested before being read. Every
                // other action returns false, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Search_text = Search.getText().toString();
                    if (!Search_text.isEmpty()) {
                        SearchResult(Search_text);
                    } else {
                        Toast.makeText(getContext(), "Please search with product or brand name!", Toast.LENGTH_SHORT).show();
                    }
                    // The event is consumed even when the query is empty, after the toast has been
                    // shown.
                    return true;
                }
                return false;
            }
        });
        // This runs once at view creation, before any key press, so Search_text is still null
        // here.
        Log.e("Search",":"+Search_text);
        return myView;
    }

    /**
     * The parameter shadows the field of the same name; both hold the same text because the caller
     * passes the field.
     */
    private void SearchResult(String Search_text) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        String Header = "Bearer " + Token;
        Call<SearchResult> call = apiService.SearchData(Header,Search_text,"100");
        Log.e("SearchResult",":"+Search_text);
        call.enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                try {
                    // A null body, as on a non-2xx response, throws here and is caught, and the
                    // previous results are cleared.
                    SearchData = response.body().getSearchData();
                    // A fresh adapter replaces the old one on every response, so results from an
                    // earlier query never mix with new ones.
                    searchAdapter = new SearchAdapter(getContext(), SearchData);
                    recyclerView.setAdapter(searchAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    recyclerView.setAdapter(null);
                }

            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                // Only logs: the list keeps the previous query's results and the user sees no
                // message.
                Log.e("Error",":"+t);
            }
        });
    }
}
