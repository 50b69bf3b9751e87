/*
 * Reads the category's id and name from the launching intent and titles the screen with
 * HomeFragment.toCamelCase of the name. When a network is up, it requests the category's posts
 * with the stored access token; the reply fills a SearchAdapter list. Offline, only a toast
 * appears and the list stays empty.
 */
package com.normerix.news.Activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.news.API.ApiClient;
import com.normerix.news.API.ApiInterface;
import com.normerix.news.API.CategoryResult;
import com.normerix.news.Adapters.SearchAdapter;
import com.normerix.news.Fragments.HomeFragment;
import com.normerix.news.R;
import com.normerix.news.Utils.GlobalUtils;
import com.normerix.news.Utils.PreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All posts of one category, opened from a home row's "view all" with Cat_id and Cat_name; a tap
 * opens the post.
 */
public class ViewAllActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Cat_Id and Cat_Name come from the intent extras. Token is the saved login token, or null
     * when none is stored.
     */
    String Cat_Id, Cat_Name, Token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);
        Cat_Id = getIntent().getStringExtra("Cat_id");
        Cat_Name = getIntent().getStringExtra("Cat_name");
        setTitle(HomeFragment.toCamelCase(Cat_Name));
        // Must be read before GetCategoryData, which sends it as the Bearer header.
        Token = PreferenceUtil.getAccessTokenFromServer(this);
        recyclerView = findViewById(R.id.rv_category_posts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (GlobalUtils.isNetworkAvailable(this)) {
            GetCategoryData();
        } else {
            Toast.makeText(this, R.string.Network, Toast.LENGTH_LONG).show();
        }
    }

    private void GetCategoryData() {
        // The reply comes back on the main thread through ApiClient's callback executor, so
        // onResponse can set the adapter directly.
        ApiClient.getClient().create(ApiInterface.class).CategoryData("Bearer " + Token, Cat_Id, "50").enqueue(new Callback<CategoryResult>() {
            @Override
            public void onResponse(Call<CategoryResult> call, Response<CategoryResult> response) {
                // A null body or a null success field throws while this check runs; the catch only
                // prints the stack trace, and the list stays empty.
                try {
                    // Only success 1 fills the list; any other value leaves it empty without a
                    // message.
                    if (response.body().getSuccess() == 1) {
                        recyclerView.setAdapter(new SearchAdapter(ViewAllActivity.this, response.body().getCategoryData()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed call shows nothing, and the list stays empty.
            @Override
            public void onFailure(Call<CategoryResult> call, Throwable t) {
            }
        });
    }
}
